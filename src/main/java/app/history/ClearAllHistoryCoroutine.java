package app.history;

import com.quarivio.castany.database.AppDatabase;

import j.s_2;
import j.w.i.a.e;
import j.w.i.a.h;
import j.y.b.p_2;
import j.y.c.i;

import app.history.db.HistoryDaoImpl;

import l.a.a0;

import o.y.l_2;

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
			historyDao.db.b();
			o.a0.a.f.f statement = historyDao.deleteAllStatement.a();
			historyDao.db.c();
			// On failure the statement goes back through deleteAllStatement.c before the error is
			// rethrown.
			try {
				statement.a();
				historyDao.db.i();
			} catch (Throwable throwable) {
				historyDao.db.e();
				historyDao.deleteAllStatement.c(statement);
				throw throwable;
			}
			historyDao.db.e();
			l_2 preparedStatement = historyDao.deleteAllStatement;
			// The flag is cleared only when the statement used is the one held in
			// preparedStatement.c.
			if (statement == preparedStatement.c) {
				preparedStatement.a.set(false);
			}
			return s_2.a;
		}
		i.g("completion");
		throw null;
	}

	@Override
	public final Object b(Object obj) {
		k.e.b.d.e0.h.e4(obj);
		HistoryDaoImpl historyDao = (HistoryDaoImpl) AppDatabase.Companion.getInstance().historyDao();
		historyDao.db.b();
		o.a0.a.f.f statement = historyDao.deleteAllStatement.a();
		historyDao.db.c();
		try {
			statement.a();
			historyDao.db.i();
		} catch (Throwable throwable) {
			historyDao.db.e();
			historyDao.deleteAllStatement.c(statement);
			throw throwable;
		}
		historyDao.db.e();
		l_2 preparedStatement = historyDao.deleteAllStatement;
		if (statement == preparedStatement.c) {
			preparedStatement.a.set(false);
		}
		return s_2.a;
	}

	public ClearAllHistoryCoroutine(j.w.c cVar) {
		super(2, cVar);
	}
}
