/*
 * Chooses the data binding class for an inflated layout root. getDataBinder turns the layout
 * resource id into one of eleven local codes through LAYOUT_IDS. It then matches the root view's
 * tag string, which names the resource folder, to pick the class, so the plain and layout-v23
 * copies of a layout can get different bindings. Ids missing from the table give null, so other
 * mappers, such as the one collectDependencies adds, can handle them. Every known layout needs
 * both a table entry and a case in the switch.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.ktvn.videocast.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.BookmarkItemAltBindingImpl;
import app.databinding2.BookmarkItemBindingImpl;
import app.databinding2.BookmarkWithAdBinding;
import app.databinding2.BrowserHistoryBinding;
import app.databinding2.BrowserHistoryItemAltBindingImpl;
import app.databinding2.BrowserHistoryItemBindingImpl;
import app.databinding2.RenroVioBinding;
import app.databinding2.RenroVioItemAltBindingImpl;
import app.databinding2.RenroVioItemBindingImpl;
import app.databinding2.CastPlayerBinding;
import app.databinding2.ContainerBinding;
import app.databinding2.MediaItemBindingImpl;
import app.databinding2.SearchResultDialogBindingImpl;
import app.databinding2.VideoPlayerBindingImpl;

public class VideoCastDataBinderMapper extends DataBinderMapper {
    /**
     * Local codes run from 1 to 11. Code 0 stays free because SparseIntArray.get returns 0 for a
     * missing key, and getDataBinder reads 0 as an unknown layout.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 1;
    private static final int LAYOUT_FRAGMENTBOOKMARK = 2;
    private static final int LAYOUT_FRAGMENTBROWSER = 3;
    private static final int LAYOUT_FRAGMENTBROWSERHISTORY = 4;
    private static final int LAYOUT_FRAGMENTCASTHISTORY = 5;
    private static final int LAYOUT_FRAGMENTLOCALPLAYER = 6;
    private static final int LAYOUT_FRAGMENTSEARCHRESULTDIALOG = 7;
    private static final int LAYOUT_ITEMBOOKMARKLAYOUT = 8;
    private static final int LAYOUT_ITEMBROWSERHISTORYLAYOUT = 9;
    private static final int LAYOUT_ITEMCASTHISTORYLAYOUT = 10;
    private static final int LAYOUT_ITEMMEDIALAYOUT = 11;
    /**
     * Keys are layout resource ids and values are the local codes; the initial capacity of 11
     * equals the number of entries put below.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(11);

    static {
        // The first four entries use the literals 1 to 4 instead of the constants, so renumbering
        // LAYOUT_ACTIVITYMAIN through LAYOUT_FRAGMENTBROWSERHISTORY means changing these lines
        // too.
        LAYOUT_IDS.put(R.layout.activity_main, 1);
        LAYOUT_IDS.put(R.layout.fragment_bookmark, 2);
        LAYOUT_IDS.put(R.layout.fragment_browser, 3);
        LAYOUT_IDS.put(R.layout.fragment_browser_history, 4);
        LAYOUT_IDS.put(R.layout.fragment_cast_history, LAYOUT_FRAGMENTCASTHISTORY);
        LAYOUT_IDS.put(R.layout.fragment_local_player, LAYOUT_FRAGMENTLOCALPLAYER);
        LAYOUT_IDS.put(R.layout.fragment_search_result_dialog, LAYOUT_FRAGMENTSEARCHRESULTDIALOG);
        LAYOUT_IDS.put(R.layout.item_bookmark_layout, LAYOUT_ITEMBOOKMARKLAYOUT);
        LAYOUT_IDS.put(R.layout.item_browser_history_layout, LAYOUT_ITEMBROWSERHISTORYLAYOUT);
        LAYOUT_IDS.put(R.layout.item_cast_history_layout, LAYOUT_ITEMCASTHISTORYLAYOUT);
        LAYOUT_IDS.put(R.layout.item_media_layout, LAYOUT_ITEMMEDIALAYOUT);
    }


    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The base-adapters mapper is the only dependency returned, so it is the extra mapper
        // offered for layouts outside this table.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int
            layoutId) {
        // Example: an id never put in LAYOUT_IDS reads as 0, skips the switch and reaches the
        // final return null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // For a known layout a missing tag is an error, not a miss, because the tag is the
            // only way this method tells which variant was inflated.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                // The binding class comes from this switch, not from similar names: activity_main
                // gives ContainerBinding and fragment_browser gives CastPlayerBinding.
                case LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ContainerBinding(bindingComponent, view);
                    }
                    // Any other tag, for example from a layout copy with no matching string here,
                    // throws IllegalArgumentException naming the layout and the received tag.
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTBOOKMARK: {
                    if ("layout/fragment_bookmark_0".equals(tag)) {
                        return new BookmarkWithAdBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bookmark is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTBROWSER: {
                    if ("layout/fragment_browser_0".equals(tag)) {
                        return new CastPlayerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_browser is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTBROWSERHISTORY: {
                    if ("layout/fragment_browser_history_0".equals(tag)) {
                        return new BrowserHistoryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_browser_history is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCASTHISTORY: {
                    if ("layout/fragment_cast_history_0".equals(tag)) {
                        return new RenroVioBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cast_history is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTLOCALPLAYER: {
                    if ("layout/fragment_local_player_0".equals(tag)) {
                        return new VideoPlayerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_local_player is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSEARCHRESULTDIALOG: {
                    if ("layout/fragment_search_result_dialog_0".equals(tag)) {
                        return new SearchResultDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_result_dialog is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMBOOKMARKLAYOUT: {
                    // There are two variants: the tag from the plain layout folder selects
                    // BookmarkItemBindingImpl, and the one from layout-v23 selects
                    // BookmarkItemAltBindingImpl.
                    if ("layout/item_bookmark_layout_0".equals(tag)) {
                        return new BookmarkItemBindingImpl(bindingComponent, view);
                    }
                    if ("layout-v23/item_bookmark_layout_0".equals(tag)) {
                        return new BookmarkItemAltBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_bookmark_layout is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMBROWSERHISTORYLAYOUT: {
                    // The v23 tag is tested first here. The order has no effect, since the two
                    // strings differ and the tag can equal at most one of them.
                    if ("layout-v23/item_browser_history_layout_0".equals(tag)) {
                        return new BrowserHistoryItemAltBindingImpl(bindingComponent, view);
                    }
                    if ("layout/item_browser_history_layout_0".equals(tag)) {
                        return new BrowserHistoryItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_browser_history_layout is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMCASTHISTORYLAYOUT: {
                    if ("layout-v23/item_cast_history_layout_0".equals(tag)) {
                        return new RenroVioItemAltBindingImpl(bindingComponent, view);
                    }
                    if ("layout/item_cast_history_layout_0".equals(tag)) {
                        return new RenroVioItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_cast_history_layout is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMMEDIALAYOUT: {
                    if ("layout/item_media_layout_0".equals(tag)) {
                        // Both variants of item_media_layout build MediaItemBindingImpl, so the
                        // two tags are accepted alike.
                        return new MediaItemBindingImpl(bindingComponent, view);
                    }
                    if ("layout-v23/item_media_layout_0".equals(tag)) {
                        return new MediaItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_media_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids outside LAYOUT_IDS; each known code lands in a case that either
        // returns a binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int
            layoutId) {
        // A null or empty array yields null before any table lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked, and only when the layout id is in the table.
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

}
