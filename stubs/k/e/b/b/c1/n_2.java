// Stand-in for ExoPlayer's ExoMediaCrypto (renamed k.e.b.b.c1.n_2); only a type argument.
package k.e.b.b.c1;

public interface n_2 {
}
