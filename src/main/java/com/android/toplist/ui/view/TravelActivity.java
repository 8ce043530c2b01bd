/*
 * Shows, in turn, the users who want the item behind the banner link, and lets the user share the
 * "jktour" resource. onCreate reads the link and session, builds the views, creates
 * TravelAvatarHandler and registers TravelShareSuccessReceiver, then sends two requests.
 * GetShareResResultReceiver fills mShareInfo and starts loading its picture.
 * GetFavorUsersResultReceiver stores the users and posts message 1 to mHandler, which drives
 * startAvatarAnimation. Each share button records a stat and sends mShareInfo with whatever bitmap
 * has arrived by then. onDestroy sets mDestroyed and clears message 1 so that no later turn runs.
 */
package com.android.toplist.ui.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.toplist.R;
import com.android.toplist.bean.FavorUsersDataBean;
import com.android.toplist.bean.ShareInfoBean;
import com.android.toplist.bean.ShareResDataBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.sdk.qq.QQApiUtil;
import com.android.toplist.sdk.sina.WeiboApiUtils;
import com.android.toplist.sdk.sina.WeiboApiUtils$WeiboCallback;
import com.android.toplist.sdk.weixin.WXApiUtils;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.Logger;
import com.avos.avoscloud.AVAnalytics;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * The travel banner page: the users who want the banner's item take turns on the avatar, the
 * "jktour" share texts and image come from share_res, and the finish button opens once a share
 * has succeeded.
 */
public class TravelActivity extends BaseActivity implements View.OnClickListener {

	static final String TAG = TravelActivity.class.getSimpleName();

	private static final String EXTRA_LINK = "EXTRA_LINK";
	private static final String SHARE_CATEGORY = "jktour";

	/**
	 * Counts turns of the avatar loop; only startAvatarAnimation advances it, and it is never
	 * reset.
	 */
	int index = 0;
	Handler mHandler;
	ImageView mUserAvatar;
	TextView mUserName;
	Button mBtnFinish;
	/**
	 * Null until the share picture has loaded; a share made before that sends a null image.
	 */
	Bitmap mToShareBitMap;

	private ArrayList<FavorUsersDataBean> mUsers = new ArrayList<FavorUsersDataBean>();
	private ShareInfoBean mShareInfo = new ShareInfoBean();
	private TravelShareSuccessReceiver mShareSuccessReceiver;
	private WeiboApiUtils$WeiboCallback mWeiboCallback;
	private String mLink;
	/**
	 * Both stay null when no user is logged in, and both requests still go out with the nulls.
	 */
	private String mUid;
	private String mAccessToken;
	/**
	 * Set in onDestroy; the users receiver checks it so that a late answer does not start the loop
	 * again.
	 */
	private boolean mDestroyed;

	public static void startActivity(Activity activity, String link) {
		Intent intent = new Intent(activity, TravelActivity.class);
		intent.putExtra(EXTRA_LINK, link);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_travel);

		mLink = getIntent().getStringExtra(EXTRA_LINK);
		if (UserSession.getInstance().userInfo != null) {
			mUid = UserSession.getInstance().userInfo.userId;
			mAccessToken = UserSession.getInstance().userInfo.token;
		}
		initView();

		mHandler = new TravelAvatarHandler(this);
		mShareSuccessReceiver = new TravelShareSuccessReceiver(this);
		LocalBroadcastManager.getInstance(this).registerReceiver(mShareSuccessReceiver,
				new IntentFilter("i_want_share_success_action"));

