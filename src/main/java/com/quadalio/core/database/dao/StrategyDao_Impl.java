/*
 * Stores and loads ad placement settings in six SQLite tables through Room: AdSpace, AdSequence,
 * Behavior, SdkBehaviorActive, ShieldTime and GroupInfo. The constructor builds every insert,
 * delete and update adapter once, plus one shared delete-all statement, all tied to a single
 * database handle that later DAO calls reuse. Each write method wraps one adapter call in its own
 * transaction, which commits only if that call returns normally. Each read method binds its
 * arguments into a pooled query and copies the cursor's columns, looked up by name, into new
 * entity objects. It then closes the cursor and returns the query to the pool in a finally block.
 * reset runs the base class logic inside one transaction.
 */
package com.quadalio.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quadalio.core.database.entitys.AdSequence;
import com.quadalio.core.database.entitys.AdSpace;
import com.quadalio.core.database.entitys.Behavior;
import com.quadalio.core.database.entitys.GroupInfo;
import com.quadalio.core.database.entitys.SdkBehaviorActive;
import com.quadalio.core.database.entitys.ShieldTime;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements each abstract StrategyDao method with a fixed SQL string and a matching adapter or
 * pooled query. All of them run against the database given to the constructor.
 */
public final class StrategyDao_Impl extends StrategyDao {
  /**
   * The single database that every adapter, shared statement and query here runs against. The
   * transactions begun on it are the ones the adapters' statements join.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter for ShieldTime, shared by insert(ShieldTime), insert(List) and
   * insertShieldTimes. A change to its SQL or binding affects all three.
   */
  private final EntityInsertionAdapter<ShieldTime> __insertionAdapterOfShieldTime;

  /**
   * Insert adapter for AdSpace rows, shared by insertAdSpace and insert(AdSpace).
   */
  private final EntityInsertionAdapter<AdSpace> __insertionAdapterOfAdSpace;

  /**
   * Insert adapter for AdSequence rows, shared by insertAdSequence and insert(AdSequence).
   */
  private final EntityInsertionAdapter<AdSequence> __insertionAdapterOfAdSequence;

  /**
   * Insert adapter for Behavior rows; within this class only insertBehavior uses it.
   */
  private final EntityInsertionAdapter<Behavior> __insertionAdapterOfBehavior;

  /**
   * Insert adapter for SdkBehaviorActive rows; within this class only insertSdkBehaviorActive uses
   * it.
   */
  private final EntityInsertionAdapter<SdkBehaviorActive> __insertionAdapterOfSdkBehaviorActive;

  /**
   * Insert adapter for GroupInfo rows; within this class only insertGroupInfo uses it.
   */
  private final EntityInsertionAdapter<GroupInfo> __insertionAdapterOfGroupInfo;

  /**
   * Deletes the AdSpace row matched by spaceId alone. Every other field of the object passed in is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<AdSpace> __deletionAdapterOfAdSpace;

  /**
   * Deletes the AdSequence row whose sn, spaceId and groupId all equal the object's values. A row
   * that differs in any one of the three is left in place.
   */
  private final EntityDeletionOrUpdateAdapter<AdSequence> __deletionAdapterOfAdSequence;

  /**
   * Rewrites every AdSpace column of the row whose spaceId equals the object's spaceId.
   */
  private final EntityDeletionOrUpdateAdapter<AdSpace> __updateAdapterOfAdSpace;

  /**
   * Rewrites every AdSequence column of the row matched by sn, spaceId and groupId together.
   */
  private final EntityDeletionOrUpdateAdapter<AdSequence> __updateAdapterOfAdSequence;

  /**
   * Rewrites every SdkBehaviorActive column of the row matched by spaceId, behaviorId and sdkId
   * together.
   */
  private final EntityDeletionOrUpdateAdapter<SdkBehaviorActive> __updateAdapterOfSdkBehaviorActive;

  /**
   * Rewrites every Behavior column of the row matched by the pair spaceId and behaviorId.
   */
  private final EntityDeletionOrUpdateAdapter<Behavior> __updateAdapterOfBehavior;

