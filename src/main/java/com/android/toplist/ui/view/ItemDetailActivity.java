/*
 * Shows one shared item in detail and lets the user favor it, follow its author, comment with
 * emoji, and share or report it. onCreate binds the views and builds the emoji pager, then getItem
 * asks for the item. Its receiver stores the item in mCurrentDataBean and calls updateView, which
 * lays out pictures, badges and counters and starts the comment-list fetch. Each network action is
 * a static IOServiceHelper call paired with one of the ItemDetailActivity$...ResultReceiver
 * classes. These run on a Handler on this thread and write back into the package-private fields.
 * Back returns mCurrentDataBean under EXTRA_ITEM_ID.
 */
package com.android.toplist.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.toplist.R;
import com.android.toplist.adapter.CommentListAdapter;
import com.android.toplist.adapter.ItemListPagerAdapter;
import com.android.toplist.bean.ItemBrandLocPriceBean;
import com.android.toplist.bean.ItemCommentBean;
import com.android.toplist.bean.ItemDataBean;
import com.android.toplist.bean.ShareInfoBean;
import com.android.toplist.emoji.Emoji;
import com.android.toplist.emoji.EmojiPagerAdapter;
import com.android.toplist.emoji.FaceAdapter;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.sdk.qq.QQApiUtil;
import com.android.toplist.sdk.sina.WeiboApiUtils;
import com.android.toplist.sdk.sina.WeiboApiUtils$WeiboCallback;
import com.android.toplist.util.AppUtil;
import com.android.toplist.util.Logger;
import com.android.toplist.widget.CategoryPopupMenu;
import com.android.toplist.widget.CommentDeletePopupWindow;
import com.android.toplist.widget.GroupSharePopupWindow;
import com.android.toplist.widget.MyListViewInScrollview;
import com.android.toplist.widget.MyViewPager;
import com.android.toplist.widget.RoundCornerImageView;
import com.avos.avoscloud.AVAnalytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ItemDetailActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Package-private so the result receivers can log under this activity's name.
     */
    static final String TAG = ItemDetailActivity.class.getSimpleName();

	public static final String EXTRA_ITEM_ID = "com.android.toplist.ui.view.EXTRA_ITEM_ID";

	public static final String EXTRA_WIDTH = "extra_width";

	public static final String EXTRA_HEIGHT = "extra_height";

	/**
	 * Returned by the back layout and by hardware Back.
	 */
	public static final int RESULT_CODE = 0x99;

	/**
	 * Null until GetItemResultReceiver delivers the item, and replaced on each reload. The
	 * collect, care and comment receivers write into it, and it is returned to the caller on Back.
	 */
	ItemDataBean mCurrentDataBean;

	private DisplayImageOptions options = null;

	private RoundCornerImageView userAvatar;
	                                 
	private TextView groupName;

	private TextView mNickName;

	private TextView userDesciption;

	private TextView userDesc;
	
	// 底部标签布局

	private LinearLayout tagBottom;

	private LinearLayout tagMiddle;

	private LinearLayout tagTop;

	// 底部标签内的文字

	private TextView tagTextViewBottom;

	private TextView tagTextViewMiddle;

	private TextView tagTextViewTop;

	private TextView mShareTime;

	private TextView content;

	private ImageView isConnectedIcon;

	private ImageView collectNumState;

	private TextView faverCount;

	private RelativeLayout preview;

	private LinearLayout detailLayout;

	private RelativeLayout collectLayout;

	private RelativeLayout groupLayout;

	private RelativeLayout favorUserListLayout;

	private LinearLayout userName;

	private ImageView heart;

	private ImageView isVip;

	private ImageView bestView;

	private GridView userGridview;

	private ImageView mFaceSelectedView;

	/**
	 * Token and user id are copied from UserSession in onCreate and again in onResume, so a login
	 * made elsewhere is picked up on return. Both stay null while logged out and are passed as
	 * null to the requests.
	 */
	String mAccessToken = null;

	String mUid = null;

	String mCurrentItemID;

	RelativeLayout mFaceview;

	EditText mInputComment;

	Button mSendButton;

	/**
	 * Created empty in onCreate and replaced by each comment-list result; the empty-result branch
	 * clears it in place.
	 */
	ArrayList<ItemCommentBean> mCommentItemBeanList;

	CommentListAdapter mCommentListAdapter;

	CommentDeletePopupWindow commentDeletePopupWindow;

	private MyListViewInScrollview mUserCommentList;

	private RelativeLayout commentlayout;

	TextView mCommentNum;

	TextView commentCount;

	/**
	 * Screen width in pixels from AppUtil, the base for every preview height computed below.
	 */
	private int mScreentWith;

	private RelativeLayout itemInfo;

	private Button mBtnCareUncare;

	private TextView favorCountMoreLayout;

	Context mContext;

	private View mRootView;

	CategoryPopupMenu mPopupWindow = null;

	boolean isCollect = false;

	GroupSharePopupWindow mSharePopupWindow = null;

	private Bitmap mShareBitmap;

	private LinearLayout mBackBtn;

	private WeiboApiUtils$WeiboCallback mWeiboCallback;

	/**
	 * Thumbnail size passed through the intent; used only to size the preview before the item
	 * arrives.
	 */
	private int mPreWidth = 0;

	private int mPreHeight = 0;

	private boolean mFirstInit = true;

	private MyViewPager viewPager;

	private ViewGroup viewGroup;

	private RelativeLayout viewPagerLayout;

	/**
	 * One dot per emoji pager page, including the two hidden dots for the blank padding pages.
	 */
	ArrayList<ImageView> pointViews;

	private ArrayList<View> pageViews;

	List<FaceAdapter> faceAdapters;

	/**
	 * Emoji pages built by ParseData: up to 20 characters each, followed by a delete key.
	 */
	private List<List<Emoji>> emojis = new ArrayList<List<Emoji>>();

	ViewPager vp_face;

	int current = 0;

	private LinearLayout layout_point;

	/**
	 * mToReplyID holds the comment value of the row last tapped for reply, and mToReplyUserID
	 * holds its replyID. Both go out with the next postComment and stay null until a row is
	 * tapped.
	 */
	private String mToReplyID = null;

	private String mToReplyUserID = null;

	private DisplayImageOptions avatarOptions;

    /**
     * Static, so one value is shared by every instance of this activity. It is -1 until an item
     * loads, then kept in step with the follow button by updateView and CareUncareResultReceiver.
     */
    static int mCurrentCareType = -1;

	/**
	 * Width and height describe the thumbnail the caller showed; a 0 in either skips the early
	 * preview sizing in initView.
	 */
	public static void startActivity(Context context, String itemID,
			int width, int height) {
		Intent intent = new Intent(context, ItemDetailActivity.class);
		intent.putExtra(ItemDetailActivity.EXTRA_ITEM_ID, itemID);
		intent.putExtra(EXTRA_WIDTH, width);
		intent.putExtra(EXTRA_HEIGHT, height);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
        // Keeps the soft keyboard closed when the screen opens, even though the comment box can
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    setContentView(R.layout.layout_itemdetail);
		
		avatarOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.default_avatar)
                .showImageForEmptyUri(R.drawable.default_avatar)
                .showImageOnFail(R.drawable.default_avatar)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();

		mRootView = (RelativeLayout) findViewById(R.id.layout_root);
		mRootView.setOnClickListener(this);
		if (UserSession.getInstance().loggedIn) {
			mAccessToken = UserSession.getInstance().userInfo.token;
			mUid = UserSession.getInstance().userInfo.userId;
		}

		mBackBtn = (LinearLayout) findViewById(R.id.layout_back);
		mBackBtn.setOnClickListener(this);

		mCurrentItemID = this.getIntent().getStringExtra(EXTRA_ITEM_ID);
		mPreWidth = this.getIntent().getIntExtra(EXTRA_WIDTH, 0);
		mPreHeight = this.getIntent().getIntExtra(EXTRA_HEIGHT, 0);

		// initView must run before getItem, since the item's receiver calls updateView, which uses
		// the views bound here. The comment list is created before any comment result can arrive.
		initView();
		mCommentItemBeanList = new ArrayList<ItemCommentBean>();

		getItem(mCurrentItemID);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page start and end are reported in onResume and onPause, so analytics records one page
		// visit per visible period of this screen.
		MobclickAgent.onPageStart(ItemDetailActivity.class.getSimpleName());
		MobclickAgent.onResume(this);
		AVAnalytics.onResume(this);
		
		 if (UserSession.getInstance().loggedIn) {
	            mAccessToken = UserSession.getInstance().userInfo.token;
	            mUid = UserSession.getInstance().userInfo.userId;
	        }
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(ItemDetailActivity.class.getSimpleName());
		MobclickAgent.onPause(this);
		AVAnalytics.onPause(this);
	}

	private void initView() {
		mBtnCareUncare = (Button) findViewById(R.id.btn_care_uncare);
		mBtnCareUncare.setOnClickListener(this);

		LinearLayout shareLayout = (LinearLayout) findViewById(R.id.layout_share);
		shareLayout.setOnClickListener(this);

		mFaceSelectedView = (ImageView) findViewById(R.id.face_selected);
		mFaceSelectedView.setOnClickListener(this);

		mNickName = (TextView) findViewById(R.id.input_text_share_time);
		mShareTime = (TextView) findViewById(R.id.share_time);
		groupName = (TextView) findViewById(R.id.share_group);
		groupLayout = (RelativeLayout) findViewById(R.id.layout_share_group);
		isVip = (ImageView) findViewById(R.id.is_vip);
		userDesc = (TextView) findViewById(R.id.user_description);

		viewPager = (MyViewPager) findViewById(R.id.vPager);
		viewGroup = (ViewGroup) findViewById(R.id.viewGroup);
		viewPagerLayout = (RelativeLayout) findViewById(R.id.preview_viewgroup_layout);
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.default_background)
				.showImageForEmptyUri(R.drawable.default_background)
				.showImageOnFail(R.drawable.default_background).cacheInMemory(true)
				.cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.build();

		mCommentNum = (TextView) findViewById(R.id.comment_num_label);
		commentCount = (TextView) findViewById(R.id.comment_num);

		mScreentWith = AppUtil.getScreenWidth(this);

		itemInfo = (RelativeLayout) findViewById(R.id.item_info_layout);

		preview = (RelativeLayout) findViewById(R.id.preview_relativelayout);
		int mPreviewHeight = mPreHeight;
		int mPreviewWith = mPreWidth;
		// The preview keeps the thumbnail's aspect ratio at full screen width: a 1080-pixel screen
		// with a 300 x 400 thumbnail gives 1080 * 400 / 300 = 1440. Multiplying first keeps the
		// integer division exact for such values.
		if (mPreviewHeight != 0 && mPreviewWith != 0) {
			int newHeight = (mScreentWith * (mPreviewHeight)) / (mPreviewWith);
			RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
					mScreentWith, newHeight);
			preview.setLayoutParams(params1);
		}

		tagBottom = (LinearLayout) findViewById(R.id.tag_bottom);
		tagMiddle = (LinearLayout) findViewById(R.id.tag_middle);
		tagTop = (LinearLayout) findViewById(R.id.tag_top);
		faverCount = (TextView) findViewById(R.id.favor_count);
		content = (TextView) findViewById(R.id.share_content);

		tagTextViewBottom = (TextView) findViewById(R.id.location_bottom);

		tagTextViewMiddle = (TextView) findViewById(R.id.location_middle);

		tagTextViewTop = (TextView) findViewById(R.id.location_top);

		isConnectedIcon = (ImageView) findViewById(R.id.collect_icon);
		userAvatar = (RoundCornerImageView) findViewById(R.id.user_captor_icon);
		userName = (LinearLayout) findViewById(R.id.user_layout);
		userGridview = (GridView) findViewById(R.id.user_gridview);
		detailLayout = (LinearLayout) findViewById(R.id.detail_layout);
		mInputComment = (EditText) findViewById(R.id.input_edittext);
		mSendButton = (Button) this.findViewById(R.id.input_button);
		mSendButton.setOnClickListener(this);
		// The send button starts disabled and greyed; CommentInputWatcher is attached to the input
		// further down.
		mSendButton.setClickable(false);
		mSendButton.setEnabled(false);
		mSendButton.setTextColor(getResources().getColor(R.color.introduction));
		bestView = (ImageView) findViewById(R.id.best);
		userDesciption = (TextView) findViewById(R.id.avatar_detail_description);
		collectNumState = (ImageView) findViewById(R.id.favor);
		collectLayout = (RelativeLayout) findViewById(R.id.collect_layout);
		favorCountMoreLayout = (TextView) findViewById(R.id.more_favor_users);
		favorUserListLayout = (RelativeLayout) findViewById(R.id.user_list_layout);

		mInputComment.addTextChangedListener(new CommentInputWatcher(this));
		mInputComment.setOnClickListener(this);

		// Needs mContext, which onCreate sets, and runs after the other views are bound.
		onCreateFaceView();
	}

	/**
	 * Returns true only when it opened a closed panel.
	 */
	public boolean showFaceView() {
		if (mFaceview.getVisibility() == View.GONE) {
			mFaceview.setVisibility(View.VISIBLE);
			return true;
		}
		return false;
	}

	/**
	 * Returns true only when it closed an open panel; onKeyDown uses that to consume Back.
	 */
	public boolean hideFaceView() {
		if (mFaceview.getVisibility() == View.VISIBLE) {
			mFaceview.setVisibility(View.GONE);
			return true;
		}
		return false;
	}

	/**
	 * A tap on the user's own comment offers deletion. Any other row becomes the reply target: the
	 * hint is set to the author's name, the box takes focus and the keyboard opens. While logged
	 * out mUid is null, so every row takes the reply path.
	 */
	final void handleItemClick(String userID, String comment, String userName, String replyID) {
		Logger.e(TAG, "----mUid=" + mUid + "----userID=" + userID);
		if (mUid != null && mUid.equals(userID)) {
			showDeleteWindow(comment);
		} else {
			mToReplyID = comment;
			mToReplyUserID = replyID;
			mInputComment.setHint("回复"+userName);
			mInputComment.requestFocus();
			showSoftInput();
		}
	}

	/**
	 * The popup is built once and reused, but its listener is replaced on every call so it carries
	 * the comment just tapped.
	 */
	public void showDeleteWindow(final String comment) {
		if (commentDeletePopupWindow == null) {
			commentDeletePopupWindow = new CommentDeletePopupWindow(ItemDetailActivity.this);
		}

		commentDeletePopupWindow.setItemClickListener(new CommentDeleteClickListener(this, comment));
		commentDeletePopupWindow.show(mRootView, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * The result reaches GetItemResultReceiver, which replaces mCurrentDataBean and calls
	 * updateView.
	 */
	final void getItem(final String itemID) {
		new IOServiceHelper(ItemDetailActivity.this);
		IOServiceHelper.getFavorItem(ItemDetailActivity.this, mAccessToken, mUid, itemID,
				new ItemDetailActivity$GetItemResultReceiver(ItemDetailActivity.this, new Handler()));
	}

	final void deleteComment(final String comment) {
		new IOServiceHelper(ItemDetailActivity.this);
		IOServiceHelper.removeComment(mContext, mUid, mAccessToken, comment, new ItemDetailActivity$DeleteCommentResultReceiver(ItemDetailActivity.this,
				new Handler()));
	}

	final void reportItem(String itemID) {
		new IOServiceHelper(null);
		IOServiceHelper.reportItem(mContext, mAccessToken, mUid, itemID,
				new ItemDetailActivity$ReportResultReceiver(ItemDetailActivity.this, new Handler()));
	}

	/**
	 * Builds the picture pager. One picture gives a single page with no dots and dispatch mode
	 * off. Several give one dot per picture, with the first lit, and a page list holding every
	 * picture twice while the adapter is told the real count. For 3 pictures that is 3 dots and 6
	 * pages. An empty list changes nothing.
	 */
	private void updatePushData(final MyViewPager viewPager1,
			final ViewGroup viewGroup1, ItemDataBean itemData) {
		Logger.e(TAG,"---updatePushData---");
		ImageView[] imageView_Point = null;
		int point;
		int item_size = itemData.itemPics.size();
		if (item_size == 1) {
			viewGroup1.setVisibility(View.GONE);
			View view = LayoutInflater.from(this).inflate(R.layout.item_list_pager, null);
			List<View> items = new ArrayList<View>(1);
			view.setTag(R.layout.item_list_pager, itemData.itemPics.get(0));
			items.add(view);
			ItemListPagerAdapter mAdapter = new ItemListPagerAdapter(items,item_size, this);
			mAdapter.listener = new EmptyPagerAdapterListener(this);
			viewPager1.setAdapter(mAdapter);
			viewPager1.setDispatchMode(false);
			viewPager1.setCurrentItem(0);
		} else if (item_size > 1) {
			viewGroup1.removeAllViews();
			imageView_Point = new ImageView[item_size];
			for (point = 0; point < imageView_Point.length; point++) {
				ImageView imageView = new ImageView(this);
				// Each dot is 10 x 10 pixels, with a 15-pixel margin to its right and 30 below.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10,10);
				params.setMargins(0, 0, 15,30);
				imageView.setLayoutParams(params);
				imageView_Point[point] = imageView;
				if (point == 0) {
					imageView_Point[point].setBackgroundResource(R.drawable.point_on);
				} else {
					imageView_Point[point].setBackgroundResource(R.drawable.point_off);
				}
				viewGroup1.addView(imageView);
			}
			List<View> items = new ArrayList<View>(item_size * 2);
			for (point = 0; point < item_size; point++) {
				View vView = LayoutInflater.from(this).inflate(R.layout.item_list_pager, null);
				vView.setTag(R.layout.item_list_pager, itemData.itemPics.get(point));
				items.add(vView);
			}
			// Second copy of the same pictures, appended in the same order after the first.
			for (point = 0; point < item_size; point++) {
				View vView = LayoutInflater.from(this).inflate(R.layout.item_list_pager, null);
				vView.setTag(R.layout.item_list_pager, itemData.itemPics.get(point));
				items.add(vView);
			}
			ItemListPagerAdapter mAdapter = new ItemListPagerAdapter(items, item_size, this);
			mAdapter.listener = new PagerAdapterItemListener(this);
			viewPager1.setDispatchMode(true);
			viewPager1.setAdapter(mAdapter);
			viewPager1.setOnPageChangeListener(new PointIndicatorPageListener(this, imageView_Point));
			viewPager1.setCurrentItem(0);
		}
	}

	/**
	 * isSelfAdded is true only when careType is 0. A new popup is created on each call, and its
	 * click listener receives the snapshot, share path, item id, isShowDel flag, text and author
	 * id.
	 */
	public void showShareWindow(Bitmap pBitmap, final String mQuestionID,final String name, final int careType,
			final String userID, boolean isShowDel, String text, String itemIconPath) {
		boolean isSelfAdded=careType==0;
		
		Logger.e(TAG, "------careType=" + careType + "----userID="+userID+"----mUid="+mUid + "---isShowDelfalse");
		mSharePopupWindow = new GroupSharePopupWindow(ItemDetailActivity.this,
				R.layout.layout_share_windows_group, false,
				isSelfAdded, name, false,  true);
		mSharePopupWindow.setPopupwindowItemClickListener(new SharePopupClickListener2(this,
				pBitmap, itemIconPath, mQuestionID, isShowDel, text,
				userID));
		mSharePopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * The request code is the hash of this class's simple name. The returned callback is kept so
	 * onActivityResult can pass the authorization result back. weibologin passes -1 and null where
	 * weiboLogin passes a share type and a ShareInfoBean.
	 */
	final void weibologin() {
		mWeiboCallback = WeiboApiUtils.getInstance().login(
				ItemDetailActivity.this, ItemDetailActivity.class
						.getSimpleName().hashCode(), -1, null);
	}

	final void weiboLogin(int pShareType, ShareInfoBean shareInfo) {
		mWeiboCallback = WeiboApiUtils.getInstance().login(
				ItemDetailActivity.this, ItemDetailActivity.class
						.getSimpleName().hashCode(), pShareType, shareInfo);
	}

	/**
	 * Uses the same hashed request code as the Weibo logins.
	 */
	final void qqLogin() {
		QQApiUtil.getInstance().login(ItemDetailActivity.this,
				ItemDetailActivity.class.getSimpleName().hashCode());
	}

	/**
	 * Returns an index and a brand title, or (-1, null) when no title is usable or there are three
	 * or more entries. With two titled entries the titles are joined with a space and the index is
	 * 0. Entry 0 comes first when its tagType is "EN", otherwise entry 1 comes first. For example,
	 * entry 0 ("EN", "A") and entry 1 (any, "B") give (0, "A B"), while a non-"EN" entry 0 gives
	 * (0, "B A"). With one titled entry out of two, that entry's own index is returned.
	 */
	private Pair<Integer, String> getBrandTitle(ArrayList<ItemBrandLocPriceBean> brandLocs){
		Pair<Integer, String> pair = null;
		switch (brandLocs.size()){
		case 0:
	    	pair = new Pair<Integer, String>(-1, null);
			break;
		case 1:
			pair = TextUtils.isEmpty(brandLocs.get(0).title) ? new Pair<Integer, String>(-1, null) : new Pair<Integer, String>(0, brandLocs.get(0).title); 
			break;
		case 2:
			pair = TextUtils.isEmpty(brandLocs.get(0).title) ? (TextUtils.isEmpty(brandLocs.get(1).title)? new Pair<Integer, String>(-1, null) : new Pair<Integer, String>(1, brandLocs.get(1).title)) : 
			((TextUtils.isEmpty(brandLocs.get(1).title) ? new Pair<Integer, String>(0, brandLocs.get(0).title) : (
					("EN".equals(brandLocs.get(0).tagType)? new Pair<Integer, String>(0, brandLocs.get(0).title+" "+brandLocs.get(1).title) : new Pair<Integer, String>(0, brandLocs.get(1).title+" "+brandLocs.get(0).title))
					)));
			break;
	    default:
	    	pair = new Pair<Integer, String>(-1, null);
	    	break;
		}
		return pair;
	}

	/**
	 * True for a null or empty list or an empty first title; only the first entry is checked.
	 */
	private boolean isHideLoc(ArrayList<ItemBrandLocPriceBean> brandLocs){
		return brandLocs == null || brandLocs.size() == 0 || TextUtils.isEmpty(brandLocs.get(0).title);
	}

	/**
	 * Takes the first entry whose tagType is CNY in any letter case and whose title is not empty,
	 * and appends the renminbi suffix. For entries ("USD", "10") and ("cny", "70") it returns
	 * (true, "70人民币"). Returns (false, null) when no entry matches.
	 */
	private Pair<Boolean, String> getPriceTitle(ArrayList<ItemBrandLocPriceBean> priceLimits){
		String priceTitle = null;
		for (int i = 0; i < priceLimits.size(); i++) {
            String currency = priceLimits.get(i).tagType;
            if ("CNY".equalsIgnoreCase(currency) && !TextUtils.isEmpty(priceLimits.get(i).title)) {
                priceTitle = priceLimits.get(i).title + "人民币";
                break;
            }
        }
		if (priceTitle != null)
    		return new Pair<Boolean, String>(true, priceTitle);
    	return new Pair<Boolean, String>(false, null);
	}
	
	/**
	 * Order matters: Init_View binds the pager and panel, Init_viewPager fills pageViews, and
	 * Init_Point and Init_Data both read pageViews.
	 */
	private void onCreateFaceView() {

		Init_View();
		Init_viewPager();
		Init_Point();
		Init_Data();
	}

	/**
	 * 初始化显示表情的viewpager
	 */
	private void Init_View() {
		vp_face = (ViewPager) findViewById(R.id.vp_contains);
		layout_point = (LinearLayout) findViewById(R.id.iv_image);
		mFaceview = (RelativeLayout) findViewById(R.id.ll_facechoose);
	}

	private void Init_Data() {
		vp_face.setAdapter(new EmojiPagerAdapter(pageViews));
		// Keeps three pages on each side alive, so neighbouring emoji grids are not rebuilt while
		// swiping.
		vp_face.setOffscreenPageLimit(3);
		// Page 0 is the blank padding page, so page 1 is the first emoji page.
		vp_face.setCurrentItem(1);
		current = 0;
		vp_face.setOnPageChangeListener(new FacePagerPageListener(this));
	}

	/**
	 * Builds one 15 x 15 dot per pager page with d2 as the resting image; dot 1 starts as d1 to
	 * match the pager's starting page.
	 */
	private void Init_Point() {

		pointViews = new ArrayList<ImageView>();
		ImageView imageView;

		for (int i = 0; i < pageViews.size(); i++) {
			imageView = new ImageView(mContext);
			imageView.setBackgroundResource(R.drawable.d2);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					new ViewGroup.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			layoutParams.leftMargin = 10;
			layoutParams.rightMargin = 10;
			layoutParams.width = 15;
			layoutParams.height = 15;
			layout_point.addView(imageView, layoutParams);
			// the first and last pages are blank padding pages without a dot
			if (i == 0 || i == pageViews.size() - 1) {
				imageView.setVisibility(View.GONE);
			}
			if (i == 1) {
				imageView.setBackgroundResource(R.drawable.d1);
			}
			pointViews.add(imageView);
		}
	}

	/**
	 * pageViews holds a blank view, then one seven-column grid per emoji page, then a second blank
	 * view; 3 emoji pages give 5 pager views.
	 */
	private void Init_viewPager() {

		ParseData();

		pageViews = new ArrayList<View>();
		View view = new View(mContext);
		view.setBackgroundColor(0x00000000);
		pageViews.add(view);
		faceAdapters = new ArrayList<FaceAdapter>();

		Logger.e(TAG,"---emojis--" + emojis.size());
		for (int i = 0; i < emojis.size(); i++) {
			GridView view1 = new GridView(mContext);
			FaceAdapter adapter = new FaceAdapter(mContext, emojis.get(i));
			view1.setAdapter(adapter);
			faceAdapters.add(adapter);
			view1.setOnItemClickListener(new FaceItemClickListener(this));
			
			
			// Seven columns fit a 21-cell page, 20 emoji plus the delete key, in three rows.
			view1.setNumColumns(7);
			view1.setBackgroundColor(0x00000000);
			view1.setHorizontalSpacing(1);
			view1.setVerticalSpacing(1);
			view1.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			view1.setCacheColorHint(0);
			view1.setPadding(5, 0, 5, 0);
			view1.setSelector(new ColorDrawable(Color.TRANSPARENT));
			view1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
			view1.setGravity(Gravity.CENTER);

			pageViews.add(view1);
		}
	
		
		View view2 = new View(mContext);
		view2.setBackgroundColor(0x00000000);
		pageViews.add(view2);
	}

	/**
	 * 解析表情数据源
	 */
	private void ParseData() {
		
		// Splits the code points into pages of 20. A new page starts at index 0, and at each later
		// multiple of 20 the current page gets a delete key and is closed. The last index also
		// adds a delete key and closes its page. For 45 code points that gives pages of 20, 20 and
		// 5 emoji, each plus a delete key. An empty array yields no pages.
		int[] unicodeValue = mContext.getResources().getIntArray(R.array.unicodeValue);
		Logger.e(TAG,"-----unicodeValue---" + unicodeValue.length);
		try {
			List<Emoji> emojiList = null;
			for (int i = 0; i < unicodeValue.length ; i++) {
				
				if(i == 0){
					emojiList = new ArrayList<Emoji>();
				}else if (i % 20 == 0) {
					
					final Emoji emoji = new Emoji();
					emoji.resourceId = R.drawable.icon_del_selector;
					emojiList.add(emoji);
					emojis.add(emojiList);
					emojiList = new ArrayList<Emoji>();
					
				}
					final Emoji emoji = new Emoji();
					emoji.resourceId = 0;
					// Character.toChars returns two chars for code points above the Basic
					// Multilingual Plane, so each emoji string may be a surrogate pair.
					emoji.character = new String(Character.toChars(unicodeValue[i]));
					emojiList.add(emoji);
					
					if (i == unicodeValue.length - 1) {

						final Emoji emoji2 = new Emoji();
						emoji2.resourceId = R.drawable.icon_del_selector;
						emojiList.add(emoji2);
						emojis.add(emojiList);
						

					}
					
				
				
			} 
		} catch (Exception e) {
			// On an exception the stack trace is printed, and pages closed before it stay in
			// emojis.
			e.printStackTrace();
		}
	}

	/**
	 * index is the pager page. The loop starts at 1, so padding dot 0 is never redrawn; index 2,
	 * for example, lights dot 2 and dims the rest.
	 */
	public void draw_Point(int index) {
		for (int i = 1; i < pointViews.size(); i++) {
			if (index == i) {
				pointViews.get(i).setBackgroundResource(R.drawable.d1);
			} else {
				pointViews.get(i).setBackgroundResource(R.drawable.d2);
			}
		}
	}
	
	@Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back: {
                // Returns the current bean, which is null if the item has not loaded yet, the same
                // as onBackPressed.
                Bundle extras = new Bundle();
                extras.putParcelable(EXTRA_ITEM_ID, mCurrentDataBean);
                Intent intent = new Intent();
                intent.putExtras(extras);
                setResult(RESULT_CODE, intent);
                finish();
                break;
            }
            case R.id.btn_care_uncare: {
                if (UserSession.getInstance().loggedIn) {
                    careOrUnCare();
                } else {
                    this.showLoginWindow();
                }
                break;
            }
            case R.id.input_button: {
                // String length counts UTF-16 units, so an emoji above the Basic Multilingual
                // Plane counts as two of the 250.
                int len = mInputComment.getText().toString().length();
                if (len <= 250) {
                    if (UserSession.getInstance().loggedIn) {
                        // Posting waits for the item, since the request needs its id and author
                        // id. The keyboard and emoji panel close right after sending, before the
                        // result arrives.
                        if (mCurrentDataBean != null) {
                            new IOServiceHelper(ItemDetailActivity.this);
                            IOServiceHelper.postComment(ItemDetailActivity.this, mUid, mAccessToken, mCurrentDataBean.itemId, mCurrentDataBean.userId,
                                            mInputComment.getText().toString(),mToReplyID, mToReplyUserID, new ItemDetailActivity$PostCommentResultReceiver(
                                                    ItemDetailActivity.this, new Handler()));
                            hideSoftInput();
                            hideFaceView();
                        }
                    } else {
                        this.showLoginWindow();
                    }
                } else {
                    Toast.makeText(mContext, "评论250字以内就好，听话哈",Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.face_selected:
                // isShowFace mirrors whether the panel is open. It flips after either branch, and
                // a tap on the input box forces it back to false.
                if (isShowFace) {
                    hideFaceView();
                    showSoftInput();
                    mFaceSelectedView.setImageResource(R.drawable.emoji_setting_button);
                } else {
                    // The panel is shown 100 ms later through FaceHandler, while hideSoftInput is
                    // issued immediately.
                    new FaceHandler(this).postDelayed(new ShowFaceViewRunnable(this), 100L);
                    hideSoftInput();
                    mFaceSelectedView.setImageResource(R.drawable.keyboard);
                }
                isShowFace = !isShowFace;
                break;
            case R.id.input_edittext:
                Logger.e(TAG, "--input_edittext----");
                if (mFaceview.getVisibility() == View.VISIBLE) {
                    mFaceview.setVisibility(View.GONE);
                }
                isShowFace = false;
                mFaceSelectedView.setImageResource(R.drawable.emoji_setting_button);
                break;
            case R.id.layout_share: {
                if(UserSession.getInstance().userInfo != null){
                    // Turning the cache off and on discards any old snapshot, so buildDrawingCache
                    // draws the preview as it is now.
                    preview.setDrawingCacheEnabled(false);
                    preview.setDrawingCacheEnabled(true);
                    preview.buildDrawingCache();
                    Bitmap pBitmap = preview.getDrawingCache();
                    if (pBitmap != null) {
                        // The cache bitmap belongs to the view, so a copy is handed to the share
                        // window.
                        pBitmap = pBitmap.copy(Bitmap.Config.ARGB_8888, false);
                    }
                    if (mCurrentDataBean != null) {
                        boolean flag = false;
                        // isShowDel is true for every itemType except 3.
                        if(mCurrentDataBean.itemType != 3) {
                            flag = true;
                        }
                        String text = mCurrentDataBean.itemDetail;
                        showShareWindow(pBitmap,this.mCurrentItemID,mCurrentDataBean.userName, mCurrentDataBean.careType,
                                mCurrentDataBean.userId, flag, text,
                                mCurrentDataBean.shareUrl);
                    }
                }else{
                    showLoginWindow();
                }
                break;
            }
            default:
                break;
        }
    }
	
	private void showSoftInput(){
		InputMethodManager imm = (InputMethodManager) mInputComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(mInputComment, InputMethodManager.SHOW_IMPLICIT);
	}
	
	private void hideSoftInput(){
		Log.e("---", "--hideSoftInput-");
		InputMethodManager imm = (InputMethodManager) mInputComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
		imm.hideSoftInputFromWindow(mInputComment.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * The login popup is built once and reused, with a new listener attached on each showing.
	 */
	public void showLoginWindow() {
		if (mPopupWindow == null) {
			mPopupWindow = new CategoryPopupMenu(ItemDetailActivity.this,
					R.layout.layout_login_popup);
		}
		mPopupWindow.setPopupwindowItemClickListener(new LoginPopupClickListener2(this));
		mPopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		Logger.e(TAG, "--onNewIntent----");
		super.onNewIntent(intent);
	}

	@Override
	public void onBackPressed() {
		Bundle extras = new Bundle();
		extras.putParcelable( ItemDetailActivity.EXTRA_ITEM_ID, mCurrentDataBean);
		// Carries the same extras as the back layout; this intent names MainFragment as its
		// component.
		Intent intent = new Intent(this, MainFragment.class);
		intent.putExtras(extras);
		this.setResult(RESULT_CODE, intent);
		super.onBackPressed();
		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// mWeiboCallback is set only by the Weibo login methods, so other results pass through
		// untouched.
		if (mWeiboCallback != null)
			mWeiboCallback.onAuthResult(requestCode, resultCode,data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first closes an open emoji panel and is consumed; only a Back with the panel
			// closed reaches the default handling.
			if (hideFaceView()) {
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	final void updateView() {
		mCurrentCareType = mCurrentDataBean.careType;
        updateCareBtnState(mCurrentCareType);
		// isCollect is true only when isCollected is 1; any other value shows the uncollected
		// icons below.
		isCollect = mCurrentDataBean.isCollected == 1;
		mNickName.setText(mCurrentDataBean.userName);
		commentCount.setText(String.valueOf(mCurrentDataBean.commentCount));
		SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd HH:mm");
		// ctime is in seconds. The 1000L multiplier keeps the milliseconds in long arithmetic.
		String date = format.format(new Date(mCurrentDataBean.ctime*1000L));
		mShareTime.setText(date);

        if(mCurrentDataBean.isV > 0) {
            isVip.setVisibility(View.VISIBLE);
        } else {
            isVip.setVisibility(View.GONE);
        }
        String desc = mCurrentDataBean.userDesc;
        if(TextUtils.isEmpty(desc)) {
            userDesc.setVisibility(View.GONE);
        } else {
            userDesc.setVisibility(View.VISIBLE);
            userDesc.setText(desc);
        }
        // Only a positive groupId shows the group row and attaches its click listener.
        if(mCurrentDataBean.groupId > 0) {
            groupLayout.setVisibility(View.VISIBLE);
            groupName.setText(mCurrentDataBean.groupName);
            groupLayout.setOnClickListener(new GroupDetailClickListener(this));
        } else {
            groupLayout.setVisibility(View.GONE);
        }

		long favorCount = mCurrentDataBean.itemCollect;
		// The more-users label appears only above 8 favors and caps at "99+": 120 shows "99+", 50
		// shows "50", and 8 hides it. The plain counter always shows the full number.
		if (favorCount > 8) {
			favorCountMoreLayout.setVisibility(View.VISIBLE);
			if(favorCount>99){
				favorCountMoreLayout.setText("99+");
			}else{
				favorCountMoreLayout.setText(String.valueOf(favorCount));
			}
		}else{
			favorCountMoreLayout.setVisibility(View.GONE);
		}
		favorCountMoreLayout.setOnClickListener(new FavorUsersClickListener(this));
		faverCount.setText(String.valueOf(favorCount));
		
		// bestType 0 hides the badge, 1 to 4 each pick an image, and any other value leaves the
		// badge as it was.
		switch (mCurrentDataBean.bestType) {
			case 0:
				bestView.setVisibility(View.GONE);
				break;
			case 1:
				bestView.setVisibility(View.VISIBLE);
				bestView.setBackgroundResource(R.drawable.queen);
				break;
			case 2:
				bestView.setVisibility(View.VISIBLE);
				bestView.setBackgroundResource(R.drawable.star);
				break;
			case 3:
				bestView.setVisibility(View.VISIBLE);
				bestView.setBackgroundResource(R.drawable.shop);
				break;
			case 4:
				bestView.setVisibility(View.VISIBLE);
				bestView.setBackgroundResource(R.drawable.master);
				break;
		}

		// For itemType 3 no pictures are shown: the text goes into userDesciption and the preview
		// fills its parent.
		if (mCurrentDataBean.itemType == 3) {
			content.setVisibility(View.GONE);
			tagTop.setVisibility(View.GONE);
			tagMiddle.setVisibility(View.GONE);
			tagBottom.setVisibility(View.GONE);
			userDesciption.setVisibility(View.VISIBLE);
			userDesciption.setText(mCurrentDataBean.itemDetail);
			
			RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			preview.setLayoutParams(params1);
		} else {
			userDesciption.setVisibility(View.GONE);
			commentCount.setText(String.valueOf(mCurrentDataBean.commentCount));

			// The preview height follows the first picture's ratio at screen width. A 1080-pixel
			// screen with an 800 x 600 picture gives 1080 * 600 / 800 = 810. A non-zero first
			// width is expected.
			int mWith = mCurrentDataBean.itemPics.get(0).picWidth;
			int mHeight = mCurrentDataBean.itemPics.get(0).picHeight;
			int height = mScreentWith * (mHeight) / (mWith);
			RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(mScreentWith, height);
			preview.setLayoutParams(params1);
			viewPagerLayout.setVisibility(View.VISIBLE);
			viewPager.setOffscreenPageLimit(1);
			updatePushData(viewPager, viewGroup, mCurrentDataBean);

			if (TextUtils.isEmpty(mCurrentDataBean.itemDetail)) {
				content.setVisibility(View.GONE);
			} else {
				content.setVisibility(View.VISIBLE);
				content.setText(mCurrentDataBean.itemDetail);
			}

		}
		
		isConnectedIcon.setOnClickListener(new CollectButtonClickListener(this));
		collectLayout.setOnClickListener(new CollectTextClickListener(this));

		final String itemID = mCurrentDataBean.itemId;
		if (isCollect) {
			isConnectedIcon.setImageResource(R.drawable.btn_collected);
			collectNumState.setImageResource(R.drawable.favor);
		} else {
			isConnectedIcon.setImageResource(R.drawable.btn_collect);
			collectNumState.setImageResource(R.drawable.favor_default);
		}

        // mCommentListAdapter, which the receiver uses, is created further down in this method.
        // The result is posted through a Handler on this thread, so it arrives after updateView
        // returns.
        new IOServiceHelper(ItemDetailActivity.this);
        IOServiceHelper.getItemCommentList(ItemDetailActivity.this, mAccessToken, mUid, 0, 1, itemID, new ItemDetailActivity$GetCommentListResultReceiver(
                ItemDetailActivity.this, new Handler()));

        // favorUsers must be non-null; the grid shows 8 avatars per row.
        if (mCurrentDataBean.favorUsers.size() > 0) {
            favorUserListLayout.setVisibility(View.VISIBLE);
            ItemDetailActivity$ImageAdapter imageAdapter = new ItemDetailActivity$ImageAdapter(this, this, mCurrentDataBean.favorUsers);
            userGridview.setNumColumns(8);
            userGridview.setAdapter(imageAdapter);
            userGridview.setOnItemClickListener(new UserItemClickListener(this));
        } else {
            favorUserListLayout.setVisibility(View.GONE);
        }

		userAvatar.setOnClickListener(new PersonalInfoClickListener(this));
		ImageLoader.getInstance().displayImage(mCurrentDataBean.userAvatar, userAvatar, 
				avatarOptions, null);
		userName.setOnClickListener(new EmptyClickListener(this));
		mUserCommentList = (MyListViewInScrollview) this.findViewById(R.id.comment_list);
		// A new comment adapter is created on every updateView, so after a reload the list is
		// empty until the comment-list result arrives.
		mCommentListAdapter = new CommentListAdapter(this, false);
		mCommentListAdapter.setAdapterListener(new CommentAdapterItemListener(this));
		mUserCommentList.setAdapter(mCommentListAdapter);
		mUserCommentList.setOnItemClickListener(new CommentItemClickListener2(this));
	}

	/**
	 * Sends "care" for careUserId with the session's user id, or with a null id while logged out,
	 * and reports the outcome through CareUserResultReceiver.
	 */
	final void careItemUser(final String careUserId) {
		String userId;
		if (UserSession.getInstance().loggedIn) {
			String accessToken = UserSession.getInstance().userInfo.token;
			userId = UserSession.getInstance().userInfo.userId;
		} else {
			userId = null;
		}
        new IOServiceHelper(null);
        IOServiceHelper.careUncareItemOp(mContext, "care", userId, careUserId, new ItemDetailActivity$CareUserResultReceiver(ItemDetailActivity.this, new Handler()));
	}

	/**
	 * 0 sends "care", 1 and 2 send "uncare", and -1 or any other value sends nothing. Sends
	 * nothing while mCurrentDataBean is null.
	 */
	private void careOrUnCare() {
		String action = null;
        switch(mCurrentDataBean == null ? -1 : mCurrentDataBean.careType) {
            case -1:
                break;
            case 0: {
                action = "care";
                break;
            }
            case 1: {
                action = "uncare";
                break;
            }
            case 2: {
                action = "uncare";
                break;
            }
        }
		if (action != null) {
	        String accessToken = null;
	        String userId = null;
            if(UserSession.getInstance().userInfo != null) {
                accessToken = UserSession.getInstance().userInfo.token;
                userId = UserSession.getInstance().userInfo.userId;
            }
            new IOServiceHelper(ItemDetailActivity.this);
			// The target is the item's author; the user id is null when the session has no
			// userInfo.
			IOServiceHelper.careUncareItemOp(getContext(), action, userId, mCurrentDataBean.userId, new ItemDetailActivity$CareUncareResultReceiver(
                    ItemDetailActivity.this, new Handler()));
		}
	}

    /**
     * The bean's care type is updated before the button, so the next careOrUnCare picks its action
     * from the new state. After a "care" success returning type 1, the button reads as followed
     * and the next tap sends "uncare". -1 hides the button, and unknown values leave it unchanged.
     * mCurrentDataBean must be non-null.
     */
    final void updateCareBtnState(int careType) {
	    mCurrentDataBean.careType = careType;
	    switch (careType) {
			case -1: {
				mBtnCareUncare.setVisibility(View.GONE);
			}
			break;
	        case 0: {
				mBtnCareUncare.setVisibility(View.VISIBLE);
				mBtnCareUncare.setText("关注");
	            mBtnCareUncare.setBackgroundResource(R.drawable.care_btn_bg);
	            mBtnCareUncare.setTextColor(mContext.getResources().getColor(android.R.color.white));
	            break;
			}
	        case 1: {
				mBtnCareUncare.setVisibility(View.VISIBLE);
	            mBtnCareUncare.setText("已关注");
				mBtnCareUncare.setBackgroundResource(R.drawable.uncare_btn_bg);
				mBtnCareUncare.setTextColor(mContext.getResources().getColor(R.color.textColorPrimary));
				break;
			}
			case 2: {
				mBtnCareUncare.setVisibility(View.VISIBLE);
				mBtnCareUncare.setText("互相关注");
				mBtnCareUncare.setBackgroundResource(R.drawable.uncare_btn_bg);
				mBtnCareUncare.setTextColor(mContext.getResources().getColor(R.color.textColorPrimary));
				break;
			}
			default:
				break;
		}
    }

	/**
	 * Flipped by the face button and reset to false by a tap on the input box.
	 */
	private boolean isShowFace = false;

}
