package l.a;

/**
 * kotlinx.coroutines' CoroutineScope under its renamed name (l.a.a0).
 */
public interface a0 extends kotlinx.coroutines.CoroutineScope {
}
