/*
 * Screen for finding friends and inviting them: it links to contact-based and Weibo friend lists
 * and shares a promotional picture to two WeChat targets, Weibo and QQ Zone. onCreate starts
 * loading the picture and registers a local receiver for "action_weibo_auth", which onDestroy
 * unregisters. Each share click records a stat, puts the static bitmap into the reused bean and
 * hands it to the platform helper. Weibo login results come back through onActivityResult to the
 * callback stored by the latest login call.
 */
package com.android.toplist.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.toplist.R;
import com.android.toplist.TopListApplication;
import com.android.toplist.bean.ShareInfoBean;
import com.android.toplist.sdk.qq.QQApiUtil;
import com.android.toplist.sdk.sina.WeiboApiUtils;
import com.android.toplist.sdk.sina.WeiboApiUtils$WeiboCallback;
import com.android.toplist.sdk.weixin.WXApiUtils;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.AppUtil;
import com.android.toplist.util.BaseUrls;
import com.android.toplist.util.Logger;
import com.avos.avoscloud.AVAnalytics;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

public class SearchFriendsActivity extends BaseActivity implements View.OnClickListener {
    static final String TAG = SearchFriendsActivity.class.getSimpleName();
    /**
     * Address of the share picture whose loading starts in onCreate.
     */
    private static final String PIC_URL = BaseUrls.host("http://www.shop.example") + "/images/share/weibo.jpg";

    private WeiboApiUtils$WeiboCallback mWeiboCallback;
    private BroadcastReceiver mTokenReceiver;
    private Context mContext;

    /**
     * One bean is reused by every share click; each branch overwrites only the fields it needs, so
     * a title or content set by an earlier click stays in place.
     */
    private ShareInfoBean bean = new ShareInfoBean();
    /**
     * Static and never assigned inside onClick; each share click copies whatever it holds at that
     * moment, null included.
     */
    static Bitmap mToShareBitMap;

    private void initView() {
        LinearLayout backBtn = (LinearLayout) findViewById(R.id.finish_share);
        Button findWeiboFriends = (Button) findViewById(R.id.find_frends);
        backBtn.setOnClickListener(this);
        findWeiboFriends.setOnClickListener(this);

        RelativeLayout findTelphoen = (RelativeLayout) findViewById(R.id.findtelhponefriend);
        findTelphoen.setOnClickListener(this);

        LinearLayout shareToWX = (LinearLayout) findViewById(R.id.shareToWx);
        LinearLayout shareToWXpy = (LinearLayout) findViewById(R.id.share_toWXPY);
        LinearLayout shareToSina = (LinearLayout) findViewById(R.id.share_tosianTW2);
        LinearLayout shareToQQ = (LinearLayout) findViewById(R.id.share_toQQzone);

        shareToWX.setOnClickListener(this);
        shareToWXpy.setOnClickListener(this);
        shareToSina.setOnClickListener(this);
        shareToQQ.setOnClickListener(this);
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SearchFriendsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts a Weibo login with the class-name hash as request code and keeps the returned
     * callback so onActivityResult can pass the auth result on; shareTo and the bean are handed to
     * the login unchanged.
     */
    private void weiboLogin(int shareTo, ShareInfoBean shareInfoBean) {
        mWeiboCallback = WeiboApiUtils.getInstance().login(this, SearchFriendsActivity.class.getSimpleName().hashCode(), shareTo, shareInfoBean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only whether the stored token is null is logged, never its value.
        String token = AppUtil.readWeiboAccessToken(TopListApplication.appContext).getToken();
        Logger.e(TAG, "-----------access---" + (token == null ? "null" : "***"));
        Logger.e(TAG, "-------onActivityResult--------");
        // Results are forwarded only after a login has stored a callback; otherwise they are
        // dropped.
        if (mWeiboCallback != null) {
            mWeiboCallback.onAuthResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.finish_share:
            finish();
            break;
        case R.id.findtelhponefriend:
            GetFriendActivity.startActivity(SearchFriendsActivity.this);
            break;
        case R.id.find_frends:
            // Users whose sourceType is not 2 first log in to Weibo with shareTo 2 and no bean;
            // the others open the Weibo friends list directly.
            if (UserSession.getInstance().userInfo.sourceType != 2) {
                mWeiboCallback = WeiboApiUtils.getInstance().login(SearchFriendsActivity.this, SearchFriendsActivity.class.getSimpleName().hashCode(), 2, null);
            } else {
                GetWeiboFriendsActivity.startActivity(SearchFriendsActivity.this);
            }
            break;
        case R.id.shareToWx:
            // The last argument of uploadShareStat differs per target: 2 here, 1 for the other
            // WeChat option, 3 for Weibo and 4 for QQ Zone.
            uploadShareStat(mContext, "friend", 0, 2);
            bean.image =mToShareBitMap;
            WXApiUtils.getInstance().sendImage(false, bean);
            break;
        case R.id.share_toWXPY:
            uploadShareStat(mContext, "friend", 0, 1);
            // This option records a second stat as well, for "item" with 4.
            uploadShareStat(mContext, "item", 0, 4);
            bean.image = mToShareBitMap;
            WXApiUtils.getInstance().sendImage(true, bean);
            break;
        case R.id.share_tosianTW2:
            uploadShareStat(mContext, "friend", 0, 3);

            bean.image = mToShareBitMap;
            String text = "我在顶顶的ID是" + UserSession.getInstance().userInfo.nickName + "，顶顶里有日韩美妆品排行，港台化妆品爆款推荐。提供世界各地最值得买的最有趣的好物，精选日韩热门单品，推荐你也来试试 ~\u00a0下载安装：http://www.shop.example";
            bean.content = text;
            // With the Weibo app present the picture is shared directly; otherwise a login starts
            // with shareTo 1 and the filled bean.
            if (mWeiboShareAPI.isWeiboAppInstalled()) {
                WeiboApiUtils.getInstance().shareWithCompressedImage(mContext, bean, mWeiboShareAPI);
            } else {
                weiboLogin(1, bean);
            }
            break;
        case R.id.share_toQQzone:
            uploadShareStat(mContext, "friend", 0, 4);

            bean.image = mToShareBitMap;
            bean.title = "我的顶顶用户名是" + UserSession.getInstance().userInfo.nickName;
            bean.content = "小伙伴快和我一起来顶顶发现全世界顶好的东西吧！下载地址：http://www.shop.example";
            QQApiUtil.getInstance().shareToQZone(this, bean);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_friends);
        mContext = this;

        initView();
        ImageLoader.getInstance().loadImage(PIC_URL,new ShareBitmapLoadListener(this));

        // Registered on the application context and unregistered in onDestroy.
        mTokenReceiver = new FriendsTokenReceiver(this);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(
                mTokenReceiver, new IntentFilter("action_weibo_auth"));
    }

    @Override
    protected void onDestroy() {
        // The null check plus the reset make a second pass through onDestroy do nothing.
        if (mTokenReceiver != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mTokenReceiver);
            mTokenReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only logs; getIntent keeps returning the intent that created the screen.
        Logger.e(TAG, "--onNewIntent----");
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(SearchFriendsActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
        AVAnalytics.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(SearchFriendsActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        AVAnalytics.onResume(this);
    }

}
