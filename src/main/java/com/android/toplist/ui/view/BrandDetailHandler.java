/*
 * Ends the brand detail list's pull-to-refresh animation when a message with what 1 arrives; any
 * other message code falls through to the base Handler unchanged.
 */
package com.android.toplist.ui.view;

import android.os.Handler;
import android.os.Message;

/**
 * @ClassName: BrandDetailHandler
 * @Description: 详情activity消息处理
 */
final class BrandDetailHandler extends Handler {
    private BrandDetailActivity activity;
    
    BrandDetailHandler(BrandDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void handleMessage(Message msg) {
        // Only what 1 is acted on, and onRefreshComplete is called just while a refresh is
        // showing, so a late or repeated message does nothing.
        switch (msg.what) {
            case 1:
                // 更新UI
                if (activity.mPullListview.isRefreshing()) {
                    activity.mPullListview.onRefreshComplete();
                }
                break; // 数据加载更新完成
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
