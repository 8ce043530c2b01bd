/*
 * Parcelable.Creator for ApplyItemGroupDataBean: createFromParcel hands the Parcel to the bean's
 * Parcel constructor, and newArray allocates an empty array of the given size.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ApplyItemGroupDataBeanCreator implements Parcelable.Creator<ApplyItemGroupDataBean> {
    @Override
    public final ApplyItemGroupDataBean createFromParcel(Parcel source) {
        return new ApplyItemGroupDataBean(source);
    }

    @Override
    public final ApplyItemGroupDataBean[] newArray(int size) {
        return new ApplyItemGroupDataBean[size];
    }
}
