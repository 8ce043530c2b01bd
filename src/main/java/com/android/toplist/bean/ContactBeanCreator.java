/*
 * Rebuilds ContactBean through its Parcel constructor and allocates ContactBean arrays of the
 * given size for unmarshalling.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ContactBeanCreator implements Parcelable.Creator<ContactBean> {
    @Override
    public final ContactBean createFromParcel(Parcel source) {
        return new ContactBean(source);
    }

    @Override
    public final ContactBean[] newArray(int size) {
        return new ContactBean[size];
    }
}
