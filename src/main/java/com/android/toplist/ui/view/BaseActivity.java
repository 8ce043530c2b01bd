/*
 * Base for the app's activities. Each instance pushes itself onto a static stack in onCreate and
 * removes itself in onDestroy, which lets closeApplication finish every live one and
 * getTopActivity return the newest. onCreate also sets up the process-wide image loader, registers
 * with the Weibo share API and listens for a local login broadcast. Weibo share results pass from
 * onNewIntent to onResponse, where success sends a local broadcast and uploads a statistic built
 * from values in ShareConstantsUtil. getMsgNewCount sends cached counts to IOServiceHelper, and
 * GetMsgNewCountResultReceiver calls back into sendMsgCountBroadcast.
 */
package com.android.toplist.ui.view;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.Logger;
import com.android.toplist.util.ShareConstantsUtil;
import com.android.toplist.util.config.ConfigCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

import java.util.HashMap;
import java.util.Stack;

public class BaseActivity extends FragmentActivity implements IView, IWeiboHandler.Response {
	/**
	 * Package-private so the result receiver classes log under the same tag.
	 */
	static final String TAG = BaseActivity.class.getSimpleName();

	private static final int MAX_THREAD_POOL_SIZE = 3;
	/**
	 * 20 * 1024 * 1024 bytes, a 20 MB disk cache limit.
	 */
	private static final int MAX_DISK_CACHE_SIZE = 20971520;

	static boolean mHasStart = false;
	/**
	 * Ordered by creation, so the top is the most recently created live activity, not necessarily
	 * the visible one.
	 */
	private static Stack<BaseActivity> sActivities = new Stack<BaseActivity>();
	private static BaseActivity mTopActivity;

	protected IWeiboShareAPI mWeiboShareAPI;

	private BaseWeiboLoginReceiver baseWeiboLoginReceiver;

	private HashMap<String, String> categoryMap = new HashMap<String, String>();

	/**
	 * finish() only schedules destruction, so each activity's later onDestroy runs after clear()
	 * and finds nothing left to remove.
	 */
	public static void closeApplication() {
		if (!sActivities.empty()) {
			for (BaseActivity activity : sActivities) {
				if (activity != null && !activity.isDestroying()) {
					activity.finish();
				}
			}
			sActivities.clear();
		}
	}

	private static void removeActivity(BaseActivity activity) {
		// Stack.remove(Object) drops the first matching entry, so a middle activity can leave
		// without disturbing the others' order.
		if (activity != null && sActivities.contains(activity)) {
			sActivities.remove(activity);
		}
	}

	private static void addActivity(BaseActivity activity) {
		if (activity != null) {
			sActivities.push(activity);
		}
	}

	public static Stack<BaseActivity> getActivityStack() {
		return sActivities;
	}

	public static BaseActivity getTopActivity() {
		// Reads the stack, not mTopActivity, and returns null when no activity is registered.
		return sActivities.empty() ? null : sActivities.peek();
	}

	public boolean isDestroying() {
		// True once finish() has been called, even before onDestroy runs.
		return isFinishing();
	}

	/**
	 * The IView hooks below are no-op defaults; a subclass gets behaviour from them only by
	 * overriding them.
	 */
	public void scrollToTop() {
	}

	public void showError(int msgId) {
	}

	public void showError(String msg) {
	}

	public void showSuccess(int msgId) {
	}

	public void showSuccess(String msg) {
	}

	public void startProgress(int actionId) {
	}

	public void stopProgress(int actionId) {
	}

	public void navigate(Intent intent) {

	}

	public void navigate(Class<?> target) {

	}

	public void navigate(Class<?> target, Bundle extras) {

	}

	public void navigateForResult(Intent intent, int requestCode) {

	}

	public void navigateForResult(Class<?> target, Bundle extras, int requestCode) {

	}

