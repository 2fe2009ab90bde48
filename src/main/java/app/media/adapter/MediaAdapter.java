package app.media.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quarivio.castany.model.Media;

import j.y.c.i;

import app.databinding2.ItemMediaLayoutBinding;

import app.media.callback.MediaSelectListener;

import o.x.e.a0;
import o.x.e.q_2;

/**
 * List adapter for Media rows. Both the host and the listener may be null; each step that needs
 * one is skipped when it is absent.
 */
public final class MediaAdapter extends a0 {
    public final o.m.d.b adHost;
    public final MediaSelectListener clickListener;

    @Override
    public void f(RecyclerView.c0 holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Media media = (Media) this.c.f.get(position);
        viewHolder.binding.setMedia(media);
        viewHolder.binding.e();
    }

    @Override
    public RecyclerView.c0 g(ViewGroup parent, int viewType) {
        ItemMediaLayoutBinding binding = ItemMediaLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    public MediaAdapter(o.m.d.b adHost, MediaSelectListener clickListener) {
        // Media items are identified and compared by their url
        super(new q_2.d() {
            // Both callbacks compare only the url. A Media whose other fields change while its url
            // stays the same is not seen as changed.
            @Override
            public boolean a(Object oldItem, Object newItem) {
                Media oldMedia = (Media) oldItem;
                Media newMedia = (Media) newItem;
                return i.a(oldMedia.url, newMedia.url);
            }

            @Override
            public boolean b(Object oldItem, Object newItem) {
                Media oldMedia = (Media) oldItem;
                Media newMedia = (Media) newItem;
                return i.a(oldMedia.url, newMedia.url);
            }
        });
        this.adHost = adHost;
        this.clickListener = clickListener;
    }

    public final class ViewHolder extends RecyclerView.c0 {
        public final ItemMediaLayoutBinding binding;

        public ViewHolder(ItemMediaLayoutBinding binding) {
            super(binding.f_3);
            this.binding = binding;
            View root = binding.f_3;
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Dismiss the host first, then report the selected media
                    o.m.d.b host = MediaAdapter.this.adHost;
                    if (host != null) {
                        host.i(true, false);
                    }
                    MediaSelectListener listener = MediaAdapter.this.clickListener;
                    if (listener != null) {
                        // The position is read at click time rather than captured at bind time, so
                        // it follows the row after moves in the list.
                        int position = ViewHolder.this.e();
                        Media media = (Media) MediaAdapter.this.c.f.get(position);
                        listener.onMediaSelected(media);
                    }
                }
            });
            // Long press is handled separately from the click, so copying the url neither
            // dismisses the host nor reports a selection.
            root.setOnLongClickListener(new CopyUrlLongClickListener(root));
        }
    }
}
