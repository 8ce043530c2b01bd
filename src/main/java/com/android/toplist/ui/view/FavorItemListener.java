/*
 * Reacts to item-list events in the favorites fragment: opening item detail, a user's profile, a
 * brand or a location, sharing, and toggling an item's favorite flag. Share and favorite need a
 * logged-in UserSession; otherwise the fragment's login window is shown, and a favorite tap passes
 * its item id to it. A favorite toggle is sent through IOServiceHelper, and its outcome comes back
 * through a CollectResultReceiver built with a new Handler.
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

final class FavorItemListener implements ItemListPagerAdapter.OnAdapterItemListener {
    private MyFavorListFragment fragment;

    FavorItemListener(MyFavorListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onShareClick(Bitmap icon, String title, String description, int type,
            String typeId, boolean isAdd, String itemId, String brandName) {
        if(UserSession.getInstance().loggedIn) {
            this.fragment.showShareWindow(icon, title, description, type, typeId, isAdd, itemId, brandName);
        }else {
            this.fragment.showLoginWindow(null);
        }
    }

    @Override
    public final void onItemClick(ItemDataBean item) {
        Intent _intent = new Intent(this.fragment.mContext, ItemDetailActivity.class);
        _intent.putExtra("com.android.toplist.ui.view.EXTRA_ITEM_ID", item.itemId);
        // Takes the first picture's size; a text item without pictures passes 0, size unknown.
        _intent.putExtra("extra_width", item.itemPics.isEmpty() ? 0 : item.itemPics.get(0).picWidth);
        _intent.putExtra("extra_height", item.itemPics.isEmpty() ? 0 : item.itemPics.get(0).picHeight);
        // The detail screen is started for a result under request code 18, so its result returns
        // to this fragment tagged with that code.
        this.fragment.startActivityForResult(_intent, 18);
    }

    @Override
    public final void onUserClick(String userID) {
        PersonalInfoActivity.startActivity(this.fragment.getActivity(), userID, 0);
    }

    @Override
    public final void onFlagClick(boolean isFavor, String itemID, TextView favorCount) {
        if(UserSession.getInstance().loggedIn) {
            IOServiceHelper _ioservice = new IOServiceHelper(this.fragment.getContext());
            // Sends the inverse of the current state, so a favored item is un-collected and an
            // unfavored one is collected. The receiver is given the item id and the old state.
            _ioservice.collectItem(this.fragment.getContext(), UserSession.getInstance().userInfo.userId,
                    UserSession.getInstance().userInfo.token,
                    itemID,
                    !isFavor,
                    new MyFavorListFragment$CollectResultReceiver(this.fragment, new Handler(), itemID, isFavor));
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
