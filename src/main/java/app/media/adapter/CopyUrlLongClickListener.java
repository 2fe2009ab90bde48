/*
 * Handles a long press on a list row by copying the text of the row's txtUrl view to the clipboard
 * as plain text and showing a short toast. The row view is given at construction and is searched
 * again on each press.
 */
package app.media.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ktvn.videocast.R;

import app.cast.url.ActivityUtils;
import app.common.platform.support.util.Helpers;

public final class CopyUrlLongClickListener implements View.OnLongClickListener {
    public final View root;

    @Override
    public final boolean onLongClick(View view) {
        TextView urlView = (TextView) root.findViewById(R.id.txtUrl);
        // A missing view gives the text "null" through String.valueOf.
        String url = String.valueOf(urlView != null ? urlView.getText() : null);
        Object systemService = root.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipboardManager clipboard = (ClipboardManager) (systemService instanceof ClipboardManager ? systemService : null);
        ClipData clip = ClipData.newPlainText("", url);
        // Without a clipboard service the copy is skipped, but the toast is still shown.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
        ActivityUtils.showToast(Helpers.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    public CopyUrlLongClickListener(View root) {
        this.root = root;
    }
}
