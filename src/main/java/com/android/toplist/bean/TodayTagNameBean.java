/*
 * Holds one tag name from a tags array; Gson fills it from the name key, and it is written to and
 * read from a Parcel as a single string.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

/*
{"name":"今日潮品"},
{"name":"情侣T恤"}*/
public class TodayTagNameBean implements Parcelable, ICursorCreator {
    @SerializedName("name")
    public String name;

    @Override
    public final Object fromCursor(Cursor cursor) {
        return null;
    }

    public static final Creator<TodayTagNameBean> CREATOR = new TodayTagNameBeanCreator();

    // Instantiated once when the class is loaded
    static {
        new TodayTagNameBean();
    }

    public TodayTagNameBean() {
        super();
    }

    /**
     * Reads the one string that writeToParcel writes.
     */
    public TodayTagNameBean(Parcel in) {
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // The result is the name plus a trailing space, so a name of hot gives "hot ".
        StringBuilder delbean = new StringBuilder();
        delbean.append(name).append(" ");
        return delbean.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeString(name);
    }
}
