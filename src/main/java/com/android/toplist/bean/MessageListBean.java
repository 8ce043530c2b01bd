/*
 * Represents one entry of a message list, identified by a destination id with a name, picture and
 * detail. It can be built from JSON, from a Parcel, or from a database row. The cursor column
 * names differ from the JSON keys: only dest_id matches, while the name, picture and detail come
 * from the columns name, pic_url and detail. All four fields are private and no accessors are
 * declared.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

public class MessageListBean implements Parcelable, ICursorCreator {
    @SerializedName("dest_id")
    private String destId;
    @SerializedName("dest_name")
    private String destName;
    @SerializedName("dest_pic")
    private String destPic;
    @SerializedName("dest_detail")
    private String destDetail;

    public MessageListBean() {
    }

    public MessageListBean(Parcel in) {
        destId = in.readString();
        destName = in.readString();
        destPic = in.readString();
        destDetail = in.readString();
    }

    public static final Creator<MessageListBean> CREATOR = new MessageListBeanCreator();

    @Override
    public final Object fromCursor(Cursor cur) {
        MessageListBean bean = new MessageListBean();

        // Reads the row the cursor is currently positioned on; the caller moves the cursor between
        // calls.
        bean.destId = cur.getString(cur.getColumnIndex("dest_id"));
        bean.destName = cur.getString(cur.getColumnIndex("name"));
        bean.destPic = cur.getString(cur.getColumnIndex("pic_url"));
        bean.destDetail = cur.getString(cur.getColumnIndex("detail"));

        return bean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(destId).append(" ");
        sb.append(destName).append(" ");
        sb.append(destPic).append(" ");
        sb.append(destDetail).append(" ");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Same four-string order as the Parcel constructor.
        out.writeString(destId);
        out.writeString(destName);
        out.writeString(destPic);
        out.writeString(destDetail);
    }
}
