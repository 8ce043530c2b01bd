/*
 * Takes a password for the phone number handed to startActivity, checks it on the device, then
 * sends it to the server through IOServiceHelper, with SubmitPwdResultReceiver as the way back.
 * onCreate reads the three extras before initView, because initView picks the title from
 * mSetPwdType. The receiver closes the loading dialog kept in mLoginingDialog. On result 1 it
 * either stores the account and opens the session (loginRegistered) or returns to the login screen
 * (backToLogin). Any other result shows an error line through showErrorTips.
 */
package com.android.toplist.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.toplist.R;
import com.android.toplist.bean.SubmitRegBean;
import com.android.toplist.bean.UserInfoBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.provider.TopListProviderHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.Logger;
import com.avos.avoscloud.AVAnalytics;
import com.umeng.analytics.MobclickAgent;

/**
 * The password step after the SMS code: type 0 finishes registering and logs the new user in,
 * type 1 sets the new password and goes back to login with the phone number filled in.
 */
public class ResetPwdActivity extends BaseActivity implements View.OnClickListener {
	static final String TAG = ResetPwdActivity.class.getSimpleName();

	/**
	 * Keys for the phone number and country code; the set-password type uses a full literal key
	 * written in startActivity and read in onCreate, so those two places must change together.
	 */
	private static final String PHONE_NUM = "PHONE_NUM";
	private static final String COUNTRY_CODE = "COUNTRY_CODE";

	EditText mPwd;
	Button mBtnClearPhone;
	Button mForgetLayout;
	private RelativeLayout mAlertLayout;
	private TextView mWrongTips;
	/**
	 * Null until the first submit; each submit replaces it, and the receiver closes whichever
	 * dialog was made last.
	 */
	private LoadingDialog mLoginingDialog = null;
	Context mContext;

	String mPhoneNum;
	String mCountryCode;
	/**
	 * 0: register, 1: reset password; -1 when the extra is missing, and then submit sends nothing.
	 */
	int mSetPwdType = -1;

	/**
	 * setPwdType should be 0 or 1; any other value passes the length checks in submit and then
	 * sends nothing.
	 */
	public static void startActivity(Context context, String phoneNum, String countryCode, int setPwdType) {
		Intent intent = new Intent(context, ResetPwdActivity.class);
		intent.putExtra(PHONE_NUM, phoneNum);
		intent.putExtra(COUNTRY_CODE, countryCode);
		intent.putExtra("com.android.toplist.ui.view.EXTRA_SET_PWD_TYPE", setPwdType);
		context.startActivity(intent);
	}

	private void initView() {
		LinearLayout backBtn = (LinearLayout) findViewById(R.id.main_common_back);
		backBtn.setOnClickListener(this);

		TextView title = (TextView) findViewById(R.id.titlebar_title);
		// Type 1 gets the reset title; type 0 and a missing extra (-1) both get the set title.
		title.setText(mSetPwdType == 1 ? R.string.reset_pwd : R.string.set_pwd);

		mPwd = (EditText) findViewById(R.id.et_pwd);
		mBtnClearPhone = (Button) findViewById(R.id.btn_clear_pwd);
		mBtnClearPhone.setOnClickListener(this);
		mForgetLayout = (Button) findViewById(R.id.btn_submit);
		mForgetLayout.setOnClickListener(this);
		// Opened by ResetPwdTextWatcher once a password is typed.
		mForgetLayout.setEnabled(false);
		mForgetLayout.setClickable(false);

		CheckBox showPwd = (CheckBox) findViewById(R.id.cb_show_pwd);
		showPwd.setOnCheckedChangeListener(new PasswordVisibilityListener(this));

		mWrongTips = (TextView) findViewById(R.id.tips_wrong);
		mAlertLayout = (RelativeLayout) findViewById(R.id.layout_alert);
		// INVISIBLE keeps the alert's space in the layout, so showing it later does not move the
		// other views.
		showErrorTips(null, false);

		mPwd.addTextChangedListener(new ResetPwdTextWatcher(this));
	}

