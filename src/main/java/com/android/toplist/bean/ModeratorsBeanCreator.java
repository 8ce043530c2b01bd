/*
 * Builds ModeratorsBean objects from a Parcel through its Parcel constructor, and allocates
 * ModeratorsBean arrays of the requested size for unparceling.
 */
package com.android.toplist.bean;

import android.os.Parcel;

final class ModeratorsBeanCreator implements android.os.Parcelable.Creator<ModeratorsBean> {
    @Override
    public final ModeratorsBean createFromParcel(Parcel source) {
        return new ModeratorsBean(source);
    }

    @Override
    public final ModeratorsBean[] newArray(int size) {
        return new ModeratorsBean[size];
    }
}
