// Stand-in for ExoPlayer's BasePlayer (renamed k.e.b.b.s_2); a is its ListenerHolder, the wrapper
// a player keeps for each event listener.
package k.e.b.b;

public abstract class s_2 {
    public static final class a {
        public final p0.a a;

        public a(p0.a listener) {
            this.a = listener;
        }
    }
}
