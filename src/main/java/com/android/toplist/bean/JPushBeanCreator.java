/*
 * Builds JPushBean objects from a Parcel through its Parcel constructor, and allocates JPushBean
 * arrays for Android's Parcelable machinery.
 */
package com.android.toplist.bean;

import android.os.Parcel;

// 必须定义
final class JPushBeanCreator implements android.os.Parcelable.Creator<JPushBean> {
    @Override
    public final JPushBean createFromParcel(Parcel source) {
        return new JPushBean(source);
    }

    @Override
    public final JPushBean[] newArray(int size) {
        return new JPushBean[size];
    }
}
