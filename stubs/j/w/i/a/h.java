package j.w.i.a;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Kotlin's SuspendLambda under its renamed name (j.w.i.a.h), a real SuspendLambda, so its
 * subclasses run as coroutines under kotlinx.coroutines (launch). The subclasses give the body as
 * b(result) (the real invokeSuspend), the copy bound to a receiver and completion as
 * a(value, completion) (the real create) and, through j.y.b.p_2, the direct call as g. They are
 * typed with the renamed CoroutineScope (l.a.a0) and Continuation (j.w.c), so the real receiver and
 * completion that kotlinx hands to create/invoke are adapted to those types first.
 */
public abstract class h extends SuspendLambda implements j.w.c<Object> {

    @SuppressWarnings("unchecked")
    public h(int arity, j.w.c completion) {
        super(arity, (Continuation<Object>) completion);
    }

    /** The coroutine body (invokeSuspend). */
    public abstract Object b(Object result);

    /** A fresh instance bound to value and completion (create); lambdas that take no part override it. */
    public j.w.c<?> a(Object value, j.w.c<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return b(result);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) a(receiver(value), continuation(completion));
    }

    /** Function2.invoke for the subclasses that implement j.y.b.p_2: runs g with adapted arguments. */
    public Object invoke(Object value, Object completion) {
        return ((j.y.b.p_2<?, ?, ?>) this).g(receiver(value), continuation((Continuation<?>) completion));
    }

    private static Object receiver(Object value) {
        if (value instanceof CoroutineScope && !(value instanceof l.a.a0)) {
            CoroutineScope scope = (CoroutineScope) value;
            return (l.a.a0) scope::getCoroutineContext;
        }
        return value;
    }

    private static <T> j.w.c<T> continuation(Continuation<T> completion) {
        if (completion == null || completion instanceof j.w.c) {
            return (j.w.c<T>) completion;
        }
        return new j.w.c<T>() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                completion.resumeWith(result);
            }
        };
    }
}
