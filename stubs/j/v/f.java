package j.v;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's CollectionsKt under its renamed name (j.v.f), the collection helper the code calls.
 */
public final class f {
    private f() {
    }

    /** The last element, or null for an empty list. */
    public static <T> T s(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }
}
