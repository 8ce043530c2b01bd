/*
 * Rebuilds a FavorUserBean through its Parcel constructor and allocates FavorUserBean arrays of
 * the size the Parcel asks for.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class FavorUserBeanCreator implements Parcelable.Creator<FavorUserBean> {
    @Override
    public final FavorUserBean createFromParcel(Parcel source) {
        return new FavorUserBean(source);
    }

    @Override
    public final FavorUserBean[] newArray(int size) {
        return new FavorUserBean[size];
    }
}
