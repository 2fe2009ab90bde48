package app.cast.url;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import o.p.l_2;
import o.p.q_2;
import o.p.r_2;

// Delivers each new value once, to every registered observer
public final class SingleEventLiveData<T> extends q_2<T> {
  public final AtomicBoolean pending = new AtomicBoolean(false);
  public final Set<r_2<? super T>> observers = new LinkedHashSet<>();
  public final r_2<T> observer = new r_2() {
    @Override
    public final void d(Object t) {
      if (pending.compareAndSet(true, false)) {
        Iterator iterator = observers.iterator();

        while (iterator.hasNext()) {
          ((r_2)iterator.next()).d(t);
        }
      }
    }
  };

  @Override
  public void j(T value) {
    pending.set(true);
    super.j(value);
  }

  @Override
  public void e(l_2 owner, r_2<? super T> observer) {
    if (owner == null) {
      j.y.c.i.g("owner");
      throw null;
    }
    this.observers.add(observer);
    // Only the first registration attaches the shared dispatching observer
    if (!(b_4.i > 0)) {
      super.e(owner, this.observer);
    }
  }

  @Override
  public void i(r_2<? super T> observer) {
    if (observer == null) {
      j.y.c.i.g("observer");
      throw null;
    }
    this.observers.remove(observer);
    super.i(observer);
  }
}
