package app.history.db;

import androidx.room.Dao;

/**
 * Declares no methods; every cast history statement is built in RenroVioDaoImpl.
 */
@Dao
public interface RenroVioDao {
}
