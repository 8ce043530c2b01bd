/*
 * Extends the list entry with a list id and a nested list of FolderListBean items, which Gson maps
 * from JSON; the entry passes between Android components as a Parcelable. The Parcel order is key,
 * listName, icon, syncStatus, listId, listContent. This differs from the field declaration order,
 * so the constructor and writeToParcel must be kept aligned with each other rather than with the
 * declarations.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/*"key":"主键ID",
        "listname":"榜单名称",*/
public class TopListDetailBean implements Parcelable, ICursorCreator {
    @SerializedName("key")
    private String key;
    @SerializedName("listid")
    private String listId;
    @SerializedName("listname")
    private String listName;
    @SerializedName("icon")
    private int icon;
    @SerializedName("sync_status")
    private int syncStatus;
    @SerializedName("listcontent")
    private ArrayList<FolderListBean> listContent;

    @Override
    public final Object fromCursor(Cursor cursor) {
        return null;
    }

    public static final Creator<TopListDetailBean> CREATOR = new TopListDetailBeanCreator();

    // Instantiated once when the class is loaded
    static {
        new TopListDetailBean();
    }

    public TopListDetailBean() {
        super();
    }

    public TopListDetailBean(Parcel in) {
        key = in.readString();
        listName = in.readString();
        icon = in.readInt();
        syncStatus = in.readInt();
        listId = in.readString();
        // readArrayList uses this class's loader to resolve the element classes that writeList
        // wrote.
        listContent = in.readArrayList(TopListDetailBean.class.getClassLoader());

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Omits listId and listContent and prints only the four scalar fields, each followed by a
        // space.
        StringBuilder delbean = new StringBuilder();
        delbean.append(key).append(" ");
        delbean.append(listName).append(" ");
        delbean.append(icon).append(" ");
        delbean.append(syncStatus).append(" ");
        return delbean.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeString(key);
        dest.writeString(listName);
        dest.writeInt(icon);
        dest.writeInt(syncStatus);
        dest.writeString(listId);
        dest.writeList(listContent);
    }

}
