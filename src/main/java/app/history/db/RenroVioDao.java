package app.history.db;

import androidx.room.Dao;

import app.history2.RenroVio;

/**
 * The cast history screen's deletes; RenroVioDaoImpl builds their statements.
 */
@Dao
public interface RenroVioDao {
    void delete(RenroVio renroVio);

    void deleteAll();
}
