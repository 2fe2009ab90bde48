/*
 * Gives the paging library a new HistoryDataSource over histories on each request, sharing the
 * DAO's database and the query fixed at construction.
 */
package app.history.db;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import app.history2.BrowserHistory;

public class HistoryDataSourceFactory extends DataSource.Factory<Integer, BrowserHistory> {

    public final HistoryDaoImpl dao;
    public final RoomSQLiteQuery statement;

    @NonNull
    @Override
    public DataSource create() {

        // The source is rebuilt on each call rather than cached, because an invalidated source
        // cannot load again.
        return new HistoryDataSource(this,dao.db,statement,false,"histories");
    }

    public HistoryDataSourceFactory(final HistoryDaoImpl dao, final RoomSQLiteQuery sqliteQuery) {
        this.dao = dao;
        this.statement = sqliteQuery;
    }
}
