/*
 * Deletes one browser history entry from the Room database inside a coroutine. create copies the
 * body with the same entry and records the scope it was given, and invoke builds such a copy and
 * runs it. invokeSuspend has no suspension point, so a single pass does all the work. The delete
 * goes through the DAO implementation's own transaction calls and deletion adapter rather than
 * through a DAO method.
 */
package app.history;

import com.quarivio.castany.database.AppDatabase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.history.db.HistoryDao;
import app.history.db.HistoryDaoImpl;
import app.history2.BrowserHistory;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.example.castany.ui.browser.history.BrowserHistoryFragment$onViewCreated$2$1$1", f = "BrowserHistoryFragment.kt", l = {}, m = "invokeSuspend")
/* compiled from: BrowserHistoryFragment.kt */
public final class DeleteHistoryCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final BrowserHistory entry;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A null completion is rejected before a copy is made; the copy keeps the same entry.
        if (completion != null) {
            DeleteHistoryCoroutine deleteHistoryCoroutine = new DeleteHistoryCoroutine(this.entry, completion);
            deleteHistoryCoroutine.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) deleteHistoryCoroutine;
        }
        Intrinsics.checkParameterIsNotNull(completion, "completion");
        throw null;
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
        // Binds a fresh instance to the completion and runs its body at once.
        return ((DeleteHistoryCoroutine) (Object) create(value, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The DAO comes from the shared database instance. The cast below requires it to be
        // HistoryDaoImpl; any other implementation throws ClassCastException.
        HistoryDao historyDao = AppDatabase.Companion.getInstance().historyDao();

        // 要删除的条目
        BrowserHistory browserHistory = this.entry;
        Intrinsics.checkExpressionValueIsNotNull(browserHistory, "it");
        HistoryDaoImpl historyDaoImpl = (HistoryDaoImpl) historyDao;
        // Room rejects starting this blocking transaction when the current thread is already
        // inside a suspending transaction.
        historyDaoImpl.db.assertNotSuspendingTransaction();
        historyDaoImpl.db.beginTransaction();
        // endTransaction runs whether the delete succeeds or throws, and an exception still propagates to
        // the caller.
        try {
            historyDaoImpl.deletionAdapter.handle(browserHistory);
            // Marking the transaction successful before endTransaction is what commits the delete.
            // If handle throws, this line is skipped and the transaction rolls back.
            historyDaoImpl.db.setTransactionSuccessful();
        } finally {
            historyDaoImpl.db.endTransaction();
        }

        return Unit.INSTANCE;
    }

    public DeleteHistoryCoroutine(BrowserHistory entry, Continuation completion) {
        super(2, completion);
        this.entry = entry;
    }
}
