// Stand-in for ExoPlayerLibraryInfo (renamed k.e.b.b.e0): b() names the registered modules.
package k.e.b.b;

public final class e0 {
    public static String b() {
        return "goog.exo.core";
    }
}
