/*
 * Persists TopChannelDataNew objects in a SQLite table through Room and reads them back. Writes go
 * through three helpers built once in the constructor: an insert-or-replace adapter, a
 * delete-by-id adapter and a shared delete-everything statement. Each write runs inside its own
 * transaction on the shared RoomDatabase. Reads build a query, run it on the same database, copy
 * every column of each cursor row onto a fresh TopChannelDataNew through its setters, and close
 * the cursor and release the query in a finally block. The type column splits rows into those
 * equal to -1 and all others, and both of those lists are sorted by sort.
 */
package com.ixvatro.main.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvatro.news.bean.TopChannelDataNew;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements TopChannelDao against one RoomDatabase. Holds no row data of its own, so every call
 * reads or writes the table directly. The four final fields are set once in the constructor and
 * then only used.
 */
public final class TopChannelDao_Impl implements TopChannelDao {
  /**
   * Database that all transactions and queries go through; the insert, delete and deleteAll
   * helpers are bound to this same instance, so they share its connection and transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Turns a TopChannelDataNew into one INSERT OR REPLACE row; used by both insert and insertAll,
   * which differ only in passing one object or a list.
   */
  private final EntityInsertionAdapter<TopChannelDataNew> __insertionAdapterOfTopChannelDataNew;

