/*
 * Writes browser history rows to the histories table using Room statement objects that the
 * constructor builds once. insertHistory adds a row through the insertion adapter inside a
 * transaction. updateUrl rewrites the newest row with a shared statement: it acquires the
 * statement, binds it, runs it in a transaction and releases it. HistoryDataSourceFactory also
 * reads the db field.
 */
package app.history.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.history2.BrowserHistory;

@SuppressWarnings("unchecked")
public final class HistoryDaoImpl implements HistoryDao {
    public final RoomDatabase db;

    public final EntityInsertionAdapter<BrowserHistory> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<BrowserHistory> deletionAdapter;

    public final EntityDeletionOrUpdateAdapter<BrowserHistory> updateAdapter;

    public final SharedSQLiteStatement deleteAllStatement;

    public final SharedSQLiteStatement updateUrlStatement;

    public HistoryDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<BrowserHistory>(__db) {
            @Override
            public String createQuery() {
                // With OR ABORT, an id that already exists makes the insert fail instead of
                // replacing the row. nullif(?, 0) stores an id of 0 as NULL so the table assigns
                // one.
                return "INSERT OR ABORT INTO `histories` (`id`,`url`,`title`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BrowserHistory value) {
                // Placeholder order follows the column list: 1 id, 2 url, 3 title, 4 created_at, 5
                // updated_at. Here url comes before title.
                stmt.bindLong(1, value.historyId);
                if (value.url == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.url);
                }
                if (value.title == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.title);
                }
                // createdAt fills created_at and updatedAt fills updated_at.
                stmt.bindLong(4, value.createdAt);
                stmt.bindLong(5, value.updatedAt);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<BrowserHistory>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `histories` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BrowserHistory value) {
                stmt.bindLong(1, value.historyId);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<BrowserHistory>(__db) {
            @Override
            public String createQuery() {
                // Placeholder 6 repeats historyId for the WHERE clause, so the row keeps its id
                // and every other column takes the object's values.
                return "UPDATE OR REPLACE `histories` SET `id` = ?,`url` = ?,`title` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BrowserHistory value) {
                stmt.bindLong(1, value.historyId);
                if (value.url == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.url);
                }
                if (value.title == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.title);
                }
                stmt.bindLong(4, value.createdAt);
                stmt.bindLong(5, value.updatedAt);
                stmt.bindLong(6, value.historyId);
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM histories";
                return _query;
            }
        };
        this.updateUrlStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The target is the row with the largest id; for ids 3, 7 and 9, row 9 is updated.
                // In an empty table MAX is NULL, nothing matches and no row changes. created_at is
                // never touched.
                return "UPDATE histories SET url = ?, title = ?, updated_at = ? WHERE id = (SELECT MAX(id) FROM histories)";
            }
        };
    }

    @Override
    public void insertHistory(final BrowserHistory history) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // If the id conflicts, insert throws before setTransactionSuccessful, and
            // endTransaction rolls the transaction back.
            insertionAdapter.insert(history);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void updateUrl(final BrowserHistory history) {
        db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, or a new one if that statement is in
        // use. release in the finally block returns it whether or not the update throws.
        final SupportSQLiteStatement stmt = updateUrlStatement.acquire();
        // Values are bound before the transaction opens, and bindNull keeps a null url or title
        // away from bindString.
        if (history.url == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, history.url);
        }
        if (history.title == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, history.title);
        }
        // Of the passed object only url, title and updatedAt are used; its historyId and createdAt
        // play no part.
        stmt.bindLong(3, history.updatedAt);
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            updateUrlStatement.release(stmt);
        }
    }
}
