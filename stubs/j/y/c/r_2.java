package j.y.c;

import kotlin.reflect.KDeclarationContainer;

/**
 * Kotlin's PropertyReference1Impl under its renamed name (j.y.c.r_2): the reference to a delegated
 * property (owner class, name, getter signature), also usable as the renamed KProperty j.a.k_2.
 */
public class r_2 extends kotlin.jvm.internal.PropertyReference1Impl implements j.a.k_2 {
    public r_2(KDeclarationContainer owner, String name, String signature) {
        super(owner, name, signature);
    }
}
