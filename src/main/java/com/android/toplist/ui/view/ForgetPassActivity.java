/*
 * Screen where the user enters a phone number and country code, either to register (type 0) or to
 * reset a password (type 1). startActivity packs the type, code, number and label as extras;
 * onCreate reads them before initView fills the views. The Next button checks the number is not
 * blank, then phoneReg shows a loading dialog and sends the request with GetDestResultReceiver,
 * which reads mContext, mCountryCode, mPhoneNumString, mSetPwdType and mLoginingDialog from this
 * activity. A new country picked in CountryCodeActivity comes back through onActivityResult.
 */
package com.android.toplist.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.toplist.R;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.ui.view.sortcountrylistview.CountryCodeActivity;
import com.avos.avoscloud.AVAnalytics;
import com.umeng.analytics.MobclickAgent;

public class ForgetPassActivity extends BaseActivity implements View.OnClickListener {
	static final String TAG = ForgetPassActivity.class.getSimpleName();
	private static final int REQUEST_CODE_GET_COUNTRY_CODE = 1;
	Button mForgetLayout;
	EditText mPhoneNum;
	/**
	 * Read from the launching intent; -1 (no extra) matches neither branch in phoneReg, so Next
	 * sends nothing.
	 */
	int mSetPwdType = -1;
	private TextView mCountryCodeTextView ;
	/**
	 * Only used for the country text shown when the screen opens; later picks set the text
	 * directly.
	 */
	private String mCountryCodeStr = null;//已选国家名称
	private RelativeLayout mCountryLayout;
	private RelativeLayout mAlertLayout;
	String mPhoneNumString;
	Button mBtnClearPhone;
	private LinearLayout mBackBtn;
	/**
	 * Package-visible so the result receiver can dismiss it when the reply arrives.
	 */
	LoadingDialog mLoginingDialog = null;
	Context mContext;
	private TextView mWrongTips;
	
	String mCountryCode;
	
	private void initView() {
		// Falls back to code 86 with its label only when no code was passed. If a code came
		// without a label, the label stays as passed.
		if(TextUtils.isEmpty(mCountryCode)){
			mCountryCode = "86";
			mCountryCodeStr = "中国 +86";
		}
		mBtnClearPhone = (Button) findViewById(R.id.btn_account_clear);
		mBtnClearPhone.setOnClickListener(this);
		
		mBackBtn = (LinearLayout) findViewById(R.id.close_layout);
        mBackBtn.setOnClickListener(this);
		
        mForgetLayout = (Button) findViewById(R.id.next_button);
         mForgetLayout.setOnClickListener(this);
        
        mPhoneNum = (EditText) findViewById(R.id.account);
        // With no number passed in, Next starts disabled and unclickable.
        if(TextUtils.isEmpty(mPhoneNumString)){
        	mForgetLayout.setEnabled(false);
        	mForgetLayout.setClickable(false);
        }else{
        		mPhoneNum.setText(mPhoneNumString);
				
        }
        mCountryCodeTextView = (TextView) findViewById(R.id.country_chosen);
      mCountryCodeTextView.setText(mCountryCodeStr);
      
	  mWrongTips = (TextView) findViewById(R.id.wrong_input_tips);
	  mAlertLayout = (RelativeLayout)findViewById(R.id.wrong_input_layout);
  	  // The error area starts hidden.
  	  showErrorTips(null, false);
  	  
	  mCountryLayout = (RelativeLayout) findViewById(R.id.country_layout);
	  mCountryLayout.setOnClickListener(this);
	  mPhoneNum.addTextChangedListener(new ForgetPassTextWatcher(this));  	  
	}

	private void phoneReg(){
		// The trimmed text is saved in mPhoneNumString, which the receiver forwards to the next
		// screen.
		mPhoneNumString = mPhoneNum.getText().toString().trim();
		// 0: register, 1: reset password
		if(mSetPwdType == 0){
			mLoginingDialog = new LoadingDialog(this, "提交中...");
			mLoginingDialog.show();
			
			IOServiceHelper ioHelper = new IOServiceHelper(null);
			ioHelper.phoneReg(this, mPhoneNumString, mCountryCode, new ForgetPassActivity$GetDestResultReceiver(this, new Handler()));
		}else if(mSetPwdType == 1){
			mLoginingDialog = new LoadingDialog(this, "提交中...");
			mLoginingDialog.show();
			IOServiceHelper ioHelper = new IOServiceHelper(null);
			ioHelper.resetPwd(this, mPhoneNumString, mCountryCode, new ForgetPassActivity$GetDestResultReceiver(this, new Handler()));
		}
	}	
	
