/*
 * Turns a Parcel into a GroupNormalDataBean by handing it to that class's Parcel constructor, and
 * allocates typed GroupNormalDataBean arrays of the requested size.
 */
package com.android.toplist.bean;

import android.os.Parcel;

final class GroupNormalDataBeanCreator implements android.os.Parcelable.Creator<GroupNormalDataBean> {
    @Override
    public final GroupNormalDataBean createFromParcel(Parcel source) {
        return new GroupNormalDataBean(source);
    }

    @Override
    public final GroupNormalDataBean[] newArray(int size) {
        return new GroupNormalDataBean[size];
    }
}
