/*
 * Runs the login screen: phone and password entry, a country-code picker, and entries for WeChat,
 * Weibo and QQ login. onCreate inflates the layout, binds views and listeners in initView, and
 * registers LoginResultReceiver for the local broadcast "actoin_login". It also pre-fills the
 * phone field from EXTRA_BACK_PHONE, which onNewIntent does again. The login button validates
 * input in onClick, then login() shows a loading dialog and hands the credentials and country code
 * to IOServiceHelper, whose answer arrives in LoginActivity$GetDestResultReceiver.
 * onActivityResult forwards results to the Weibo callback and applies a picked country code.
 */
package com.android.toplist.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.toplist.R;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.sdk.qq.QQApiUtil;
import com.android.toplist.sdk.sina.WeiboApiUtils;
import com.android.toplist.sdk.sina.WeiboApiUtils$WeiboCallback;
import com.android.toplist.sdk.weixin.WXApiUtils;
import com.android.toplist.ui.view.sortcountrylistview.CountryCodeActivity;
import com.android.toplist.util.Logger;
import com.avos.avoscloud.AVAnalytics;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Pattern;

public class LoginActivity extends BaseActivity implements View.OnClickListener {


    public static final int REQUEST_CODE_FORGET = 2;

    /**
     * Package-private so the result receiver logs under the same tag.
     */
    static final String TAG = LoginActivity.class.getSimpleName();

    private RelativeLayout mForgetLayout, mCountryLayout;
    private RelativeLayout mAlertLayout;

    private LinearLayout mWeixinLayout, mWeiboLayout, mQQLayout, mBackBtn;

    /**
     * Intent extra holding a phone number to pre-fill; read in both onCreate and onNewIntent.
     */
    public static final String EXTRA_BACK_PHONE = "com.android.toplist.ui.view.EXTRA_BACK_PHONE";

    /**
     * Matched in onActivityResult to pick up the CountryCodeActivity result.
     */
    private static final int REQUEST_CODE_GET_COUNTRY_CODE = 1;

    private TextView mWrongTips;
    private TextView mCountryCodeTextView;

    /**
     * Accepts exactly 11 digits starting with 1: "13800000000" matches, while "23800000000" or a
     * 10-digit number fails. The check is the same whatever country code is selected.
     */
    private Pattern phonePattern = Pattern.compile("^1\\d{10}$");

    private String mPhoneNumStr = "";
    private CheckBox mShowPwdCheckbox;

    private Button mRegistBtn;

    EditText mPhoneNum, mPwd;
    Button mBtnClearPhone, mBtnClearPwd;


    boolean isPhoneOk = false, isPwdOk = false;

    // 电话区号
    String mCountryCode;
    // 中文国家名  +区号
    String mCountryCodeStr = null;


    /**
     * Null until the first login(); each call replaces it, and the result receiver dismisses it.
     */
    LoadingDialog mLoginingDialog = null;



    private LinearLayout mWeixinLogin, mWeiboLogin, mQQLogin;

