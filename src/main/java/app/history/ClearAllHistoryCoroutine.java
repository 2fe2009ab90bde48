package app.history;

import com.quarivio.castany.database.AppDatabase;

import j.s_2;
import j.w.i.a.e;
import j.w.i.a.h;
import j.y.b.p_2;
import kotlin.jvm.internal.Intrinsics;

import app.history.db.HistoryDaoImpl;

import l.a.a0;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@e(c = "com.example.castany.ui.browser.history.BrowserHistoryFragment$onOptionsItemSelected$1", f = "BrowserHistoryFragment.kt", l = {}, m = "invokeSuspend")
/* compiled from: BrowserHistoryFragment.kt */
public final class ClearAllHistoryCoroutine extends h implements p_2<a0, j.w.c<? super s_2>, Object> {
	public a0 scope;

	@Override
	public final j.w.c<s_2> a(Object obj, j.w.c<?> cVar) {
		ClearAllHistoryCoroutine clearAllHistoryCoroutine = new ClearAllHistoryCoroutine(cVar);
		clearAllHistoryCoroutine.scope = (a0) obj;
		return (j.w.c<s_2>) (j.w.c) clearAllHistoryCoroutine;
	}

	@Override
	public final Object g(Object obj, Object obj2) {
		j.w.c cVar = (j.w.c) obj2;
		// A null completion never reaches the delete.
		if (cVar != null) {
			cVar.getContext();
			a0 a0Var = (a0) obj;
			k.e.b.d.e0.h.e4(s_2.a);
			HistoryDaoImpl historyDao = (HistoryDaoImpl) AppDatabase.Companion.getInstance().historyDao();
			historyDao.db.assertNotSuspendingTransaction();
			SupportSQLiteStatement statement = historyDao.deleteAllStatement.acquire();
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
			return s_2.a;
		}
		Intrinsics.checkParameterIsNotNull(cVar, "completion");
		throw null;
	}

	@Override
	public final Object b(Object obj) {
		k.e.b.d.e0.h.e4(obj);
		HistoryDaoImpl historyDao = (HistoryDaoImpl) AppDatabase.Companion.getInstance().historyDao();
		historyDao.db.assertNotSuspendingTransaction();
		SupportSQLiteStatement statement = historyDao.deleteAllStatement.acquire();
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
		return s_2.a;
	}

	public ClearAllHistoryCoroutine(j.w.c cVar) {
		super(2, cVar);
	}
}
