/*
 * Coroutine body that saves or removes a bookmark for the page currently shown, depending on the
 * bookmarked flag. When true it inserts a Bookmark built from the view model's title and URL
 * inside a database transaction; when false it looks the URL up and deletes the match. It reads
 * the view model when it runs, not when it is created, so it uses whatever title and URL are
 * current then. create copies the fragment and flag into a fresh instance bound to the scope, and
 * invoke runs that instance straight through.
 */
package app.browser;

import kotlin.jvm.internal.Intrinsics;

import com.quarivio.castany.database.AppDatabase;

import app.history.db.BookmarkDao;
import app.history.db.BookmarkDaoImpl;
import app.history2.Bookmark;
import app.history2.HistoryRecord;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.quarivio.castany.ui.browser.BrowserFragment$updateBookmark$1",
        f = "BrowserFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UpdateBookmarkCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Set by create from the scope the coroutine starts in; invokeSuspend does not read it.
    public CoroutineScope scope;
    public final BrowserFragment fragment;
    public final boolean bookmarked;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        if (completion == null) {
            Intrinsics.checkParameterIsNotNull(completion, "completion");
            throw null;
        } else {
            UpdateBookmarkCoroutine coroutine = new UpdateBookmarkCoroutine(this.fragment, this.bookmarked, completion);
            coroutine.scope = (CoroutineScope)value;
            return (Continuation<Unit>) (Continuation) coroutine;
        }
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((UpdateBookmarkCoroutine) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows any failure passed in; the body then runs to its end without suspending.
        ResultKt.throwOnFailure(result);
        if (this.bookmarked) {
            HistoryRecord bookmark = new Bookmark(BrowserFragment.viewModelOf(this.fragment).pageTitle.getValue(), BrowserFragment.viewModelOf(this.fragment).pageUrl.getValue());
            BookmarkDaoImpl dao = (BookmarkDaoImpl)AppDatabase.Companion.getInstance().bookmarkDao();

            // createdAt and updatedAt use separate clock reads, so they can differ by a
            // millisecond.
            bookmark.createdAt = System.currentTimeMillis();
            bookmark.updatedAt = System.currentTimeMillis();
            // Begin, set-successful and end wrap the insert, so an insert that throws never
            // reaches setTransactionSuccessful and is not committed.
            dao.db.assertNotSuspendingTransaction();
            dao.db.beginTransaction();
            try {
                dao.insertionAdapter.insert((Bookmark) bookmark);
                dao.db.setTransactionSuccessful();
            } finally {
                dao.db.endTransaction();
            }
        } else {
            BookmarkDao bookmarkDao = AppDatabase.Companion.getInstance().bookmarkDao();
            String url = BrowserFragment.viewModelOf(this.fragment).pageUrl.getValue();
            BookmarkDaoImpl dao = (BookmarkDaoImpl)bookmarkDao;
            if (url != null) {
                // A null URL, or a URL with no saved bookmark, makes this branch do nothing.
                Bookmark existing = dao.findByUrl(url);
                if (existing != null) {
                    dao.delete(existing);
                }
            }
        }

        return Unit.INSTANCE;
    }

    public UpdateBookmarkCoroutine(BrowserFragment fragment, boolean bookmarked, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.bookmarked = bookmarked;
    }
}
