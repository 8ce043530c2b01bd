/*
 * Shows one product, identified by the product_id extra, with its picture, description, poster,
 * store rows and a grid of recommendations, and lets the user favorite or share it. onCreate wires
 * the views and calls getData, which asks IOServiceHelper for the product. The result comes back
 * through getProductInfoReceiver, which sets mProductBean and calls updateInfo to fill the views
 * and the favorite state. The favorite button goes through CollectResultReceiver, which flips
 * mIsChecked and calls updateFavorBtnState, and the share buttons open a popup whose choices lead
 * to share. Several package-private fields are read and written by those receiver classes.
 */
package com.android.toplist.ui.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.toplist.R;
import com.android.toplist.bean.ProductBean;
import com.android.toplist.bean.RecommendBean;
import com.android.toplist.bean.ShareInfoBean;
import com.android.toplist.bean.StoreBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.sdk.qq.QQApiUtil;
import com.android.toplist.sdk.sina.WeiboApiUtils;
import com.android.toplist.sdk.sina.WeiboApiUtils$WeiboCallback;
import com.android.toplist.sdk.weixin.WXApiUtils;
import com.android.toplist.util.AppUtil;
import com.android.toplist.util.ProductApi;
import com.android.toplist.widget.GroupSharePopupWindow;
import com.android.toplist.widget.MyGridView;
import com.avos.avoscloud.AVAnalytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarcompat.PullToRefreshLayout;

public class ProductDetailActivity extends BaseActivity implements OnClickListener,OnItemClickListener {

	final static String TAG = ProductDetailActivity.class.getSimpleName();

	/**
	 * Null until the first successful load; set by the receivers and read by updateInfo and the
	 * user-info click.
	 */
	ProductBean mProductBean = null;
	private GroupSharePopupWindow mSharePopupWindow = null;

	RecommendListAdapter mAdapter;

	private LinearLayout mBackBtn;
	private RelativeLayout mUserinfoLayout;
	private LinearLayout mShareBtnLayout;
	private ImageView mProductPic;
	private TextView mProductTitle;
	private TextView mProductDetail;
	private ImageView mAvatar;
	private TextView mUsername;
	private TextView mUserComment;
	private MyGridView mRecommendGrid;
	private ImageButton mLikeBtn;
	private ImageButton mShareBtn;

	/**
	 * Page number sent with every product request; nothing here changes it from 1.
	 */
	int mPageIndex = 1;
	String uid;
	String accessToken;

	/**
	 * Favorite state shown on the button: set from isCollected in updateInfo and flipped by
	 * CollectResultReceiver after a successful request.
	 */
	boolean mIsChecked;
	/**
	 * Item id of the loaded product, used for favorite requests; null until updateInfo runs.
	 */
	private String mItemId;

	LinearLayout mLinearLayout;
	LinearLayout mRecommendLayout;
	LinearLayout mStoreLayout;
	PullToRefreshLayout mPullToRefreshLayout;

	ScrollView mScrollView;

	String mProductId;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AVAnalytics.onEvent(this, "PRODUCT_DETAIL_PAGE");
		MobclickAgent.onEvent(this,"PRODUCT_DETAIL_PAGE");
		
		this.setContentView(R.layout.activity_product_detail);
		// The launching intent must carry extras with product_id, as onItemClick supplies; without
		// extras getExtras returns null and the next line throws.
		Bundle bundle = getIntent().getExtras();
		mProductId = bundle.getString("product_id");
		mProductPic = (ImageView) findViewById(R.id.productPic);
		mProductTitle = (TextView) findViewById(R.id.productTitle);
		mProductDetail = (TextView) findViewById(R.id.productDetail);
		mAvatar = (ImageView) findViewById(R.id.avatar);
		mUsername = (TextView) findViewById(R.id.username);
		mUserComment = (TextView) findViewById(R.id.userComment);

