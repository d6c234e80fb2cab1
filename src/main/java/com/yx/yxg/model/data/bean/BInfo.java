/*
 * Room entity whose rows hold a position, an icon URL, a link URL, a method type, a title and a
 * use state, keyed by an id that Room can generate on insert.
 */
package com.yx.yxg.model.data.bean;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class BInfo {

    /**
     * With autoGenerate, a value of 0 makes Room assign a new id when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    public long bid;

    @ColumnInfo
    public int position;

    @ColumnInfo
    public String iconUrl;

    @ColumnInfo
    public String herfUrl;

    @ColumnInfo
    public int methodType;

    @ColumnInfo
    public String title;

    @ColumnInfo
    public int useState;

    /**
     * Prints every column, with null strings shown as the text null.
     */
    @Override
    public String toString() {
        return "BInfo{" +
                "bid=" + bid +
                ", position=" + position +
                ", iconUrl='" + iconUrl + '\'' +
                ", herfUrl='" + herfUrl + '\'' +
                ", methodType=" + methodType +
                ", title='" + title + '\'' +
                ", useState=" + useState +
                '}';
    }
}
