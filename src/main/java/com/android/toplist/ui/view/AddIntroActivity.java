/*
 * Lets the user write an intro for an item, posts it to a group and then shares it to the enabled
 * social targets one after another. onCreate reads the PostSharePicBean and group id from the
 * intent and picks picture or text mode depending on whether picPath is null. The OK button
 * validates the text and starts a post. PostShareItemResultReceiver handles the result, builds a
 * ShareInfoBean and starts the first enabled share in the order WeChat, Weibo, QQ. Each share
 * leaves the app, and onResume reads the isSend flags to start the next enabled target or finish
 * the activity.
 */
package com.android.toplist.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.toplist.util.AppUtil;
import com.android.toplist.R;
import com.android.toplist.bean.ItemDataBean;
import com.android.toplist.bean.PostSharePicBean;
import com.android.toplist.bean.ShareInfoBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.provider.TopListProviderHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.sdk.qq.QQApiUtil;
import com.android.toplist.sdk.sina.WeiboApiUtils;
import com.android.toplist.sdk.sina.WeiboApiUtils$WeiboCallback;
import com.android.toplist.sdk.weixin.WXApiUtils;
import com.android.toplist.util.Logger;
import com.avos.avoscloud.AVAnalytics;
import com.umeng.analytics.b;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class AddIntroActivity extends BaseActivity implements View.OnClickListener {
	final static String TAG = AddIntroActivity.class.getSimpleName();

	/**
	 * mShowImageView previews the picked picture and is hidden in text mode; mshareImageView is
	 * looked up but not otherwise used here.
	 */
	private ImageView mShowImageView, mshareImageView;
	private LinearLayout mCancelBtn, mOKBtn;
	private Bitmap mShowBitmap = null;
	private String mCurrentGroupID = "0";
	private RelativeLayout mTopLayout;
	private RelativeLayout mPicRelativeLayout;
	private ImageView mWxFriendsLayout, mQQWeiBoLayout, mSinaWeiBoLayout;
	private EditText mInputText;
	Context mContext;
	/**
	 * Chosen in onCreate: true when the intent's bean carries a picPath. It decides both which
	 * post method runs and whether the share image is the decoded picture or a rendering of
	 * mToShareView.
	 */
	boolean mShowWithPic = true;
	PostSharePicBean mPostSharePicBean;
	/**
	 * mShareItemID is filled from the posted item on success and parsed as a Long for every
	 * uploadShareStat call. The category is "share" in picture mode and "share_t" in text mode.
	 */
	String mShareItemID = null, mShareStatCategory = null, mShareStatCategoryOK = null;// 用于统计
	LoadingDialog mLoginingDialog = null;

	/**
	 * Mark which share was started last, so that the next onResume knows which step of the WeChat,
	 * Weibo, QQ chain it is returning from. Each flag is cleared as soon as onResume reads it.
	 */
	boolean isSendWX = false, isSendWeiBo = false, isSendQQ = false;
	private WeiboApiUtils$WeiboCallback mWeiboCallback;

	/**
	 * Copied from the posted item's itemDetail and shareUrl in the receiver, and reused when
	 * onResume builds the Weibo or QQ text.
	 */
	String desc = null, share_url = null;
	ShareInfoBean mToShareBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.activity_add_intro);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// 获取登录账户信息
		if (UserSession.getInstance().loggedIn) {
			// The login source decides which share target gets switched on: sourceType 2 enables
			// Weibo, 3 enables QQ and 4 enables WeChat. The other targets keep their stored
			// setting.
			if (UserSession.getInstance().userInfo.sourceType == 2) {
				AppUtil.setShareWeibo(mContext, true);
			} else if (UserSession.getInstance().userInfo.sourceType == 3) {
				AppUtil.setShareQQ(mContext, true);
			} else if (UserSession.getInstance().userInfo.sourceType == 4) {
				AppUtil.setShareWeixin(mContext, true);
			}
		}
		// Must run before the intent is read, because the picture branch below writes into
		// mShowImageView.
		initView();
		
		// The bean is dereferenced right away, so the activity expects to be started through
		// startActivity below, which always sets this extra.
		mPostSharePicBean = (PostSharePicBean) getIntent().getParcelableExtra("com.android.toplist.extra.EXTRA_POST_SHARE_PIC_DATA");
		
		mCurrentGroupID = getIntent().getStringExtra("com.android.toplist.extra.EXTRA_GROUP_ID");
		Logger.e(TAG, "-----mPostSharePicBean.picPath----"+mPostSharePicBean.picPath);
		if (mPostSharePicBean.picPath == null) {
			mShowImageView.setVisibility(View.GONE);
			mShowWithPic = false;
			mShareStatCategory = "share_t";
			mShareStatCategoryOK = "share_t_ok";
		}else{
			mShowBitmap = decodeUriAsBitmap(mPostSharePicBean.picPath);
			mShowImageView.setImageBitmap(mShowBitmap);
			mShowWithPic = true;
			mShareStatCategory = "share";
			mShareStatCategoryOK = "share_ok";
		}
	}
	
    private TextView mToShareTextView;
    View mToShareView;
    /**
     * Decodes with inSampleSize 2, which halves each side. A 2000x1500 image becomes 1000x750, a
     * quarter of the pixels. RGB_565 stores two bytes per pixel instead of four. Returns null when
     * the URI cannot be opened, and the stream is closed in finally on every path.
     */
    final Bitmap decodeUriAsBitmap(Uri uri) {
        Bitmap bitmap = null;
        InputStream in = null;
        try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inSampleSize = 2; //图片大小为原来的1/4
                options.inPurgeable = true;
                options.inInputShareable = true;
                in = getContentResolver().openInputStream(uri);
                bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
        } finally {
                if (in != null) {
                        try {
                                in.close();
                        } catch (IOException e) {
                                e.printStackTrace();
                        }
                }
        }
        return bitmap;
	}
    
    /**
     * Measures with UNSPECIFIED specs so the view takes its natural content size, lays it out at
     * the origin and returns its drawing cache. This lets an inflated view that was never attached
     * to a window become an image; the text-only share uses it.
     */
    public static Bitmap convertViewToBitmap(View view){
    	view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED));
    	view.layout(0, 0,
                view.getMeasuredWidth(), view.getMeasuredHeight());
    	view.buildDrawingCache();
    	return view.getDrawingCache();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest extras; the fields
		// set in onCreate are not re-read here.
		setIntent(intent);
	}

	private void initView() {
		mshareImageView = (ImageView) findViewById(R.id.share_imageView);
		mCancelBtn = (LinearLayout) findViewById(R.id.share_cancel_Btn);
		mCancelBtn.setOnClickListener(this);
		mOKBtn = (LinearLayout) findViewById(R.id.share_ok_Btn);
		mOKBtn.setOnClickListener(this);
		mShowImageView = (ImageView) findViewById(R.id.showImage);

		mWxFriendsLayout = (ImageView) findViewById(R.id.weichat_friends_layout);
		mQQWeiBoLayout = (ImageView) findViewById(R.id.qq_weibo_layout);
		mSinaWeiBoLayout = (ImageView) findViewById(R.id.sina_weibo_layout);
		mWxFriendsLayout.setOnClickListener(this);
		mQQWeiBoLayout.setOnClickListener(this);
		mSinaWeiBoLayout.setOnClickListener(this);

		mInputText = (EditText) findViewById(R.id.inputText);
		mTopLayout = (RelativeLayout) findViewById(R.id.top_layout);
		mTopLayout.setOnClickListener(this);

		// Each share icon starts in the on or off state stored by AppUtil, so the choice persists
		// between visits.
		if (AppUtil.isShareWeixin(mContext)) {
			mWxFriendsLayout.setImageResource(R.drawable.share_wxfriends_on);
		} else {
			mWxFriendsLayout.setImageResource(R.drawable.share_wxfriends_off);
		}
		if (AppUtil.isShareQQ(mContext)) {
			mQQWeiBoLayout.setImageResource(R.drawable.share_qq_on);
		} else {
			mQQWeiBoLayout.setImageResource(R.drawable.share_qq_off);
		}
		if (AppUtil.isShareWeibo(mContext)) {
			mSinaWeiBoLayout.setImageResource(R.drawable.sina_on);
		} else {
			mSinaWeiBoLayout.setImageResource(R.drawable.sina_off);
		}

		// Inflated without a parent and never shown. The OK handler copies the typed text into it
		// so that convertViewToBitmap can render it as the share image in text mode.
		mToShareView = getLayoutInflater().inflate(R.layout.layout_shareview,null);
		mToShareTextView = (TextView)mToShareView.findViewById(R.id.text);
	}

	private void postWithTxt(final String gid) {

		// The dialog stays up until PostShareItemResultReceiver dismisses it after a success or
		// failure result.
		mLoginingDialog = new LoadingDialog(AddIntroActivity.this, "顶顶处理中…");
		mLoginingDialog.show();
		// When there is no user info, both auth and uid stay null and are passed on as null.
		String auth, uid = null;
		if (UserSession.getInstance().userInfo != null) {
			auth = UserSession.getInstance().userInfo.token;
			uid = UserSession.getInstance().userInfo.userId;
		} else {
			auth = null;
		}

		new IOServiceHelper(this);
		// The result comes back through PostShareItemResultReceiver on a Handler created here, so
		// it runs on the main thread.
		IOServiceHelper.postGroupShareItem(getContext(), auth, uid, mInputText
				.getText().toString(), 
				mPostSharePicBean.brandTagId, 
				mPostSharePicBean.brandTagName,
				mPostSharePicBean.placeTagId,
				mPostSharePicBean.placeTagName,
				mPostSharePicBean.priceText,
				mPostSharePicBean.priceType,
				mPostSharePicBean.picPath,
				gid,
				"txt",
				new PostShareItemResultReceiver(
						AddIntroActivity.this, new Handler()));
	}

	private void postWithPic(final String gid) {
		// Shows the same loading dialog as postWithTxt and reads the session token and user id.
		mLoginingDialog = new LoadingDialog(this, "顶顶处理中…");
		mLoginingDialog.show();
		String authToken = null, userId = null;
		if (UserSession.getInstance().userInfo != null) {
			authToken = UserSession.getInstance().userInfo.token;
			userId = UserSession.getInstance().userInfo.userId;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_cancel_Btn:
			finish();
			break;
		case R.id.share_ok_Btn:
			// The text is copied into the off-screen share view before validation, so the rendered
			// image always matches the text that is posted.
			mToShareTextView.setText(mInputText
					.getText().toString());
			if (TextUtils.isEmpty(mInputText.getText().toString())) {
				Toast.makeText(mContext, "啊哦，要写点内容才能发哟", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			// Length is counted in chars: 500 passes, 501 is rejected with a toast and nothing is
			// posted.
			if (mInputText
					.getText().toString().length() > 500) {
	            Toast.makeText(mContext, "500字以内就好，听话哈", Toast.LENGTH_SHORT).show();
	            return;
	        }
			if (mShowWithPic) {
				postWithPic(mCurrentGroupID);
			} else {
				postWithTxt(mCurrentGroupID);
			}
			break;
		case R.id.top_layout:
			showSoftInput();
			break;
		// Each share toggle flips the stored AppUtil flag and swaps the icon to match; the flag is
		// read again when the shares run.
		case R.id.weichat_friends_layout:
			if (AppUtil.isShareWeixin(mContext)) {
				mWxFriendsLayout
						.setImageResource(R.drawable.share_wxfriends_off);
				AppUtil.setShareWeixin(mContext, false);
			} else {
				mWxFriendsLayout
						.setImageResource(R.drawable.share_wxfriends_on);
				AppUtil.setShareWeixin(mContext, true);
			}
			break;
		case R.id.qq_weibo_layout:
			if (AppUtil.isShareQQ(mContext)) {
				AppUtil.setShareQQ(mContext, false);
				mQQWeiBoLayout.setImageResource(R.drawable.share_qq_off);
			} else {
				AppUtil.setShareQQ(mContext, true);
				mQQWeiBoLayout.setImageResource(R.drawable.share_qq_on);
			}
			break;
		case R.id.sina_weibo_layout:
			if (AppUtil.isShareWeibo(mContext)) {
				AppUtil.setShareWeibo(mContext, false);
				mSinaWeiBoLayout.setImageResource(R.drawable.sina_off);
			} else {
				AppUtil.setShareWeibo(mContext, true);
				mSinaWeiBoLayout.setImageResource(R.drawable.sina_on);
			}
			break;

		default:
			break;
		}
	}

	private void showSoftInput() {
		final EditText mEdit = mInputText;
		InputMethodManager inputMethodManager = (InputMethodManager) mEdit
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.showSoftInput(mEdit, 0);
	}

	public static void startActivity(Context cxt,
			PostSharePicBean postSharePicData, String currentGroupId) {
		// The extra keys must match the ones onCreate reads.
		Intent i = new Intent(cxt, AddIntroActivity.class);
		i.putExtra("com.android.toplist.extra.EXTRA_POST_SHARE_PIC_DATA", postSharePicData);
		i.putExtra("com.android.toplist.extra.EXTRA_GROUP_ID", currentGroupId);
		cxt.startActivity(i);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses a loading dialog that may still be showing if the activity is destroyed before
		// the post result arrives, so the dialog's window does not outlive the activity.
		if (mLoginingDialog != null) {
			mLoginingDialog.dismiss();
		}
	}

	/**
	 * The request code comes from the hash of the class's simple name. The returned callback is
	 * kept so that onActivityResult can pass the authorization result to it.
	 */
	final void weiboLogin(int opType, ShareInfoBean bean) {
		mWeiboCallback = WeiboApiUtils.getInstance().login(this,
				AddIntroActivity.class.getSimpleName().hashCode(), opType, bean);
	}

	/**
	 * 将返回结果交给新浪微博的回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a weiboLogin call sets the callback, so results for other requests are ignored
		// until then.
		if (mWeiboCallback != null) {
			mWeiboCallback.onAuthResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		b.a(AddIntroActivity.class.getSimpleName());
		b.b(this);
		AVAnalytics.onResume(this);
		// Continues the share chain when the user comes back from an external app. After WeChat,
		// Weibo is next if enabled, else QQ, else finish. After Weibo, QQ is next or finish. After
		// QQ, finish. Example with WeChat and QQ enabled: the receiver sends to WeChat, this
		// branch then starts QQ, and the next resume finishes.
		if (isSendWX) {
			isSendWX = false;
			// 根据分享的勾选信息调用分享到微博和qq空间的流程
			if (AppUtil.isShareWeibo(mContext)) {
				isSendWeiBo = true;
				if (TextUtils.isEmpty(desc)) {
					mToShareBean.content = "我在顶顶晒了一个好东西，通过@示例账号 创作，快来查看:";
				} else {
					mToShareBean.content = desc + ",通过@示例账号 创作，快来查看:";
				}
				
				uploadShareStat(mContext, mShareStatCategory, new Long(mShareItemID), 3);

				// When the Weibo app is installed the image is shared through it; otherwise
				// weiboLogin starts authorization with op type 1, and the result arrives in
				// onActivityResult.
				if (mWeiboShareAPI.isWeiboAppInstalled()) {
					WeiboApiUtils.getInstance().shareWithCompressedImage(
							mContext,
							mToShareBean,
							mWeiboShareAPI);
				} else {
					weiboLogin(1, mToShareBean);
				}
			} else if (AppUtil.isShareQQ(mContext)) {
				isSendQQ = true;
				mToShareBean.title = "我在顶顶晒了一件好物";
				if (TextUtils.isEmpty(desc)) {
					mToShareBean.content = "通过#顶顶#创作，快来查看:";
				} else {
					mToShareBean.content = desc + ",通过#顶顶#创作，快来查看:";
				}
				
				// The last argument of uploadShareStat is 1 for WeChat, 3 for Weibo and 4 for QQ
				// throughout this class.
				uploadShareStat(mContext, mShareStatCategory, new Long(mShareItemID), 4);

				QQApiUtil.getInstance().shareToQZone(this,
						mToShareBean);
			} else {
				finish();
			}
		} else if (isSendWeiBo) {
			isSendWeiBo = false;
			// 调用分享到qq空间的流程
			if (AppUtil.isShareQQ(mContext)) {
				isSendQQ = true;
				mToShareBean.title = "我在顶顶晒了一件好物";
				if (TextUtils.isEmpty(desc)) {
					mToShareBean.content = "通过#顶顶#创作，快来查看:";
				} else {
					mToShareBean.content = desc + ",通过#顶顶#创作，快来查看:";
				}
				uploadShareStat(mContext, mShareStatCategory, new Long(mShareItemID), 4);
				QQApiUtil.getInstance().shareToQZone(this,
						mToShareBean);
			} else {
				isSendQQ = false;
				finish();
			}
		} else if (isSendQQ) {
			isSendQQ = false;
			finish();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		b.b(AddIntroActivity.class.getSimpleName());
		b.a(this);
		AVAnalytics.onPause(this);
	}

	/**
	 * Non-static, so it writes the outer activity's fields (mShareItemID, desc, share_url,
	 * mToShareBean, the isSend flags) that onResume later reads.
	 */
	class PostShareItemResultReceiver extends ResultReceiver {
		private AddIntroActivity activity;

		public PostShareItemResultReceiver(AddIntroActivity activity,
				Handler handler) {
			super(handler);
			this.activity = activity;
		}

		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {
			Logger.e(TAG, "PostShareItemResultReceiver resultCode = "
					+ resultCode);
			// Result code 1 is handled as success and 2 as failure. Any other code only logs, and
			// the dialog is still dismissed below.
			if (resultCode == 1) {
				Logger.e(TAG, "PostShareItemResultReceiver STATUS_SUCCESS");
				Toast.makeText(activity.getApplicationContext(), "晒物成功",
						Toast.LENGTH_SHORT).show();
				
				ArrayList<ItemDataBean> itemsList = new ArrayList<ItemDataBean> (1);
				// The posted item is stored locally through TopListProviderHelper. It also
				// supplies the id, description and URL that every later share step uses.
				if (resultData.containsKey("com.android.toplist.EXTRA_GET_FAVOR_ITEM_DATA")) {
					ItemDataBean item = resultData
							.getParcelable("com.android.toplist.EXTRA_GET_FAVOR_ITEM_DATA");
					mShareItemID = item.itemId;
					itemsList.add(item);
					new TopListProviderHelper().insertItems(activity, itemsList,false); 
					desc = item.itemDetail;
					share_url = item.shareUrl;
				}
				mToShareBean = new ShareInfoBean();
				mToShareBean.url = share_url;
				if (!mShowWithPic) {
					mToShareBean.image = convertViewToBitmap(mToShareView);
				} else {
					// Picture mode decodes the picked image again rather than reusing the preview
					// bitmap.
					Bitmap mShowBitmap = decodeUriAsBitmap(mPostSharePicBean.picPath);
					mToShareBean.image = mShowBitmap;
				}
				// 根据分享的勾选信息调用分享到微信，微博和qq空间的流程
				if (AppUtil.isShareWeixin(mContext)) {
					uploadShareStat(mContext, mShareStatCategory, new Long(mShareItemID), 1);
					isSendWX = true;
					mToShareBean.title = "我在顶顶晒了一件好物，快来查看:";
					// The WeChat share sends only the fixed title with empty content; desc is used
					// by the Weibo and QQ texts.
					mToShareBean.content = "";
					WXApiUtils.getInstance().sendWebpage(true, mToShareBean);

				} else if (AppUtil.isShareWeibo(mContext)) {
					isSendWeiBo = true;
					if (TextUtils.isEmpty(desc)) {
						mToShareBean.content = "我在顶顶晒了一个好东西，通过@示例账号 创作，快来查看:";
					} else {
						mToShareBean.content = desc + ",通过@示例账号 创作，快来查看:";
					}
					uploadShareStat(mContext, mShareStatCategory, new Long(mShareItemID), 3);

					if (mWeiboShareAPI.isWeiboAppInstalled()) {
						WeiboApiUtils.getInstance().shareWithCompressedImage(
								mContext,
								mToShareBean,
								mWeiboShareAPI);
					} else {
						weiboLogin(1, mToShareBean);
					}
				} else if (AppUtil.isShareQQ(mContext)) {
					isSendQQ = true;
					mToShareBean.title = "我在顶顶晒了一件好物";
					if (TextUtils.isEmpty(desc)) {
						mToShareBean.content = "通过#顶顶#创作，快来查看:";
					} else {
						mToShareBean.content = desc + ",通过#顶顶#创作，快来查看:";
					}
					
					uploadShareStat(mContext, mShareStatCategory, new Long(mShareItemID), 4);

					QQApiUtil.getInstance().shareToQZone(activity,
							mToShareBean);
				} else {
					finish();
				}
			} else if (resultCode == 2) {
				Logger.e(TAG, "PostShareItemResultReceiver STATUS_FAILED");
				Toast.makeText(activity.getApplicationContext(), "晒物失败",
						Toast.LENGTH_SHORT).show();
			}
			if (mLoginingDialog != null && mLoginingDialog.isShowing()) {
				mLoginingDialog.dismiss();
			}
		}
	}
}
