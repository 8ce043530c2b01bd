/*
 * Implements the Parcelable creator for PostSharePicBean: each Parcel goes to the bean's Parcel
 * constructor, and newArray returns a typed array of the given size.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

// 必须定义
final class PostSharePicBeanCreator implements Parcelable.Creator<PostSharePicBean> {
    @Override
    public final PostSharePicBean createFromParcel(Parcel source) {
        return new PostSharePicBean(source);
    }

    @Override
    public final PostSharePicBean[] newArray(int size) {
        return new PostSharePicBean[size];
    }
}
