/*
 * Shows the state of the user's submitted V application. The name, description and avatar URL come
 * from intent extras and fill the header in initView; getApplyVinfo then requests the application
 * record, and GetApplyVInfoResultReceiver replaces the description and writes the status text.
 * When the activity is started with EXTRA_FROM_NORIFICATION set, those extras are absent, so
 * getUserInfo also fetches the profile and updateUserInfo refills the name, description and
 * avatar. Both receivers hold the activity and post to a Handler created in onCreate, so their
 * view updates run on the main thread.
 */
package com.android.toplist.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.toplist.R;
import com.android.toplist.bean.ApplyVDataBean;
import com.android.toplist.bean.OtherUserInfoBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.ImageUtil;
import com.android.toplist.util.Logger;
import com.avos.avoscloud.AVAnalytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

/**
 * V申请已提交界面
 */
public class ApplyVStatusActivity extends BaseActivity implements View.OnClickListener{
	
	static final String TAG = ApplyVStatusActivity.class.getSimpleName();
	private Context mContext;
	private static final String EXTRA_USER_NAME = "EXTRA_USER_NAME";
	private static final String EXTRA_USER_DESC = "EXTRA_USER_DESC";
	private static final String EXTRA_USER_AVATAR_URL = "EXTRA_USER_AVATAR_URL";
	private static final String EXTRA_USER_ID = "extra_user_id";
	/**
	 * Key of the boolean extra that onCreate checks. Of the two launchers here, only the one
	 * taking a boolean sets it.
	 */
	public static final String EXTRA_FROM_NORIFICATION = "com.android.toplist.ui.view.EXTRA_FROM_NORIFICATION";
	
	
	/**
	 * Only the four-argument launcher supplies these three values; after a notification launch
	 * they are null.
	 */
	private String mUserName;
	private String mUserDesc;
	private String mUserAvatarUrl;
	
	/**
	 * mTextViewDesc and mApplyInfoContent are written by GetApplyVInfoResultReceiver after the
	 * reply arrives, so they must be looked up before the request is sent.
	 */
	TextView mTextViewDesc;
	ImageView mImageViewAvatarImageView;
	private TextView mTextViewUserName;
	TextView mApplyInfoContent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext =this;
		setContentView(R.layout.activity_apply_v_status);
		
		mUserName =getIntent().getStringExtra(EXTRA_USER_NAME);
		mUserDesc=getIntent().getStringExtra(EXTRA_USER_DESC);
		mUserAvatarUrl=getIntent().getStringExtra(EXTRA_USER_AVATAR_URL);
		
		// initView must run before getApplyVinfo, because the receiver writes into views that
		// initView looks up.
		initView();
		getApplyVinfo();
		
