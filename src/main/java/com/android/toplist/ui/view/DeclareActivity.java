/*
 * Shows a static declaration screen, wires its back button to a DeclareCloseListener, and reports
 * the page to the analytics SDKs on resume and pause.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.android.toplist.R;
import com.avos.avoscloud.AVAnalytics;

public class DeclareActivity extends BaseActivity {

    private LinearLayout mBackBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare);

        mBackBtn = (LinearLayout) findViewById(R.id.left_btn);
        mBackBtn.setOnClickListener(new DeclareCloseListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.b.b(DeclareActivity.class.getSimpleName());
        com.umeng.analytics.b.a(this);
        // Paired with AVAnalytics.onResume in onResume so each visit to the page is counted once.
        AVAnalytics.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.b.a(DeclareActivity.class.getSimpleName());
        com.umeng.analytics.b.b(this);
        AVAnalytics.onResume(this);
    }

}
