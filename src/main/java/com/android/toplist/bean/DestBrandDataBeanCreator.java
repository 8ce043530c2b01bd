/*
 * Parcelable.Creator for DestBrandDataBean; each createFromParcel call reads one bean through its
 * Parcel constructor, and newArray sizes a typed array.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class DestBrandDataBeanCreator implements Parcelable.Creator<DestBrandDataBean> {
    @Override
    public final DestBrandDataBean createFromParcel(Parcel source) {
        return new DestBrandDataBean(source);
    }

    @Override
    public final DestBrandDataBean[] newArray(int size) {
        return new DestBrandDataBean[size];
    }
}
