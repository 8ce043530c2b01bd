/*
 * Collects an apply-V form with a self-introduction, Weibo, WeChat and phone, checks it on submit,
 * and sends it through IOServiceHelper.applyVOp with the session user's ID and token. A loading
 * dialog is shown while the request runs. ApplyVActivity$ApplyVResultReceiver closes that dialog
 * and finishes this activity on success. Page visits are reported to two analytics SDKs in
 * onResume and onPause.
 */
package com.android.toplist.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.toplist.R;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.Logger;
import com.avos.avoscloud.AVAnalytics;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Pattern;

public class ApplyVActivity extends BaseActivity implements View.OnClickListener {
  private EditText mEditResume;

  private EditText mEditWeibo;

  private EditText mEditWeixin;

  private EditText mEditPhone;

  private String accessToken = null;

  private String uid = null;

  /**
   * Accepts exactly 11 digits starting with 1: 12345678901 passes, while a 10-digit number or one
   * starting with 2 fails.
   */
  private Pattern phonePattern = Pattern.compile("^1\\d{10}$");
  
  static final String TAG = ApplyVActivity.class.getSimpleName();
  
  Context mContext;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mContext = this;
    setContentView(R.layout.apply_v_activity);
    // Resizes the layout when the keyboard opens instead of panning it.
    this.getWindow().setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    initView();
  }
  
  private void initView() {
    // The token and user ID stay null without a logged-in user; applyV reads the session directly
    // rather than these fields.
    if (UserSession.getInstance().userInfo != null) {
      accessToken = UserSession.getInstance().userInfo.token;
      uid = UserSession.getInstance().userInfo.userId;
    }
    
    LinearLayout btnBack = (LinearLayout) findViewById(R.id.btn_back);

    mEditResume = (EditText) findViewById(R.id.edittext_resume);
    
    LinearLayout descLayout = (LinearLayout) findViewById(R.id.middle_layout);
    mEditWeibo = (EditText) findViewById(R.id.edittext_weibo);
    mEditWeixin = (EditText) findViewById(R.id.edittext_wei_xin);
    mEditPhone = (EditText) findViewById(R.id.edittext_phone);
    Button summitBtn = (Button) findViewById(R.id.btn_summit);

    btnBack.setOnClickListener(this);
    // Clicks on the edit fields have no case in onClick and fall to default; only the middle
    // layout moves focus to the resume field.
    mEditResume.setOnClickListener(this);
    descLayout.setOnClickListener(this);
    mEditWeixin.setOnClickListener(this);
    mEditPhone.setOnClickListener(this);
    summitBtn.setOnClickListener(this);
  }
  
  private void showSoftInput() {
    // 当前具有焦点的EditText
    EditText mEditText = null;           
    // Picks the focused field in a fixed order: resume, WeChat, phone, then Weibo.
    if (mEditResume.hasFocus()) {
      mEditText = mEditResume;
    } else if (mEditWeixin.hasFocus()) {
      mEditText = mEditWeixin;
    } else if (mEditPhone.hasFocus()) {
      mEditText = mEditPhone;
    } else if (mEditWeibo.hasFocus()) {
      mEditText = mEditWeibo;
    }
    
    InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(
        Context.INPUT_METHOD_SERVICE);    
    imm.showSoftInput(mEditText, 0);          
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    switch (id) {
      case R.id.btn_back:
        finish();
        break;

      case R.id.middle_layout:
        mEditResume.requestFocus();
        showSoftInput();
        break;
        
      case R.id.btn_summit:
        String resume = mEditResume.getText().toString();
        String weibo = mEditWeibo.getText().toString();
        String weixin = mEditWeixin.getText().toString();
        String phone = mEditPhone.getText().toString();
        Logger.e(TAG, "---resume-"+resume+ "--other=---weixin="+weixin+"--phone="+phone+"---weibo="+weibo);
        String hint = null;
        // Checks run in this order and stop at the first failure with a toast: resume, Weibo,
        // WeChat, phone present, then phone format; the request is sent only when all of them
        // pass.
        if (TextUtils.isEmpty(resume)) {
          hint = "自我介绍要认真填哟";
          Toast.makeText(mContext, hint, Toast.LENGTH_SHORT)
          .show();
        } else if (TextUtils.isEmpty(weibo)) {
          hint = "微博号忘了输哎";
          Toast.makeText(mContext, hint, Toast.LENGTH_SHORT)
          .show();
        } else if (TextUtils.isEmpty(weixin)) {
          hint = "粗心了哦，微信号忘了输";
          Toast.makeText(mContext, hint, Toast.LENGTH_SHORT)
          .show();
        } else if (TextUtils.isEmpty(phone)) {
          hint = "粗心了哦，手机号忘了输";
          Toast.makeText(mContext, hint, Toast.LENGTH_SHORT)
          .show();
        } else if (!phonePattern.matcher(phone).matches()) {
          hint = "粗心了哦，手机号输错了";
          Toast.makeText(mContext, hint, Toast.LENGTH_SHORT)
          .show();
        } else {
          // The category is sent as null.
          applyV(phone, null, resume, weibo, weixin);
        }
        break;

      default:
        break;
    }
  }
  
  /**
   * Set by applyV and dismissed by the result receiver when the reply arrives.
   */
  LoadingDialog mLoginingDialog = null;
  
  private void applyV(String phone, String category, String resume, String weibo, String wechat) {
    // Each submit creates a new dialog and replaces the reference to any earlier one.
    mLoginingDialog = new LoadingDialog(this, "火速通知顶顶中");
    mLoginingDialog.show();
    new IOServiceHelper(null);
    // The user ID is passed before the token here, and the receiver's callback runs through a
    // Handler on the calling UI thread.
    IOServiceHelper.applyVOp(mContext,
        UserSession.getInstance().userInfo.userId, UserSession
          .getInstance().userInfo.token, phone, category,
        resume, weibo, wechat,new ApplyVActivity$ApplyVResultReceiver(this, new Handler()
        ));
  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart(ApplyVActivity.class.getSimpleName());
    MobclickAgent.onResume(this);
    AVAnalytics.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd(ApplyVActivity.class.getSimpleName());
    MobclickAgent.onPause(this);
    AVAnalytics.onPause(this);
  }
}
