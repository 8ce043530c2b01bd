/*
 * Composes a group post of up to five pictures, or of text only, and after the server accepts it
 * shares the result to the WeChat, Weibo and QQ targets the user has toggled on. Pictures are
 * picked from the album or taken with the camera, cropped square at 640 by 640 and passed to
 * PrintTagActivity. Each bean that arrives in a new intent goes through onNewIntent, where
 * addNewPic records it in mPostSharePicMap and puts a thumbnail in the grid ahead of the add icon.
 * Pressing OK posts through IOServiceHelper with a PostShareItemResultReceiver, which starts the
 * first share. onResume then walks the remaining targets using the isSend flags and finishes the
 * activity at the end of the chain.
 */
package com.android.toplist.ui.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.toplist.util.AppUtil;
import com.android.toplist.R;
import com.android.toplist.bean.PostSharePicBean;
import com.android.toplist.bean.ShareInfoBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.sdk.qq.QQApiUtil;
import com.android.toplist.sdk.sina.WeiboApiUtils;
import com.android.toplist.sdk.sina.WeiboApiUtils$WeiboCallback;
import com.android.toplist.util.Logger;
import com.android.toplist.widget.ShowPopupWindow;
import com.avos.avoscloud.AVAnalytics;
import com.umeng.analytics.b;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class AddMutiPicActivity extends BaseActivity implements OnClickListener {
	/**
	 * Shown by the post methods and dismissed by the receiver or onDestroy; it is created only
	 * after initView has run in onCreate.
	 */
	ProgressDialog mProgressDialog;
	static final String TAG = AddMutiPicActivity.class.getSimpleName();
	private LinearLayout mCancelBtn;
	private LinearLayout mOKBtn;
	private ImageView mWxFriendsLayout;
	private ImageView mQQWeiBoLayout;
	private EditText mInputText;
	private ImageView mSinaWeiBoLayout;
	Context mContext;
	/**
	 * Group the post goes to; read from each intent and also handed to PrintTagActivity with every
	 * picked picture.
	 */
	private String mCurrentGroupID = "0";
	/**
	 * False when the intent's bean has no picPath, which makes OK send a text post and makes the
	 * shared image a rendering of mToShareView.
	 */
	boolean mShowWithPic = true;
	/**
	 * Id of the posted item, set by the receiver and parsed with new Long(String) for each share
	 * statistic.
	 */
	String mShareItemID = null;
	/**
	 * Category passed to uploadShareStat: share_t for text posts and share for picture posts, with
	 * the _ok variant set alongside.
	 */
	String mShareStatCategory = null;
	private String mShareStatCategoryOK = null;

	private ImageView mshareImageView;

	private View mContentView;
	ViewGroup mMutiPicLayout;
	private RelativeLayout mPicRelativeLayout;
	private WeiboApiUtils$WeiboCallback mWeiboCallback;
	private RelativeLayout mTopLayout;

	public static void startActivity(Context context, PostSharePicBean postSharePicBean, String groupID) {
		Intent intent = new Intent(context, AddMutiPicActivity.class);
		intent.putExtra("com.android.toplist.extra.EXTRA_POST_SHARE_PIC_DATA", postSharePicBean);
		intent.putExtra("com.android.toplist.extra.EXTRA_GROUP_ID", groupID);
		context.startActivity(intent);
	}

	/**
	 * Maps each grid index, in the order pictures were added, to the bean that was current at that
	 * moment; postWithPic sends all of its values.
	 */
	HashMap<Integer, PostSharePicBean> mPostSharePicMap = new HashMap<Integer, PostSharePicBean>();
	/**
	 * Count of pictures in the grid and also the index at which addNewPic inserts, which keeps the
	 * add icon after the last picture.
	 */
	int totalPicCount = 0;
	boolean mShowAddItemIcon = true;
	/**
	 * 每个Item的宽高
	 */
	int itemWidth = 0;
	private ArrayList<PostSharePicBean> mBeanList = new ArrayList<PostSharePicBean>();
	/**
	 * Cap on pictures; reaching it takes the add icon out of the grid.
	 */
	private static final int TOTAL_PIC_COUNT = 5;

	/**
	 * Order matters here: itemWidth and mPostSharePicBean must both be set before initView, which
	 * sizes the grid and adds the intent's picture as the first cell.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mContext = AddMutiPicActivity.this;

		Logger.e(TAG, "---onCreate----");
		setContentView(R.layout.publish_muti_pic);

		int screenWidth = AppUtil.getScreenWidth(mContext);
		// Cell side is the screen width less 72 px, split four ways; for a 1080 px screen that is
		// (1080 - 72) / 4 = 252.
		itemWidth = (screenWidth - 72) / 4;

		// Turns on the share target that matches login source type 2, 3 or 4; the flag is set
		// through AppUtil, which initView and the receiver read back.
		if (UserSession.getInstance().loggedIn) {
			if (UserSession.getInstance().userInfo.sourceType == 2) {
	        	AppUtil.setShareWeibo(mContext, true);
	        } else if (UserSession.getInstance().userInfo.sourceType == 3) {
	        	AppUtil.setShareQQ(mContext, true);
	        } else if (UserSession.getInstance().userInfo.sourceType == 4) {
	        	AppUtil.setShareWeixin(mContext, true);
	        }
		}
		mPostSharePicBean = this.getIntent().getParcelableExtra("com.android.toplist.extra.EXTRA_POST_SHARE_PIC_DATA");
		mCurrentGroupID = this.getIntent().getStringExtra("com.android.toplist.extra.EXTRA_GROUP_ID");
		Logger.e(TAG, "-----mPostSharePicBean.picPath----" + mPostSharePicBean.picPath);
		// A null picPath marks a text-only post; the choice fixes both the stats categories and
		// where the shared image comes from.
		if (mPostSharePicBean.picPath == null) {
			mShowWithPic = false;
			mShareStatCategory = "share_t";
			mShareStatCategoryOK = "share_t_ok";
			
		} else {
			mShowWithPic = true;
			mShareStatCategory = "share";
			mShareStatCategoryOK = "share_ok";
		}
		initView();
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setTitle("发送中");

	}
	
	private static final String END = ".jpg";
	/**
	 * Output target for camera and album; onActivityResult crops from it after a capture and falls
	 * back to it when an album pick returns no data.
	 */
	private String mCurrentPicPath = null;
	private Uri mCurrentPicUri = null;
	/**
	 * Crop output; after request 6 its picture goes to PrintTagActivity.
	 */
	private Uri mCurrentScalePicUri = null;
	// temp file
	private String IMAGE_FILE_LOCATION = "file:///sdcard/lexiang_muti";
	// temp file
	private String IMAGE_FILE_SCALE_LOCATION = "file:///sdcard/lexiang_muti_scale";

	/**
	 * Dismisses a still-open dialog so it is not left attached to a window that is going away.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}

	/**
	 * Takes a further picture into the same instance: setIntent makes getIntent return the new
	 * intent, the mode and categories are recomputed from the new bean, and the picture is
	 * appended.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Logger.e(TAG, "---onNewIntent----");
		this.setIntent(intent);
		mPostSharePicBean = this.getIntent().getParcelableExtra("com.android.toplist.extra.EXTRA_POST_SHARE_PIC_DATA");
		mCurrentGroupID = this.getIntent().getStringExtra("com.android.toplist.extra.EXTRA_GROUP_ID");
		Logger.e(TAG, "-----mPostSharePicBean.picPath----" + mPostSharePicBean.picPath + "--mPostSharePicBean=" + mPostSharePicBean.priceText + "---=" + mPostSharePicBean.priceType);
		if (mPostSharePicBean.picPath == null) {
			mShowWithPic = false;
			mShareStatCategory = "share_t";
			mShareStatCategoryOK = "share_t_ok";
		} else {
			mShowWithPic = true;
			mShareStatCategory = "share";
			mShareStatCategoryOK = "share_ok";
		}
		// addNewPic stores mPostSharePicBean under the current index, so the bean has to be
		// assigned before this call.
		addNewPic(mPostSharePicBean.picPath);
	}

	PostSharePicBean mPostSharePicBean;


	private void initImageUri() {
		mCurrentPicUri = Uri.parse(IMAGE_FILE_LOCATION);
		mCurrentScalePicUri = Uri.parse(IMAGE_FILE_SCALE_LOCATION);
	}

	/**
	 * Grows the grid, adds a thumbnail cell and records the current bean under its index. Height
	 * uses the count before adding: with 0 to 2 pictures present it is one cell plus 24, e.g. 252
	 * + 24 = 276; from 3 on it is two cells, 2 * 252 + 24 = 528.
	 */
	private void addNewPic(Uri picUri) {
		RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) mMutiPicLayout.getLayoutParams();
		if (totalPicCount < 3) {
			relativeParams.height = itemWidth + 24;
		} else {
			relativeParams.height = 2 * itemWidth + 24;
		}
		mMutiPicLayout.setLayoutParams(relativeParams);

		View view = getLayoutInflater().inflate(R.layout.gridview_item, null);
		ImageView picImageView = (ImageView) view.findViewById(R.id.griditem_pic);
		// Decoded at half size; a failed decode yields a null bitmap and an empty cell.
		picImageView.setImageBitmap(decodeUriAsBitmap(picUri));
		ImageView removePicBtn = (ImageView) view.findViewById(R.id.griditem_remove_pic);
		// Each remove button gets a listener holding the activity and its own cell view.
		removePicBtn.setOnClickListener(new PicRemoveClickListener(this, view));
		Logger.e(TAG, "------totalPicCount=" + totalPicCount);
		// Keys are the count before incrementing, so they run 0, 1, 2 and so on in the order of
		// adding.
		mPostSharePicMap.put(totalPicCount, mPostSharePicBean);
		// The add icon sits at index totalPicCount, so inserting there puts the new cell just
		// ahead of it.
		mMutiPicLayout.addView(view, totalPicCount);
		totalPicCount++;
		// On the fifth picture the add icon leaves the grid and mShowAddItemIcon turns false.
		if (totalPicCount >= TOTAL_PIC_COUNT) {
			mShowAddItemIcon = false;
			mMutiPicLayout.removeView(mAddItemView);
		}
	}
	
	View mAddItemView;
	/**
	 * Sizes the grid to one row of itemWidth cells, adds the intent's picture and then the add
	 * icon, wires the buttons and shows each share toggle's current state. It also inflates
	 * mToShareView off-screen for use as the text-post share image.
	 */
	private void initView() {
		mContentView = (RelativeLayout) findViewById(R.id.activity_share_layout);

		mMutiPicLayout = (ViewGroup) findViewById(R.id.gridview);
		RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) mMutiPicLayout.getLayoutParams();
		relativeParams.height = itemWidth + 24;
		mMutiPicLayout.setLayoutParams(relativeParams);
		((FixedGridLayout)mMutiPicLayout).setCellHeight(itemWidth);
		((FixedGridLayout)mMutiPicLayout).setCellWidth(itemWidth);

		// Runs before mAddItemView exists; the count is 1 afterwards, so the removal branch in
		// addNewPic is not reached.
		addNewPic(mPostSharePicBean.picPath);
		
	
		// A second cell from the same layout serves as the add icon: its remove button is hidden
		// and its picture gets a PublishClickListener.
		View view = getLayoutInflater().inflate(R.layout.gridview_item, null);
		
		mAddItemView = view;
		
		ImageView picImageView = (ImageView) view.findViewById(R.id.griditem_pic);
		ImageView removePicBtn = (ImageView) view.findViewById(R.id.griditem_remove_pic);
		removePicBtn.setVisibility(View.GONE);
		picImageView.setImageResource(R.drawable.share_pic_add_selector);
		picImageView.setOnClickListener(new PublishClickListener(this));
		// Index totalPicCount, which is 1 here, puts the add icon after the first picture.
		mMutiPicLayout.addView(view, totalPicCount);

		mshareImageView = (ImageView) findViewById(R.id.toshare_pic);

		mCancelBtn = (LinearLayout) findViewById(R.id.cancel_btn);
		mCancelBtn.setOnClickListener(this);
		mOKBtn = (LinearLayout) findViewById(R.id.OK_btn);
		mOKBtn.setOnClickListener(this);
		mWxFriendsLayout = (ImageView) findViewById(R.id.wx_friends_btn);
		mQQWeiBoLayout = (ImageView) findViewById(R.id.qq_weibo_btn);
		mSinaWeiBoLayout = (ImageView) findViewById(R.id.sina_weibo_btn);
		mWxFriendsLayout.setOnClickListener(this);
		mQQWeiBoLayout.setOnClickListener(this);
		mSinaWeiBoLayout.setOnClickListener(this);
		mInputText = (EditText) findViewById(R.id.input_edittxt);
		mTopLayout = (RelativeLayout) findViewById(R.id.share_top_layout);
		mTopLayout.setOnClickListener(this);

		// Icons follow the AppUtil flags, including any flag onCreate has just turned on.
		if (AppUtil.isShareWeixin(mContext)) {
			mWxFriendsLayout.setImageResource(R.drawable.bt_wx_friends_enable);
		} else {
			mWxFriendsLayout.setImageResource(R.drawable.bt_wx_friends_disable);
		}
		if (AppUtil.isShareQQ(mContext)) {
			mQQWeiBoLayout.setImageResource(R.drawable.bt_qq_weibo_enable);
		} else {
			mQQWeiBoLayout.setImageResource(R.drawable.bt_qq_weibo_disable);
		}
		if (AppUtil.isShareWeibo(mContext)) {
			mSinaWeiBoLayout.setImageResource(R.drawable.bt_sina_weibo_enable);
		} else {
			mSinaWeiBoLayout.setImageResource(R.drawable.bt_sina_weibo_disable);
		}

		// ------for to share
		mToShareView = getLayoutInflater().inflate(R.layout.share_pic_layout, null);
		// Its text view receives the input text on OK before the card is rendered into the share
		// image.
		mToShareTextView = (TextView) mToShareView.findViewById(R.id.share_txt);
	}

	/**
	 * Item detail and share URL from the server's reply, set by the receiver and reused by every
	 * share step.
	 */
	String desc = null;
	String share_url = null;
	View mToShareView;
	private TextView mToShareTextView;
	/**
	 * Each flag is set when a share to that target starts; onResume reads them in the order
	 * WeChat, Weibo, QQ to pick the next step.
	 */
	boolean isSendWX = false;
	boolean isSendWeiBo = false;
	boolean isSendQQ = false;

	@Override
	protected void onPause() {
		super.onPause();
		b.b(AddMutiPicActivity.class.getSimpleName());
		b.a(this);
		AVAnalytics.onPause(this);
	}

	/**
	 * Continues the share chain each time the user returns. After WeChat it tries Weibo, then QQ,
	 * and otherwise finishes; after Weibo it tries QQ or finishes; after QQ it finishes. Each step
	 * clears its own flag first, so every resume advances exactly one step.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		b.a(AddMutiPicActivity.class.getSimpleName());// 统计页面
		b.b(this);
		AVAnalytics.onResume(this);
		// isSendWX is set only by the receiver, after it has built mToShareBean, so the bean
		// exists here.
		if (isSendWX) {
			isSendWX = false;
			mToShareBean.url = share_url;
			if (AppUtil.isShareWeibo(mContext)) {
				isSendWeiBo = true;
				if (TextUtils.isEmpty(desc)) {
					mToShareBean.content = "我在乐享晒了一个好东西，通过@乐享精选 创作，快来查看:";
				} else {
					mToShareBean.content = desc + ",通过@乐享精选 创作，快来查看:";
				}
				// upload statistic share item to weibo
				uploadShareStat(mContext, mShareStatCategory, new Long(mShareItemID), 3);

				// 1.判断weibo是否安装
				// 2.如果未安装，则进行SSO授权
				if (mWeiboShareAPI.isWeiboAppInstalled()) {
					// 3.发送分享的内容
					WeiboApiUtils.getInstance().shareWithCompressedImage(mContext, mToShareBean, mWeiboShareAPI);
				} else {
					// No Weibo app, so login runs first with the bean and its callback is kept for
					// onActivityResult.
					weiboLogin(1, mToShareBean);
				}
			} else if (AppUtil.isShareQQ(mContext)) {
				isSendQQ = true;

				// Overwrites the title and content that the WeChat step left in the bean.
				mToShareBean.title = "我在乐享晒了一件好物";
				if (TextUtils.isEmpty(desc)) {
					mToShareBean.content = "通过#乐享#创作，快来查看:";
				} else {
					mToShareBean.content = desc + ",通过#乐享#创作，快来查看:";
				}
				
				// upload statistic share item to qq
				uploadShareStat(mContext, mShareStatCategory, new Long(mShareItemID), 4);
				QQApiUtil.getInstance().shareToQZone(this, mToShareBean);
			} else {
				finish();
			}
		} else if (isSendWeiBo) {
			// Reached after a Weibo share, whether the receiver or the WeChat step above started
			// it.
			isSendWeiBo = false;
			if (AppUtil.isShareQQ(mContext)) {
				isSendQQ = true;

				mToShareBean.title = "我在乐享晒了一件好物";
				if (TextUtils.isEmpty(desc)) {
					mToShareBean.content = "通过#乐享#创作，快来查看:";
				} else {
					mToShareBean.content = desc + ",通过#乐享#创作，快来查看:";
				}
				// upload statistic share item to qq
				uploadShareStat(mContext, mShareStatCategory, new Long(mShareItemID), 4);
				QQApiUtil.getInstance().shareToQZone(this, mToShareBean);
			} else {
				isSendQQ = false;
				finish();
			}
		} else if (isSendQQ) {
			// Last link of the chain: after QQ the activity closes.
			isSendQQ = false;
			finish();
		}
	}

	/**
	 * Handles OK, cancel, the three share toggles and a raw view id that opens the soft keyboard.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.OK_btn:
			// Copies the text into the off-screen share card before posting, so the rendered image
			// for a text post shows it.
			mToShareTextView.setText(mInputText.getText().toString());
			if (!TextUtils.isEmpty(mInputText.getText().toString())) {
				// More than 500 characters blocks the post with a toast; empty input is allowed.
				if (mInputText.getText().toString().length() > 500) {
					Toast.makeText(mContext, "500字以内就好，听话哈", Toast.LENGTH_SHORT).show();
					return;
				}
			}
			// Picture posts need at least one picture in the grid; text posts go out as they are.
			if (mShowWithPic) {
				if (totalPicCount <= 0) {
					Toast.makeText(mContext, "啊哦，要添加图片才能发哟", Toast.LENGTH_SHORT).show();
					return;
				}
				postWithPic(mCurrentGroupID);
			} else {
				postWithTxt(mCurrentGroupID);
			}
			break;
		case R.id.cancel_btn:
			finish();
			break;
		case 2131296367:
			showSoftInput();
			break;
		case R.id.wx_friends_btn:
			// Each toggle flips its AppUtil flag and its icon together; the receiver reads the
			// flags only once the post has succeeded.
			if (AppUtil.isShareWeixin(mContext)) {
				mWxFriendsLayout.setImageResource(R.drawable.bt_wx_friends_disable);
				AppUtil.setShareWeixin(mContext, false);
			} else {
				mWxFriendsLayout.setImageResource(R.drawable.bt_wx_friends_enable);
				AppUtil.setShareWeixin(mContext, true);
			}
			break;
		case R.id.qq_weibo_btn:
			if (AppUtil.isShareQQ(mContext)) {
				AppUtil.setShareQQ(mContext, false);
				mQQWeiBoLayout.setImageResource(R.drawable.bt_qq_weibo_disable);
			} else {
				AppUtil.setShareQQ(mContext, true);
				mQQWeiBoLayout.setImageResource(R.drawable.bt_qq_weibo_enable);
			}
			break;
		case R.id.sina_weibo_btn:
			if (AppUtil.isShareWeibo(mContext)) {
				AppUtil.setShareWeibo(mContext, false);
				mSinaWeiBoLayout.setImageResource(R.drawable.bt_sina_weibo_disable);
			} else {
				AppUtil.setShareWeibo(mContext, true);
				mSinaWeiBoLayout.setImageResource(R.drawable.bt_sina_weibo_enable);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Renders a view that was never attached: measuring with UNSPECIFIED lets it take its natural
	 * size, layout places it at 0,0, and the drawing cache then holds its pixels.
	 */
	@SuppressWarnings("deprecation")
	public static Bitmap convertViewToBitmap(View view) {
		view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		view.buildDrawingCache();
		Bitmap bitmap = view.getDrawingCache();
		return bitmap;
	}

	ShowPopupWindow mShowPopupWindow = null;

	/**
	 * Builds the add-picture popup once and reuses it after that; the listener is set again on
	 * each call and the popup is anchored to the bottom of mContentView.
	 */
	final void showPublishPopupWindow() {
		if (mShowPopupWindow == null) {
			mShowPopupWindow = new ShowPopupWindow(this, R.layout.gridview_addpic_popup_layout, null, mContentView);
		}

		mShowPopupWindow.setItemClickListener(new AddPicPopupListener(this));
		mShowPopupWindow.toggle(mContentView, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Posts the text, the current bean's tags, price and picPath with type "txt". The user id and
	 * token stay null when no user info is loaded. The receiver's Handler is made on the calling
	 * thread, the main thread when called from onClick, so its result runs there.
	 */
	private void postWithTxt(String groupId) {
		String userId = null;
		String secretKey = null;
		if (UserSession.getInstance().userInfo != null) {
			userId = UserSession.getInstance().userInfo.userId;
			secretKey = UserSession.getInstance().userInfo.token;
		}

		mProgressDialog.show();

		IOServiceHelper iOServiceHelper = new IOServiceHelper(this);
		iOServiceHelper.postGroupShareItem(this.getContext(), secretKey, userId, mInputText.getText().toString(), mPostSharePicBean.brandTagId, mPostSharePicBean.brandTagName, mPostSharePicBean.placeTagId, mPostSharePicBean.placeTagName, mPostSharePicBean.priceText, mPostSharePicBean.priceType, mPostSharePicBean.picPath,
				groupId, "txt", new PostShareItemResultReceiver(this, new Handler()));

	}

	/**
	 * Posts the text together with every bean in mPostSharePicMap, passing the count with the
	 * list; the result comes back on the main thread just as in postWithTxt.
	 */
	private void postWithPic(String groupId) {
		String userId = null;
		String secretKey = null;
		if (UserSession.getInstance().userInfo != null) {
			userId = UserSession.getInstance().userInfo.userId;
			secretKey = UserSession.getInstance().userInfo.token;
		}

		mProgressDialog.show();

		int size = mPostSharePicMap.size();
		final ArrayList<PostSharePicBean> list = new ArrayList<PostSharePicBean>(
				size);
		Set<Integer> keys = mPostSharePicMap.keySet();
		for (Integer key : keys) {
			Logger.e(TAG, "-----key=" + key);
			list.add(mPostSharePicMap.get(key));
		}
		IOServiceHelper iOServiceHelper = new IOServiceHelper(this);
		iOServiceHelper.postShareItem(getContext(), secretKey, userId, mInputText.getText().toString(), new PostShareItemResultReceiver(this, new Handler()), groupId, list.size(), list);
	}

	private void showSoftInput() {
		InputMethodManager inputManager = (InputMethodManager) mInputText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(mInputText, 0);
	}
	
    final void startImageAlbum() {    	
    	Logger.e(TAG, "------mCurrentPicUri="+mCurrentPicUri);
    	mCurrentPicUri = Uri.parse(IMAGE_FILE_LOCATION + System.currentTimeMillis() + END);// temp
		// file
		mCurrentScalePicUri = Uri.parse(IMAGE_FILE_SCALE_LOCATION + System.currentTimeMillis() + END);// temp
		// file
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 640);
        intent.putExtra("outputY", 640);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCurrentPicUri);
        // With return-data off the result is expected in the output file, which is why
        // onActivityResult falls back to mCurrentPicUri.
        intent.putExtra("return-data", false);
        intent.putExtra("scaleUpIfNeeded", true);//黑边
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", false);
		startActivityForResult(intent, 5);
    }
    
    /**
     * Camera capture into a new temp file under request 4; onActivityResult then crops that file
     * into mCurrentScalePicUri.
     */
    final void startImageCapture() {
    	mCurrentPicUri = Uri.parse(IMAGE_FILE_LOCATION + System.currentTimeMillis() + END);// temp
		// file
		mCurrentScalePicUri = Uri.parse(IMAGE_FILE_SCALE_LOCATION + System.currentTimeMillis() + END);// temp
    	Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    	intent.putExtra(MediaStore.EXTRA_OUTPUT, mCurrentPicUri);
    	startActivityForResult(intent, 4);
    }
    
    /**
     * Every result is passed to the Weibo login callback first when one exists, whatever its
     * request code. For RESULT_OK, code 4 (camera) starts a crop under code 6, code 5 (album)
     * opens PrintTagActivity with the returned data URI or the temp file, and code 6 (crop) opens
     * it with the cropped file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (mWeiboCallback != null) {
            mWeiboCallback.onAuthResult(requestCode, resultCode, intent);
        }
        if (resultCode == RESULT_OK) {
        	if (requestCode == 4) {
        		cropImageUri(mCurrentPicUri, 6);
             } else if (requestCode == 5) {
        		// display picture
        		Uri pickedUri = (intent != null && intent.getData() != null) ? intent.getData() : mCurrentPicUri;
        		if (null != pickedUri) {
        			PrintTagActivity.startActivity(AddMutiPicActivity.this, pickedUri, mCurrentGroupID);
        		}
        	} else if (requestCode == 6) {
               if (null != mCurrentScalePicUri) {
    			PrintTagActivity.startActivity(AddMutiPicActivity.this, mCurrentScalePicUri, mCurrentGroupID);
               }
        		
        	}
        }
    }
    /**
     * Sends the image to the com.android.camera crop action for a square 640 by 640 JPEG written
     * to mCurrentScalePicUri with face detection off; the result returns under the given request
     * code.
     */
    private void cropImageUri(Uri uri, int requestCode) {
    	Logger.e(TAG, "mainactivity---cropImageUri--uri=" + uri);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 裁剪框比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 图片输出大小
        intent.putExtra("outputX", 640);
        intent.putExtra("outputY", 640);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCurrentScalePicUri);
        intent.putExtra("return-data", false);
        intent.putExtra("scaleUpIfNeeded", true);//黑边
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);//无人脸识别
        startActivityForResult(intent, requestCode);
     }

    /**
     * Decodes at half width and height in RGB_565, so a 640 by 640 crop becomes 320 by 320 at 2
     * bytes per pixel, or 204,800 bytes. Returns null when the URI cannot be opened or the stream
     * does not decode, and once opened the stream is closed in the finally block.
     */
    final Bitmap decodeUriAsBitmap(Uri uri){
    	Bitmap bitmap = null;
    	try {
    		
    		BitmapFactory.Options options = new BitmapFactory.Options();
    	options.inPreferredConfig = Bitmap.Config.RGB_565;
    	options.inSampleSize = 2;
    	options.inPurgeable = true;
    	options.inInputShareable = true;    	
			InputStream in = getContentResolver().openInputStream(uri);
			try {
				bitmap = BitmapFactory.decodeStream(in,null,options);
			} finally {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
    	return bitmap;
    }
    /**
     * Share content built by the receiver and reused by each later step in onResume.
     */
    ShareInfoBean mToShareBean;

	/**
	 * Starts Weibo login with the share type and bean; the returned callback is kept so
	 * onActivityResult can forward results to it.
	 */
	final void weiboLogin(final int type, final ShareInfoBean shareBean) {
		mWeiboCallback = WeiboApiUtils.getInstance().login(this, AddMutiPicActivity.class.getSimpleName().hashCode(), type, shareBean);
	}
}
