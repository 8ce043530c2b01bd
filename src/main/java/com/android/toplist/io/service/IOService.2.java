package com.android.toplist.io.service;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;

import com.android.toplist.TopListApplication;
import com.android.toplist.io.model.ApplyItemGroupResponse;
import com.android.toplist.io.model.ApplyVResponse;
import com.android.toplist.io.model.CareUncareGroupResponse;
import com.android.toplist.io.model.CareUncareResponse;
import com.android.toplist.io.model.ClientUpdateResponse;
import com.android.toplist.io.model.StandardResponse;
import com.android.toplist.util.Logger;

/**
 * This Service defines the Intent extra keys and result codes that callers and the service share.
 * Each operation below calls mHelper, then reports through an optional ResultReceiver. A null
 * response becomes STATUS_FAILED with no data. A nonzero ret becomes STATUS_FAILED with errcode
 * and msg, and ret 0 becomes STATUS_SUCCESS.
 */
public class IOService extends Service {
	private static final String TAG = "IOService";

	/**
	 * Keys are matched as exact strings, so senders and readers should both use these constants
	 * and not retyped literals.
	 */
	public static final String EXTRA_LOC_LIST_DATA = "com.android.toplist.extra.EXTRA_LOC_LIST_DATA";
	public static final String EXTRA_RANKING_LIST_DATA = "com.android.toplist.extra.EXTRA_RANKING_LIST_DATA";
	public static final String KEY_APP_ID = "com.android.toplist.KEY_APP_ID";
	public static final String EXTRA_RESULT_RECEIVER = "com.android.toplist.extra.RECEIVER";
	public static final String EXTRA_PAGE_INDEX = "com.android.toplist.extra.EXTRTA_PAGE_INDEX";
	public static final String EXTRA_PAGE_SIZE = "com.android.toplist.extra.EXTRTA_PAGE_SIZE";
	public static final String	EXTRA_I_WANT_CONTACT			= "com.android.toplist.extra.EXTRA_I_WANT_CONTACT";
	public static final String	EXTRA_I_WANT_REASON			= "com.android.toplist.extra.EXTRA_I_WANT_REASON";
	public static final String EXTRA_RANKING_DETAIL_DATA = "com.android.toplist.extra.EXTRA_RANKING_DETAIL_DATA";
	public static final String EXTRA_POST_SHARE_PIC_DATA = "com.android.toplist.extra.EXTRA_POST_SHARE_PIC_DATA";
	public static final String EXTRA_POST_SHARE_DESC = "com.android.toplist.extra.EXTRA_POST_SHARE_DESC";
	public static final String EXTRA_POST_SHARE_PIC_PATH = "com.android.toplist.extra.EXTRA_POST_SHARE_PIC_PATH";
	public static final String EXTRA_POST_PIC_COUNT = "com.android.toplist.extra.EXTRA_POST_PIC_COUNT";
	public static final String EXTRA_ITEM_C = "com.android.toplist.extra.EXTRA_ITEM_C";
	public static final String EXTRA_RV= "com.android.toplist.extra.RV";
	public static final String EXTRA_PHONE= "com.android.toplist.extra.EXTRTA_PHONE";
	public static final String EXTRA_PASSWORD= "com.android.toplist.extra.EXTRTA_PASSWORD";
	public static final String EXTRA_SHOW_GROUP_TYPE = "com.android.toplist.extra.EXTRA_SHOW_GROUP_TYPE";
	public static final String EXTRA_RANKING_CATEGORY = "com.android.toplist.EXTRA_RANKING_CATEGORY";
	public static final String EXTRA_RANK_C= "com.android.toplist.extra.EXTRA_RANK_C";
	public static final String EXTRA_MSG_TOTAL_COUNT = "com.android.toplist.extra.EXTRA_MSG_TOTAL_COUNT";
	public static final String EXTRA_MSG_NOTICE_COUNT = "com.android.toplist.extra.EXTRA_MSG_NOTICE_COUNT";
	public static final String EXTRA_MSG_CLEAR_COUNT = "com.android.toplist.extra.EXTRA_MSG_CLEAR_COUNT";


