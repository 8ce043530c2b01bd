/*
 * Short-lived activity. onCreate passes its launching intent to BaseActivity.handleWeiboResponse
 * and then finishes at once.
 */
package com.android.toplist.sdk.sina;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.android.toplist.ui.view.BaseActivity;
import com.android.toplist.util.Logger;

public class EmptyWeiboActivity extends BaseActivity {

    private static final String TAG = EmptyWeiboActivity.class.getSimpleName();
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs, then leaves all handling to BaseActivity.
        Logger.e(TAG, "-EmptyWeiboActivity-onActivityResult----");
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.e(TAG, "-EmptyWeiboActivity-onCreate----");
        super.handleWeiboResponse(getIntent());
        finish();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        Logger.e(TAG, "-EmptyWeiboActivity-onNewIntent----");
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent. The new intent is not passed to
        // handleWeiboResponse; the activity shows a short toast and finishes.
        setIntent(intent);
        Context context = getContext();
        Toast.makeText(context, "------", Toast.LENGTH_SHORT).show();
        finish();
    }
}
