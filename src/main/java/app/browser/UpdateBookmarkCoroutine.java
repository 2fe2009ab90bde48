package app.browser;

import com.quarivio.castany.database.AppDatabase;

import app.history.db.BookmarkDao;
import app.history.db.BookmarkDaoImpl;
import app.history2.Bookmark;
import app.history2.HistoryRecord;

import j.s_2;
import j.y.b.p_2;

import l.a.a0;

/**
 * Adds a bookmark for the current page when bookmarked is true. Otherwise it removes the saved
 * bookmark with the page URL.
 */
@j.w.i.a.e(
        c = "com.quarivio.castany.ui.browser.BrowserFragment$updateBookmark$1",
        f = "BrowserFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UpdateBookmarkCoroutine extends j.w.i.a.h implements p_2<a0, j.w.c<? super s_2>, Object> {
    public a0 scope;
    public final BrowserFragment fragment;
    public final boolean bookmarked;

    @Override
    public final j.w.c<s_2> a(Object value, j.w.c<?> completion) {
        if (completion == null) {
            j.y.c.i.g("completion");
            throw null;
        } else {
            // Each launch gets a fresh instance carrying the same fragment and flag, bound to the
            // given scope.
            UpdateBookmarkCoroutine coroutine = new UpdateBookmarkCoroutine(this.fragment, this.bookmarked, completion);
            coroutine.scope = (a0)value;
            return (j.w.c<s_2>) (j.w.c) coroutine;
        }
    }

    @Override
    public final Object g(Object scope, Object completion) {
        return ((UpdateBookmarkCoroutine) (Object) this.a(scope, (j.w.c)completion)).b(s_2.a);
    }

    @Override
    public final Object b(Object value) {
        k.e.b.d.e0.h.e4(value);
        if (this.bookmarked) {
            // Title and URL are read when the body runs, not when the coroutine was created.
            HistoryRecord bookmark = new Bookmark(BrowserFragment.viewModelOf(this.fragment).pageTitle.getValue(), BrowserFragment.viewModelOf(this.fragment).pageUrl.getValue());
            BookmarkDaoImpl dao = (BookmarkDaoImpl)AppDatabase.Companion.getInstance().getLinkDao();

            // rowId and savedAt use separate clock reads, so they can differ by a millisecond.
            bookmark.rowId = System.currentTimeMillis();
            bookmark.savedAt = System.currentTimeMillis();
            dao.db.assertNotSuspendingTransaction();
            dao.db.beginTransaction();
            // If the insert throws, the call after it is skipped, while the finally call always
            // runs.
            try {
                dao.insertionAdapter.insert((Bookmark) bookmark);
                dao.db.setTransactionSuccessful();
            } finally {
                dao.db.endTransaction();
            }
        } else {
            BookmarkDao linkDao = AppDatabase.Companion.getInstance().getLinkDao();
            String url = BrowserFragment.viewModelOf(this.fragment).pageUrl.getValue();
            BookmarkDaoImpl dao = (BookmarkDaoImpl)linkDao;
            // A null URL or no matching bookmark leaves the database unchanged.
            if (url != null) {
                Bookmark existing = dao.findByUrl(url);
                if (existing != null) {
                    dao.delete(existing);
                }
            }
        }

        return s_2.a;
    }

    public UpdateBookmarkCoroutine(BrowserFragment fragment, boolean bookmarked, j.w.c completion) {
        super(2, completion);
        this.fragment = fragment;
        this.bookmarked = bookmarked;
    }
}
