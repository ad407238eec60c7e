/*
 * Room entity holding a per-SDK play counter under one behavior, keyed by (spaceId, behaviorId,
 * sdkId). It is deleted with its parent Behavior row through the composite foreign key.
 * createFromJson copies num into originalNum, so the working count and the received count start
 * equal.
 */
package com.quadalio.core.database.entitys;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

import org.json.JSONObject;

@Entity(tableName = "SdkBehaviorActive",
        primaryKeys = {"spaceId","behaviorId","sdkId"},
        foreignKeys = {@ForeignKey(entity = Behavior.class,
                parentColumns = {"spaceId","behaviorId"},
                childColumns = {"spaceId","behaviorId"},onDelete = ForeignKey.CASCADE)},
                indices = {@Index("behaviorId")})
public class SdkBehaviorActive {

    public int spaceId;
    //行为id
    public int behaviorId;
    //sdk的ID
    public int sdkId;
    //sdk的编码
    @ColumnInfo(defaultValue = "")
    public String sdkCode;
    //广告播放次数
    public int num;
    //广告原始播放次数
    public int originalNum;

    public static SdkBehaviorActive createFromJson(JSONObject jsonObject, int spaceId, int behaviorId) {
        SdkBehaviorActive sdkBehaviorActive = new SdkBehaviorActive();
        sdkBehaviorActive.behaviorId = behaviorId;
        sdkBehaviorActive.spaceId = spaceId;
        // A missing sdkId gives 0, so two such entries under the same behavior would share a
        // primary key.
        sdkBehaviorActive.sdkId = jsonObject.optInt("sdkId",0);
        sdkBehaviorActive.sdkCode = jsonObject.optString("sdkCode","");
        sdkBehaviorActive.num = jsonObject.optInt("num",0);
        sdkBehaviorActive.originalNum = sdkBehaviorActive.num;
        return sdkBehaviorActive;
    }
}
