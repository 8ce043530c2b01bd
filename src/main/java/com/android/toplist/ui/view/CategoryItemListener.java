/*
 * Routes the category list adapter's callbacks to the activity. Taps become screen changes or a
 * share of the current category, and a load-more request asks the activity for the next category.
 * A favorite toggle sends a collect request through IOServiceHelper, and its result returns to a
 * ToplistActivity$CollectResultReceiver built with the product id and the previous state.
 */
package com.android.toplist.ui.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;

import com.android.toplist.session.UserSession;
import com.android.toplist.adapter.CategoryListAdapter$OnAdapterItemListener;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.util.Logger;
import com.android.toplist.util.ProductApi;

final class CategoryItemListener implements CategoryListAdapter$OnAdapterItemListener {
    private ToplistActivity activity;

    CategoryItemListener(ToplistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDeclareClick() {
        Intent intent = new Intent(activity, DeclareActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public final void onLoadMore() {
        this.activity.getNextCategory();
    }

    @Override
    public final void onViewClick(View onClickView) {
        // The cast assumes the background view holds a BitmapDrawable, as it does after a category
        // load has called setImageBitmap on it.
        Bitmap bitmap = ((BitmapDrawable) activity.mItemSrcBg.getDrawable()).getBitmap();
        // The share link is ProductApi.specialUrl with the category id appended. The title and
        // description are read from the text views as they are currently shown.
        activity.share(onClickView, bitmap, ProductApi.specialUrl + activity.mCatId, activity.mTitle
                .getText().toString(), activity.mDesc.getText().toString(), activity.mCatId);
    }

    @Override
    public final void onShareClick(String productId) {
        Logger.info("dy", "onItemDetailBtnPressed:" + productId);
        // Despite the callback's name, this opens the product detail screen for productId and
        // shares nothing.
        activity.ToProductDetailActivity(productId);
    }

    @Override
    public final void onFavorToggle(boolean isFavored, String productId) {
        // When no user is logged in, the toggle is ignored. Otherwise the request asks for the
        // opposite of isFavored, so a favored product is uncollected.
        if (UserSession.getInstance().loggedIn) {
            new IOServiceHelper(activity.getContext());
            IOServiceHelper.collectItem(activity.getContext(), UserSession.getInstance().userInfo.userId,
                    UserSession.getInstance().userInfo.token, productId, !isFavored,
                    new ToplistActivity$CollectResultReceiver(activity, new Handler(), productId, isFavored));
        }
    }
}
