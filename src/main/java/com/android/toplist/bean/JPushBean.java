/*
 * Carries a push payload parsed by Gson from the short keys p, m and a, which hold a content
 * string, a nested JPushMBean message and an action string. The Parcel constructor reads the
 * content, then the action, then the nested message, which is the order writeToParcel writes them.
 * fromCursor returns null, so this bean has no database form.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

public class JPushBean implements Parcelable, ICursorCreator {
    @SerializedName("p")
    public String pushContent;
    @SerializedName("m")
    public JPushMBean message;
    @SerializedName("a")
    public String action;

    public JPushBean() {
    }

    public JPushBean(Parcel in) {
        pushContent = in.readString();
        action = in.readString();
        // The nested message is recreated with JPushMBean's class loader; a message written as
        // null is read back as null.
        message = in.readParcelable(JPushMBean.class.getClassLoader());
    }

    public static final Creator<JPushBean> CREATOR = new JPushBeanCreator();

    @Override
    public final Object fromCursor(Cursor cur) {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(pushContent).append(" ");
        sb.append(action).append(" ");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(pushContent);
        out.writeString(action);
        out.writeParcelable(message, flags);
    }

}
