/*
 * Hosts the app's tabbed main screen: a radio group of four tabs whose pages are separate
 * activities, run through the local activity manager, with the selected page's window placed at
 * index 0 of the content view. onCheckedChanged swaps the embedded page, and onClick handles
 * re-taps, the login check on the notification and personal tabs, and the publish button. The
 * publish menu starts a camera shot or an album pick, and onActivityResult sends camera shots
 * through a crop step before passing the image to PrintTagActivity. Local broadcasts deliver login
 * results and badge counts, and startup sends the push registration ID through IOServiceHelper.
 */
package com.android.toplist.ui.view;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.android.toplist.R;
import com.android.toplist.TopListApplication;
import com.android.toplist.bean.ShareInfoBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.sdk.qq.QQApiUtil;
import com.android.toplist.sdk.sina.WeiboApiUtils;
import com.android.toplist.sdk.sina.WeiboApiUtils$WeiboCallback;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.AppUtil;
import com.android.toplist.util.Logger;
import com.android.toplist.widget.CategoryPopupMenu;
import com.android.toplist.widget.ShowPopupWindow;
import com.avos.avoscloud.AVAnalytics;

import java.util.ArrayList;

public class MainActivity extends ActivityGroup implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Log tag for this class; the static result receivers below also use it, since they cannot
     * reach instance state.
     */
    static final String TAG = MainActivity.class
            .getSimpleName();
    /**
     * The tab strip; its checked id decides which page is embedded and which activity
     * getTabActivity returns.
     */
    RadioGroup mRadioGroup;
    private RadioButton mTabHome; // 首页
    private RadioButton mTabGroup;
    private RadioButton mTabNotification;
    private RadioButton mTabPersonal; // 个人
    private Button mTabShow; // 发表

    /**
     * Container that holds the current tab page's window at child index 0; each tab switch removes
     * that child and adds a new one.
     */
    private ViewGroup mContentView;
    /**
     * Hint shown over the group tab until the user first opens it; its visibility follows the
     * "group_tip_show" preference.
     */
    private RelativeLayout mGroupTipLayout;

    /**
     * Login popup, created on first use and then reused.
     */
    CategoryPopupMenu mPopupWindow = null;
    /**
     * Publish menu popup, created on first use and then reused.
     */
    ShowPopupWindow mShowPopupWindow = null;

    /**
     * Static, so it outlives this instance; showLoginWindow stores the id passed to it here, and
     * the notification and personal tabs pass null.
     */
    private static String mToCollectItemId = null;
    private String accessToken;
    private String uid;
    /**
     * Last tab that actually embedded a page (home or group only). onClick checks it again when a
     * logged-out user taps a gated tab, so the strip returns to a page that is really shown.
     * initView checks home at startup, which sets this before any click, so the starting 0 is
     * never restored.
     */
    private int mStillCheckedRadioButtonID = 0;
    /**
     * Gated tab the user tried to open before logging in; onClick sets it just before the login
     * popup is shown.
     */
    int mToTransferRadioButtonID = 0;
    private Context mContext;
    private ImageView mGroupNewRedPrompt;
    private TextView mMsgCountRedPrompt;
    /**
     * Kept only when weiboLogin runs, so that onActivityResult can forward results to it; while it
     * is null nothing is forwarded.
     */
    private WeiboApiUtils$WeiboCallback mWeiboCallback;
    private BroadcastReceiver mLoginResultReceiver;
    private BroadcastReceiver mRedPromptReceiver;
    /**
     * Index of the last tab tapped: 0 home, 1 group, 2 notifications, 3 personal. onClick compares
     * the tapped tab against it before updating it, so a second tap on the same tab is seen as a
     * re-tap.
     */
    private int mCurrentCheckedIndex = 0;// 当前选中的tab位置

    /**
     * Starts the push SDK and, only if it returns a non-empty registration ID, stores that ID and
     * reports it through IOServiceHelper. mContext must already be set, which onCreate does before
     * calling this.
     */
    private void init() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this); // 初始化 JPush

        String rid = JPushInterface.getRegistrationID(this);
        if (!TextUtils.isEmpty(rid)) {
            // Locals filled from the session, so a logged-out user sends null token and user id,
            // and the server calls still go ahead.
            String uid = null;
            String accessToken = null;

            if (UserSession.getInstance().loggedIn) {
                accessToken = UserSession.getInstance().userInfo.token;
                uid = UserSession.getInstance().userInfo.userId;
            }
            AppUtil.setPushUserId(this, rid);

            // 更新pid
            new IOServiceHelper(null);
            IOServiceHelper.updatePushID(mContext, accessToken, uid, rid, null);

            // 上传打开日志
            if (!AppUtil.isAccessLogSent(mContext)) {
                new IOServiceHelper(null);
                IOServiceHelper.accessLog(mContext, accessToken, uid,
                        null);
            }
        }
        Logger.e("JPush","----id" + rid);
    }

    /**
     * Static like the two URIs below, so the capture and crop targets stay the same across
     * instances of this activity.
     */
    private static String mCurrentPicPath = null;
    private static Uri mCurrentPicUri = null,mCurrentScalePicUri = null;

    /**
     * Fixed files on external storage: the camera and the album picker write the full image to the
     * first, and the crop step writes its 640x640 output to the second.
     */
    private static final String IMAGE_FILE_LOCATION = "file:///sdcard/temp.jpg";
    private static final String IMAGE_FILE_SCALE_LOCATION = "file:///sdcard/scaletemp.jpg";

    /**
     * Must run before any capture or pick, because both intents and onActivityResult read these
     * URIs; initView calls it.
     */
    private void initImageUri() {
    	mCurrentPicUri = Uri.parse(IMAGE_FILE_LOCATION);
    	mCurrentScalePicUri = Uri.parse(IMAGE_FILE_SCALE_LOCATION);
    }

    /**
     * Binds views and listeners before checking the home tab. The order matters: mContentView and
     * the checked-change listeners must be in place when mRadioGroup.check(R.id.home) fires
     * onCheckedChanged, which embeds the home page.
     */
    private void initView() {
    	mContentView = (ViewGroup) findViewById(R.id.content_view);
    	mGroupTipLayout = (RelativeLayout)findViewById(R.id.tips_group_layout);
        mRadioGroup = (RadioGroup) findViewById(R.id.radiogroup_tab);
        mTabHome = (RadioButton) findViewById(R.id.home);
        mTabHome.setOnClickListener(this);
        mTabGroup = (RadioButton) findViewById(R.id.group);
        mTabNotification = (RadioButton) findViewById(R.id.pushed);
        mTabPersonal = (RadioButton) findViewById(R.id.myCollection);
        mTabShow = (Button) findViewById(R.id.show);
        mTabGroup.setOnClickListener(this);
        mTabShow.setOnClickListener(this);
        mTabPersonal.setOnClickListener(this);
        mTabNotification.setOnClickListener(this);
        mTabHome.setOnCheckedChangeListener(this);
        mTabGroup.setOnCheckedChangeListener(this);
        mTabNotification.setOnCheckedChangeListener(this);
        mTabPersonal.setOnCheckedChangeListener(this);
        // Checking home here embeds the first page, because the home button's checked-change
        // listener is already set.
        mRadioGroup.check(R.id.home);
        initImageUri();

        // The preference defaults to true, so the group hint shows on a fresh install and
        // disappears after the group tab has been checked once.
        Boolean show = mContext.getSharedPreferences("toplistinfo", Context.MODE_PRIVATE)
        		.getBoolean("group_tip_show", true);
        if(show){
        	mGroupTipLayout.setVisibility(View.VISIBLE);
        	SharedPreferences.Editor editor = mContext.getSharedPreferences("toplistinfo", Context.MODE_PRIVATE).edit();
    		// Writes a separate "first_install" flag while the hint is still showing; the tip's
    		// own flag is cleared only in onCheckedChanged.
    		editor.putBoolean("first_install", false);
    		editor.commit();
        }else{
        	mGroupTipLayout.setVisibility(View.GONE);
        }
        mRadioGroup.setOnClickListener(new NoopClickListener(this));
        mGroupNewRedPrompt = (ImageView) findViewById(R.id.group_new_red_prompt);
        mMsgCountRedPrompt = (TextView) findViewById(R.id.msg_count_red_prompt);
    }

    /**
     * The request code is the hash of this class's simple name, so it stays the same between runs.
     */
    final void qqLogin() {
        QQApiUtil.getInstance().login(this,
                MainActivity.class.getSimpleName().hashCode());
    }

    /**
     * Camera result comes back under request code 4; the camera writes the full image to
     * mCurrentPicUri instead of returning a bitmap.
     */
    final void startImageCapture() {
    	Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCurrentPicUri);
        startActivityForResult(intent, 4);
        Logger.e(TAG, "----mCurrentPicPath--" + mCurrentPicPath);
    }

    /**
     * Album pick comes back under request code 5, with crop extras asking for a square 640x640
     * JPEG written to mCurrentPicUri; return-data false keeps the image out of the result intent.
     */
    final void startImageAlbum() {
    	Logger.e(TAG, "------mCurrentPicUri=" + mCurrentPicUri);
    	
    	Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra("crop", "true");// this is the key to open the init
										// crop view
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 640);
        intent.putExtra("outputY", 640);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCurrentPicUri);
        intent.putExtra("outputFormat",Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", false);
        startActivityForResult(intent, 5);
    }
    
	/**
	 * Sends the image at uri to the system crop action with the same square 640x640 settings,
	 * writing to mCurrentScalePicUri so the original file is not overwritten; the result comes
	 * back under requestCode.
	 */
	private void cropImageUri(Uri uri, int requestCode) {
		Logger.e(TAG, "mainactivity---cropImageUri--uri="+uri);
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);// 宽的比例
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 640);// 宽大小
		intent.putExtra("outputY", 640);
		intent.putExtra("scale", true);
		intent.putExtra(MediaStore.EXTRA_OUTPUT , mCurrentScalePicUri);
		intent.putExtra("return-data", false);
		intent.putExtra("scaleUpIfNeeded", true);
		intent.putExtra("outputFormat",Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, requestCode); // 对应的requestCode在下面 onActivityResult方法中获取
	}
    
    

    /**
     * Maps the checked tab id to its page class and looks that activity up by simple name, the
     * same id onCheckedChanged uses when it starts the page. Any id not listed, including none
     * checked, falls back to the home page.
     */
    public Activity getTabActivity() {
        Class activity;
        switch (mRadioGroup.getCheckedRadioButtonId()) {
            case R.id.home:
            default:
            	activity = ToplistMainActivity.class;
                break;

            case R.id.group:
                activity = GroupListActivity.class;
                break;

            case R.id.pushed:
                activity = NotificationActivity.class;
                break;

            case R.id.myCollection:
            	activity = PersonalInfoActivity.class;
                break;
        }

        return this.getLocalActivityManager().getActivity(activity.getSimpleName());
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.e(TAG, "--mainactivity------onActivityResult---resultCode="+resultCode + "--requestCode-" + requestCode);
    	super.onActivityResult(requestCode, resultCode, data);
        if (null != mWeiboCallback) {
        	Logger.e(TAG, "----onActivityResult---main---");
            mWeiboCallback.onAuthResult(requestCode, resultCode, data);
        }
        // Code 4 is the camera shot, which is cropped next under code 6. Code 5
        // is the album pick: the picked image, or else mCurrentPicUri where the picker cropped
        // it. Code 6 is the crop result in mCurrentScalePicUri.
        if (RESULT_OK == resultCode){
        	if(requestCode == 4){
        		// Second step of the camera path: the full shot is sent to the crop action, and
        		// that result returns here under code 6.
        		cropImageUri(mCurrentPicUri, 6);
        	}else if(requestCode == 5){
        		// Takes the URI in the result intent when the picker returns one, and otherwise
        		// the file the picker was told to write, mCurrentPicUri.
        		Uri pickedUri = (data != null && data.getData() != null) ? data.getData() : mCurrentPicUri;
        		if(null != pickedUri){
        			PrintTagActivity.startActivity(this, pickedUri, "0");
        		}else{
        			return;
        		}
        	}else if(requestCode == 6){
        		if(null != mCurrentScalePicUri){
        			PrintTagActivity.startActivity(this, mCurrentScalePicUri, "0");
        		}
        	}
        }
    }

    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
        	Logger.e(TAG, "--removeViewAt---isChecked-------" + buttonView.getId());
        } else {
            switch (buttonView.getId()) {
                case R.id.home:
                    mStillCheckedRadioButtonID = R.id.home;
                    boolean isOnlyRadioBtnAdded = mContentView.getChildAt(0) instanceof RadioGroup;
                    if (!isOnlyRadioBtnAdded) {
                    	Logger.e(TAG, "------removeViewAt------");
                        mContentView.removeViewAt(0);
                    }
                    Logger.e(TAG, "------removeViewAt---radiobtn1---");
                    mContentView.addView(
                            getLocalActivityManager()
                                    .startActivity(
                                    		ToplistMainActivity.class.getSimpleName(),
                                            new Intent(TopListApplication.appContext, ToplistMainActivity.class)
                                                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
                                    .getDecorView(), 0,
                            new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT));
                    break;

                case R.id.group:
                	// Opening the group tab hides the hint and saves that choice, so initView
                	// hides it from then on.
                	mGroupTipLayout.setVisibility(View.GONE);
                	SharedPreferences.Editor editor = mContext.getSharedPreferences("toplistinfo", Context.MODE_PRIVATE).edit();
            		editor.putBoolean("group_tip_show", false);
            		editor.commit();
                    mStillCheckedRadioButtonID = R.id.group;
                    boolean isOnlyRadioBtnAdded1 = mContentView.getChildAt(0) instanceof RadioGroup;
                    if (!isOnlyRadioBtnAdded1) {
                    	Logger.e(TAG, "------removeViewAt------");
                        mContentView.removeViewAt(0);
                    }
                    Logger.e(TAG, "------removeViewAt---radiobtn2---");
                    mContentView.addView(
                            getLocalActivityManager()
                                    .startActivity(
                                    		GroupListActivity.class.getSimpleName(),
                                            new Intent(TopListApplication.appContext, GroupListActivity.class)
                                                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
                                    .getDecorView(), 0,
                            new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT));
                    break;

                case R.id.pushed:
                    // When logged out nothing is embedded, and the previous page stays in place;
                    // onClick then checks the earlier tab again and shows the login popup.
                    if (UserSession.getInstance().loggedIn) {
                        boolean isOnlyRadioBtnAdded2 = mContentView.getChildAt(0) instanceof RadioGroup;
                        if (!isOnlyRadioBtnAdded2) {
                        	Logger.e(TAG, "------removeViewAt------");
                            mContentView.removeViewAt(0);
                        }
                        Logger.e(TAG, "------removeViewAt---radiobtn3---");
                        mContentView.addView(
                                getLocalActivityManager()
                                        .startActivity(
                                        		NotificationActivity.class.getSimpleName(),
                                                new Intent(TopListApplication.appContext, NotificationActivity.class)
                                                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
                                        .getDecorView(), 0,
                                new RelativeLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT));
                    }
                    break;

                case R.id.myCollection:
                    // Same login check as the notification tab. The page receives the current
                    // user's id and a source value of 1 as extras.
                    if (UserSession.getInstance().loggedIn) {
                        boolean isOnlyRadioBtnAdded3 = mContentView.getChildAt(0) instanceof RadioGroup;
                        if (!isOnlyRadioBtnAdded3) {
                        	Logger.e(TAG, "------removeViewAt------");
                            mContentView.removeViewAt(0);
                        }
                        Logger.e(TAG, "------removeViewAt---radiobtn4---" + UserSession.getInstance().userInfo.userId);
                        mContentView.addView(
                                getLocalActivityManager()
                                        .startActivity(
                                        		PersonalInfoActivity.class.getSimpleName(),
                                                new Intent(TopListApplication.appContext, PersonalInfoActivity.class)
                                                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("extra_user_id", UserSession.getInstance().userInfo.userId)
                                                        .putExtra("com.android.toplist.ui.view.EXTRA_FROM", 1))
                                        .getDecorView(), 0,
                                new RelativeLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT));
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        Logger.e(TAG, "--onClick-" + mRadioGroup.getCheckedRadioButtonId());
        switch (v.getId()) {
            case R.id.home:
            	Logger.e(TAG,"-onClick---radiobtn1--");
                if (mCurrentCheckedIndex == 0) {// 区域再次点击
                	Logger.e(TAG,"--pw---show-" + 1 + "----");
                    ((BaseActivity) getTabActivity()).scrollToTop();
                }
                mCurrentCheckedIndex = 0;
                break;

            case R.id.group:
            	Logger.e(TAG,"-onClick---radiobtn1--");
                if (mCurrentCheckedIndex == 1) {// 区域再次点击
                	Logger.e(TAG, "--pw---show-" + 2 + "----");
                    ((BaseActivity) getTabActivity()).scrollToTop();
                }
                mCurrentCheckedIndex = 1;
                break;

            case R.id.pushed:
                // For a logged-out user: remembers the wanted tab, shows the login popup, and
                // checks the last embedded tab again, which fires onCheckedChanged for that tab
                // and adds its page once more.
                if (!UserSession.getInstance().loggedIn) {
                    mToTransferRadioButtonID = R.id.pushed;
                    showLoginWindow(null);
                    mRadioGroup.check(mStillCheckedRadioButtonID);
                } else {
                    if (mCurrentCheckedIndex == 2) {// 区域再次点击
                    	Logger.e(TAG, "--pw---show-" + 3 + "----");
                        ((BaseActivity) getTabActivity()).scrollToTop();
                    }
                    // Opening notifications clears the unread badge on the spot, before any new
                    // count broadcast arrives.
                    mMsgCountRedPrompt.setVisibility(View.GONE);
                    mCurrentCheckedIndex = 2;
                }
                break;
            case R.id.myCollection:
                if (!UserSession.getInstance().loggedIn) {
                    mToTransferRadioButtonID = R.id.myCollection;
                    showLoginWindow(null);
                    mRadioGroup.check(mStillCheckedRadioButtonID);
                } else {
                    if (mCurrentCheckedIndex == 3) {
                    	Logger.e(TAG, "--pw---show-" + 4 + "----");
                        // 区域再次点击
                        ((BaseActivity) getTabActivity()).scrollToTop();
                    }
                    mCurrentCheckedIndex = 3;
                }
                break;
            case R.id.show:
                // Publishing needs a login: a logged-in user gets the image picker menu, and
                // anyone else gets the login popup.
                if (UserSession.getInstance().loggedIn) {
                    showPublishPopupWindow();
                    return;
                }
                // 没有登录
                showLoginWindow(null);
                break;
        }
    }
    

    /**
     * The popup is built once, but its item listener is replaced on every call. toggle shows the
     * menu at the bottom of the content view, or hides it if it is already open.
     */
    private void showPublishPopupWindow() {
        if (mShowPopupWindow == null) {
            mShowPopupWindow = new ShowPopupWindow(this, R.layout.image_picker_menu, null, mContentView);
        }

        // 设置item的点击事件
        mShowPopupWindow.setItemClickListener(new ImagePickerMenuListener(this));

        mShowPopupWindow.toggle(mContentView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        
        Instance = this;
        setContentView(R.layout.main);
        init();
        initView();
        mLoginResultReceiver = new MainLoginResultReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(
        		mLoginResultReceiver, new IntentFilter("actoin_login"));
        mRedPromptReceiver = new MainRedPromptReceiver(this);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(
        		mRedPromptReceiver,new IntentFilter("com.android.toplist.ACTION_UPDATE_MSG_COUNT"));
        // Any tab index above 0 in the launch intent opens the group tab; a missing extra gives -1
        // and 0 gives home, so home, already checked by initView, stays.
        mShowTabIndex = getIntent().getIntExtra(EXTRA_SHOW_TAB_INDEX, -1);
        if (mShowTabIndex > 0) {
            mRadioGroup.check(R.id.group);
        }
    }
    
    
    /**
     * Keeps the returned callback so that onActivityResult can forward the Weibo authorization
     * result to it; as in qqLogin, the class-name hash serves as the request code.
     */
    final void weiboLogin(int requestCode, ShareInfoBean shareinfo) {
        mWeiboCallback = WeiboApiUtils.getInstance().login(this, MainActivity.class.getSimpleName().hashCode(), requestCode, shareinfo);
    }

    /**
     * Intent extra read in onCreate and onNewIntent; only its sign is used, so values such as 1
     * and 3 both give the group tab.
     */
    public static final String EXTRA_SHOW_TAB_INDEX = "com.android.toplist.ui.view.EXTRA_SHOW_TAB_INDEX";
    private int mShowTabIndex = -1;
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mShowTabIndex = intent.getIntExtra(EXTRA_SHOW_TAB_INDEX, -1);
        if (mShowTabIndex > 0) {
            mRadioGroup.check(R.id.group);
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mLoginResultReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mRedPromptReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.b.b(MainActivity.class.getSimpleName());
        com.umeng.analytics.b.a(this);
        AVAnalytics.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.e(TAG, "--mainactivity--onResume--");
        com.umeng.analytics.b.a(MainActivity.class.getSimpleName());
        com.umeng.analytics.b.b(this);
        AVAnalytics.onResume(this);
    }

    /**
     * id is stored in the static mToCollectItemId for use after login, and every caller shown here
     * passes null. The popup is made once, gets a new item listener on each call, and is placed at
     * the bottom of the content view.
     */
    public void showLoginWindow(String id) {
        mToCollectItemId = id;
        if (mPopupWindow == null) {
            mPopupWindow = new CategoryPopupMenu(this, R.layout.account_login);
        }

        mPopupWindow.setPopupwindowItemClickListener(new MainLoginMenuListener(this));

        mPopupWindow.showAtLocation(mContentView, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Static handle set in onCreate and never cleared in this class.
     */
    public static Activity Instance = null;

    /**
     * Shows the share prompt only when the stored "send_default_weibo" flag is false; the
     * preference defaults to true, so a missing value shows nothing. AppUtil is called before the
     * dialog is built.
     */
    private void showDefaultWeiboDialog() {
    	Boolean send = mContext.getSharedPreferences("toplistinfo", Context.MODE_PRIVATE)
    			.getBoolean("send_default_weibo", true);
    	if (!send.booleanValue()) {
    		AppUtil.setSendDefaultWeibo(mContext, true);
    		
			Dialog dialog = new Dialog(MainActivity.this, R.style.dialog);
			dialog.setContentView(((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
							.inflate(R.layout.confirm_dialog, null));
			
			TextView tvTitle = (TextView) dialog.findViewById(R.id.title);
			TextView tvMessage = (TextView) dialog.findViewById(R.id.message);
			Button btnConfirm = (Button) dialog.findViewById(R.id.confirm);
			Button btnCancel = (Button) dialog.findViewById(R.id.cancel);

			tvTitle.setText("温馨提示");
			tvMessage.setText("顶顶这么好玩，分享给你的微博好友，好不好？");
			btnConfirm.setText("必须哒");
			btnCancel.setText("才不要");

			btnConfirm.setOnClickListener(new WeiboShareClickListener(this, dialog));
			btnCancel.setOnClickListener(new MainDismissClickListener(this, dialog));
			// The dialog can be closed only with its two buttons, not by touching outside it.
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
    }
    
    /**
     * A message count above 0 shows the badge with that number (3 shows "3"); 0 or less hides it.
     * The group badge is a plain indicator that shows whenever newGroupCount is above 0.
     */
    final void updateBottomRedpromptState(long msgCount, long newGroupCount){
        if(msgCount > 0){
        	mMsgCountRedPrompt.setVisibility(View.VISIBLE);
        	mMsgCountRedPrompt.setText(String.valueOf(msgCount));
        }else{
        	mMsgCountRedPrompt.setVisibility(View.GONE);
        }
        if(newGroupCount > 0){
        	mGroupNewRedPrompt.setVisibility(View.VISIBLE);
        }else{
        	mGroupNewRedPrompt.setVisibility(View.GONE);
        }
    }
    
    
    /**
     * Requests the best-type list through IOServiceHelper; the Handler is created on the calling
     * thread, so the result is delivered there.
     */
    private void getBestTypeList(){
        new IOServiceHelper(null);
        IOServiceHelper.getBestTypeList(MainActivity.this, accessToken
                , uid, new GetBestTypeListResultReceiver(MainActivity.this, new Handler()));
    }
    
    /**
     * Static nested class, so it holds no reference to the activity.
     */
    private static class GetBestTypeListResultReceiver extends ResultReceiver {

        public GetBestTypeListResultReceiver(MainActivity activity, Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            Logger.e(TAG, "GetBestTypeListResultReceiver onReceiveResult::resultCode = " + resultCode);
            if (resultCode == 1) {
                if(resultData.containsKey("com.android.toplist.extra.EXTRA_BEST_TYPE_LIST_DATA")){
                	ArrayList bestTypeList = resultData.getParcelableArrayList("com.android.toplist.extra.EXTRA_BEST_TYPE_LIST_DATA");
                	Logger.e(TAG, "--------bestTypelist=" + bestTypeList.size());
                	
                }
            }
        }

    }
    
    /**
     * Requests share resources for sharetype with fixed values 0 and 1 in place of the extra
     * arguments; the result goes to GetShareResResultReceiver on the calling thread.
     */
    private void getShareRes(String sharetype){
        new IOServiceHelper(null);
        IOServiceHelper.getShareRes(MainActivity.this, accessToken
                , uid,0,1, sharetype,
                new GetShareResResultReceiver(MainActivity.this, new Handler()));
    }
    
    private static class GetShareResResultReceiver extends ResultReceiver {

        public GetShareResResultReceiver(MainActivity activity, Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            Logger.e(TAG, "GetFavorUsersListResultReceiver onReceiveResult::resultCode = " + resultCode);
            if (resultCode == 1) {
                if(resultData.containsKey("com.android.toplist.EXTRA_GET_SHARE_RES_DATA")){
                	ArrayList shareResList = resultData.getParcelableArrayList("com.android.toplist.EXTRA_GET_SHARE_RES_DATA");
                	Logger.e(TAG, "--------shareResList=" + shareResList.size());
                }
            }
        }

    }
    
    /**
     * Reports one share of topicid; unlike the other requests, uid is passed before accessToken
     * here. The result is delivered to a receiver on the calling thread.
     */
    private void uploadShareStat(String topicid){
    	 new IOServiceHelper(null);
    	 IOServiceHelper.uploadShareStat(MainActivity.this, uid, accessToken,
    			 topicid, 1L, 1, new UploadShareStatResuleReceiver(MainActivity.this, new Handler()));
    }
    
    private static class UploadShareStatResuleReceiver extends ResultReceiver {

        public UploadShareStatResuleReceiver(MainActivity activity, Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            Logger.e(TAG, "pw----UploadShareStatResuleReceiver resultCode = " + resultCode);
            if (resultCode == 1) {
            	Logger.e(TAG, "pw----UploadShareStatResuleReceiver---success--");
            } else if (resultCode == 2) {
            	Logger.e(TAG, "-UploadShareStatResuleReceiver---fail--");
            }
        }
    }
}