	/**
	 * With isShow false the tips argument is ignored, and the old text stays behind the hidden
	 * alert.
	 */
	void showErrorTips(String tips, boolean isShow) {
		if (isShow) {
			mAlertLayout.setVisibility(View.VISIBLE);
			mWrongTips.setText(tips);
		} else {
			mAlertLayout.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Checks run in order: blank, then length, then type. "      " fails as blank, "abc" fails as
	 * too short, and "  abcd  " (8 characters, spaces counted) passes, because the length is
	 * measured on the untrimmed text.
	 */
	private void submit() {
		String pwd = mPwd.getText().toString();
		if (pwd.trim().isEmpty()) {
			showErrorTips(getResources().getString(R.string.pwd_empty_tips), true);
			return;
		}
		// 6 to 16 characters, as the login screen asks.
		if (pwd.length() < 6 || pwd.length() > 16) {
			showErrorTips(getResources().getString(R.string.pwd_wrong_tips), true);
			return;
		}
		if (mSetPwdType == 0) {
			mLoginingDialog = new LoadingDialog(this, "提交中...");
			mLoginingDialog.show();
			new IOServiceHelper(null);
			// The Handler is made on the UI thread that runs onClick, so onReceiveResult also runs
			// there and can touch the views.
			IOServiceHelper.submitReg(this, mPhoneNum, pwd, mCountryCode, new SubmitPwdResultReceiver(this, new Handler()));
		} else if (mSetPwdType == 1) {
			mLoginingDialog = new LoadingDialog(this, "提交中...");
			mLoginingDialog.show();
			new IOServiceHelper(null);
			IOServiceHelper.submitPwd(this, mPhoneNum, pwd, mCountryCode, new SubmitPwdResultReceiver(this, new Handler()));
		}
	}

	/**
	 * Stores the new user and opens the session as the phone login does, then goes on to complete
	 * the profile (nick not set) or to the main screen.
	 */
	private void loginRegistered(SubmitRegBean dataBean) {
		// Every field comes from the server's answer except the phone number and country code,
		// which this screen already holds.
		UserInfoBean userInfo = new UserInfoBean();
		userInfo.userId = dataBean.uid;
		userInfo.token = dataBean.token;
		userInfo.favorCount = dataBean.favorCount;
		// Phone accounts are source type 1, with the account id and token equal to the user's.
		userInfo.sourceType = 1;
		userInfo.openId = dataBean.uid;
		userInfo.openToken = dataBean.token;
		userInfo.avatarUrl = dataBean.userAvatar;
		userInfo.nickName = dataBean.userName;
		userInfo.gender = dataBean.gender;
		userInfo.nickIsSet = dataBean.nickIsSet;
		userInfo.phoneNum = mPhoneNum;
		userInfo.countryCode = mCountryCode;
		TopListProviderHelper.insertUser(this, userInfo);
		UserSession.getInstance().setUserInfo(userInfo);

		// nickIsSet 0 sends the new user to complete the profile with argument 0; any other value
		// goes straight to MainActivity.
		if (dataBean.nickIsSet == 0) {
			CompletePersonalInfoActivity.startActivity(mContext, 0);
		} else {
			startActivity(new Intent(mContext, MainActivity.class));
		}
		// Closes the guidance screen through its static Instance if it still exists, so it does
		// not stay in the back stack under the next screen.
		if (GuidanceActivity.Instance != null) GuidanceActivity.Instance.finish();
		finish();
	}

	/**
	 * Back to the login screen already in the task, with the phone number filled in; the screens
	 * of this flow above it close.
	 */
	private void backToLogin() {
		Toast.makeText(this, "密码设置成功，请登录", Toast.LENGTH_SHORT).show();
		Intent intent = new Intent(this, LoginActivity.class);
		intent.putExtra(LoginActivity.EXTRA_BACK_PHONE, mPhoneNum);
		// With SINGLE_TOP the login screen already in the task gets this intent through
		// onNewIntent instead of being created again.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_common_back:
			finish();
			break;
		case R.id.btn_clear_pwd:
			mPwd.setText("");
			break;
		case R.id.btn_submit:
			submit();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_pwd);
		mContext = this;
		mPhoneNum = getIntent().getStringExtra(PHONE_NUM);
		mCountryCode = getIntent().getStringExtra(COUNTRY_CODE);
		// The default -1 comes in when the extra is missing, which leaves submit with no branch to
		// take.
		mSetPwdType = getIntent().getIntExtra("com.android.toplist.ui.view.EXTRA_SET_PWD_TYPE", -1);
		initView();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(ResetPwdActivity.class.getSimpleName());
		MobclickAgent.onPause(this);
		AVAnalytics.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(ResetPwdActivity.class.getSimpleName());
		MobclickAgent.onResume(this);
		AVAnalytics.onResume(this);
	}

	/**
	 * Answer to submitReg or submitPwd; both send the account under EXTRA_SUBMIT_REG_DATA.
	 */
	private static class SubmitPwdResultReceiver extends ResultReceiver {
		/**
		 * The class is static and reaches the dialog, type and helpers only through this
		 * reference.
		 */
		private ResetPwdActivity activity;

		SubmitPwdResultReceiver(ResetPwdActivity activity, Handler handler) {
			super(handler);
			this.activity = activity;
		}

		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {
			Logger.e(TAG, "--SubmitPwdResultReceiver-- resultCode = " + resultCode);
			if (activity.mLoginingDialog != null) {
				activity.mLoginingDialog.dismiss();
			}
			// Result 1 is success; a type other than 0 can only be 1 here, because submit makes
			// this receiver for those two types only. Type 1 ignores the data.
			if (resultCode == 1) {
				if (activity.mSetPwdType == 0) {
					SubmitRegBean dataBean = resultData.getParcelable("com.android.toplist.EXTRA_SUBMIT_REG_DATA");
					activity.loginRegistered(dataBean);
				} else {
					activity.backToLogin();
				}
			} else if (resultData.getBoolean("com.android.toplist.ERROR_NETWORK")) {
				activity.showErrorTips("手机网络不太顺畅,请确认网络连接", true);
			} else {
				activity.showErrorTips(resultData.getString("com.android.toplist.EXTRA_ERROR_MSG"), true);
			}
		}
	}
}
