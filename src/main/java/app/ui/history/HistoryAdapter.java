package app.ui.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.history2.BrowserHistory;
import app.video.castany.databinding.ItemBrowserHistoryLayoutBinding;

import o.u.i;

/**
 * List adapter over BrowserHistory rows. List updates are diffed with HistoryDiffCallback, so both
 * callbacks must agree on which rows are the same entry.
 */
public final class HistoryAdapter extends i {

    public final ItemClickListener listener;

    public HistoryAdapter(ItemClickListener listener) {
        super(new HistoryDiffCallback());
        this.listener = listener;
    }

    /**
     * With no listener, tapping a row does nothing.
     */
    public HistoryAdapter() {
        super(new HistoryDiffCallback());
        this.listener = null;
    }

    @Override
    public RecyclerView.c0 g(ViewGroup parent, int viewType) {
        ItemBrowserHistoryLayoutBinding binding = ItemBrowserHistoryLayoutBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new HistoryViewHolder(binding);
    }

    @Override
    public void f(RecyclerView.c0 holder, int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        // Every item is cast to BrowserHistory, so the list must hold only that type.
        BrowserHistory stream = (BrowserHistory) j(position);
        viewHolder.binding.setItem(stream);
        viewHolder.binding.e();
    }

    public interface ItemClickListener {
        void onItemClick(BrowserHistory stream);
    }

    public final class HistoryViewHolder extends RecyclerView.c0 {

        public final ItemBrowserHistoryLayoutBinding binding;

        public HistoryViewHolder(ItemBrowserHistoryLayoutBinding binding) {
            super(binding.f_3);
            this.binding = binding;
            // One click listener is set per holder. The row is looked up on each click, not
            // captured at bind time, so a recycled holder reports the row it currently shows.
            this.binding.f_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    HistoryViewHolder viewHolder = HistoryViewHolder.this;
                    ItemClickListener listener = HistoryAdapter.this.listener;
                    if (listener != null) {
                        HistoryAdapter adapter = HistoryAdapter.this;
                        BrowserHistory stream = (BrowserHistory) adapter.j(viewHolder.e());
                        listener.onItemClick(stream);
                    }
                }
            });
        }
    }
}
