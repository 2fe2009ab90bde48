/*
 * Shows a list of Media items in a RecyclerView, binding each row through a data-bound layout.
 * List updates are diffed by contentId. Tapping a row dismisses the host dialog and passes that
 * row's Media to the selection listener, and a long press copies the shown url. The dialog and the
 * listener may each be null.
 */
package app.media.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quarivio.castany.model.Media;

import kotlin.jvm.internal.Intrinsics;

import app.databinding2.MediaItemBinding;

import app.media.callback.MediaSelectListener;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

public final class MediaAdapter extends ListAdapter {
    public final DialogFragment hostDialog;
    public final MediaSelectListener clickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Media media = (Media) getItem(position);
        // Applies the new media at once, so a recycled row does not briefly show its previous
        // item.
        viewHolder.binding.setMedia(media);
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        MediaItemBinding binding = MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    public MediaAdapter(DialogFragment hostDialog, MediaSelectListener clickListener) {
        // Media items are identified and compared by their url
        super(new DiffUtil.ItemCallback() {
            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                Media oldMedia = (Media) oldItem;
                Media newMedia = (Media) newItem;
                return Intrinsics.areEqual(oldMedia.contentId, newMedia.contentId);
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                Media oldMedia = (Media) oldItem;
                Media newMedia = (Media) newItem;
                // Contents are also compared only by contentId, so an item whose other fields
                // change but whose contentId stays the same is not rebound on update.
                return Intrinsics.areEqual(oldMedia.contentId, newMedia.contentId);
            }
        });
        this.hostDialog = hostDialog;
        this.clickListener = clickListener;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final MediaItemBinding binding;

        public ViewHolder(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            View root = binding.getRoot();
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Dismiss the host first, then report the selected media
                    DialogFragment host = MediaAdapter.this.hostDialog;
                    if (host != null) {
                        // Allowing state loss lets a tap dismiss the dialog even after the host's
                        // state has been saved, without throwing.
                        host.dismissAllowingStateLoss();
                    }
                    MediaSelectListener listener = MediaAdapter.this.clickListener;
                    if (listener != null) {
                        // The position is read at tap time, so it reflects moves made after the
                        // row was bound.
                        int position = ViewHolder.this.getAdapterPosition();
                        Media media = (Media) MediaAdapter.this.getItem(position);
                        listener.onMediaSelected(media);
                    }
                }
            });
            // Each row also gets the copy-url long press, which searches the row's own view.
            root.setOnLongClickListener(new CopyUrlLongClickListener(root));
        }
    }
}
