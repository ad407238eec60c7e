/*
 * Defines the SQLite schema behind AggregateDatabase and connects it to Room's create, open,
 * migration and validation steps. createOpenHelper gives Room a callback that builds six tables
 * rooted at AdSpace: AdSequence, Behavior, ShieldTime and GroupInfo reference it by spaceId, and
 * SdkBehaviorActive references Behavior, each with ON DELETE CASCADE. On every open the callback
 * turns on foreign keys and starts the invalidation tracker, which watches the six tables named in
 * createInvalidationTracker. clearAllTables empties those tables in one transaction, and
 * getStrategyDao lazily builds one StrategyDao bound to this database.
 */
package com.quadalio.core.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quadalio.core.database.dao.StrategyDao;
import com.quadalio.core.database.dao.StrategyDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AggregateDatabase_Impl extends AggregateDatabase {
  // Holds the single StrategyDao for this database, created on first request. It is volatile so
  // that a thread taking the unsynchronized fast path in getStrategyDao sees a fully constructed
  // instance.
  private volatile StrategyDao _strategyDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 8 passed to the delegate is the schema version Room compares with the version stored in
    // the database file to decide between creating, migrating or opening it. The first hash string
    // at the end of this call is the same value createAllTables writes into room_master_table, so
    // a database built here passes Room's identity check on later opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table uses IF NOT EXISTS, so running this against a file that already has some of
        // the tables does not fail. Nullable TEXT columns default to an empty string, while every
        // numeric column is NOT NULL with no default, so inserts must supply those values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AdSpace` (`spaceId` INTEGER NOT NULL, `spaceName` TEXT DEFAULT '', `typeId` INTEGER NOT NULL, `typeName` TEXT DEFAULT '', `showInterval` INTEGER NOT NULL, `lastExposureDate` INTEGER NOT NULL, `displayDuration` INTEGER NOT NULL, `pageInterval` INTEGER NOT NULL, `slideClickState` INTEGER NOT NULL, `closeTouchClickRate` INTEGER NOT NULL, PRIMARY KEY(`spaceId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_AdSpace_spaceId` ON `AdSpace` (`spaceId`)");
        // The primary key is composite in the order sn, spaceId, groupId, so the same sn may
        // repeat across spaces and groups. Deleting an AdSpace row removes its AdSequence rows
        // through the cascade, but only while foreign keys are enabled on the connection.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AdSequence` (`spaceId` INTEGER NOT NULL, `typeId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `name` TEXT DEFAULT '', `frequency` INTEGER NOT NULL, `originalFrequency` INTEGER NOT NULL, `sdkType` TEXT DEFAULT '', `sdkName` TEXT DEFAULT '', `appId` TEXT DEFAULT '', `adId` TEXT DEFAULT '', `renderType` INTEGER NOT NULL, `sn` INTEGER NOT NULL, `ratioW` INTEGER NOT NULL, `ratioH` INTEGER NOT NULL, `horizontalMargin` REAL NOT NULL, PRIMARY KEY(`sn`, `spaceId`, `groupId`), FOREIGN KEY(`spaceId`) REFERENCES `AdSpace`(`spaceId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_AdSequence_spaceId` ON `AdSequence` (`spaceId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Behavior` (`spaceId` INTEGER NOT NULL, `behaviorId` INTEGER NOT NULL, `singleDayDurationStart` INTEGER NOT NULL, `singleDayDurationEnd` INTEGER NOT NULL, `enlargeNum` INTEGER NOT NULL, `originalEnlargeNum` INTEGER NOT NULL, `timeInterval` INTEGER NOT NULL, `lastEffectiveTimestamp` INTEGER NOT NULL, `animationState` INTEGER NOT NULL, `redSpotState` INTEGER NOT NULL, `text` TEXT DEFAULT '', `noAdvertisementTime` INTEGER NOT NULL, `animationNum` INTEGER NOT NULL, `animationNumOriginal` INTEGER NOT NULL, PRIMARY KEY(`spaceId`, `behaviorId`), FOREIGN KEY(`spaceId`) REFERENCES `AdSpace`(`spaceId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Behavior_spaceId` ON `Behavior` (`spaceId`)");
        // The composite foreign key targets Behavior's own primary key (spaceId, behaviorId), so
        // cascades chain: deleting AdSpace 5 removes Behavior rows with spaceId 5, which in turn
        // removes the matching SdkBehaviorActive rows. The index below covers behaviorId alone,
        // not the full key pair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SdkBehaviorActive` (`spaceId` INTEGER NOT NULL, `behaviorId` INTEGER NOT NULL, `sdkId` INTEGER NOT NULL, `sdkCode` TEXT DEFAULT '', `num` INTEGER NOT NULL, `originalNum` INTEGER NOT NULL, PRIMARY KEY(`spaceId`, `behaviorId`, `sdkId`), FOREIGN KEY(`spaceId`, `behaviorId`) REFERENCES `Behavior`(`spaceId`, `behaviorId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SdkBehaviorActive_behaviorId` ON `SdkBehaviorActive` (`behaviorId`)");
        // ShieldTime is the only table with a generated key; AUTOINCREMENT keeps SQLite from
        // reusing the id of a deleted row, and spaceId is an ordinary indexed column that may
        // repeat.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShieldTime` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `spaceId` INTEGER NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, FOREIGN KEY(`spaceId`) REFERENCES `AdSpace`(`spaceId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ShieldTime_spaceId` ON `ShieldTime` (`spaceId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GroupInfo` (`groupId` INTEGER NOT NULL, `spaceId` INTEGER NOT NULL, `cacheState` INTEGER NOT NULL, `cacheNum` INTEGER NOT NULL, `timeoutDuration` INTEGER NOT NULL, `cacheInterval` INTEGER NOT NULL, `cacheDuration` INTEGER NOT NULL, `displayDuration` INTEGER NOT NULL, PRIMARY KEY(`spaceId`, `groupId`), FOREIGN KEY(`spaceId`) REFERENCES `AdSpace`(`spaceId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_GroupInfo_spaceId` ON `GroupInfo` (`spaceId`)");
        // Room reads the stored identity hash from this one-row table when opening an existing
        // file; INSERT OR REPLACE on a fixed id keeps exactly one row even if this method runs
        // again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '217a79773c361cf6ed54ca6c95baa54b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called when Room falls back to rebuilding the schema; after the drops the registered
        // callbacks get onDestructiveMigration, and Room then calls createAllTables to recreate
        // the tables empty.
        _db.execSQL("DROP TABLE IF EXISTS `AdSpace`");
        _db.execSQL("DROP TABLE IF EXISTS `AdSequence`");
        _db.execSQL("DROP TABLE IF EXISTS `Behavior`");
        _db.execSQL("DROP TABLE IF EXISTS `SdkBehaviorActive`");
        _db.execSQL("DROP TABLE IF EXISTS `ShieldTime`");
        _db.execSQL("DROP TABLE IF EXISTS `GroupInfo`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a brand-new database, letting callbacks registered on the
        // database builder seed or inspect the fresh schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before anything else so later calls on this instance have a
        // connection to work with.
        mDatabase = _db;
        // SQLite keeps foreign key enforcement off by default and per connection, so it must be
        // switched on at each open; without it none of the ON DELETE CASCADE rules in the schema
        // would fire.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracker's bookkeeping on this connection before user callbacks run, so
        // queries made inside those callbacks are already tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before migrations alter tables, so a
        // migration does not trip over triggers tied to the old schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table is checked the same way: build the expected columns, foreign keys and
        // indices, read the actual ones from the file with TableInfo.read, and compare. The map's
        // size hint equals the column count, 10 here.
        final HashMap<String, TableInfo.Column> _columnsAdSpace = new HashMap<String, TableInfo.Column>(10);
        // In Column the fourth argument is the column's position in the primary key, with 0
        // meaning not part of it; spaceId is the sole key column of AdSpace, so it gets 1.
        _columnsAdSpace.put("spaceId", new TableInfo.Column("spaceId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false and the default is the SQL literal '' written as the string "''",
        // matching DEFAULT '' in the CREATE statement; a mismatch in either would fail validation.
        _columnsAdSpace.put("spaceName", new TableInfo.Column("spaceName", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsAdSpace.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdSpace.put("typeName", new TableInfo.Column("typeName", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsAdSpace.put("showInterval", new TableInfo.Column("showInterval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdSpace.put("lastExposureDate", new TableInfo.Column("lastExposureDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdSpace.put("displayDuration", new TableInfo.Column("displayDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdSpace.put("pageInterval", new TableInfo.Column("pageInterval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdSpace.put("slideClickState", new TableInfo.Column("slideClickState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdSpace.put("closeTouchClickRate", new TableInfo.Column("closeTouchClickRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdSpace = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdSpace = new HashSet<TableInfo.Index>(1);
        // The true flag marks the index unique, which must match the CREATE UNIQUE INDEX statement
        // or this table fails validation.
        _indicesAdSpace.add(new TableInfo.Index("index_AdSpace_spaceId", true, Arrays.asList("spaceId")));
        final TableInfo _infoAdSpace = new TableInfo("AdSpace", _columnsAdSpace, _foreignKeysAdSpace, _indicesAdSpace);
        final TableInfo _existingAdSpace = TableInfo.read(_db, "AdSpace");
        // Validation stops at the first table that differs and returns a message with both the
        // expected and the found layout, so later tables are not checked in that run.
        if (!_infoAdSpace.equals(_existingAdSpace)) {
          return new RoomOpenHelper.ValidationResult(false, "AdSpace(com.quadalio.core.database.entitys.AdSpace).\n"
                  + " Expected:\n" + _infoAdSpace + "\n"
                  + " Found:\n" + _existingAdSpace);
        }
        final HashMap<String, TableInfo.Column> _columnsAdSequence = new HashMap<String, TableInfo.Column>(15);
        // The key positions follow PRIMARY KEY(sn, spaceId, groupId): sn is 1, spaceId 2, groupId
        // 3. Listing the map entries in another order changes nothing, but a changed position
        // number would.
        _columnsAdSequence.put("spaceId", new TableInfo.Column("spaceId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdSequence.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdSequence.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdSequence.put("name", new TableInfo.Column("name", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsAdSequence.put("frequency", new TableInfo.Column("frequency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdSequence.put("originalFrequency", new TableInfo.Column("originalFrequency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdSequence.put("sdkType", new TableInfo.Column("sdkType", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsAdSequence.put("sdkName", new TableInfo.Column("sdkName", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsAdSequence.put("appId", new TableInfo.Column("appId", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsAdSequence.put("adId", new TableInfo.Column("adId", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsAdSequence.put("renderType", new TableInfo.Column("renderType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdSequence.put("sn", new TableInfo.Column("sn", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdSequence.put("ratioW", new TableInfo.Column("ratioW", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdSequence.put("ratioH", new TableInfo.Column("ratioH", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdSequence.put("horizontalMargin", new TableInfo.Column("horizontalMargin", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdSequence = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the delete action, the update action, the local
        // columns and the referenced columns, so this reads CASCADE on delete and NO ACTION on
        // update, as in the CREATE statement.
        _foreignKeysAdSequence.add(new TableInfo.ForeignKey("AdSpace", "CASCADE", "NO ACTION",Arrays.asList("spaceId"), Arrays.asList("spaceId")));
        final HashSet<TableInfo.Index> _indicesAdSequence = new HashSet<TableInfo.Index>(1);
        _indicesAdSequence.add(new TableInfo.Index("index_AdSequence_spaceId", false, Arrays.asList("spaceId")));
        final TableInfo _infoAdSequence = new TableInfo("AdSequence", _columnsAdSequence, _foreignKeysAdSequence, _indicesAdSequence);
        final TableInfo _existingAdSequence = TableInfo.read(_db, "AdSequence");
        if (!_infoAdSequence.equals(_existingAdSequence)) {
          return new RoomOpenHelper.ValidationResult(false, "AdSequence(com.quadalio.core.database.entitys.AdSequence).\n"
                  + " Expected:\n" + _infoAdSequence + "\n"
                  + " Found:\n" + _existingAdSequence);
        }
        final HashMap<String, TableInfo.Column> _columnsBehavior = new HashMap<String, TableInfo.Column>(14);
        _columnsBehavior.put("spaceId", new TableInfo.Column("spaceId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehavior.put("behaviorId", new TableInfo.Column("behaviorId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehavior.put("singleDayDurationStart", new TableInfo.Column("singleDayDurationStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehavior.put("singleDayDurationEnd", new TableInfo.Column("singleDayDurationEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehavior.put("enlargeNum", new TableInfo.Column("enlargeNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehavior.put("originalEnlargeNum", new TableInfo.Column("originalEnlargeNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehavior.put("timeInterval", new TableInfo.Column("timeInterval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehavior.put("lastEffectiveTimestamp", new TableInfo.Column("lastEffectiveTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehavior.put("animationState", new TableInfo.Column("animationState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehavior.put("redSpotState", new TableInfo.Column("redSpotState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehavior.put("text", new TableInfo.Column("text", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsBehavior.put("noAdvertisementTime", new TableInfo.Column("noAdvertisementTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehavior.put("animationNum", new TableInfo.Column("animationNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehavior.put("animationNumOriginal", new TableInfo.Column("animationNumOriginal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBehavior = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysBehavior.add(new TableInfo.ForeignKey("AdSpace", "CASCADE", "NO ACTION", Arrays.asList("spaceId"), Arrays.asList("spaceId")));
        final HashSet<TableInfo.Index> _indicesBehavior = new HashSet<TableInfo.Index>(1);
        _indicesBehavior.add(new TableInfo.Index("index_Behavior_spaceId", false, Arrays.asList("spaceId")));
        final TableInfo _infoBehavior = new TableInfo("Behavior", _columnsBehavior, _foreignKeysBehavior, _indicesBehavior);
        final TableInfo _existingBehavior = TableInfo.read(_db, "Behavior");
        if (!_infoBehavior.equals(_existingBehavior)) {
          return new RoomOpenHelper.ValidationResult(false, "Behavior(com.quadalio.core.database.entitys.Behavior).\n"
                  + " Expected:\n" + _infoBehavior + "\n"
                  + " Found:\n" + _existingBehavior);
        }
        final HashMap<String, TableInfo.Column> _columnsSdkBehaviorActive = new HashMap<String, TableInfo.Column>(6);
        _columnsSdkBehaviorActive.put("spaceId", new TableInfo.Column("spaceId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkBehaviorActive.put("behaviorId", new TableInfo.Column("behaviorId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkBehaviorActive.put("sdkId", new TableInfo.Column("sdkId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkBehaviorActive.put("sdkCode", new TableInfo.Column("sdkCode", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkBehaviorActive.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkBehaviorActive.put("originalNum", new TableInfo.Column("originalNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSdkBehaviorActive = new HashSet<TableInfo.ForeignKey>(1);
        // The two column lists must stay in the same order as the composite key in the schema;
        // swapping spaceId and behaviorId on one side would describe a different constraint and
        // fail validation.
        _foreignKeysSdkBehaviorActive.add(new TableInfo.ForeignKey("Behavior", "CASCADE", "NO ACTION", Arrays.asList("spaceId", "behaviorId"), Arrays.asList("spaceId", "behaviorId")));
        final HashSet<TableInfo.Index> _indicesSdkBehaviorActive = new HashSet<TableInfo.Index>(1);
        _indicesSdkBehaviorActive.add(new TableInfo.Index("index_SdkBehaviorActive_behaviorId", false, Arrays.asList("behaviorId")));
        final TableInfo _infoSdkBehaviorActive = new TableInfo("SdkBehaviorActive", _columnsSdkBehaviorActive, _foreignKeysSdkBehaviorActive, _indicesSdkBehaviorActive);
        final TableInfo _existingSdkBehaviorActive = TableInfo.read(_db, "SdkBehaviorActive");
        if (!_infoSdkBehaviorActive.equals(_existingSdkBehaviorActive)) {
          return new RoomOpenHelper.ValidationResult(false, "SdkBehaviorActive(com.quadalio.core.database.entitys.SdkBehaviorActive).\n"
                  + " Expected:\n" + _infoSdkBehaviorActive + "\n"
                  + " Found:\n" + _existingSdkBehaviorActive);
        }
        final HashMap<String, TableInfo.Column> _columnsShieldTime = new HashMap<String, TableInfo.Column>(4);
        // id is the whole primary key, so it gets position 1 while spaceId, though indexed and a
        // foreign key, gets 0.
        _columnsShieldTime.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShieldTime.put("spaceId", new TableInfo.Column("spaceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShieldTime.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShieldTime.put("end", new TableInfo.Column("end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShieldTime = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysShieldTime.add(new TableInfo.ForeignKey("AdSpace", "CASCADE", "NO ACTION", Arrays.asList("spaceId"), Arrays.asList("spaceId")));
        final HashSet<TableInfo.Index> _indicesShieldTime = new HashSet<TableInfo.Index>(1);
        _indicesShieldTime.add(new TableInfo.Index("index_ShieldTime_spaceId", false, Arrays.asList("spaceId")));
        final TableInfo _infoShieldTime = new TableInfo("ShieldTime", _columnsShieldTime, _foreignKeysShieldTime, _indicesShieldTime);
        final TableInfo _existingShieldTime = TableInfo.read(_db, "ShieldTime");
        if (!_infoShieldTime.equals(_existingShieldTime)) {
          return new RoomOpenHelper.ValidationResult(false, "ShieldTime(com.quadalio.core.database.entitys.ShieldTime).\n"
                  + " Expected:\n" + _infoShieldTime + "\n"
                  + " Found:\n" + _existingShieldTime);
        }
        final HashMap<String, TableInfo.Column> _columnsGroupInfo = new HashMap<String, TableInfo.Column>(8);
        // GroupInfo lists groupId first but its key is PRIMARY KEY(spaceId, groupId), so spaceId
        // takes position 1 and groupId position 2.
        _columnsGroupInfo.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("spaceId", new TableInfo.Column("spaceId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("cacheState", new TableInfo.Column("cacheState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("cacheNum", new TableInfo.Column("cacheNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("timeoutDuration", new TableInfo.Column("timeoutDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("cacheInterval", new TableInfo.Column("cacheInterval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("cacheDuration", new TableInfo.Column("cacheDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("displayDuration", new TableInfo.Column("displayDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupInfo = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysGroupInfo.add(new TableInfo.ForeignKey("AdSpace", "CASCADE", "NO ACTION", Arrays.asList("spaceId"), Arrays.asList("spaceId")));
        final HashSet<TableInfo.Index> _indicesGroupInfo = new HashSet<TableInfo.Index>(1);
        _indicesGroupInfo.add(new TableInfo.Index("index_GroupInfo_spaceId", false, Arrays.asList("spaceId")));
        final TableInfo _infoGroupInfo = new TableInfo("GroupInfo", _columnsGroupInfo, _foreignKeysGroupInfo, _indicesGroupInfo);
        final TableInfo _existingGroupInfo = TableInfo.read(_db, "GroupInfo");
        if (!_infoGroupInfo.equals(_existingGroupInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "GroupInfo(com.quadalio.core.database.entitys.GroupInfo).\n"
                  + " Expected:\n" + _infoGroupInfo + "\n"
                  + " Found:\n" + _existingGroupInfo);
        }
        // Reached only when all six tables matched; Room then opens the database normally instead
        // of reporting a migration mismatch.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "217a79773c361cf6ed54ca6c95baa54b", "5d05ae031a95edc8a7b29a1d5c90912d");
    // A null configuration name gives an in-memory database; otherwise the name selects the file.
    // The callback above is what the created helper calls during create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text shadow tables and no views; the
    // tracker observes only the six tables named below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AdSpace","AdSequence","Behavior","SdkBehaviorActive","ShieldTime","GroupInfo");
  }

  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread unless main-thread queries were allowed in
    // the configuration, since clearing and vacuuming can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // With checks deferred to commit, the deletes can run in any order: deleting AdSpace
        // before its child rows does not fail, because by commit time every table is empty and no
        // reference is left dangling.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // The DELETE statements run in the order of the entity list. If any of them throws,
      // setTransactionSuccessful is skipped and endTransaction rolls every table back.
      _db.execSQL("DELETE FROM `AdSpace`");
      _db.execSQL("DELETE FROM `AdSequence`");
      _db.execSQL("DELETE FROM `Behavior`");
      _db.execSQL("DELETE FROM `SdkBehaviorActive`");
      _db.execSQL("DELETE FROM `ShieldTime`");
      _db.execSQL("DELETE FROM `GroupInfo`");
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction is always closed and, on
      // older devices, enforcement is restored.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full checkpoint moves the write-ahead log into the main file; the result rows are not
      // needed, so the cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it runs only when no outer transaction is still
      // open; it rebuilds the file to reclaim the space freed by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public StrategyDao getStrategyDao() {
    // Double-checked locking: the common case returns without locking, and the synchronized block
    // checks again so two threads arriving together still create just one StrategyDao.
    if (_strategyDao != null) {
      return _strategyDao;
    } else {
      synchronized(this) {
        if(_strategyDao == null) {
          _strategyDao = new StrategyDao_Impl(this);
        }
        return _strategyDao;
      }
    }
  }
}
