/*
 * Rebuilds a SubmitRegBean through its Parcel constructor and allocates SubmitRegBean arrays of
 * the size the Parcel asks for.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class SubmitRegBeanCreator implements Parcelable.Creator<SubmitRegBean> {
    @Override
    public final SubmitRegBean createFromParcel(Parcel source) {
        return new SubmitRegBean(source);
    }

    @Override
    public final SubmitRegBean[] newArray(int size) {
        return new SubmitRegBean[size];
    }
}
