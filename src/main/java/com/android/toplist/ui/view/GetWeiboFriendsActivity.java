/*
 * Shows a list of Weibo friends with their follow state and lets the user follow every friend not
 * yet followed in one action. onCreate builds the views, starts LoadWeiboFriendsTask, then reads
 * the session credentials. Get3PartyCareResultReceiver fills mFriendBeanList and the adapter when
 * a result arrives. careAll joins the ids with careType 0 into a comma-separated string and posts
 * a "care" operation. CareUncareResultReceiver copies the returned care types back onto matching
 * friends and refreshes the list, so mFriendBeanList is the state shared by careAll and both
 * receivers.
 */
package com.android.toplist.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.toplist.R;
import com.android.toplist.adapter.FocusListAdapter;
import com.android.toplist.bean.CareUncareDataBean;
import com.android.toplist.bean.ThirdPartyCareDateBean;
import com.android.toplist.bean.WeiboFriendsDataBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.Logger;
import com.avos.avoscloud.AVAnalytics;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class GetWeiboFriendsActivity extends BaseActivity implements View.OnClickListener {

    static final String TAG = GetWeiboFriendsActivity.class.getSimpleName();

    private LinearLayout mBackBtn;
    private ListView mToFocusListView;

    FocusListAdapter mFocusAdapter;
    ArrayList<WeiboFriendsDataBean> mWeiboFriendList = new ArrayList<WeiboFriendsDataBean>();

    Context mContext;
    String accessToken = null;
    String uid = null;
    /**
     * Friends currently shown. Get3PartyCareResultReceiver replaces this list, and
     * CareUncareResultReceiver updates it in place.
     */
    ArrayList<ThirdPartyCareDateBean> mFriendBeanList = new ArrayList<ThirdPartyCareDateBean>();

    class Get3PartyCareResultReceiver extends ResultReceiver {

        public Get3PartyCareResultReceiver(final Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(final int resultCode, final Bundle resultData) {
            Logger.e(TAG, "pw----Get3PartyCareResultReceiver resultCode = " + resultCode);
            // Code 1 replaces the list only when the data key is present. Code 2 shows a network
            // hint, and other codes do nothing.
            if (resultCode == 1) {
                if (resultData.containsKey("com.android.toplist.EXTRA_GET_3PARTY_CARE_DATA")) {
                    final ArrayList<ThirdPartyCareDateBean> beanList = resultData.getParcelableArrayList("com.android.toplist.EXTRA_GET_3PARTY_CARE_DATA");
                    mFriendBeanList = beanList;
                    Logger.e(TAG, "---beanList---" + beanList.size());
                    mFocusAdapter.updateData(beanList);
                }
                Logger.e(TAG, "pw-----Get3PartyCareResultReceiver---STATUS_SUCCESS--");
            } else if (resultCode == 2) {
                // mContext is set in onCreate, before any request is started, so it is non-null
                // here.
                Toast.makeText(mContext, "找不到内容哟，检查网络再试试", Toast.LENGTH_SHORT).show();
                Logger.e(TAG, "pw-----Get3PartyCareResultReceiver---fail--");
            }
        }
    }

    /**
     * Builds the follow request from friends whose careType is 0. For example, ids a, b, c with
     * careTypes 0, 1, 0 give "a,c," which is trimmed to "a,c". If no friend has careType 0, only a
     * toast is shown.
     */
    private void careAll() {

        final StringBuilder nullCareAllBuilder = new StringBuilder();

        boolean isHasNullPerson = false;
        for (int i = 0; i < mFriendBeanList.size(); i++) {
            if (mFriendBeanList.get(i).careType == 0) {
                isHasNullPerson = true;
                nullCareAllBuilder.append(mFriendBeanList.get(i).userId);
                nullCareAllBuilder.append(",");
            }
        }
        if (isHasNullPerson) {
            Logger.e(TAG, "---------------" + nullCareAllBuilder.toString());

            // Removes the trailing comma. Length is at least 1 here because this branch runs only
            // after at least one id and comma were appended.
            nullCareAllBuilder.replace(nullCareAllBuilder.length() - 1, nullCareAllBuilder.length(), "");
            final IOServiceHelper helper = new IOServiceHelper(mContext);
            // Sends the joined ids with the "care" operation and the uid read in onCreate; the
            // result goes to CareUncareResultReceiver.
            helper.careUncareItemOp(mContext, "care", uid, nullCareAllBuilder.toString(), new CareUncareResultReceiver(new Handler()));
        } else {
            Toast.makeText(mContext, "没有要关注的好友", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Applies the outcome of a care request to the shown list.
     */
    class CareUncareResultReceiver extends ResultReceiver {

        public CareUncareResultReceiver(final Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(final int resultCode, final Bundle resultData) {
            Logger.e(TAG, "--GetFansCareListResultReceiver--resultCode=" + resultCode);
            if (resultCode == 1) {
                if (resultData.containsKey("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA")) {
                    final CareUncareDataBean careBean = resultData.getParcelable("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA");

                    if (careBean.careTypes != null) {
                        final int length_out = mFriendBeanList.size();
                        final int length_in = careBean.careTypes.size();
                        // For each shown friend, every careTypes entry whose careId equals its
                        // userId overwrites its careType, so with duplicate ids the last match
                        // wins. Friends with no match keep their old value.
                        for (int index1 = 0; index1 < length_out; index1++) {
                            for (int index2 = 0; index2 < length_in; index2++) {
                                if (mFriendBeanList.get(index1).userId.equals(careBean.careTypes.get(index2).careId)) {
                                    mFriendBeanList.get(index1).careType = careBean.careTypes.get(index2).careType;
                                }
                            }
                        }

                        // The adapter is refreshed only when careTypes is present.
                        mFocusAdapter.updateData(mFriendBeanList);
                    }

                    Logger.e(TAG, "---care_count=" + careBean.careCount);
                    // The success toast is shown whenever the data key is present, even if
                    // careTypes was null and nothing changed.
                    Toast.makeText(mContext, "成功粉TA，眼光很赞", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "啊哦，关注失败，再试试", Toast.LENGTH_SHORT).show();
                    Logger.e(TAG, "--GetFansCareListResultReceiver--is empty");
                }
            } else {
                Toast.makeText(mContext, "啊哦，关注失败，再试试", Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * Starts LoadWeiboFriendsTask with this activity; the three null Void arguments carry no data.
     */
    private void getWeiboFriends() {
        final LoadWeiboFriendsTask task = new LoadWeiboFriendsTask(this);

        task.execute(new Void[]{
                null, null, null
        });
    }

    /**
     * Sets the header text, wires the compare, back and follow-all buttons to onClick, and
     * attaches an initially empty adapter with a no-content view.
     */
    private void initView() {
        final TextView headerTextView = (TextView) findViewById(R.id.tv_header_title);
        headerTextView.setText("顶顶正在处理中，马上就粗来啦");

        final Button compareBtn = (Button) findViewById(R.id.compare_txt);
        final Button backBtn = (Button) findViewById(R.id.back_txt);
        final Button followBtn = (Button) findViewById(R.id.follow_all_txt);

        compareBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        followBtn.setOnClickListener(this);

        mToFocusListView = (ListView) findViewById(R.id.list_to_focus);

        final ScrollView scrollView = (ScrollView) findViewById(R.id.no_content_notice);
        mToFocusListView.setEmptyView(scrollView);

        mFocusAdapter = new FocusListAdapter(this, new ArrayList<ThirdPartyCareDateBean>());
        mToFocusListView.setAdapter(mFocusAdapter);
    }

    public static void startActivity(final Context context) {

        final Intent intent = new Intent(context, GetWeiboFriendsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(final View view) {

        switch (view.getId()) {
            // Both compare and back simply close the screen; follow-all runs careAll.
            case R.id.compare_txt://重新比较
            {
                finish();
                break;
            }
            case R.id.back_txt://返回
            {
                finish();
                break;
            }
            case R.id.follow_all_txt: {
                careAll();
                break;
            }

            default:
                break;
        }

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_get_weibo_friends);

        mContext = this;

        initView();

        // Friend loading starts here, before uid and accessToken are read from the session just
        // below.
        getWeiboFriends();

        if (UserSession.getInstance().userInfo != null) {
            accessToken = UserSession.getInstance().userInfo.token;
            uid = UserSession.getInstance().userInfo.userId;
        }
    }

    /**
     * Pause and resume pair the page end/start and session tracking calls for the Umeng and AVOS
     * analytics SDKs.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(GetWeiboFriendsActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
        AVAnalytics.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(GetWeiboFriendsActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        AVAnalytics.onResume(this);
    }
}
