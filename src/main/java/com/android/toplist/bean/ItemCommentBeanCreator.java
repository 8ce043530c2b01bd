/*
 * Implements the Parcelable creator for ItemCommentBean: each Parcel goes to the bean's Parcel
 * constructor, and newArray returns an empty typed array of the given size.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

// 必须定义
final class ItemCommentBeanCreator implements Parcelable.Creator<ItemCommentBean> {
    @Override
    public final ItemCommentBean createFromParcel(Parcel source) {
        return new ItemCommentBean(source);
    }

    @Override
    public final ItemCommentBean[] newArray(int size) {
        return new ItemCommentBean[size];
    }
}