	public static final String EXTRA_RESULT ="com.android.toplist.EXTRA_RESULT";
	public static final String EXTRA_RESULT_SUCCESS ="com.android.toplist.EXTRA_RESULT_SUCCESS";
	public static final String EXTRA_LOGIN_DATA ="com.android.toplist.EXTRA_LOGIN_DATA";
	public static final String EXTRA_USER_INFO_DATA ="com.android.toplist.EXTRA_USER_INFO_DATA";
	public static final String EXTRA_SUBMIT_REG_DATA ="com.android.toplist.EXTRA_SUBMIT_REG_DATA";
	public static final String EXTRA_REGIST_GENDER="com.android.toplist.extra.EXTRA_REGIST_GENDER";
	public static final String EXTRA_RESULT_CLIENT_INFO ="com.android.toplist.EXTRA_RESULT_CLIENT_INFO";
	public static final String EXTRA_RESULT_FAILED ="com.android.toplist.EXTRA_RESULT_FAILED";
	public static final String EXTRA_POST_SHARE_PIC_DATA_BEAN ="com.android.toplist.extra.EXTRA_POST_SHARE_PIC_DATA_BEAN";

	public static final String EXTRA_PUSH_ID= "com.android.toplist.extra.EXTRA_PUSH_ID";

	/**
	 * These are the resultCode values passed to ResultReceiver.send.
	 */
	public static final int STATUS_SUCCESS = 0x01;
	public static final int STATUS_FAILED = 0x02;
	public static final int STATUS_OPERATING = 0x03;	//查询中

	public static final String EXTRA_SHARE_CODE ="com.android.toplist.extra.EXTRA_SHARE_CODE";
	public static final String EXTRA_SHARE_TYPE="com.android.toplist.extra.EXTRA_SHARE_TYPE";

	public static final String EXTRA_UID ="com.android.toplist.extra.EXTRA_UID";

	public static final String EXTRA_GROUP_INFO_DATA = "com.android.toplist.EXTRA_GROUP_INFO_DATA";

	public static final String EXTRA_GROUPLIST_DATA = "com.android.toplist.EXTRA_GROUPLIST_DATA";

	public static final String EXTRA_MORE_GROUPLIST_DATA = "com.android.toplist.EXTRA_MORE_GROUPLIST_DATA";

	public static final String EXTRA_UPDATE_USER_NAME_DATA = "com.android.toplist.EXTRA_UPDATE_USER_NAME_DATA";

	public static final String EXTRA_OLDPWD = "com.android.toplist.extra.EXTRA_OLDPWD";
	public static final String EXTRA_NEWPWD = "com.android.toplist.extra.EXTRA_NEWPWD";
	public static final String EXTRA_VERIFY_CODE = "com.android.toplist.extra.EXTRA_VERIFY_CODE";
	public static final String EXTRA_USERNAME = "com.android.toplist.extra.EXTRA_USERNAME";
	public static final String EXTRA_NICK_NAME = "com.android.toplist.extra.EXTRA_NICK_NAME";  //昵称

	public static final String EXTRA_GET_UPDATE_USER_INFO_DATA = "com.android.toplist.EXTRA_GET_UPDATE_USER_INFO_DATA";
	public static final String EXTRA_GET_USER_INFO_DATA = "com.android.toplist.EXTRA_GET_USER_INFO_DATA";
	public static final String EXTRA_GET_SHARE_RES_DATA = "com.android.toplist.EXTRA_GET_SHARE_RES_DATA";

	public static final String EXTRA_ITEM_LIST_DATA = "com.android.toplist.EXTRA_ITEM_LIST_DATA";

	public static final String EXTRA_PRODUCT_BEAN = "com.android.toplist.EXTRA_PRODUCT_BEAN";


	public static final String EXTRA_REPLY_ID = "com.android.toplist.extra.EXTRA_REPLY_ID";
	public static final String EXTRA_REPLY_TO_USER_ID = "com.android.toplist.extra.EXTRA_REPLY_TO_USER_ID";
	public static final String EXTRA_ITEM_COMMENT = "com.android.toplist.extra.EXTRA_ITEM_COMMENT";
	/**
	 * EXTRA_ITEM_ID and EXTRA_ITEMID are two different keys. A value put under one is not found
	 * under the other.
	 */
	public static final String EXTRA_ITEM_ID = "com.android.toplist.extra.EXTRA_ITEM_ID";

