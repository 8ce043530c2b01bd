package com.android.toplist.ui.view;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.android.toplist.R;
import com.android.toplist.util.config.ConfigCache;
import com.android.toplist.widget.LineTabIndicator;
import com.android.toplist.widget.NoticeTabItemLayout;
import com.avos.avoscloud.AVAnalytics;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Messages tab hosted by MainActivity, also opened from the settings rows: comments, items
 * collected by others, new fans and bulletins, each page with its unread count on its tab. The
 * page index is the category that BaseFragment.clearMsgNoticeCount sends.
 */
public class NotificationActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener {
    static final String TAG = NotificationActivity.class.getSimpleName();

    /**
     * Page to show: 0 comments, 1 collected by others, 2 new fans, 3 bulletins. Absent when the
     * activity is a tab of MainActivity.
     */
    public static final String EXTRA_TAB_INDEX = "com.android.toplist.ui.view.EXTRA_TAB_INDEX";

    private static final int TAB_COMMENT = 0;
    private static final int TAB_FAVOR = 1;
    private static final int TAB_FOCUS = 2;
    private static final int TAB_BULLETIN = 3;

    private NoticeTabItemLayout mTagComment;
    private NoticeTabItemLayout mTagFavor;
    private NoticeTabItemLayout mTagFocus;
    private NoticeTabItemLayout mTagBulletin;
    private LinearLayout mBackBtn;
    private ViewPager mViewPager;
    private LineTabIndicator mTabIndicator;
    private NotificationPagerAdapter mPagerAdapter;
    private NoticeCountReceiver mNoticeCountReceiver;

    CommentListFragment mCommentListFragment;
    FavorByOthersListFragment mFavorByOthersListFragment;
    NotificationFocusListFragment mFocusListFragment;
    BulletinListFragment mBulletinListFragment;

    private HashMap<Integer, BaseFragment> fragmentMap = new HashMap<Integer, BaseFragment>();

    /**
     * Starts at -1 so the first switchTab is not skipped.
     */
    private int mCurrentIndex = -1;

    public static void startActivity(Context context, int index) {
        Intent intent = new Intent(context, NotificationActivity.class);
        intent.putExtra(EXTRA_TAB_INDEX, index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        initView(getIntent().getIntExtra(EXTRA_TAB_INDEX, -1));

        mNoticeCountReceiver = new NoticeCountReceiver(this);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(
                mNoticeCountReceiver, new IntentFilter("com.android.toplist.ACTION_UPDATE_MSG_COUNT"));
        updateNoticeCount();
    }

    /**
     * Opened from settings it is a pushed page with a back button; as a tab it has none.
     */
    private void initView(int index) {
        mBackBtn = (LinearLayout) findViewById(R.id.common_title_backbtn);
        mBackBtn.setOnClickListener(this);
        mBackBtn.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);

        mTagComment = (NoticeTabItemLayout) findViewById(R.id.tag_comment);
        mTagFavor = (NoticeTabItemLayout) findViewById(R.id.tag_favor);
        mTagFocus = (NoticeTabItemLayout) findViewById(R.id.tag_focus);
        mTagBulletin = (NoticeTabItemLayout) findViewById(R.id.tag_bulletin);
        mTagComment.setOnClickListener(this);
        mTagFavor.setOnClickListener(this);
        mTagFocus.setOnClickListener(this);
        mTagBulletin.setOnClickListener(this);

        mTabIndicator = (LineTabIndicator) findViewById(R.id.tab_indicator);
        mViewPager = (ViewPager) findViewById(R.id.notification_pager);
        mPagerAdapter = new NotificationPagerAdapter(this, getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setOnPageChangeListener(this);

        switchTab(index >= 0 ? index : TAB_COMMENT);
    }

    /**
     * Builds each page once; positions outside 0..3 return null.
     */
    final Fragment createFragment(int position) {
        switch (position) {
            case TAB_COMMENT:
                if (mCommentListFragment == null) {
                    mCommentListFragment = new CommentListFragment(position);
                    fragmentMap.put(position, mCommentListFragment);
                }
                return mCommentListFragment;

            case TAB_FAVOR:
                if (mFavorByOthersListFragment == null) {
                    mFavorByOthersListFragment = new FavorByOthersListFragment(position);
                    fragmentMap.put(position, mFavorByOthersListFragment);
                }
                return mFavorByOthersListFragment;

            case TAB_FOCUS:
                if (mFocusListFragment == null) {
                    mFocusListFragment = new NotificationFocusListFragment(position);
                    fragmentMap.put(position, mFocusListFragment);
                }
                return mFocusListFragment;

            case TAB_BULLETIN:
                if (mBulletinListFragment == null) {
                    mBulletinListFragment = new BulletinListFragment(position);
                    fragmentMap.put(position, mBulletinListFragment);
                }
                return mBulletinListFragment;
        }
        return null;
    }

    /**
     * Does nothing for the page already selected, which ends the loop through onPageSelected.
     */
    private void switchTab(int index) {
        if (mCurrentIndex != index) {
            mTagComment.setChecked(index == TAB_COMMENT);
            mTagFavor.setChecked(index == TAB_FAVOR);
            mTagFocus.setChecked(index == TAB_FOCUS);
            mTagBulletin.setChecked(index == TAB_BULLETIN);
            mCurrentIndex = index;
            mViewPager.setCurrentItem(index, true);
            mTabIndicator.moveTab(index);
        }
    }

    /**
     * Shows the unread counts that GetMsgNewCountResultReceiver stored before its broadcast.
     */
    final void updateNoticeCount() {
        ConfigCache cache = ConfigCache.getInstance(getContext());
        mTagComment.setCount(cache.getMsgCommentCount());
        mTagFavor.setCount(cache.getMsgFavorCount());
        mTagFocus.setCount(cache.getMsgCareCount());
        mTagBulletin.setCount(cache.prefs.getLong("msg_bulletin_count", 0L));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_title_backbtn:
                finish();
                break;
            case R.id.tag_comment:
                switchTab(TAB_COMMENT);
                break;
            case R.id.tag_favor:
                switchTab(TAB_FAVOR);
                break;
            case R.id.tag_focus:
                switchTab(TAB_FOCUS);
                break;
            case R.id.tag_bulletin:
                switchTab(TAB_BULLETIN);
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
        int current_index = mViewPager.getCurrentItem();
        if (fragmentMap.containsKey(current_index)) {
            fragmentMap.get(current_index).scrollToTop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reply stores the counts and broadcasts; NoticeCountReceiver then redraws the badges.
        super.getMsgNewCount();
        MobclickAgent.onPageStart(NotificationActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        AVAnalytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(NotificationActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
        AVAnalytics.onPause(this);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mNoticeCountReceiver);
        super.onDestroy();
    }
}
