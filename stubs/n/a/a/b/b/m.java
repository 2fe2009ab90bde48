package n.a.a.b.b;

import android.database.Cursor;
import android.text.Spanned;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.room.util.CursorUtil;

import java.util.concurrent.Executor;

/**
 * A merged helper class (renamed n.a.a.b.b.m) of static functions from several libraries: Room's
 * cursor column lookup, paging's toLiveData builder and data binding's text setter (the data
 * binding runtime is not served here).
 */
public final class m {
    private m() {
    }

    /** Room: index of the named column, throwing when the cursor has none. */
    public static int J(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /**
     * Paging toLiveData: a LiveData of paged lists of pageSize from factory. The mask marks
     * arguments left at their defaults (bit 8: the IO fetch executor LivePagedListBuilder uses).
     */
    public static <K, V> LiveData<PagedList<V>> g1(DataSource.Factory<K, V> factory, int pageSize, K initialLoadKey,
            PagedList.BoundaryCallback<V> boundaryCallback, Executor fetchExecutor, int defaults) {
        LivePagedListBuilder<K, V> builder = new LivePagedListBuilder<>(factory, pageSize)
                .setInitialLoadKey(initialLoadKey)
                .setBoundaryCallback(boundaryCallback);
        if ((defaults & 8) == 0) {
            builder.setFetchExecutor(fetchExecutor);
        }
        return builder.build();
    }

    /** Data binding text setter: sets text on view unless it already shows the same text. */
    public static void V0(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        if (text instanceof Spanned ? text.equals(old) : text != null && text.toString().contentEquals(old)) {
            return;
        }
        view.setText(text);
    }
}
