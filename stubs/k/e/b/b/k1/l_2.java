// Stand-in for ExoPlayer's DataSource (renamed k.e.b.b.k1.l_2); a is DataSource.Factory, the thing
// media sources read through (nothing is read here).
package k.e.b.b.k1;

public interface l_2 {
    interface a {
    }
}
