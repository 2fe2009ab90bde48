// Stand-in for ExoPlayer's DrmSessionManager (renamed k.e.b.b.c1.l_2); a is the no-DRM manager.
package k.e.b.b.c1;

public class l_2<T extends n_2> {
    public static final l_2<n_2> a = new l_2<>();
}
