package app.history.db;

import androidx.room.Dao;

import app.history2.Bookmark;

/**
 * The bookmark reads and writes the browser calls; BookmarkDaoImpl builds their statements.
 */
@Dao
public interface BookmarkDao {
    Bookmark findByUrl(String url);

    void delete(Bookmark bookmark);
}
