/*
 * Parcelable.Creator for CollectNumBean that builds each instance through the bean's Parcel
 * constructor and allocates typed arrays in newArray.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CollectNumBeanCreator implements Parcelable.Creator<CollectNumBean> {
    @Override
    public final CollectNumBean createFromParcel(Parcel source) {
        return new CollectNumBean(source);
    }

    @Override
    public final CollectNumBean[] newArray(int size) {
        return new CollectNumBean[size];
    }
}
