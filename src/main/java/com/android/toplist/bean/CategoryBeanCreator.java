/*
 * Turns a Parcel back into a CategoryBean through its Parcel constructor and allocates
 * CategoryBean arrays of the given size.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CategoryBeanCreator implements Parcelable.Creator<CategoryBean> {
    @Override
    public final CategoryBean createFromParcel(Parcel source) {
        return new CategoryBean(source);
    }

    @Override
    public final CategoryBean[] newArray(int size) {
        return new CategoryBean[size];
    }
}
