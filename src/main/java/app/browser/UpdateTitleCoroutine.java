package app.browser;

import kotlin.jvm.internal.Intrinsics;

import com.quarivio.castany.database.AppDatabase;

import app.history.db.BookmarkDao;
import app.history.db.BookmarkDaoImpl;
import app.history2.Bookmark;

import j.s_2;
import j.y.b.p_2;

import l.a.a0;

/**
 * Renames the saved bookmark whose URL matches. Pages that are not bookmarked are left untouched.
 */
@j.w.i.a.e(
        c = "com.quarivio.castany.ui.browser.BrowserFragment$updateTitleIfExistInBookmark$1",
        f = "BrowserFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UpdateTitleCoroutine extends j.w.i.a.h implements p_2<a0, j.w.c<? super s_2>, Object> {
    public a0 scope;
    public final String url;
    public final String title;

    @Override
    public final j.w.c<s_2> a(Object value, j.w.c<?> completion) {
        if (completion == null) {
            Intrinsics.checkParameterIsNotNull(completion, "completion");
            throw null;
        } else {
            // url and title are carried into the fresh instance unchanged.
            UpdateTitleCoroutine coroutine = new UpdateTitleCoroutine(this.url, this.title, completion);
            coroutine.scope = (a0)value;
            return (j.w.c<s_2>) (j.w.c) coroutine;
        }
    }

    @Override
    public final Object g(Object scope, Object completion) {
        return ((UpdateTitleCoroutine) (Object) this.a(scope, (j.w.c)completion)).b(s_2.a);
    }

    @Override
    public final Object b(Object value) {
        k.e.b.d.e0.h.e4(value);
        BookmarkDao linkDao = AppDatabase.Companion.getInstance().getLinkDao();
        String url = this.url;
        String newTitle = this.title;
        BookmarkDaoImpl dao = (BookmarkDaoImpl)linkDao;

        // A null URL skips the lookup entirely.
        if (url != null) {
            Bookmark bookmarkToUpdate = dao.findByUrl(url);
            if (bookmarkToUpdate != null) {
                // A null title is stored as given.
                bookmarkToUpdate.title = newTitle;
                // savedAt is refreshed, so a renamed bookmark takes the current time.
                bookmarkToUpdate.savedAt = System.currentTimeMillis();
                dao.db.assertNotSuspendingTransaction();
                dao.db.beginTransaction();
                // If the update throws, the call after it is skipped, while the finally call
                // always runs.
                try {
                    dao.updateAdapter.handle(bookmarkToUpdate);
                    dao.db.setTransactionSuccessful();
                } finally {
                    dao.db.endTransaction();
                }
            }
        }
        return s_2.a;
    }

    public UpdateTitleCoroutine(String url, String title, j.w.c completion) {
        super(2, completion);
        this.url = url;
        this.title = title;
    }
}
