/*
 * Shows a paged list of BrowserHistory rows in a RecyclerView and reports taps on them.
 * HistoryDiffCallback decides which rows changed when a new paged list arrives. Each row is a
 * BrowserHistoryItemBinding whose browserHistory variable is set on bind and flushed at once. The
 * click handler is attached once per view holder and reads the holder's adapter position at click
 * time, so a recycled holder reports the entry it currently shows.
 */
package app.ui.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.BrowserHistoryItemBinding;
import app.history2.BrowserHistory;

public final class HistoryAdapter extends PagedListAdapter<BrowserHistory, RecyclerView.ViewHolder> {

    /**
     * Null when built with the no-argument constructor, in which case taps are ignored.
     */
    public final ItemClickListener listener;

    public HistoryAdapter(ItemClickListener listener) {
        super(new HistoryDiffCallback());
        this.listener = listener;
    }

    public HistoryAdapter() {
        super(new HistoryDiffCallback());
        this.listener = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BrowserHistoryItemBinding binding = BrowserHistoryItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new HistoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        // A PagedList returns null for a placeholder that has not loaded yet, and that null is
        // bound as is.
        BrowserHistory entry = getItem(position);
        viewHolder.binding.setBrowserHistory(entry);
        // Applies the binding now rather than on the next frame, so a reused row never draws the
        // previous entry.
        viewHolder.binding.executePendingBindings();
    }

    public interface ItemClickListener {
        void onItemClick(BrowserHistory entry);
    }

    public final class HistoryViewHolder extends RecyclerView.ViewHolder {

        public final BrowserHistoryItemBinding binding;

        public HistoryViewHolder(BrowserHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    HistoryViewHolder viewHolder = HistoryViewHolder.this;
                    ItemClickListener listener = HistoryAdapter.this.listener;
                    if (listener != null) {
                        HistoryAdapter adapter = HistoryAdapter.this;
                        // Looks up the position at click time rather than at bind time, because
                        // the holder may have moved or been rebound since it was created.
                        BrowserHistory entry = adapter.getItem(viewHolder.getAdapterPosition());
                        listener.onItemClick(entry);
                    }
                }
            });
        }
    }
}
