/*
 * Shows a screen where the user enters contact text to request a featured item, and can share an
 * image to WeChat, the WeChat timeline, Weibo or QQ Zone. startActivity launches the screen with
 * an item id and starts loading the share image through ImageLoader. onCreate reads the id and the
 * session credentials, builds the views and registers a local broadcast receiver, which onDestroy
 * unregisters. The finish button posts the request through IOServiceHelper, and
 * PostIWantItemResultReceiver closes the screen when the service reports code 1. Each share button
 * copies the static bitmap into one shared ShareInfoBean before handing it to a platform helper.
 */
package com.android.toplist.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.toplist.R;
import com.android.toplist.bean.ShareInfoBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.sdk.qq.QQApiUtil;
import com.android.toplist.sdk.sina.WeiboApiUtils;
import com.android.toplist.sdk.sina.WeiboApiUtils$WeiboCallback;
import com.android.toplist.sdk.weixin.WXApiUtils;
import com.android.toplist.util.BaseUrls;
import com.android.toplist.util.Logger;
import com.avos.avoscloud.AVAnalytics;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

public class GetBannerGoodsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Image handed to every share target. It is static, so every instance sees the same value, and
     * it is read at click time, so a share uses whatever it holds at that moment.
     */
    static Bitmap mToShareBitMap;

    private static final String EXTRA_ITEM_ID = "EXTRA_ITEM_ID";
    /**
     * Share image URL, made by passing the base host through BaseUrls.host and appending the image
     * path; startActivity starts loading it.
     */
    private static final String everyday = BaseUrls.host("http://www.dailypick.example") + "/images/share/everyday.jpg";

    static final String TAG = GetBannerGoodsActivity.class.getSimpleName();
    Button mBtnFinish;

    private BroadcastReceiver mBroadcastReceiver;
    /**
     * Set only by weiboLogin and null until then; onActivityResult forwards authorization results
     * to it.
     */
    private WeiboApiUtils$WeiboCallback mWeiboCallback;

    private EditText mContactContent;

    private Context mContext;

    /**
     * Item id from the launching intent, sent with the request; it is null if the extra is absent.
     */
    private String mCurrentItemID = null;
    /**
     * The credentials below are copied from UserSession in onCreate. They stay null when no user
     * is logged in and are then passed as null to the request.
     */
    String accessToken = null;
    String uid = null;
    boolean mHasContact = false;
    boolean mShow = false;

    /**
     * One bean reused by all share buttons. Each click overwrites image, and the Weibo and QQ
     * branches also set text fields, so a title set by a QQ click is still present for later
     * shares.
     */
    private ShareInfoBean bean = new ShareInfoBean();

    /**
     * Looks up the views of activity_get_banner_goods, sends all their clicks to onClick and
     * attaches ContactTextWatcher to the contact field.
     */
    private void initView() {

        LinearLayout selectLogin = (LinearLayout) findViewById(R.id.login_selection);
        selectLogin.setOnClickListener(this);

        mBtnFinish = (Button) findViewById(R.id.btn_finish);
        mBtnFinish.setOnClickListener(this);

        mContactContent = (EditText) findViewById(R.id.et_contact);
        mContactContent.setOnClickListener(this);
        mContactContent.addTextChangedListener(new ContactTextWatcher(this));

        LinearLayout wxLayout = (LinearLayout) findViewById(R.id.btn_wx);
        LinearLayout weiboLayout = (LinearLayout) findViewById(R.id.btn_weibo);
        LinearLayout wxTimelineLayout = (LinearLayout) findViewById(R.id.btn_wx_timeline);
        LinearLayout qqLayout = (LinearLayout) findViewById(R.id.btn_qq);
        wxLayout.setOnClickListener(this);
        weiboLayout.setOnClickListener(this);
        wxTimelineLayout.setOnClickListener(this);
        qqLayout.setOnClickListener(this);

        // Finish starts unclickable and disabled, so the btn_finish branch of onClick cannot run
        // until the button is enabled again.
        mBtnFinish.setClickable(false);
        mBtnFinish.setEnabled(false);

    }

    /**
     * Asks the input method to show the keyboard for the contact field; flag 0 requests no special
     * behaviour.
     */
    private void showSoftInput(){
        InputMethodManager inputManager = (InputMethodManager) mContactContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mContactContent, 0);
    }

    /**
     * Static entry point. It puts itemID in the intent, starts the activity, then begins an
     * asynchronous load of the share image on every launch, independent of the new instance.
     */
    public static void startActivity(final Context context, final String itemID) {
        final Intent intent = new Intent(context, GetBannerGoodsActivity.class);
        intent.putExtra(EXTRA_ITEM_ID, itemID);

        context.startActivity(intent);
        ImageLoader.getInstance().loadImage(everyday,new ShareBitmapLoadingListener());
    }

    /**
     * The request code is the hash of this class's simple name, and the returned callback is kept
     * for onActivityResult.
     */
    private void weiboLogin(int type, ShareInfoBean bean){
        mWeiboCallback = WeiboApiUtils.getInstance().login(this,GetBannerGoodsActivity.class.getSimpleName().hashCode(),type,bean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, goes to the Weibo callback when one exists,
        // before the default handling.
        Logger.e(TAG, "-ShareGoodsActivity-onActivityResult----");
        if(mWeiboCallback != null){
            mWeiboCallback.onAuthResult(requestCode,resultCode,data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.login_selection: {
                finish();
                break;
            }
            // Posts uid, token, item id, an empty string and the contact text. onClick runs on the
            // UI thread, so the new Handler delivers the result there.
            case R.id.btn_finish: {
                final IOServiceHelper helper = new IOServiceHelper(this);
                helper.postIWantItem(getContext(), uid, accessToken, mCurrentItemID, "", mContactContent.getText().toString(), new PostIWantItemResultReceiver(
                        new Handler()));
                break;
            }
            case R.id.btn_wx:{
                bean.image = mToShareBitMap;
                WXApiUtils.getInstance().sendImage(false, bean);
                break;
            }
            case R.id.btn_wx_timeline:{
                bean.image = mToShareBitMap;
                WXApiUtils.getInstance().sendImage(true, bean);
                break;
            }
            case R.id.btn_weibo:{
                bean.image = mToShareBitMap;
                bean.content = "我在顶顶发现的每日一荐活动正在每天送好礼，还可以免费申请哦，想要就快来下载吧。下载地址：";

                // If the Weibo app is installed, the bean is shared directly through
                // mWeiboShareAPI; otherwise a login of type 1 is started and the bean is passed to
                // it.
                if(mWeiboShareAPI.isWeiboAppInstalled()) {
                    WeiboApiUtils.getInstance().shareWithCompressedImage(mContext, bean, mWeiboShareAPI);
                }else {
                    weiboLogin(1, bean);
                }
                break;
            }
            case R.id.btn_qq:{
                bean.image = mToShareBitMap;
                bean.title = "在顶顶可以免费申请超赞的礼品啦";
                bean.content = "每天顶顶都分享一样好商品，还可以免费申请哦。下载地址：";
                QQApiUtil.getInstance().shareToQZone(this, bean);
                break;
            }
            // Tapping the contact field or the crossline view forces the keyboard open.
            case R.id.et_contact:
            case R.id.crossline_editview:{
                showSoftInput();
                break;
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_banner_goods);

        mContext = this;

        final Intent intent = getIntent();

        mCurrentItemID = intent.getStringExtra(EXTRA_ITEM_ID);

        // Credentials are read only once, here, so a login that happens after creation is not seen
        // by this screen.
        if (UserSession.getInstance().userInfo != null) {
            accessToken = UserSession.getInstance().userInfo.token;
            uid = UserSession.getInstance().userInfo.userId;
        }
        initView();

        // Listens for the local share-success action; onDestroy unregisters the same receiver
        // instance.
        mBroadcastReceiver = new ShareSuccessReceiver2(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter("i_want_share_success_action"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the stored intent is replaced; mCurrentItemID, read in onCreate, keeps its earlier
        // value.
        setIntent(intent);
    }

    /**
     * Pause and resume pair the page end/start and session tracking calls for the Umeng and AVOS
     * analytics SDKs.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(GetBannerGoodsActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
        AVAnalytics.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(GetBannerGoodsActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        AVAnalytics.onResume(this);
    }

    /**
     * Handles the post result: code 1 closes the screen, code 2 only logs, and any other code is
     * ignored.
     */
    class PostIWantItemResultReceiver extends ResultReceiver {

        public PostIWantItemResultReceiver(final Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(final int resultCode, final Bundle resultData) {
            Logger.e(TAG, "PostIWantItemResultReceiver resultCode = " + resultCode);
            if (resultCode == 1) {
                Logger.e(TAG, "PostIWantItemResultReceiver STATUS_SUCCESS");
                GetBannerGoodsActivity.this.finish();
            } else if (resultCode == 2) {
                Logger.e(TAG, "PostIWantItemResultReceiver STATUS_FAILED");
            }
        }
    }
}