    private void initView() {
        // Defaults to country code 86; onActivityResult replaces both values when a country is
        // picked.
        mCountryCode = "86";
        mCountryCodeStr = "中国 +86";

        mBtnClearPhone = (Button) findViewById(R.id.btn_clear_phone);// 清空
        mBtnClearPwd = (Button) findViewById(R.id.btn_clear_pwd);
        mBtnClearPwd.setOnClickListener(this);
        mBtnClearPhone.setOnClickListener(this);

        mBackBtn = (LinearLayout) findViewById(R.id.titlebar_layout_back_layout);
        mBackBtn.setOnClickListener(this);
        mForgetLayout = (RelativeLayout) findViewById(R.id.layout_forget);
        mForgetLayout.setOnClickListener(this);

        // 选择国家
        mCountryLayout = (RelativeLayout) findViewById(R.id.login_country_layout);
        mCountryLayout.setOnClickListener(this);

        mCountryCodeTextView = (TextView) findViewById(R.id.login_country_code);

        mPhoneNum = (EditText) findViewById(R.id.edittext_userName);
        mPwd = (EditText) findViewById(R.id.edittext_user_pwd);
        Button loginBtn = (Button) findViewById(R.id.login_button);
        loginBtn.setOnClickListener(this);

        // The button starts disabled and is handed to both text watchers at the end of this
        // method.
        loginBtn.setEnabled(false);
        loginBtn.setClickable(false);


        mWeixinLogin = (LinearLayout) findViewById(R.id.layout_weixin);
        mWeiboLogin = (LinearLayout) findViewById(R.id.layout_weibo);
        mQQLogin = (LinearLayout) findViewById(R.id.layout_qq);
        mWeixinLogin.setOnClickListener(this);
        mWeiboLogin.setOnClickListener(this);
        mQQLogin.setOnClickListener(this);

        mWrongTips = (TextView) findViewById(R.id.wrong_tip);

        mAlertLayout = (RelativeLayout) findViewById(R.id.alert_layout);

        // Starts hidden; INVISIBLE keeps the tip area's space in the layout.
        showErrorTips(null, false);

        mRegistBtn = (Button) findViewById(R.id.regist_tips);// 注册按钮
        mRegistBtn.setOnClickListener(this);

        mShowPwdCheckbox = (CheckBox) findViewById(R.id.password_toggle);// 密码可见不可见
        mShowPwdCheckbox.setOnCheckedChangeListener(new PwdVisibilityToggleListener(
                LoginActivity.this));


        mWeixinLayout = (LinearLayout) findViewById(R.id.layout_weixin);
        mWeiboLayout = (LinearLayout) findViewById(R.id.layout_weibo);
        mQQLayout = (LinearLayout) findViewById(R.id.layout_qq);
        mWeixinLayout.setOnClickListener(this);
        mWeiboLayout.setOnClickListener(this);
        mQQLayout.setOnClickListener(this);

        mPhoneNum.addTextChangedListener(new PhoneTextWatcher(this, loginBtn));
        mPwd.addTextChangedListener(new PwdTextWatcher(this, loginBtn));
    }

    private void login() {
        // A new dialog is created on every call and stored so the result receiver can dismiss it.
        mLoginingDialog = new LoadingDialog(LoginActivity.this, "登录中...");
        mLoginingDialog.show();

        // 登录手机端
        new IOServiceHelper(null).phoneLogin(this, mPhoneNum.getText().toString(),
                mPwd.getText().toString(), mCountryCode, new LoginActivity$GetDestResultReceiver(this,
                        new Handler()));

    }

    private void qqLogin() {
        // The request identifier is the hash code of the simple class name; weiboLogin and
        // weixinLogin pass the same value.
        QQApiUtil.getInstance().login(this, LoginActivity.class.getSimpleName().hashCode());

    }

    /**
     * Null until weiboLogin runs; after that, onActivityResult forwards every result to it.
     */
    private WeiboApiUtils$WeiboCallback mWeiboCallback;

    private void weiboLogin() {
        mWeiboCallback = WeiboApiUtils.getInstance().login(this,
                LoginActivity.class.getSimpleName().hashCode(), -1, null);
    }

    /**
     * 登录界面内显示或隐藏错误提示
     */
    final void showErrorTips(String msg, boolean show) {

        // Hiding only changes visibility, so the previous text stays in the TextView.
        if (show) {
            mAlertLayout.setVisibility(View.VISIBLE);
            mWrongTips.setText(msg);
        } else {
            mAlertLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void weixinLogin() {
        WXApiUtils.getInstance().sendAuthRequest(LoginActivity.class.getSimpleName().hashCode());
    }

    /**
     * Set to this activity in onCreate; used for launching intents here and by the result
     * receiver.
     */
    Context mContext;

    /**
     * Kept so onDestroy can unregister the same instance.
     */
    private LoginResultReceiver mLoginResultReceiver;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Once a Weibo login has started, every result is forwarded here whatever its request
        // code, before the country-code check.
        if (mWeiboCallback != null) {
            Logger.e(TAG, "----onActivityResult---main---");
            mWeiboCallback.onAuthResult(requestCode, resultCode, data);
        }
        // For example, a pick of code "1" with name "X" sets mCountryCode to "1" and shows "X  +1"
        // (two spaces).
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_GET_COUNTRY_CODE) {
            String code = data.getStringExtra("country_code");
            String country = data.getStringExtra("country_name");

            mCountryCode = code;
            mCountryCodeStr = country + "  +" + mCountryCode;
            mCountryCodeTextView.setText(mCountryCodeStr);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_clear_phone:
            mPhoneNum.setText("");
            break;
        case R.id.btn_clear_pwd:
            mPwd.setText("");
            break;
        case R.id.login_button:
            // The checks run in order and stop at the first failure: empty phone, phone pattern,
            // empty password, then password length 6 to 16. Only the emptiness checks trim, so the
            // length counts spaces; a password of "  abc  " is 7 characters and passes.
            if (mPhoneNum.getText().toString().trim().isEmpty()) {
                showErrorTips("粗心了哦，手机号忘了输", true);
                return;
            }

            if (!phonePattern.matcher(mPhoneNum.getText().toString()).matches()) {
                showErrorTips("手机号必须是长度为11位的数字", true);
                return;
            }
            if (mPwd.getText().toString().trim().isEmpty()) {
                showErrorTips("粗心了哦，密码忘了输", true);
                return;
            }
            if (mPwd.getText().toString().length() < 6 || mPwd.getText().toString().length() > 16) {
                showErrorTips("密码为6-16位字符，字母区分大小写", true);
                return;
            }
            login();
            // Returns instead of breaking; nothing follows the switch, so the effect is the same.
            return;
        case R.id.layout_forget:// 忘记密码
            // Mode 1 passes the current country code, the typed phone and the country label on;
            // mode 0 for registration passes nulls.
            ForgetPassActivity.startActivity(mContext, 1,
                    mCountryCode, mPhoneNum.getText().toString(), mCountryCodeStr);
            break;
        case R.id.regist_tips:// 手机注册
            ForgetPassActivity.startActivity(mContext, 0, null, null,
                    null);
            break;
        case R.id.login_country_layout:// 选择国家
            // The chosen country comes back through onActivityResult under
            // REQUEST_CODE_GET_COUNTRY_CODE.
            startActivityForResult(new Intent(mContext, CountryCodeActivity.class), REQUEST_CODE_GET_COUNTRY_CODE);
            break;
        case R.id.titlebar_layout_back_layout:
            finish();
            break;
        case R.id.layout_weixin:// 微信
            weixinLogin();
            break;
        case R.id.layout_weibo:// 微博
            weiboLogin();
            break;
        case R.id.layout_qq:// qq
            qqLogin();
            break;
        default:
            break;

        }
    }

