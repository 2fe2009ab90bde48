package app.history.db;

import androidx.room.Dao;

/**
 * Declares no methods; every history statement is built in HistoryDaoImpl.
 */
@Dao
public interface HistoryDao {
}
