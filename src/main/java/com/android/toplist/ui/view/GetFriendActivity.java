/*
 * Lets the user search other users by name and shows the matches in a list. initView wires the
 * search field's editor action to FriendSearchEditorActionListener and list taps to
 * FriendItemClickListener. getCareInfoByName sends a name through IOServiceHelper, and
 * GetCareInfoByNameResultReceiver puts the returned list into the adapter. The list shows the
 * no-content view whenever the adapter is empty.
 */
package com.android.toplist.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.android.toplist.R;
import com.android.toplist.adapter.SearchResultListAdapter;
import com.android.toplist.bean.FansCareBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.Logger;
import com.avos.avoscloud.AVAnalytics;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class GetFriendActivity extends BaseActivity implements View.OnClickListener {

    static final String TAG = GetFriendActivity.class.getSimpleName();

    private ListView mToFocusListView;
    /**
     * Last successful search result; null until the first response with code 1 that carries the
     * list key.
     */
    ArrayList<FansCareBean> mFansCareList;

    SearchResultListAdapter mFocusAdapter;

    /**
     * Reads the credentials from UserSession on each call, so null token and uid are sent when no
     * user is logged in. The result comes back on a Handler bound to the calling thread.
     */
    final void getCareInfoByName(String name) {
        String accessToken = null;
        String uid = null;
        if (UserSession.getInstance().userInfo != null) {
            accessToken = UserSession.getInstance().userInfo.token;
            uid = UserSession.getInstance().userInfo.userId;
        }

        final IOServiceHelper helper = new IOServiceHelper(this);
        helper.getGetCareInfoByNameList(getContext(), uid, new GetCareInfoByNameResultReceiver(new Handler()), accessToken, name);
    }

    /**
     * Builds the view from activity_get_friend: the back button, the search field, and the result
     * list with its adapter and tap listener.
     */
    private void initView() {

        LinearLayout backBtn = (LinearLayout) findViewById(R.id.login_selection);
        backBtn.setOnClickListener(this);

        final EditText inputText = (EditText) findViewById(R.id.edt_search);

        inputText.setOnEditorActionListener(new FriendSearchEditorActionListener(this, inputText));

        mToFocusListView = (ListView) findViewById(R.id.list_to_focus);

        final ScrollView scrollView = (ScrollView) findViewById(R.id.no_content_notice);
        // The ListView shows this notice whenever the adapter has no items, including before the
        // first search.
        mToFocusListView.setEmptyView(scrollView);

        // The adapter starts with an empty list and is refilled only through updateData.
        mFocusAdapter = new SearchResultListAdapter(this, new ArrayList<FansCareBean>());
        mToFocusListView.setAdapter(mFocusAdapter);

        mToFocusListView.setOnItemClickListener(new FriendItemClickListener(this));

    }

    public static void startActivity(final Context context) {
        final Intent intent = new Intent(context, GetFriendActivity.class);

        context.startActivity(intent);
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            // Back closes the screen; other views fall to default and do nothing.
            case R.id.login_selection://返回
            {
                finish();
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_friend);

        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(GetFriendActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
        AVAnalytics.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(GetFriendActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        AVAnalytics.onResume(this);
    }

    /**
     * Receives search results from IOServiceHelper on the Handler it was created with.
     */
    class GetCareInfoByNameResultReceiver extends ResultReceiver {

        public GetCareInfoByNameResultReceiver(final Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(final int resultCode, final Bundle resultData) {
            Logger.e(TAG, "--GetTodayResultReceiver--");
            // Only code 1 is handled. The list under the fans-cares key replaces the adapter data,
            // and any other code leaves the current list on screen.
            if (resultCode == 1) {
                if (resultData.containsKey("com.android.toplist.extra.EXTRA_FANS_CARES_LIST_DATA")) {
                    mFansCareList = resultData.getParcelableArrayList("com.android.toplist.extra.EXTRA_FANS_CARES_LIST_DATA");
                    Logger.e(TAG, "---GetTodayResultReceiver--success-=" + mFansCareList.size());
                    mFocusAdapter.updateData(mFansCareList);
                } else {
                    Logger.e(TAG, "--GetTodayResultReceiver--is empty");
                }
            }
        }

    }
}
