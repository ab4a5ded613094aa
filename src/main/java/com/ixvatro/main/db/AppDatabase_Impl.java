/*
 * Implements the app's Room database with a single table, TopChannelDataNew. createOpenHelper
 * builds a RoomOpenHelper whose delegate creates the table and the room_master_table row holding
 * the schema hash. On open, the delegate records the database and starts the invalidation tracker
 * before any registered callbacks run. The one DAO is built lazily and shared by all callers.
 * clearAllTables empties the table inside a transaction, then checkpoints the WAL and vacuums.
 */
package com.ixvatro.main.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixvatro.main.db.dao.TopChannelDao;
import com.ixvatro.main.db.dao.TopChannelDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile so that a DAO stored inside the synchronized block is seen fully built by threads
  // that read it without the lock in getChannelDao.
  private volatile TopChannelDao _topChannelDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. The first hash passed after the delegate must equal
    // the one createAllTables writes into room_master_table, because RoomOpenHelper compares the
    // two to detect a schema change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the autoincrement key, and sort and type are NOT NULL integers; every other column
        // may hold null. IF NOT EXISTS makes a repeated run harmless.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TopChannelDataNew` (`channelCategory` TEXT, `channelCode` TEXT, `channelDescribe` TEXT, `channelId` TEXT, `channelKeyword` TEXT, `channelLevel` INTEGER, `channelName` TEXT, `channelPageTemplateId` TEXT, `channelTypeId` TEXT, `createdTime` INTEGER, `creatorId` TEXT, `displayName` TEXT, `docCount` INTEGER, `childrenData` INTEGER, `navigation` TEXT, `referSubchannel` TEXT, `sameShowCC` TEXT, `manuscriptTypeId` TEXT, `modifiedTime` INTEGER, `modifier` TEXT, `publishedTime` INTEGER, `publisher` TEXT, `redirectUrl` TEXT, `seqNum` INTEGER, `staticUrl` TEXT, `status` TEXT, `url` TEXT, `websiteCodeName` TEXT, `websiteId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sort` INTEGER NOT NULL, `type` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A fixed id of 42 with INSERT OR REPLACE keeps exactly one hash row, overwriting any
        // earlier one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a1f3c6d1f0b54e2b9a7c4e8d2f6b0c31')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `TopChannelDataNew`");
        // mCallbacks is null when no callbacks were registered, so each forwarding loop checks for
        // null first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is recorded and the tracker initialised before user callbacks run, so a
        // callback that queries through this database finds it ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a1f3c6d1f0b54e2b9a7c4e8d2f6b0c31", "7c2e9b41d8a3f5e06b1c4d7a9e2f8b35");
    // A null configuration name gives an in-memory database; otherwise the name is the file name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only TopChannelDataNew is observed, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TopChannelDataNew");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TopChannelDataNew`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so a failing DELETE still closes the transaction, which
      // then rolls back because setTransactionSuccessful was never reached.
      super.endTransaction();
      // The checkpoint folds the write-ahead log back into the main file. The cursor is closed at
      // once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters.
    _typeConvertersMap.put(TopChannelDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public TopChannelDao getChannelDao() {
    // The fast path reads without locking. The second null check inside the lock makes two racing
    // callers still get the same single instance.
    if (_topChannelDao != null) {
      return _topChannelDao;
    } else {
      synchronized(this) {
        if(_topChannelDao == null) {
          _topChannelDao = new TopChannelDao_Impl(this);
        }
        return _topChannelDao;
      }
    }
  }
}
