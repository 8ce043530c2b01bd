/*
 * Handles taps on one banner image in the main fragment's ad pager. It reads the ADInfoBean stored
 * as a tag on the image and opens the screen chosen by the bean's code, passing the bean's link as
 * the target. An empty code opens the link in a web view. The item-request screen needs a
 * logged-in session; without one, the fragment's login window is shown instead.
 */
package com.android.toplist.ui.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.toplist.bean.ADInfoBean;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.Logger;

final class BannerClickListener implements View.OnClickListener {
    private BannerPagerAdapter adapter;
    private ImageView imageView;

    BannerClickListener(BannerPagerAdapter bannerPagerAdapter, ImageView imageView) {
        super();
        this.adapter = bannerPagerAdapter;
        this.imageView = imageView;
    }

    // Opens the target that matches the banner's code.
    @Override
    public final void onClick(View v) {
        // The tag key must match the key used when the image was tagged, otherwise _adinfoBean is
        // null here.
        ADInfoBean _adinfoBean = (ADInfoBean) this.imageView.getTag(2130837613);
        Logger.e(this.adapter.fragment.TAG, "------adinfoBean----" + _adinfoBean.code);
        // This check runs before the named codes, so a null or empty code always goes to the web
        // view with the bean's title and link. A code that matches none of the names below does
        // nothing.
        if(TextUtils.isEmpty(_adinfoBean.code)) {
            BannerWebviewActivity
                    .startActivity(this.adapter.fragment.getActivity(), _adinfoBean.title, _adinfoBean.link);
        }else if("RANK".equals(_adinfoBean.code)) {
            MyListDetailActivity.startActivity(this.adapter.fragment.getActivity(), _adinfoBean.link);
        }else if("IWANT".equals(_adinfoBean.code)) {
            if(UserSession.getInstance().loggedIn) {
                GetBannerGoodsActivity.startActivity(this.adapter.fragment.getActivity(), _adinfoBean.link);
            }else {
                this.adapter.fragment.showLoginWindow(null);
            }
        }else if("ITEM".equals(_adinfoBean.code)) {
            ItemDetailActivity.startActivity(this.adapter.fragment.getActivity(), _adinfoBean.link, 0, 0);
        }else if("JKTOUR".equals(_adinfoBean.code)) {
            TravelActivity.startActivity(this.adapter.fragment.getActivity(), _adinfoBean.link);
        }else if("GROUP_INFO".equals(_adinfoBean.code)) {
            GroupDetailActivity.startActivity(this.adapter.fragment.getActivity(), _adinfoBean.link);
        }else if("PRODUCT_CAT".equals(_adinfoBean.code)) {
            ToplistActivity.startActivity(this.adapter.fragment.getActivity(), _adinfoBean.link);
        }
    }
}
