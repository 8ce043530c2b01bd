/*
 * Receives WeChat callbacks and handles login and share results. onCreate hands the launching
 * intent to the WeChat API, which calls onReq for messages coming from WeChat and onResp for
 * results. An auth response starts ShareAuthTask. That task calls requestByHttpGet to swap the
 * code for tokens, and requestByHttpGet calls getUserInfo to fetch the profile and register the
 * user. AdListResultReceiver then stores the user, broadcasts the login and finishes the activity.
 * Any other response is treated as a share result: it broadcasts, shows a toast, uploads stats and
 * finishes at once. mProgressDialog is shared across these steps and is dismissed on every auth
 * exit path shown.
 */
package com.android.toplist.wxapi;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.android.toplist.TopListApplication;
import com.android.toplist.bean.RegistDataBean;
import com.android.toplist.bean.UserInfoBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.provider.TopListProviderHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.sdk.weixin.WXApiUtils;
import com.android.toplist.ui.view.ToplistMainActivity;
import com.android.toplist.util.BaseUrls;
import com.android.toplist.util.ShareConstantsUtil;
import com.android.toplist.util.Logger;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.sdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class WXEntryActivity extends FragmentActivity implements
		IWXAPIEventHandler {
	
	static final String TAG = WXEntryActivity.class.getSimpleName();
	public static final String ACTION_WX_SHARE_SUCCESS = "com.android.toplist.ACTION_WX_SHARE_SUCCESS";
	public static final String EXTRA_USER_COLLECT_COUNT = "EXTRA_USER_COLLECT_COUNT";
	/**
	 * Shown when an auth code arrives. It is dismissed either by the registration receiver or by
	 * the failure branches in this class and in ShareAuthTask.
	 */
	ProgressDialog mProgressDialog;

	private String nickName = null;
	private String avatarUrl = null;
	private String openID = null;
	private String accessToken = null;

	/**
	 * Forwards the incoming intent's extras to the main screen, then closes this pass-through
	 * activity.
	 */
	private void goToGetMsg() {
		Intent intent = new Intent(this, ToplistMainActivity.class);
		intent.putExtras(getIntent());
		startActivity(intent);
		finish();
	}

	private void goToShowMsg(ShowMessageFromWX.Req showReq) {
		WXMediaMessage wxMsg = showReq.message;
		// The cast assumes the shown message carries a WXAppExtendObject. Any other media type
		// throws ClassCastException here.
		WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;

		StringBuffer msg = new StringBuffer();
		msg.append("description: ");
		msg.append(wxMsg.description);
		msg.append("\n");
		msg.append("extInfo: ");
		msg.append(obj.extInfo);
		msg.append("\n");
		msg.append("filePath: ");
		msg.append(obj.filePath);

		Toast.makeText(this, wxMsg.title + msg.toString(),
				Toast.LENGTH_LONG)
				.show();
		startActivity(new Intent(this, ToplistMainActivity.class));
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The dialog must exist before handleIntent runs, because handleIntent hands the intent on
		// to onReq or onResp, and the auth path uses the dialog there.
		mProgressDialog = new ProgressDialog(WXEntryActivity.this);
		mProgressDialog.setCancelable(false);
		mProgressDialog.setTitle("请稍候...");

		WXApiUtils.getInstance().getApi().handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
		Logger.e(TAG, "----req--"+req.getType());
		// Request types other than these two are ignored, and the activity stays open.
		switch (req.getType()) {
		case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:      
			goToGetMsg();
			break;
		case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
			goToShowMsg((ShowMessageFromWX.Req) req);
			break;
		default:
			break;
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		 
		String result = null;
		
		Logger.e(TAG, "---resp.errCode="+resp.errCode);
		// Auth responses are told apart from share responses by their class, not by errCode. Both
		// kinds arrive through this one callback.
		if (resp instanceof SendAuth.Resp) {		
			SendAuth.Resp authResp = (SendAuth.Resp) resp;
			Logger.e(TAG, "-instanceof--resp.errCode="+authResp.errCode);
			switch (authResp.errCode) {
				case BaseResp.ErrCode.ERR_OK:
					// On success the activity stays open while ShareAuthTask runs. It finishes
					// later, from the task, the HTTP failure branches or AdListResultReceiver.
					mProgressDialog.show();

					result = "R.string.errcode_success" + authResp.code;
					try {
						new ShareAuthTask(WXEntryActivity.this, authResp)
							.execute(null, null, null);
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					result = "R.string.errcode_cancel";
					mProgressDialog.dismiss(); 
					finish();
					break;
				case BaseResp.ErrCode.ERR_AUTH_DENIED:
					result = "R.string.errcode_deny";
					mProgressDialog.dismiss(); 
					finish();
					break;
				case BaseResp.ErrCode.ERR_UNSUPPORT:
				// ERR_UNSUPPORT and any code not listed fall through to the same close-and-finish
				// handling as cancel and deny.
				default:
					result = "R.string.errcode_unknown";
					mProgressDialog.dismiss(); 
					finish();
					break;
			}

			result = result + "----instanceof---true-";
			Logger.e(TAG, "----instanceof---true-");
			
		} else {
			switch (resp.errCode) {
				case BaseResp.ErrCode.ERR_OK:
					result = "errcode_success";
					// The broadcast's EXTRA_SHARE_TYPE is 1 when ShareConstantsUtil.isEnabled() is
					// true and 2 otherwise, so listeners can tell the two share modes apart.
					if(ShareConstantsUtil.isEnabled()){	
						LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("i_want_share_success_action").putExtra("com.android.toplist.EXTRA_SHARE_TYPE", 1));
					}else {
						LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("i_want_share_success_action").putExtra("com.android.toplist.EXTRA_SHARE_TYPE", 2));
					}
					Toast.makeText(getApplicationContext(), "分享到微信成功", Toast.LENGTH_SHORT).show(); 
					uploadShareStatOK(getApplicationContext());
					break;
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					result = "errcode_cancel";
					break;
				case BaseResp.ErrCode.ERR_AUTH_DENIED:
					result = "errcode_deny";
					Toast.makeText(getApplicationContext(), "分享到微信失败", Toast.LENGTH_SHORT).show(); 
					break;
				// A failed send shows a toast but sets no result text. Cancel shows nothing at
				// all.
				case BaseResp.ErrCode.ERR_SENT_FAILED:
					Toast.makeText(getApplicationContext(), "分享到微信失败", Toast.LENGTH_SHORT).show(); 
					break;
				default:
					result = "errcode_unknown";
					break;
			}
			result = result + "----instanceof---false-";
			Logger.e(TAG, "----instanceof--false--");
			// Every share response closes the activity, whatever its errCode.
			finish();
		}
		
	}

	/**
	 * Runs on ShareAuthTask's background thread. Any network, HTTP or JSON exception thrown here
	 * reaches that task and sets its failed flag.
	 */
	public void requestByHttpGet(String code) throws Exception {
		Logger.e(TAG, "------code=" + code);
		String url = BaseUrls.host("https://api.weixin.qq.com") + "/sns/oauth2/access_token?"
				+ "appid=YOUR_WX_APP_ID"
				+ "&secret=YOUR_WX_APP_SECRET"
				+ "&code="
				+ code
				+ "&grant_type=authorization_code";

		HttpGet httpGet = new HttpGet(url);
		Logger.e(TAG, "------httpGet=" + httpGet.getURI().getPath());
		HttpClient client = new DefaultHttpClient();
		try {
		HttpResponse httpResp = client.execute(httpGet);

		Logger.e(TAG, "------httpResp.getStatusLine().getStatusCode()="
				+ httpResp.getStatusLine().getStatusCode());
		if (httpResp.getStatusLine().getStatusCode() == 200) {
			String strResult = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			JSONObject js = new JSONObject(strResult);
			Logger.e(TAG, "-------js=" + js.names());
			// JSONObject.get throws JSONException when a key is missing, so a reply without
			// openid, refresh_token or access_token aborts the whole flow.
			String openid = (String) js.get("openid");
			Logger.e(TAG, "-------1------");
			// This local holds the expires_in value as a string. It is passed as getUserInfo's
			// fourth parameter, expires_in; the real token is read into accessToken below.
			String access_token = String.valueOf(js.getLong("expires_in"));
			Logger.e(TAG, "-------2------");
			String refresh_token = (String) js.get("refresh_token");
			Logger.e(TAG, "-------3------");
			String accessToken = (String) js.get("access_token");
			Logger.e(TAG, "-------4------");

			getUserInfo(accessToken, openid, refresh_token, access_token);

			Logger.e(TAG, 
					"HttpGet方式请求成功，返回数据如下：access_token=" + access_token + "----openid="
							+ openid);
		} else {
			Logger.e(TAG, "HttpGet方式请求失败");
			mProgressDialog.dismiss();
			finish();
		}
		} finally {
			// The finally block shuts down this call's own client whether the request succeeds or
			// throws. Each request builds a fresh DefaultHttpClient.
			client.getConnectionManager().shutdown();
		}
	}

	public void getUserInfo(String accessToken, String openid,
			String refresh_token, String expires_in) throws Exception {
		Logger.e(TAG, "getUserInfo----openid=" + openid
				+ "expires_in=" + expires_in);
		String url = BaseUrls.host("https://api.weixin.qq.com") + "/sns/userinfo?access_token="
				+ accessToken + "&openid=" + openid;

		HttpGet httpGet = new HttpGet(url);
		Logger.e(TAG, "--getUserInfo----httpGet=" + httpGet.getURI().getPath());
		HttpClient client = new DefaultHttpClient();
		try {
		HttpResponse httpResp = client.execute(httpGet);

		Logger.e(TAG, "------httpResp.getStatusLine().getStatusCode()="
				+ httpResp.getStatusLine().getStatusCode());
		if (httpResp.getStatusLine().getStatusCode() == 200) {
			String strResult = EntityUtils.toString(
					httpResp.getEntity(), "UTF-8");
			JSONObject js = new JSONObject(strResult);

			String nickname = (String) js.get("nickname");
			// optString returns an empty string when unionid is absent, instead of throwing. The
			// other three fields use get or getInt and throw when missing.
			String unionid = js.optString("unionid");
			String headimgurl = (String) js.get("headimgurl");
			// The numeric sex field is turned into a string, as regist expects.
			String sex=String.valueOf(js.getInt("sex"));

			nickName = nickname;
			avatarUrl = headimgurl;
			this.openID = openid;
			this.accessToken = accessToken;

			// register only when no user is logged in yet
			if (UserSession.getInstance().userInfo == null || !UserSession.getInstance().loggedIn) {
				IOServiceHelper helper=new IOServiceHelper(WXEntryActivity.this);
				// Source type 4 marks a WeChat login. The same value is used in
				// AdListResultReceiver and in the login broadcast. The result comes back through
				// AdListResultReceiver.
				helper.regist(WXEntryActivity.this,4, openid, accessToken, headimgurl, sex, null, null,null,refresh_token, expires_in, nickname, new AdListResultReceiver(null));
				Logger.e(TAG, "HttpGet方式请求成功，返回数据如下：unionid=" + unionid + "----nickname="
						+ nickname + "js=" + js.toString());
			}			
		} else {
			Logger.e(TAG, "HttpGet方式请求失败");
			mProgressDialog.dismiss();
			finish();
		}
		} finally {
			client.getConnectionManager().shutdown();
		}
	}

	/**
	 * Sends the share statistics using values read from ShareConstantsUtil. The user id is sent as
	 * phone and the session token as auth only when someone is logged in; otherwise both stay
	 * null.
	 */
	protected void uploadShareStatOK(Context context){
		final String categoryOk=ShareConstantsUtil.getCategoryOk();
		final long timestamp=ShareConstantsUtil.getTimestamp();
		final int statType=ShareConstantsUtil.getStatType();
		String auth=null;
		String phone=null;
		if(UserSession.getInstance().loggedIn){
			phone=UserSession.getInstance().userInfo.userId;
			auth=UserSession.getInstance().userInfo.token;
		}
		IOServiceHelper helper=new IOServiceHelper(null);
		// The Handler is created on the thread calling onResp, so results from
		// UploadShareStatResuleReceiver are posted back to that thread.
		helper.uploadShareStat(context, phone, auth, categoryOk, timestamp, statType, new UploadShareStatResuleReceiver(new Handler()));
	}

	/**
	 * Handles the registration result. The handler argument is ignored and null is passed up, so
	 * ResultReceiver runs onReceiveResult on the thread that sends the result.
	 */
	private class AdListResultReceiver extends ResultReceiver {

		public AdListResultReceiver(Handler handler) {
			super(null);
		}

		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {
			Logger.e(TAG,"onReceiveResult::resultCode = " + resultCode);
			// Result code 1 means registration succeeded. Any other code just closes the dialog
			// and finishes.
			if (resultCode == 1) {
				RegistDataBean registBean = resultData.getParcelable("com.android.toplist.extra.ACTION_REGIST_DATA_BEAN");
				// The server-issued user id and token are kept in TopListApplication's static
				// fields. They are then copied into both the id/token and openId/openToken fields
				// of the new user.
				TopListApplication.spareStringOne=registBean.userId;
				TopListApplication.spareStringTwo=registBean.token;
				Logger.e(TAG, "------TopListApplication.openid-----"+TopListApplication.spareStringOne);
				Logger.e(TAG, "------TopListApplication.accesstoken-----"+(TopListApplication.spareStringTwo != null));
			    
			    UserInfoBean user = new UserInfoBean();
			    user.token = TopListApplication.spareStringTwo;
			    user.userId = TopListApplication.spareStringOne;
			    user.avatarUrl = registBean.userAvatar;
			    user.sourceType = 4;
			    user.openId = TopListApplication.spareStringOne;
			    user.openToken = TopListApplication.spareStringTwo;
			    user.nickName = registBean.userName;
			    user.gender = "";
				new TopListProviderHelper();
				// The user is saved through the provider before the session is set and the login
				// is broadcast, so listeners of "actoin_login" find both already updated.
				TopListProviderHelper.insertUser(TopListApplication.appContext, user);
				UserSession.getInstance().setUserInfo(user);
				Logger.e(TAG, "------user-----"+UserSession.getInstance().loggedIn);
			    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(
						new Intent("actoin_login").
						putExtra("extra_login_type", 4).
						putExtra("extra_login_from", WXApiUtils.getInstance().authSource));
			    mProgressDialog.dismiss();
			    finish();
			} else {
				mProgressDialog.dismiss();
				finish();
			}
		}
	}
	
	
	private class UploadShareStatResuleReceiver extends ResultReceiver {

		public UploadShareStatResuleReceiver(Handler handler) {
			super(handler);
		}

		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {
			Logger.e(TAG,"pw----UploadShareStatResuleReceiver resultCode = " + resultCode);
			// Code 1 is logged as success and code 2 as failure. Other codes are only logged by
			// the line above.
			if (resultCode == 1) {
				Logger.e(TAG, "pw----UploadShareStatResuleReceiver---success--" );
			}else if(resultCode == 2){
				Logger.e(TAG, "-UploadShareStatResuleReceiver---fail--" );
			}
		}
	}

}
