/*
 * Rebuilds a FolderListBean through its Parcel constructor and allocates FolderListBean arrays of
 * the size the Parcel asks for.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class FolderListBeanCreator implements Parcelable.Creator<FolderListBean> {
    @Override
    public final FolderListBean createFromParcel(Parcel source) {
        return new FolderListBean(source);
    }

    @Override
    public final FolderListBean[] newArray(int size) {
        return new FolderListBean[size];
    }
}
