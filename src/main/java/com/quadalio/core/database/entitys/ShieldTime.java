/*
 * Room entity for a start and end window tied to an ad space, deleted along with that AdSpace row.
 */
package com.quadalio.core.database.entitys;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import org.json.JSONObject;

/**
 * 屏蔽时间实体
 */
@Entity(tableName = "ShieldTime",
        foreignKeys = {@ForeignKey(entity = AdSpace.class,
                parentColumns = "spaceId",
                childColumns = {"spaceId"},onDelete = ForeignKey.CASCADE)},
                indices = {@Index("spaceId")})
public class ShieldTime {
    // Leaving id at 0 lets SQLite assign it on insert, so identical windows become separate rows
    // rather than conflicting.
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int spaceId;
    public long start;
    public long end;

    public static ShieldTime createFromJson(int spaceId,JSONObject jsonObject){
        ShieldTime shieldTime = new ShieldTime();
        shieldTime.spaceId = spaceId;
        // A missing startTime or endTime becomes 0; the pair is stored as received.
        shieldTime.start = jsonObject.optLong("startTime", 0);
        shieldTime.end = jsonObject.optLong("endTime", 0);
        return shieldTime;
    }

    // id is left out, so rows with the same window print identically.
    @NonNull
    @Override
    public String toString() {
        return "ShieldTime{" +
                "spaceId=" + spaceId +
                ", start=" + start +
                ", end=" + end +
                '}';
    }
}
