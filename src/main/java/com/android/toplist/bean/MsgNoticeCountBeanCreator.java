/*
 * Turns a Parcel into a MsgNoticeCountBean by handing it to that class's Parcel constructor, and
 * allocates MsgNoticeCountBean arrays of the requested size for unparceling.
 */
package com.android.toplist.bean;

import android.os.Parcel;

// 必须定义
final class MsgNoticeCountBeanCreator implements android.os.Parcelable.Creator<MsgNoticeCountBean> {
    @Override
    public final MsgNoticeCountBean createFromParcel(Parcel source) {
        return new MsgNoticeCountBean(source);
    }

    @Override
    public final MsgNoticeCountBean[] newArray(int size) {
        return new MsgNoticeCountBean[size];
    }
}
