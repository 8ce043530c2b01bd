/*
 * Single shared entry point for Weibo login and sharing. login() either posts a share at once with
 * a saved token or starts SSO authorization, keeping WeiboAuth, SsoHandler, the calling activity
 * and the login origin on the singleton. Profile fields filled by UserInfoListener also live here,
 * together with the context and loginFrom read by the registration receiver. shareToWeibo and
 * shareWithCompressedImage instead hand a message to the installed Weibo client, choosing a
 * multi-part or single message by the API level it reports.
 */
package com.android.toplist.sdk.sina;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.toplist.TopListApplication;
import com.android.toplist.bean.ShareInfoBean;
import com.android.toplist.util.AppUtil;
import com.android.toplist.util.ImageUtil;
import com.android.toplist.util.Logger;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuth$AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.utils.Utility;

public class WeiboApiUtils {
	public static final String TAG = WeiboApiUtils.class.getName();
	private WeiboAuth weiboAuth = null;
	SsoHandler ssoHandler;
	/**
	 * volatile lets the double-checked locking in getInstance publish a fully built instance to
	 * other threads.
	 */
	private static volatile WeiboApiUtils instance;
	/**
	 * Last activity passed to login(). login() compares it to decide whether WeiboAuth and
	 * SsoHandler are rebuilt, and the registration receiver uses it for the login broadcast.
	 */
	Context context;
	/**
	 * Origin code of the latest login, copied into the login broadcast as extra_login_from.
	 */
	int loginFrom = 0;
	private WeiboApiUtils() {
	}

	/**
	 * 单例实现
	 * @return
	 */
	public static WeiboApiUtils getInstance() {
		// The outer check avoids locking once the instance exists; the inner one, under the lock,
		// stops two threads that both saw null from creating two instances.
		if (null == instance) {
			synchronized (WeiboApiUtils.class) {
				if (null == instance) {
					instance = new WeiboApiUtils();
				}
			}
		}
		return instance;
	}
	
