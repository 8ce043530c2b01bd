/*
 * Turns a Parcel into a ListGroupDataBean by handing it to that class's Parcel constructor, and
 * allocates ListGroupDataBean arrays of the requested size.
 */
package com.android.toplist.bean;

import android.os.Parcel;

final class ListGroupDataBeanCreator implements android.os.Parcelable.Creator<ListGroupDataBean> {
    @Override
    public final ListGroupDataBean createFromParcel(Parcel source) {
        return new ListGroupDataBean(source);
    }

    @Override
    public final ListGroupDataBean[] newArray(int size) {
        return new ListGroupDataBean[size];
    }
}
