// Stand-in for ExoPlayer's Clock (renamed k.e.b.b.l1.g); a is the system clock.
package k.e.b.b.l1;

public class g {
    public static final g a = new g();
}
