/*
 * Builds JPushMBean objects from a Parcel through its Parcel constructor, and allocates JPushMBean
 * arrays for Android's Parcelable machinery.
 */
package com.android.toplist.bean;

import android.os.Parcel;

// 必须定义
final class JPushMBeanCreator implements android.os.Parcelable.Creator<JPushMBean> {
    @Override
    public final JPushMBean createFromParcel(Parcel source) {
        return new JPushMBean(source);
    }

    @Override
    public final JPushMBean[] newArray(int size) {
        return new JPushMBean[size];
    }
}
