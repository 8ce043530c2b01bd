/*
 * Lets the user enter an SMS verification code for a phone number and submit it to set or reset a
 * password. mSetPwdType comes from the launching intent and picks which service calls phoneReg and
 * checkCode make: 0 for setting, 1 for resetting, and any other value makes neither call.
 * Requesting a code restarts a 60000 ms countdown and disables the request button. Both kinds of
 * request show a loading dialog that their result receivers close. The receivers write back into
 * mVerifyCode and the code field, and a successful check moves on to ResetPwdActivity.
 */
package com.android.toplist.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.toplist.R;
import com.android.toplist.io.service.IOServiceHelper;
import com.avos.avoscloud.AVAnalytics;
import com.umeng.analytics.MobclickAgent;

public class CheckPhoneMmsActivity extends BaseActivity implements View.OnClickListener{
	static final String TAG = CheckPhoneMmsActivity.class.getSimpleName();
	
	private static final String COUNTRY_CODE = "COUNTRY_CODE";
	private static final String PHONE_NUM = "PHONE_NUM";
	private static final String VERIFY_CODE = "VERIFY_CODE";
	
	/**倒计时的总时间*/
	private static final long TOTAL_TIME = 60000;
	/**倒计时的间隔*/
	private static final long INTEVAL_TIME = 1000;
	
	/**
	 * Stays -1 when the intent lacks the extra, and then neither request is sent.
	 */
	int mSetPwdType = -1;
	
	Button mBtnClearPhone;
	Button mForgetLayout;
	Button mCheckCodeBtn;
	EditText mVerifyCodeEdittext;
	
	private LinearLayout mBackBtn;
	private RelativeLayout mAlertLayout;
	private TextView mWrongTips;
	Context mContext ;
	private LoadingDialog mLoginingDialog = null;
	/**计时器*/
	private CheckCodeTimer mTimeCount; 
	
	String mCountryCode;
	String mPhoneNum;
	/**
	 * Filled by PhoneRegResultReceiver when a new code arrives; it is not read from the intent
	 * here.
	 */
	String mVerifyCode;
	
	// set-password type 0: set password, 1: reset password
	private void checkCode() {
		// The code is read from the text field, not from mVerifyCode, so whatever the user typed
		// is what gets checked.
		if(mSetPwdType == 0){
			showLoadingDialog();
			IOServiceHelper ioServiceHelper = new IOServiceHelper(null);
			ioServiceHelper.checkCode(mContext,mPhoneNum, mVerifyCodeEdittext.getText().toString(),mCountryCode,new CheckPhoneMmsActivity$GetDestResultReceiver(this, new Handler()));
		} else if(mSetPwdType == 1) {
			showLoadingDialog();
			IOServiceHelper ioServiceHelper = new IOServiceHelper(null);
			ioServiceHelper.resetCheckCode(mContext,mPhoneNum, mVerifyCodeEdittext.getText().toString(),mCountryCode,new CheckPhoneMmsActivity$GetDestResultReceiver(this, new Handler()));
		}
		
	}
	
	void dismissLoadingDialog(){
		// Null until the first request, when no dialog exists yet.
		if(mLoginingDialog != null){
			mLoginingDialog.dismiss() ;
		}
	}
	
	private void initView() {
		mBtnClearPhone = (Button)findViewById(R.id.btn_clear_phone_num);
		mBtnClearPhone.setOnClickListener(this);
		
		mBackBtn = (LinearLayout)findViewById(R.id.main_common_back);
		mBackBtn.setOnClickListener(this);
		
		mForgetLayout = (Button)findViewById(R.id.btn_register);
		mForgetLayout.setOnClickListener(this);
		
		mCheckCodeBtn = (Button)findViewById(R.id.btn_check_code);
		mCheckCodeBtn.setOnClickListener(this);
		
		mVerifyCodeEdittext = (EditText)findViewById(R.id.et_verifycode);
		
		mWrongTips = (TextView)findViewById(R.id.tips_wrong);
		mAlertLayout = (RelativeLayout)findViewById(R.id.layout_alert);
		showErrorTips(null,false);
	}
	
