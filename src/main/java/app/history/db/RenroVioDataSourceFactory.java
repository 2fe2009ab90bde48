/*
 * Builds a new RenroVioDataSource over cast_histories for each paging request, reusing the DAO's
 * database and the query passed in at construction.
 */
package app.history.db;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import app.history2.RenroVio;

public class RenroVioDataSourceFactory extends DataSource.Factory<Integer, RenroVio> {

    public final RenroVioDaoImpl dao;
    public final RoomSQLiteQuery statement;

    @NonNull
    @Override
    public DataSource create() {
        // Each call needs a new source, because once cast_histories changes the superclass
        // invalidates the old one and it cannot load again.
        return new RenroVioDataSource(this,dao.db,statement,false,"cast_histories");
    }

    public RenroVioDataSourceFactory(final RenroVioDaoImpl dao, final RoomSQLiteQuery sqliteQuery) {
        this.dao = dao;
        this.statement = sqliteQuery;
    }
}
