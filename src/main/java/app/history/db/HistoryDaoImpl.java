package app.history.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.history2.BrowserHistory;

/**
 * Prepared statements for the histories table. The column order here is url before title, the
 * reverse of bookmarks.
 */
@SuppressWarnings("unchecked")
public final class HistoryDaoImpl implements HistoryDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<BrowserHistory> __insertionAdapterOfBrowserHistory;

    public final EntityDeletionOrUpdateAdapter<BrowserHistory> __deletionAdapterOfBrowserHistory;

    public final EntityDeletionOrUpdateAdapter<BrowserHistory> __updateAdapterOfBrowserHistory;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public HistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBrowserHistory = new EntityInsertionAdapter<BrowserHistory>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 is bound as NULL so SQLite picks a new id. Unlike bookmarks, a key
                // clash aborts the insert with an error instead of replacing the row.
                return "INSERT OR ABORT INTO `histories` (`id`,`url`,`title`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?)";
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
                // rowId fills created_at and savedAt fills updated_at.
                stmt.bindLong(4, value.rowId);
                stmt.bindLong(5, value.savedAt);
            }
        };
        this.__deletionAdapterOfBrowserHistory = new EntityDeletionOrUpdateAdapter<BrowserHistory>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `histories` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BrowserHistory value) {
                stmt.bindLong(1, value.historyId);
            }
        };
        this.__updateAdapterOfBrowserHistory = new EntityDeletionOrUpdateAdapter<BrowserHistory>(__db) {
            @Override
            public String createQuery() {
                // Placeholder 6 repeats the id to select the row. OR REPLACE drops any other row
                // the new values would clash with.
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
                stmt.bindLong(4, value.rowId);
                stmt.bindLong(5, value.savedAt);
                stmt.bindLong(6, value.historyId);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every history row in one statement.
                final String _query = "DELETE FROM histories";
                return _query;
            }
        };
    }
}
