package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a ranking's rank_items: the ranked item, as MyListDetailActivity lists it. It is
 * Parcelable because RankingItemBean writes its list into a Parcel.
 */
public class RankingDetailBean implements Parcelable {
    @SerializedName("item_id")
    public String itemId;
    @SerializedName("title")
    public String title;
    @SerializedName("pic")
    public String picUrl;
    @SerializedName("item_collect")
    public long itemCollect;

    public RankingDetailBean() {
    }

    /**
     * Reads the fields in writeToParcel order: item_id, title, pic, item_collect.
     */
    public RankingDetailBean(Parcel in) {
        itemId = in.readString();
        title = in.readString();
        picUrl = in.readString();
        itemCollect = in.readLong();
    }

    public static final Parcelable.Creator<RankingDetailBean> CREATOR = new Parcelable.Creator<RankingDetailBean>() {
        @Override
        public RankingDetailBean createFromParcel(Parcel in) {
            return new RankingDetailBean(in);
        }

        @Override
        public RankingDetailBean[] newArray(int size) {
            return new RankingDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(itemId);
        out.writeString(title);
        out.writeString(picUrl);
        out.writeLong(itemCollect);
    }
}
