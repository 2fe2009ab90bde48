package app.searchResult;

import androidx.lifecycle.ViewModel;

import app.cast.url.SingleEventLiveData;

/**
 * State of the media list sheet: the close button posts sessionActive, and the sheet closes.
 */
public final class SearchResultDialogViewModel extends ViewModel {
    public final SingleEventLiveData<Boolean> sessionActive = new SingleEventLiveData<>();
}
