/*
 * Keeps the three page titles and the pager in step through switchTab: a title click calls it
 * directly, and a swipe reaches it through onPageSelected. mCurrentIndex is set before the pager
 * moves, so the echo from setCurrentItem ends at once. createFragment builds each page once and
 * records it in fragmentMap for scrollToTop, while onActivityResult uses the fragment fields.
 * ToplistItemCountReceiver is registered in onCreate and unregistered in onDestroy. The update
 * check answers through CheckUpdateResultReceiver to ToplistUpdateHandler.
 */
package com.android.toplist.ui.view;

import android.content.IntentFilter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ResultReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.toplist.R;
import com.android.toplist.bean.ClientUpdateInfo;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.update.UpdateFragment;
import com.android.toplist.util.Logger;
import com.android.toplist.widget.LineTabIndicator;
import com.avos.avoscloud.AVAnalytics;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Home tab hosted by MainActivity: a pager with the home feed, the feed of followed users and the
 * rankings. Each page title carries a red dot while the server reports new content for it, and
 * the screen checks for a new client version once when created.
 */
public class ToplistMainActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener, OnFragmentEventChanged {
    static final String TAG = ToplistMainActivity.class.getSimpleName();

    /**
     * These indexes are at once pager positions, keys of fragmentMap and the positions passed to
     * LineTabIndicator.moveTab.
     */
    private static final int TAB_HOME = 0;
    private static final int TAB_CARE = 1;
    private static final int TAB_RANK = 2;

    private ViewPager mViewPager;
    private LineTabIndicator mTabIndicator;
    private TextView mTabHome;
    private TextView mTabCare;
    private TextView mTabRank;
    private ImageView mHomeRedPrompt;
    private ImageView mCareRedPrompt;
    private ImageView mRankRedPrompt;
    private ToplistMainPagerAdapter mPagerAdapter;
    private ToplistItemCountReceiver mItemCountReceiver;

    /**
     * Null until createFragment builds them; onActivityResult skips any that are still null.
     */
    MainFragment mMainFragment;
    MyFavorListFragment mCareListFragment;
    RankingListFragment mRankingListFragment;

    /**
     * Maps a page index to its fragment so scrollToTop reaches the page on screen.
     */
    private HashMap<Integer, BaseFragment> fragmentMap = new HashMap<Integer, BaseFragment>();

