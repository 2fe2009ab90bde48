package com.quarivio.castany.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.history.db.BookmarkDao;
import app.history.db.HistoryDao;
import app.history.db.RenroVioDao;

/**
 * The app's Room database: bookmarks, browser history (histories) and cast history
 * (cast_histories). The application opens it once with init; everyone else reaches it through
 * getInstance (Java callers through Companion, as Kotlin code sees a companion object).
 */
public abstract class AppDatabase extends RoomDatabase {
    public static final Companion Companion = new Companion();
    private static volatile AppDatabase instance;

    public abstract BookmarkDao bookmarkDao();

    public abstract HistoryDao historyDao();

    public abstract RenroVioDao renroVioDao();

    /**
     * Opens the database file. Main-thread queries are allowed, since the exit check in
     * BaseActivity counts cast_histories rows on the main thread.
     */
    public static void init(Context context) {
        instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "castany.db")
                .allowMainThreadQueries()
                .build();
    }

    public static AppDatabase getInstance() {
        return instance;
    }

    public static final class Companion {
        public AppDatabase getInstance() {
            return instance;
        }
    }
}
