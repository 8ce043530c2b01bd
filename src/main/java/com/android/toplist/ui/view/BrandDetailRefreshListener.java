/*
 * Forwards the pull-to-refresh list's two gestures to the brand detail activity: a() runs
 * doPullDown and b() runs doPullUp.
 */
package com.android.toplist.ui.view;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * @ClassName: BrandDetailRefreshListener 
 * @Description: 监听下拉刷新和加载更多
 */
final class BrandDetailRefreshListener implements OnRefreshListener2<ListView> {
    private BrandDetailActivity activity;
    
    /**
     * Only the activity is kept, so each callback delegates straight to it without holding its own
     * state.
     */
    public BrandDetailRefreshListener(BrandDetailActivity activity,
        PullToRefreshListView listView) {
        this.activity = activity;
    }
    
    // 下拉刷新
    @Override
    public final void a() {
        activity.doPullDown();
    }
    
    // 上拉加载更多
    @Override
    public final void b() {
        activity.doPullUp();
    }
}
