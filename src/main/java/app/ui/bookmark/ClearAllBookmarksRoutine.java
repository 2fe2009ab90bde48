/*
 * Coroutine body that deletes every bookmark row, launched from the bookmark menu's clear-all item
 * on the IO dispatcher. create makes a copy of the routine for a new run and stores its scope;
 * invoke builds that copy and runs invokeSuspend at once, and the body never suspends. The body
 * runs the DAO's shared delete statement inside a database transaction and releases the statement
 * whether the delete succeeds or fails.
 */
package app.ui.bookmark;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quarivio.castany.database.AppDatabase;

import app.history.db.BookmarkDaoImpl;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.quarivio.castany.ui.bookmark.BookmarkFragment$onOptionsItemSelected$1",
        f = "BookmarkFragment.kt",
        i = {},
        l = {},
        m = "invokeSuspend",
        n = {},
        s = {}
)
public final class ClearAllBookmarksRoutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Scope handed in by create; the body does not read it.
    public CoroutineScope scope;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {

        ClearAllBookmarksRoutine routine = new ClearAllBookmarksRoutine(completion);
        routine.scope = (CoroutineScope) value;
        return (Continuation) routine;

    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
        // Each invocation gets a fresh instance, so one launch shares no state with another.
        return ((ClearAllBookmarksRoutine) (Object) create(value, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public ClearAllBookmarksRoutine(Continuation completion) {
        // Arity 2: the scope and the continuation.
        super(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the routine is resumed with a failure, this rethrows it before any delete runs.
        ResultKt.throwOnFailure(result);
        // Deletes all bookmarks in one transaction
        BookmarkDaoImpl dao = (BookmarkDaoImpl) AppDatabase.Companion.getInstance().bookmarkDao();
        // Room throws here if this thread is inside a suspending transaction.
        dao.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = dao.deleteAllStatement.acquire();
        // Unless setTransactionSuccessful is reached, endTransaction rolls back, so a failed
        // delete leaves the rows in place.
        dao.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.db.setTransactionSuccessful();
        } catch (Throwable e) {
            // On failure the transaction is ended, which rolls it back, and the statement is
            // released before the error propagates to the coroutine.
            dao.db.endTransaction();
            dao.deleteAllStatement.release(statement);
            throw e;
        }
        // The transaction ends before the release, as on the failure path, so the statement is
        // returned only after the commit.
        dao.db.endTransaction();
        SharedSQLiteStatement deleteAllStatement = dao.deleteAllStatement;
        // On success the statement is freed, and only when it is the one held by
        // deleteAllStatement.
        deleteAllStatement.release(statement);
        return Unit.INSTANCE;
    }
}