	/**
	 * Only sets the static field; getTopActivity does not read it.
	 */
	public static void setTopActivity(BaseActivity topActivity) {
		mTopActivity = topActivity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initImageLoader();

		mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY", false);
		mWeiboShareAPI.registerApp(); // 将应用注册到微博客户端
		// Pushed after super.onCreate, so the stack holds only activities that got past the
		// framework's create step.
		addActivity(this);

		// 注册登录广播接收器
		IntentFilter filter = new IntentFilter("actoin_login");
		// Registered once per instance and unregistered in onDestroy, so each registration has
		// exactly one matching removal.
		baseWeiboLoginReceiver = new BaseWeiboLoginReceiver(this);
		LocalBroadcastManager.getInstance(this).registerReceiver(baseWeiboLoginReceiver, filter);

		// Maps a raw share category to the name uploaded on success, for example "hotitem" becomes
		// "hotitem_ok" in uploadShareStatOK.
		if (!categoryMap.containsKey("item"))
			categoryMap.put("item", "item_ok");
		if (!categoryMap.containsKey("itemgroup"))
			categoryMap.put("itemgroup", "itemgroup_ok");
		if (!categoryMap.containsKey("hotitem"))
			categoryMap.put("hotitem", "hotitem_ok");
		if (!categoryMap.containsKey("jktour"))
			categoryMap.put("jktour", "jktour_ok");
		if (!categoryMap.containsKey("friend"))
			categoryMap.put("friend", "friend_ok");
	}

	private void initImageLoader() {
		if (!ImageLoader.getInstance().isInited()) {
			// 3 download threads at priority NORM_PRIORITY - 2 = 3, a weak-reference memory cache
			// capped at 5% of app memory, a 20 MB disk cache and FIFO task order.
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).threadPoolSize(MAX_THREAD_POOL_SIZE).threadPriority(Thread.NORM_PRIORITY - 2)
					.memoryCacheSizePercentage(5).discCacheSize(MAX_DISK_CACHE_SIZE).memoryCache(new WeakMemoryCache()).imageDownloader(new BaseImageDownloader(this)).tasksProcessingOrder(QueueProcessingType.FIFO).build();
			ImageLoader.getInstance().init(config);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Repeated on resume. It costs one check when the loader is already initialised and
		// rebuilds it if it is not.
		initImageLoader();
	}

	@Override
	protected void onDestroy() {
		// Removed from the stack and the receiver dropped before super.onDestroy, while the
		// instance is still a valid context.
		removeActivity(this);
		LocalBroadcastManager.getInstance(this).unregisterReceiver(baseWeiboLoginReceiver);
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		Logger.e(TAG, "-baseactivity-onNewIntent----");
		super.onNewIntent(intent);
		// 处理微博分享结果
		WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY").handleWeiboResponse(intent, this);
	}

