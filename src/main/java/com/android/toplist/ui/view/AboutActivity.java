/*
 * About screen that shows the installed version name after a fixed prefix and has a back button
 * that finishes the activity. A click listener is attached to the logo, and handleLogoClick counts
 * rapid taps to show the manifest's UMENG_CHANNEL meta-data value in a toast. Page and session
 * analytics go to both Umeng and AVOS in onResume and onPause.
 */
package com.android.toplist.ui.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.toplist.R;
import com.android.toplist.util.Logger;
import com.avos.avoscloud.AVAnalytics;
import com.umeng.analytics.MobclickAgent;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG         = AboutActivity.class.getSimpleName();
    private static final String VER_PRE     = "顶顶 v";
    private LinearLayout        mBackBtn;
    private TextView            mVersionText;
    private Context             mContext;
    /**
     * Taps counted toward the channel toast; the count resets after a slow tap or once the toast
     * appears.
     */
    private int                 mLotteryClickCount            = 0;
    private long                mPreLotteryClickTime          = 0;
    private static final int    LIMIT_COUNT                   = 5;
    /**
     * Taps spaced 500 ms or more apart break the streak.
     */
    private static final long    LOTTERY_CLICK_MAX_INTERVAL = 500;

    final void handleLogoClick() {
        Logger.d(TAG, "handleLogoClick");
        // A gap of at least LOTTERY_CLICK_MAX_INTERVAL resets the count to 0 instead of 1, so the
        // slow tap itself does not count. When the count is already 0, the tap always increments
        // it.
        if (mLotteryClickCount != 0
                && System.currentTimeMillis()
                - mPreLotteryClickTime >= LOTTERY_CLICK_MAX_INTERVAL) {
            mLotteryClickCount = 0;
        } else {
            mLotteryClickCount++;
        }
        mPreLotteryClickTime = System.currentTimeMillis();
        // The count has to exceed LIMIT_COUNT: quick taps raise it 1, 2, … 6, so the sixth quick
        // tap shows the toast and the count starts over.
        if (mLotteryClickCount > LIMIT_COUNT) {
            mLotteryClickCount = 0;
            ApplicationInfo ai = null;
            try {
                ai = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(),
                        PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                Logger.d(TAG, "", e);
            }
            if (null != ai) {
                String channel = ai.metaData.getString("UMENG_CHANNEL");
                Toast.makeText(mContext, channel, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void initView() {
        mBackBtn = (LinearLayout) findViewById(R.id.back);
        mVersionText = (TextView) findViewById(R.id.version);
        
        String versionName = "";  
        String packageName = this.getPackageName(); // 获取包名
        
        try {
            // If the package lookup fails, the version text keeps whatever the layout defines.
            versionName = this.getPackageManager().getPackageInfo(packageName, 0).versionName; 
            mVersionText.setText(VER_PRE + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
       
        
        mBackBtn.setOnClickListener(this);
        ((ImageView)findViewById(R.id.logo)).setOnClickListener(new AboutLogoClickListener(this));;
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        mContext = this;
        initView();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // onPageEnd comes before onPause, the mirror of onResume, where onPageStart comes first;
        // both page calls use TAG as the page name.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        AVAnalytics.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        AVAnalytics.onResume(this);
    }
}
