/*
 * No-argument callback that opens a SearchResultDialog listing the media found on the page, shown
 * through the fragment's child fragment manager. VideoCheckObserver hands it to the ad manager.
 */
package app.browser;

import android.os.Bundle;

import app.searchResult.SearchResultDialog;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class ShowMediaListAction extends Lambda<Unit> implements Function0<Unit> {
    public final VideoCheckObserver observer;

    public ShowMediaListAction(VideoCheckObserver observer) {
        super(0);
        this.observer = observer;
    }

    @Override
    public Unit invoke() {
        List list = this.observer.viewModel.mediaList.getValue();
        SearchResultDialog sheet = new SearchResultDialog();
        Bundle args = new Bundle();
        // A null media list becomes an empty list, and the list is copied into an ArrayList
        // because putParcelableArrayList takes that type; it is stored under the key "data".
        args.putParcelableArrayList("data", new ArrayList(list == null ? CollectionsKt.emptyList() : list));
        sheet.setArguments(args);
        FragmentManager childFragmentManager = this.observer.fragment.getChildFragmentManager();
        sheet.show(childFragmentManager, null);
        return Unit.INSTANCE;
    }
}
