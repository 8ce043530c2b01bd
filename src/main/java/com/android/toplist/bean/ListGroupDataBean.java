/*
 * Groups up to three GroupNormalDataBean entries that arrive under the JSON keys "1", "2" and "3",
 * and passes them through a Parcel as three nested parcelables. A group missing from the JSON
 * stays null, is written and read back as null, and appears as "null" in toString.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

public class ListGroupDataBean implements Parcelable, ICursorCreator {
    @SerializedName("1")
    public GroupNormalDataBean groupOne;
    @SerializedName("2")
    public GroupNormalDataBean groupTwo;
    @SerializedName("3")
    public GroupNormalDataBean groupThree;

    public ListGroupDataBean() {
    }

    public ListGroupDataBean(Parcel in) {
        // The groups are read in the same one, two, three order that writeToParcel writes them.
        groupOne = in.readParcelable(GroupNormalDataBean.class.getClassLoader());
        groupTwo = in.readParcelable(GroupNormalDataBean.class.getClassLoader());
        groupThree = in.readParcelable(GroupNormalDataBean.class.getClassLoader());
    }

    public static final Creator<ListGroupDataBean> CREATOR = new ListGroupDataBeanCreator();

    @Override
    public final Object fromCursor(Cursor cur) {
        // The cursor is not read; the result has all three groups null.
        ListGroupDataBean bean = new ListGroupDataBean();
        return bean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(groupOne).append(" ");
        sb.append(groupTwo).append(" ");
        sb.append(groupThree).append(" ");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(groupOne, flags);
        out.writeParcelable(groupTwo, flags);
        out.writeParcelable(groupThree, flags);
    }
}
