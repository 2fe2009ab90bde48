/*
 * Maps each page of histories rows, loaded by Room's LimitOffsetDataSource, into BrowserHistory
 * objects for the list that HistoryDataSourceFactory creates. The superclass pages the query by
 * limit and offset and calls convertRows with each page's cursor. It invalidates this source when
 * a watched table changes.
 */
package app.history.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import java.util.ArrayList;
import java.util.List;

import app.history2.BrowserHistory;
import androidx.room.util.CursorUtil;

public class HistoryDataSource extends LimitOffsetDataSource<BrowserHistory> {
    @Override
    public List<BrowserHistory> convertRows(Cursor cursor) {
        // Column positions are found by name once per page, and a missing column throws before the
        // loop starts.
        final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
        final List<BrowserHistory> _result = new ArrayList<>(cursor.getCount());
        while(cursor.moveToNext()) {
            final BrowserHistory _item;
            final String _tmpUrl;
            _tmpUrl = cursor.getString(_cursorIndexOfUrl);
            final String _tmpTitle;
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
            // Url and title go through the constructor in that order. The id and both timestamps
            // are set afterwards, and a NULL among them reads back as 0.
            _item = new BrowserHistory(_tmpUrl,_tmpTitle);
            _item.historyId = cursor.getLong(_cursorIndexOfHistoryId);
            _item.createdAt = cursor.getLong(_cursorIndexOfCreatedAt);
            _item.updatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.add(_item);
        }
        return _result;
    }

    /**
     * inTransaction and tables go straight to the superclass, which uses tables to decide which
     * writes invalidate the source.
     */
    public HistoryDataSource(HistoryDataSourceFactory dataSource, RoomDatabase db, RoomSQLiteQuery sqliteQuery, boolean inTransaction, String... tables) {
        super(db, sqliteQuery, inTransaction, tables);
    }
}
