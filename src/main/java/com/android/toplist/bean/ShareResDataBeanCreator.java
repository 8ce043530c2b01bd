/*
 * Rebuilds a ShareResDataBean through its Parcel constructor and allocates ShareResDataBean arrays
 * of the size the Parcel asks for.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ShareResDataBeanCreator implements Parcelable.Creator<ShareResDataBean> {
    @Override
    public final ShareResDataBean createFromParcel(Parcel source) {
        return new ShareResDataBean(source);
    }

    @Override
    public final ShareResDataBean[] newArray(int size) {
        return new ShareResDataBean[size];
    }
}
