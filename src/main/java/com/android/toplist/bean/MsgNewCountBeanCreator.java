/*
 * Turns a Parcel into a MsgNewCountBean by handing it to that class's Parcel constructor, and
 * allocates MsgNewCountBean arrays of the requested size.
 */
package com.android.toplist.bean;

import android.os.Parcel;

// 必须定义
final class MsgNewCountBeanCreator implements android.os.Parcelable.Creator<MsgNewCountBean> {
    @Override
    public final MsgNewCountBean createFromParcel(Parcel source) {
        return new MsgNewCountBean(source);
    }

    @Override
    public final MsgNewCountBean[] newArray(int size) {
        return new MsgNewCountBean[size];
    }
}
