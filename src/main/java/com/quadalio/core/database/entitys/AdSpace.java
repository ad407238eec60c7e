/*
 * Room entity for an ad space, the parent row that the sequence, behavior, group and shield-time
 * tables reference through spaceId. createFromJson maps one server item onto it, md5 digests a
 * subset of its fields, and toString supports logging.
 */
package com.quadalio.core.database.entitys;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;

import com.quadalio.common.utils.Util;

import org.json.JSONObject;

/**
 * 广告位置
 *
 */
@Entity(tableName = "AdSpace",indices = {@Index(unique = true,value = "spaceId")},
                                                            primaryKeys = "spaceId")
public class AdSpace {

    //广告位的ID
    public int spaceId;
    //广告位的名称
    @ColumnInfo(defaultValue = "")
    public String spaceName;
    //广告类型的ID
    public int typeId;
    //广告类型的类型名称
    @ColumnInfo(defaultValue = "")
    public String typeName;
    //展示间隔
    public int showInterval;
    //最后一次曝光的日期
    public long lastExposureDate;
    //广告展示时长
    public int displayDuration;
    //间隔页数
    public int pageInterval;

    // Not set by createFromJson and left out of both md5 and toString, so new objects from the
    // factory carry 0 here.
    public int slideClickState;
    public int closeTouchClickRate;

    /***
     * 根据数据返回广告位对象
     * @param jsonObject 对应的数据
     * @return 返回的广告位
     */
    public static AdSpace createFromJson(JSONObject jsonObject){
        // Null input yields null.
        if(jsonObject == null)return null;
        // The JSON uses positionId and timeInterval for what is stored as spaceId and
        // showInterval. A missing positionId gives spaceId 0, so two items both lacking it would
        // collide on the unique key.
        int positionId = jsonObject.optInt("positionId",0);
        int typeId = jsonObject.optInt("typeId",0);
        int timeInterval = jsonObject.optInt("timeInterval",0);
        String positionName = jsonObject.optString("positionName","");
        String typeName = jsonObject.optString("typeName","");
        int displayDuration = jsonObject.optInt("displayDuration",0);
        int pageInterval = jsonObject.optInt("pageInterval",0);
        // lastExposureDate is not in the JSON and stays 0 on a freshly built object.
        AdSpace adSpace = new AdSpace();
        adSpace.typeId = typeId;
        adSpace.typeName = typeName;
        adSpace.spaceId = positionId;
        adSpace.showInterval = timeInterval;
        adSpace.spaceName = positionName;
        adSpace.displayDuration = displayDuration;
        adSpace.pageInterval = pageInterval;
        return adSpace;
    }

    public String md5(){
        // lastExposureDate is part of the digest, so recording an exposure changes the result.
        String data = String.valueOf(spaceId) +
                typeId +
                lastExposureDate +
                showInterval +
                spaceName +
                typeName +
                displayDuration +
                pageInterval;
        return Util.stringToMD5(data);
    }

    @NonNull
    @Override
    public String toString() {
        return "AdSpace{" +
                "spaceId=" + spaceId +
                ", spaceName='" + spaceName + '\'' +
                ", typeId=" + typeId +
                ", typeName='" + typeName + '\'' +
                ", showInterval=" + showInterval +
                ", lastExposureDate=" + lastExposureDate +
                ", displayDuration=" + displayDuration +
                ", pageInterval=" + pageInterval +
                '}';
    }
}
