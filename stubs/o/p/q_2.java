package o.p;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * MutableLiveData under its shortened name (o.p.q_2), with the shortened member names the app
 * calls: j = setValue, d = getValue, e = observe. They hand on to the library methods (virtually,
 * so a subclass that overrides a library method sees both kinds of call).
 */
public class q_2<T> extends MutableLiveData<T> {
    public q_2() {
        super();
    }

    public q_2(T value) {
        super(value);
    }

    public void j(T value) {
        setValue(value);
    }

    public T d() {
        return getValue();
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
