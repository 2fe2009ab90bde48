/*
 * Creates a new BookmarkDataSource over the bookmarks table whenever the paging library asks for
 * one, reusing the DAO's database and the single query given at construction.
 */
package app.history.db;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import app.history2.Bookmark;

public class BookmarkDataSourceFactory extends DataSource.Factory<Integer, Bookmark>  {

    public final BookmarkDaoImpl dao;
    public final RoomSQLiteQuery statement;

    @NonNull
    @Override
    public DataSource create() {
        // An invalidated source cannot load again, so every call builds a new one.
        return new BookmarkDataSource(this,dao.db,statement,false,"bookmarks");
    }

    public BookmarkDataSourceFactory(final BookmarkDaoImpl dao, final RoomSQLiteQuery sqliteQuery){
        this.dao = dao;
        this.statement = sqliteQuery;
    }
}
