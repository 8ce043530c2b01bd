/*
 * Opens the target of a tapped bulletin according to its code, matched ignoring case. ITEM and
 * GROUP_INFO open detail screens for the bulletin's link, and TALENT opens the apply screen.
 * GROUP_LIST returns to the main screen on tab 1. Any other code shows the link in a web view
 * titled with the bulletin's title.
 */
package com.android.toplist.ui.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.toplist.bean.ADInfoBean;

/**
 * @ClassName: BulletinItemClickListener 
 * @Description: 公告列表项点击侦听者
 */
final class BulletinItemClickListener implements AdapterView.OnItemClickListener {
    private BulletinListFragment fragment;
    
    BulletinItemClickListener(BulletinListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position is shifted down by two to index bulletinList, so position 2 reads
        // element 0.
        if ("ITEM"
            .equalsIgnoreCase(fragment.bulletinList.get(position - 2).code)) {
            ItemDetailActivity.startActivity(fragment.getActivity(),
                fragment.bulletinList.get(position - 2).link,
                0, 0);
        } else if ("TALENT"
            .equalsIgnoreCase(fragment.bulletinList.get(position - 2).code)) {
            ApplyVStatusActivity.startApplyVStatusActivity(fragment.mContext, true);
        } else if ("GROUP_LIST"
            .equalsIgnoreCase(fragment.bulletinList.get(position - 2).code)) {
            Intent intent = new Intent(fragment.mContext, MainActivity.class);
            // This extra asks MainActivity to show the tab at index 1.
            intent.putExtra("com.android.toplist.ui.view.EXTRA_SHOW_TAB_INDEX", 1);
            fragment.startActivity(intent);
        } else if ("GROUP_INFO"
            .equalsIgnoreCase(fragment.bulletinList.get(position - 2).code)) {
            GroupDetailActivity.startActivity(fragment.mContext,
                fragment.bulletinList.get(position - 2).link);
        } else {
            BulletinWebviewActivity.startActivity(fragment.getActivity(),
                fragment.bulletinList.get(position - 2).title,
                fragment.bulletinList.get(position - 2).link);
        }
    }
    
}
