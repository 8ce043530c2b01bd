/*
 * Pairs a ranking category header with its list of ranked entries, parsed from cat_info and
 * rank_items. Both pass through a Parcel: the header as a nested parcelable, then the entries
 * through writeList. A null header or list is written and read back as null.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RankingItemBean implements Parcelable, ICursorCreator {
    @SerializedName("cat_info")
    public RankingCatInfoBean catInfo;
    @SerializedName("rank_items")
    public ArrayList<RankingDetailBean> rankItems;

    public RankingItemBean() {
    }

    public RankingItemBean(Parcel in) {
        catInfo = in.readParcelable(RankingCatInfoBean.class.getClassLoader());
        // The class loader given here is used to recreate the list's parcelable elements.
        rankItems = in.readArrayList(RankingItemBean.class.getClassLoader());
    }

    public static final Creator<RankingItemBean> CREATOR = new RankingItemBeanCreator();

    @Override
    public final Object fromCursor(Cursor cur) {
        // The cursor is not read; the returned bean has a null header and a null list.
        RankingItemBean bean = new RankingItemBean();

        return bean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // This always returns an empty string, whatever the bean holds.
        StringBuilder sb = new StringBuilder();
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(catInfo, flags);
        out.writeList(rankItems);
    }
}
