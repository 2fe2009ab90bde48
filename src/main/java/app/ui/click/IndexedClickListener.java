/*
 * Binds a fixed position to a view click, so one callback can serve many list items and learn
 * which one was tapped, along with the clicked view.
 */
package app.ui.click;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
  public final ItemClickCallback callback;
  public final int index;

  public IndexedClickListener(ItemClickCallback callback, int index) {
    this.callback = callback;
    this.index = index;
  }

  @Override public void onClick(View view) {
    callback.onItemClick(index, view);
  }

  public interface ItemClickCallback {
    void onItemClick(int pos, View view);
  }
}
