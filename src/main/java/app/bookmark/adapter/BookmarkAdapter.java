/*
 * Binds a paged list of Bookmark rows into RecyclerView rows through data binding. DIFF_CALLBACK
 * lets the paging adapter work out which rows moved or changed when a new list is submitted.
 * onCreateViewHolder inflates one binding per holder, and onBindViewHolder pushes the row at a
 * position into that binding. Clicks go from each holder to the listener given at construction,
 * which may be null.
 */
package app.bookmark.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.BookmarkItemBinding;
import app.history2.Bookmark;

/**
 * Paged list adapter over Bookmark rows. Rows are the same entry when their ids match, and
 * unchanged when title and URL match too.
 */
public final class BookmarkAdapter extends PagedListAdapter<Bookmark, RecyclerView.ViewHolder> {

    public static final DiffUtil.ItemCallback<Bookmark> DIFF_CALLBACK = new DiffUtil.ItemCallback<Bookmark>() {
        @Override
        public boolean areItemsTheSame(Bookmark oldItem, Bookmark newItem) {
            // Identity is the id alone, so a row whose title or URL changed keeps its holder and
            // is rebound in place rather than removed and inserted again.
            return oldItem.bookmarkId == newItem.bookmarkId;
        }

        @Override
        public boolean areContentsTheSame(Bookmark oldItem, Bookmark newItem) {
            return oldItem.bookmarkId == newItem.bookmarkId && oldItem.equals(newItem);
        }
    };

    public final OnBookmarkClickListener listener;

    public BookmarkAdapter(OnBookmarkClickListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BookmarkItemBinding binding = BookmarkItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BookmarkViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookmarkViewHolder viewHolder = (BookmarkViewHolder) holder;
        // getItem can return null for a row the paged list has not loaded yet, and the binding
        // receives that null as is. executePendingBindings applies the values now rather than on
        // the next frame, so a recycled row does not briefly show its previous bookmark.
        viewHolder.binding.setBookmark(getItem(position));
        viewHolder.binding.executePendingBindings();
    }

    public interface OnBookmarkClickListener {
        void onBookmarkClick(Bookmark bookmark);
    }

    public final class BookmarkViewHolder extends RecyclerView.ViewHolder {

        public final BookmarkItemBinding binding;

        public BookmarkViewHolder(BookmarkItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The row is looked up on each click, so a recycled holder reports the row it shows.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onBookmarkClick(getItem(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
