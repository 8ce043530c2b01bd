/*
 * Parcelable.Creator for CompleteInfoBean: createFromParcel delegates all reading to the bean's
 * Parcel constructor, and newArray only allocates the array.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CompleteInfoBeanCreator implements Parcelable.Creator<CompleteInfoBean> {
    @Override
    public final CompleteInfoBean createFromParcel(Parcel source) {
        return new CompleteInfoBean(source);
    }

    @Override
    public final CompleteInfoBean[] newArray(int size) {
        return new CompleteInfoBean[size];
    }
}
