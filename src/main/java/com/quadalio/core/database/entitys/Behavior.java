/*
 * Room entity for one behavior rule of an ad space, keyed by (spaceId, behaviorId) and removed
 * with its AdSpace; SdkBehaviorActive rows hang off it in turn. createFromJson fills it from one
 * JSON item and snapshots the starting values of its two counters.
 */
package com.quadalio.core.database.entitys;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

import org.json.JSONObject;

@Entity(tableName = "Behavior",
        primaryKeys = {"spaceId","behaviorId"},
        foreignKeys = {@ForeignKey(entity = AdSpace.class,
                parentColumns = "spaceId",
                childColumns = {"spaceId"},onDelete = ForeignKey.CASCADE)},
        indices = {@Index("spaceId")})
public class Behavior {

    //广告位id
    public int spaceId;
    //行为id
    public int behaviorId;
    //单日播放时长开始
    public int singleDayDurationStart;
    //单日播放时长结束
    public int singleDayDurationEnd;
    //放大次数
    //记录当前係數
    public int enlargeNum;
    //原始放大次數
    public int originalEnlargeNum;
    //广告间隔
    public int timeInterval;
    //动画状态
    public int animationState;
    //红点状态
    public int redSpotState;
    //标题名称
    @ColumnInfo(defaultValue = "")
    public String text;
    //无广告时间
    public int noAdvertisementTime;
    //动画次数
    public int animationNum;
    public int animationNumOriginal;
    //记录有效播放时间
    public long lastEffectiveTimestamp;

    // jsonObject must not be null; unlike the AdSpace and AdSequence factories, there is no null
    // check here.
    public static Behavior createFromJson(JSONObject jsonObject, int spaceId, int behaviorId) {
        Behavior behavior = new Behavior();
        behavior.spaceId = spaceId;
        behavior.behaviorId = behaviorId;
        behavior.singleDayDurationStart = jsonObject.optInt("singleDayDurationStart",0);
        behavior.singleDayDurationEnd = jsonObject.optInt("singleDayDurationEnd",0);
        behavior.enlargeNum = jsonObject.optInt("enlargeNum",0);
        // enlargeNum and animationNum are the working counters, and their original copies keep the
        // received values.
        behavior.originalEnlargeNum = behavior.enlargeNum;
        behavior.timeInterval = jsonObject.optInt("timeInterval",0);
        behavior.animationState = jsonObject.optInt("animationState",0);
        behavior.redSpotState = jsonObject.optInt("redSpotState",0);
        behavior.text = jsonObject.optString("text","");
        behavior.noAdvertisementTime = jsonObject.optInt("noAdvertisementTime",0);
        // optInt without a default still returns 0 for a missing or non-numeric key.
        behavior.animationNum = jsonObject.optInt("animationNum");
        behavior.animationNumOriginal = behavior.animationNum;
        // lastEffectiveTimestamp is not in the JSON and stays 0.
        return behavior;
    }
}
