/*
 * Rebuilds a FavorUsersDataBean through its Parcel constructor and allocates FavorUsersDataBean
 * arrays of the size the Parcel asks for.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class FavorUsersDataBeanCreator implements Parcelable.Creator<FavorUsersDataBean> {
    @Override
    public final FavorUsersDataBean createFromParcel(Parcel source) {
        return new FavorUsersDataBean(source);
    }

    @Override
    public final FavorUsersDataBean[] newArray(int size) {
        return new FavorUsersDataBean[size];
    }
}