  /**
   * Reusable compiled statement for deleteAllOfAdSpace. It is taken with acquire and must be
   * handed back with release, so the next call can reuse it instead of compiling again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOfAdSpace;

  /**
   * Building the adapters runs no SQL. Each one only supplies its statement text and a binding
   * rule, which the DAO methods use later on the same database.
   */
  public StrategyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // ShieldTime inserts bind four long values in column order; there are no string fields, so no
    // branch handles null.
    this.__insertionAdapterOfShieldTime = new EntityInsertionAdapter<ShieldTime>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into SQL NULL, so an entity whose id was left at 0 is
        // not stored with a literal 0 key. Any nonzero id is inserted exactly as given. OR ABORT
        // makes a constraint clash throw and undo this statement.
        return "INSERT OR ABORT INTO `ShieldTime` (`id`,`spaceId`,`start`,`end`) VALUES (nullif(?, 0),?,?,?)";
      }

      // Parameter positions are 1-based and follow the column list in createQuery: 1 id, 2
      // spaceId, 3 start, 4 end. Reordering one side without the other stores values in the wrong
      // columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, ShieldTime value) {
        // Example: a ShieldTime with id 0, spaceId 5, start 100 and end 200 binds 0, 5, 100, 200.
        // The nullif in the SQL then replaces that first 0 with NULL.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.spaceId);
        stmt.bindLong(3, value.start);
        stmt.bindLong(4, value.end);
      }
    };
    this.__insertionAdapterOfAdSpace = new EntityInsertionAdapter<AdSpace>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, an AdSpace insert that breaks a table constraint, such as a repeated key,
        // throws instead of replacing the existing row. Overwriting goes through update or through
        // delete followed by insert.
        return "INSERT OR ABORT INTO `AdSpace` (`spaceId`,`spaceName`,`typeId`,`typeName`,`showInterval`,`lastExposureDate`,`displayDuration`,`pageInterval`,`slideClickState`,`closeTouchClickRate`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdSpace value) {
        stmt.bindLong(1, value.spaceId);
        // bindString does not accept null, so each String field is checked first and a null
        // spaceName is stored as SQL NULL. The read methods then get null back from getString.
        if (value.spaceName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.spaceName);
        }
        stmt.bindLong(3, value.typeId);
        if (value.typeName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.typeName);
        }
        stmt.bindLong(5, value.showInterval);
        // lastExposureDate is one of the long-valued columns; getAdSpace and getAdSpaceAll read it
        // back with getLong, while the other numeric AdSpace columns come back with getInt.
        stmt.bindLong(6, value.lastExposureDate);
        stmt.bindLong(7, value.displayDuration);
        stmt.bindLong(8, value.pageInterval);
        stmt.bindLong(9, value.slideClickState);
        stmt.bindLong(10, value.closeTouchClickRate);
      }
    };
    this.__insertionAdapterOfAdSequence = new EntityInsertionAdapter<AdSequence>(__db) {
      @Override
      public String createQuery() {
        // Fifteen columns, filled by the bind method in this same order. sn, spaceId and groupId
        // are the three values the AdSequence delete and update adapters match on.
        return "INSERT OR ABORT INTO `AdSequence` (`spaceId`,`typeId`,`groupId`,`name`,`frequency`,`originalFrequency`,`sdkType`,`sdkName`,`appId`,`adId`,`renderType`,`sn`,`ratioW`,`ratioH`,`horizontalMargin`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdSequence value) {
        stmt.bindLong(1, value.spaceId);
        stmt.bindLong(2, value.typeId);
        stmt.bindLong(3, value.groupId);
        // name, sdkType, sdkName, appId and adId are the five nullable strings in this row. Each
        // gets the same null check, so null is stored as SQL NULL instead of making bindString
        // throw.
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        stmt.bindLong(5, value.frequency);
        stmt.bindLong(6, value.originalFrequency);
        if (value.sdkType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.sdkType);
        }
        if (value.sdkName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.sdkName);
        }
        if (value.appId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.appId);
        }
        if (value.adId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.adId);
        }
        stmt.bindLong(11, value.renderType);
        stmt.bindLong(12, value.sn);
        stmt.bindLong(13, value.ratioW);
        stmt.bindLong(14, value.ratioH);
        // horizontalMargin is written with bindDouble at position 15, but every AdSequence read
        // method loads it with getFloat, so the field holds a float after a round trip.
        stmt.bindDouble(15, value.horizontalMargin);
      }
    };
    this.__insertionAdapterOfBehavior = new EntityInsertionAdapter<Behavior>(__db) {
      @Override
      public String createQuery() {
        // Fourteen Behavior columns in bind order. spaceId and behaviorId are the pair the
        // Behavior update matches on.
        return "INSERT OR ABORT INTO `Behavior` (`spaceId`,`behaviorId`,`singleDayDurationStart`,`singleDayDurationEnd`,`enlargeNum`,`originalEnlargeNum`,`timeInterval`,`lastEffectiveTimestamp`,`animationState`,`redSpotState`,`text`,`noAdvertisementTime`,`animationNum`,`animationNumOriginal`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Behavior value) {
        stmt.bindLong(1, value.spaceId);
        stmt.bindLong(2, value.behaviorId);
        stmt.bindLong(3, value.singleDayDurationStart);
        stmt.bindLong(4, value.singleDayDurationEnd);
        stmt.bindLong(5, value.enlargeNum);
        stmt.bindLong(6, value.originalEnlargeNum);
        stmt.bindLong(7, value.timeInterval);
        stmt.bindLong(8, value.lastEffectiveTimestamp);
        stmt.bindLong(9, value.animationState);
        stmt.bindLong(10, value.redSpotState);
        // text is the only String in Behavior. It goes through the same null check as the other
        // string fields, and every other column is bound with bindLong.
        if (value.text == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.text);
        }
        stmt.bindLong(12, value.noAdvertisementTime);
        stmt.bindLong(13, value.animationNum);
        stmt.bindLong(14, value.animationNumOriginal);
      }
    };
    this.__insertionAdapterOfSdkBehaviorActive = new EntityInsertionAdapter<SdkBehaviorActive>(__db) {
      @Override
      public String createQuery() {
        // Six SdkBehaviorActive columns. spaceId, behaviorId and sdkId form the triple the update
        // adapter matches on.
        return "INSERT OR ABORT INTO `SdkBehaviorActive` (`spaceId`,`behaviorId`,`sdkId`,`sdkCode`,`num`,`originalNum`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SdkBehaviorActive value) {
        stmt.bindLong(1, value.spaceId);
        stmt.bindLong(2, value.behaviorId);
        stmt.bindLong(3, value.sdkId);
        // sdkCode is the only String field here, so it is the only column that can be bound as SQL
        // NULL.
        if (value.sdkCode == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.sdkCode);
        }
        stmt.bindLong(5, value.num);
        stmt.bindLong(6, value.originalNum);
      }
    };
    this.__insertionAdapterOfGroupInfo = new EntityInsertionAdapter<GroupInfo>(__db) {
      @Override
      public String createQuery() {
        // Every GroupInfo column is bound with bindLong, so no null branch appears.
        // getAllGroupInfo reads timeoutDuration, cacheInterval, cacheDuration and displayDuration
        // back as long, and the first four columns as int.
        return "INSERT OR ABORT INTO `GroupInfo` (`groupId`,`spaceId`,`cacheState`,`cacheNum`,`timeoutDuration`,`cacheInterval`,`cacheDuration`,`displayDuration`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupInfo value) {
        stmt.bindLong(1, value.groupId);
        stmt.bindLong(2, value.spaceId);
        stmt.bindLong(3, value.cacheState);
        stmt.bindLong(4, value.cacheNum);
        stmt.bindLong(5, value.timeoutDuration);
        stmt.bindLong(6, value.cacheInterval);
        stmt.bindLong(7, value.cacheDuration);
        stmt.bindLong(8, value.displayDuration);
      }
    };
    this.__deletionAdapterOfAdSpace = new EntityDeletionOrUpdateAdapter<AdSpace>(__db) {
      @Override
      public String createQuery() {
        // Only spaceId is bound. Deleting an AdSpace whose spaceId matches no row changes nothing
        // and raises no error.
        return "DELETE FROM `AdSpace` WHERE `spaceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdSpace value) {
        // Position 1 is the single WHERE parameter, so only the object's spaceId reaches the
        // database.
        stmt.bindLong(1, value.spaceId);
      }
    };
    this.__deletionAdapterOfAdSequence = new EntityDeletionOrUpdateAdapter<AdSequence>(__db) {
      @Override
      public String createQuery() {
        // The bind method must follow this WHERE order: 1 sn, 2 spaceId, 3 groupId. Swapping two
        // binds would match a different row or none.
        return "DELETE FROM `AdSequence` WHERE `sn` = ? AND `spaceId` = ? AND `groupId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdSequence value) {
        stmt.bindLong(1, value.sn);
        stmt.bindLong(2, value.spaceId);
        stmt.bindLong(3, value.groupId);
      }
    };
    this.__updateAdapterOfAdSpace = new EntityDeletionOrUpdateAdapter<AdSpace>(__db) {
      @Override
      public String createQuery() {
        // SET writes spaceId from the same object field used in WHERE, so this update never moves
        // a row to another spaceId. Changing a key needs delete plus insert. If no row has that
        // spaceId, nothing is written and no error occurs.
        return "UPDATE OR ABORT `AdSpace` SET `spaceId` = ?,`spaceName` = ?,`typeId` = ?,`typeName` = ?,`showInterval` = ?,`lastExposureDate` = ?,`displayDuration` = ?,`pageInterval` = ?,`slideClickState` = ?,`closeTouchClickRate` = ? WHERE `spaceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdSpace value) {
        stmt.bindLong(1, value.spaceId);
        if (value.spaceName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.spaceName);
        }
        stmt.bindLong(3, value.typeId);
        if (value.typeName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.typeName);
        }
        stmt.bindLong(5, value.showInterval);
        stmt.bindLong(6, value.lastExposureDate);
        stmt.bindLong(7, value.displayDuration);
        stmt.bindLong(8, value.pageInterval);
        stmt.bindLong(9, value.slideClickState);
        stmt.bindLong(10, value.closeTouchClickRate);
        // Parameter 11 fills the WHERE clause and repeats the value bound at position 1.
        stmt.bindLong(11, value.spaceId);
      }
    };
    this.__updateAdapterOfAdSequence = new EntityDeletionOrUpdateAdapter<AdSequence>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1–15 fill the SET list and parameters 16–18 fill the WHERE clause, in the
        // order sn, spaceId, groupId. Because both halves read the same fields, the three key
        // values written are always the ones matched.
        return "UPDATE OR ABORT `AdSequence` SET `spaceId` = ?,`typeId` = ?,`groupId` = ?,`name` = ?,`frequency` = ?,`originalFrequency` = ?,`sdkType` = ?,`sdkName` = ?,`appId` = ?,`adId` = ?,`renderType` = ?,`sn` = ?,`ratioW` = ?,`ratioH` = ?,`horizontalMargin` = ? WHERE `sn` = ? AND `spaceId` = ? AND `groupId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdSequence value) {
        stmt.bindLong(1, value.spaceId);
        stmt.bindLong(2, value.typeId);
        stmt.bindLong(3, value.groupId);
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        stmt.bindLong(5, value.frequency);
        stmt.bindLong(6, value.originalFrequency);
        if (value.sdkType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.sdkType);
        }
        if (value.sdkName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.sdkName);
        }
        if (value.appId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.appId);
        }
        if (value.adId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.adId);
        }
        stmt.bindLong(11, value.renderType);
        stmt.bindLong(12, value.sn);
        stmt.bindLong(13, value.ratioW);
        stmt.bindLong(14, value.ratioH);
        stmt.bindDouble(15, value.horizontalMargin);
        // Example: an AdSequence with sn 2, spaceId 7 and groupId 3 binds 2, 7, 3 to positions 16
        // to 18. It therefore updates only the row holding exactly those three values.
        stmt.bindLong(16, value.sn);
        stmt.bindLong(17, value.spaceId);
        stmt.bindLong(18, value.groupId);
      }
    };
    this.__updateAdapterOfSdkBehaviorActive = new EntityDeletionOrUpdateAdapter<SdkBehaviorActive>(__db) {
      @Override
      public String createQuery() {
        // Positions 7 to 9 in the WHERE clause repeat positions 1 to 3, so the key triple in the
        // SET list stays as it was.
        return "UPDATE OR ABORT `SdkBehaviorActive` SET `spaceId` = ?,`behaviorId` = ?,`sdkId` = ?,`sdkCode` = ?,`num` = ?,`originalNum` = ? WHERE `spaceId` = ? AND `behaviorId` = ? AND `sdkId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SdkBehaviorActive value) {
        stmt.bindLong(1, value.spaceId);
        stmt.bindLong(2, value.behaviorId);
        stmt.bindLong(3, value.sdkId);
        if (value.sdkCode == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.sdkCode);
        }
        stmt.bindLong(5, value.num);
        stmt.bindLong(6, value.originalNum);
        // The WHERE binds must keep the order spaceId, behaviorId, sdkId to line up with the
        // placeholders in the SQL.
        stmt.bindLong(7, value.spaceId);
        stmt.bindLong(8, value.behaviorId);
        stmt.bindLong(9, value.sdkId);
      }
    };
    this.__updateAdapterOfBehavior = new EntityDeletionOrUpdateAdapter<Behavior>(__db) {
      @Override
      public String createQuery() {
        // Positions 15 and 16 in the WHERE clause repeat spaceId and behaviorId from positions 1
        // and 2. A Behavior whose pair has no stored row updates nothing.
        return "UPDATE OR ABORT `Behavior` SET `spaceId` = ?,`behaviorId` = ?,`singleDayDurationStart` = ?,`singleDayDurationEnd` = ?,`enlargeNum` = ?,`originalEnlargeNum` = ?,`timeInterval` = ?,`lastEffectiveTimestamp` = ?,`animationState` = ?,`redSpotState` = ?,`text` = ?,`noAdvertisementTime` = ?,`animationNum` = ?,`animationNumOriginal` = ? WHERE `spaceId` = ? AND `behaviorId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Behavior value) {
        stmt.bindLong(1, value.spaceId);
        stmt.bindLong(2, value.behaviorId);
        stmt.bindLong(3, value.singleDayDurationStart);
        stmt.bindLong(4, value.singleDayDurationEnd);
        stmt.bindLong(5, value.enlargeNum);
        stmt.bindLong(6, value.originalEnlargeNum);
        stmt.bindLong(7, value.timeInterval);
        stmt.bindLong(8, value.lastEffectiveTimestamp);
        stmt.bindLong(9, value.animationState);
        stmt.bindLong(10, value.redSpotState);
        if (value.text == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.text);
        }
        stmt.bindLong(12, value.noAdvertisementTime);
        stmt.bindLong(13, value.animationNum);
        stmt.bindLong(14, value.animationNumOriginal);
        // These two binds select the row; the fourteen before them are the new column values.
        stmt.bindLong(15, value.spaceId);
        stmt.bindLong(16, value.behaviorId);
      }
    };
    this.__preparedStmtOfDeleteAllOfAdSpace = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // An unfiltered delete that names only the AdSpace table. Rows in AdSequence, Behavior and
        // the other tables are not touched by this statement.
        final String _query = "delete from AdSpace";
        return _query;
      }
    };
  }

  @Override
  public void delete(final AdSpace adSpace) {
    // Room check that throws when the caller is inside a suspending Room transaction, where this
    // blocking call must not run. Every write method except reset starts with it.
    __db.assertNotSuspendingTransaction();
    // The adapter call runs inside its own transaction. setTransactionSuccessful is reached only
    // if handle returns, so an exception makes endTransaction roll the delete back.
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, and that number is dropped here. A caller
      // cannot tell whether the spaceId existed.
      __deletionAdapterOfAdSpace.handle(adSpace);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllOfAdSpace() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in finally after
    // it ends, so it goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOfAdSpace.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is not returned, so an empty table and a full one look the same
      // to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release must follow every acquire. Without it the compiled statement would not be handed
      // back for reuse.
      __preparedStmtOfDeleteAllOfAdSpace.release(_stmt);
    }
  }

  @Override
  public List<AdSequence> executableSequence(final int spaceId) {
    // Returns one space's sequences whose frequency is positive or exactly -1, sorted by sn
    // ascending. Example: stored frequencies 3, 0, -1 and -2 give back only the rows with 3 and
    // -1.
    final String _sql = "select * from AdSequence where spaceId = ? and (frequency > 0 or frequency = -1) order by sn asc";
    // Takes a pooled query object sized for one argument. It must be released only after the
    // cursor is closed, which the finally block does in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int spaceId is widened to long because bindLong is the only integer binder.
    _statement.bindLong(_argIndex, spaceId);
    __db.assertNotSuspendingTransaction();
    // The false argument keeps the live cursor instead of copying it into memory, and null means
    // no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop. getColumnIndexOrThrow throws
      // if a column is missing, so a schema change surfaces here instead of filling fields from
      // the wrong column.
      final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfOriginalFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFrequency");
      final int _cursorIndexOfSdkType = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkType");
      final int _cursorIndexOfSdkName = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkName");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
      final int _cursorIndexOfRenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "renderType");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfRatioW = CursorUtil.getColumnIndexOrThrow(_cursor, "ratioW");
      final int _cursorIndexOfRatioH = CursorUtil.getColumnIndexOrThrow(_cursor, "ratioH");
      final int _cursorIndexOfHorizontalMargin = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalMargin");
      // The list is sized from the row count. A space with no matching rows yields an empty list,
      // never null.
      final List<AdSequence> _result = new ArrayList<AdSequence>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits every row once and the loop
      // ends when it returns false.
      while(_cursor.moveToNext()) {
        final AdSequence _item;
        _item = new AdSequence();
        _item.spaceId = _cursor.getInt(_cursorIndexOfSpaceId);
        _item.typeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.groupId = _cursor.getInt(_cursorIndexOfGroupId);
        // A NULL name comes back as null, which mirrors the bindNull used when the row was
        // written.
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.frequency = _cursor.getInt(_cursorIndexOfFrequency);
        _item.originalFrequency = _cursor.getInt(_cursorIndexOfOriginalFrequency);
        _item.sdkType = _cursor.getString(_cursorIndexOfSdkType);
        _item.sdkName = _cursor.getString(_cursorIndexOfSdkName);
        _item.appId = _cursor.getString(_cursorIndexOfAppId);
        _item.adId = _cursor.getString(_cursorIndexOfAdId);
        _item.renderType = _cursor.getInt(_cursorIndexOfRenderType);
        _item.sn = _cursor.getInt(_cursorIndexOfSn);
        _item.ratioW = _cursor.getInt(_cursorIndexOfRatioW);
        _item.ratioH = _cursor.getInt(_cursorIndexOfRatioH);
        // Read as float even though it was written with bindDouble.
        _item.horizontalMargin = _cursor.getFloat(_cursorIndexOfHorizontalMargin);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is returned to the pool, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AdSequence getAdSequence(final int spaceId, final int sn) {
    // Binds spaceId as argument 1 and sn as argument 2. There is no ORDER BY and only the first
    // row is read, so if several rows share the space and sn, SQLite decides which one is
    // returned.
    final String _sql = "select * from AdSequence where ? = spaceId and sn = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, spaceId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sn);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfOriginalFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFrequency");
      final int _cursorIndexOfSdkType = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkType");
      final int _cursorIndexOfSdkName = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkName");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
      final int _cursorIndexOfRenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "renderType");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfRatioW = CursorUtil.getColumnIndexOrThrow(_cursor, "ratioW");
      final int _cursorIndexOfRatioH = CursorUtil.getColumnIndexOrThrow(_cursor, "ratioH");
      final int _cursorIndexOfHorizontalMargin = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalMargin");
      final AdSequence _result;
      // moveToFirst is false on an empty cursor, which makes the method return null when no row
      // matches.
      if(_cursor.moveToFirst()) {
        _result = new AdSequence();
        _result.spaceId = _cursor.getInt(_cursorIndexOfSpaceId);
        _result.typeId = _cursor.getInt(_cursorIndexOfTypeId);
        _result.groupId = _cursor.getInt(_cursorIndexOfGroupId);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.frequency = _cursor.getInt(_cursorIndexOfFrequency);
        _result.originalFrequency = _cursor.getInt(_cursorIndexOfOriginalFrequency);
        _result.sdkType = _cursor.getString(_cursorIndexOfSdkType);
        _result.sdkName = _cursor.getString(_cursorIndexOfSdkName);
        _result.appId = _cursor.getString(_cursorIndexOfAppId);
        _result.adId = _cursor.getString(_cursorIndexOfAdId);
        _result.renderType = _cursor.getInt(_cursorIndexOfRenderType);
        _result.sn = _cursor.getInt(_cursorIndexOfSn);
        _result.ratioW = _cursor.getInt(_cursorIndexOfRatioW);
        _result.ratioH = _cursor.getInt(_cursorIndexOfRatioH);
        _result.horizontalMargin = _cursor.getFloat(_cursorIndexOfHorizontalMargin);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AdSequence> getAdSequenceAll() {
    // Reads every AdSequence row of every space, with no filter and no ORDER BY, so row order is
    // left to SQLite.
    final String _sql = "select * from AdSequence";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfOriginalFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFrequency");
      final int _cursorIndexOfSdkType = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkType");
      final int _cursorIndexOfSdkName = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkName");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
      final int _cursorIndexOfRenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "renderType");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfRatioW = CursorUtil.getColumnIndexOrThrow(_cursor, "ratioW");
      final int _cursorIndexOfRatioH = CursorUtil.getColumnIndexOrThrow(_cursor, "ratioH");
      final int _cursorIndexOfHorizontalMargin = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalMargin");
      // An empty table yields an empty list.
      final List<AdSequence> _result = new ArrayList<AdSequence>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdSequence _item;
        _item = new AdSequence();
        _item.spaceId = _cursor.getInt(_cursorIndexOfSpaceId);
        _item.typeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.groupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.frequency = _cursor.getInt(_cursorIndexOfFrequency);
        _item.originalFrequency = _cursor.getInt(_cursorIndexOfOriginalFrequency);
        _item.sdkType = _cursor.getString(_cursorIndexOfSdkType);
        _item.sdkName = _cursor.getString(_cursorIndexOfSdkName);
        _item.appId = _cursor.getString(_cursorIndexOfAppId);
        _item.adId = _cursor.getString(_cursorIndexOfAdId);
        _item.renderType = _cursor.getInt(_cursorIndexOfRenderType);
        _item.sn = _cursor.getInt(_cursorIndexOfSn);
        _item.ratioW = _cursor.getInt(_cursorIndexOfRatioW);
        _item.ratioH = _cursor.getInt(_cursorIndexOfRatioH);
        _item.horizontalMargin = _cursor.getFloat(_cursorIndexOfHorizontalMargin);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AdSequence> getAdSequences(final int spaceId) {
    // Same mapping as executableSequence, sorted by sn, but with no frequency filter. Rows with
    // frequency 0 or -2, for example, are included here.
    final String _sql = "select * from AdSequence where ? = spaceId order by sn asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, spaceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfOriginalFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFrequency");
      final int _cursorIndexOfSdkType = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkType");
      final int _cursorIndexOfSdkName = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkName");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
      final int _cursorIndexOfRenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "renderType");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfRatioW = CursorUtil.getColumnIndexOrThrow(_cursor, "ratioW");
      final int _cursorIndexOfRatioH = CursorUtil.getColumnIndexOrThrow(_cursor, "ratioH");
      final int _cursorIndexOfHorizontalMargin = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalMargin");
      final List<AdSequence> _result = new ArrayList<AdSequence>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdSequence _item;
        _item = new AdSequence();
        _item.spaceId = _cursor.getInt(_cursorIndexOfSpaceId);
        _item.typeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.groupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.frequency = _cursor.getInt(_cursorIndexOfFrequency);
        _item.originalFrequency = _cursor.getInt(_cursorIndexOfOriginalFrequency);
        _item.sdkType = _cursor.getString(_cursorIndexOfSdkType);
        _item.sdkName = _cursor.getString(_cursorIndexOfSdkName);
        _item.appId = _cursor.getString(_cursorIndexOfAppId);
        _item.adId = _cursor.getString(_cursorIndexOfAdId);
        _item.renderType = _cursor.getInt(_cursorIndexOfRenderType);
        _item.sn = _cursor.getInt(_cursorIndexOfSn);
        _item.ratioW = _cursor.getInt(_cursorIndexOfRatioW);
        _item.ratioH = _cursor.getInt(_cursorIndexOfRatioH);
        _item.horizontalMargin = _cursor.getFloat(_cursorIndexOfHorizontalMargin);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AdSpace getAdSpace(final int spaceId) {
    // Reads the AdSpace for one spaceId. Only the first row is mapped, and null comes back when
    // none exists.
    final String _sql = "select * from AdSpace where ? = spaceId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, spaceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
      final int _cursorIndexOfSpaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceName");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
      final int _cursorIndexOfShowInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "showInterval");
      final int _cursorIndexOfLastExposureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastExposureDate");
      final int _cursorIndexOfDisplayDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "displayDuration");
      final int _cursorIndexOfPageInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "pageInterval");
      final int _cursorIndexOfSlideClickState = CursorUtil.getColumnIndexOrThrow(_cursor, "slideClickState");
      final int _cursorIndexOfCloseTouchClickRate = CursorUtil.getColumnIndexOrThrow(_cursor, "closeTouchClickRate");
      final AdSpace _result;
      if(_cursor.moveToFirst()) {
        _result = new AdSpace();
        _result.spaceId = _cursor.getInt(_cursorIndexOfSpaceId);
        _result.spaceName = _cursor.getString(_cursorIndexOfSpaceName);
        _result.typeId = _cursor.getInt(_cursorIndexOfTypeId);
        _result.typeName = _cursor.getString(_cursorIndexOfTypeName);
        _result.showInterval = _cursor.getInt(_cursorIndexOfShowInterval);
        // The only AdSpace field read with getLong, matching the long written by the insert and
        // update adapters.
        _result.lastExposureDate = _cursor.getLong(_cursorIndexOfLastExposureDate);
        _result.displayDuration = _cursor.getInt(_cursorIndexOfDisplayDuration);
        _result.pageInterval = _cursor.getInt(_cursorIndexOfPageInterval);
        _result.slideClickState = _cursor.getInt(_cursorIndexOfSlideClickState);
        _result.closeTouchClickRate = _cursor.getInt(_cursorIndexOfCloseTouchClickRate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AdSpace> getAdSpaceAll() {
    // Every AdSpace row, unfiltered and unordered.
    final String _sql = "select * from AdSpace";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
      final int _cursorIndexOfSpaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceName");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
      final int _cursorIndexOfShowInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "showInterval");
      final int _cursorIndexOfLastExposureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastExposureDate");
      final int _cursorIndexOfDisplayDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "displayDuration");
      final int _cursorIndexOfPageInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "pageInterval");
      final int _cursorIndexOfSlideClickState = CursorUtil.getColumnIndexOrThrow(_cursor, "slideClickState");
      final int _cursorIndexOfCloseTouchClickRate = CursorUtil.getColumnIndexOrThrow(_cursor, "closeTouchClickRate");
      final List<AdSpace> _result = new ArrayList<AdSpace>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdSpace _item;
        _item = new AdSpace();
        _item.spaceId = _cursor.getInt(_cursorIndexOfSpaceId);
        _item.spaceName = _cursor.getString(_cursorIndexOfSpaceName);
        _item.typeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.typeName = _cursor.getString(_cursorIndexOfTypeName);
        _item.showInterval = _cursor.getInt(_cursorIndexOfShowInterval);
        _item.lastExposureDate = _cursor.getLong(_cursorIndexOfLastExposureDate);
        _item.displayDuration = _cursor.getInt(_cursorIndexOfDisplayDuration);
        _item.pageInterval = _cursor.getInt(_cursorIndexOfPageInterval);
        _item.slideClickState = _cursor.getInt(_cursorIndexOfSlideClickState);
        _item.closeTouchClickRate = _cursor.getInt(_cursorIndexOfCloseTouchClickRate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GroupInfo> getAllGroupInfo() {
    // Every GroupInfo row across all spaces, unfiltered and unordered.
    final String _sql = "select * from GroupInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
      final int _cursorIndexOfCacheState = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheState");
      final int _cursorIndexOfCacheNum = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheNum");
      final int _cursorIndexOfTimeoutDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "timeoutDuration");
      final int _cursorIndexOfCacheInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheInterval");
      final int _cursorIndexOfCacheDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheDuration");
      final int _cursorIndexOfDisplayDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "displayDuration");
      final List<GroupInfo> _result = new ArrayList<GroupInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupInfo _item;
        _item = new GroupInfo();
        _item.groupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item.spaceId = _cursor.getInt(_cursorIndexOfSpaceId);
        _item.cacheState = _cursor.getInt(_cursorIndexOfCacheState);
        _item.cacheNum = _cursor.getInt(_cursorIndexOfCacheNum);
        // The four duration-like GroupInfo fields are read with getLong, and groupId, spaceId,
        // cacheState and cacheNum with getInt.
        _item.timeoutDuration = _cursor.getLong(_cursorIndexOfTimeoutDuration);
        _item.cacheInterval = _cursor.getLong(_cursorIndexOfCacheInterval);
        _item.cacheDuration = _cursor.getLong(_cursorIndexOfCacheDuration);
        _item.displayDuration = _cursor.getLong(_cursorIndexOfDisplayDuration);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ShieldTime> getAllShieldTime() {
    // Every ShieldTime row, unfiltered and unordered. Filtering by spaceId is left to the caller.
    final String _sql = "select * from ShieldTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final List<ShieldTime> _result = new ArrayList<ShieldTime>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShieldTime _item;
        _item = new ShieldTime();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.spaceId = _cursor.getInt(_cursorIndexOfSpaceId);
        // start and end are read with getLong, matching the bindLong used on insert.
        _item.start = _cursor.getLong(_cursorIndexOfStart);
        _item.end = _cursor.getLong(_cursorIndexOfEnd);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getAppIdBySdkType(final String sdkType) {
    // Selects only appId, and limit 1 stops at the first matching row. With no ORDER BY, SQLite
    // picks which row that is when several share the sdkType.
    final String _sql = "select appId from AdSequence where ? = sdkType limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null sdkType is bound as SQL NULL. Because NULL = sdkType is never true in SQL, a null
    // argument always returns null.
    if (sdkType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sdkType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Index 0 is appId, the only selected column. null is also returned when the matched row
        // stores NULL in appId, so a null result does not prove that no row exists.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Behavior> getBehaviorAll() {
    // Every Behavior row across all spaces, unfiltered and unordered.
    final String _sql = "select * from Behavior";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
      final int _cursorIndexOfBehaviorId = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviorId");
      final int _cursorIndexOfSingleDayDurationStart = CursorUtil.getColumnIndexOrThrow(_cursor, "singleDayDurationStart");
      final int _cursorIndexOfSingleDayDurationEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "singleDayDurationEnd");
      final int _cursorIndexOfEnlargeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "enlargeNum");
      final int _cursorIndexOfOriginalEnlargeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "originalEnlargeNum");
      final int _cursorIndexOfTimeInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "timeInterval");
      final int _cursorIndexOfLastEffectiveTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEffectiveTimestamp");
      final int _cursorIndexOfAnimationState = CursorUtil.getColumnIndexOrThrow(_cursor, "animationState");
      final int _cursorIndexOfRedSpotState = CursorUtil.getColumnIndexOrThrow(_cursor, "redSpotState");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfNoAdvertisementTime = CursorUtil.getColumnIndexOrThrow(_cursor, "noAdvertisementTime");
      final int _cursorIndexOfAnimationNum = CursorUtil.getColumnIndexOrThrow(_cursor, "animationNum");
      final int _cursorIndexOfAnimationNumOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "animationNumOriginal");
      final List<Behavior> _result = new ArrayList<Behavior>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Behavior _item;
        _item = new Behavior();
        _item.spaceId = _cursor.getInt(_cursorIndexOfSpaceId);
        _item.behaviorId = _cursor.getInt(_cursorIndexOfBehaviorId);
        _item.singleDayDurationStart = _cursor.getInt(_cursorIndexOfSingleDayDurationStart);
        _item.singleDayDurationEnd = _cursor.getInt(_cursorIndexOfSingleDayDurationEnd);
        _item.enlargeNum = _cursor.getInt(_cursorIndexOfEnlargeNum);
        _item.originalEnlargeNum = _cursor.getInt(_cursorIndexOfOriginalEnlargeNum);
        _item.timeInterval = _cursor.getInt(_cursorIndexOfTimeInterval);
        // lastEffectiveTimestamp is the only Behavior field read with getLong.
        _item.lastEffectiveTimestamp = _cursor.getLong(_cursorIndexOfLastEffectiveTimestamp);
        _item.animationState = _cursor.getInt(_cursorIndexOfAnimationState);
        _item.redSpotState = _cursor.getInt(_cursorIndexOfRedSpotState);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.noAdvertisementTime = _cursor.getInt(_cursorIndexOfNoAdvertisementTime);
        _item.animationNum = _cursor.getInt(_cursorIndexOfAnimationNum);
        _item.animationNumOriginal = _cursor.getInt(_cursorIndexOfAnimationNumOriginal);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SdkBehaviorActive> getSdkBehaviorActiveAll() {
    // Every SdkBehaviorActive row, unfiltered and unordered.
    final String _sql = "select * from SdkBehaviorActive";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
      final int _cursorIndexOfBehaviorId = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviorId");
      final int _cursorIndexOfSdkId = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkId");
      final int _cursorIndexOfSdkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkCode");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfOriginalNum = CursorUtil.getColumnIndexOrThrow(_cursor, "originalNum");
      final List<SdkBehaviorActive> _result = new ArrayList<SdkBehaviorActive>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SdkBehaviorActive _item;
        _item = new SdkBehaviorActive();
        _item.spaceId = _cursor.getInt(_cursorIndexOfSpaceId);
        _item.behaviorId = _cursor.getInt(_cursorIndexOfBehaviorId);
        _item.sdkId = _cursor.getInt(_cursorIndexOfSdkId);
        // sdkCode may come back as null when it was stored as SQL NULL.
        _item.sdkCode = _cursor.getString(_cursorIndexOfSdkCode);
        _item.num = _cursor.getInt(_cursorIndexOfNum);
        _item.originalNum = _cursor.getInt(_cursorIndexOfOriginalNum);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts one ShieldTime. An id of 0 is turned into NULL by the adapter's nullif, and a
   * constraint clash throws and rolls back.
   */
  @Override
  public void insert(final ShieldTime shieldTime) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShieldTime.insert(shieldTime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is inserted inside one transaction. If any element breaks a constraint, the
   * exception skips setTransactionSuccessful, so elements already inserted are rolled back too. An
   * empty list commits without writing anything.
   */
  @Override
  public void insertAdSequence(final List<AdSequence> adSequence) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdSequence.insert(adSequence);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole AdSpace list is inserted in one transaction. One clashing element undoes the rows
   * before it in the list.
   */
  @Override
  public void insertAdSpace(final List<AdSpace> adSpace) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdSpace.insert(adSpace);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All Behavior rows are inserted or none are, because a failure on any element rolls back the
   * shared transaction.
   */
  @Override
  public void insertBehavior(final List<Behavior> behaviors) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBehavior.insert(behaviors);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * GroupInfo rows are inserted together in one transaction, with the same all-or-nothing rule on
   * failure.
   */
  @Override
  public void insertGroupInfo(final List<GroupInfo> groupInfos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupInfo.insert(groupInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * SdkBehaviorActive rows are inserted together. A constraint clash on any element throws and
   * rolls back the batch.
   */
  @Override
  public void insertSdkBehaviorActive(final List<SdkBehaviorActive> behaviorActives) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSdkBehaviorActive.insert(behaviorActives);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the same adapter and the same transaction steps as insert(List of ShieldTime). Zero ids
   * in the list become NULL through nullif.
   */
  @Override
  public void insertShieldTimes(final List<ShieldTime> shieldTimes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShieldTime.insert(shieldTimes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Unlike the other write methods, this one makes no assertNotSuspendingTransaction check before
   * opening its transaction.
   */
  @Override
  public void reset(final List<AdSpace> adSpaces, final List<AdSequence> adSequences,
      final List<Behavior> behaviors, final List<SdkBehaviorActive> behaviorActives,
      final List<ShieldTime> shieldTimes, final List<GroupInfo> groupInfos) {
    __db.beginTransaction();
    try {
      // Every database write made while super.reset runs joins this transaction. If it throws,
      // setTransactionSuccessful is skipped and endTransaction rolls all of it back together.
      super.reset(adSpaces,adSequences,behaviors,behaviorActives,shieldTimes,groupInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates one AdSpace by spaceId inside its own transaction. The affected-row count is dropped,
   * so a missing row goes unnoticed.
   */
  @Override
  public void update(final AdSpace adSpace) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAdSpace.handle(adSpace);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the single AdSequence whose sn, spaceId and groupId match the object passed in, even
   * though the parameter is named adSpace.
   */
  @Override
  public void delete(final AdSequence adSpace) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAdSequence.handle(adSpace);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same adapter and transaction steps as insertShieldTimes, so either method can be used for a
   * list.
   */
  @Override
  public void insert(final List<ShieldTime> shieldTimes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShieldTime.insert(shieldTimes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates one AdSequence matched by sn, spaceId and groupId. A sequence with no stored match
   * changes nothing.
   */
  @Override
  public void update(final AdSequence adSequence) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAdSequence.handle(adSequence);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one AdSpace. A constraint clash throws under OR ABORT and the transaction rolls back.
   */
  @Override
  public void insert(final AdSpace adSpace) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdSpace.insert(adSpace);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates one SdkBehaviorActive matched by spaceId, behaviorId and sdkId, rewriting sdkCode, num
   * and originalNum.
   */
  @Override
  public void update(final SdkBehaviorActive sdkBehaviorActive) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSdkBehaviorActive.handle(sdkBehaviorActive);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one AdSequence in its own transaction. Its horizontalMargin is written as a double.
   */
  @Override
  public void insert(final AdSequence adSequence) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdSequence.insert(adSequence);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates one Behavior matched by spaceId and behaviorId, overwriting every other column with
   * the object's current values.
   */
  @Override
  public void update(final Behavior behavior) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBehavior.handle(behavior);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