		mStoreLayout = (LinearLayout) findViewById(R.id.store_layout);
		mUserinfoLayout = (RelativeLayout) findViewById(R.id.userinfo_layout);
		mUserinfoLayout.setOnClickListener(this);
		mRecommendLayout = (LinearLayout) findViewById(R.id.recommend_layout);
		mRecommendGrid = (MyGridView) findViewById(R.id.recommend_grid);

		mPullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.ptr_layout);
		uk.co.senab.actionbarpulltorefresh.library.a attacher = AppUtil.pullToRefreshSetup(this).a();
        attacher.a = new ProductDetailRefreshListener(ProductDetailActivity.this);
        attacher.a(mPullToRefreshLayout);
        
		mLinearLayout = (LinearLayout) findViewById(R.id.share_product_linearlayout);
		
		mScrollView = (ScrollView) findViewById(R.id.scroll_view);
        mScrollView.setOnTouchListener(new ProductDetailTouchListener(this));
        
		mLikeBtn = (ImageButton) findViewById(R.id.product_favor_btn);
		mLikeBtn.setOnClickListener(this);
		
		mShareBtn = (ImageButton) findViewById(R.id.product_share_btn);
		mShareBtn.setOnClickListener(this);     

		// 加载图片数据adapter
		mAdapter = new RecommendListAdapter(this, this);
		mRecommendGrid.setAdapter(mAdapter);
		mRecommendGrid.setOnItemClickListener(this);

		mBackBtn = (LinearLayout) findViewById(R.id.back_btn);
		mBackBtn.setOnClickListener(this);

		mShareBtnLayout = (LinearLayout) findViewById(R.id.share_btn_layout);
		mShareBtnLayout.setOnClickListener(this);

		mSharePopupWindow = new GroupSharePopupWindow(this,
				R.layout.layout_group_share_popup_window, false, false, null,
				false, false);

		getData();

		mProductPic.setFocusable(true);
		mProductPic.setFocusableInTouchMode(true);
		mProductPic.requestFocus();

	}

	public void getData() {

		// Without userInfo in the session no request is made and the page stays empty.
		if (UserSession.getInstance().userInfo != null) {
			accessToken = UserSession.getInstance().userInfo.token;
			uid = UserSession.getInstance().userInfo.userId;

			IOServiceHelper helper = new IOServiceHelper(getContext());
			// The new Handler is bound to the calling thread's looper, so the receiver's callback
			// runs on that thread, which must be the UI thread for its view updates.
			helper.getProductInfo(getContext(), uid, accessToken, mProductId,
					String.valueOf(mPageIndex),
					new ProductDetailActivity$getProductInfoReceiver(this, new Handler()));

		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int id, long rowId) {

		// The position indexes the adapter's current list; the chosen recommendation opens in a
		// new instance of this activity through its product_id extra.
		if(mAdapter.recommendList != null)
		{
			String mProductId = mAdapter.recommendList.get(id).recommendId ;
		
			Intent intent = new Intent(this, ProductDetailActivity.class);
			intent.putExtra("product_id", mProductId);
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.back_btn:
			this.finish();
			break;

		case R.id.product_favor_btn:
			// Clicks while logged out do nothing. The request asks for the opposite of the shown
			// state, and the receiver gets the current state so the flip is applied only on
			// success.
			if (UserSession.getInstance().loggedIn) {
				IOServiceHelper helper = new IOServiceHelper(getContext());
				helper.collectItem(getContext(), UserSession.getInstance().userInfo.userId,
						UserSession.getInstance().userInfo.token, mItemId,
						!mIsChecked, new ProductDetailActivity$CollectResultReceiver(this, new Handler(),
								mItemId, mIsChecked));
			} 
			break;
		case R.id.product_share_btn:
		case R.id.share_btn_layout:
			Drawable drawable = mProductPic.getDrawable();
			// Sharing needs the product picture to be loaded, and the cast requires a
			// BitmapDrawable.
			if (drawable != null) {
				Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
			
				// The title becomes the sns text and the detail the sina text; the link is
				// ProductApi.detailUrl followed by the product id.
				showShareProductWindow(bitmap,mProductTitle.getText().toString(),
						mProductDetail.getText().toString(),
						UserSession.getInstance().userInfo.avatarUrl,
						ProductApi.detailUrl + mProductId, mProductId);

			}
			break;
		case R.id.userinfo_layout:
			if(mProductBean != null)
			{
				Intent intent = new Intent(ProductDetailActivity.this, ItemDetailActivity.class);
				intent.putExtra("com.android.toplist.ui.view.EXTRA_ITEM_ID", mProductBean.itemId);
				startActivity(intent);
			}
			break;
		default:
			break;

		}

	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd(ProductDetailActivity.class.getSimpleName());
		MobclickAgent.onPause(this);
		AVAnalytics.onPause(this);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart(ProductDetailActivity.class.getSimpleName());
		MobclickAgent.onResume(this);
		AVAnalytics.onResume(this);
	}

	private WeiboApiUtils$WeiboCallback mWeiboCallback;

	private void weiboLogin(int sendType, ShareInfoBean tWeiboInfo) {

		mWeiboCallback = WeiboApiUtils.getInstance().login(this,
				MainActivity.class.getSimpleName().hashCode(), sendType,
				tWeiboInfo);
	}

	/**
	 * Called with the popup button that was pressed. Each platform button first records a share
	 * stat for "product" with its own channel number (QQ 4, Weibo 3, btn_pyq 1, btn_wx 2), then
	 * fills info and closes the popup. productId must parse as a long, or the Long constructor
	 * throws NumberFormatException.
	 */
	public void share(View v, Bitmap bt, String link, String title,
			String content, String productId) {
		ShareInfoBean info = new ShareInfoBean();
		info.url = link;
		info.image = bt;
		
		if (v.getId() == R.id.btn_qq) {
			uploadShareStat(getContext(),"product",new Long(productId),4);
			info.title = title;
			info.content = content;
			QQApiUtil.getInstance().shareToQQ(this, info);
			mSharePopupWindow.closePopupWindow();
		} else if (v.getId() == R.id.btn_weibo) {
			uploadShareStat(getContext(),"product",new Long(productId),3);
			info.content = title;
			// Weibo gets only the title, as content; with the app installed it shares directly,
			// otherwise weiboLogin starts a login carrying info with send type 1.
			boolean isExist = mWeiboShareAPI.isWeiboAppInstalled();
			if (isExist) {

				WeiboApiUtils.getInstance().shareToWeibo(this, info, mWeiboShareAPI);

			} else {
				weiboLogin(1, info);
			}
			mSharePopupWindow.closePopupWindow();
		} else if (v.getId() == R.id.btn_pyq) {
			uploadShareStat(getContext(),"product",new Long(productId),1);
			// btn_pyq sends the link appended to the title and no content, whereas btn_wx sends
			// title and content separately, with the first argument false instead of true.
			info.title = title + link;
			WXApiUtils.getInstance().sendWebpage(true, info);
			mSharePopupWindow.closePopupWindow();
		} else if (v.getId() == R.id.btn_wx) {
			uploadShareStat(getContext(),"product",new Long(productId),2);
			info.title = title;
			info.content = content;
			WXApiUtils.getInstance().sendWebpage(false, info);
			mSharePopupWindow.closePopupWindow();
		} else if (v.getId() == R.id.tv_cancel) {
			mSharePopupWindow.closePopupWindow();
		}

	}

	public void showShareProductWindow(Bitmap bitmap, String snsSharaText,
			String sinaSharaText, String imageUrl, String link,
			String itemId) {
		// A new listener is installed on each show so it carries the current picture, link and
		// texts.
		mSharePopupWindow
				.setPopupwindowItemClickListener(new ProductShareListener(
						ProductDetailActivity.this, bitmap, link,
						snsSharaText, sinaSharaText, itemId));
		mSharePopupWindow.showAtLocation(mLinearLayout, Gravity.BOTTOM, 0, 0);
	}

	public void toWwebViewActivity(StoreBean store) {
		
		AVAnalytics.onEvent(ProductDetailActivity.this, store.title);
		MobclickAgent.onEvent(this,store.title);
		Intent intent = new Intent(ProductDetailActivity.this,
				WebviewActivity.class);
		intent.putExtra("link", store.link);
		// Any value other than "1" sends "0"; isDingding must not be null.
		if (store.isDingding.equals("1")) {
			intent.putExtra("isdingding", "1");
		} else {
			intent.putExtra("isdingding", "0");
		}
		ProductDetailActivity.this.startActivity(intent);
	}

	/**
	 * Does nothing until mProductBean is set. It appends store rows without clearing, so callers
	 * clear mStoreLayout first, as getProductInfoReceiver does.
	 */
	public void updateInfo() {

		if (mProductBean != null) {

			mProductTitle.setText(mProductBean.title);
			mProductDetail.setText(mProductBean.productDetail);
			ImageLoader.getInstance().displayImage(mProductBean.picUrl,
					mProductPic);
			
			// The avatar falls back to the default avatar while loading, for an empty URL and on
			// failure, and is cached in memory and on disk; the product picture uses the loader's
			// default options.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.default_user_avatar)
			.showImageForEmptyUri(R.drawable.default_user_avatar)
			.showImageOnFail(R.drawable.default_user_avatar).cacheInMemory(true)
			.cacheOnDisc(true).build();
			ImageLoader.getInstance().displayImage(
					mProductBean.userAvatar, mAvatar,options);
			
			mUsername.setText(mProductBean.userName);
			mUserComment.setText(mProductBean.commentContent);
			if (mProductBean.storeList != null && !mProductBean.storeList.isEmpty())
			{
				
				for (final StoreBean store : mProductBean.storeList) {
					RelativeLayout storeItem = (RelativeLayout) getLayoutInflater()
							.inflate(R.layout.layout_store_item, null);
					ImageView thumb = (ImageView) storeItem
							.findViewById(R.id.store_thumb);
					TextView title = (TextView) storeItem
							.findViewById(R.id.store_title);
					TextView price = (TextView) storeItem
							.findViewById(R.id.store_price);
					ImageView shareBtn = (ImageView) storeItem
							.findViewById(R.id.share_btn);

					ImageLoader.getInstance().displayImage(store.picUrl, thumb);
					title.setText(store.title);
					price.setText(store.unitPrice);

					// Each row's share icon and body get separate listeners bound to that row's
					// store.
					shareBtn.setOnClickListener(new StoreItemClickListener(this,store));
					
					storeItem.setOnClickListener(new StoreLinkClickListener(this,store));

					mStoreLayout.addView(storeItem);
				}
				
			}
			
			// The section is made visible when there are recommendations; nothing here hides it
			// for an empty list.
			if(mProductBean.recommendList.size()!=0)
			{
				mRecommendLayout.setVisibility(View.VISIBLE);
			}
			
			ArrayList<RecommendBean> recommendList = mProductBean.recommendList;
			mAdapter.recommendList.clear();
			if (recommendList != null) {
				// The adapter now shares the bean's list object, so later additions by
				// getRecommendInfoReceiver go into this same list; when the bean's list is null
				// the cleared list stays.
				mAdapter.recommendList = recommendList;
			}
			mAdapter.notifyDataSetChanged();
			
			// isCollected 0 means not favorited; any other value shows the checked state.
			mIsChecked = mProductBean.isCollected==0?false:true;
			mItemId = mProductBean.itemId;
			
			updateFavorBtnState();
		}
	}

	/**
	 * Shows the checked or unchecked favorite drawable for mIsChecked; called after each load and
	 * each successful toggle.
	 */
	public void updateFavorBtnState() {
		if (mIsChecked) {
			mLikeBtn.setBackgroundResource(R.drawable.item_favor_checked);
		} else {
			mLikeBtn.setBackgroundResource(R.drawable.item_favor_unchecked);
		}
	}


}
