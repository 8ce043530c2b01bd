/*
 * Rebuilds an XYPositionBean through its Parcel constructor and allocates XYPositionBean arrays of
 * the size the Parcel asks for.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class XYPositionBeanCreator implements Parcelable.Creator<XYPositionBean> {
    @Override
    public final XYPositionBean createFromParcel(Parcel source) {
        return new XYPositionBean(source);
    }

    @Override
    public final XYPositionBean[] newArray(int size) {
        return new XYPositionBean[size];
    }
}
