package app.history.viewmodel;

import androidx.lifecycle.ViewModel;

import app.cast.url.SingleEventLiveData;

import o.p.q_2;

/**
 * State of the local player screen: the player controller's visibility, which the fullscreen
 * button follows, and the event that button fires to toggle the orientation.
 */
public final class HistoryHostViewModel extends ViewModel {
    public final q_2<Integer> selectedPosition = new q_2<>();

    public final SingleEventLiveData<Boolean> emptyEvent = new SingleEventLiveData<>();
}
