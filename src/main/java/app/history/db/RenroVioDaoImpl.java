/*
 * Stores and removes RenroVio records in the cast_histories table using Room statement objects
 * that the constructor builds once. delete passes one object to the deletion adapter, which binds
 * only its castId. deleteAll runs a shared statement that empties the table. Each method runs in
 * its own transaction, and RenroVioDataSourceFactory also reads the db field.
 */
package app.history.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.history2.RenroVio;

@SuppressWarnings("unchecked")
public final class RenroVioDaoImpl implements RenroVioDao {
    public final RoomDatabase db;

    public final EntityInsertionAdapter<RenroVio> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<RenroVio> deletionAdapter;

    public final SharedSQLiteStatement deleteAllStatement;

    public RenroVioDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<RenroVio>(__db) {
            @Override
            public String createQuery() {
                // The mime field is written to the column named mine, the same column
                // RenroVioDataSource reads. OR REPLACE replaces a row with a matching id, and
                // nullif stores a castId of 0 as NULL.
                return "INSERT OR REPLACE INTO `cast_histories` (`id`,`url`,`name`,`mine`,`thumbnail`,`description`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RenroVio value) {
                // Placeholders 1 to 8 follow the column list: castId, url, name, mime, thumbnail,
                // description, created_at, updated_at. A null string goes through bindNull.
                stmt.bindLong(1, value.castId);
                if (value.url == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.url);
                }
                if (value.name == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.name);
                }
                if (value.mime == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.mime);
                }
                if (value.thumbnail == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.thumbnail);
                }
                if (value.description == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.description);
                }
                // createdAt and updatedAt fill created_at and updated_at.
                stmt.bindLong(7, value.createdAt);
                stmt.bindLong(8, value.updatedAt);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<RenroVio>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `cast_histories` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RenroVio value) {
                // Only castId decides which row is deleted, and an id with no row deletes nothing.
                stmt.bindLong(1, value.castId);
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM cast_histories";
                return _query;
            }
        };
    }

    @Override
    public void delete(final RenroVio renroVio) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // If handle throws, the transaction is never marked successful and endTransaction
            // rolls it back.
            deletionAdapter.handle(renroVio);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released after it ends, so it goes
        // back for reuse even when the delete throws.
        final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
            // Removes every row; an already empty table is not an error.
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteAllStatement.release(stmt);
        }
    }
}
