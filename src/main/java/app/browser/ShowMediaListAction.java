package app.browser;

import android.os.Bundle;

import app.searchResult.SearchResultDialog;

import j.s_2;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentManager;

/**
 * Builds the media list sheet from the view model's current list and shows it under the browser
 * fragment.
 */
public final class ShowMediaListAction extends j.y.c.j_2 implements j.y.b.a<s_2> {
    public final VideoCheckObserver observer;

    public ShowMediaListAction(VideoCheckObserver observer) {
        super(0);
        this.observer = observer;
    }

    @Override
    public Object invoke() {
        List list = this.observer.viewModel.mediaList.getValue();
        SearchResultDialog sheet = new SearchResultDialog();
        Bundle args = new Bundle();
        // A null list falls back to the view model's starting default. The copy into an ArrayList
        // is needed because the bundle only takes that type.
        args.putParcelableArrayList("data", new ArrayList(list == null ? j.v.l_2.f : list));
        sheet.setArguments(args);
        SearchResultDialog sheet1 = sheet;
        // The child manager ties the sheet's lifetime to the browser fragment.
        FragmentManager childFragmentManager = this.observer.fragment.getChildFragmentManager();
        sheet1.show(childFragmentManager, null);
        return s_2.a;
    }
}
