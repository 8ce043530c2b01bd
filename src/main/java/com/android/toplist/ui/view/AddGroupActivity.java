/*
 * Collects a group application form, checks it field by field, and submits it through
 * IOServiceHelper.applyItemGroupOp with an AddGroupResultReceiver that reports back to this
 * activity. onCreate inflates the layout before initView looks up the views and routes their
 * clicks to onClick, so the view fields stay null until then. Tapping a field or its surrounding
 * row focuses the matching EditText and opens the keyboard. The commit button either toasts the
 * first validation failure or shows mLoginingDialog and starts the request. The receiver dismisses
 * that dialog and calls showSuccessDialog on success.
 */
package com.android.toplist.ui.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.toplist.R;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.Logger;
import com.avos.avoscloud.AVAnalytics;

import java.util.regex.Pattern;

public class AddGroupActivity extends BaseActivity implements View.OnClickListener {
    static final String TAG = AddGroupActivity.class.getSimpleName();
    private Context mContext;
    AlertDialog mDialog;
    private EditText mEditGroupName;
    private EditText mEditGroupBrief;
    private EditText mEditGroupOwnerBrief;
    private EditText mEditWeixin;
    private EditText mEditPhone;

    private String accessToken = null;
    private String uid = null;

    /**
     * Accepts exactly 11 digits whose first digit is 1: "13800000000" matches, while "1380000000"
     * (10 digits) and "23800000000" (wrong first digit) do not.
     */
    private Pattern phonePattern = Pattern.compile("^1\\d{10}$");

    /**
     * Must run after setContentView, since every lookup goes through the inflated
     * add_group_layout; the fields, the two brief rows, the top button bar and the commit button
     * all share this activity as click listener.
     */
    private void initView() {
        LinearLayout correctLlcorrectButtonbar = (LinearLayout) this.findViewById(R.id.correctLlcorrectButtonbar);
        mEditGroupName = (EditText) this
                .findViewById(R.id.gruopNameEditText);
        LinearLayout mRelativeLayoutBrief = (LinearLayout) this
                .findViewById(R.id.relativeLayouBrief);
        mEditGroupBrief = (EditText) this
                .findViewById(R.id.gruopBriefEditText);
        LinearLayout relativeLayouGroupOwnerBrief = (LinearLayout) this
                .findViewById(R.id.relativeLayouGroupOwnerBrief);
        mEditGroupOwnerBrief = (EditText) this
                .findViewById(R.id.gruopOwnerBrietText);
        mEditWeixin = (EditText) this
                .findViewById(R.id.weixin);
        mEditPhone = (EditText) this
                .findViewById(R.id.phoneEditText);

        Button buttonCommit = (Button) this
                .findViewById(R.id.buttonCommit);
        correctLlcorrectButtonbar.setOnClickListener(this);

        mEditGroupName.setOnClickListener(this);
        mRelativeLayoutBrief.setOnClickListener(this);
        mEditGroupBrief.setOnClickListener(this);
        relativeLayouGroupOwnerBrief.setOnClickListener(this);
        mEditWeixin.setOnClickListener(this);
        mEditPhone.setOnClickListener(this);
        buttonCommit.setOnClickListener(this);
    }

