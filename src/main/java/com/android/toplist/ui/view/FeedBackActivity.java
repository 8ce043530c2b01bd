/*
 * Feedback screen with an advice box, an email field, a send button and three contact ids that can
 * be copied. onCreate inflates the layout, wires every view in initView and then starts a
 * background contact-load task. Copy buttons put the matching contact text, trimmed, on the
 * clipboard. The send button stays disabled until a text watcher on the advice field enables it.
 * Page timing is reported to two analytics services on resume and pause.
 */
package com.android.toplist.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.toplist.R;
import com.android.toplist.session.UserSession;
import com.avos.avoscloud.AVAnalytics;
import com.umeng.analytics.MobclickAgent;

/**
 * 反馈界面。
 */
public class FeedBackActivity extends BaseActivity implements
		View.OnClickListener {

	private static final String TAG = FeedBackActivity.class.getSimpleName();

	EditText mAdviseContent;

	EditText mUserMail;

	TextView mSendView;

	private LinearLayout mContentlayout;

	private ImageView mCopyWx;

	private ImageView mCopyWb;

	private ImageView mCopyQQ;

	TextView mQQTextView;

	TextView mWXTextView;

	TextView mWBTextView;

	/**
	 * Filled from the session in initView when a user is signed in; otherwise both stay null.
	 */
	String accessToken = null;

	String uid = null;

	private LinearLayout mBackBtn;

	LoadingDialog mLoginingDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);

		initView();

		// Runs after initView, so every view field is already set when the task starts.
		getContact();
	}

	@Override
	protected void onPause() {
		super.onPause();

		MobclickAgent.onPageEnd(FeedBackActivity.class.getSimpleName());
		MobclickAgent.onPause(this);
		AVAnalytics.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		MobclickAgent.onPageStart(FeedBackActivity.class.getSimpleName());
		MobclickAgent.onResume(this);
		AVAnalytics.onResume(this);
	}

	@Override
	public void onClick(View v) {
		// The activity is the click listener for back, the three copy buttons and the content
		// container.
		switch (v.getId()) {
		case R.id.back_id:
			finish();
			break;
		case R.id.user_copy_wx:
			copy(mWXTextView.getText().toString());
			break;
		case R.id.user_copy_wb:
			copy(mWBTextView.getText().toString());
			break;
		case R.id.user_copy_qq:
			copy(mQQTextView.getText().toString());
			break;
		// A tap anywhere on the container brings up the keyboard for the advice field.
		case R.id.layout_container:
			showSoftInput();
			break;
		default:
			break;
		}

	}

	/**
	 * Copy the trimmed text to the clipboard.
	 */
	@SuppressWarnings("deprecation")
	private void copy(String text) {
		ClipboardManager c = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		// Trimming drops spaces and line breaks around the contact id before it reaches the
		// clipboard.
		c.setText(text.trim());
		Toast.makeText(this, "复制成功，哦耶", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Get contact
	 * 
	 */
	private void getContact() {
		ContactLoadTask task = new ContactLoadTask(this);
		// Passes three null parameters to the task.
		task.execute(null, null, null);
	}

	/**
	 * init view.
	 * 
	 */
	private void initView() {
		if (UserSession.getInstance().userInfo != null) {
			accessToken = UserSession.getInstance().userInfo.token;
			uid = UserSession.getInstance().userInfo.userId;
		}

		mContentlayout = (LinearLayout) findViewById(R.id.layout_container);
		mContentlayout.setOnClickListener(this);

		mCopyWx = (ImageView) findViewById(R.id.user_copy_wx);
		mCopyWb = (ImageView) findViewById(R.id.user_copy_wb);
		mCopyQQ = (ImageView) findViewById(R.id.user_copy_qq);
		mCopyWx.setOnClickListener(this);
		mCopyWb.setOnClickListener(this);
		mCopyQQ.setOnClickListener(this);

		mQQTextView = (TextView) findViewById(R.id.user_qq_id);
		mWXTextView = (TextView) findViewById(R.id.user_wx_id);
		mWBTextView = (TextView) findViewById(R.id.user_wb_id);

		mBackBtn = (LinearLayout) findViewById(R.id.back_id);
		mBackBtn.setOnClickListener(this);
		mAdviseContent = (EditText) findViewById(R.id.advicet_content);
		mUserMail = (EditText) findViewById(R.id.usermail);

		mSendView = (TextView) findViewById(R.id.send);
		// The send button starts unclickable and in the disabled text colour; the watcher on the
		// advice field is registered to react to typing.
		mSendView.setClickable(false);
		mSendView.setTextColor(getResources().getColor(
				R.color.op_setfont_color_without_able));
		mAdviseContent.addTextChangedListener(new SendButtonTextWatcher(this));
		mSendView.setOnClickListener(new FeedbackSendClickListener(this));
		// setOnClickListener makes a view clickable again, so the button has to be disabled a
		// second time after the listener is set.
		mSendView.setClickable(false);
	}

	private void showSoftInput() {
		InputMethodManager imm = (InputMethodManager) mAdviseContent
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flag 0 requests the keyboard without forcing it.
		imm.showSoftInput(mAdviseContent, 0);
	}

}
