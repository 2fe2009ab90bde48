package app.cast.url;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class UriPathUtils {

  // Reads the "_data" column of the first row for the given content URI, or null
  public static final String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
    String[] projection = {"_data"};
    Cursor cursor = null;
    try {
      if (uri != null) {
        cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
      }
      if (cursor == null || !cursor.moveToFirst()) {
        return null;
      }
      return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }
}
