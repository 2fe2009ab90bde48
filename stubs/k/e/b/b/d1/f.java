// Stand-in for ExoPlayer's DefaultExtractorsFactory (renamed k.e.b.b.d1.f).
package k.e.b.b.d1;

public final class f {
}