    /**
     * Starts the screen without EXTRA_BACK_PHONE, so getStringExtra returns null and that null
     * goes into the phone field's setText.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mContext = LoginActivity.this;

        initView();

        // Listens on the local broadcast action "actoin_login" (spelled as the sender must spell
        // it); onDestroy unregisters it.
        mLoginResultReceiver = new LoginResultReceiver(LoginActivity.this);
        LocalBroadcastManager.getInstance(LoginActivity.this).registerReceiver(
                mLoginResultReceiver, new IntentFilter("actoin_login"));

        Intent intent = getIntent();
        if (intent != null) {
            // Pre-fills the phone field from the launching intent; this runs after initView, so
            // mPhoneNum already exists.
            mPhoneNumStr = intent.getStringExtra(EXTRA_BACK_PHONE);
            mPhoneNum.setText(mPhoneNumStr);

        }
    }

    // 带注册/取消按钮的提示对话框
    public Dialog buildDialogBaseProperty(Activity context, String msg) {

        // A custom-styled dialog with a title, a message and two buttons: OK ("注册") goes to
        // ForgetPassClickListener and cancel goes to LoginDismissClickListener, both given this
        // dialog.
        final Dialog dialog = new Dialog(context, R.style.my_set_dialog);
        dialog.setContentView(((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                        R.layout.my_general_dialog_two_btn, null));

        TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView message = (TextView) dialog.findViewById(R.id.dialog_message);
        Button btnOk = (Button) dialog.findViewById(R.id.dialog_button_ok);
        Button btnCancel = (Button) dialog.findViewById(R.id.dialog_button_cancel);

        title.setText("提示");
        message.setText(msg);
        btnOk.setText("注册");
        btnCancel.setText("取消");

        btnOk.setOnClickListener(new ForgetPassClickListener(this, dialog));
        btnCancel.setOnClickListener(new LoginDismissClickListener(this, dialog));

        // Touching outside does not close it, so the user has to choose one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it. The phone field is then
        // overwritten with its extra, replacing any typed text.
        setIntent(intent);
        if (intent != null) {
            mPhoneNumStr = intent.getStringExtra(EXTRA_BACK_PHONE);
            mPhoneNum.setText(mPhoneNumStr);

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page under the same name that onResume started it with.
        MobclickAgent.onPageEnd(LoginActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
        AVAnalytics.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(LoginActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        AVAnalytics.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // The null check and reset make a repeated call harmless; unregistering happens before
        // super.onDestroy.
        if (mLoginResultReceiver != null) {
            LocalBroadcastManager.getInstance(LoginActivity.this).unregisterReceiver(mLoginResultReceiver);
            mLoginResultReceiver = null;
        }
        super.onDestroy();
    }
}
