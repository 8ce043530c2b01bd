/*
 * Parcelable.Creator for CategoryDescBean; reading is left entirely to the bean's Parcel
 * constructor, and newArray only allocates the array.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CategoryDescBeanCreator implements Parcelable.Creator<CategoryDescBean> {
    @Override
    public final CategoryDescBean createFromParcel(Parcel source) {
        return new CategoryDescBean(source);
    }

    @Override
    public final CategoryDescBean[] newArray(int size) {
        return new CategoryDescBean[size];
    }
}
