package app.history.viewmodel;

import androidx.lifecycle.ViewModel;

import app.cast.url.SingleEventLiveData;

import androidx.lifecycle.MutableLiveData;

/**
 * State of the local player screen: the player controller's visibility, which the fullscreen
 * button follows, and the event that button fires to toggle the orientation.
 */
public final class HistoryHostViewModel extends ViewModel {
    public final MutableLiveData<Integer> controlsVisibility = new MutableLiveData<>();

    public final SingleEventLiveData<Boolean> toggleOrientationEvent = new SingleEventLiveData<>();
}
