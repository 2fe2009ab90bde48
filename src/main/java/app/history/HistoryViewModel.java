/*
 * Holds the history rows as paged LiveData, newest first and 20 per page, built from
 * HistoryDaoImpl through HistoryDataSourceFactory. It also holds an emptyState flag that
 * BrowserHistoryFragment updates from each list.
 */
package app.history;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.quarivio.castany.database.AppDatabase;

import kotlin.jvm.internal.Intrinsics;

import app.history.db.HistoryDataSourceFactory;
import app.history.db.HistoryDaoImpl;
import app.history2.BrowserHistory;

import androidx.paging.LivePagedListBuilder;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;
import androidx.room.RoomSQLiteQuery;

public final class HistoryViewModel extends AndroidViewModel {

	public final LiveData<PagedList<BrowserHistory>> entries;
	public final MutableLiveData<Boolean> emptyState;

	public HistoryViewModel(Application application) {

		super(application);

		// A null application throws from checkParameterIsNotNull, after super has already received
		// it.
		if (application != null) {
			HistoryDaoImpl historyDao = (HistoryDaoImpl) AppDatabase.Companion.getInstance().historyDao();
			if (historyDao == null) {
				throw null;
			}
			// The query has zero bind arguments. Sorting by created_at DESC puts the latest visit
			// first.
			RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM histories ORDER BY created_at DESC", 0);
			this.entries = new LivePagedListBuilder<>(new HistoryDataSourceFactory(historyDao, query), 20).build();
			// Starts false, so the empty state stays hidden until the first list arrives.
			this.emptyState = new MutableLiveData<>(Boolean.FALSE);
		} else {
			Intrinsics.checkParameterIsNotNull(application, "application");
			throw null;
		}
	}
}