	public static final String EXTRA_ITEMID = "com.android.toplist.extra.EXTRA_ITEMID";
	public static final String EXTRA_GROUP_ID = "com.android.toplist.extra.EXTRA_GROUP_ID";
	public static final String EXTRA_ISCOLLECT = "com.android.toplist.extra.EXTRA_ISCOLLECT";
	public static final String EXTRA_TO_OP_UID = "com.android.toplist.extra.EXTRA_TO_OP_UID";

	/**
	 * The key text ends in EXTRA_ITEM_USER_ID, not EXTRA_USER_ID. Anything matching on the literal
	 * must use that text.
	 */
	public static final String EXTRA_USER_ID= "com.android.toplist.extra.EXTRA_ITEM_USER_ID";
	public static final String EXTRA_TODAY_DATA= "com.android.toplist.extra.EXTRA_TODAY_DATA";

	public static final String EXTRA_ITEM_FAVOR_COUNT= "com.android.toplist.extra.EXTRA_ITEM_FAVOR_COUNT";
	public static final String EXTRA_USER_FAVOR_COUNT= "com.android.toplist.extra.EXTRA_USER_FAVOR_COUNT";
	public static final String EXTRA_GROUP_FAVOR_LIST_DATA= "com.android.toplist.EXTRA_GROUP_FAVOR_LIST_DATA";

	public static final String EXTRA_POST_ADDRESS_NAME= "com.android.toplist.EXTRA_POST_ADDRESS_NAME";
	public static final String EXTRA_POST_ADDRESS_CELL= "com.android.toplist.EXTRA_POST_ADDRESS_CELL";
	public static final String EXTRA_POST_ADDRESS_PROVINCE= "com.android.toplist.EXTRA_POST_ADDRESS_PROVINCE";
	public static final String EXTRA_POST_ADDRESS_PROVINCE_ID= "com.android.toplist.EXTRA_POST_ADDRESS_PROVINCE_ID";
	public static final String EXTRA_POST_ADDRESS_CITY= "com.android.toplist.EXTRA_POST_ADDRESS_CITY";
	public static final String EXTRA_POST_ADDRESS_CITY_ID= "com.android.toplist.EXTRA_POST_ADDRESS_CITY_ID";
	public static final String EXTRA_POST_ADDRESS_DISTRICT= "com.android.toplist.EXTRA_POST_ADDRESS_DISTRICT";
	public static final String EXTRA_POST_ADDRESS_DISTRICT_ID= "com.android.toplist.EXTRA_POST_ADDRESS_DISTRICT_ID";
	public static final String EXTRA_POST_ADDRESS_ADDRESS= "com.android.toplist.EXTRA_POST_ADDRESS_ADDRESS";
	public static final String EXTRA_POST_ADDRESS_ADDRESS_ID= "com.android.toplist.EXTRA_POST_ADDRESS_ADDRESS_ID";
	public static final String EXTRA_POST_ADDRESS_POSTCODE= "com.android.toplist.EXTRA_POST_ADDRESS_POSTCODE";

	public static final String EXTRA_MSG_HAS_NEW_COUNT_DATA = "com.android.toplist.extra.EXTRA_MSG_HAS_NEW_COUNT_DATA";

	public static final String EXTRA_POST_PRICE = "com.android.toplist.extra.EXTRA_POST_PRICE";
	public static final String EXTRA_POST_PRICE_UNIT = "com.android.toplist.extra.EXTRA_POST_PRICE_UNIT";

	/**
	 * These fields are volatile so a write of a handler or looper on one thread is seen by other
	 * threads that read it.
	 */
	private volatile ServiceHandler mNormalServiceHandler;
	private volatile ServiceHandler mLocBrandServiceHandler;
	private volatile Looper mServiceLooper;
	private volatile Looper mLocBrandServiceLooper;

	private IOServiceHelper mHelper;

