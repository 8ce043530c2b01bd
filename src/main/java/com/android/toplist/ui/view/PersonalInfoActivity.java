/*
 * Shows a user's profile page: a header with avatar, name, descriptions, a verification badge, a
 * follow or expert-application button and four tab counters, above a ViewPager of list fragments.
 * onCreate reads the target user id and entry source from the intent, decides whether the page
 * shows the logged-in user, and builds the views. onResume then calls getUserInfo, whose receiver
 * stores the fetched bean and calls updateUserInfo to fill the header. Tab clicks and pager swipes
 * both go through switchTab, which keeps the tab row, the pager and the indicator in step.
 * Pressing follow goes through careOrUnCare and its receiver, which redraws the button and reloads
 * the profile.
 */
package com.android.toplist.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.toplist.R;
import com.android.toplist.bean.OtherUserInfoBean;
import com.android.toplist.bean.ShareInfoBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.sdk.qq.QQApiUtil;
import com.android.toplist.sdk.sina.WeiboApiUtils;
import com.android.toplist.sdk.sina.WeiboApiUtils$WeiboCallback;
import com.android.toplist.util.ImageUtil;
import com.android.toplist.util.Logger;
import com.android.toplist.widget.CategoryPopupMenu;
import com.android.toplist.widget.LineTabIndicator;
import com.android.toplist.widget.MyTabItemLayout;
import com.avos.avoscloud.AVAnalytics;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class PersonalInfoActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener, IUpdateInfo, OnFragmentEventChanged {
    /**
     * Package-visible so the result receivers in this package log under the same tag.
     */
    static final String TAG = PersonalInfoActivity.class.getSimpleName();

    /**
     * Id of the user whose profile is shown. onCreate calls equals on this value, so callers must
     * always supply it.
     */
    public static final String EXTRA_USER_ID = "extra_user_id";

    /**
     *  FROM_TOP_LIST = 0;来自心乳单的点击
     *  FROM_MY_INFO = 1;来自自己信息页的点击
     * **/
    public static final String EXTRA_FROM = "com.android.toplist.ui.view.EXTRA_FROM";

    private static final int TASK_COMPLETE = 1;
    private static final int DIVIDER_HEIGHT = 30;

    private View mEmptyView;
    private View mContentView;

    ImageView  mAvatarImageView;
    /**
     * Copied from the fetched bean in updateUserInfo. The values -2, -1, 0 and 1 pick the apply
     * button's look in showApplyVState and its target in handleApplyVEvent.
     */
    private int mApplyStatus;  // 申请达人的状态
    private Context mContext;
    private Button mAddFriendsBtn;
    private Button mSettingsBtn;
    private Button mApplyVBtn;
    private TextView mUserName;
    private TextView mShortDesc;
    private ImageView mIsVipView;
    private TextView mWeiboTextView;
    /**
     * Set by weiboLogin, and onActivityResult forwards results to it so the login flow can
     * complete.
     */
    private WeiboApiUtils$WeiboCallback mWeiboCallback;
    private MyTabItemLayout mTagFavor;
    private MyTabItemLayout mTagShow;
    private MyTabItemLayout mTagFocus;
    private MyTabItemLayout mTagFans;
    private ViewPager mViewPager;
    /**
     * Created on demand by createFragment. onActivityResult forwards results to the favor and
     * share fragments when they exist.
     */
    ItemListFragment mMyFavorListFragment;
    ItemListFragment mMyShareListFragment;
    FocusFanListFragment mMyCareListFragment;
    FocusFanListFragment mMyFansListFragment;
    private LineTabIndicator mTabIndicator;
    /**
     * Starts at -1 so the first switchTab(TAB_FAVLIST) call in initView differs from it and
     * applies the checks, the pager position and the indicator.
     */
    private int mCurrentIndex = -1;
    private LinearLayout mBackBtn;
    private Button mBtnCareUncare;
    LinearLayout mTitleLayout;
    private LinearLayout mAnimationLayout;
    /**
     * Maps a pager position to the fragment created for it. scrollToTop looks up the visible page
     * here.
     */
    private HashMap<Integer, BaseFragment> fragmentMap; // 当前ViewPage
    /**
     * Written by updateUserInfo from the bean and by the care receiver after a follow change.
     * careOrUnCare reads it to choose the command.
     */
    int mCurrentCareType = -1;
    /**
     * Decides between showing the follow button (another user) and the apply, add-friends and
     * settings controls (own profile).
     */
    private boolean mIsCurrentUser = false; // 判断是否是登陆用户的信息
    private PersonalInfoPagerAdapter mPagerAdapter = null;
    /**
     * Handed to each new fragment through updateIntervalEmptyHeaderHeight when createFragment
     * builds it.
     */
    int mEmptyIntervalHeight = 0;
    OtherUserInfoBean mCurrentUserInfobean;
    /**
     * Tracks whether the title bar is shown, so startTitleAnimation starts an animation only when
     * the state changes.
     */
    private boolean mCurrentTitleShow = true;
    private String  mCurrentUserID;
    private ImageLoader imageLoader = null;
    private DisplayImageOptions options = null;
    /**
     * One of the FROM codes. It controls the back button and the empty view, and whether
     * add-friends and settings appear on the user's own profile.
     */
    private int mCurrentFrom = -1;
    /**
     * Login popup, created by the first showLoginWindow call and reused after that.
     */
    CategoryPopupMenu mPopupWindow = null;

    /**
     * Builds an explicit intent with both extras. from should be FROM_TOP_LIST or FROM_MY_INFO. A
     * non-activity context would need FLAG_ACTIVITY_NEW_TASK, which is not added here.
     */
    public static void startActivity(Context context, String user_id, int from) {
        Intent i = new Intent(context, PersonalInfoActivity.class);
        i.putExtra(EXTRA_USER_ID, user_id);
        i.putExtra(EXTRA_FROM, from);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.personal_info_activity);

        mContentView = this.findViewById(R.id.rootLayout);
        mContext = this;

        options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.default_avatar_no_cache)
                .showImageForEmptyUri(R.drawable.default_avatar_no_cache)
                .showImageOnFail(R.drawable.default_avatar_no_cache)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .build();

        mCurrentUserID = this.getIntent().getStringExtra(EXTRA_USER_ID);
        mCurrentFrom = this.getIntent().getIntExtra(EXTRA_FROM, PersonalInfoActivity$FROM.FROM_TOP_LIST);//默认是来自点评单位

        // user_id stays null when nobody is logged in, so equals returns false and the page is
        // treated as another user's profile.
        String user_id = null;
        if (UserSession.getInstance().loggedIn) {
        	user_id = UserSession.getInstance().userInfo.userId;
        }

        mIsCurrentUser = mCurrentUserID.equals(user_id) ? true : false; // 判断当前页面是不是显示登陆用户的信息
        initView();
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Later getIntent calls return the new intent. The user id and source read in onCreate are
        // not re-read here.
        setIntent(intent);
    }

    /**
     * Looks up and wires every view. It must run after setContentView and after mCurrentFrom is
     * read, because it sets back-button and empty-view visibility from that value. It ends by
     * selecting the favor tab.
     */
    private void initView() {
        mEmptyView = findViewById(R.id.empty);
        mBackBtn = (LinearLayout) findViewById(R.id.common_title_backbtn);
        mBackBtn.setOnClickListener(this);

        if(mCurrentFrom == PersonalInfoActivity$FROM.FROM_TOP_LIST){//来自点评单
        	mBackBtn.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }else{
        	mBackBtn.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
       
        mShortDesc = (TextView) findViewById(R.id.short_desc);
        fragmentMap = new HashMap<Integer, BaseFragment>();

        mAddFriendsBtn = (Button) findViewById(R.id.add_friends_btn);
        mAddFriendsBtn.setOnClickListener(this);

        mSettingsBtn = (Button) findViewById(R.id.settings_btn);
        mSettingsBtn.setOnClickListener(this);

        mApplyVBtn = (Button) findViewById(R.id.apply_v_btn);
        mApplyVBtn.setOnClickListener(this);
        
        mTitleLayout = (LinearLayout) findViewById(R.id.common_title_layout);
        mAnimationLayout = (LinearLayout) findViewById(R.id.common_title_layout);
        mIsVipView = (ImageView) findViewById(R.id.text_region_isvip);
        mWeiboTextView = (TextView) findViewById(R.id.weibo_id);
        mBtnCareUncare = (Button) findViewById(R.id.btn_careuncare);
        mBtnCareUncare.setOnClickListener(this);
        mAvatarImageView = (ImageView) findViewById(R.id.avatar_image_view);


        // The default avatar is drawn rounded right away, so the header shows a placeholder until
        // the loaded image arrives.
        Bitmap avb = BitmapFactory.decodeResource(getResources(), R.drawable.default_avatar_no_cache);
        mAvatarImageView.setImageBitmap(ImageUtil.toRoundBitmap(avb));

        mTagFavor = (MyTabItemLayout) findViewById(R.id.tag_favor);
        mTagShow  = (MyTabItemLayout) findViewById(R.id.tag_show);
        mTagFocus = (MyTabItemLayout) findViewById(R.id.tag_focus);
        mTagFans  = (MyTabItemLayout) findViewById(R.id.tag_fans);

        mTagFavor.setOnClickListener(this);
        mTagShow.setOnClickListener(this);
        mTagFocus.setOnClickListener(this);
        mTagFans.setOnClickListener(this);

        // Counters read 0 until updateUserInfo writes the fetched counts.
        mTagFavor.setCount("0");
        mTagFavor.setContent("心愿单");
        mTagShow.setCount("0");
        mTagShow.setContent("晒物");
        mTagFocus.setCount("0");
        mTagFocus.setContent("关注");
        mTagFans.setCount("0");
        mTagFans.setContent("粉丝");

        mViewPager = (ViewPager) findViewById(R.id.categorypager);
        mViewPager.setOffscreenPageLimit(0);

        mUserName = (TextView) findViewById(R.id.user_name);
        mPagerAdapter = new PersonalInfoPagerAdapter(this, getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);

        // Swipes reach switchTab through onPageSelected, so the tab row follows the pager.
        mViewPager.setOnPageChangeListener(this);
        mTabIndicator = (LineTabIndicator) findViewById(R.id.tab_indicator);

        switchTab(PersonalInfoActivity$TabIndex.TAB_FAVLIST); // 默认选中favlist
    }

    /**
     * Does nothing when index equals mCurrentIndex. Otherwise it checks the matching tab item,
     * unchecks the other three, moves the pager with a smooth scroll and moves the indicator.
     */
    private void switchTab(int index) {
    	Logger.e(TAG, "---switchTab-----="+index + "mCurrentIndex="+mCurrentIndex);
        if (mCurrentIndex != index) {
            if (index == PersonalInfoActivity$TabIndex.TAB_FAVLIST) {
                mTagFavor.setChecked(true);
                mTagShow.setChecked(false);
                mTagFocus.setChecked(false);
                mTagFans.setChecked(false);
            } else if (index == PersonalInfoActivity$TabIndex.TAB_SHARELIST) {
                mTagFavor.setChecked(false);
                mTagShow.setChecked(true);
                mTagFocus.setChecked(false);
                mTagFans.setChecked(false);
            } else if (index == PersonalInfoActivity$TabIndex.TAB_FOCUSLIST) {
                mTagFavor.setChecked(false);
                mTagShow.setChecked(false);
                mTagFocus.setChecked(true);
                mTagFans.setChecked(false);
            } else if (index == PersonalInfoActivity$TabIndex.TAB_FANSLIST) {
                mTagFavor.setChecked(false);
                mTagShow.setChecked(false);
                mTagFocus.setChecked(false);
                mTagFans.setChecked(true);
            }
            // Stored before setCurrentItem, which can fire onPageSelected and so call switchTab
            // again. With the index already stored, that nested call returns without doing
            // anything.
            mCurrentIndex = index;
            mViewPager.setCurrentItem(index, true);
            mTabIndicator.moveTab(index);
        }
    }

    /**
     * Starts an asynchronous profile fetch for mCurrentUserID. uid and token stay null when the
     * session has no user. The reply comes to GetUserInfoResultReceiver on this thread's handler,
     * which stores the bean and calls updateUserInfo. It is called from onResume,
     * updatePersonalInfo and the care receiver.
     */
    final void getUserInfo(){//获得用户信息
        String token = null;
        String uid = null;

        if (UserSession.getInstance().userInfo != null) {
        	token = UserSession.getInstance().userInfo.token;
        	uid = UserSession.getInstance().userInfo.userId;
        }

        new IOServiceHelper(this);
        IOServiceHelper.getUserInfo(this, mCurrentUserID, new PersonalInfoActivity$GetUserInfoResultReceiver(this, new Handler()), uid, token);
    }

    /**
     * Maps the application status to button text and background. -2 gets the green apply prompt;
     * -1 and 1 get the view-details label and 0 the under-review label, all three on yellow. Any
     * other value leaves the button unchanged.
     */
    private void showApplyVState(int applyStatus){
    	switch(applyStatus){
    	case -2:
    		mApplyVBtn.setBackgroundResource(R.drawable.common_top_green_btn_bg);
            mApplyVBtn.setText("申请达人认证");
    		break;
    	case -1:
    		mApplyVBtn.setText("查看认证详情");
    		mApplyVBtn.setBackgroundResource(R.drawable.common_top_yellow_btn_bg);
    		break;
    	case 0:
    		mApplyVBtn.setText("达人审核中");
    		mApplyVBtn.setBackgroundResource(R.drawable.common_top_yellow_btn_bg);
    		break;
    	case 1:
    		mApplyVBtn.setText("查看认证详情");
    		mApplyVBtn.setBackgroundResource(R.drawable.common_top_yellow_btn_bg);
    		break;
    	}
    }
    
    /**
     * Fills the header from mCurrentUserInfobean, so it only makes sense after the receiver has
     * stored a bean. On the user's own profile the follow button is hidden and the apply button
     * shown, and add-friends and settings appear only when opened with FROM_MY_INFO. On another
     * user's profile those two are hidden and the follow button is drawn from the fetched care
     * type.
     */
    final void updateUserInfo(){
        mShortDesc.setText(mCurrentUserInfobean.shortDescription);
        mCurrentCareType = mCurrentUserInfobean.careType;
        mApplyStatus = mCurrentUserInfobean.applyStatus;
        showApplyVState(mApplyStatus);
        
        if (mIsCurrentUser) {
            // 当前页面展示的是登陆用户的信息
            mBtnCareUncare.setVisibility(View.GONE);
            mApplyVBtn.setVisibility(View.VISIBLE);
            mApplyVBtn.setOnClickListener(this);

            if (mCurrentFrom == PersonalInfoActivity$FROM.FROM_MY_INFO){
                mAddFriendsBtn.setVisibility(View.VISIBLE);
                mSettingsBtn.setVisibility(View.VISIBLE);
            } else {
                mAddFriendsBtn.setVisibility(View.GONE);
                mSettingsBtn.setVisibility(View.INVISIBLE);
            }
        }else{
        	mAddFriendsBtn.setVisibility(View.GONE);
            mSettingsBtn.setVisibility(View.INVISIBLE);
            updateCareBtnState(mCurrentCareType);
        }

        // The badge shows only for the string "1". Null or any other value hides it.
        if ("1".equals(mCurrentUserInfobean.isVerified)){
            mIsVipView.setVisibility(View.VISIBLE);
        } else {
            mIsVipView.setVisibility(View.GONE);
        }

        // An empty or null description hides the text view rather than leaving a blank line.
        if (TextUtils.isEmpty(mCurrentUserInfobean.description)) {
        	mWeiboTextView.setVisibility(View.GONE);
        } else {
        	mWeiboTextView.setVisibility(View.VISIBLE);
            mWeiboTextView.setText(mCurrentUserInfobean.description);
        }
        
        // Loads the avatar asynchronously with its own options and hands the result to
        // AvatarLoadingListener2. The default avatar stands in for an empty or failed URI.
        ImageLoader.getInstance().loadImage(mCurrentUserInfobean.userAvatar, new DisplayImageOptions.Builder()
        .showStubImage(R.drawable.default_avatar_no_cache)
        .showImageForEmptyUri(R.drawable.default_avatar_no_cache)
        .showImageOnFail(R.drawable.default_avatar_no_cache)
        .cacheInMemory(true)
        .cacheOnDisc(true)
        .build(), new AvatarLoadingListener2(this));
        
        mUserName.setText(mCurrentUserInfobean.userName);
        mTagFavor.setCount(mCurrentUserInfobean.favorCount);
        mTagShow.setCount(mCurrentUserInfobean.shareCount);
        mTagFocus.setCount(mCurrentUserInfobean.careCount);
        mTagFans.setCount(mCurrentUserInfobean.fansCount);

        // Only when the shown profile belongs to the logged-in user does the session's favor count
        // take the fresh value. The loggedIn and null checks run before userInfo is read.
        if (UserSession.getInstance().loggedIn && mCurrentUserID != null && mCurrentUserID.equals(UserSession.getInstance().userInfo.userId)) {
        	UserSession.getInstance().updateFavorCount(mCurrentUserInfobean.favorCount);
        }
        
        // Adds a listener that runs on a later layout pass of the title layout, after the new
        // header content has been set.
        mTitleLayout.getViewTreeObserver().addOnGlobalLayoutListener(new PersonalInfoLayoutListener(this));

    }

    /**
     * Picks the command from mCurrentCareType: 0 sends "care", 1 and 2 send "uncare", and -1 or
     * any other value sends nothing. For example, a mutual follow (2) sends "uncare". The request
     * carries the session uid (null without a session user) and the shown user id, and
     * CareUncareResultReceiver handles the reply on this thread.
     */
    private void careOrUnCare() {
        String commandString = null;
        String token = null;
        String uid = null;

        // -1: not logged in, 0: not cared, 1: cared, 2: cared mutually
        switch( mCurrentCareType ) {
            case  0:
                commandString = "care";
                break;

            case  1:
                commandString = "uncare";
                break;

            case  2:
                commandString = "uncare";
                break;

            default:
                break;
        }

        if ( commandString != null ) {

        	if (UserSession.getInstance().userInfo != null) {
        		token = UserSession.getInstance().userInfo.token;
            	uid =  UserSession.getInstance().userInfo.userId;
        	}

            new IOServiceHelper(null);

            IOServiceHelper.careUncareItemOp(this.getContext(), commandString, uid, mCurrentUserID, new PersonalInfoActivity$CareUncareResultReceiver(this, new Handler()) );
        }
    }

    /**
     * Shows the follow button for 0, 1 and 2, each with its own label; only 0 gets the green
     * background. It hides the button for -1 and leaves it unchanged for other values.
     * updateUserInfo calls it for other users' profiles, and the care receiver calls it after a
     * change.
     */
    final void updateCareBtnState(int care_type) {
        switch(care_type) {
            case 0:
                mBtnCareUncare.setVisibility(View.VISIBLE);
                mBtnCareUncare.setText("关注");
                mBtnCareUncare.setBackgroundResource(R.drawable.common_top_green_btn_bg);
                break;

            case 1:
                mBtnCareUncare.setVisibility(View.VISIBLE);
                mBtnCareUncare.setText("已关注");
                mBtnCareUncare.setBackgroundResource(R.drawable.common_top_yellow_btn_bg);
                break;

            case 2:
            	 mBtnCareUncare.setVisibility(View.VISIBLE);
                 mBtnCareUncare.setText("互相关注");
                 mBtnCareUncare.setBackgroundResource(R.drawable.common_top_yellow_btn_bg);
                break;

            case -1:
                mBtnCareUncare.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * Returns the fragment for a pager position and records it in fragmentMap for scrollToTop.
     * Each fragment gets a list type number, a key string, the shown user id, this activity twice
     * as listeners, and its own position, which it reports back in OnFirstVisibleItemScroll.
     * Positions outside 0..3 return null.
     */
    final Fragment createFragment(int position) {
        if(position == PersonalInfoActivity$TabIndex.TAB_FAVLIST){
            if (mMyFavorListFragment == null) {
                mMyFavorListFragment = new ItemListFragment(51, "myfavor", mCurrentUserID, this, this, position);
                mMyFavorListFragment.updateIntervalEmptyHeaderHeight(mEmptyIntervalHeight);

                if (!fragmentMap.containsKey(position)) {
                    fragmentMap.put(position, mMyFavorListFragment);
                }
            }

            return mMyFavorListFragment;
        }
        else if (position == PersonalInfoActivity$TabIndex.TAB_SHARELIST) {
            if (mMyShareListFragment == null) {
                mMyShareListFragment = new ItemListFragment(52, "myshare", mCurrentUserID, this, this, position);
                mMyShareListFragment.updateIntervalEmptyHeaderHeight(mEmptyIntervalHeight);

                if (!fragmentMap.containsKey(position)) {
                    fragmentMap.put(position, mMyShareListFragment);
                }
            }

            return mMyShareListFragment;

        } else if (position == PersonalInfoActivity$TabIndex.TAB_FOCUSLIST ) {
            if (mMyCareListFragment == null) {
                mMyCareListFragment = new FocusFanListFragment(53, "care", mCurrentUserID, this, this, position);
                mMyCareListFragment.updateIntervalEmptyHeaderHeight(mEmptyIntervalHeight);

                if (!fragmentMap.containsKey(position)) {
                    fragmentMap.put(position, mMyCareListFragment);
                }
            }

            return mMyCareListFragment;

        } else if (position == PersonalInfoActivity$TabIndex.TAB_FANSLIST ) {
            mMyFansListFragment = new FocusFanListFragment(54, "myfans", mCurrentUserID, this, this, position);
            mMyFansListFragment.updateIntervalEmptyHeaderHeight(mEmptyIntervalHeight);

            if (!fragmentMap.containsKey(position)) {
                fragmentMap.put(position, mMyFansListFragment);
            }
            return mMyFansListFragment;
        }

        return null;
    }

    @Override
    public void OnFirstVisibleItemScroll(int firstVisibleItem, int position) {
        if(position == mCurrentIndex){
            if (firstVisibleItem > 0) { // 当前列表的第一个可见item的索引 不等于0
                startTitleAnimation(false);
            } else {
                startTitleAnimation(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo(); // 每次回到当前页面时 都重新拉去用户信息
        super.getMsgNewCount();//获得未读消息个数
        //umeng
        MobclickAgent.onPageStart(PersonalInfoActivity.class.getSimpleName());
    	MobclickAgent.onResume(this);

        AVAnalytics.onResume(this);
    }

    /**
     * Only onPageSelected is used; scroll state and progress are ignored.
     */
    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        switchTab(position);
    }

    /**
     * Fades and slides the title layout by the height of its first child. For example, a 120-pixel
     * child moves it to translationY -120 with alpha 0 over 250 ms, and showing brings it back to
     * 0 and alpha 1. The layout must have at least one child.
     */
    private void startTitleAnimation(boolean show) {
        int headerHeight = mTitleLayout.getChildAt(0).getHeight();
        if (show) {
            if (!mCurrentTitleShow) { // 当前的状态是未显示
                ViewPropertyAnimator.animate(mTitleLayout).alpha(1f).translationY(0f).setDuration(250);
                mCurrentTitleShow = true;
            }
        } else {
            if (mCurrentTitleShow) {
                ViewPropertyAnimator.animate(mTitleLayout).alpha(0f).translationY(headerHeight*-1).setDuration(250);
                mCurrentTitleShow = false;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();


        MobclickAgent.onPageEnd(PersonalInfoActivity.class.getSimpleName());
    	MobclickAgent.onPause(this);
        AVAnalytics.onPause(this);
    }

    @Override
    public void updatePersonalInfo() {
        this.getUserInfo();
    }

    @Override
    public void updateCollectNum() {
    }
    
    /**
     * -2 opens the application form. -1, 0 and 1 open the status page with the fetched user's
     * name, avatar and description. Any other value does nothing.
     */
    private void handleApplyVEvent(){
    	switch(mApplyStatus){
    	case -2://未申请
    		//进入达人申请页面
    		Intent intent = new Intent(this, ApplyVActivity.class);
    		this.startActivity(intent);
    		break;
    	case -1:
    	case 0://待审核
    	case 1:
    		ApplyVStatusActivity.startApplyVStatusActivity(mContext, mCurrentUserInfobean.userName, mCurrentUserInfobean.userAvatar,mCurrentUserInfobean.description);
    		break;
    	}
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_title_backbtn: // 左上角点击返回按钮
                this.finish();
                break;

            case R.id.tag_favor:
                switchTab(PersonalInfoActivity$TabIndex.TAB_FAVLIST);
                break;

            case R.id.tag_show:
                switchTab(PersonalInfoActivity$TabIndex.TAB_SHARELIST);
                break;

            case R.id.tag_focus:
                switchTab(PersonalInfoActivity$TabIndex.TAB_FOCUSLIST);
                break;

            case R.id.tag_fans:
                switchTab(PersonalInfoActivity$TabIndex.TAB_FANSLIST);
                break;

            case R.id.btn_careuncare:
                if ( UserSession.getInstance().loggedIn ) {
                	this.careOrUnCare();
                } else {
                    showLoginWindow();
                }
                break;

            case R.id.add_friends_btn:
                SearchFriendsActivity.startActivity(this);
                break;

            case R.id.settings_btn://设置按钮
                Intent intent = new Intent(this, MoreActivity.class);
                this.startActivity(intent);
                break;

            case R.id.apply_v_btn:
            	handleApplyVEvent();
            	break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if ( mMyShareListFragment != null ) {
            mMyShareListFragment.onActivityResult(requestCode, resultCode, data);
        }

        if ( mMyFavorListFragment != null ) {
            mMyFavorListFragment.onActivityResult(requestCode, resultCode, data);
        }
        if ( mWeiboCallback != null) {
        	 Logger.e(TAG, "----onActivityResult---main---");
        	 mWeiboCallback.onAuthResult(requestCode, resultCode, data);
        }
    }

    /**
     * Uses the hash of this class's simple name as the request identifier for the QQ login.
     */
    final void qqLogin() {
        QQApiUtil.getInstance().login(this,  PersonalInfoActivity.class.getSimpleName().hashCode());
    }

    /**
     * Keeps the returned callback so onActivityResult can pass it the auth result. type and
     * share_info go straight into the login call.
     */
    final void weiboLogin(int type, ShareInfoBean share_info) {
    		mWeiboCallback =  WeiboApiUtils.getInstance().login(this,  PersonalInfoActivity.class.getSimpleName().hashCode(),type, share_info);
    }

    /**
     * Creates the popup once but sets a new PersonalInfoMenuListener on each show. The popup is
     * anchored to the root layout at the bottom of the screen.
     */
    public void showLoginWindow(){
        if (mPopupWindow == null) {
            mPopupWindow = new CategoryPopupMenu(this, R.layout.login_dialog_menu_popup_window);
        }

        // 设置按钮的点击事件
        mPopupWindow.setPopupwindowItemClickListener(new PersonalInfoMenuListener(this));
        mPopupWindow.showAtLocation(mContentView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void scrollToTop() {
    	 Logger.e(TAG, "----getCurrentItem-----"+mViewPager.getCurrentItem());
        int current_index = mViewPager.getCurrentItem();
        if (this.fragmentMap.containsKey(current_index)) {
            BaseFragment f = this.fragmentMap.get(current_index);
            f.scrollToTop();
        }
    }

    @Override
    public void OnscrollStateIdle() {
    }

    @Override
    public void OnScrollStateTouchScroll() {
    }

}
