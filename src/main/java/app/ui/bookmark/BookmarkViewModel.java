/*
 * Exposes all bookmarks as paged LiveData, plus a flag that the bookmark screen sets when that
 * list is empty.
 */
package app.ui.bookmark;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;
import androidx.room.RoomSQLiteQuery;

import com.quarivio.castany.database.AppDatabase;

import app.history.db.BookmarkDaoImpl;
import app.history.db.BookmarkDataSourceFactory;
import app.history2.Bookmark;

import kotlin.jvm.internal.Intrinsics;

import androidx.paging.LivePagedListBuilder;

public final class BookmarkViewModel extends AndroidViewModel {
    public final LiveData<PagedList<Bookmark>> bookmarks;
    public final MutableLiveData<Boolean> isEmptyList;

    public BookmarkViewModel(Application application) {
        super(application);
        if (application == null) {
            Intrinsics.checkParameterIsNotNull(null, "application");
            throw null;
        }

        // The DAO comes from the singleton database instance.
        BookmarkDaoImpl dao = (BookmarkDaoImpl) AppDatabase.Companion.getInstance().bookmarkDao();
        // Zero bind arguments, since the query has no placeholders; the factory builds data
        // sources that read pages through it.
        RoomSQLiteQuery all = RoomSQLiteQuery.acquire("SELECT * FROM bookmarks", 0);
        // Paged list of all bookmarks, 20 per page
        bookmarks = new LivePagedListBuilder<>(new BookmarkDataSourceFactory(dao, all), 20).build();
        // Starts false until an observer writes it; BookmarkFragment sets it from each delivered
        // list.
        isEmptyList = new MutableLiveData(false);
    }
}
