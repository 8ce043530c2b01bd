/*
 * Shows one toplist category: a header with cover, title, author, description and hit count, and a
 * list of the category's products below it. onCreate binds the views, hides the header and, if a
 * user is logged in, requests the category through IOServiceHelper. getToplistDescReceiver then
 * fills mProductList and calls updateCategoryDesc. getNextCategory clears the screen and repeats
 * the request with mNextId. Sharing goes through one reusable popup whose click listener is
 * replaced before each show.
 */
package com.android.toplist.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.toplist.R;
import com.android.toplist.adapter.CategoryListAdapter;
import com.android.toplist.bean.CategoryBean;
import com.android.toplist.bean.ProductBean;
import com.android.toplist.bean.ShareInfoBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.sdk.qq.QQApiUtil;
import com.android.toplist.sdk.sina.WeiboApiUtils;
import com.android.toplist.sdk.sina.WeiboApiUtils$WeiboCallback;
import com.android.toplist.sdk.weixin.WXApiUtils;
import com.android.toplist.util.ImageUtil;
import com.android.toplist.util.ProductApi;
import com.android.toplist.widget.GroupSharePopupWindow;
import com.android.toplist.widget.MyListVIew;
import com.avos.avoscloud.AVAnalytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ToplistActivity extends BaseActivity implements View.OnClickListener{

	static final String TAG = ToplistActivity.class.getSimpleName();
	
	MyListVIew mBottom;
	/**
	 * Read from the cat_id extra in onCreate, and also used as the tail of the share URL.
	 */
	String mCatId;
	/**
	 * Set by the detail receiver; tapping the avatar opens this user's profile. It is null until
	 * the first reply arrives.
	 */
	String mAuthorUid;
	ImageView mAvatar;
	TextView mTitle;
	TextView mName;
	TextView mDesc;
	private TextView mHit;
	ImageView mItemSrc;
	ImageView mItemSrcBg;
	ImageView mShadow;
	LinearLayout mHitCount;
	ImageView mSwipeTip;
	ImageView mMaster;
	
	private TextView mEmptyViewText;
	private ScrollView mEmptyView;
	CategoryListAdapter mAdapter;
	ArrayList<ProductBean> mProductList;
	
	private RelativeLayout rootLayout;
	private RelativeLayout mTitleLL;
	private LinearLayout mBackBtn;
	private GestureDetector mGestureDetector;
	private float lastY;
	/**
	 * Copied from the last reply; 0 makes getNextCategory do nothing.
	 */
	private int mNextId;
	/**
	 * Reused buffer that receives rootLayout's screen position each time insideAnimation runs.
	 */
	private int[] mLocation = new int[2];
	
	private WeiboApiUtils$WeiboCallback mWeiboCallback;
	
	private String uid;
	private String accessToken;
	
	Bitmap bmp;
	
	private GroupSharePopupWindow mSharePopupWindow = null;
	
	/**
	 * INVISIBLE keeps each view's layout space, so positions stay fixed while the header is
	 * hidden. Called at creation, before moving to the next category and at the start of the
	 * entrance animation.
	 */
	private void InvisibleCategoryDesc() {
		mTitle.setVisibility(View.INVISIBLE);
		mName.setVisibility(View.INVISIBLE);
		mDesc.setVisibility(View.INVISIBLE);
		mItemSrcBg.setVisibility(View.INVISIBLE);
		mItemSrc.setVisibility(View.INVISIBLE);
		mHitCount.setVisibility(View.INVISIBLE);
		mShadow.setVisibility(View.INVISIBLE);
		mAvatar.setVisibility(View.INVISIBLE);
		mSwipeTip.setVisibility(View.INVISIBLE);
		mMaster.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * The catId goes into the cat_id extra that onCreate reads back.
	 */
	public static void startActivity(Context context, String catId) {
		Intent intent = new Intent(context, ToplistActivity.class);
		intent.putExtra("cat_id", catId);
		context.startActivity(intent);
	}
	
	/**
	 * Requires mProductList to be non-null, because its size is read. An empty list skips the
	 * cover load. The avatar load uses default_head as placeholder, empty-URI image and failure
	 * image, and caches in memory and on disc.
	 */
	final void updateCategoryDesc(CategoryBean categoryBean) {
		mNextId = categoryBean.categoryDesc.nextCid;
		
		if (mProductList.size() != 0) {
			String uri = mProductList.get(0).picUrl;
			ImageLoader.getInstance().loadImage(uri, new CategoryImageLoadListener(this, categoryBean));
		}
		
		// 名称
		mTitle.setText(categoryBean.categoryDesc.title);
		mName.setText(categoryBean.categoryDesc.authorName);
		// 描述
		mDesc.setText(categoryBean.categoryDesc.detail);
		// 点击量
		mHit.setText(categoryBean.categoryDesc.hits + "次浏览");
		
		String picUrl = categoryBean.categoryDesc.authorAvatar;
		DisplayImageOptions mDisplayImageOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.default_head)
		.showImageForEmptyUri(R.drawable.default_head)
		.showImageOnFail(R.drawable.default_head)
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.build();
		ImageLoader.getInstance().loadImage(picUrl, mDisplayImageOptions, new AvatarImageLoadListener(this));
	}
	
	private void weiboLogin(int flag, ShareInfoBean shareInfo) {   	        
   	 // The request code is the hash of MainActivity's simple name. The returned callback is kept
   	 // in mWeiboCallback.
   	 mWeiboCallback = WeiboApiUtils.getInstance().login(this, MainActivity.class.getSimpleName().hashCode(),flag, shareInfo);       
   }
	
	public void ToProductDetailActivity(String itemId) {
		Intent intent = new Intent(this, ProductDetailActivity.class);
	    intent.putExtra("product_id", itemId);
	    startActivity(intent);
	}
	
	/**
	 * Hides the header, shows the loading view and empties the list, then requests mNextId with
	 * the credentials saved in onCreate. Those credentials stay null if no user was logged in
	 * then. The reply goes to a fresh getToplistDescReceiver, just as the first load does.
	 */
	public void getNextCategory()
	{
		if (mNextId != 0) {
			InvisibleCategoryDesc();
			mEmptyView.setVisibility(View.VISIBLE);
			
			mBottom.resetListView();
			// The list is cleared before updateData so an empty list shows while the request runs.
			// The receiver later assigns a new list object.
			mProductList.clear();
			mAdapter.updateData(mProductList);
			IOServiceHelper ioHelper = new IOServiceHelper(getContext());
	        ioHelper.getCategoryDesc(
	        		getContext(),
	        		uid,
					accessToken,
					String.valueOf(mNextId),
					new getToplistDescReceiver(this, new Handler()));
		}
	}
	
	/**
	 * Hides the header and loading view, then after 300 ms runs eight animators together. The
	 * cover fades in over 480 ms, and the shadow fades only up to 0.45 alpha. Six header views
	 * slide up over 640 ms from offsets that grow by 400 px: title 800, avatar 1200, name and
	 * master 1600, desc 2000, hit count 2400. All share one duration and finish together, so lower
	 * views move faster. ObjectAnimator requires API 11.
	 */
	@TargetApi(11)
	public void insideAnimation(CategoryBean categoryBean) {
		InvisibleCategoryDesc();
		mEmptyView.setVisibility(View.INVISIBLE);
		ObjectAnimator anim3 = ObjectAnimator.ofFloat(mItemSrc, "alpha", 0.0f, 1.0f);
		anim3.addListener(new ToplistItemSrcAnimatorListener(this));
		anim3.setDuration(480);
		
	    ObjectAnimator anim2 = ObjectAnimator.ofFloat(mShadow, "alpha", 0.0f, 0.45f);	 
	    anim2.addListener(new ToplistShadowAnimatorListener(this));
		anim2.setDuration(480);
		anim3.setDuration(480);
		
		ObjectAnimator title_anmt = ObjectAnimator.ofFloat(mTitle, "translationY", 800f, 0f);		
		title_anmt.setDuration(640);
		title_anmt.addListener(new ToplistTitleAnimatorListener(this));
		
		ObjectAnimator avatar_anmt = ObjectAnimator.ofFloat(mAvatar, "translationY", 1200f, 0f);
		avatar_anmt.setDuration(640);
		avatar_anmt.addListener(new AvatarAnimatorListener(this));
		
		ObjectAnimator name_anmt = ObjectAnimator.ofFloat(mName, "translationY", 1600f, 0f);
		name_anmt.setDuration(640);
		name_anmt.addListener(new NameAnimatorListener(this));
		
		ObjectAnimator master_anmt = ObjectAnimator.ofFloat(mMaster, "translationY", 1600f, 0f);
		master_anmt.setDuration(640);
		master_anmt.addListener(new MasterAnimatorListener(this));
		
		ObjectAnimator desc_anmt = ObjectAnimator.ofFloat(mDesc, "translationY", 2000f, 0f);
		desc_anmt.setDuration(640);
		desc_anmt.addListener(new DescAnimatorListener(this));
		
		ObjectAnimator count_anmt = ObjectAnimator.ofFloat(mHitCount, "translationY", 2400f, 0f);
		count_anmt.setDuration(640);
		count_anmt.addListener(new HitCountAnimatorListener(this));
		
		AnimatorSet set = new AnimatorSet();
		 
	    set.play(anim3).with(anim2).with(title_anmt).with(avatar_anmt).with(name_anmt).with(master_anmt).with(desc_anmt).with(count_anmt);
	    set.setStartDelay(300);
	    set.start();
	    // This runs right after start() returns, before the delayed animators play.
	    rootLayout.getLocationOnScreen(mLocation);
	}
	
	@Override
	public void onClick(View view) {
		// Only back_btn acts, by closing the screen; other ids fall through.
		switch (view.getId()) {
		case R.id.back_btn:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//umeng统计
		AVAnalytics.onEvent(this, "RANKING_DETAIL_PAGE");
		MobclickAgent.onEvent(this, "RANKING_DETAIL_PAGE");
		
		setContentView(R.layout.activity_toplist_detail);
		
		mItemSrc = (ImageView)findViewById(R.id.item_src);
		mItemSrcBg = (ImageView)findViewById(R.id.item_src_bg);
		mTitle = (TextView)findViewById(R.id.title);
		mName = (TextView)findViewById(R.id.name);
		mDesc = (TextView)findViewById(R.id.desc);
		
		mHit = (TextView)findViewById(R.id.hit_count);
		
		mShadow = (ImageView)findViewById(R.id.shadow);
		mTitleLL = (RelativeLayout)findViewById(R.id.title_ll);
		mAvatar =(ImageView)findViewById(R.id.avatar);
		mBackBtn = (LinearLayout)findViewById(R.id.back_btn);
		mBackBtn.setOnClickListener(this);
		
		mHitCount = (LinearLayout)findViewById(R.id.hit_count_ll);
		
		mSwipeTip = (ImageView)findViewById(R.id.loading_swipe_top);
		// Setting the animation as background lets it be read back and started; the cast requires
		// it to be an AnimationDrawable.
		mSwipeTip.setBackgroundResource(R.anim.loading_animation);
		
		mMaster = (ImageView)findViewById(R.id.master);
		
		mEmptyView = (ScrollView)findViewById(R.id.emptyview);
		mEmptyViewText = (TextView)findViewById(R.id.emptyview_text);
		mEmptyViewText.setText("顶顶正在处理中，马上就粗来啦");
		
		AnimationDrawable loadingAnimation = (AnimationDrawable)mSwipeTip.getBackground();
		loadingAnimation.start();
		Bundle bundle = getIntent().getExtras();
		// getExtras is null if no extras were passed; startActivity here always adds cat_id.
		mCatId = bundle.getString("cat_id");
		Bitmap defaultBmp = BitmapFactory.decodeResource(getResources(), R.drawable.default_head);
		// A round default avatar shows until the author's avatar loads.
		Bitmap defaultRoundBmp = ImageUtil.toRoundBitmap(defaultBmp);
		mAvatar.setImageBitmap(defaultRoundBmp); 
		InvisibleCategoryDesc();
		
		rootLayout = (RelativeLayout)findViewById(R.id.root_layout);
		mGestureDetector = new GestureDetector(this, new ToplistBottomFlingListener(this));
		
		// One popup is created here and reused for every share; showShareRanklistWindow swaps in
		// its listener.
		mSharePopupWindow = new GroupSharePopupWindow(ToplistActivity.this, R.layout.share_layout_new, false, false, null, false, false);
		
		mBottom = (MyListVIew)findViewById(R.id.bottom);
		mBottom.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));
		mAdapter = new CategoryListAdapter(getContext());
		mAdapter.setAdapterListener(
				new CategoryItemListener(this));
		mBottom.setOnItemClickListener(
				new ProductItemClickListener(this));
		
		// With no logged-in user no request is sent, so the header stays hidden.
		if (UserSession.getInstance().userInfo != null) {
		// Kept in fields so getNextCategory can reuse them.
		accessToken = UserSession.getInstance().userInfo.token;
		uid = UserSession.getInstance().userInfo.userId;
			IOServiceHelper ioHelper = new IOServiceHelper(getContext());
	        ioHelper.getCategoryDesc(
		        		getContext(),
		        		uid,
						accessToken,
						mCatId,
						new getToplistDescReceiver(this, new Handler()));
		}
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	    // onPause and onResume pair page-end and page-start tracking for both libraries.
	    MobclickAgent.onPageEnd(ToplistActivity.class.getSimpleName());
	    MobclickAgent.onPause(this);
	    AVAnalytics.onPause(this);
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    MobclickAgent.onPageStart(ToplistActivity.class.getSimpleName());
	    MobclickAgent.onResume(this);
	    AVAnalytics.onResume(this);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		// On finger release the touch must fall inside the avatar's window rectangle. For example,
		// an avatar at (40,300) sized 80x80 accepts x from 40 to 120 and y from 300 to 380. An
		// INVISIBLE avatar keeps its bounds, so it is hit-tested even before a reply.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			int location[] = new int[2];
			mAvatar.getLocationInWindow(location);
			int width = mAvatar.getRight() - mAvatar.getLeft();
			int height = mAvatar.getBottom() - mAvatar.getTop();
			if(event.getX() >= location[0] &&  event.getX() <= location[0] + width
				&& event.getY() >= location[1] && event.getY() <= location[1] + height) {
				PersonalInfoActivity.startActivity(this, mAuthorUid, 0);
			}
		}
      // The event always goes on to super, even when a profile was opened.
      return super.onTouchEvent(event);
	}
	
	/**
	 * Called with the tapped popup button. QQ and WeChat circle take both title and content. Weibo
	 * gets the title as content. WeChat friend gets the title with the URL appended. Each branch
	 * logs a stat with channel 4, 3, 1 or 2 and closes the popup. type must parse as a long, or
	 * new Long throws NumberFormatException. Without the Weibo app installed, weiboLogin runs with
	 * flag 1 and the prepared share info.
	 */
	public void share(View view, Bitmap bmp, String url, String title, String content,  String type) {
		ShareInfoBean shareInfo = new ShareInfoBean();
		shareInfo.url = url;
		shareInfo.image = bmp;
		
		if(view.getId() == R.id.qzone_share_btn) {	
			uploadShareStat(getContext(), "productcat", new Long(type), 4);
			shareInfo.title = title;
			shareInfo.content = content;
			QQApiUtil.getInstance().shareToQQ(this, shareInfo);
			mSharePopupWindow.closePopupWindow();
		}else if(view.getId() == R.id.sina_share_btn) {
			uploadShareStat(getContext(), "productcat", new Long(type), 3);
			shareInfo.content = title;
			if (mWeiboShareAPI.isWeiboAppInstalled()) {
				 WeiboApiUtils.getInstance().shareToWeibo(this, shareInfo, mWeiboShareAPI);
			} else {
				weiboLogin(1, shareInfo);
			}
			mSharePopupWindow.closePopupWindow();
		} else if(view.getId() == R.id.wxfriend_share_btn) {
			uploadShareStat(getContext(), "productcat", new Long(type), 1);
			shareInfo.title = title + shareInfo.url;
			WXApiUtils.getInstance().sendWebpage(true, shareInfo);
			mSharePopupWindow.closePopupWindow();
		} else if(view.getId() == R.id.wxcircle_share_btn) {
			uploadShareStat(getContext(), "productcat", new Long(type), 2);
			shareInfo.title = title;
			shareInfo.content = content;
			WXApiUtils.getInstance().sendWebpage(false, shareInfo);
			mSharePopupWindow.closePopupWindow();
		} else if(view.getId() == R.id.share_cancel_btn) {
			mSharePopupWindow.closePopupWindow();
		}
	}
	
public void shareRanklist(View v)
{
	// Create share content 创建分享内容
	BitmapDrawable bmpDrawable = (BitmapDrawable)mItemSrcBg.getDrawable();
	// With no cover drawable set yet, the tap does nothing.
	if (bmpDrawable != null) {
		Bitmap bmp = bmpDrawable.getBitmap();
		// Reads userInfo.nickName, so a logged-in user is required. The URL is
		// ProductApi.specialUrl followed by the id, so id 12 gives specialUrl + "12".
		showShareRanklistWindow(bmp, mTitle.getText().toString(), mDesc.getText().toString(), UserSession.getInstance().userInfo.nickName, ProductApi.specialUrl + mCatId, mCatId);
	}
}

/**
 * Builds a fresh listener holding this share's data and installs it before showing the shared
 * popup at the bottom of rootLayout.
 */
public void showShareRanklistWindow(Bitmap bmp, String shareTitle, String shareContent, String name, String shareurl, String catId){
	SharePopupClickListener4 popupClick = new SharePopupClickListener4(this, bmp, shareurl, shareTitle, shareContent, catId);
	mSharePopupWindow.setPopupwindowItemClickListener(popupClick);		
	mSharePopupWindow.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
}

}
