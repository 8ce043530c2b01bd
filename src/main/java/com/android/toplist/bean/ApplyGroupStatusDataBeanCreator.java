/*
 * Rebuilds ApplyGroupStatusDataBean objects from a Parcel through the bean's Parcel constructor,
 * and makes typed arrays of a given size for Parcelable unmarshalling.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ApplyGroupStatusDataBeanCreator implements Parcelable.Creator<ApplyGroupStatusDataBean> {
    @Override
    public final ApplyGroupStatusDataBean createFromParcel(Parcel source) {
        return new ApplyGroupStatusDataBean(source);
    }

    @Override
    public final ApplyGroupStatusDataBean[] newArray(int size) {
        return new ApplyGroupStatusDataBean[size];
    }
}
