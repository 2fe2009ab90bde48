/*
 * Supplies the concrete Room plumbing for AppDatabase. createOpenHelper builds a RoomOpenHelper
 * whose delegate creates, drops and opens the schema at version 1. createInvalidationTracker
 * watches the tables listed in TABLES, and clearAllTables empties them. Each Dao getter lazily
 * creates one Dao implementation per database instance. TABLES is shared by dropping, clearing and
 * invalidation, so a new table must be added there as well as to createAllTables.
 */
package com.quarivio.castany.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

import app.history.db.BookmarkDao;
import app.history.db.BookmarkDaoImpl;
import app.history.db.HistoryDao;
import app.history.db.HistoryDaoImpl;
import app.history.db.RenroVioDao;
import app.history.db.RenroVioDaoImpl;

/**
 * Written by hand in place of what Room's annotation processor generates: the schema of the three
 * tables, with the columns the Dao statements and data sources use, and the Dao instances.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Written into room_master_table on creation and passed to RoomOpenHelper as both the identity
     * hash and the legacy hash. Opening a file whose stored hash differs therefore fails the
     * identity check.
     */
    private static final String IDENTITY_HASH = "3c1f5e0a9b7d4e2f8a6c5b4d3e2f1a0b";
    /**
     * Names must match the CREATE TABLE statements exactly, because dropping, clearing and
     * invalidation tracking all use them.
     */
    private static final String[] TABLES = {"bookmarks", "histories", "cast_histories"};
    /**
     * volatile makes the double-checked creation in the getters publish a fully built Dao to other
     * threads.
     */
    private volatile BookmarkDao bookmarkDao;
    private volatile HistoryDao historyDao;
    private volatile RenroVioDao renroVioDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration,
                new RoomOpenHelper.Delegate(1) {
                    @Override
                    public void createAllTables(SupportSQLiteDatabase db) {
                        db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `url` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
                        db.execSQL("CREATE TABLE IF NOT EXISTS `histories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `title` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
                        db.execSQL("CREATE TABLE IF NOT EXISTS `cast_histories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `name` TEXT, `mine` TEXT, `thumbnail` TEXT, `description` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // INSERT OR REPLACE keeps a single row for that id even if creation runs
                        // again.
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
                    }

                    @Override
                    public void dropAllTables(SupportSQLiteDatabase db) {
                        // Only the three app tables are dropped; room_master_table stays.
                        for (String table : TABLES) db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                    }

                    @Override
                    protected void onCreate(SupportSQLiteDatabase db) {
                        if (mCallbacks != null) {
                            for (int i = 0; i < mCallbacks.size(); i++) mCallbacks.get(i).onCreate(db);
                        }
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        // Stores the open database and starts change tracking before any user
                        // callback runs, so callbacks see a ready database.
                        mDatabase = db;
                        internalInitInvalidationTracker(db);
                        if (mCallbacks != null) {
                            for (int i = 0; i < mCallbacks.size(); i++) mCallbacks.get(i).onOpen(db);
                        }
                    }

                    @Override
                    public void onPreMigrate(SupportSQLiteDatabase db) {
                        // Drops Room's FTS content-sync triggers before a migration runs.
                        DBUtil.dropFtsSyncTriggers(db);
                    }

                    @Override
                    public void onPostMigrate(SupportSQLiteDatabase db) {}

                    // Only version 1 exists and the identity hash is checked by RoomOpenHelper, so
                    // the table layouts are not compared here.
                    @Override
                    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views are tracked; observers are notified per table in TABLES.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, as
        // AppDatabase.init does.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes commit together; if one fails, the transaction ends without being
            // marked successful and is rolled back.
            super.beginTransaction();
            for (String table : TABLES) db.execSQL("DELETE FROM `" + table + "`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even after a failed delete. A full WAL checkpoint comes first, then VACUUM
            // shrinks the file. VACUUM is skipped while an outer transaction is still open,
            // because it cannot run inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) db.execSQL("VACUUM");
        }
    }

    @Override
    public BookmarkDao bookmarkDao() {
        // Double-checked creation: the unsynchronized read is the fast path once the Dao exists,
        // and the second check inside the lock stops two threads from each building one.
        if (bookmarkDao == null) {
            synchronized (this) {
                if (bookmarkDao == null) bookmarkDao = new BookmarkDaoImpl(this);
            }
        }
        return bookmarkDao;
    }

    @Override
    public HistoryDao historyDao() {
        // Same double-checked creation as bookmarkDao.
        if (historyDao == null) {
            synchronized (this) {
                if (historyDao == null) historyDao = new HistoryDaoImpl(this);
            }
        }
        return historyDao;
    }

    @Override
    public RenroVioDao renroVioDao() {
        // Same double-checked creation as bookmarkDao.
        if (renroVioDao == null) {
            synchronized (this) {
                if (renroVioDao == null) renroVioDao = new RenroVioDaoImpl(this);
            }
        }
        return renroVioDao;
    }
}
