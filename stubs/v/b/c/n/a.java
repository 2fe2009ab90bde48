package v.b.c.n;

/**
 * Koin's Qualifier under its renamed name (v.b.c.n.a); the code only passes null for it.
 */
public interface a extends org.koin.core.qualifier.Qualifier {
}
