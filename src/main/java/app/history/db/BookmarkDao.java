package app.history.db;

import androidx.room.Dao;

/**
 * Declares no methods; every bookmark statement and query is built in BookmarkDaoImpl.
 */
@Dao
public interface BookmarkDao {
}
