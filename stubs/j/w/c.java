package j.w;

/**
 * Kotlin's Continuation under its renamed name (j.w.c). The decompiled coroutines are typed with
 * it; j.w.i.a.h adapts the real continuations kotlinx.coroutines hands in.
 */
public interface c<T> extends kotlin.coroutines.Continuation<T> {
}
