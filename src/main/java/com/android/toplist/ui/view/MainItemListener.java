/*
 * Reacts to item-list events in the main fragment: opening item detail, a user's profile, a brand
 * or a location, sharing, and toggling an item's favorite flag. Share and favorite need a
 * logged-in UserSession; without one, the fragment's login window is shown, and a favorite tap
 * passes its item id to it. A toggle goes through IOServiceHelper.collectItem, and a
 * MainFragment$CollectResultReceiver built with a new Handler receives the outcome.
 */
package com.android.toplist.ui.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.TextView;

import com.android.toplist.adapter.ItemListPagerAdapter;
import com.android.toplist.bean.ItemDataBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.Logger;

final class MainItemListener implements ItemListPagerAdapter.OnAdapterItemListener {
    private MainFragment fragment;

    MainItemListener(MainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onShareClick(Bitmap icon, String title, String description, int type,
            String typeId, boolean isAdd, String itemId, String brandName) {
        if(UserSession.getInstance().loggedIn) {
            this.fragment.showShareWindow(icon, title, description, type, typeId, isAdd, itemId,
                    brandName);
        }else {
            this.fragment.showLoginWindow(null);
        }

    }

    @Override
    public final void onItemClick(ItemDataBean item) {
        Logger.e(fragment.TAG, "--onItemDetailClicked-item" + item.itemId);
        Intent _intent = new Intent(this.fragment.mContext, ItemDetailActivity.class);
        _intent.putExtra("com.android.toplist.ui.view.EXTRA_ITEM_ID", item.itemId);
        // Unlike the favorites list, the detail screen here always gets a fixed 640 by 640 size
        // instead of the first picture's size.
        _intent.putExtra("extra_width", 640);
        _intent.putExtra("extra_height", 640);
        // Request code 17 tags the result returned to this fragment.
        this.fragment.startActivityForResult(_intent, 17);
    }

    @Override
    public final void onUserClick(String userID) {
        Logger.e(this.fragment.TAG, "---mFavorList----userID-" + userID);
        PersonalInfoActivity.startActivity(this.fragment.getActivity(), userID, 0);
    }

    @Override
    public final void onFlagClick(boolean isFavor, String itemID, TextView favorCount) {
        if(UserSession.getInstance().loggedIn) {
            IOServiceHelper _ioservice = new IOServiceHelper(this.fragment.getContext());
            // Sends !isFavor, so the requested state is the opposite of the current one. The
            // receiver gets the item id, the previous state and a null last argument.
            IOServiceHelper.collectItem(this.fragment.getContext(), UserSession.getInstance().userInfo.userId,
                    UserSession.getInstance().userInfo.token,
                    itemID,
                    !isFavor,
                    new MainFragment$CollectResultReceiver(this.fragment, new Handler(), itemID, isFavor,
                            null));
        }else {
            this.fragment.showLoginWindow(itemID);
        }
    }

    @Override
    public final void onBrandClick(String brandId) {
        BrandDetailActivity.startActivity(this.fragment.getActivity(), brandId);
    }

    @Override
    public final void onLocationClick(String groupId) {
        DestDetailActivity.startActivity(this.fragment.getActivity(), groupId, "");
    }

}
