package l.a;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * kotlinx.coroutines' Dispatchers under its renamed name (l.a.l0). Dispatchers is a final object,
 * so this only holds the dispatcher the code picks: b_4, the IO dispatcher its database work runs on.
 */
public final class l0 {
    public static final CoroutineDispatcher b_4 = Dispatchers.getIO();

    private l0() {
    }
}