		new IOServiceHelper(null);
		IOServiceHelper.getShareRes(this, mAccessToken, mUid, 0, 1, SHARE_CATEGORY,
				new GetShareResResultReceiver(this, new Handler()));
		IOServiceHelper.getFavorUsersList(this, mAccessToken, mUid, 20, 1, mLink,
				new GetFavorUsersResultReceiver(this, new Handler()));
	}

	private void initView() {
		LinearLayout backBtn = (LinearLayout) findViewById(R.id.titlebar_leftbtn);
		backBtn.setOnClickListener(this);
		mUserAvatar = (ImageView) findViewById(R.id.iv_user_avatar);
		mUserName = (TextView) findViewById(R.id.tv_user_name);
		mBtnFinish = (Button) findViewById(R.id.btn_finish);
		mBtnFinish.setOnClickListener(this);
		findViewById(R.id.btn_wx).setOnClickListener(this);
		findViewById(R.id.btn_wx_timeline).setOnClickListener(this);
		findViewById(R.id.btn_weibo).setOnClickListener(this);
		findViewById(R.id.btn_qq).setOnClickListener(this);

		// Closed until TravelShareSuccessReceiver hears of a successful share.
		mBtnFinish.setClickable(false);
		mBtnFinish.setEnabled(false);
	}

	/**
	 * Shows the next user in turn: the name goes on the avatar as a tag and is shown once the
	 * avatar has loaded (TravelAvatarLoadingListener).
	 */
	final void startAvatarAnimation() {
		// An empty list ends the turn without rescheduling anything.
		if (mUsers.isEmpty()) {
			return;
		}
		// With 3 users, index 4 picks user 1 (4 % 3), and index becomes 5 for the next turn.
		FavorUsersDataBean user = mUsers.get(index % mUsers.size());
		index++;
		// Stored under the key R.id.iv_user_avatar, so it does not clash with the view's plain
		// tag.
		mUserAvatar.setTag(R.id.iv_user_avatar, user.userName);
		ImageLoader.getInstance().loadImage(user.userAvatar, new TravelAvatarLoadingListener(this));
		// Each turn fades both the avatar and the name from 0 to 1 over 1000 ms.
		ObjectAnimator.ofFloat(mUserAvatar, "alpha", 0.0f, 1.0f).setDuration(1000).start();
		ObjectAnimator.ofFloat(mUserName, "alpha", 0.0f, 1.0f).setDuration(1000).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_leftbtn:
		case R.id.btn_finish:
			finish();
			break;
		case R.id.btn_wx:
			// The last argument tells the channel apart: 2 here, 1 for the timeline, 3 for Weibo,
			// 4 for QQ.
			uploadShareStat(getContext(), SHARE_CATEGORY, 0, 2);
			// The bitmap is copied at click time, so a picture that arrives later applies only to
			// later clicks.
			mShareInfo.image = mToShareBitMap;
			WXApiUtils.getInstance().sendImage(false, mShareInfo);
			break;
		case R.id.btn_wx_timeline:
			uploadShareStat(getContext(), SHARE_CATEGORY, 0, 1);
			mShareInfo.image = mToShareBitMap;
			WXApiUtils.getInstance().sendImage(true, mShareInfo);
			break;
		case R.id.btn_weibo:
			uploadShareStat(getContext(), SHARE_CATEGORY, 0, 3);
			mShareInfo.image = mToShareBitMap;
			// With the Weibo app installed the share goes out directly; without it a login with
			// type 1 and this share is started, and its callback is kept for onActivityResult.
			if (mWeiboShareAPI.isWeiboAppInstalled()) {
				WeiboApiUtils.getInstance().shareWithCompressedImage(this, mShareInfo, mWeiboShareAPI);
			} else {
				mWeiboCallback = WeiboApiUtils.getInstance().login(this,
						TravelActivity.class.getSimpleName().hashCode(), 1, mShareInfo);
			}
			break;
		case R.id.btn_qq:
			uploadShareStat(getContext(), SHARE_CATEGORY, 0, 4);
			mShareInfo.image = mToShareBitMap;
			QQApiUtil.getInstance().shareToQZone(this, mShareInfo);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Set only after a Weibo click made without the app installed.
		if (mWeiboCallback != null) {
			mWeiboCallback.onAuthResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the avatar loop, which otherwise reschedules itself forever.
		mDestroyed = true;
		mHandler.removeMessages(1);
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mShareSuccessReceiver);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TravelActivity.class.getSimpleName());
		MobclickAgent.onPause(this);
		AVAnalytics.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TravelActivity.class.getSimpleName());
		MobclickAgent.onResume(this);
		AVAnalytics.onResume(this);
	}

	/**
	 * Takes the first "jktour" share entry: its title, content and link go on the share, and its
	 * picture is loaded into mToShareBitMap.
	 */
	static class GetShareResResultReceiver extends ResultReceiver {
		TravelActivity activity;

		GetShareResResultReceiver(TravelActivity activity, Handler handler) {
			super(handler);
			this.activity = activity;
		}

		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {
			Logger.e(TAG, "GetShareResResultReceiver resultCode = " + resultCode);
			// Only the first entry of the list is used; any later ones are ignored.
			if (resultCode == 1 && resultData.containsKey("com.android.toplist.EXTRA_GET_SHARE_RES_DATA")) {
				ArrayList<ShareResDataBean> list = resultData.getParcelableArrayList("com.android.toplist.EXTRA_GET_SHARE_RES_DATA");
				ShareResDataBean res = list.get(0);
				activity.mShareInfo.title = res.title;
				activity.mShareInfo.content = res.content;
				activity.mShareInfo.url = res.link;
				activity.mShareInfo.imageUrl = res.picUrl;
				// The loading listener gets this receiver, which holds the activity, rather than
				// the activity itself.
				ImageLoader.getInstance().loadImage(res.picUrl, new TravelShareBitmapLoadingListener(this));
			}
		}
	}

	/**
	 * Keeps the users for the avatar loop and starts it once they have arrived.
	 */
	private static class GetFavorUsersResultReceiver extends ResultReceiver {
		private TravelActivity activity;

		GetFavorUsersResultReceiver(TravelActivity activity, Handler handler) {
			super(handler);
			this.activity = activity;
		}

		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {
			Logger.e(TAG, "GetFavorUsersResultReceiver resultCode = " + resultCode);
			if (resultCode == 1 && resultData.containsKey("com.android.toplist.EXTRA_GET_FAVOR_USERS_LIST_DATA")) {
				ArrayList<FavorUsersDataBean> list = resultData.getParcelableArrayList("com.android.toplist.EXTRA_GET_FAVOR_USERS_LIST_DATA");
				// Checked after the list is read; an answer that arrives after onDestroy leaves
				// mUsers and the handler untouched.
				if (activity.mDestroyed) {
					return;
				}
				activity.mUsers = list;
				// Clearing before sending leaves at most one pending message 1, so a second answer
				// cannot start a second loop.
				activity.mHandler.removeMessages(1);
				activity.mHandler.sendEmptyMessage(1);
			}
		}
	}
}
