package l.a;

import kotlinx.coroutines.GlobalScope;

/**
 * kotlinx.coroutines' GlobalScope under its renamed name (l.a.u0). GlobalScope is a final object,
 * so this holds its instance as f.
 */
public final class u0 {
    public static final GlobalScope f = GlobalScope.INSTANCE;

    private u0() {
    }
}
