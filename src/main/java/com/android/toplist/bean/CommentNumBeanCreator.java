/*
 * Rebuilds CommentNumBean from a Parcel through its Parcel constructor; newArray allocates a
 * CommentNumBean array of the requested size.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CommentNumBeanCreator implements Parcelable.Creator<CommentNumBean> {
    @Override
    public final CommentNumBean createFromParcel(Parcel source) {
        return new CommentNumBean(source);
    }

    @Override
    public final CommentNumBean[] newArray(int size) {
        return new CommentNumBean[size];
    }
}
