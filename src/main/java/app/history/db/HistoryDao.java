package app.history.db;

import androidx.room.Dao;

import app.history2.BrowserHistory;

/**
 * The history writes of a page finish; HistoryDaoImpl builds their statements.
 */
@Dao
public interface HistoryDao {
    void insertHistory(BrowserHistory history);

    /** Rewrites url, title and updated_at of the newest row, the one the current load inserted. */
    void updateUrl(BrowserHistory history);
}
