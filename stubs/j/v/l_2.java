package j.v;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's EmptyList (renamed j.v.l_2; the real one is a final object): holds its instance as f.
 */
public final class l_2 {
    public static final List<Object> f = CollectionsKt.emptyList();

    private l_2() {
    }
}
