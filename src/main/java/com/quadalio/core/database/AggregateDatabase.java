/*
 * Gives StrategyManager the one DAO through which init, save and the daily reset read, replace and
 * update every strategy table.
 */
package com.quadalio.core.database;

import androidx.room.RoomDatabase;

import com.quadalio.core.database.dao.StrategyDao;

/**
 * The strategy database (tables AdSpace, AdSequence, Behavior, SdkBehaviorActive, ShieldTime,
 * GroupInfo, schema version 8). Its Room implementation AggregateDatabase_Impl ships in the tree,
 * so this class carries no @Database annotation, which would make kapt generate a second copy.
 */
public abstract class AggregateDatabase extends RoomDatabase {

    public abstract StrategyDao getStrategyDao();
}