	//访问日志上报
	private void accessLog(String token, String appid, ResultReceiver receiver) {
		StandardResponse res = null;
		res = mHelper.accessLog(token, appid);

		// Preferences change only when the server answered with ret 0; a null response or a
		// nonzero ret leaves both "access_log" and "push_user_id" as they were, whether or not a
		// receiver was given.
		if(res!=null && res.ret==0){
			//记录本次访问已上报，并清除推送用户id
			SharedPreferences sharedPreferences = TopListApplication.appContext.getSharedPreferences("toplistinfo", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putBoolean("access_log", true);
			// commit() writes synchronously on the calling thread and returns before the receiver
			// is told anything.
			editor.commit();

			// This is a second edit and commit on the same "toplistinfo" file. The flag is already
			// saved, so if this commit fails, access_log stays true while the old push user id is
			// kept.
			sharedPreferences = TopListApplication.appContext.getSharedPreferences("toplistinfo", Context.MODE_PRIVATE);
			editor = sharedPreferences.edit();
			// Putting a null string removes the key, so later reads of push_user_id get their own
			// default value.
			editor.putString("push_user_id", null);
			editor.commit();
		}

		// send result if needed
		if(receiver!=null){
			// A null response is reported with Bundle.EMPTY, which carries no error keys. A
			// receiver reading EXTRA_ERROR with getInt gets 0 here, the same value a real errcode
			// of 0 would give, so it must tell the two cases apart by the status code.
			if (res == null) {
				receiver.send(STATUS_FAILED, Bundle.EMPTY);
			} else if(res.ret!=0) {
				Bundle bundle = new Bundle();
				bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
				bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
				receiver.send(STATUS_FAILED, bundle);
			} else if(res.ret==0) {
				// On success the errcode and msg are still attached, so receivers get the same two
				// keys on both the success and error paths.
				Bundle bundle = new Bundle();
				bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
				bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
				receiver.send(STATUS_SUCCESS, bundle);
			}
		}
	}

	/**
	 * 检查升级
	 */
	private void checkUpdate(String appId, String version, ResultReceiver receiver) {
		ClientUpdateResponse res = null;
		res = this.mHelper.checkUpdate(appId, version);

		// send result if needed
		if(receiver==null){
			return;
		} else if (res == null) {
			receiver.send(STATUS_FAILED, Bundle.EMPTY);
		} else if(res.ret==0 && res.clientUpdateInfo==null) {
			receiver.send(STATUS_SUCCESS, Bundle.EMPTY);
		} else if(res.ret!=0) {
			Bundle bundle = new Bundle();
			bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
			bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
			receiver.send(STATUS_FAILED, bundle);
		} else if(res.ret==0 && res.clientUpdateInfo!=null) {
			Bundle bundle = new Bundle();
			bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
			bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
			// The update info is attached only when ret is 0 and it is non-null; every other
			// branch sends no EXTRA_RESULT_CLIENT_INFO.
			bundle.putParcelable(EXTRA_RESULT_CLIENT_INFO, res.clientUpdateInfo);
			receiver.send(STATUS_SUCCESS, bundle);
		}
	}

	/**
	 * 验证码检查
	 */
	private void checkCode(String username, String password,String code, ResultReceiver receiver) {
		StandardResponse res = null;
		res = this.mHelper.checkCode(username, password, code);

		// send result if needed
		if(receiver!=null){
			if (res == null) {
				receiver.send(STATUS_FAILED, Bundle.EMPTY);
			} else if(res.ret!=0) {
				Bundle bundle = new Bundle();
				bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
				bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
				receiver.send(STATUS_FAILED, bundle);
			} else if(res.ret==0) {
				Bundle bundle = new Bundle();
				bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
				bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
				receiver.send(STATUS_SUCCESS, bundle);
			}
		}
	}

	/** 关注/取消关注 */
	private void careUncareOp(String appid, String rv, String type, ResultReceiver receiver){
		CareUncareResponse res = null;
		res = this.mHelper.careUncareOp(appid, rv, type);

		Logger.e(TAG, "----getCareList-----" + (res == null ? "null" : res.ret));

		// send result if needed
		if(receiver!=null){
			if (res == null) {
				receiver.send(STATUS_FAILED, Bundle.EMPTY);
			} else if(res.ret==0 && res.careUncareDataBean==null) {
				receiver.send(STATUS_SUCCESS, Bundle.EMPTY);
			} else if(res.ret!=0) {
				Bundle bundle = new Bundle();
				bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
				bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
				receiver.send(STATUS_FAILED, bundle);
			} else if(res.ret==0 && res.careUncareDataBean!=null) {
				// careUncareDataBean is non-null in this branch, so reading careCount cannot fail
				// here.
				Logger.e(TAG, "---getCareList---care_count=" + res.careUncareDataBean.careCount);
				Bundle bundle = new Bundle();
				bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
				bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
				bundle.putParcelable("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA", res.careUncareDataBean);
				receiver.send(STATUS_SUCCESS, bundle);
			}
		}
	}

	/** 关注/取消关注分组 */
	private void careUncareGroupOp(String appid, String api_version, String rv, ResultReceiver receiver){
		CareUncareGroupResponse res = null;
		res = this.mHelper.careUncareGroupOp(appid, api_version, rv);

		Logger.e(TAG, "----careUncareGroupOp-----" + (res == null ? "null" : res.ret));

		// send result if needed
		if(receiver!=null){
			if (res == null) {
				receiver.send(STATUS_FAILED, Bundle.EMPTY);
			} else if(res.ret==0 && res.careTypeBean==null) {
				receiver.send(STATUS_SUCCESS, Bundle.EMPTY);
			} else if(res.ret!=0) {
				Bundle bundle = new Bundle();
				bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
				bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
				receiver.send(STATUS_FAILED, bundle);
			} else if(res.ret==0 && res.careTypeBean!=null) {
				Logger.e(TAG, "---careTypeBean---care_type=" + res.careTypeBean.careType);
				Bundle bundle = new Bundle();
				bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
				bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
				// The careTypeBean goes under the same key that careUncareOp uses for its own
				// bean. The receiver has to know which request it made to read the right type.
				bundle.putParcelable("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA", res.careTypeBean);
				receiver.send(STATUS_SUCCESS, bundle);
			}
		}
	}

	/** 提交申请 */
	private void applyVOp(String appid, String api_version, String rv, String expect_price, String name, String cell, String u_id, ResultReceiver receiver){
		ApplyVResponse res = null;
		res = this.mHelper.applyVOp(appid, api_version, rv, expect_price, name, cell, u_id);

		Logger.e(TAG, "----applyVOp-----" + (res == null ? "null" : res.ret));

		// send result if needed
		if(receiver!=null){
			if (res == null) {
				receiver.send(STATUS_FAILED, Bundle.EMPTY);
			} else if(res.ret==0 && res.applyVDataBean==null) {
				receiver.send(STATUS_SUCCESS, Bundle.EMPTY);
			} else if(res.ret!=0) {
				Bundle bundle = new Bundle();
				bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
				bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
				receiver.send(STATUS_FAILED, bundle);
			} else if(res.ret==0 && res.applyVDataBean!=null) {
				Logger.e(TAG, "---applyVDataBean---apply_result=" + res.applyVDataBean.applyResult);
				Bundle bundle = new Bundle();
				bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
				bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
				bundle.putParcelable("com.android.toplist.extra.EXTRA_APPLY_V_DATA", res.applyVDataBean);
				receiver.send(STATUS_SUCCESS, bundle);
			}
		}
	}

	/** 提交分组申请 */
	private void applyItemGroupOp(String appid, String api_version, String post_products, String expect_price, String name, String cell, String u_id, ResultReceiver receiver){
		ApplyItemGroupResponse res = null;
		res = this.mHelper.applyItemGroupOp(appid, api_version, post_products, expect_price, name, cell, u_id);

		Logger.e(TAG, "----applyItemGroupOp-----" + (res == null ? "null" : res.ret));

		// send result if needed
		if(receiver!=null){
			if (res == null) {
				receiver.send(STATUS_FAILED, Bundle.EMPTY);
			} else if(res.ret==0 && res.applyItemGroupDataBean==null) {
				receiver.send(STATUS_SUCCESS, Bundle.EMPTY);
			} else if(res.ret!=0) {
				Bundle bundle = new Bundle();
				bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
				bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
				receiver.send(STATUS_FAILED, bundle);
			} else if(res.ret==0 && res.applyItemGroupDataBean!=null) {
				Logger.e(TAG, "---applyItemGroupOp---apply_result=" + res.applyItemGroupDataBean.applyResult);
				Bundle bundle = new Bundle();
				bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
				bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
				bundle.putParcelable("com.android.toplist.extra.EXTRA_APPLY_ITEM_GROUP_DATA", res.applyItemGroupDataBean);
				receiver.send(STATUS_SUCCESS, bundle);
			}
		}
	}
}
