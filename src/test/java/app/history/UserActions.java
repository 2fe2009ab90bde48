package app.history;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.browser.BrowserFragment;

import com.ktvn.videocast.R;
import com.quarivio.castany.database.AppDatabase;
import com.quarivio.castany.TestSupport;
import com.quarivio.castany.ui.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * What the bookmark, browser history and cast history tests do as a user: open the browser on pages of a
 * loopback server (its homepage set there), browse by typing an address, click toolbar menu items, tap and
 * swipe list rows.
 */
public final class UserActions implements AutoCloseable {
    public final HttpServer pages;
    public MainActivity activity;

    /** Serves every path as a small page on 127.0.0.1 and makes its /home the browser's homepage. */
    public UserActions() throws IOException {
        pages = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pages.createContext("/", exchange -> {
            byte[] body = "<html><title>page</title></html>".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        pages.start();
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.preference_key_custom_homepage), url("home")).commit();
    }

    public String url(String page) {
        return "http://127.0.0.1:" + pages.getAddress().getPort() + "/" + page;
    }

    public MainActivity start() {
        return activity = TestSupport.startApp().get();
    }

    /** Starts the app and taps the main screen's web browser card. */
    public BrowserFragment openBrowser() {
        start();
        TestSupport.shown(activity).requireView().findViewById(R.id.cardWebBrowser).performClick();
        TestSupport.idleUntil(() -> shown() instanceof BrowserFragment, 5_000);
        return (BrowserFragment) shown();
    }

    public Fragment shown() {
        return TestSupport.shown(activity);
    }

    public WebView webView() {
        return shown().requireView().findViewById(R.id.webView);
    }

    /** Types the address into the browser's field and presses Go; the WebView reports start and finish. */
    public void browse(String url) {
        shadowOf(webView()).performSuccessfulPageLoadClientCallbacks();
        EditText field = shown().requireView().findViewById(R.id.txtUrl);
        field.setText(url);
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        settle();
    }

    /** Clicks the item of the shown screen's toolbar menu, as a tap on it does. */
    public void clickMenu(int itemId) {
        settle();
        menu().performIdentifierAction(itemId, 0);
        settle();
    }

    public MenuItem menuItem(int itemId) {
        return menu().findItem(itemId);
    }

    private Menu menu() {
        return ((Toolbar) shown().requireView().findViewById(R.id.toolbar)).getMenu();
    }

    /** Runs the main looper for a few frames: posted work, fragment transactions, menu building. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Each row's title and address as the list shows them, in list order (null for a row not laid out). */
    public static List<String> shownRows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            rows.add(holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.txtItemTitle)).getText() + " "
                    + ((TextView) holder.itemView.findViewById(R.id.txtUrl)).getText());
        }
        return rows;
    }

    public static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Swipes the row away to the left through the list's ItemTouchHelper. */
    public static void swipe(RecyclerView list, int position) {
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                ItemTouchHelper.Callback callback = ReflectionHelpers.getField(list.getItemDecorationAt(i), "mCallback");
                callback.onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
            }
        }
    }

    /** The first column of each row the query finds in the app's database. */
    public static List<String> stored(String sql) {
        List<String> values = new ArrayList<>();
        try (Cursor cursor = AppDatabase.getInstance().query(sql, null)) {
            while (cursor.moveToNext()) values.add(cursor.getString(0));
        }
        return values;
    }

    @Override
    public void close() {
        pages.stop(0);
        TestSupport.stopApp();
    }
}
