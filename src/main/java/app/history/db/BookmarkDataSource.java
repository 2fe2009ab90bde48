/*
 * Turns each page of bookmarks rows loaded by Room's LimitOffsetDataSource into Bookmark objects,
 * for the paged list that BookmarkDataSourceFactory builds. For each page the superclass runs the
 * query with a limit and an offset, then passes that page's cursor to convertRows. It watches the
 * tables passed to the constructor and invalidates this source when any of them changes.
 */
package app.history.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import java.util.ArrayList;
import java.util.List;

import app.history2.Bookmark;
import androidx.room.util.CursorUtil;

public class BookmarkDataSource extends LimitOffsetDataSource<Bookmark> {
    @Override
    public List<Bookmark> convertRows(Cursor cursor) {
        final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
        // The list is sized to the page's row count. moveToNext starts before the first row, so
        // each row is read once. Fields are mapped the same way as in BookmarkDaoImpl.findByUrl.
        final List<Bookmark> _result = new ArrayList<Bookmark>(cursor.getCount());
        while(cursor.moveToNext()) {
            final Bookmark _item;
            final String _tmpTitle;
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
            final String _tmpUrl;
            _tmpUrl = cursor.getString(_cursorIndexOfUrl);
            _item = new Bookmark(_tmpTitle,_tmpUrl);
            _item.bookmarkId = cursor.getLong(_cursorIndexOfBookmarkId);
            _item.createdAt = cursor.getLong(_cursorIndexOfCreatedAt);
            _item.updatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.add(_item);
        }
        return _result;
    }

    /**
     * inTransaction is false, so page loads run outside a transaction. tables names the tables
     * whose changes invalidate the source.
     */
    public BookmarkDataSource(BookmarkDataSourceFactory dataSource, RoomDatabase db, RoomSQLiteQuery sqliteQuery, boolean inTransaction, String... tables) {
        super(db, sqliteQuery, inTransaction, tables);
    }
}
