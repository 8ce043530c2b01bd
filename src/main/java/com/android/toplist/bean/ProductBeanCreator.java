/*
 * Implements the Parcelable creator for ProductBean: each Parcel goes to the bean's Parcel
 * constructor, and newArray returns a typed array of the given size.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

// 必须定义
final class ProductBeanCreator implements Parcelable.Creator<ProductBean> {
    @Override
    public final ProductBean createFromParcel(Parcel source) {
        return new ProductBean(source);
    }

    @Override
    public final ProductBean[] newArray(int size) {
        return new ProductBean[size];
    }
}
