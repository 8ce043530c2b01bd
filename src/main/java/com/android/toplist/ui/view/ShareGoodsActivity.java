/*
 * Screen for the daily pick: the user writes a reason and contact details to request the item
 * named by EXTRA_ITEM_ID, or shares a promotional picture to two WeChat targets, Weibo or QQ Zone.
 * onCreate reads the item id and the session's token and user id, builds the views, starts loading
 * the picture and registers ShareSuccessReceiver3 for "i_want_share_success_action" until
 * onDestroy. The finish button posts the request through IOServiceHelper, and
 * PostIWantItemResultReceiver closes the screen when the post reports success.
 */
package com.android.toplist.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.toplist.R;
import com.android.toplist.bean.ShareInfoBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.sdk.qq.QQApiUtil;
import com.android.toplist.sdk.sina.WeiboApiUtils;
import com.android.toplist.sdk.sina.WeiboApiUtils$WeiboCallback;
import com.android.toplist.sdk.weixin.WXApiUtils;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.BaseUrls;
import com.android.toplist.util.Logger;
import com.avos.avoscloud.AVAnalytics;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

public class ShareGoodsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent key for the item id; startActivity writes it and onCreate reads it.
     */
    private static final String EXTRA_ITEM_ID = "EXTRA_ITEM_ID";
    static final String TAG = ShareGoodsActivity.class.getSimpleName();

    private static final String  everyday = BaseUrls.host("http://www.shop.example") + "/images/share/everyday.jpg";
    private Context mContext;

    private BroadcastReceiver mBroadcastReceiver;
    private WeiboApiUtils$WeiboCallback mWeiboCallback;
    private String mCurrentItemID = null;

    /**
     * Both stay null when the session has no userInfo, and are then posted as null.
     */
    private String accessToken = null;
    private String uid = null;

    Button mBtnFinish;
    private EditText mReasonContent, mContactContent;
    boolean mHasReason = false, mShow = false;

    /**
     * Reused across share clicks; Weibo and QQ Zone overwrite content, while the WeChat options
     * leave whatever an earlier click set.
     */
    ShareInfoBean bean = new ShareInfoBean();
    Bitmap mToShareBitMap;

    private void initView() {
        LinearLayout back = (LinearLayout) findViewById(R.id.finish_share);
        back.setOnClickListener(this);

        mBtnFinish = (Button) findViewById(R.id.btn_finish);
        mBtnFinish.setOnClickListener(this);

        mReasonContent = (EditText) findViewById(R.id.reason_content);
        mReasonContent.setOnClickListener(this);
        mReasonContent.addTextChangedListener(new ShareReasonWatcher(this));

        mContactContent = (EditText) findViewById(R.id.contact_content);
        mContactContent.setOnClickListener(this);

        LinearLayout addReason = (LinearLayout) findViewById(R.id.share_reason);
        LinearLayout shareFriend = (LinearLayout) findViewById(R.id.share_toWX_frend);
        LinearLayout shareWeibo = (LinearLayout) findViewById(R.id.share_toWeibo);
        LinearLayout shareWXTopy = (LinearLayout) findViewById(R.id.share_toWX_topy);
        LinearLayout shareQQ = (LinearLayout) findViewById(R.id.share_toQQ3);

        shareFriend.setOnClickListener(this);
        shareWeibo.setOnClickListener(this);
        shareWXTopy.setOnClickListener(this);
        shareQQ.setOnClickListener(this);
        addReason.setOnClickListener(this);
        // The finish button starts out unclickable; nothing in initView turns it back on.
        mBtnFinish.setClickable(false);
    }

    /**
     * Asks the input method to show the keyboard for the reason field with no flags; both the
     * field and the reason row call this.
     */
    private void showSoftInput() {
        InputMethodManager inputManager = (InputMethodManager) mReasonContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mReasonContent, 0);
    }

    public static void startActivity(Context context, String itemId) {
        Intent intent = new Intent(context, ShareGoodsActivity.class);
        intent.putExtra(EXTRA_ITEM_ID, itemId);
        context.startActivity(intent);
    }

    /**
     * The login uses the class-name hash as request code and keeps the callback for
     * onActivityResult.
     */
    private void weiboLogin(int shareTo, ShareInfoBean shareInfoBean) {
        mWeiboCallback = WeiboApiUtils.getInstance().login(this, ShareGoodsActivity.class.getSimpleName().hashCode(), shareTo, shareInfoBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.e(TAG, "-ShareGoodsActivity-onActivityResult----");
        // The callback gets the auth result before super runs, and only if a Weibo login was
        // started.
        if (mWeiboCallback != null) {
            mWeiboCallback.onAuthResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.finish_share:
            finish();
            break;
        case R.id.reason_content:
        // Tapping either the field itself or the surrounding reason row opens the keyboard.
        case R.id.share_reason:
            showSoftInput();
            break;
        case R.id.contact_content:
            ((InputMethodManager) mContactContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(mContactContent, 0);
            break;
        case R.id.share_toWX_frend:
            // The first argument of sendImage picks between the two WeChat targets; both send the
            // same bean.
            bean.image = mToShareBitMap;
            WXApiUtils.getInstance().sendImage(false, bean);
            break;
        case R.id.share_toWX_topy:
            bean.image= mToShareBitMap;
            WXApiUtils.getInstance().sendImage(true, bean);
            break;
        case R.id.share_toWeibo:
            bean.image = mToShareBitMap;
            bean.content ="我在顶顶发现的每日一荐活动正在每天送好礼，还可以免费申请哦，想要就快来下载吧。下载地址：";
            // Without the Weibo app installed, a login starts with shareTo 1 carrying the bean.
            if (mWeiboShareAPI.isWeiboAppInstalled()) {
                WeiboApiUtils.getInstance().shareWithCompressedImage(mContext, bean, mWeiboShareAPI);
            } else {
                weiboLogin(1, bean);
            }
            break;
        case R.id.share_toQQ3:
            bean.image = mToShareBitMap;
            bean.title ="在顶顶可以免费申请超赞的礼品啦";
            bean.content ="每天顶顶都分享一样好商品，还可以免费申请哦。下载地址：";
            QQApiUtil.getInstance().shareToQZone(this, bean);
            break;
        case R.id.btn_finish:
            IOServiceHelper ioServiceHelper = new IOServiceHelper(this);
            // The Handler is created on the click's thread, the main thread, so the receiver's
            // finish call runs there. Reason and contact are sent as typed, empty strings
            // included.
            ioServiceHelper.postIWantItem(getContext(), uid, accessToken, mCurrentItemID, mReasonContent.getText().toString(), mContactContent.getText().toString(), new PostIWantItemResultReceiver(this, new Handler()));
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_goods);
        mContext = this;
        mCurrentItemID = getIntent().getStringExtra(EXTRA_ITEM_ID);

        // Token and user id are copied once here; a later session change does not reach this
        // screen.
        if (UserSession.getInstance().userInfo != null) {
            accessToken = UserSession.getInstance().userInfo.token;
            uid = UserSession.getInstance().userInfo.userId;
        }

        initView();
        // the share picture, loaded as the screen opens
        ImageLoader.getInstance().loadImage(everyday, new ShareGoodsBitmapLoadingListener(this));
        mBroadcastReceiver = new ShareSuccessReceiver3(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter("i_want_share_success_action"));
    }

    @Override
    protected void onDestroy() {
        // Unregisters through the same context that onCreate used to register the receiver.
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Logger.e(TAG, "--onNewIntent----");
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent, while mCurrentItemID was
        // read in onCreate and keeps its old value.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(ShareGoodsActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
        AVAnalytics.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(ShareGoodsActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        AVAnalytics.onResume(this);
    }
}
