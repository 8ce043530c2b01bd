/*
 * Applies the reply to a followed-list or fans-list request to the fragment that made it. The load
 * mode fixed at construction picks whether a page of results is appended or replaces the whole
 * list. The receiver writes straight into the fragment's package-visible fields (page counter,
 * list, adapter). Every result, successful or not, ends with message 1 sent to the fragment's
 * handler.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.bean.FansCareBean;
import com.android.toplist.util.Logger;

import java.util.ArrayList;

class FocusFanListFragment$GetFansCareListResultReceiver  extends ResultReceiver {
    private FocusFanListFragment fragment;
    // 0: load more, 1: refresh
    private int loadMode = 0;
    
    /**
     * resultType becomes loadMode: doPullUp passes 0 and doPullDown passes 1.
     */
    public FocusFanListFragment$GetFansCareListResultReceiver(FocusFanListFragment fragment, Handler handler, int resultType) {
        super(handler);
        this.fragment = fragment;
        loadMode = resultType ;
    }
    
    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        Logger.error(FocusFanListFragment.TAG, "--GetFansCareListResultReceiver--resultCode=" + resultCode);
        if(resultCode == 1){
            // A success with an empty bundle means no more rows. Only a load-more shows the "no
            // more" toast; an empty refresh leaves the old list as it is.
            if(resultData.isEmpty()){
                if(loadMode == 0){
                    Toast.makeText(fragment.getContext(), "亲，别用力拉我啦，就这么多了^ ^", Toast.LENGTH_SHORT).show();
                }
            }else if(resultData != null){
                
                ArrayList<FansCareBean> fansCareList = resultData.getParcelableArrayList("com.android.toplist.extra.EXTRA_FANS_CARES_LIST_DATA");
                if(loadMode == 0){
                    // The counter is the next page to ask for. After a refresh it is 2; loading
                    // page 2 here moves it to 3.
                    fragment.mCurrentIndex++;
                    fragment.mFansCareList.addAll(fansCareList);
                }else if(loadMode == 1){
                    // The refresh always loads page 1, so the next load-more must ask for page 2.
                    // The list is cleared and refilled in place rather than replaced.
                    fragment.mCurrentIndex = 2;
                    fragment.mFansCareList.clear();
                    fragment.mFansCareList.addAll(fansCareList);
                }
                Logger.error(FocusFanListFragment.TAG, "---GetFansCareListResultReceiver---="+fragment.mFansCareList.size());
                fragment.mListAdapter.setFansCareList(fragment.mFansCareList);
            }
        }else{
            Toast.makeText(fragment.getContext(), "亲，连不上网，请检查一下网络啦", Toast.LENGTH_SHORT).show();
        }
        // task complete
        fragment.mHandler.sendEmptyMessage(1); 
    }
}
