/*
 * Room entity for a group's caching and timing settings within an ad space, keyed by (spaceId,
 * groupId) and removed with its AdSpace. createFromJson scales the four duration fields by 1000
 * while parsing, so stored values are 1000 times the JSON numbers.
 */
package com.quadalio.core.database.entitys;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

import org.json.JSONObject;

@Entity(tableName = "GroupInfo",
        primaryKeys = {"spaceId","groupId"},
        foreignKeys = {@ForeignKey(entity = AdSpace.class,
                parentColumns = "spaceId",
                childColumns = {"spaceId"},onDelete = ForeignKey.CASCADE)},
        indices = {@Index("spaceId")})
public class GroupInfo {
    //组id
    public int groupId;

    public int spaceId;
    //是否缓存
    public int cacheState;
    //缓存次数
    public int cacheNum;
    //超时时间
    public long timeoutDuration;
    //缓存间隔
    public long cacheInterval;
    //缓存时间
    public long cacheDuration;
    //展示时长
    public long displayDuration;

    public static GroupInfo createFromJson(int spaceId, int groupId, JSONObject jsonObject) {
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.spaceId = spaceId;
        groupInfo.groupId = groupId;
        groupInfo.cacheState = jsonObject.optInt("cacheState");
        groupInfo.cacheNum = jsonObject.optInt("cacheNum");
        // optDouble returns NaN for a missing key, and casting NaN to long gives 0. A present
        // value keeps its fraction: 1.5 becomes 1500.
        groupInfo.timeoutDuration = (long) (jsonObject.optDouble("timeoutDuration") * 1000);
        groupInfo.cacheInterval = (long) (jsonObject.optDouble("cacheInterval") * 1000);
        // These two read whole numbers, so 2.7 truncates to 2 and becomes 2000. The 1000L literal
        // makes the product a long, so large values cannot overflow int.
        groupInfo.cacheDuration = jsonObject.optInt("cacheDuration") * 1000L;
        groupInfo.displayDuration = jsonObject.optInt("displayDuration") * 1000L;
        return groupInfo;
    }

    @NonNull
    @Override
    public String toString() {
        return "GroupInfo{" +
                "groupId=" + groupId +
                ", spaceId=" + spaceId +
                ", cacheState=" + cacheState +
                ", cacheNum=" + cacheNum +
                ", timeoutDuration=" + timeoutDuration +
                ", cacheInterval=" + cacheInterval +
                ", cacheDuration=" + cacheDuration +
                ", displayDuration=" + displayDuration +
                '}';
    }
}
