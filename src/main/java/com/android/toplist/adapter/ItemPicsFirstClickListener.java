/*
 * Click handler that reports the tagId of the first location tag in the captured bean to the
 * listener's onLocationClick.
 */
package com.android.toplist.adapter;

import android.view.View;

import com.android.toplist.bean.ItemPicsBean;

final class ItemPicsFirstClickListener implements View.OnClickListener {
    private ItemListPagerAdapter adapter;
    private ItemPicsBean bean;

    ItemPicsFirstClickListener(ItemListPagerAdapter adapter1, ItemPicsBean itempicsbean) {
        adapter = adapter1;
        bean = itempicsbean;
    }

    @Override
    public final void onClick(View v) {
        // Reads index 0, so locList must hold at least one entry when the tap happens.
        adapter.listener.onLocationClick(bean.locList.get(0).tagId);
    }

}