	/**
	 * INVISIBLE rather than GONE keeps the area's space, so the layout does not shift; tips is
	 * ignored when hiding.
	 */
	final void showErrorTips(String tips, boolean isShow){
		if(isShow){
			mAlertLayout.setVisibility(View.VISIBLE);
			mWrongTips.setText(tips);
		}else{
			mAlertLayout.setVisibility(View.INVISIBLE);
		}
	}
	
    /**
     * The extra keys here must match the ones read in onCreate.
     */
    public static void startActivity(Context context, int requestPwdType, String countryCode, String phoneNum, String countryCodeStr){
        context.startActivity(new Intent(context, ForgetPassActivity.class).
        		putExtra("com.android.toplist.ui.view.EXTRA_SET_PWD_TYPE", requestPwdType).
        		putExtra("com.android.toplist.ui.view.EXTRA_COUNTRY_CODE", countryCode).
        		putExtra("com.android.toplist.ui.view.EXTRA_PHONE_NUM", phoneNum).
        		putExtra("com.android.toplist.ui.view.EXTRA_COUNTRY_CODE_STR", countryCodeStr));
    }
    
    /**
     * Builds the "already registered" dialog with login and cancel buttons; touching outside does
     * not close it.
     */
    public Dialog buildDialogBaseProperty(Activity activity, String msg){
    	Dialog dialog = new Dialog(activity, R.style.DialogTheme);
		final LayoutInflater inflater =
		 (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View view = inflater.inflate(R.layout.dialog_share, null);
		dialog.setContentView(view);
		
		TextView mDialogTitle = (TextView) dialog.findViewById(R.id.title);
        TextView mDialogTips = (TextView) dialog.findViewById(R.id.tips);
        Button mDialogPositive = (Button) dialog.findViewById(R.id.positive);
        Button mDialogNegative = (Button) dialog.findViewById(R.id.negative);

        mDialogTitle.setText("提示");
        mDialogTips.setText(msg);
        mDialogPositive.setText("登录");
        mDialogNegative.setText("取消");
        
        mDialogPositive.setOnClickListener(new ForgetPassSuccessClickListener(this, dialog));
        mDialogNegative.setOnClickListener(new ForgetPassDismissClickListener(this, dialog));
		dialog.setCanceledOnTouchOutside(false);
		
		return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the country-picker result is handled. The label joins name and code, e.g. "中国" and
        // "86" give "中国  +86".
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_GET_COUNTRY_CODE) {
        	String countryCode = data.getStringExtra("country_code");
            		String countryName = data.getStringExtra("country_name");
        		mCountryCode = countryCode;
            mCountryCodeTextView.setText(countryName + "  +" +countryCode);
        }
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
          case R.id.close_layout:
            finish();
        break;
         case R.id.next_button:    
             // A number made only of spaces counts as empty, and phoneReg sends the trimmed
             // text.
             if(TextUtils.isEmpty(mPhoneNum.getText().toString().trim())){
            	 showErrorTips(getResources().getString(R.string.phone_empty_error), true);
             }else{
            	 phoneReg();
             }
            break;
         case R.id.country_layout:
        	 // The picker's answer arrives in onActivityResult under
        	 // REQUEST_CODE_GET_COUNTRY_CODE.
        	 startActivityForResult(new Intent(mContext, CountryCodeActivity.class), REQUEST_CODE_GET_COUNTRY_CODE);
        	 break;
         case R.id.btn_account_clear:
        	 mPhoneNum.setText("");
        	 break;
         default:
        	 break;
          }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_input_account);
        // Extras are read before initView, which depends on the code, label and number they
        // provide.
        mSetPwdType = getIntent().getIntExtra("com.android.toplist.ui.view.EXTRA_SET_PWD_TYPE", -1);
        mCountryCode = getIntent().getStringExtra("com.android.toplist.ui.view.EXTRA_COUNTRY_CODE");
        mCountryCodeStr = getIntent().getStringExtra("com.android.toplist.ui.view.EXTRA_COUNTRY_CODE_STR");
        mPhoneNumString = getIntent().getStringExtra("com.android.toplist.ui.view.EXTRA_PHONE_NUM");
        mContext = this;
        initView();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(ForgetPassActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
        AVAnalytics.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(ForgetPassActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        AVAnalytics.onResume(this);
    }
}
