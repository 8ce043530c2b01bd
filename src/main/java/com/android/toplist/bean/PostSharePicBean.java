package com.android.toplist.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of a post with its three tags: brand, place and price. picPath is null for a
 * text-only post.
 */
public class PostSharePicBean implements Parcelable {
    public Uri picPath;
    public String brandTagId;
    public String brandTagName;
    public String placeTagId;
    public String placeTagName;
    /** The price amount as typed. */
    public String priceText;
    /** Currency code of the price (CNY, HKD, JPY, KRW, NTD, USD). */
    public String priceType;

    public PostSharePicBean() {
    }

    public PostSharePicBean(Parcel in) {
        picPath = in.readParcelable(Uri.class.getClassLoader());
        brandTagId = in.readString();
        brandTagName = in.readString();
        placeTagId = in.readString();
        placeTagName = in.readString();
        priceText = in.readString();
        priceType = in.readString();
    }

    public static final Parcelable.Creator<PostSharePicBean> CREATOR = new PostSharePicBeanCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(picPath, flags);
        out.writeString(brandTagId);
        out.writeString(brandTagName);
        out.writeString(placeTagId);
        out.writeString(placeTagName);
        out.writeString(priceText);
        out.writeString(priceType);
    }
}