    /**
     * Takes the first focused field in the order name, brief, weixin, phone, owner brief, and asks
     * the input method manager to show the keyboard for it. Where a row rather than the field
     * itself was tapped, callers request focus first.
     */
    private void showSoftInput() {
        EditText editText = null;
        if (this.mEditGroupName.hasFocus()) {
            editText = this.mEditGroupName;
        } else if (mEditGroupBrief.hasFocus()) {
            editText = mEditGroupBrief;
        } else if (mEditWeixin.hasFocus()) {
            editText = mEditWeixin;
        } else if (mEditPhone.hasFocus()) {
            editText = mEditPhone;
        } else if (mEditGroupOwnerBrief.hasFocus()) {
            editText = mEditGroupOwnerBrief;
        }
        InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.correctLlcorrectButtonbar:
                finish();
                break;
            case R.id.relativeLayouBrief:
                // Tapping the row around the brief moves focus into its EditText before
                // showSoftInput looks for the focused field.
                mEditGroupBrief.requestFocus();
                showSoftInput();
                break;
            case R.id.relativeLayouGroupOwnerBrief:
                mEditGroupOwnerBrief.requestFocus();
                showSoftInput();
                break;
            case R.id.gruopNameEditText:
            case R.id.gruopBriefEditText:
            case R.id.weixin:
            case R.id.phoneEditText:
                showSoftInput();
                break;
            case R.id.buttonCommit:
                String groupName = mEditGroupName.getText().toString();
                String gruopBrief = mEditGroupBrief.getText().toString();
                String groupOwnerBriet = mEditGroupOwnerBrief.getText().toString();
                String weixin = mEditWeixin.getText().toString();
                String phoneCell = mEditPhone.getText().toString();
                String toastStr = null;
                // Checks run in order and stop at the first failure, so only one message is shown;
                // for example, an empty name wins over an empty phone. The name is capped at 10
                // characters and the brief at 300, counted as Java string length.
                if (TextUtils.isEmpty(groupName)) {
                    toastStr = "圈子名称一定要填写哟";
                } else if (groupName.length() > 10) {
                    toastStr = "圈子名称要短小精悍，10个字以内哟";
                } else if (TextUtils.isEmpty(gruopBrief)) {
                    toastStr = "圈子简介一定要填写哟";
                } else if (gruopBrief.length() > 300) {
                    toastStr = "圈子简介300字以内就好，听话哈";
                } else if (TextUtils.isEmpty(groupOwnerBriet)) {
                    toastStr = "圈主你还没给自己写个棒棒哒简介呢";
                } else if (TextUtils.isEmpty(weixin)) {
                    toastStr = "粗心了哦，微信号忘了输";
                } else if (TextUtils.isEmpty(phoneCell)) {
                    toastStr = "粗心了哦，手机号忘了输";
                } else if (!phonePattern.matcher(phoneCell).matches()) {
                    toastStr = "粗心了哦，手机号输错了";
                }
                // A non-null message means validation failed and nothing is sent.
                if (toastStr != null) {
                    Toast.makeText(mContext, toastStr, Toast.LENGTH_SHORT).show();
                    Logger.e(TAG, "---groupName-" + groupName + "--groupBrief=" + gruopBrief + "---weixin=" + weixin + "--cell=" + phoneCell
                            + "---groupOwnerBrief=" + groupOwnerBriet);
                } else {
                    String userToken = null;
                    String userId = null;
                    UserSession session = UserSession.getInstance();
                    // Without a logged-in userInfo, both id and token stay null and are passed on
                    // as null.
                    if (session.userInfo != null) {
                        userId = session.userInfo.userId;
                        userToken = session.userInfo.token;
                    }
                    // Stored in a field so AddGroupResultReceiver can dismiss it when the result
                    // arrives.
                    mLoginingDialog = new LoadingDialog(this, "火速通知顶顶中");
                    mLoginingDialog.show();
                    new IOServiceHelper(getContext());
                    // The new Handler is bound to the looper of the thread running onClick, so the
                    // receiver's callback is posted back to that thread.
                    IOServiceHelper.applyItemGroupOp(
                            getContext(), userId, userToken, phoneCell,
                            groupName, gruopBrief, groupOwnerBriet, weixin,
                            new AddGroupResultReceiver(this, new Handler()));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so the validation toast can use the activity as its context.
        mContext = this;
        setContentView(R.layout.add_group_layout);
        // ADJUST_RESIZE shrinks the window when the keyboard opens, keeping the lower fields and
        // the commit button reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.b.b(AddGroupActivity.class.getSimpleName());
        com.umeng.analytics.b.a(this);
        AVAnalytics.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.b.a(AddGroupActivity.class.getSimpleName());
        com.umeng.analytics.b.b(this);
        AVAnalytics.onResume(this);
    }

    LoadingDialog mLoginingDialog = null;

    /**
     * Builds a single-button notice from alert_dialog by hiding the two-button group and showing
     * alert_button_one instead. The dismiss listener fires on any dismissal, including a cancel
     * from touching outside, not only through alert_button_one.
     */
    protected void showSuccessDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.editInputDialog);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.alert_dialog, null);
        dialog.setContentView(view);
        LinearLayout buttonGroup = (LinearLayout) dialog.findViewById(R.id.alert_ll_buttongroup);
        buttonGroup.setVisibility(View.GONE);
        Button alert_button_one = (Button) dialog.findViewById(R.id.alert_button_one);
        alert_button_one.setVisibility(View.VISIBLE);
        alert_button_one.setText("知道啦，快点哟");
        TextView downLoadTitle = (TextView) dialog.findViewById(R.id.downLoadTitle);
        TextView alert_tv_tips = (TextView) dialog.findViewById(R.id.alert_tv_tips);
        downLoadTitle.setText("顶顶已经收到啦");
        alert_tv_tips.setText("已经收到你提交的圈子申请，请耐心等待审核，顶顶会通过你留的联系方式联系你~^_^~");
        alert_button_one.setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.setOnDismissListener(new FinishOnDismissListener(this));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
