package app.history;

import com.quarivio.castany.database.AppDatabase;

import j.s_2;
import j.w.i.a.e;
import j.w.i.a.h;
import j.y.b.p_2;
import kotlin.jvm.internal.Intrinsics;

import app.history.db.HistoryDao;
import app.history.db.HistoryDaoImpl;
import app.history2.BrowserHistory;

import l.a.a0;

@e(c = "com.example.castany.ui.browser.history.BrowserHistoryFragment$onViewCreated$2$1$1", f = "BrowserHistoryFragment.kt", l = {}, m = "invokeSuspend")
/* compiled from: BrowserHistoryFragment.kt */
public final class InsertHistoryCoroutine extends h implements p_2<a0, j.w.c<? super s_2>, Object> {
    public a0 scope;
    public final BrowserHistory $entry;

    @Override
    public final j.w.c<s_2> a(Object obj, j.w.c<?> cVar) {
        // A null completion is rejected before a copy is made; the copy keeps the same $entry.
        if (cVar != null) {
            InsertHistoryCoroutine insertHistoryCoroutine = new InsertHistoryCoroutine(this.$entry, cVar);
            insertHistoryCoroutine.scope = (a0) obj;
            return (j.w.c<s_2>) (j.w.c) insertHistoryCoroutine;
        }
        Intrinsics.checkParameterIsNotNull(cVar, "completion");
        throw null;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        // Binds a fresh instance to the completion and runs its body at once.
        return ((InsertHistoryCoroutine) (Object) a(obj, (j.w.c) obj2)).b(s_2.a);
    }

    @Override
    public final Object b(Object obj) {
        k.e.b.d.e0.h.e4(obj);
        HistoryDao historyDao = AppDatabase.Companion.getInstance().historyDao();

        // 要删除的条目
        BrowserHistory browserHistory = this.$entry;
        Intrinsics.checkExpressionValueIsNotNull(browserHistory, "it");
        HistoryDaoImpl historyDaoImpl = (HistoryDaoImpl) historyDao;
        historyDaoImpl.db.assertNotSuspendingTransaction();
        historyDaoImpl.db.beginTransaction();
        // db.e runs whether the delete succeeds or throws, and an exception still propagates to
        // the caller.
        try {
            historyDaoImpl.deletionAdapter.handle(browserHistory);
            historyDaoImpl.db.setTransactionSuccessful();
        } finally {
            historyDaoImpl.db.endTransaction();
        }

        return s_2.a;
    }

    public InsertHistoryCoroutine(BrowserHistory browserHistory, j.w.c cVar) {
        super(2, cVar);
        this.$entry = browserHistory;
    }
}
