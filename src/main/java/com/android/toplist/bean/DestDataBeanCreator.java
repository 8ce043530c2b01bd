/*
 * Turns a Parcel back into a DestDataBean through its Parcel constructor; newArray returns an
 * array with size null slots.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class DestDataBeanCreator implements Parcelable.Creator<DestDataBean> {
    @Override
    public final DestDataBean createFromParcel(Parcel source) {
        return new DestDataBean(source);
    }

    @Override
    public final DestDataBean[] newArray(int size) {
        return new DestDataBean[size];
    }
}
