/*
 * A settings-style screen that routes taps on notification rows, friend search, profile editing,
 * about, update check, feedback and logout through onClick. Every onResume asks IOServiceHelper
 * for unread counts; the reply reaches updateNoticeCount through a ResultReceiver bound to a
 * Handler, which shows or hides four badges. Update checks and sign-out take the same path of an
 * IOServiceHelper call plus a ResultReceiver. Logout finishes MainActivity, revokes the Weibo
 * token, wipes ConfigCache and the session, then opens GuidanceActivity.
 */
package com.android.toplist.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.toplist.R;
import com.android.toplist.TopListApplication;
import com.android.toplist.bean.MsgNoticeCountBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.sdk.qq.QQApiUtil;
import com.android.toplist.sdk.sina.WeiboApiUtils;
import com.android.toplist.sdk.sina.WeiboApiUtils$WeiboCallback;
import com.android.toplist.sdk.sina.WeiboRequestListener;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.AppUtil;
import com.android.toplist.util.Logger;
import com.android.toplist.util.config.ConfigCache;
import com.android.toplist.widget.CategoryPopupMenu;
import com.avos.avoscloud.AVAnalytics;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.openapi.LogoutAPI;
import com.umeng.analytics.MobclickAgent;

public class MoreActivity extends BaseActivity implements View.OnClickListener {
	static final String TAG = MoreActivity.class.getSimpleName();
	/**
	 * Set to this activity in onCreate; CheckUpdateResultReceiver uses it as the context for its
	 * toast.
	 */
	Context mContext;
	private LinearLayout mBackBtn;
	/**
	 * Built on the first showLoginWindow call and reused after that.
	 */
	CategoryPopupMenu mPopupWindow = null;
	private RelativeLayout mUpdateUserInflLayout;
	private RelativeLayout mAddFriendsLayout;
	private RelativeLayout mAboutLayout;
	private RelativeLayout mCheckUpdateLayout;
	private RelativeLayout mFeedBackLayout;
	private RelativeLayout mLogout;
	private RelativeLayout mCommentLayout;
	private RelativeLayout mFavorLayout;
	private RelativeLayout mFocusLayout;
	private RelativeLayout mNoticeLayout;
	private View mRootView;
	private TextView mCommentNumText;
	private TextView mFavorNumText;
	private TextView mCareNumText;
	private TextView mNoticeNumText;
	private WeiboApiUtils$WeiboCallback mWeiboCallback;
	/**
	 * Holds the id last passed to showLoginWindow; being static, it outlives this instance.
	 */
	private static String mToCollectItemId = null;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.logout:
			// Closes MainActivity through its static Instance before this screen hands over to the
			// guidance screen.
			MainActivity.Instance.finish();
			// signOut must run before UserSession.clear, because it reads userId and token from
			// the session for the server request.
			signOut();
			UserSession.clear();
			Intent toGuidanceActivity = new Intent(this,
					GuidanceActivity.class);
			startActivity(toGuidanceActivity);
			finish();
			break;
		case R.id.back:
			finish();
			break;
		case R.id.comment:
			// The integer picks the NotificationActivity view: 0 comments, 1 favors, 2 focus, 3
			// notices, matching the four badge rows.
			NotificationActivity.startActivity(MoreActivity.this, 0);
			break;
		case R.id.favor:
			NotificationActivity.startActivity(MoreActivity.this, 1);
			break;
		case R.id.focus:
			NotificationActivity.startActivity(MoreActivity.this, 2);
			break;
		case R.id.notice:
			NotificationActivity.startActivity(MoreActivity.this, 3);
			break;
		case R.id.complete_personal_info_layout:
			CompletePersonalInfoActivity.startActivity(mContext, 1);
			break;
		case R.id.addfriends:
			// Friend search needs a logged-in user; otherwise the login popup opens with a null
			// item id.
			if (UserSession.getInstance().loggedIn) {
				SearchFriendsActivity.startActivity(this);
			} else {
				showLoginWindow(null);
			}
			break;
		case R.id.about:
			AboutActivity.startActivity(this);
			break;
		case R.id.checkupdate:
			checkUpdate();
			break;
		case R.id.feedback:
			Intent mFeedBack = new Intent(this, FeedBackActivity.class);
			this.startActivity(mFeedBack);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.activity_more);
		initView();
	}

	private void initView() {
		mLogout = (RelativeLayout) findViewById(R.id.logout);
		// This root view is the anchor for the login popup.
		mRootView = (LinearLayout) findViewById(R.id.side_more_item);
		mBackBtn = (LinearLayout) findViewById(R.id.back);
		mLogout.setOnClickListener(this);
		mBackBtn.setOnClickListener(this);

		mCommentLayout = (RelativeLayout) findViewById(R.id.comment);
		mCommentLayout.setOnClickListener(this);
		mFavorLayout = (RelativeLayout) findViewById(R.id.favor);
		mFavorLayout.setOnClickListener(this);
		mFocusLayout = (RelativeLayout) findViewById(R.id.focus);
		mFocusLayout.setOnClickListener(this);
		mNoticeLayout = (RelativeLayout) findViewById(R.id.notice);
		mNoticeLayout.setOnClickListener(this);
		mAddFriendsLayout = (RelativeLayout) findViewById(R.id.addfriends);
		mAddFriendsLayout.setOnClickListener(this);
		mUpdateUserInflLayout = (RelativeLayout) findViewById(R.id.complete_personal_info_layout);
		mUpdateUserInflLayout.setOnClickListener(this);
		mAboutLayout = (RelativeLayout) findViewById(R.id.about);
		mAboutLayout.setOnClickListener(this);
		mCheckUpdateLayout = (RelativeLayout) findViewById(R.id.checkupdate);
		mCheckUpdateLayout.setOnClickListener(this);
		mFeedBackLayout = (RelativeLayout) findViewById(R.id.feedback);
		mFeedBackLayout.setOnClickListener(this);

		// The four badge views keep their layout state until the first count reply arrives.
		mCommentNumText = (TextView) findViewById(R.id.comment_num);
		mFavorNumText = (TextView) findViewById(R.id.favor_num);
		mCareNumText = (TextView) findViewById(R.id.care_num);
		mNoticeNumText = (TextView) findViewById(R.id.bulletin_num);

	}

	/**
	 * qqlogin method
	 */
	final void qqLogin() {
		// Passes the hash of TAG as the integer argument; weibologin passes the same value.
		QQApiUtil.getInstance().login(this, TAG.hashCode());
	}

	/**
	 * weibologin
	 */
	final void weibologin() {
		mWeiboCallback = WeiboApiUtils.getInstance().login(this,
				TAG.hashCode(), -1, null);
	}

	private void getNoticeCount() {
		// Both stay null when no user info is loaded, and the request is still sent with those
		// nulls.
		String sessionId = null;
		String userId = null;
		if (UserSession.getInstance().userInfo != null) {
			sessionId = UserSession.getInstance().userInfo.token;
			userId = UserSession.getInstance().userInfo.userId;
		}
		IOServiceHelper ioHelper = new IOServiceHelper();
		// new Handler() is created here on the main thread running onResume, so the receiver's
		// callback, and with it updateNoticeCount, runs where the views may be touched.
		ioHelper.getMsgNoticeCount(
				getContext(),
				userId,
				sessionId,
				new MoreActivity$GetMsgNoticeCountResultReceiver(this, new Handler()));
	}

	final void updateNoticeCount(MsgNoticeCountBean msgCount) {
		// Each badge shows its count only when above zero: commentCount 3 shows "3", while 0 or a
		// negative value sets GONE so the view takes no space.
		if (msgCount.commentCount > 0) {
			mCommentNumText.setVisibility(View.VISIBLE);
			mCommentNumText.setText(String.valueOf(msgCount.commentCount));
		} else {
			mCommentNumText.setVisibility(View.GONE);
		}
		if (msgCount.favorCount > 0) {
			mFavorNumText.setVisibility(View.VISIBLE);
			mFavorNumText.setText(String.valueOf(msgCount.favorCount));
		} else {
			mFavorNumText.setVisibility(View.GONE);
		}
		if (msgCount.careCount > 0) {
			mCareNumText.setVisibility(View.VISIBLE);
			mCareNumText.setText(String.valueOf(msgCount.careCount));
		} else {
			mCareNumText.setVisibility(View.GONE);
		}
		if (msgCount.bulletinCount > 0) {
			mNoticeNumText.setVisibility(View.VISIBLE);
			mNoticeNumText.setText(String.valueOf(msgCount.bulletinCount));
		} else {
			mNoticeNumText.setVisibility(View.GONE);
		}
	}

	private void signOut() {
		// The token is read once for the null check and again for the validity check; the server
		// revoke runs only when the token string is non-null and the session is still valid.
		Oauth2AccessToken mAccessToken = AppUtil
				.readWeiboAccessToken(TopListApplication.appContext);
		if (mAccessToken.getToken() != null) {
			// Revoke the stored Weibo token on the server
			WeiboApiUtils utils = WeiboApiUtils.getInstance();
			Oauth2AccessToken accessToken = AppUtil
					.readWeiboAccessToken(TopListApplication.appContext);
			if (accessToken != null && accessToken.isSessionValid()) {
				Logger.d(WeiboApiUtils.TAG, "Click to logout");
				new LogoutAPI(accessToken).logout(new WeiboRequestListener(utils));
			}
		}
		// Cached config is cleared through the editor and the singleton is reset, whether or not a
		// Weibo token existed.
		ConfigCache.getInstance(mContext).editor.clear().commit();
		ConfigCache.getInstance(mContext).clearInstance();
		IOServiceHelper iohelper = new IOServiceHelper(this);
		// The server sign-out is requested only when user info exists; its receiver only logs the
		// result.
		if (UserSession.getInstance().userInfo != null) {
			iohelper.signOut(this, UserSession.getInstance().userInfo.userId,
					UserSession.getInstance().userInfo.token,
					new MoreActivity$SignOutResultReceiver(this, null));
		}
	}

	private void checkUpdate() {
		String session = null;
		String userId = null;
		if (UserSession.getInstance().userInfo != null) {
			session = UserSession.getInstance().userInfo.token;
			userId = UserSession.getInstance().userInfo.userId;
		}

		IOServiceHelper ioHelper = new IOServiceHelper();
		// UpdateDialogHandler receives the result bundle from CheckUpdateResultReceiver only when
		// the reply carries a download URL.
		ioHelper.chechUpdate(this, userId, session,
				new MoreActivity$CheckUpdateResultReceiver(this, new UpdateDialogHandler(
						MoreActivity.this)));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// These end and pause calls pair with the start and resume calls in onResume, so both
		// analytics libraries see matching page boundaries.
		MobclickAgent.onPageEnd(MoreActivity.class.getSimpleName());
		MobclickAgent.onPause(this);
		AVAnalytics.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Counts are refetched on every resume, so the badges are rebuilt each time the screen
		// comes back to the front.
		getNoticeCount();
		MobclickAgent.onPageStart(MoreActivity.class.getSimpleName());
		MobclickAgent.onResume(this);
		AVAnalytics.onResume(this);
	}

	public void showLoginWindow(String shopId) {
		mToCollectItemId = shopId;
		if (null == mPopupWindow) {
			mPopupWindow = new CategoryPopupMenu(this, R.layout.popup_menu);
		}
		// The click listener is replaced on each call, while the popup itself is created only
		// once.
		mPopupWindow.setPopupwindowItemClickListener(new MorePopupListener(
				this));
		mPopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
	}

}
