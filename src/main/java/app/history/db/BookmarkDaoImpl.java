/*
 * Carries out the bookmark reads and writes on a Room database, using statement adapters for the
 * bookmarks table that the constructor builds once. delete passes a Bookmark to the deletion
 * adapter, which binds only its id and runs inside a transaction. findByUrl fills a pooled query,
 * reads at most one row into a Bookmark and returns it, or returns null. BookmarkDataSourceFactory
 * also reads the db field to open its paged queries.
 */
package app.history.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.history2.Bookmark;
import androidx.room.util.CursorUtil;

@SuppressWarnings("unchecked")
public final class BookmarkDaoImpl implements BookmarkDao {
    public final RoomDatabase db;

    public final EntityInsertionAdapter<Bookmark> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<Bookmark> deletionAdapter;

    public final EntityDeletionOrUpdateAdapter<Bookmark> updateAdapter;

    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Each adapter holds its SQL text and a binder that fills the placeholders in the order the
     * columns are listed.
     */
    public BookmarkDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<Bookmark>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL, so an unsaved Bookmark lets the table
                // pick its id. With OR REPLACE, an id that matches an existing row replaces that
                // row.
                return "INSERT OR REPLACE INTO `bookmarks` (`id`,`title`,`url`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Bookmark value) {
                // Placeholders start at 1 and follow the column list: 1 id, 2 title, 3 url, 4
                // created_at, 5 updated_at.
                stmt.bindLong(1, value.bookmarkId);
                // A null string goes through bindNull, because the statement's bindString rejects
                // null.
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
                if (value.url == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.url);
                }
                // The createdAt field is stored in created_at and updatedAt in updated_at. The read
                // paths map them back the same way.
                stmt.bindLong(4, value.createdAt);
                stmt.bindLong(5, value.updatedAt);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Bookmark>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `bookmarks` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Bookmark value) {
                // Only the id is bound, so the row with that id is deleted whatever the other
                // fields hold. An id with no row deletes nothing.
                stmt.bindLong(1, value.bookmarkId);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Bookmark>(__db) {
            @Override
            public String createQuery() {
                // The sixth placeholder repeats the id for the WHERE clause, so the row keeps its
                // id while every other column is overwritten. OR REPLACE removes any other row
                // that the new values clash with on a unique constraint.
                return "UPDATE OR REPLACE `bookmarks` SET `id` = ?,`title` = ?,`url` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Bookmark value) {
                stmt.bindLong(1, value.bookmarkId);
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
                if (value.url == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.url);
                }
                stmt.bindLong(4, value.createdAt);
                stmt.bindLong(5, value.updatedAt);
                stmt.bindLong(6, value.bookmarkId);
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM bookmarks";
                return _query;
            }
        };
    }

    public void delete(final Bookmark bookmark) {
        // Room's check runs before the transaction opens. The delete is committed only if handle
        // returns, so a thrown error leaves the table unchanged.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            deletionAdapter.handle(bookmark);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public Bookmark findByUrl(final String url) {
        // url is a LIKE pattern: % and _ in it match any text, and SQLite's default LIKE ignores
        // case for ASCII letters. LIMIT 1 keeps only the first match.
        final String _sql = "SELECT * FROM BOOKMARKS WHERE url LIKE ? LIMIT 1";
        // acquire takes a pooled query sized for one argument, and release in the finally block
        // hands it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, url);
        db.assertNotSuspendingTransaction();
        // false leaves the cursor unwrapped, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Columns are found by name, so the column order of SELECT * does not matter. A
            // missing column throws before any row is read.
            final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final Bookmark _result;
            // No match gives null rather than an empty Bookmark. Title and url go through the
            // constructor, and the id and timestamps are set afterwards; a NULL in any of these
            // reads back as 0.
            if(_cursor.moveToFirst()) {
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _result = new Bookmark(_tmpTitle,_tmpUrl);
                _result.bookmarkId = _cursor.getLong(_cursorIndexOfBookmarkId);
                _result.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                _result.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both cleanup steps run even when a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }
}
