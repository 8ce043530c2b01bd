/*
 * Turns a Parcel into a GroupApplyDataBean by handing it to that class's Parcel constructor, and
 * allocates typed GroupApplyDataBean arrays of the requested size.
 */
package com.android.toplist.bean;

import android.os.Parcel;

final class GroupApplyDataBeanCreator implements android.os.Parcelable.Creator<GroupApplyDataBean> {
    @Override
    public final GroupApplyDataBean createFromParcel(Parcel source) {
        return new GroupApplyDataBean(source);
    }

    @Override
    public final GroupApplyDataBean[] newArray(int size) {
        return new GroupApplyDataBean[size];
    }
}