	/**
	 * 登陆新浪微博
	 * @param activity
	 * @return
	 */
	public final WeiboApiUtils$WeiboCallback login(Activity activity, int loginFrom,
			int shareType, ShareInfoBean shareData) {

		// Returns null for a missing or finishing activity, as it also does when a share is posted
		// directly; only a started authorization returns a callback.
		if (null == activity || activity.isFinishing()) {
			Logger.error(TAG, "weiboLogin failed :the activity is null or finish");
			return null;
		}
		
		// 已有token时直接分享
		if (shareType == 1) {
			// With share type 1 and a non-empty saved token, the share is posted without any
			// login. An empty token falls through to authorization, with the share data handed to
			// the auth callback.
			String token = AppUtil.readWeiboAccessToken(
					TopListApplication.appContext).getToken();
			if (!TextUtils.isEmpty(token)) {
				postWeiboShare(token, shareData);
				return null;
			}
		}

		// 创建微博实例
		if (null == weiboAuth || context != activity) {
			// Built with the activity passed in. Later calls from the same activity reuse this auth info.
			WeiboAuth$AuthInfo authInfo = new WeiboAuth$AuthInfo(activity, "YOUR_WEIBO_APP_KEY",
					"https://api.weibo.com/oauth2/default.html",
					"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
			weiboAuth = new WeiboAuth(activity, authInfo);
		}

		

		// Like weiboAuth, the handler is kept while calls come from the same activity and is
		// rebuilt for a different one.
		if (null == ssoHandler || context != activity) {
			ssoHandler = new SsoHandler(activity, weiboAuth);
		}

		this.loginFrom = loginFrom;
		// context is updated only after both rebuild checks above, which compare against the
		// previous activity; assigning it earlier would make them reuse objects built for another
		// activity.
		this.context = activity;
		// shareType and shareData go to the WeiboAuthCallback that authorize reports to.
		WeiboAuthCallback authCallback = new WeiboAuthCallback(this, shareType);
		authCallback.shareData = shareData;
		
		ssoHandler.authorize(authCallback);
		// The caller must pass its activity result to this callback, which forwards it to
		// ssoHandler so the SSO flow can complete.
		return new SsoAuthCallback(this);
	}

	final void postWeiboShare(String token, ShareInfoBean shareData) {
		// ShareWeiboTask posts the share with this token in the background and shows the outcome
		// in a toast.
		new ShareWeiboTask(this, shareData, token).execute(null, null, null);
	}
	
	/**
	 * Bound to this instance, so the profile it parses lands in the fields below.
	 */
	RequestListener requestListener = new UserInfoListener(this);
	
	/**
	 * Profile fields written by UserInfoListener and passed on to the app server registration;
	 * they stay null until a profile response is parsed.
	 */
	String nickName = null;
	String avatarUrl = null;
	String gender = null;
	String verified = null;
	String verifiedType = null;
	String description = null;
	

	/**
	 * 一键分享图文到新浪微博
	 * 
	 * @see {@link IWeiboShareAPI#sendRequest}
	 */
	public final void shareToWeibo(Context context, ShareInfoBean shareData,
			IWeiboShareAPI weiboAPI) {

		// A null weiboAPI is replaced with one created from the app key, so callers may pass null.
		if (null == weiboAPI)
			weiboAPI = WeiboShareSDK.createWeiboAPI(context, "YOUR_WEIBO_APP_KEY", false);

		// 检查微博客户端是否支持微博API
		if (weiboAPI.isWeiboAppSupportAPI()) {
			int supportApi = weiboAPI.getWeiboAppSupportAPI();
			Logger.error(TAG, "----supportApi---" + supportApi);
			// At or above 10351, a WeiboMultiMessage with separate text, image and webpage parts
			// is sent; a client reporting, say, 10350 takes the single-message branch.
			if (supportApi >= 10351) {
				// 微博客户端支持微博API
				WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
				TextObject textObject = new TextObject();
				textObject.text = shareData.content;
				weiboMessage.textObject = textObject;

				ImageObject imageObject = new ImageObject();
				imageObject.imageData = AppUtil.bitmapToBytes(
						shareData.image, false);
				weiboMessage.imageObject = imageObject;

				WebpageObject mediaObject = new WebpageObject();
				mediaObject.identify = Utility.generateGUID();
				mediaObject.title = "";
				mediaObject.description = "";
				// The thumbnail is a fixed drawable resource rather than the shared image; only
				// actionUrl comes from shareData.
				mediaObject.setThumbImage(BitmapFactory.decodeResource(
						TopListApplication.appContext.getResources(), 2130837749));
				mediaObject.actionUrl = shareData.url;
				mediaObject.defaultText = "";
				weiboMessage.mediaObject = mediaObject;

				// 2. 初始化从第三方到微博的消息请求
				SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
				// 用transaction唯一标识一个请求
				request.transaction = String.valueOf(System.currentTimeMillis());
				request.multiMessage = weiboMessage;

				// 3. 发送请求消息到微博，唤起微博分享界面
				weiboAPI.sendRequest(request);

			} else {
				// Clients below the threshold get a single-part WeiboMessage sent through
				// SendMessageToWeiboRequest.
				WeiboMessage weiboMessage = new WeiboMessage();
				TextObject textObject = new TextObject();
				textObject.text = shareData.content;
				weiboMessage.mediaObject = textObject;

				ImageObject imageObject = new ImageObject();
				imageObject.imageData = AppUtil.bitmapToBytes(
						shareData.image, false);
				weiboMessage.mediaObject = imageObject;

				weiboMessage.mediaObject = buildDefaultWebpage();

				WebpageObject mediaObject = new WebpageObject();
				mediaObject.identify = Utility.generateGUID();
				mediaObject.title = shareData.title;
				mediaObject.description = shareData.content;
				mediaObject.setThumbImage(shareData.image);
				mediaObject.actionUrl = shareData.url;
				mediaObject.defaultText = shareData.title;
				weiboMessage.mediaObject = mediaObject;

				// 2. 初始化从第三方到微博的消息请求
				SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
				// 用transaction唯一标识一个请求
				request.transaction = String.valueOf(System.currentTimeMillis());
				request.message = weiboMessage;

				// 3. 发送请求消息到微博，唤起微博分享界面
				weiboAPI.sendRequest(request);
			}
		} else {
			// When the client reports no API support, nothing is sent and only a toast is shown.
			Toast.makeText(TopListApplication.appContext, "不支持", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Builds a webpage object with fixed title, description, link and default text, using the same
	 * drawable resource thumbnail as the multi-message branches.
	 */
	private static WebpageObject buildDefaultWebpage() {
		WebpageObject mediaObject = new WebpageObject();
		mediaObject.identify = Utility.generateGUID();
		mediaObject.title = "web title";
		mediaObject.description = "web description";
		// 设置缩略图
		Bitmap bmp = BitmapFactory.decodeResource(
				TopListApplication.appContext.getResources(), 2130837749);
		mediaObject.setThumbImage(bmp);
		mediaObject.actionUrl = "http://www.sharesite.example";
		mediaObject.defaultText = "Webpage 默认文案";
		return mediaObject;
	}
	
	/**
	 * Works like shareToWeibo, except that the image is watermarked and set as a Bitmap through
	 * setImageObject rather than sent as bytes; the single-message thumbnail is also watermarked.
	 */
	public final void shareWithCompressedImage(Context context, ShareInfoBean shareData,
			IWeiboShareAPI weiboAPI) {

		if (null == weiboAPI)
			weiboAPI = WeiboShareSDK.createWeiboAPI(context, "YOUR_WEIBO_APP_KEY", false);

		// 检查微博客户端是否支持微博API
		if (weiboAPI.isWeiboAppSupportAPI()) {
			int supportApi = weiboAPI.getWeiboAppSupportAPI();
			Logger.error(TAG, "----supportApi---" + supportApi);
			if (supportApi >= 10351) {
				// 微博客户端支持微博API
				WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
				TextObject textObject = new TextObject();
				textObject.text = shareData.content;
				weiboMessage.textObject = textObject;

				ImageObject imageObject = new ImageObject();
				imageObject.setImageObject(ImageUtil.addWatermark(shareData.image));
				weiboMessage.imageObject = imageObject;

				WebpageObject mediaObject = new WebpageObject();
				mediaObject.identify = Utility.generateGUID();
				mediaObject.title = "";
				mediaObject.description = "";
				mediaObject.setThumbImage(BitmapFactory.decodeResource(
						TopListApplication.appContext.getResources(), 2130837749));
				mediaObject.actionUrl = shareData.url;
				mediaObject.defaultText = "";
				weiboMessage.mediaObject = mediaObject;

				// 2. 初始化从第三方到微博的消息请求
				SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
				// 用transaction唯一标识一个请求
				request.transaction = String.valueOf(System.currentTimeMillis());
				request.multiMessage = weiboMessage;

				// 3. 发送请求消息到微博，唤起微博分享界面
				weiboAPI.sendRequest(request);

			} else {
				WeiboMessage weiboMessage = new WeiboMessage();
				TextObject textObject = new TextObject();
				textObject.text = shareData.content;
				weiboMessage.mediaObject = textObject;

				ImageObject imageObject = new ImageObject();
				imageObject.setImageObject(ImageUtil.addWatermark(shareData.image));
				weiboMessage.mediaObject = imageObject;

				weiboMessage.mediaObject = buildDefaultWebpage();

				WebpageObject mediaObject = new WebpageObject();
				mediaObject.identify = Utility.generateGUID();
				mediaObject.title = shareData.title;
				mediaObject.description = shareData.content;
				mediaObject.setThumbImage(ImageUtil.addWatermark(shareData.image));
				mediaObject.actionUrl = shareData.url;
				mediaObject.defaultText = shareData.title;
				weiboMessage.mediaObject = mediaObject;

				// 2. 初始化从第三方到微博的消息请求
				SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
				// 用transaction唯一标识一个请求
				request.transaction = String.valueOf(System.currentTimeMillis());
				request.message = weiboMessage;

				// 3. 发送请求消息到微博，唤起微博分享界面
				weiboAPI.sendRequest(request);
			}
		} else {
			Toast.makeText(TopListApplication.appContext, "不支持", Toast.LENGTH_SHORT).show();
		}
	}

}
