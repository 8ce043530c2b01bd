/*
 * Rebuilds a TopListDetailBean through its Parcel constructor and allocates TopListDetailBean
 * arrays of the size the Parcel asks for.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class TopListDetailBeanCreator implements Parcelable.Creator<TopListDetailBean> {
    @Override
    public final TopListDetailBean createFromParcel(Parcel source) {
        return new TopListDetailBean(source);
    }

    @Override
    public final TopListDetailBean[] newArray(int size) {
        return new TopListDetailBean[size];
    }
}
