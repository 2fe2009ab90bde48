package app.ui.list;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/**
 * Swipe left or right (no drag) hands the swiped row's adapter position to onSwipe.
 */
public final class SwipeDeleteCallback extends ItemTouchHelper.SimpleCallback {
    public final Function1<? super Integer, ?> onSwipe;

    public SwipeDeleteCallback(Function1<? super Integer, ?> onSwipe) {
        // no drag directions, swipe left or right
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.onSwipe = onSwipe;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        onSwipe.invoke(viewHolder.getAdapterPosition());
    }
}
