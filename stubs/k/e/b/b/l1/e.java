// Stand-in for ExoPlayer's Assertions (renamed k.e.b.b.l1.e): e(expression) is checkState.
package k.e.b.b.l1;

public final class e {
    public static void e(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
