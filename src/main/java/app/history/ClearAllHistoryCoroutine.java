/*
 * Deletes every history row in one Room transaction, using HistoryDaoImpl's shared deleteAll
 * statement. Launching it goes through create, which makes a fresh instance, and then
 * invokeSuspend, which runs the delete. invoke runs the same delete directly. Each path releases
 * the statement once it is done with it.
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

import app.history.db.HistoryDaoImpl;

import kotlinx.coroutines.CoroutineScope;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@DebugMetadata(c = "com.example.castany.ui.browser.history.BrowserHistoryFragment$onOptionsItemSelected$1", f = "BrowserHistoryFragment.kt", l = {}, m = "invokeSuspend")
/* compiled from: BrowserHistoryFragment.kt */
public final class ClearAllHistoryCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
	// The receiver scope, stored by create.
	public CoroutineScope scope;

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		// Each launch gets a new instance, so no state carries over between runs.
		ClearAllHistoryCoroutine clearAllHistoryCoroutine = new ClearAllHistoryCoroutine(completion);
		clearAllHistoryCoroutine.scope = (CoroutineScope) value;
		return (Continuation<Unit>) (Continuation) clearAllHistoryCoroutine;
	}

	@Override
	public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
		if (completion != null) {
			completion.getContext();
			ResultKt.throwOnFailure(Unit.INSTANCE);
			HistoryDaoImpl historyDao = (HistoryDaoImpl) AppDatabase.Companion.getInstance().historyDao();
			// Room throws here if this thread is inside a suspending transaction, so the delete
			// must not run inside one.
			historyDao.db.assertNotSuspendingTransaction();
			SupportSQLiteStatement statement = historyDao.deleteAllStatement.acquire();
			// setTransactionSuccessful before endTransaction commits the delete. If
			// executeUpdateDelete throws, the transaction ends without it and the delete is rolled
			// back.
			historyDao.db.beginTransaction();
			// On failure the statement goes back through deleteAllStatement.release before the error is
			// rethrown.
			try {
				statement.executeUpdateDelete();
				historyDao.db.setTransactionSuccessful();
			} catch (Throwable throwable) {
				historyDao.db.endTransaction();
				historyDao.deleteAllStatement.release(statement);
				throw throwable;
			}
			historyDao.db.endTransaction();
			SharedSQLiteStatement preparedStatement = historyDao.deleteAllStatement;
			// release frees the statement only when it is the one preparedStatement holds.
			preparedStatement.release(statement);
			return Unit.INSTANCE;
		}
		Intrinsics.checkParameterIsNotNull(completion, "completion");
		throw null;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows if the coroutine was resumed with a failure. The first resume, with a success
		// value, passes through.
		ResultKt.throwOnFailure(result);
		HistoryDaoImpl historyDao = (HistoryDaoImpl) AppDatabase.Companion.getInstance().historyDao();
		historyDao.db.assertNotSuspendingTransaction();
		SupportSQLiteStatement statement = historyDao.deleteAllStatement.acquire();
		// Same transaction order as invoke: begin, execute, mark successful, end, release.
		historyDao.db.beginTransaction();
		try {
			statement.executeUpdateDelete();
			historyDao.db.setTransactionSuccessful();
		} catch (Throwable throwable) {
			historyDao.db.endTransaction();
			historyDao.deleteAllStatement.release(statement);
			throw throwable;
		}
		historyDao.db.endTransaction();
		SharedSQLiteStatement preparedStatement = historyDao.deleteAllStatement;
		preparedStatement.release(statement);
		return Unit.INSTANCE;
	}

	// Arity 2 counts the receiver scope and the continuation.
	public ClearAllHistoryCoroutine(Continuation completion) {
		super(2, completion);
	}
}
