package com.android.toplist.adapter;

import android.view.View;

import com.android.toplist.bean.ItemPicsBean;

final class ItemPicsClickListener implements View.OnClickListener {
    private ItemListPagerAdapter adapter;
    private ItemPicsBean bean;

    ItemPicsClickListener(ItemListPagerAdapter adapter1, ItemPicsBean itempicsbean) {
        adapter = adapter1;
        bean = itempicsbean;
    }

    @Override
    public final void onClick(View v) {
        // The Pair's first value from getEntry must be an index within brandList, or get throws.
        adapter.listener.onBrandClick(
                bean.brandList.get(adapter.getEntry(bean.brandList).first.intValue()).tagId);
    }

}
