package app.history.fragment;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.room.RoomSQLiteQuery;

import com.quarivio.castany.database.AppDatabase;

import app.history.db.RenroVioDaoImpl;
import app.history.db.RenroVioDataSourceFactory;
import app.history2.RenroVio;

import androidx.lifecycle.MutableLiveData;

/**
 * Cast history newest first as a paged list, plus the empty flag the layout shows its empty state
 * from.
 */
public final class RenroVioViewModel extends AndroidViewModel {

    public final LiveData<PagedList<RenroVio>> entries;
    public final MutableLiveData<Boolean> isEmpty;

    public RenroVioViewModel(@NonNull Application application) {
        super(application);
        RenroVioDaoImpl dao = (RenroVioDaoImpl) AppDatabase.Companion.getInstance().renroVioDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM cast_histories ORDER BY created_at DESC", 0);
        this.entries = new LivePagedListBuilder<>(new RenroVioDataSourceFactory(dao, query), 20).build();
        // False until the first list arrives, so the empty state stays hidden while loading.
        this.isEmpty = new MutableLiveData<>(Boolean.FALSE);
    }
}
