/*
 * LiveData variant that turns each setValue into a one-shot event. One internal observer is
 * registered with LiveData, and when it fires for a pending value it fans that value out to a set
 * of caller observers. setValue raises the pending flag and the first dispatch clears it. A
 * re-delivery of the same value, such as when a lifecycle becomes active again, therefore reaches
 * no one.
 */
package app.cast.url;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import androidx.lifecycle.MutableLiveData;

// Delivers each new value once, to every registered observer
public final class SingleEventLiveData<T> extends MutableLiveData<T> {
  /**
   * compareAndSet in the dispatcher clears the flag atomically, so only one onChanged per setValue
   * gets through.
   */
  public final AtomicBoolean pending = new AtomicBoolean(false);
  /**
   * LinkedHashSet dispatches in registration order and ignores adding the same observer twice.
   */
  public final Set<Observer<? super T>> observers = new LinkedHashSet<>();
  public final Observer<T> observer = new Observer() {
    @Override
    public final void onChanged(Object t) {
      if (pending.compareAndSet(true, false)) {
        Iterator iterator = observers.iterator();

        while (iterator.hasNext()) {
          ((Observer)iterator.next()).onChanged(t);
        }
      }
    }
  };

  @Override
  public void setValue(T value) {
    // The flag is raised before super.setValue so that the synchronous dispatch it triggers
    // already sees it.
    pending.set(true);
    super.setValue(value);
  }

  @Override
  public void observe(LifecycleOwner owner, Observer<? super T> observer) {
    if (owner == null) {
      Intrinsics.checkParameterIsNotNull(owner, "owner");
      throw null;
    }
    this.observers.add(observer);
    // An observer leaves the set when its owner is destroyed, so a recreated view is not served twice
    owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
      if (event == Lifecycle.Event.ON_DESTROY) {
        this.observers.remove(observer);
      }
    });
    // Only the first registration attaches the shared dispatching observer
    if (!hasObservers()) {
      // The dispatcher is bound to the first owner's lifecycle. When that owner is destroyed
      // LiveData drops it, hasObservers turns false, and the next observe attaches it to the new
      // owner.
      super.observe(owner, this.observer);
    }
  }

  @Override
  public void removeObserver(Observer<? super T> observer) {
    if (observer == null) {
      Intrinsics.checkParameterIsNotNull(observer, "observer");
      throw null;
    }
    // Dropping the observer from the set stops further events to it, even while its owner is still
    // alive.
    this.observers.remove(observer);
    super.removeObserver(observer);
  }
}
