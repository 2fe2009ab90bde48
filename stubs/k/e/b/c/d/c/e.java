// Stand-in for the Cast framework's OptionsProvider (renamed k.e.b.c.d.c.e): b gives the CastOptions,
// a the additional session providers.
package k.e.b.c.d.c;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;

import java.util.List;

public interface e {
    CastOptions b(Context appContext);

    List<q_2> a(Context appContext);
}
