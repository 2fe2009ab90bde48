package r.a.a.a;

import android.content.Context;
import android.content.ContextWrapper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * ViewPump's context wrapper (io.github.inflationx.viewpump.ViewPumpContextWrapper) under its
 * shortened name. The library class is final, so this wraps the library's wrapper of the base
 * context; layout inflation through it goes through ViewPump. c is the library's companion object,
 * which is always there: the activity's null check on it never fails.
 */
public class g extends ContextWrapper {
    public static final ViewPumpContextWrapper.Companion c = ViewPumpContextWrapper.Companion;

    public g(Context base, DefaultConstructorMarker marker) {
        super(ViewPumpContextWrapper.wrap(base));
    }
}
