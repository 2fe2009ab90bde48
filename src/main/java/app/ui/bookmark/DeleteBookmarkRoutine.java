/*
 * A suspend lambda that deletes one bookmark through the shared database's BookmarkDao. A
 * coroutine builder calls create to get a fresh instance bound to its scope and continuation, and
 * invokeSuspend then runs the delete once and finishes with Unit. invoke chains both steps.
 */
package app.ui.bookmark;

import com.quarivio.castany.database.AppDatabase;

import app.history.db.BookmarkDao;
import app.history2.Bookmark;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.quarivio.castany.ui.bookmark.BookmarkFragment$onViewCreated$2$1$1",
        f = "BookmarkFragment.kt",
        i = {},
        l = {},
        m = "invokeSuspend",
        n = {},
        s = {}
)
public final class DeleteBookmarkRoutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final Bookmark bookmark;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A null completion is rejected by Kotlin's parameter check, which throws.
        if (completion == null) {
            Intrinsics.checkParameterIsNotNull(null, "completion");
            throw null;
        }
        // The copy carries the same bookmark, so every launch deletes the bookmark passed at
        // construction.
        DeleteBookmarkRoutine routine = new DeleteBookmarkRoutine(this.bookmark, completion);
        routine.scope = (CoroutineScope) value;
        return (Continuation) routine;
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
        return ((DeleteBookmarkRoutine) (Object) create(value, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public DeleteBookmarkRoutine(Bookmark bookmark, Continuation completion) {
        // The arity 2 matches the two parameters of Function2, the scope and the continuation.
        super(2, completion);
        this.bookmark = bookmark;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in rethrows its exception here, before anything is deleted.
        ResultKt.throwOnFailure(result);
        // The DAO is looked up on each run, from the shared AppDatabase instance.
        BookmarkDao dao = AppDatabase.Companion.getInstance().bookmarkDao();
        Bookmark it = this.bookmark;
        // The not-null check throws if the bookmark given at construction was null.
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        // The body has no suspension point, so the delete runs in one step on whichever thread
        // resumes this routine.
        dao.delete(it);
        return Unit.INSTANCE;
    }
}
