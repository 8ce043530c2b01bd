/*
 * Turns a Parcel into a MsgTotalCountBean by handing it to that class's Parcel constructor, and
 * allocates MsgTotalCountBean arrays of the requested size.
 */
package com.android.toplist.bean;

import android.os.Parcel;

// 必须定义
final class MsgTotalCountBeanCreator implements android.os.Parcelable.Creator<MsgTotalCountBean> {
    @Override
    public final MsgTotalCountBean createFromParcel(Parcel source) {
        return new MsgTotalCountBean(source);
    }

    @Override
    public final MsgTotalCountBean[] newArray(int size) {
        return new MsgTotalCountBean[size];
    }
}
