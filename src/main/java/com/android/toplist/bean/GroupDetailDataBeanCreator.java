/*
 * Turns a Parcel into a GroupDetailDataBean by handing it to that class's Parcel constructor, and
 * allocates typed GroupDetailDataBean arrays of the requested size.
 */
package com.android.toplist.bean;

import android.os.Parcel;

final class GroupDetailDataBeanCreator implements android.os.Parcelable.Creator<GroupDetailDataBean> {
    @Override
    public final GroupDetailDataBean createFromParcel(Parcel source) {
        return new GroupDetailDataBean(source);
    }

    @Override
    public final GroupDetailDataBean[] newArray(int size) {
        return new GroupDetailDataBean[size];
    }
}
