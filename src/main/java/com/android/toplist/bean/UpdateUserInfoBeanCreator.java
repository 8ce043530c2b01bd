/*
 * Rebuilds an UpdateUserInfoBean through its Parcel constructor and allocates UpdateUserInfoBean
 * arrays of the size the Parcel asks for.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateUserInfoBeanCreator implements Parcelable.Creator<UpdateUserInfoBean> {
    @Override
    public final UpdateUserInfoBean createFromParcel(Parcel source) {
        return new UpdateUserInfoBean(source);
    }

    @Override
    public final UpdateUserInfoBean[] newArray(int size) {
        return new UpdateUserInfoBean[size];
    }
}