	private void phoneReg() {
		// Both branches use the same receiver; only the service call differs by type.
		if(mSetPwdType == 0){
			showLoadingDialog();
			IOServiceHelper ioServiceHelper = new IOServiceHelper(null);
			ioServiceHelper.phoneReg(this,mPhoneNum, mCountryCode,new CheckPhoneMmsActivity$PhoneRegResultReceiver(this, new Handler()));
		} else if(mSetPwdType == 1) {
			showLoadingDialog();
			IOServiceHelper ioServiceHelper = new IOServiceHelper(null);
			ioServiceHelper.resetPwd(this,mPhoneNum, mCountryCode,new CheckPhoneMmsActivity$PhoneRegResultReceiver(this, new Handler()));
		}
		
	}
	
	/**
	 * @param str 提示信息
	 * @param isShow 显示还是不显示该条提示信息
	 */
	void showErrorTips(String str,boolean isShow){
		if(isShow){
			mAlertLayout.setVisibility(View.VISIBLE);
			mWrongTips.setText(str);
		}else{
			// INVISIBLE hides the alert but keeps its space, so the layout does not shift.
			mAlertLayout.setVisibility(View.INVISIBLE);
		}
	}
	
	private void showLoadingDialog(){
		// Each call creates a new dialog and replaces the reference, so dismissLoadingDialog
		// closes only the latest one.
		mLoginingDialog = new LoadingDialog(this, "火速通知顶顶中");
		mLoginingDialog.show();
	}
	
	public static void startActivity(Context context,
            String mCountryCode, final String phoneNum,
            String verifyCode,final int setPwdType) {
		Intent intent = new Intent(context, CheckPhoneMmsActivity.class);
		intent.putExtra(COUNTRY_CODE, mCountryCode);
	    intent.putExtra(PHONE_NUM, phoneNum);
	    intent.putExtra(VERIFY_CODE, verifyCode);
	    // The type goes under a full key rather than a short constant; onCreate reads it with the
	    // same key and a default of -1.
	    intent.putExtra("com.android.toplist.ui.view.EXTRA_SET_PWD_TYPE", setPwdType);
		context.startActivity(intent);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_common_back:
			finish();
			break;
			
		case R.id.btn_clear_phone_num:
			mVerifyCodeEdittext.setText("");
			break;
			
		case R.id.btn_register:
			checkCode();
			break;
		case R.id.btn_check_code:
			phoneReg();
            // The countdown is cancelled, then started again from its full length.
            mTimeCount.cancel();
            mTimeCount.start();
            mCheckCodeBtn.setEnabled(false);
			break;
			
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_checkphone);
		mContext = this;
		initView();
		// 60000 ms in 1000 ms steps gives 60 ticks; initView must run first because mCheckCodeBtn
		// is assigned there and disabled just below.
		mTimeCount = new CheckCodeTimer(this,TOTAL_TIME,INTEVAL_TIME);
        mTimeCount.start();
        mCheckCodeBtn.setEnabled(false);

        mCountryCode = getIntent().getStringExtra(COUNTRY_CODE);
		mPhoneNum = getIntent().getStringExtra(PHONE_NUM);
		mSetPwdType = getIntent().getIntExtra("com.android.toplist.ui.view.EXTRA_SET_PWD_TYPE", -1);
		
		// On a fresh activity mVerifyCode is still null here, so the confirm button starts
		// disabled.
		if(TextUtils.isEmpty(mVerifyCode)){
			mForgetLayout.setClickable(false);
			mForgetLayout.setEnabled(false);
		}
		mVerifyCodeEdittext.addTextChangedListener(new CheckPhoneTextWatcher(this));
	}
	
	@Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(CheckPhoneMmsActivity.class.getSimpleName());  
        MobclickAgent.onPause(this);
        AVAnalytics.onPause(this);
    }
	
	@Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(CheckPhoneMmsActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        AVAnalytics.onResume(this);
    }

	@Override
    protected void onDestroy() {
        // Cancels the countdown along with the activity.
        if(mTimeCount != null){
            mTimeCount.cancel();
        }
        super.onDestroy();
    }

}
