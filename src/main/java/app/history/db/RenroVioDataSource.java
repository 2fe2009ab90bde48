/*
 * Serves pages of cast_histories rows to a paged list. Room's LimitOffsetDataSource issues each
 * limit-and-offset query and passes its cursor to convertRows. RenroVioDataSourceFactory builds a
 * new instance on request, and the superclass invalidates the source when a table named in the
 * constructor changes.
 */
package app.history.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import java.util.ArrayList;
import java.util.List;

import app.history2.RenroVio;
import androidx.room.util.CursorUtil;

/**
 * Builds RenroVio objects from each paged cursor of cast_histories rows.
 */
public class RenroVioDataSource extends LimitOffsetDataSource<RenroVio> {
    @Override
    public List<RenroVio> convertRows(Cursor cursor) {
        // Columns are found by name once per page, so their order in the query does not matter. A
        // missing column throws before any row is built.
        final int _cursorIndexOfCastId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        // The mime value is read from the column named mine, the same column RenroVioDaoImpl
        // writes.
        final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(cursor, "mine");
        final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
        // The list is sized to the page's row count. moveToNext begins before the first row, so
        // each row in the page is read once.
        final List<RenroVio> _result = new ArrayList<RenroVio>(cursor.getCount());
        while(cursor.moveToNext()) {
            final RenroVio _item;
            final String _tmpUrl;
            _tmpUrl = cursor.getString(_cursorIndexOfUrl);
            final String _tmpName;
            _tmpName = cursor.getString(_cursorIndexOfName);
            final String _tmpMime;
            _tmpMime = cursor.getString(_cursorIndexOfMime);
            final String _tmpThumbnail;
            _tmpThumbnail = cursor.getString(_cursorIndexOfThumbnail);
            final String _tmpDescription;
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
            // The five strings go to the constructor in column order, and any of them may be null.
            // castId and the timestamps are set afterwards, and a NULL among them reads back as 0.
            _item = new RenroVio(_tmpUrl,_tmpName,_tmpMime,_tmpThumbnail,_tmpDescription);
            _item.castId = cursor.getLong(_cursorIndexOfCastId);
            _item.createdAt = cursor.getLong(_cursorIndexOfCreatedAt);
            _item.updatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.add(_item);
        }
        return _result;
    }

    public RenroVioDataSource(RenroVioDataSourceFactory dataSource, RoomDatabase db, RoomSQLiteQuery sqliteQuery, boolean inTransaction, String... tables) {
        super(db, sqliteQuery, inTransaction, tables);
    }
}
