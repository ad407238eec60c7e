/*
 * Room entity for one ad source in a space's sequence, keyed by (sn, spaceId, groupId) and owned
 * by an AdSpace row whose deletion removes it. createFromJson builds a row from one JSON item plus
 * the position values the caller passes in. md5 reduces the row's contents to a digest for
 * comparison, and toString serves logging. frequency is the changing counter, while
 * originalFrequency keeps the value as received.
 */
package com.quadalio.core.database.entitys;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

import com.quadalio.common.utils.Util;

import org.json.JSONObject;

/**
 * The spaceId index backs both the per-space queries and the child lookup the cascading foreign
 * key performs.
 */
@Entity(tableName = "AdSequence",
        primaryKeys = {"sn","spaceId","groupId"},
        foreignKeys = {@ForeignKey(entity = AdSpace.class,
                                    parentColumns = "spaceId",
                                    childColumns = "spaceId",
                        onDelete = ForeignKey.CASCADE)},
        indices = {@Index("spaceId")})
public class AdSequence {

    //广告位的id
    public int spaceId;
    //广告类型
    public int typeId;
    //广告组别
    public int groupId;
    //名称
    @ColumnInfo(defaultValue = "")
    public String name;
    //当前能够请求的次数
    public int frequency;
    //原始次数
    public int originalFrequency;
    //sdk类型
    @ColumnInfo(defaultValue = "")
    public String sdkType;
    //sdk名称
    @ColumnInfo(defaultValue = "")
    public String sdkName;
    //appId
    @ColumnInfo(defaultValue = "")
    public String appId;
    //adId
    @ColumnInfo(defaultValue = "")
    public String adId;
    //渲染方式
    public int renderType;
    //序号
    public int sn;
    //广告宽 比例
    public int ratioW;
    //广告高 比例
    public int ratioH;
    //间距
    public float horizontalMargin;

    /**
     * 返回一个序列对象根据mJSONObject
     * @param jsonObject 返回的广告集
     * @param sn 序号
     * @param spaceId 广告位id
     * @param typeId 广告类型id
     * @param groupId 广告组别
     * @return 序列对象
     */
    public static AdSequence createFromJson(JSONObject jsonObject,
                                            int sn,
                                            int spaceId,
                                            int typeId,int groupId){
        // A null item yields null, so callers must check the result before inserting it.
        if(jsonObject == null)return null;
        // Missing keys fall back to empty strings and zeros instead of throwing, so a partial item
        // still produces a row.
        String name = jsonObject.optString("adName","");
        String sdkType = jsonObject.optString("sdkCode","");
        String sdkName = jsonObject.optString("sdkName","");
        String appId = jsonObject.optString("appId","");
        String adId = jsonObject.optString("adId","");
        int frequency = jsonObject.optInt("frequency",0);
        int renderType = jsonObject.optInt("renderType",0);
        // The JSON key lengthRatio feeds ratioH and widthRatio feeds ratioW, not the other way
        // round.
        int adHeight = jsonObject.optInt("lengthRatio",0);
        int adWidth = jsonObject.optInt("widthRatio",0);
        // Read with optInt, so a fractional margin is truncated before widening: 12.8 becomes
        // 12.0f.
        float adSpace = (float) jsonObject.optInt("horizontalMargin",0);
        AdSequence sequence = new AdSequence();
        sequence.adId = adId;
        sequence.appId = appId;
        sequence.spaceId = spaceId;
        sequence.name = name;
        sequence.sdkType = sdkType;
        sequence.sdkName = sdkName;
        sequence.renderType = renderType;
        sequence.sn = sn;
        sequence.frequency = frequency;
        // Both counters start equal; originalFrequency keeps the received count however frequency
        // changes afterwards.
        sequence.originalFrequency = frequency;
        sequence.typeId = typeId;
        sequence.ratioW = adWidth;
        sequence.ratioH = adHeight;
        sequence.horizontalMargin = adSpace;
        sequence.groupId = groupId;
        return sequence;
    }

    public String md5(){
        // Fields are appended in this fixed order with no separator. A null string field
        // contributes the text null, and the float margin renders with a decimal, for example
        // 12.0.
        String data = String.valueOf(spaceId) +
                groupId +
                typeId +
                name +
                frequency +
                originalFrequency +
                sdkType +
                sdkName +
                appId +
                adId +
                renderType +
                sn +
                ratioW +
                ratioH +
                horizontalMargin;
        return Util.stringToMD5(data);
    }

    @Override
    public String toString() {
        return "AdSequence{" +
                "spaceId=" + spaceId +
                ", typeId=" + typeId +
                ", groupId=" + groupId +
                ", name='" + name + '\'' +
                ", frequency=" + frequency +
                ", originalFrequency=" + originalFrequency +
                ", sdkType='" + sdkType + '\'' +
                ", sdkName='" + sdkName + '\'' +
                ", appId='" + appId + '\'' +
                ", adId='" + adId + '\'' +
                ", renderType=" + renderType +
                ", sn=" + sn +
                ", ratioW=" + ratioW +
                ", ratioH=" + ratioH +
                ", horizontalMargin=" + horizontalMargin +
                '}';
    }
}
