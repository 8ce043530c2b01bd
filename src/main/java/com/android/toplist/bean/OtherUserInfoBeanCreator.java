/*
 * Turns a Parcel into an OtherUserInfoBean by handing it to that class's Parcel constructor, and
 * allocates OtherUserInfoBean arrays of the requested size.
 */
package com.android.toplist.bean;

import android.os.Parcel;

// 必须定义
final class OtherUserInfoBeanCreator implements android.os.Parcelable.Creator<OtherUserInfoBean> {
    @Override
    public final OtherUserInfoBean createFromParcel(Parcel source) {
        return new OtherUserInfoBean(source);
    }

    @Override
    public final OtherUserInfoBean[] newArray(int size) {
        return new OtherUserInfoBean[size];
    }
}
