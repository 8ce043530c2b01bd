/*
 * Holds one list entry with its key, name, icon and sync status, which Gson maps from JSON; the
 * entry passes between Android components as a Parcelable. The Parcel constructor reads two
 * strings, then two ints, in the same order writeToParcel writes them.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

/*"key":"主键ID",
        "listname":"榜单名称",*/
public class TopListBean implements Parcelable, ICursorCreator {
    @SerializedName("key")
    private String key;
    @SerializedName("listname")
    private String listName;
    /**
     * The icon and sync status are ints, so they use readInt and writeInt rather than the string
     * calls used for key and listName.
     */
    @SerializedName("icon")
    private int icon;
    @SerializedName("sync_status")
    private int syncStatus;

    @Override
    public final Object fromCursor(Cursor cursor) {
        return null;
    }

    public static final Creator<TopListBean> CREATOR = new TopListBeanCreator();

    // Instantiated once when the class is loaded
    static {
        new TopListBean();
    }

    public TopListBean() {
        super();
    }

    public TopListBean(Parcel in) {
        key = in.readString();
        listName = in.readString();
        icon = in.readInt();
        syncStatus = in.readInt();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Prints all four fields, each followed by a space, for example "k1 Shoes 3 0 ".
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

    }

}
