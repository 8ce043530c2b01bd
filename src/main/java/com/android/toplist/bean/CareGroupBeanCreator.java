package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for CareGroupBean that delegates createFromParcel to the bean's Parcel
 * constructor and allocates arrays in newArray.
 */
final class CareGroupBeanCreator implements Parcelable.Creator<CareGroupBean> {
    @Override
    public final CareGroupBean createFromParcel(Parcel source) {
        return new CareGroupBean(source);
    }

    @Override
    public final CareGroupBean[] newArray(int size) {
        return new CareGroupBean[size];
    }
}
