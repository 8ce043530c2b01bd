/*
 * Product detail as parsed by Gson: id, title, picture, owning item id, description, collection
 * state and count, the commenting user, and two nested lists of stores and recommendations. It
 * travels through a Parcel as ten scalar values followed by the two lists. Each list is written
 * with writeList and read back with readArrayList, using the element class's loader so StoreBean
 * and RecommendBean elements can be recreated. fromCursor returns null.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductBean implements Parcelable, ICursorCreator {
    @SerializedName("id")
    public String productId;
    @SerializedName("title")
    public String title;
    @SerializedName("pic_url")
    public String picUrl;
    @SerializedName("item_id")
    public String itemId;
    @SerializedName("product_detail")
    public String productDetail;
    /**
     * isCollected is an int flag while collectedCount is a String, and each keeps its own Parcel
     * type.
     */
    @SerializedName("is_collected")
    public int isCollected;
    @SerializedName("collected_count")
    public String collectedCount;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("user_avatar")
    public String userAvatar;
    @SerializedName("comment_content")
    public String commentContent;
    /**
     * These lists are not initialized, so they stay null when the JSON lacks the key; Parcel
     * writes a null list as a marker that readArrayList turns back into null.
     */
    @SerializedName("stores")
    public ArrayList<StoreBean> storeList;
    @SerializedName("recommend")
    public ArrayList<RecommendBean> recommendList;

    public ProductBean() {
    }

    public ProductBean(Parcel in) {
        productId = in.readString();
        title = in.readString();
        picUrl = in.readString();
        itemId = in.readString();
        productDetail = in.readString();
        isCollected = in.readInt();
        collectedCount = in.readString();
        userName = in.readString();
        userAvatar = in.readString();
        commentContent = in.readString();
        // The stores list uses StoreBean's loader and the recommendations list uses
        // RecommendBean's loader, in the same order they are written.
        storeList = in.readArrayList(StoreBean.class.getClassLoader());
        recommendList = in.readArrayList(RecommendBean.class.getClassLoader());
    }

    public static final Creator<ProductBean> CREATOR = new ProductBeanCreator();

    @Override
    public final Object fromCursor(Cursor cur) {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(productId).append(" ");
        sb.append(title).append(" ");
        sb.append(picUrl).append(" ");
        sb.append(itemId).append(" ");
        sb.append(productDetail).append(" ");
        sb.append(isCollected).append(" ");
        sb.append(collectedCount).append(" ");
        sb.append(userName).append(" ");
        sb.append(userAvatar).append(" ");
        sb.append(commentContent).append(" ");
        // ArrayList's toString prints each element's own toString, and a null list prints "null".
        sb.append(storeList).append(" ");
        sb.append(recommendList);
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(productId);
        out.writeString(title);
        out.writeString(picUrl);
        out.writeString(itemId);
        out.writeString(productDetail);
        out.writeInt(isCollected);
        out.writeString(collectedCount);
        out.writeString(userName);
        out.writeString(userAvatar);
        out.writeString(commentContent);
        out.writeList(storeList);
        out.writeList(recommendList);
    }
}