    /**
     * Starts at -1 so the first switchTab(TAB_HOME) is not skipped.
     */
    private int mCurrentIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_list);
        initView();

        mItemCountReceiver = new ToplistItemCountReceiver(this);
        // Registered with the application context's LocalBroadcastManager; onDestroy unregisters
        // the same receiver from the same manager.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(
                mItemCountReceiver, new IntentFilter("com.android.toplist.ACTION_UPDATE_MSG_COUNT"));

        // Only when UpdateFragment's time rule allows it; otherwise this creation makes no server
        // call.
        if (UpdateFragment.isUpdateNeededByTime(this)) {
            checkUpdate();
        }
    }

    private void initView() {
        mTabHome = (TextView) findViewById(R.id.tab_toplist_home);
        mTabCare = (TextView) findViewById(R.id.tab_toplist_care);
        mTabRank = (TextView) findViewById(R.id.tab_toplist_rank);
        mTabHome.setOnClickListener(this);
        mTabCare.setOnClickListener(this);
        mTabRank.setOnClickListener(this);

        mHomeRedPrompt = (ImageView) findViewById(R.id.home_red_prompt);
        mCareRedPrompt = (ImageView) findViewById(R.id.care_red_prompt);
        mRankRedPrompt = (ImageView) findViewById(R.id.rank_red_prompt);

        mTabIndicator = (LineTabIndicator) findViewById(R.id.tab_indicator);
        mViewPager = (ViewPager) findViewById(R.id.toplist_pager);
        mPagerAdapter = new ToplistMainPagerAdapter(this, getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setOnPageChangeListener(this);

        switchTab(TAB_HOME);
    }

    /**
     * Asks the server for a newer client. Only an offer with a download url reaches
     * ToplistUpdateHandler, which shows the update dialog.
     */
    private void checkUpdate() {
        // For a logged-out user both stay null, and the check is still sent.
        String uid = null;
        String token = null;
        if (UserSession.getInstance().userInfo != null) {
            uid = UserSession.getInstance().userInfo.userId;
            token = UserSession.getInstance().userInfo.token;
        }
        IOServiceHelper.chechUpdate(this, uid, token,
                new CheckUpdateResultReceiver(new ToplistUpdateHandler(this, (byte) 0)));
    }

    /**
     * Builds the page for a pager position once; positions outside 0..2 return null.
     */
    final Fragment createFragment(int position) {
        // Position 1 on its first call builds MyFavorListFragment with "care" and stores it under
        // key 1; later calls return that same object. Position 3 returns null.
        switch (position) {
            case TAB_HOME:
                if (mMainFragment == null) {
                    mMainFragment = new MainFragment(0, this, position);
                    fragmentMap.put(position, mMainFragment);
                }
                return mMainFragment;

            case TAB_CARE:
                if (mCareListFragment == null) {
                    mCareListFragment = new MyFavorListFragment(0, "care", null, this, position);
                    fragmentMap.put(position, mCareListFragment);
                }
                return mCareListFragment;

            case TAB_RANK:
                if (mRankingListFragment == null) {
                    mRankingListFragment = new RankingListFragment(this, position);
                    fragmentMap.put(position, mRankingListFragment);
                }
                return mRankingListFragment;
        }
        return null;
    }

    /**
     * Does nothing for the page already selected, which ends the loop through onPageSelected.
     */
    private void switchTab(int index) {
        // Tapping the care title while on home: 1 differs from 0, so the colours change,
        // mCurrentIndex becomes 1, and setCurrentItem(1) fires onPageSelected(1), whose
        // switchTab(1) returns at once.
        if (mCurrentIndex != index) {
            int checked = getResources().getColor(R.color.main_green);
            int normal = getResources().getColor(R.color.text_dark);
            mTabHome.setTextColor(index == TAB_HOME ? checked : normal);
            mTabCare.setTextColor(index == TAB_CARE ? checked : normal);
            mTabRank.setTextColor(index == TAB_RANK ? checked : normal);
            // This must come before setCurrentItem; otherwise the onPageSelected call made by the
            // pager would enter this branch again.
            mCurrentIndex = index;
            mViewPager.setCurrentItem(index, true);
            mTabIndicator.moveTab(index);
        }
    }

    /**
     * A dot shows while its count is above 0: new home items, new items of followed users, new
     * rankings.
     */
    final void updateBottomRedpromptState(long itemCount, long careItemCount, long rankCount) {
        // Counts (3, 0, 0) show only the home dot; GONE also frees the space of the hidden dots.
        mHomeRedPrompt.setVisibility(itemCount > 0 ? View.VISIBLE : View.GONE);
        mCareRedPrompt.setVisibility(careItemCount > 0 ? View.VISIBLE : View.GONE);
        mRankRedPrompt.setVisibility(rankCount > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_toplist_home:
                switchTab(TAB_HOME);
                break;
            case R.id.tab_toplist_care:
                switchTab(TAB_CARE);
                break;
            case R.id.tab_toplist_rank:
                switchTab(TAB_RANK);
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        switchTab(position);
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Only pages already built can scroll.
     */
    @Override
    public void scrollToTop() {
        // Uses the pager's own position, and a page not yet built has no entry, so nothing happens
        // for it.
        int current_index = mViewPager.getCurrentItem();
        if (fragmentMap.containsKey(current_index)) {
            fragmentMap.get(current_index).scrollToTop();
        }
    }

    /**
     * The feeds' logins and item details answer here; each built feed gets the result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, then the home feed, then the care feed.
        super.onActivityResult(requestCode, resultCode, data);
        if (mMainFragment != null) {
            mMainFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (mCareListFragment != null) {
            mCareListFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(ToplistMainActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        AVAnalytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(ToplistMainActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
        AVAnalytics.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy; without it the broadcast manager would keep holding
        // the receiver after the screen is gone.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mItemCountReceiver);
        super.onDestroy();
    }

    /**
     * This screen does not act on the fragment scroll and collect events; the
     * OnFragmentEventChanged interface needs these bodies.
     */
    @Override
    public void OnFirstVisibleItemScroll(int firstVisibleItem, int position) {
    }

    @Override
    public void OnscrollStateIdle() {
    }

    @Override
    public void OnScrollStateTouchScroll() {
    }

    @Override
    public void updateCollectNum() {
    }

    /**
     * Result 1 with an update record: a non-empty url goes on to the handler; an empty one means
     * this client is the latest, which the automatic check does not announce.
     */
    static class CheckUpdateResultReceiver extends ResultReceiver {
        /**
         * The same handler serves as the thread ResultReceiver posts on and as the target of the
         * update message.
         */
        private Handler handler;

        public CheckUpdateResultReceiver(Handler handler) {
            super(handler);
            this.handler = handler;
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            Logger.e(TAG, "CheckUpdateResultReceiver resultCode = " + resultCode);
            // Needs result 1 and a non-empty bundle; a failed or empty answer ends the check with
            // nothing shown.
            if (resultCode == 1 && resultData != null && !resultData.isEmpty()) {
                ClientUpdateInfo versionResult = resultData
                        .getParcelable("com.android.toplist.EXTRA_RESULT_CLIENT_INFO");
                if (!TextUtils.isEmpty(versionResult.url)) {
                    Message msg = new Message();
                    // The whole result bundle goes in the message data, not just the url.
                    msg.setData(resultData);
                    handler.sendMessage(msg);
                }
            }
        }
    }
}