  /**
   * Deletes a row matching an entity's id; delete is its only user, and no other field of the
   * entity affects which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<TopChannelDataNew> __deletionAdapterOfTopChannelDataNew;

  /**
   * Reusable wrapper around a statement with no parameters that empties the table; deleteAll must
   * acquire it before use and release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only wires the three helpers to the given database and supplies their SQL text; no SQL runs
   * here, so building the DAO does not touch the table.
   */
  public TopChannelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the SQL through createQuery and fills its 32 placeholders
    // through bind; the two must stay in step column for column.
    this.__insertionAdapterOfTopChannelDataNew = new EntityInsertionAdapter<TopChannelDataNew>(__db) {
      @Override
      public String createQuery() {
        // The column list and the placeholder order define which bind index feeds which column:
        // index 1 is channelCategory and index 32 is type. OR REPLACE makes a row that clashes on
        // a unique or primary key replace the stored row instead of failing. nullif(?, 0) in the
        // id slot sends NULL whenever the bound id is 0, so an id of 0 is never written as the
        // literal 0.
        return "INSERT OR REPLACE INTO `TopChannelDataNew` (`channelCategory`,`channelCode`,`channelDescribe`,`channelId`,`channelKeyword`,`channelLevel`,`channelName`,`channelPageTemplateId`,`channelTypeId`,`createdTime`,`creatorId`,`displayName`,`docCount`,`childrenData`,`navigation`,`referSubchannel`,`sameShowCC`,`manuscriptTypeId`,`modifiedTime`,`modifier`,`publishedTime`,`publisher`,`redirectUrl`,`seqNum`,`staticUrl`,`status`,`url`,`websiteCodeName`,`websiteId`,`id`,`sort`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TopChannelDataNew value) {
        // Null test first, because the bind call for a string has no null branch of its own. The
        // same test-then-bind shape repeats for every nullable field below.
        if (value.getChannelCategory() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChannelCategory());
        }
        if (value.getChannelCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannelCode());
        }
        if (value.getChannelDescribe() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannelDescribe());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChannelId());
        }
        if (value.getChannelKeyword() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChannelKeyword());
        }
        if (value.getChannelLevel() == null) {
          stmt.bindNull(6);
        } else {
          // channelLevel is read back with getInt in the query methods, so the value bound here as
          // a long comes back as an Integer.
          stmt.bindLong(6, value.getChannelLevel());
        }
        if (value.getChannelName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChannelName());
        }
        if (value.getChannelPageTemplateId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChannelPageTemplateId());
        }
        if (value.getChannelTypeId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChannelTypeId());
        }
        if (value.getCreatedTime() == null) {
          stmt.bindNull(10);
        } else {
          // Time fields are bound as 64-bit integers and read back with getLong, so the full range
          // of a Long value round-trips unchanged.
          stmt.bindLong(10, value.getCreatedTime());
        }
        if (value.getCreatorId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreatorId());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDisplayName());
        }
        if (value.getDocCount() == null) {
          stmt.bindNull(13);
        } else {
          // docCount is stored as a long but read back with getInt, so only values within the int
          // range come back unchanged.
          stmt.bindLong(13, value.getDocCount());
        }
        // childrenData is a nullable Boolean; SQLite has no boolean type, so it becomes a nullable
        // Integer first and is bound as a number.
        final Integer _tmp;
        if (value.getChildrenData() == null) {
          _tmp = null;
        } else {
          // true maps to 1 and false to 0. The read side maps any nonzero value back to true, so a
          // stored 1 returns true and a stored 0 returns false.
          _tmp = value.getChildrenData() ? 1 : 0;
        }
        // A null Boolean stays null all the way through, so three states survive storage: true,
        // false and unknown.
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp);
        }
        if (value.getNavigation() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNavigation());
        }
        if (value.getReferSubchannel() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getReferSubchannel());
        }
        if (value.getSameShowCC() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSameShowCC());
        }
        if (value.getManuscriptTypeId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getManuscriptTypeId());
        }
        if (value.getModifiedTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getModifiedTime());
        }
        if (value.getModifier() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getModifier());
        }
        if (value.getPublishedTime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getPublishedTime());
        }
        if (value.getPublisher() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPublisher());
        }
        if (value.getRedirectUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getRedirectUrl());
        }
        if (value.getSeqNum() == null) {
          stmt.bindNull(24);
        } else {
          // seqNum is bound as a long but read back with getInt, the same narrowing as docCount.
          stmt.bindLong(24, value.getSeqNum());
        }
        if (value.getStaticUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getStaticUrl());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getStatus());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getUrl());
        }
        if (value.getWebsiteCodeName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getWebsiteCodeName());
        }
        if (value.getWebsiteId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getWebsiteId());
        }
        // id, sort and type are bound with no null branch, unlike every field above. id fills the
        // nullif slot: an id of 5 is written as 5, while an id of 0 becomes NULL before it reaches
        // the table.
        stmt.bindLong(30, value.getId());
        // sort is what getAllVisible and getAllInVisible order their results by, ascending.
        stmt.bindLong(31, value.getSort());
        // type decides which list query returns the row: -1 goes to getAllInVisible, any other
        // number to getAllVisible.
        stmt.bindLong(32, value.getType());
      }
    };
    // Only the id identifies the row to remove; the adapter never reads the other 31 fields.
    this.__deletionAdapterOfTopChannelDataNew = new EntityDeletionOrUpdateAdapter<TopChannelDataNew>(__db) {
      @Override
      public String createQuery() {
        // If no stored row has this id, the DELETE matches nothing and the table is left as it
        // was.
        return "DELETE FROM `TopChannelDataNew` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TopChannelDataNew value) {
        // Binds the entity's id as the single parameter. An entity whose id was sent as NULL on
        // insert, because it was 0, is looked up here with 0 and so is not matched by this
        // comparison.
        stmt.bindLong(1, value.getId());
      }
    };
    // The shared statement is handed out by acquire and handed back by release, so repeated
    // deleteAll calls can reuse one compiled statement instead of preparing a new one each time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row in the table is removed; the trailing spaces in the text
        // have no effect on SQLite.
        final String _query = "DELETE FROM TopChannelDataNew  ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TopChannelDataNew channel) {
    // Room's guard against running this blocking call inside a suspending transaction; it runs
    // before the transaction opens, so a misuse fails before any data is touched.
    __db.assertNotSuspendingTransaction();
    // Opening the transaction before the write lets a failure in bind or execute roll back
    // cleanly.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTopChannelDataNew.insert(channel);
      // Marks success only after the insert returned; if the insert throws, this line is skipped
      // and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally on both paths, so the transaction is never left open after
      // an exception.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<TopChannelDataNew> channel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes once per element in list order. Two elements that clash on
      // a key leave the later one in the table, because OR REPLACE overwrites the earlier row.
      __insertionAdapterOfTopChannelDataNew.insert(channel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TopChannelDataNew channel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and executes the DELETE; the count of removed rows it reports is not
      // passed on, so a caller cannot tell whether anything matched.
      __deletionAdapterOfTopChannelDataNew.handle(channel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the try block, so if acquiring fails nothing needs to be released; once it
    // succeeds, the finally block guarantees the release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which is dropped here; an already
      // empty table simply deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the statement is not handed back to the pool while
      // the transaction that used it is still open.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<TopChannelDataNew> getAll() {
    // There is no ORDER BY, so row order is whatever SQLite returns; callers that need sort order
    // should use getAllVisible or getAllInVisible.
    final String _sql = "SELECT * FROM TopChannelDataNew";
    // Borrows a query object from Room's pool with zero bind arguments; the finally block returns
    // it with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on __db and hands back a cursor that the finally block must close.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, instead of once per row.
      // getColumnIndexOrThrow throws if a column is missing from the result, so a table without
      // one of these 32 columns fails here rather than silently reading the wrong data.
      final int _cursorIndexOfChannelCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "channelCategory");
      final int _cursorIndexOfChannelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "channelCode");
      final int _cursorIndexOfChannelDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "channelDescribe");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfChannelKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "channelKeyword");
      final int _cursorIndexOfChannelLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "channelLevel");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
      final int _cursorIndexOfChannelPageTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelPageTemplateId");
      final int _cursorIndexOfChannelTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelTypeId");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfDocCount = CursorUtil.getColumnIndexOrThrow(_cursor, "docCount");
      final int _cursorIndexOfChildrenData = CursorUtil.getColumnIndexOrThrow(_cursor, "childrenData");
      final int _cursorIndexOfNavigation = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation");
      final int _cursorIndexOfReferSubchannel = CursorUtil.getColumnIndexOrThrow(_cursor, "referSubchannel");
      final int _cursorIndexOfSameShowCC = CursorUtil.getColumnIndexOrThrow(_cursor, "sameShowCC");
      final int _cursorIndexOfManuscriptTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "manuscriptTypeId");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "modifier");
      final int _cursorIndexOfPublishedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedTime");
      final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
      final int _cursorIndexOfRedirectUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectUrl");
      final int _cursorIndexOfSeqNum = CursorUtil.getColumnIndexOrThrow(_cursor, "seqNum");
      final int _cursorIndexOfStaticUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "staticUrl");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfWebsiteCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteCodeName");
      final int _cursorIndexOfWebsiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // The list is sized from the cursor's row count up front, so adding rows does not force it
      // to grow.
      final List<TopChannelDataNew> _result = new ArrayList<TopChannelDataNew>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and ends after
      // the last; with zero rows the body never runs.
      while(_cursor.moveToNext()) {
        final TopChannelDataNew _item;
        // A new object per row, so no two list entries share state.
        _item = new TopChannelDataNew();
        final String _tmpChannelCategory;
        // Every nullable column is checked with isNull before it is read, because getString or
        // getInt on a NULL cell would not give a null object back. A NULL cell therefore becomes a
        // null field.
        if (_cursor.isNull(_cursorIndexOfChannelCategory)) {
          _tmpChannelCategory = null;
        } else {
          _tmpChannelCategory = _cursor.getString(_cursorIndexOfChannelCategory);
        }
        _item.setChannelCategory(_tmpChannelCategory);
        final String _tmpChannelCode;
        if (_cursor.isNull(_cursorIndexOfChannelCode)) {
          _tmpChannelCode = null;
        } else {
          _tmpChannelCode = _cursor.getString(_cursorIndexOfChannelCode);
        }
        _item.setChannelCode(_tmpChannelCode);
        final String _tmpChannelDescribe;
        if (_cursor.isNull(_cursorIndexOfChannelDescribe)) {
          _tmpChannelDescribe = null;
        } else {
          _tmpChannelDescribe = _cursor.getString(_cursorIndexOfChannelDescribe);
        }
        _item.setChannelDescribe(_tmpChannelDescribe);
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _item.setChannelId(_tmpChannelId);
        final String _tmpChannelKeyword;
        if (_cursor.isNull(_cursorIndexOfChannelKeyword)) {
          _tmpChannelKeyword = null;
        } else {
          _tmpChannelKeyword = _cursor.getString(_cursorIndexOfChannelKeyword);
        }
        _item.setChannelKeyword(_tmpChannelKeyword);
        // Numeric columns read into boxed Integer or Long temporaries so NULL can stay null; for
        // example a NULL channelLevel gives null, while 3 gives Integer 3.
        final Integer _tmpChannelLevel;
        if (_cursor.isNull(_cursorIndexOfChannelLevel)) {
          _tmpChannelLevel = null;
        } else {
          _tmpChannelLevel = _cursor.getInt(_cursorIndexOfChannelLevel);
        }
        _item.setChannelLevel(_tmpChannelLevel);
        final String _tmpChannelName;
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _tmpChannelName = null;
        } else {
          _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        _item.setChannelName(_tmpChannelName);
        final String _tmpChannelPageTemplateId;
        if (_cursor.isNull(_cursorIndexOfChannelPageTemplateId)) {
          _tmpChannelPageTemplateId = null;
        } else {
          _tmpChannelPageTemplateId = _cursor.getString(_cursorIndexOfChannelPageTemplateId);
        }
        _item.setChannelPageTemplateId(_tmpChannelPageTemplateId);
        final String _tmpChannelTypeId;
        if (_cursor.isNull(_cursorIndexOfChannelTypeId)) {
          _tmpChannelTypeId = null;
        } else {
          _tmpChannelTypeId = _cursor.getString(_cursorIndexOfChannelTypeId);
        }
        _item.setChannelTypeId(_tmpChannelTypeId);
        final Long _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpCreatorId;
        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
          _tmpCreatorId = null;
        } else {
          _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
        }
        _item.setCreatorId(_tmpCreatorId);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final Integer _tmpDocCount;
        if (_cursor.isNull(_cursorIndexOfDocCount)) {
          _tmpDocCount = null;
        } else {
          _tmpDocCount = _cursor.getInt(_cursorIndexOfDocCount);
        }
        _item.setDocCount(_tmpDocCount);
        // childrenData is rebuilt in two steps: the cell is read as a nullable Integer, then
        // turned into a nullable Boolean.
        final Boolean _tmpChildrenData;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfChildrenData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfChildrenData);
        }
        if (_tmp == null) {
          _tmpChildrenData = null;
        } else {
          // Any nonzero value counts as true, so 1 and 2 both read as true, 0 reads as false and
          // NULL stays null.
          _tmpChildrenData = _tmp != 0;
        }
        _item.setChildrenData(_tmpChildrenData);
        final String _tmpNavigation;
        if (_cursor.isNull(_cursorIndexOfNavigation)) {
          _tmpNavigation = null;
        } else {
          _tmpNavigation = _cursor.getString(_cursorIndexOfNavigation);
        }
        _item.setNavigation(_tmpNavigation);
        final String _tmpReferSubchannel;
        if (_cursor.isNull(_cursorIndexOfReferSubchannel)) {
          _tmpReferSubchannel = null;
        } else {
          _tmpReferSubchannel = _cursor.getString(_cursorIndexOfReferSubchannel);
        }
        _item.setReferSubchannel(_tmpReferSubchannel);
        final String _tmpSameShowCC;
        if (_cursor.isNull(_cursorIndexOfSameShowCC)) {
          _tmpSameShowCC = null;
        } else {
          _tmpSameShowCC = _cursor.getString(_cursorIndexOfSameShowCC);
        }
        _item.setSameShowCC(_tmpSameShowCC);
        final String _tmpManuscriptTypeId;
        if (_cursor.isNull(_cursorIndexOfManuscriptTypeId)) {
          _tmpManuscriptTypeId = null;
        } else {
          _tmpManuscriptTypeId = _cursor.getString(_cursorIndexOfManuscriptTypeId);
        }
        _item.setManuscriptTypeId(_tmpManuscriptTypeId);
        final Long _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpModifier;
        if (_cursor.isNull(_cursorIndexOfModifier)) {
          _tmpModifier = null;
        } else {
          _tmpModifier = _cursor.getString(_cursorIndexOfModifier);
        }
        _item.setModifier(_tmpModifier);
        final Long _tmpPublishedTime;
        if (_cursor.isNull(_cursorIndexOfPublishedTime)) {
          _tmpPublishedTime = null;
        } else {
          _tmpPublishedTime = _cursor.getLong(_cursorIndexOfPublishedTime);
        }
        _item.setPublishedTime(_tmpPublishedTime);
        final String _tmpPublisher;
        if (_cursor.isNull(_cursorIndexOfPublisher)) {
          _tmpPublisher = null;
        } else {
          _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
        }
        _item.setPublisher(_tmpPublisher);
        final String _tmpRedirectUrl;
        if (_cursor.isNull(_cursorIndexOfRedirectUrl)) {
          _tmpRedirectUrl = null;
        } else {
          _tmpRedirectUrl = _cursor.getString(_cursorIndexOfRedirectUrl);
        }
        _item.setRedirectUrl(_tmpRedirectUrl);
        final Integer _tmpSeqNum;
        if (_cursor.isNull(_cursorIndexOfSeqNum)) {
          _tmpSeqNum = null;
        } else {
          _tmpSeqNum = _cursor.getInt(_cursorIndexOfSeqNum);
        }
        _item.setSeqNum(_tmpSeqNum);
        final String _tmpStaticUrl;
        if (_cursor.isNull(_cursorIndexOfStaticUrl)) {
          _tmpStaticUrl = null;
        } else {
          _tmpStaticUrl = _cursor.getString(_cursorIndexOfStaticUrl);
        }
        _item.setStaticUrl(_tmpStaticUrl);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpWebsiteCodeName;
        if (_cursor.isNull(_cursorIndexOfWebsiteCodeName)) {
          _tmpWebsiteCodeName = null;
        } else {
          _tmpWebsiteCodeName = _cursor.getString(_cursorIndexOfWebsiteCodeName);
        }
        _item.setWebsiteCodeName(_tmpWebsiteCodeName);
        final String _tmpWebsiteId;
        if (_cursor.isNull(_cursorIndexOfWebsiteId)) {
          _tmpWebsiteId = null;
        } else {
          _tmpWebsiteId = _cursor.getString(_cursorIndexOfWebsiteId);
        }
        _item.setWebsiteId(_tmpWebsiteId);
        // id, sort and type are read without an isNull check, matching how they are bound without
        // one.
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setSort(_cursor.getInt(_cursorIndexOfSort));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        // Rows are appended in cursor order, so the list order matches the query's order.
        _result.add(_item);
      }
      // The list is returned from inside try, and the finally block still closes the cursor and
      // releases the query afterwards.
      return _result;
    } finally {
      // Closing the cursor frees its native window; the close happens even if mapping a row
      // throws.
      _cursor.close();
      // Hands the query object back to Room's pool so later calls can reuse it.
      _statement.release();
    }
  }

  @Override
  public List<TopChannelDataNew> getAllVisible() {
    // A row with NULL type matches neither this query nor getAllInVisible, because any comparison
    // with NULL is not true in SQL. Rows with the same sort value come back in no guaranteed order
    // relative to each other.
    final String _sql = "SELECT * FROM TopChannelDataNew WHERE type != -1 Order By sort asc";
    // No parameters are bound, since -1 is part of the SQL text itself.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are found by name, so the column order that SELECT * returns does not matter to
      // the mapping below.
      final int _cursorIndexOfChannelCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "channelCategory");
      final int _cursorIndexOfChannelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "channelCode");
      final int _cursorIndexOfChannelDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "channelDescribe");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfChannelKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "channelKeyword");
      final int _cursorIndexOfChannelLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "channelLevel");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
      final int _cursorIndexOfChannelPageTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelPageTemplateId");
      final int _cursorIndexOfChannelTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelTypeId");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfDocCount = CursorUtil.getColumnIndexOrThrow(_cursor, "docCount");
      final int _cursorIndexOfChildrenData = CursorUtil.getColumnIndexOrThrow(_cursor, "childrenData");
      final int _cursorIndexOfNavigation = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation");
      final int _cursorIndexOfReferSubchannel = CursorUtil.getColumnIndexOrThrow(_cursor, "referSubchannel");
      final int _cursorIndexOfSameShowCC = CursorUtil.getColumnIndexOrThrow(_cursor, "sameShowCC");
      final int _cursorIndexOfManuscriptTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "manuscriptTypeId");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "modifier");
      final int _cursorIndexOfPublishedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedTime");
      final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
      final int _cursorIndexOfRedirectUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectUrl");
      final int _cursorIndexOfSeqNum = CursorUtil.getColumnIndexOrThrow(_cursor, "seqNum");
      final int _cursorIndexOfStaticUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "staticUrl");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfWebsiteCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteCodeName");
      final int _cursorIndexOfWebsiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Presized from the filtered row count, not from the size of the whole table.
      final List<TopChannelDataNew> _result = new ArrayList<TopChannelDataNew>(_cursor.getCount());
      // Rows arrive already ordered by sort, so the loop needs no sorting of its own.
      while(_cursor.moveToNext()) {
        final TopChannelDataNew _item;
        _item = new TopChannelDataNew();
        final String _tmpChannelCategory;
        if (_cursor.isNull(_cursorIndexOfChannelCategory)) {
          _tmpChannelCategory = null;
        } else {
          _tmpChannelCategory = _cursor.getString(_cursorIndexOfChannelCategory);
        }
        _item.setChannelCategory(_tmpChannelCategory);
        final String _tmpChannelCode;
        if (_cursor.isNull(_cursorIndexOfChannelCode)) {
          _tmpChannelCode = null;
        } else {
          _tmpChannelCode = _cursor.getString(_cursorIndexOfChannelCode);
        }
        _item.setChannelCode(_tmpChannelCode);
        final String _tmpChannelDescribe;
        if (_cursor.isNull(_cursorIndexOfChannelDescribe)) {
          _tmpChannelDescribe = null;
        } else {
          _tmpChannelDescribe = _cursor.getString(_cursorIndexOfChannelDescribe);
        }
        _item.setChannelDescribe(_tmpChannelDescribe);
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _item.setChannelId(_tmpChannelId);
        final String _tmpChannelKeyword;
        if (_cursor.isNull(_cursorIndexOfChannelKeyword)) {
          _tmpChannelKeyword = null;
        } else {
          _tmpChannelKeyword = _cursor.getString(_cursorIndexOfChannelKeyword);
        }
        _item.setChannelKeyword(_tmpChannelKeyword);
        final Integer _tmpChannelLevel;
        if (_cursor.isNull(_cursorIndexOfChannelLevel)) {
          _tmpChannelLevel = null;
        } else {
          _tmpChannelLevel = _cursor.getInt(_cursorIndexOfChannelLevel);
        }
        _item.setChannelLevel(_tmpChannelLevel);
        final String _tmpChannelName;
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _tmpChannelName = null;
        } else {
          _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        _item.setChannelName(_tmpChannelName);
        final String _tmpChannelPageTemplateId;
        if (_cursor.isNull(_cursorIndexOfChannelPageTemplateId)) {
          _tmpChannelPageTemplateId = null;
        } else {
          _tmpChannelPageTemplateId = _cursor.getString(_cursorIndexOfChannelPageTemplateId);
        }
        _item.setChannelPageTemplateId(_tmpChannelPageTemplateId);
        final String _tmpChannelTypeId;
        if (_cursor.isNull(_cursorIndexOfChannelTypeId)) {
          _tmpChannelTypeId = null;
        } else {
          _tmpChannelTypeId = _cursor.getString(_cursorIndexOfChannelTypeId);
        }
        _item.setChannelTypeId(_tmpChannelTypeId);
        final Long _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpCreatorId;
        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
          _tmpCreatorId = null;
        } else {
          _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
        }
        _item.setCreatorId(_tmpCreatorId);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final Integer _tmpDocCount;
        if (_cursor.isNull(_cursorIndexOfDocCount)) {
          _tmpDocCount = null;
        } else {
          _tmpDocCount = _cursor.getInt(_cursorIndexOfDocCount);
        }
        _item.setDocCount(_tmpDocCount);
        // The same two-step Integer-to-Boolean decoding as in getAll: any nonzero value gives true
        // and NULL gives null.
        final Boolean _tmpChildrenData;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfChildrenData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfChildrenData);
        }
        if (_tmp == null) {
          _tmpChildrenData = null;
        } else {
          _tmpChildrenData = _tmp != 0;
        }
        _item.setChildrenData(_tmpChildrenData);
        final String _tmpNavigation;
        if (_cursor.isNull(_cursorIndexOfNavigation)) {
          _tmpNavigation = null;
        } else {
          _tmpNavigation = _cursor.getString(_cursorIndexOfNavigation);
        }
        _item.setNavigation(_tmpNavigation);
        final String _tmpReferSubchannel;
        if (_cursor.isNull(_cursorIndexOfReferSubchannel)) {
          _tmpReferSubchannel = null;
        } else {
          _tmpReferSubchannel = _cursor.getString(_cursorIndexOfReferSubchannel);
        }
        _item.setReferSubchannel(_tmpReferSubchannel);
        final String _tmpSameShowCC;
        if (_cursor.isNull(_cursorIndexOfSameShowCC)) {
          _tmpSameShowCC = null;
        } else {
          _tmpSameShowCC = _cursor.getString(_cursorIndexOfSameShowCC);
        }
        _item.setSameShowCC(_tmpSameShowCC);
        final String _tmpManuscriptTypeId;
        if (_cursor.isNull(_cursorIndexOfManuscriptTypeId)) {
          _tmpManuscriptTypeId = null;
        } else {
          _tmpManuscriptTypeId = _cursor.getString(_cursorIndexOfManuscriptTypeId);
        }
        _item.setManuscriptTypeId(_tmpManuscriptTypeId);
        final Long _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpModifier;
        if (_cursor.isNull(_cursorIndexOfModifier)) {
          _tmpModifier = null;
        } else {
          _tmpModifier = _cursor.getString(_cursorIndexOfModifier);
        }
        _item.setModifier(_tmpModifier);
        final Long _tmpPublishedTime;
        if (_cursor.isNull(_cursorIndexOfPublishedTime)) {
          _tmpPublishedTime = null;
        } else {
          _tmpPublishedTime = _cursor.getLong(_cursorIndexOfPublishedTime);
        }
        _item.setPublishedTime(_tmpPublishedTime);
        final String _tmpPublisher;
        if (_cursor.isNull(_cursorIndexOfPublisher)) {
          _tmpPublisher = null;
        } else {
          _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
        }
        _item.setPublisher(_tmpPublisher);
        final String _tmpRedirectUrl;
        if (_cursor.isNull(_cursorIndexOfRedirectUrl)) {
          _tmpRedirectUrl = null;
        } else {
          _tmpRedirectUrl = _cursor.getString(_cursorIndexOfRedirectUrl);
        }
        _item.setRedirectUrl(_tmpRedirectUrl);
        final Integer _tmpSeqNum;
        if (_cursor.isNull(_cursorIndexOfSeqNum)) {
          _tmpSeqNum = null;
        } else {
          _tmpSeqNum = _cursor.getInt(_cursorIndexOfSeqNum);
        }
        _item.setSeqNum(_tmpSeqNum);
        final String _tmpStaticUrl;
        if (_cursor.isNull(_cursorIndexOfStaticUrl)) {
          _tmpStaticUrl = null;
        } else {
          _tmpStaticUrl = _cursor.getString(_cursorIndexOfStaticUrl);
        }
        _item.setStaticUrl(_tmpStaticUrl);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpWebsiteCodeName;
        if (_cursor.isNull(_cursorIndexOfWebsiteCodeName)) {
          _tmpWebsiteCodeName = null;
        } else {
          _tmpWebsiteCodeName = _cursor.getString(_cursorIndexOfWebsiteCodeName);
        }
        _item.setWebsiteCodeName(_tmpWebsiteCodeName);
        final String _tmpWebsiteId;
        if (_cursor.isNull(_cursorIndexOfWebsiteId)) {
          _tmpWebsiteId = null;
        } else {
          _tmpWebsiteId = _cursor.getString(_cursorIndexOfWebsiteId);
        }
        _item.setWebsiteId(_tmpWebsiteId);
        // type is read as a plain int; every row in this result has a type other than -1.
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setSort(_cursor.getInt(_cursorIndexOfSort));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _result.add(_item);
      }
      // Returns an empty list when no row has a type other than -1.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether the method returns or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TopChannelDataNew> getAllInVisible() {
    // Equality with -1 in the SQL text; a row moves between this list and the other one only when
    // its stored type changes, for example through an insert that replaces it.
    final String _sql = "SELECT * FROM TopChannelDataNew WHERE type = -1 Order By sort asc";
    // Zero bind arguments, as in the other list queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index comes from getColumnIndexOrThrow, so a schema that lacks one of these columns
      // fails before any row is read.
      final int _cursorIndexOfChannelCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "channelCategory");
      final int _cursorIndexOfChannelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "channelCode");
      final int _cursorIndexOfChannelDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "channelDescribe");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfChannelKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "channelKeyword");
      final int _cursorIndexOfChannelLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "channelLevel");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
      final int _cursorIndexOfChannelPageTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelPageTemplateId");
      final int _cursorIndexOfChannelTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelTypeId");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfDocCount = CursorUtil.getColumnIndexOrThrow(_cursor, "docCount");
      final int _cursorIndexOfChildrenData = CursorUtil.getColumnIndexOrThrow(_cursor, "childrenData");
      final int _cursorIndexOfNavigation = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation");
      final int _cursorIndexOfReferSubchannel = CursorUtil.getColumnIndexOrThrow(_cursor, "referSubchannel");
      final int _cursorIndexOfSameShowCC = CursorUtil.getColumnIndexOrThrow(_cursor, "sameShowCC");
      final int _cursorIndexOfManuscriptTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "manuscriptTypeId");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "modifier");
      final int _cursorIndexOfPublishedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedTime");
      final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
      final int _cursorIndexOfRedirectUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectUrl");
      final int _cursorIndexOfSeqNum = CursorUtil.getColumnIndexOrThrow(_cursor, "seqNum");
      final int _cursorIndexOfStaticUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "staticUrl");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfWebsiteCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteCodeName");
      final int _cursorIndexOfWebsiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Presized to the number of rows whose type is -1.
      final List<TopChannelDataNew> _result = new ArrayList<TopChannelDataNew>(_cursor.getCount());
      // Runs once per matching row; with no hidden rows the list stays empty.
      while(_cursor.moveToNext()) {
        final TopChannelDataNew _item;
        _item = new TopChannelDataNew();
        final String _tmpChannelCategory;
        if (_cursor.isNull(_cursorIndexOfChannelCategory)) {
          _tmpChannelCategory = null;
        } else {
          _tmpChannelCategory = _cursor.getString(_cursorIndexOfChannelCategory);
        }
        _item.setChannelCategory(_tmpChannelCategory);
        final String _tmpChannelCode;
        if (_cursor.isNull(_cursorIndexOfChannelCode)) {
          _tmpChannelCode = null;
        } else {
          _tmpChannelCode = _cursor.getString(_cursorIndexOfChannelCode);
        }
        _item.setChannelCode(_tmpChannelCode);
        final String _tmpChannelDescribe;
        if (_cursor.isNull(_cursorIndexOfChannelDescribe)) {
          _tmpChannelDescribe = null;
        } else {
          _tmpChannelDescribe = _cursor.getString(_cursorIndexOfChannelDescribe);
        }
        _item.setChannelDescribe(_tmpChannelDescribe);
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _item.setChannelId(_tmpChannelId);
        final String _tmpChannelKeyword;
        if (_cursor.isNull(_cursorIndexOfChannelKeyword)) {
          _tmpChannelKeyword = null;
        } else {
          _tmpChannelKeyword = _cursor.getString(_cursorIndexOfChannelKeyword);
        }
        _item.setChannelKeyword(_tmpChannelKeyword);
        final Integer _tmpChannelLevel;
        if (_cursor.isNull(_cursorIndexOfChannelLevel)) {
          _tmpChannelLevel = null;
        } else {
          _tmpChannelLevel = _cursor.getInt(_cursorIndexOfChannelLevel);
        }
        _item.setChannelLevel(_tmpChannelLevel);
        final String _tmpChannelName;
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _tmpChannelName = null;
        } else {
          _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        _item.setChannelName(_tmpChannelName);
        final String _tmpChannelPageTemplateId;
        if (_cursor.isNull(_cursorIndexOfChannelPageTemplateId)) {
          _tmpChannelPageTemplateId = null;
        } else {
          _tmpChannelPageTemplateId = _cursor.getString(_cursorIndexOfChannelPageTemplateId);
        }
        _item.setChannelPageTemplateId(_tmpChannelPageTemplateId);
        final String _tmpChannelTypeId;
        if (_cursor.isNull(_cursorIndexOfChannelTypeId)) {
          _tmpChannelTypeId = null;
        } else {
          _tmpChannelTypeId = _cursor.getString(_cursorIndexOfChannelTypeId);
        }
        _item.setChannelTypeId(_tmpChannelTypeId);
        final Long _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpCreatorId;
        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
          _tmpCreatorId = null;
        } else {
          _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
        }
        _item.setCreatorId(_tmpCreatorId);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final Integer _tmpDocCount;
        if (_cursor.isNull(_cursorIndexOfDocCount)) {
          _tmpDocCount = null;
        } else {
          _tmpDocCount = _cursor.getInt(_cursorIndexOfDocCount);
        }
        _item.setDocCount(_tmpDocCount);
        // childrenData is decoded the same way as in the other readers; NULL stays null rather
        // than becoming false.
        final Boolean _tmpChildrenData;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfChildrenData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfChildrenData);
        }
        if (_tmp == null) {
          _tmpChildrenData = null;
        } else {
          _tmpChildrenData = _tmp != 0;
        }
        _item.setChildrenData(_tmpChildrenData);
        final String _tmpNavigation;
        if (_cursor.isNull(_cursorIndexOfNavigation)) {
          _tmpNavigation = null;
        } else {
          _tmpNavigation = _cursor.getString(_cursorIndexOfNavigation);
        }
        _item.setNavigation(_tmpNavigation);
        final String _tmpReferSubchannel;
        if (_cursor.isNull(_cursorIndexOfReferSubchannel)) {
          _tmpReferSubchannel = null;
        } else {
          _tmpReferSubchannel = _cursor.getString(_cursorIndexOfReferSubchannel);
        }
        _item.setReferSubchannel(_tmpReferSubchannel);
        final String _tmpSameShowCC;
        if (_cursor.isNull(_cursorIndexOfSameShowCC)) {
          _tmpSameShowCC = null;
        } else {
          _tmpSameShowCC = _cursor.getString(_cursorIndexOfSameShowCC);
        }
        _item.setSameShowCC(_tmpSameShowCC);
        final String _tmpManuscriptTypeId;
        if (_cursor.isNull(_cursorIndexOfManuscriptTypeId)) {
          _tmpManuscriptTypeId = null;
        } else {
          _tmpManuscriptTypeId = _cursor.getString(_cursorIndexOfManuscriptTypeId);
        }
        _item.setManuscriptTypeId(_tmpManuscriptTypeId);
        final Long _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpModifier;
        if (_cursor.isNull(_cursorIndexOfModifier)) {
          _tmpModifier = null;
        } else {
          _tmpModifier = _cursor.getString(_cursorIndexOfModifier);
        }
        _item.setModifier(_tmpModifier);
        final Long _tmpPublishedTime;
        if (_cursor.isNull(_cursorIndexOfPublishedTime)) {
          _tmpPublishedTime = null;
        } else {
          _tmpPublishedTime = _cursor.getLong(_cursorIndexOfPublishedTime);
        }
        _item.setPublishedTime(_tmpPublishedTime);
        final String _tmpPublisher;
        if (_cursor.isNull(_cursorIndexOfPublisher)) {
          _tmpPublisher = null;
        } else {
          _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
        }
        _item.setPublisher(_tmpPublisher);
        final String _tmpRedirectUrl;
        if (_cursor.isNull(_cursorIndexOfRedirectUrl)) {
          _tmpRedirectUrl = null;
        } else {
          _tmpRedirectUrl = _cursor.getString(_cursorIndexOfRedirectUrl);
        }
        _item.setRedirectUrl(_tmpRedirectUrl);
        final Integer _tmpSeqNum;
        if (_cursor.isNull(_cursorIndexOfSeqNum)) {
          _tmpSeqNum = null;
        } else {
          _tmpSeqNum = _cursor.getInt(_cursorIndexOfSeqNum);
        }
        _item.setSeqNum(_tmpSeqNum);
        final String _tmpStaticUrl;
        if (_cursor.isNull(_cursorIndexOfStaticUrl)) {
          _tmpStaticUrl = null;
        } else {
          _tmpStaticUrl = _cursor.getString(_cursorIndexOfStaticUrl);
        }
        _item.setStaticUrl(_tmpStaticUrl);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpWebsiteCodeName;
        if (_cursor.isNull(_cursorIndexOfWebsiteCodeName)) {
          _tmpWebsiteCodeName = null;
        } else {
          _tmpWebsiteCodeName = _cursor.getString(_cursorIndexOfWebsiteCodeName);
        }
        _item.setWebsiteCodeName(_tmpWebsiteCodeName);
        final String _tmpWebsiteId;
        if (_cursor.isNull(_cursorIndexOfWebsiteId)) {
          _tmpWebsiteId = null;
        } else {
          _tmpWebsiteId = _cursor.getString(_cursorIndexOfWebsiteId);
        }
        _item.setWebsiteId(_tmpWebsiteId);
        // For every row in this result, type is read back as -1.
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setSort(_cursor.getInt(_cursorIndexOfSort));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _result.add(_item);
      }
      // An empty list, not null, when nothing has a type of -1.
      return _result;
    } finally {
      // Releases resources in the same order as the other readers: cursor first, then the pooled
      // query.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TopChannelDataNew findChannel(final String channelId) {
    // Matches on channelId, not on the id column that insert and delete key on, so two rows with
    // different ids but the same channelId can exist side by side.
    final String _sql = "SELECT * FROM TopChannelDataNew WHERE channelId = ?";
    // Borrows a pooled query with room for one bind argument, the channelId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions start at 1, following SQLite's convention for numbered parameters.
    int _argIndex = 1;
    // A null channelId is bound as NULL; since channelId = NULL is never true in SQL, that call
    // finds no row and the method returns null even if rows with a NULL channelId exist.
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    // The suspending-transaction guard runs after binding but before the query executes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 32 indexes are resolved even though at most one row is read, keeping the mapping
      // identical to the list readers.
      final int _cursorIndexOfChannelCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "channelCategory");
      final int _cursorIndexOfChannelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "channelCode");
      final int _cursorIndexOfChannelDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "channelDescribe");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfChannelKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "channelKeyword");
      final int _cursorIndexOfChannelLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "channelLevel");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
      final int _cursorIndexOfChannelPageTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelPageTemplateId");
      final int _cursorIndexOfChannelTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelTypeId");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfDocCount = CursorUtil.getColumnIndexOrThrow(_cursor, "docCount");
      final int _cursorIndexOfChildrenData = CursorUtil.getColumnIndexOrThrow(_cursor, "childrenData");
      final int _cursorIndexOfNavigation = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation");
      final int _cursorIndexOfReferSubchannel = CursorUtil.getColumnIndexOrThrow(_cursor, "referSubchannel");
      final int _cursorIndexOfSameShowCC = CursorUtil.getColumnIndexOrThrow(_cursor, "sameShowCC");
      final int _cursorIndexOfManuscriptTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "manuscriptTypeId");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "modifier");
      final int _cursorIndexOfPublishedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedTime");
      final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
      final int _cursorIndexOfRedirectUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectUrl");
      final int _cursorIndexOfSeqNum = CursorUtil.getColumnIndexOrThrow(_cursor, "seqNum");
      final int _cursorIndexOfStaticUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "staticUrl");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfWebsiteCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteCodeName");
      final int _cursorIndexOfWebsiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final TopChannelDataNew _result;
      // moveToFirst returns false when the result is empty; only the first row is read, and any
      // further rows are ignored.
      if (_cursor.moveToFirst()) {
        // The object is created only after a row is known to exist, so no half-filled object can
        // escape.
        _result = new TopChannelDataNew();
        final String _tmpChannelCategory;
        if (_cursor.isNull(_cursorIndexOfChannelCategory)) {
          _tmpChannelCategory = null;
        } else {
          _tmpChannelCategory = _cursor.getString(_cursorIndexOfChannelCategory);
        }
        _result.setChannelCategory(_tmpChannelCategory);
        final String _tmpChannelCode;
        if (_cursor.isNull(_cursorIndexOfChannelCode)) {
          _tmpChannelCode = null;
        } else {
          _tmpChannelCode = _cursor.getString(_cursorIndexOfChannelCode);
        }
        _result.setChannelCode(_tmpChannelCode);
        final String _tmpChannelDescribe;
        if (_cursor.isNull(_cursorIndexOfChannelDescribe)) {
          _tmpChannelDescribe = null;
        } else {
          _tmpChannelDescribe = _cursor.getString(_cursorIndexOfChannelDescribe);
        }
        _result.setChannelDescribe(_tmpChannelDescribe);
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _result.setChannelId(_tmpChannelId);
        final String _tmpChannelKeyword;
        if (_cursor.isNull(_cursorIndexOfChannelKeyword)) {
          _tmpChannelKeyword = null;
        } else {
          _tmpChannelKeyword = _cursor.getString(_cursorIndexOfChannelKeyword);
        }
        _result.setChannelKeyword(_tmpChannelKeyword);
        final Integer _tmpChannelLevel;
        if (_cursor.isNull(_cursorIndexOfChannelLevel)) {
          _tmpChannelLevel = null;
        } else {
          _tmpChannelLevel = _cursor.getInt(_cursorIndexOfChannelLevel);
        }
        _result.setChannelLevel(_tmpChannelLevel);
        final String _tmpChannelName;
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _tmpChannelName = null;
        } else {
          _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        _result.setChannelName(_tmpChannelName);
        final String _tmpChannelPageTemplateId;
        if (_cursor.isNull(_cursorIndexOfChannelPageTemplateId)) {
          _tmpChannelPageTemplateId = null;
        } else {
          _tmpChannelPageTemplateId = _cursor.getString(_cursorIndexOfChannelPageTemplateId);
        }
        _result.setChannelPageTemplateId(_tmpChannelPageTemplateId);
        final String _tmpChannelTypeId;
        if (_cursor.isNull(_cursorIndexOfChannelTypeId)) {
          _tmpChannelTypeId = null;
        } else {
          _tmpChannelTypeId = _cursor.getString(_cursorIndexOfChannelTypeId);
        }
        _result.setChannelTypeId(_tmpChannelTypeId);
        final Long _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _result.setCreatedTime(_tmpCreatedTime);
        final String _tmpCreatorId;
        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
          _tmpCreatorId = null;
        } else {
          _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
        }
        _result.setCreatorId(_tmpCreatorId);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _result.setDisplayName(_tmpDisplayName);
        final Integer _tmpDocCount;
        if (_cursor.isNull(_cursorIndexOfDocCount)) {
          _tmpDocCount = null;
        } else {
          _tmpDocCount = _cursor.getInt(_cursorIndexOfDocCount);
        }
        _result.setDocCount(_tmpDocCount);
        // The same Integer-to-Boolean decoding as the list readers: nonzero gives true, zero gives
        // false, NULL gives null.
        final Boolean _tmpChildrenData;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfChildrenData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfChildrenData);
        }
        if (_tmp == null) {
          _tmpChildrenData = null;
        } else {
          _tmpChildrenData = _tmp != 0;
        }
        _result.setChildrenData(_tmpChildrenData);
        final String _tmpNavigation;
        if (_cursor.isNull(_cursorIndexOfNavigation)) {
          _tmpNavigation = null;
        } else {
          _tmpNavigation = _cursor.getString(_cursorIndexOfNavigation);
        }
        _result.setNavigation(_tmpNavigation);
        final String _tmpReferSubchannel;
        if (_cursor.isNull(_cursorIndexOfReferSubchannel)) {
          _tmpReferSubchannel = null;
        } else {
          _tmpReferSubchannel = _cursor.getString(_cursorIndexOfReferSubchannel);
        }
        _result.setReferSubchannel(_tmpReferSubchannel);
        final String _tmpSameShowCC;
        if (_cursor.isNull(_cursorIndexOfSameShowCC)) {
          _tmpSameShowCC = null;
        } else {
          _tmpSameShowCC = _cursor.getString(_cursorIndexOfSameShowCC);
        }
        _result.setSameShowCC(_tmpSameShowCC);
        final String _tmpManuscriptTypeId;
        if (_cursor.isNull(_cursorIndexOfManuscriptTypeId)) {
          _tmpManuscriptTypeId = null;
        } else {
          _tmpManuscriptTypeId = _cursor.getString(_cursorIndexOfManuscriptTypeId);
        }
        _result.setManuscriptTypeId(_tmpManuscriptTypeId);
        final Long _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
        }
        _result.setModifiedTime(_tmpModifiedTime);
        final String _tmpModifier;
        if (_cursor.isNull(_cursorIndexOfModifier)) {
          _tmpModifier = null;
        } else {
          _tmpModifier = _cursor.getString(_cursorIndexOfModifier);
        }
        _result.setModifier(_tmpModifier);
        final Long _tmpPublishedTime;
        if (_cursor.isNull(_cursorIndexOfPublishedTime)) {
          _tmpPublishedTime = null;
        } else {
          _tmpPublishedTime = _cursor.getLong(_cursorIndexOfPublishedTime);
        }
        _result.setPublishedTime(_tmpPublishedTime);
        final String _tmpPublisher;
        if (_cursor.isNull(_cursorIndexOfPublisher)) {
          _tmpPublisher = null;
        } else {
          _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
        }
        _result.setPublisher(_tmpPublisher);
        final String _tmpRedirectUrl;
        if (_cursor.isNull(_cursorIndexOfRedirectUrl)) {
          _tmpRedirectUrl = null;
        } else {
          _tmpRedirectUrl = _cursor.getString(_cursorIndexOfRedirectUrl);
        }
        _result.setRedirectUrl(_tmpRedirectUrl);
        final Integer _tmpSeqNum;
        if (_cursor.isNull(_cursorIndexOfSeqNum)) {
          _tmpSeqNum = null;
        } else {
          _tmpSeqNum = _cursor.getInt(_cursorIndexOfSeqNum);
        }
        _result.setSeqNum(_tmpSeqNum);
        final String _tmpStaticUrl;
        if (_cursor.isNull(_cursorIndexOfStaticUrl)) {
          _tmpStaticUrl = null;
        } else {
          _tmpStaticUrl = _cursor.getString(_cursorIndexOfStaticUrl);
        }
        _result.setStaticUrl(_tmpStaticUrl);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpWebsiteCodeName;
        if (_cursor.isNull(_cursorIndexOfWebsiteCodeName)) {
          _tmpWebsiteCodeName = null;
        } else {
          _tmpWebsiteCodeName = _cursor.getString(_cursorIndexOfWebsiteCodeName);
        }
        _result.setWebsiteCodeName(_tmpWebsiteCodeName);
        final String _tmpWebsiteId;
        if (_cursor.isNull(_cursorIndexOfWebsiteId)) {
          _tmpWebsiteId = null;
        } else {
          _tmpWebsiteId = _cursor.getString(_cursorIndexOfWebsiteId);
        }
        _result.setWebsiteId(_tmpWebsiteId);
        // id is read as a long, matching the bindLong used on insert and on delete.
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setSort(_cursor.getInt(_cursorIndexOfSort));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
      } else {
        // No match gives null, so callers must check the result before using it.
        _result = null;
      }
      // Returned from inside try; the finally block still releases the cursor and the query.
      return _result;
    } finally {
      // The cursor is closed on every path, including when no row matched.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int allCount() {
    // COUNT(*) returns exactly one row, even for an empty table, where the value is 0.
    final String _sql = "SELECT COUNT(*) FROM TopChannelDataNew";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // moveToFirst succeeds for a COUNT query, so the count is read from column 0 of the single
      // result row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Fallback of 0 when the cursor has no row at all; a COUNT query normally always yields
        // one, so this is a guard rather than an expected path.
        _result = 0;
      }
      return _result;
    } finally {
      // Closed and released in finally, as in every other query method in this class.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the type converters this DAO depends on; the only value conversion needed, Boolean to
   * number, is written out in the bind and read code here.
   */
  public static List<Class<?>> getRequiredConverters() {
    // An empty list, so no converter class needs to be registered for this DAO.
    return Collections.emptyList();
  }
}
