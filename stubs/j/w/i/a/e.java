package j.w.i.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for Kotlin's DebugMetadata annotation (renamed j.w.i.a.e; annotations can't be
 * extended): names the Kotlin class (c), source file (f), line numbers (l) and method (m) a
 * compiled coroutine came from. Nothing reads it at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface e {
    String c();

    String f();

    int[] l();

    String m();
}
