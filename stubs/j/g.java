package j;

/**
 * Kotlin's LazyThreadSafetyMode under its renamed name (j.g). The code only picks NONE;
 * k.e.b.d.e0.h.K2 turns it into the real kotlin.LazyThreadSafetyMode of the same name.
 */
public enum g {
    NONE
}
