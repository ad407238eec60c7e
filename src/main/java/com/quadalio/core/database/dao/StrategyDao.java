/*
 * Room data-access layer for the ad strategy tables. It offers read-all queries, lookups for a
 * single space, insert, update and delete for single rows, and a transactional reset that replaces
 * the whole stored strategy. reset relies on the foreign keys declared in the entities. Deleting
 * AdSpace rows cascades to AdSequence, Behavior, GroupInfo and ShieldTime, and deleting Behavior
 * rows cascades on to SdkBehaviorActive, so clearing one table empties all six. For the same
 * reason, inserts must go parent before child.
 */
package com.quadalio.core.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.quadalio.core.database.entitys.AdSequence;
import com.quadalio.core.database.entitys.AdSpace;
import com.quadalio.core.database.entitys.Behavior;
import com.quadalio.core.database.entitys.GroupInfo;
import com.quadalio.core.database.entitys.SdkBehaviorActive;
import com.quadalio.core.database.entitys.ShieldTime;

import java.util.List;

/**
 * 策略dao
 */
@Dao
public abstract class StrategyDao {

    @Query("select * from AdSpace")
    abstract public List<AdSpace>getAdSpaceAll();

    @Query("select * from AdSequence")
    abstract public List<AdSequence>getAdSequenceAll();

    @Query("select * from Behavior")
    abstract public List<Behavior>getBehaviorAll();

    @Query("select * from SdkBehaviorActive")
    abstract public List<SdkBehaviorActive>getSdkBehaviorActiveAll();

    @Query("select * from ShieldTime")
    abstract public List<ShieldTime>getAllShieldTime();

    @Query("select * from GroupInfo")
    abstract public List<GroupInfo>getAllGroupInfo();

    /**
     * Room's default conflict strategy is abort, so inserting a row whose key already exists
     * throws.
     */
    @Insert
    abstract public void insertAdSequence(List<AdSequence>sequences);

    @Insert
    abstract public void insertAdSpace(List<AdSpace>spaces);

    @Insert
    abstract public void insertBehavior(List<Behavior>behaviors);

    @Insert
    abstract public void insertSdkBehaviorActive(List<SdkBehaviorActive>sdkBehaviorActiveList);

    @Insert
    abstract public void insertShieldTimes(List<ShieldTime>shieldTimes);

    @Insert
    abstract public void insert(List<ShieldTime>shieldTimes);

    @Insert
    abstract public void insert(ShieldTime shieldTime);

    @Query("delete from AdSpace")
    abstract public void deleteAllOfAdSpace();

    /**
     * spaceId is the primary key, so at most one row matches; returns null when none does.
     */
    @Query("select * from AdSpace where :spaceId = spaceId")
    abstract public AdSpace getAdSpace(int spaceId);

    @Query("select * from AdSequence where :spaceId = spaceId order by sn asc")
    abstract public List<AdSequence> getAdSequences(int spaceId);

    /**
     * Keeps only sequences whose frequency is positive or exactly -1, so a row whose count has
     * reached 0 drops out; results come in ascending sn.
     */
    @Query("select * from AdSequence where spaceId = :spaceId and (frequency > 0 or frequency = -1) order by sn asc")
    abstract public List<AdSequence> executableSequence(int spaceId);

    /**
     * groupId is part of the primary key, so several rows can share spaceId and sn; Room then
     * returns the first, and null when none match.
     */
    @Query("select * from AdSequence where :spaceId = spaceId and sn = :sn")
    abstract public AdSequence getAdSequence(int spaceId,int sn);

    @Insert
    abstract public void insert(AdSequence adSequence);

    @Update
    abstract public void update(AdSequence adSequence);

    @Update
    abstract public void update(AdSpace adSpace);

    @Update
    abstract public void update(Behavior behavior);

    @Update
    abstract public void update(SdkBehaviorActive sdkBehaviorActive);

    @Insert
    abstract public void insert(AdSpace adSpace);

    @Delete
    abstract public void delete(AdSequence adSequence);

    /**
     * Removing a space also removes its rows in every table that references spaceId.
     */
    @Delete
    abstract public void delete(AdSpace adSpace);

    /**
     * 重置数据
     * 1.清空原有的数据
     * 2.重新插入
     */
    @Transaction
    public void reset(List<AdSpace> adSpaceList, List<AdSequence> adSequenceList, List<Behavior> behaviorList, List<SdkBehaviorActive> sdkBehaviorActiveList, List<ShieldTime>shieldTimeList,List<GroupInfo>groupInfos) {
        //1.全部删除
        deleteAllOfAdSpace();
        //2.重新插入数据表
        if(adSpaceList != null && (!adSpaceList.isEmpty())){
            // Spaces go in first because every other table's rows reference spaceId, and inserting
            // a child before its parent would fail the foreign-key check.
            insertAdSpace(adSpaceList);
        }
        // A null or empty list just leaves that table empty after the delete; an exception from
        // any insert rolls back the whole transaction, the delete included.
        if(adSequenceList != null && (!adSequenceList.isEmpty())){
            insertAdSequence(adSequenceList);
        }
        if(behaviorList != null && !behaviorList.isEmpty()){
            insertBehavior(behaviorList);
        }
        if(sdkBehaviorActiveList != null && !sdkBehaviorActiveList.isEmpty()){
            // Must come after the Behavior insert, because these rows reference (spaceId,
            // behaviorId).
            insertSdkBehaviorActive(sdkBehaviorActiveList);
        }
        if(shieldTimeList != null && !shieldTimeList.isEmpty()){
            insertShieldTimes(shieldTimeList);
        }
        if(groupInfos != null && !groupInfos.isEmpty()){
            insertGroupInfo(groupInfos);
        }
    }

    /**
     * Takes the appId of the first matching row Room reads; returns null if no sequence uses this
     * sdkType.
     */
    @Query("select appId from AdSequence where :sdkType = sdkType limit 1")
    public abstract String getAppIdBySdkType(String sdkType);

    @Insert
    abstract public void insertGroupInfo(List<GroupInfo> groupInfos);
}
