/*
 * Shows cast history rows in a RecyclerView from a paged list, with data binding for each row.
 * DIFF_CALLBACK decides how a newly submitted list differs from the one on screen. Each holder
 * inflates its own binding, and each row's click is passed to the listener given at construction.
 */
package app.history.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.RenroVioItemBinding;
import app.history2.RenroVio;

/**
 * Paged list adapter over cast history rows; a tap hands the row to the listener.
 */
public final class RenroVioAdapter extends PagedListAdapter<RenroVio, RecyclerView.ViewHolder> {

    public static final DiffUtil.ItemCallback<RenroVio> DIFF_CALLBACK = new DiffUtil.ItemCallback<RenroVio>() {
        @Override
        public boolean areItemsTheSame(RenroVio oldItem, RenroVio newItem) {
            // Rows count as the same entry when castId matches. They count as unchanged only when
            // equals also holds, so an edited row is rebound in place.
            return oldItem.castId == newItem.castId;
        }

        @Override
        public boolean areContentsTheSame(RenroVio oldItem, RenroVio newItem) {
            return oldItem.castId == newItem.castId && oldItem.equals(newItem);
        }
    };

    public final ItemClickListener listener;

    public RenroVioAdapter(ItemClickListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RenroVioViewHolder(RenroVioItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RenroVioViewHolder viewHolder = (RenroVioViewHolder) holder;
        viewHolder.binding.setRenroVio(getItem(position));
        viewHolder.binding.executePendingBindings();
    }

    public interface ItemClickListener {
        void onItemClick(RenroVio renroVio);
    }

    public final class RenroVioViewHolder extends RecyclerView.ViewHolder {

        public final RenroVioItemBinding binding;

        public RenroVioViewHolder(RenroVioItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row is read at click time, so a recycled holder reports the row it now
                    // shows. A null row, such as one not yet paged in, is ignored. The listener is
                    // called without a null check, so it must be non-null.
                    RenroVio item = getItem(getAdapterPosition());
                    if (item != null) {
                        listener.onItemClick(item);
                    }
                }
            });
        }
    }
}
