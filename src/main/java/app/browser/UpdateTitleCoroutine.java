/*
 * Coroutine body that renames an existing bookmark: it looks up the bookmark stored for the given
 * URL and, if one exists, writes the new title and current time back in a transaction. Unlike
 * UpdateBookmarkCoroutine it takes url and title as fixed constructor arguments instead of reading
 * the view model, so it uses the values from when it was built. A null URL or a URL with no
 * bookmark leaves the database untouched.
 */
package app.browser;

import kotlin.jvm.internal.Intrinsics;

import com.quarivio.castany.database.AppDatabase;

import app.history.db.BookmarkDao;
import app.history.db.BookmarkDaoImpl;
import app.history2.Bookmark;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.quarivio.castany.ui.browser.BrowserFragment$updateTitleIfExistInBookmark$1",
        f = "BrowserFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UpdateTitleCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final String url;
    public final String title;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        if (completion == null) {
            Intrinsics.checkParameterIsNotNull(completion, "completion");
            throw null;
        } else {
            // create copies url and title into a new instance, so each start runs with its own
            // scope field.
            UpdateTitleCoroutine coroutine = new UpdateTitleCoroutine(this.url, this.title, completion);
            coroutine.scope = (CoroutineScope)value;
            return (Continuation<Unit>) (Continuation) coroutine;
        }
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((UpdateTitleCoroutine) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        BookmarkDao bookmarkDao = AppDatabase.Companion.getInstance().bookmarkDao();
        String url = this.url;
        // newTitle may be null; it is written to the bookmark as it is.
        String newTitle = this.title;
        BookmarkDaoImpl dao = (BookmarkDaoImpl)bookmarkDao;

        if (url != null) {
            Bookmark bookmarkToUpdate = dao.findByUrl(url);
            if (bookmarkToUpdate != null) {
                bookmarkToUpdate.title = newTitle;
                // updatedAt is refreshed, so a renamed bookmark takes the current time.
                bookmarkToUpdate.updatedAt = System.currentTimeMillis();
                dao.db.assertNotSuspendingTransaction();
                dao.db.beginTransaction();
                try {
                    // setTransactionSuccessful comes only after the update returns, so an
                    // exception skips it and endTransaction leaves the update uncommitted.
                    dao.updateAdapter.handle(bookmarkToUpdate);
                    dao.db.setTransactionSuccessful();
                } finally {
                    dao.db.endTransaction();
                }
            }
        }
        return Unit.INSTANCE;
    }

    public UpdateTitleCoroutine(String url, String title, Continuation completion) {
        super(2, completion);
        this.url = url;
        this.title = title;
    }
}