	@Override
	public void onResponse(BaseResponse baseResp) {
		// 0 is success, 1 is cancel and 2 is failure, as the toasts show. Any other code shows
		// nothing.
		switch (baseResp.errCode) {
		case 0:
			Toast.makeText(this, "分享到微博成功", Toast.LENGTH_SHORT).show();
			// Share type 3 in the extra tags this as a Weibo share for listeners.
			LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("i_want_share_success_action").putExtra("com.android.toplist.EXTRA_SHARE_TYPE", 3));
			uploadShareStatOK(getApplicationContext());

			break;
		case 1:
			Toast.makeText(this, "取消微博分享", Toast.LENGTH_SHORT).show();
			break;
		case 2:
			Toast.makeText(this, "分享到微博失败", Toast.LENGTH_SHORT).show();
			break;
		}
	}

	public void handleWeiboResponse(final Intent intent) {
		// The local variable shadows the field, so each call uses a fresh API instance and routes
		// the result to onResponse.
		final IWeiboShareAPI mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
		mWeiboShareAPI.handleWeiboResponse(intent, this);
	}

	public Context getContext() {
		return getApplicationContext();
	}

	/**
	 * Saves category, timestamp and type in ShareConstantsUtil before uploading, so a later
	 * uploadShareStatOK can resend them with the mapped category.
	 */
	protected void uploadShareStat(Context context, String category, long timestamp, int statType) {
		ShareConstantsUtil.setTimestamp(timestamp);
		ShareConstantsUtil.setCategory(category);
		ShareConstantsUtil.setStatType(statType);
		String uid = null;
		String token = null;
		// When logged out, uid and token stay null and are passed on as null.
		if (UserSession.getInstance().loggedIn) {
			uid = UserSession.getInstance().userInfo.userId;
			token = UserSession.getInstance().userInfo.token;
		}

		IOServiceHelper ioServiceHelper = new IOServiceHelper(null);
		ioServiceHelper.uploadShareStat(context, uid, token, category, timestamp, statType, new UploadShareStatResuleReceiver(this, new Handler()));
	}

	protected void uploadShareStatOK(Context context) {
		String cate = ShareConstantsUtil.getCategory();
		// "friend" becomes "friend_ok". A category missing from categoryMap gives null, which is
		// passed on as the category.
		String category = categoryMap.get(cate);

		long timestamp = ShareConstantsUtil.getTimestamp();
		int statType = ShareConstantsUtil.getStatType();

		String uid = null;
		String token = null;
		if (UserSession.getInstance().loggedIn) {
			uid = UserSession.getInstance().userInfo.userId;
			token = UserSession.getInstance().userInfo.token;
		}

		IOServiceHelper ioServiceHelper = new IOServiceHelper(null);
		ioServiceHelper.uploadShareStat(context, uid, token, category, timestamp, statType, new UploadShareStatResuleReceiver(this, new Handler()));
	}

	/**
	 * Sends the locally cached counts with the request. The reply is handled by
	 * GetMsgNewCountResultReceiver, which updates the cache and broadcasts the new counts.
	 */
	public void getMsgNewCount() {
		String uid = null;
		String token = null;
		if (UserSession.getInstance().loggedIn) {
			uid = UserSession.getInstance().userInfo.userId;
			token = UserSession.getInstance().userInfo.token;
		}

		long count_item = ConfigCache.getInstance(getContext()).getItemCount();
		long count_care = ConfigCache.getInstance(getContext()).getCareCount();
		long count_bulletin = ConfigCache.getInstance(getContext()).getBulletinCount();
		long count_rank = ConfigCache.getInstance(getContext()).getRankCount();

		IOServiceHelper ioServiceHelper = new IOServiceHelper(null);
		// The argument order here is item, care, bulletin, rank, which differs from the order used
		// by setCounts and sendMsgCountBroadcast.
		ioServiceHelper.getMsgNewCount(getContext(), uid, token, count_item, count_care, count_bulletin, count_rank, new GetMsgNewCountResultReceiver(this, new Handler()));
	}

	/**
	 * 发送新消息数量的本地广播
	 */
	final void sendMsgCountBroadcast(long count_item, long count_care, long count_rank, long count_itemgroup, long count_msg_comment, long count_msg_favor, long count_msg_care, long count_msg_bulletin) {
		// Every count goes out as a long extra, so receivers must read them with getLongExtra.
		Intent intent = new Intent("com.android.toplist.ACTION_UPDATE_MSG_COUNT");

		intent.putExtra("com.android.toplist.EXTRA_ITEM_COUNT", count_item);
		intent.putExtra("com.android.toplist.EXTRA_CARE_COUNT", count_care);
		intent.putExtra("com.android.toplist.EXTRA_RANK_COUNT", count_rank);
		intent.putExtra("com.android.toplist.EXTRA_ITEMGROUP_COUNT", count_itemgroup);

		intent.putExtra("com.android.toplist.EXTRA_MSG_COMMENT_COUNT", count_msg_comment);
		intent.putExtra("com.android.toplist.EXTRA_MSG_FAVOR_COUNT", count_msg_favor);
		intent.putExtra("com.android.toplist.EXTRA_MSG_CARE_COUNT", count_msg_care);
		intent.putExtra("com.android.toplist.EXTRA_MSG_BULLETIN_COUNT", count_msg_bulletin);

		// LocalBroadcastManager delivers only to receivers registered in this process.
		LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
	}
}
