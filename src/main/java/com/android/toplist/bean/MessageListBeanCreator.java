/*
 * Turns a Parcel into a MessageListBean by handing it to that class's Parcel constructor, and
 * allocates MessageListBean arrays of the requested size.
 */
package com.android.toplist.bean;

import android.os.Parcel;

// 必须定义
final class MessageListBeanCreator implements android.os.Parcelable.Creator<MessageListBean> {
    @Override
    public final MessageListBean createFromParcel(Parcel source) {
        return new MessageListBean(source);
    }

    @Override
    public final MessageListBean[] newArray(int size) {
        return new MessageListBean[size];
    }
}
