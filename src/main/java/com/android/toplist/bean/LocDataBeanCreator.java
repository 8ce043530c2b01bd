/*
 * Implements the Parcelable creator for LocDataBean: each Parcel goes to the bean's Parcel
 * constructor, and newArray returns a typed array of the given size.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

// 必须定义
final class LocDataBeanCreator implements Parcelable.Creator<LocDataBean> {
    @Override
    public final LocDataBean createFromParcel(Parcel source) {
        return new LocDataBean(source);
    }

    @Override
    public final LocDataBean[] newArray(int size) {
        return new LocDataBean[size];
    }
}