		Intent intent = getIntent();
		// The extra defaults to false when absent, so a launch through the four-argument starter
		// never triggers the profile fetch.
		if( intent.getBooleanExtra(EXTRA_FROM_NORIFICATION, false) ) {
			getUserInfo();
		}
	}
	
	private void getApplyVinfo(){
		IOServiceHelper  applyVService = new IOServiceHelper(null);
		// Reads userId and token straight from UserSession.userInfo, so a session must exist here,
		// unlike in getUserInfo. The reply arrives later through the receiver on this activity's
		// Handler.
		IOServiceHelper.getApplyVInfo(mContext, UserSession.getInstance().userInfo.userId, UserSession.getInstance().userInfo.token, new GetApplyVInfoResultReceiver(this, new Handler()));
	}

	private void initView(){
		((Button) findViewById(R.id.btn_apply_again)).setOnClickListener(this);
		
		mApplyInfoContent = (TextView) findViewById(R.id.apply_info_content);
		
		LinearLayout titleBarBack = (LinearLayout) findViewById(R.id.titlebar_leftbtn);
		titleBarBack.setOnClickListener(this);
		
		mTextViewDesc =(TextView)findViewById(R.id.settings_username_desc);
		// A null or empty description hides the line instead of leaving a blank gap.
		if( TextUtils.isEmpty(mUserDesc) ) {
			mTextViewDesc.setVisibility(View.GONE);
		}
		else {
			mTextViewDesc.setText(mUserDesc);
		}
		
		
		mImageViewAvatarImageView =(ImageView)findViewById( R.id.settings_avatar_view );
		
		// The round default avatar appears at once. loadImage binds no view, so the downloaded
		// image reaches the screen only through the listener passed below.
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_avatar);
		mImageViewAvatarImageView.setImageBitmap(ImageUtil.toRoundBitmap(bitmap));
		// The memory and disk caching options let the same URL be served again without another
		// download.
		ImageLoader.getInstance().loadImage(mUserAvatarUrl, 
					new DisplayImageOptions.Builder()
					.showStubImage(R.drawable.pic_loading)
					.showImageForEmptyUri(R.drawable.pic_loading)
					.showImageOnFail(R.drawable.pic_loading)
					.cacheInMemory(true)
					.cacheOnDisc(true)
					.build(), 
					new ApplyVStatusAvatarCopyLoadingListener(ApplyVStatusActivity.this));
		

		mTextViewUserName =(TextView)findViewById(R.id.settings_username);
		mTextViewUserName.setText(mUserName);
	}
	
	/**
	 * Launches with the header values already known, so the screen fills at once and skips the
	 * profile fetch.
	 */
	public static void startApplyVStatusActivity(final Context context, final String userName, final String userAvatarUrl, final String userDescription) {
		Intent intent = new Intent(context, ApplyVStatusActivity.class);
		intent.putExtra(EXTRA_USER_NAME, userName );
		intent.putExtra(EXTRA_USER_DESC, userDescription);
		intent.putExtra(EXTRA_USER_AVATAR_URL, userAvatarUrl);

		context.startActivity(intent);
	}
	
	/**
	 * Launches without header values. Passing true makes onCreate fetch them from the server;
	 * passing false leaves the name empty and the description hidden.
	 */
	public static void startApplyVStatusActivity(final Context context, boolean fromNotification) {
		Intent intent = new Intent(context, ApplyVStatusActivity.class);
		intent.putExtra(EXTRA_FROM_NORIFICATION, fromNotification);

		context.startActivity(intent);
	}
	
	private void getUserInfo(){
		// Without a session, both values stay null and are passed on as null.
		String token = null;
		String userId = null;
		if (UserSession.getInstance().userInfo != null) {
			token = UserSession.getInstance().userInfo.token;
			userId = UserSession.getInstance().userInfo.userId;
		}
		
		IOServiceHelper getUserInfoService = new IOServiceHelper(this);
		// userId fills two argument positions. The reply goes to GetUserInfoResultReceiver, which
		// hands the profile to updateUserInfo.
		IOServiceHelper.getUserInfo(this, userId, new GetUserInfoResultReceiver(this, new Handler()), userId, token);
	}
	
	
	
	/**
	 * A static nested class that holds an explicit activity reference rather than an implicit
	 * outer one. Result code 1 is success, 2 is failure and is only logged, and any other code is
	 * ignored.
	 */
	private static class GetApplyVInfoResultReceiver extends ResultReceiver {
		
		private ApplyVStatusActivity activity;
		public GetApplyVInfoResultReceiver(ApplyVStatusActivity activity, Handler handler) {
			super(handler);
			this.activity = activity;
		}
		
		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {
			Logger.e(TAG,"pw----GetApplyVInfoResultReceiver resultCode = " + resultCode);
			if( resultCode == 1 ){
				Logger.e(TAG,"pw----GetApplyVInfoResultReceiver---success--");
				// A success reply without the parcel key changes nothing on screen.
				if( resultData.containsKey("com.android.toplist.extra.EXTRA_APPLY_V_DATA") ) {
					ApplyVDataBean  applyVData = 	resultData.getParcelable("com.android.toplist.extra.EXTRA_APPLY_V_DATA");
					Logger.e(TAG,"pw----GetApplyVInfoResultReceiver---apply_status--="+applyVData.applyStatus);
					if(TextUtils.isEmpty(applyVData.desc)) {
						activity.mTextViewDesc.setVisibility(View.GONE);
					}
					else {
						activity.mTextViewDesc.setText(applyVData.desc);
					}
					// Status 0 shows applyStatusTxt; any other value, for example 1, shows
					// applyResult instead.
					if(applyVData.applyStatus == 0L){
						activity.mApplyInfoContent.setText(applyVData.applyStatusTxt);
					}else{
						activity.mApplyInfoContent.setText(applyVData.applyResult);
					}
				}
			}else if( resultCode == 2 ){
				Logger.e(TAG,"-GetApplyVInfoResultReceiver---fail--");
			}
		}
	}
	

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Opens ApplyVActivity and finishes this screen, so Back from the new form does not return
		// to the old status.
		case R.id.btn_apply_again:
			Intent intent = new Intent(ApplyVStatusActivity.this,ApplyVActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.titlebar_leftbtn:
			finish();
		}
	}
	

	/**
	 * Acts only on result code 1, and only when the profile parcel is present; all other replies
	 * are just logged.
	 */
	private static class GetUserInfoResultReceiver extends ResultReceiver {

		private ApplyVStatusActivity activity;

		public GetUserInfoResultReceiver(ApplyVStatusActivity activity, Handler handler) {
			super(handler);
			this.activity = activity;
		}

		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {
			Logger.e(TAG, "GetUserInfoResultReceiver resultCode = " + resultCode);
			if (resultCode == 1) {
				if( resultData.containsKey("com.android.toplist.EXTRA_GET_USER_INFO_DATA") ) {
					OtherUserInfoBean mOtherUserInfo = (OtherUserInfoBean) resultData.getParcelable("com.android.toplist.EXTRA_GET_USER_INFO_DATA");
					activity.updateUserInfo(mOtherUserInfo);
				}
				Logger.e(TAG, "-PostCommentResultReceiver---STATUS_SUCCESS--");
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		/* 标记Activity离开了 */
		Class<?> clazz = ApplyVStatusActivity.class;
		// The page name passed here must equal the one given to onPageStart in onResume for the
		// duration to be paired.
		MobclickAgent.onPageEnd(clazz.getSimpleName());//统计时长 
		MobclickAgent.onPause(this);
		AVAnalytics.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		/* 标记Activity进来了 */
		Class<?> clazz = ApplyVStatusActivity.class;
		MobclickAgent.onPageStart(clazz.getSimpleName());//统计时长 
		MobclickAgent.onResume(this);
		AVAnalytics.onResume(this);
	}
	
	/**
	 * Replaces the header with the server profile. The avatar is reset to the round default first,
	 * then userAvatar is loaded with the same cache options but a different listener from the one
	 * used in initView.
	 */
	final void updateUserInfo(OtherUserInfoBean userInfo){
		if(TextUtils.isEmpty(userInfo.description)) {
			mTextViewDesc.setVisibility(View.GONE);
		}
		else {
			mTextViewDesc.setText(userInfo.description);
		}
		
		
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_avatar);
		mImageViewAvatarImageView.setImageBitmap(ImageUtil.toRoundBitmap(bitmap));
		ImageLoader.getInstance().loadImage(userInfo.userAvatar, 
					new DisplayImageOptions.Builder()
					.showStubImage(R.drawable.pic_loading)
					.showImageForEmptyUri(R.drawable.pic_loading)
					.showImageOnFail(R.drawable.pic_loading)
					.cacheInMemory(true)
					.cacheOnDisc(true)
					.build(), 
					new ApplyVStatusAvatarLoadingListener(ApplyVStatusActivity.this));
		

		mTextViewUserName.setText(userInfo.userName);
	}
}
