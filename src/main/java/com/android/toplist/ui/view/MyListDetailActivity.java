package com.android.toplist.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.toplist.R;
import com.android.toplist.bean.RankingDetailBean;
import com.android.toplist.bean.RankingItemBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.Logger;
import com.avos.avoscloud.AVAnalytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * One ranking, opened from a RANK banner: its picture and description as the list header, then
 * the ranked items; a row opens the item's detail.
 */
public class MyListDetailActivity extends BaseActivity implements View.OnClickListener {
    static final String TAG = MyListDetailActivity.class.getSimpleName();

    private static final String EXTRA_CAT_ID = "cat_id";

    ArrayList<RankingDetailBean> mListBean = new ArrayList<RankingDetailBean>();
    private String mCatId;
    private ListView mListView;
    private ImageView mHeaderImage;
    private TextView mHeaderDetail;
    private LinearLayout mBackBtn;
    private RankingDetailAdapter mAdapter;
    private DisplayImageOptions options;

    public static void startActivity(Context context, String catId) {
        Intent intent = new Intent(context, MyListDetailActivity.class);
        intent.putExtra(EXTRA_CAT_ID, catId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mylist_detail);
        mCatId = getIntent().getStringExtra(EXTRA_CAT_ID);
        options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.default_banner)
                .showImageForEmptyUri(R.drawable.default_banner)
                .showImageOnFail(R.drawable.default_banner)
                .cacheInMemory(true).cacheOnDisc(true).build();

        mBackBtn = (LinearLayout) findViewById(R.id.common_title_backbtn);
        mBackBtn.setOnClickListener(this);
        mListView = (ListView) findViewById(R.id.mylist_listview);

        // The header is the list's position 0; MyListItemClickListener skips it.
        View header = LayoutInflater.from(this).inflate(R.layout.ranking_list_item, null);
        mHeaderImage = (ImageView) header.findViewById(R.id.ranking_image);
        mHeaderDetail = (TextView) header.findViewById(R.id.ranking_detail);
        mListView.addHeaderView(header, null, false);
        mAdapter = new RankingDetailAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new MyListItemClickListener(this));

        getRankingDetail();
    }

    /**
     * Token and uid stay null when logged out.
     */
    private void getRankingDetail() {
        String uid = null;
        String token = null;
        if (UserSession.getInstance().userInfo != null) {
            uid = UserSession.getInstance().userInfo.userId;
            token = UserSession.getInstance().userInfo.token;
        }
        IOServiceHelper.getRankingItem(this, mCatId, uid, token,
                new GetRankingDetailResultReceiver(this, new Handler()));
    }

    final void updateRankingDetail(RankingItemBean ranking) {
        if (ranking.catInfo != null) {
            mHeaderDetail.setText(ranking.catInfo.detail);
            ImageLoader.getInstance().displayImage(ranking.catInfo.picUrl, mHeaderImage, options);
        }
        mListBean = ranking.rankItems;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_title_backbtn:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(MyListDetailActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        AVAnalytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MyListDetailActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
        AVAnalytics.onPause(this);
    }

    /**
     * 1 with the ranking shows it; 2 tells of the failure. An empty success changes nothing.
     */
    static class GetRankingDetailResultReceiver extends ResultReceiver {
        private MyListDetailActivity activity;

        public GetRankingDetailResultReceiver(MyListDetailActivity activity, Handler handler) {
            super(handler);
            this.activity = activity;
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            Logger.e(TAG, "GetRankingDetailResultReceiver resultCode = " + resultCode);
            if (resultCode == 1) {
                if (resultData.containsKey("com.android.toplist.extra.EXTRA_RANKING_DETAIL_DATA")) {
                    RankingItemBean ranking = resultData
                            .getParcelable("com.android.toplist.extra.EXTRA_RANKING_DETAIL_DATA");
                    activity.updateRankingDetail(ranking);
                }
            } else {
                Toast.makeText(activity,
                        "\u4EB2\uFF0C\u8FDE\u4E0D\u4E0A\u7F51\uFF0C\u8BF7\u68C0\u67E5\u4E00\u4E0B\u7F51\u7EDC\u5566",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    static class ViewHolder {
        TextView index;
        ImageView image;
        TextView title;
        TextView collect;
    }

    /**
     * One row per ranked item: its place, picture, title and how many collected it.
     */
    class RankingDetailAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mListBean.size();
        }

        @Override
        public Object getItem(int position) {
            return mListBean.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(MyListDetailActivity.this).inflate(R.layout.my_ranking_list_item, null);
                holder = new ViewHolder();
                holder.index = (TextView) convertView.findViewById(R.id.my_ranking_index);
                holder.image = (ImageView) convertView.findViewById(R.id.my_ranking_image);
                holder.title = (TextView) convertView.findViewById(R.id.my_ranking_title);
                holder.collect = (TextView) convertView.findViewById(R.id.my_ranking_collect);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            RankingDetailBean bean = mListBean.get(position);
            holder.index.setText(String.valueOf(position + 1));
            holder.title.setText(bean.title);
            holder.collect.setText(bean.itemCollect + "想要");
            ImageLoader.getInstance().displayImage(bean.picUrl, holder.image, options);
            return convertView;
        }
    }
}
