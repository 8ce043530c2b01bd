/*
 * Rebuilds a TopListBean through its Parcel constructor and allocates TopListBean arrays of the
 * requested size.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class TopListBeanCreator implements Parcelable.Creator<TopListBean> {
    @Override
    public final TopListBean createFromParcel(Parcel source) {
        return new TopListBean(source);
    }

    @Override
    public final TopListBean[] newArray(int size) {
        return new TopListBean[size];
    }
}
