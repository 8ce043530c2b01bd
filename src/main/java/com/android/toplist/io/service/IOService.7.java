package com.android.toplist.io.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.ResultReceiver;
import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.util.Logger;

import java.io.IOException;
import java.util.ArrayList;

public class IOService extends Service {
	private IOServiceHelper mHelper;
	/**
	 * Volatile so that a write to either handler reference is visible to any thread that later
	 * reads it.
	 */
	private volatile ServiceHandler mLocBrandServiceHandler;
	private volatile ServiceHandler mNormalServiceHandler;

	/**
	 * Runs the single request named by the intent's action and passes the receiver on to the
	 * matching helper. An unknown or null action matches no branch, so nothing is sent back.
	 * Helper parameter orders are not uniform: uid comes before or after the access token, and the
	 * receiver sits before or after the paging values. Check each call against its signature.
	 */
	protected void onHandleIntent(Intent intent) {
		final String action = intent.getAction();
		// Null when the sender supplied no receiver. The helpers still receive it on the success
		// path, and only the error paths below check for null.
		final ResultReceiver result = intent.getParcelableExtra("com.android.toplist.extra.RECEIVER");
		Logger.log("IOService", "trace onHandleIntent:" + action);

		// On success this method sends nothing itself; any reply comes from the helper that
		// received the receiver.
		try {
			if("com.android.toplist.extra.ACTION_GET_AD_LIST".equals(action)) {
				getADList(result);
			}
			else if("com.android.toplist.extra.ACTION_REGIST".equals(action)) {
				// A missing source arrives as -1. Every string extra in this call is null when
				// absent.
				regist(intent.getIntExtra("com.android.toplist.extra.ACTION_REGIST_SOURCE", -1),
						intent.getStringExtra("com.android.toplist.extra.ACTION_REGIST_OPENID"),
						intent.getStringExtra("com.android.toplist.extra.ACTION_REGIST_OPENTOKEN"),
						intent.getStringExtra("com.android.toplist.extra.ACTION_REGIST_AVATARURL"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_REGIST_GENDER"),
						intent.getStringExtra("com.android.toplist.extra.ACTION_REGIST_IS_V"),
						intent.getStringExtra("com.android.toplist.extra.ACTION_REGIST_V_TYPE"),
						intent.getStringExtra("com.android.toplist.extra.ACTION_REGIST_DESC"),
						intent.getStringExtra("com.android.toplist.extra.ACTION_REGIST_REFRESH_TOKEN"),
						intent.getStringExtra("com.android.toplist.extra.ACTION_REGIST_EXPIRE_IN"),
						intent.getStringExtra("com.android.toplist.extra.ACTION_REGIST_NICKNAME"),
						result);
			}
			else if("com.android.toplist.extra.ACTION_GETDEST".equals(action)) {
				// A missing page size or page index defaults to 0. Every int-paged action below
				// uses the same default.
				getDest(intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", 0),
						intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", 0),
						result);
			}
			else if("com.android.toplist.extra.ACTION_PHONE_REG".equals(action)) {
				phoneReg(intent.getStringExtra("com.android.toplist.extra.EXTRTA_PHONE"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_COUNTRY_CODE"),
						result);
			}
			else if("com.android.toplist.extra.ACTION_SUBMIT_REG".equals(action)) {
				submitReg(intent.getStringExtra("com.android.toplist.extra.EXTRTA_PHONE"),
						intent.getStringExtra("com.android.toplist.extra.EXTRTA_PASSWORD"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_COUNTRY_CODE"),
						result);
			}
			else if("com.android.toplist.extra.ACTION_CHECK_CODE".equals(action)) {
				checkCode(intent.getStringExtra("com.android.toplist.extra.EXTRTA_PHONE"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_VERIFY_CODE"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_COUNTRY_CODE"),
						result);
			}
			else if("com.android.toplist.extra.ACTION_RESET_CHECK_CODE".equals(action)) {
				resetCheckCode(intent.getStringExtra("com.android.toplist.extra.EXTRTA_PHONE"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_VERIFY_CODE"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_COUNTRY_CODE"),
						result);
			}
			else if("com.android.toplist.extra.ACTION_PHONE_LOGIN".equals(action)) {
				phoneLogin(intent.getStringExtra("com.android.toplist.extra.EXTRTA_PHONE"),
						intent.getStringExtra("com.android.toplist.extra.EXTRTA_PASSWORD"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_COUNTRY_CODE"),
						result);
			}
			else if("com.android.toplist.extra.ACTION_RESET_PWD".equals(action)) {
				resetPwd(intent.getStringExtra("com.android.toplist.extra.EXTRTA_PHONE"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_COUNTRY_CODE"),
						result);
			}
			else if("com.android.toplist.extra.ACTION_SUBMIT_PWD".equals(action)) {
				submitPwd(intent.getStringExtra("com.android.toplist.extra.EXTRTA_PHONE"),
						intent.getStringExtra("com.android.toplist.extra.EXTRTA_PASSWORD"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_COUNTRY_CODE"),
						result);
			}
			else if("com.android.toplist.extra.ACTION_SUBMIT_USERINFO".equals(action)) {
				String uid =intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				submitUserInfo(intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"),
						uid,
						intent.getStringExtra("com.android.toplist.extra.EXTRA_USERNAME"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_REGIST_GENDER"),
						(Uri) intent.getParcelableExtra("com.android.toplist.extra.EXTRA_AVATAR_PATH"), result);
			}
			else if("com.android.toplist.extra.ACTION_GET_GROUP_LIST".equals(action)) {
				int pagesize = intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", 0);
				int pageIndex = intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", 0);
				String uid =intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				getGroupList(pagesize, pageIndex, intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"), uid, result);
			}
			else if("com.android.toplist.extra.ACTION_GET_MORE_GROUP_LIST".equals(action)) {
				int pagesize = intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", 0);
				int pageIndex = intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", 0);
				String uid = intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				getMoreGroupList(intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"), uid,
						pagesize, pageIndex, intent.getStringExtra("com.android.toplist.extra.EXTRA_CAT_ID"), result);
			}
			else if("com.android.toplist.extra.ACTION_GET_GROUP_INFO".equals(action)) {
				int pagesize = intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", 0);
				int pageIndex = intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", 0);
				String accessToken = intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN");
				String uid = intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				getGroupInfo(pagesize, pageIndex, intent.getStringExtra("com.android.toplist.extra.EXTRA_GROUP_ID"),
						accessToken, uid, result);
			}
			else if("com.android.toplist.extra.ACTION_GET_DEST_INFO".equals(action)) {
				// The category key lacks the ".extra" segment that most keys here carry. Keys are
				// matched exactly, so senders must copy them as written. The receiver is also
				// passed before the category in this call.
				getDestInfo(intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", 0),
						intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", 0),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_DEST_ID"),
						result,
						intent.getStringExtra("com.android.toplist.EXTRA_FAVOR_CATEGORY"));
			}
			else if("com.android.toplist.extra.ACTION_GET_FAVOR_LIST".equals(action)) {
				int pagesize = intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", 0);
				int pageIndex = intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", 0);
				String uid =intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				getFavorList(intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"), uid,
						pagesize,
						pageIndex,
						intent.getStringExtra("com.android.toplist.EXTRA_FAVOR_CATEGORY"), result,
						intent.getStringExtra("com.android.toplist.extra.EXTRA_ITEM_USER_ID"));
			}
			else if ("com.android.toplist.extra.ACTION_GET_GROUP_FAVOR_LIST".equals(action)) {
				int pagesize = intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", 0);
				int pageIndex = intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", 0);
				String uid = intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				getGroupFavorList(intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"), uid, pagesize, pageIndex,
						intent.getStringExtra("com.android.toplist.EXTRA_FAVOR_CATEGORY"), result, intent.getStringExtra("com.android.toplist.extra.EXTRA_GROUP_ID"));
			}
			else if ("com.android.toplist.extra.ACTION_GET_DEST_FAVOR_LIST".equals(action)) {
				int pagesize = intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", 0);
				int pageIndex = intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", 0);
				String destId = intent.getStringExtra("com.android.toplist.extra.EXTRA_DEST_ID");
				String uid = intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				getDestFavorList(intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"), uid, pagesize, pageIndex,
						intent.getStringExtra("com.android.toplist.EXTRA_FAVOR_CATEGORY"), destId, result);
			}
			else if ("com.android.toplist.extra.ACTION_GET_BRAND_FAVOR_LIST".equals(action)) {
				int pagesize = intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", 0);
				int pageIndex = intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", 0);
				String brandId = intent.getStringExtra("com.android.toplist.extra.EXTRA_BRAND_ID");
				String destId = intent.getStringExtra("com.android.toplist.extra.EXTRA_DEST_ID");
				String uid = intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				getBrandFavorList(intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"), uid, pagesize, pageIndex,
						intent.getStringExtra("com.android.toplist.EXTRA_FAVOR_CATEGORY"), brandId, destId, result);
			}
			else if("com.android.toplist.extra.ACTION_COLLECT_ITEM".equals(action)) {
				String uid =intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				collectItem(uid, intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_ITEMID"),
						intent.getBooleanExtra("com.android.toplist.extra.EXTRA_ISCOLLECT", true),
						result);
			}
			else if("com.android.toplist.extra.ACTION_GROUP_ITEM_BEST".equals(action)) {
				String uid =intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				setGroupItemBest(uid, intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_ITEMID"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_BEST_TYPE"),
						result);
			}
			else if("com.android.toplist.extra.ACTION_SIGNOUT".equals(action)) {
				String uid =intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				signOut(intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"), uid, result);
			}
			else if("com.android.toplist.extra.ACTION_UPLOAD_EVENT_STAT".equals(action)) {
				uploadEventStat(intent.getStringExtra("com.android.toplist.extra.EXTRA_UID"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_EVENT_STAT_CATEGORY"),
						result);
			}
			else if("com.android.toplist.extra.ACTION_SHARE_EVENT_STAT".equals(action)) {
				uploadShareStat(intent.getStringExtra("com.android.toplist.extra.EXTRA_UID"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_EVENT_STAT_CATEGORY"),
						intent.getLongExtra("com.android.toplist.extra.EXTRA_ITEMID", 0),
						intent.getIntExtra("com.android.toplist.extra.EXTRA_SHARE_TYPE", 0),
						result);
			}
			else if("com.android.toplist.extra.ACTION_REMOVE_ITEM".equals(action)) {
				removeGroupItem(intent.getStringExtra("com.android.toplist.extra.EXTRA_UID"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_ITEMID"),
						result);
			}
			else if("com.android.toplist.extra.ACTION_GET_CONTACT".equals(action)) {
				// contacts are not handled by this service
			}
			else if("com.android.toplist.extra.ACTION_CHECK_UPDATE".equals(action)) {
				String uid =intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				checkUpdate(uid, intent
						.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"),
						result);
			}
			else if("com.android.toplist.extra.ACTION_GET_ITEM_COMMENT_LIST".equals(action)) {
				int pagesize = intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", 0);
				int pageIndex = intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", 0);
				String itemId = intent.getStringExtra("com.android.toplist.extra.EXTRA_ITEM_ID");
				String uid =intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				getItemCommentList(intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"), uid,
						pagesize, pageIndex, itemId, result);
			}
			else if("com.android.toplist.extra.ACTION_GET_FAVOR_USERS_LIST".equals(action)) {
				int pagesize = intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", 0);
				int pageIndex = intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", 0);
				String itemId = intent.getStringExtra("com.android.toplist.extra.EXTRA_ITEM_ID");
				String uid =intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				getFavorUsersList(intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"), uid,
						pagesize, pageIndex, itemId, result);
			}
			else if("com.android.toplist.extra.ACTION_GET_SHARE_RES".equals(action)) {
				int pagesize = intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", 0);
				int pageIndex = intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", 0);
				String shareCode = intent.getStringExtra("com.android.toplist.extra.EXTRA_SHARE_CODE");
				String uid =intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				getShareRes(intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"), uid,
						pagesize, pageIndex, shareCode, result);
			}
			else if("com.android.toplist.extra.ACTION_GET_USER_COMMENT_LIST".equals(action)) {
				int pagesize = intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", 0);
				int pageIndex = intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", 0);
				getUserCommentList(intent.getStringExtra("com.android.toplist.extra.EXTRA_UID"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"),
						pagesize, pageIndex, result);
			}
			else if("com.android.toplist.extra.ACTION_REMOVE_COMMENT".equals(action)) {
				String commentID = intent.getStringExtra("com.android.toplist.extra.EXTRA_COMMENT_ID");
				removeComment(intent.getStringExtra("com.android.toplist.extra.EXTRA_UID"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"),
						commentID, result);
			}
			else if("com.android.toplist.extra.ACTION_POST_COMMENT".equals(action)) {
				String touid = intent.getStringExtra("com.android.toplist.extra.EXTRA_ITEM_USER_ID");
				String itemId = intent.getStringExtra("com.android.toplist.extra.EXTRA_ITEM_ID");
				String comment = intent.getStringExtra("com.android.toplist.extra.EXTRA_ITEM_COMMENT");
				String uid = intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				postComment(intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"), uid,
						itemId, touid, comment,
						intent.getStringExtra("com.android.toplist.extra.EXTRA_REPLY_ID"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_REPLY_TO_USER_ID"), result);
			}
			else if("com.android.toplist.extra.ACTION_POST_I_WANT".equals(action)) {
				String reason = intent.getStringExtra("com.android.toplist.extra.EXTRA_I_WANT_REASON");
				String itemId = intent.getStringExtra("com.android.toplist.extra.EXTRA_ITEM_ID");
				String contact = intent.getStringExtra("com.android.toplist.extra.EXTRA_I_WANT_CONTACT");
				String uid = intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				postIWantItem(intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"), uid,
						itemId, reason, contact, result);
			}
			else if("com.android.toplist.extra.ACTION_POST_SHARE_ITEM".equals(action)) {
				String uid = intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				String accesstoken = intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN");
				String desc = intent.getStringExtra("com.android.toplist.extra.EXTRA_POST_SHARE_DESC");
				long piccount = intent.getLongExtra("com.android.toplist.extra.EXTRA_POST_PIC_COUNT", 0);
				// The list is null when the extra is absent. piccount comes from its own extra and
				// is not derived from the list size.
				ArrayList list = intent.getParcelableArrayListExtra("com.android.toplist.extra.EXTRA_POST_SHARE_PIC_DATA_BEAN");
				postSharePic(accesstoken, uid, desc, piccount, result,
						intent.getStringExtra("com.android.toplist.extra.EXTRA_GROUP_ID"), list);
			}
			else if("com.android.toplist.extra.ACTION_POST_GROUP_SHARE_ITEM".equals(action)) {
				String uid = intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				String accesstoken = intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN");
				String desc = intent.getStringExtra("com.android.toplist.extra.EXTRA_POST_SHARE_DESC");
				String brandId = intent.getStringExtra("com.android.toplist.extra.EXTRA_BRAND_ID");
				// The brand name is read under the key that is also the ACTION_BRAND_INFO action
				// string. The sender must use that exact key.
				String brandName = intent.getStringExtra("com.android.toplist.extra.ACTION_BRAND_INFO");
				String destId = intent.getStringExtra("com.android.toplist.extra.EXTRA_DEST_ID");
				String destName = intent.getStringExtra("com.android.toplist.EXTRA_DEST_INFO_DATA");
				String price = intent.getStringExtra("com.android.toplist.extra.EXTRA_POST_PRICE");
				String unit = intent.getStringExtra("com.android.toplist.extra.EXTRA_POST_PRICE_UNIT");
				Uri resUri = intent.getParcelableExtra("com.android.toplist.extra.EXTRA_POST_SHARE_PIC_PATH");
				String groupId = intent.getStringExtra("com.android.toplist.extra.EXTRA_GROUP_ID");
				String type = intent.getStringExtra("com.android.toplist.extra.EXTRA_SHOW_GROUP_TYPE");
				postGroupShareItem(accesstoken, uid, desc,
						brandId, brandName, destId, destName,
						price, unit, resUri, groupId, type, result);
			}
			else if("com.android.toplist.extra.ACTION_GET_FAVOR_ITEM".equals(action)) {
				String uid = intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				getFavorItem(intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"), uid,
						intent.getStringExtra("com.android.toplist.extra.EXTRA_ITEM_ID"), result);
			}
			else if("com.android.toplist.extra.ACTION_REPORT_ITEM".equals(action)) {
				String uid = intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				reportItem(intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"), uid,
						intent.getStringExtra("com.android.toplist.extra.EXTRA_ITEM_ID"), result);
			}
			else if("com.android.toplist.extra.ACTION_UPDATE_PUSH_ID".equals(action)) {
				String uid = intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				updatePushID(intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"), uid,
						intent.getStringExtra("com.android.toplist.extra.EXTRA_PUSH_ID"), result);
			}
			else if("com.android.toplist.extra.ACTION_ACCESS_LOG".equals(action)) {
				String uid = intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				accessLog(intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"), uid, result);
			}
			else if("com.android.toplist.extra.ACTION_GET_USER_INFO".equals(action)) {
				String uid = intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				String itemUserId = intent.getStringExtra("com.android.toplist.extra.EXTRA_ITEM_USER_ID");
				getUserInfo(uid, intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"), itemUserId , result);
			}
			else if("com.android.toplist.extra.ACTION_GET_UPDATE_USER_INFO".equals(action)) {
				String uid = intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				getUpdateUserInfo(intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"), uid , result);
			}
			else if("com.android.toplist.extra.ACTION_UPDATE_USERNAME".equals(action)) {
				updateUserName(intent.getStringExtra("com.android.toplist.extra.EXTRA_UID"), intent.getStringExtra("com.android.toplist.extra.EXTRA_USERNAME"), result);
			}
			else if("com.android.toplist.extra.ACTION_GET_MSG_TOTAL_COUNT".equals(action)) {
				getMsgTotalCount(intent.getStringExtra("com.android.toplist.extra.EXTRA_UID"), intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"), result);
			}
			else if("com.android.toplist.extra.ACTION_GET_MSG_NOTICE_COUNT".equals(action)) {
				getMsgNoticeCount(intent.getStringExtra("com.android.toplist.extra.EXTRA_UID"), intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"), result);
			}
			else if("com.android.toplist.extra.ACTION_CLEAR_MSG_NOTICE_COUNT".equals(action)) {
				clearNoticeCount(intent.getStringExtra("com.android.toplist.extra.EXTRA_UID"), intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_CLEAR_CATEGORY"), result);
			}
			else if("com.android.toplist.extra.ACTION_GET_COLLECTED_BY_OTHERS".equals(action)) {
				getCollectedByOthers(intent.getStringExtra("com.android.toplist.extra.EXTRA_UID"), intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"),
						intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", 0),
						intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", 0), result);
			}
			else if("com.android.toplist.extra.ACTION_GET_BULLETIN".equals(action)) {
				getBulletin(intent.getStringExtra("com.android.toplist.extra.EXTRA_UID"), intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"),
						result, intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", 0),
						intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", 0));
			}
			else if("com.android.toplist.extra.ACTION_GET_RANKING_LIST".equals(action)) {
				getRankingList(intent.getStringExtra("com.android.toplist.extra.EXTRA_UID"), intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"),
						intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", 0),
						intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", 0), result);
			}
			else if("com.android.toplist.extra.ACTION_GET_TODAY".equals(action)) {
				getToday(intent.getStringExtra("com.android.toplist.extra.EXTRA_UID"), intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"), result);
			}
			else if("com.android.toplist.extra.ACTION_GET_MSG_HAS_NEW_COUNT".equals(action)) {
				// Each of the four counters defaults to 0 when its extra is absent.
				getMsgNewCountResponse(intent.getStringExtra("com.android.toplist.extra.EXTRA_UID"), intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"),
						intent.getLongExtra("com.android.toplist.extra.EXTRA_ITEM_C", 0), intent.getLongExtra("com.android.toplist.extra.EXTRA_CARE_C", 0),
						intent.getLongExtra("com.android.toplist.extra.EXTRA_BULLETIN_C", 0), intent.getLongExtra("com.android.toplist.extra.EXTRA_RANK_C", 0), result);
			}
			else if("com.android.toplist.extra.ACTION_GET_RANKING_DETAIL".equals(action)) {
				String category = intent.getStringExtra("com.android.toplist.EXTRA_RANKING_CATEGORY");
				getRankingDetail(intent.getStringExtra("com.android.toplist.extra.EXTRA_UID"), intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"), category, result);
			}
			else if("com.android.toplist.extra.ACTION_GET_BEST_TYPE_LIST".equals(action)) {
				getBestTypeList(intent.getStringExtra("com.android.toplist.extra.EXTRA_UID"), intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"), result);
			}
			else if("com.android.toplist.extra.ACTION_FANS_LIST".equals(action)) {
				getFansList(intent.getStringExtra("com.android.toplist.extra.EXTRA_UID"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"),
						result,
						intent.getStringExtra("com.android.toplist.extra.EXTRA_ITEM_USER_ID"),
						intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", 0),
						intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", 0));
			}
			else if("com.android.toplist.extra.ACTION_GET_CAREINFO_BYNAME_LIST".equals(action)) {
				getCareFansListByNameInfo(intent.getStringExtra("com.android.toplist.extra.EXTRA_UID"), result,
						intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_NICK_NAME"));
			}
			else if("com.android.toplist.extra.ACTION_CARES_LIST".equals(action)) {
				getCareList(intent.getStringExtra("com.android.toplist.extra.EXTRA_UID"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"),
						result,
						intent.getStringExtra("com.android.toplist.extra.EXTRA_ITEM_USER_ID"),
						intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", 0),
						intent.getIntExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", 0));
			}
			else if("com.android.toplist.extra.ACTION_CARE_UNCARE_ITEM".equals(action)) {
				String uid = intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				careUncareOp(intent.getStringExtra("com.android.toplist.extra.EXTRA_CARE_UNCARE_TYPE"),
						uid, intent.getStringExtra("com.android.toplist.extra.EXTRA_TO_OP_UID"), result);
			}
			else if("com.android.toplist.extra.ACTION_CARE_UNCARE_GROUP".equals(action)) {
				String uid = intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				careUncareGroupOp(intent.getStringExtra("com.android.toplist.extra.EXTRA_CARE_UNCARE_TYPE"),
						uid, intent.getStringExtra("com.android.toplist.extra.EXTRA_GROUP_ID"), result);
			}
			else if("com.android.toplist.extra.ACTION_APPLY_V".equals(action)) {
				String uid =intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				applyVOp(uid, intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_APPLY_V_CELL"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_APPLY_V_CONTACT"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_APPLY_V_DETAIL"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_APPLY_V_WEIBO"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_APPLY_V_WEIXIN"),
						result);
			}
			else if("com.android.toplist.extra.ACTION_APPLY_ITEM_GROUP".equals(action)) {
				String uid =intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				applyItemGroupOp(uid, intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_APPLY_V_CELL"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_APPLY_V_NAME"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_APPLY_V_DETAIL"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_APPLY_V_OWNER_DETAIL"),
						intent.getStringExtra("com.android.toplist.extra.EXTRA_APPLY_V_WEIXIN"),
						result);
			}
			else if("com.android.toplist.extra.ACTION_GET_APPLY_V_INFO".equals(action)) {
				String uid = intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				getApplyVInfo(uid, intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"), result);
			}
			else if("com.android.toplist.extra.ACTION_BRAND_LIST".equals(action)) {
				getBrandList(result);
			}
			else if("com.android.toplist.extra.ACTION_LOC_LIST".equals(action)) {
				getLocList(result);
			}
			else if("com.android.toplist.extra.ACTION_BRAND_INFO".equals(action)) {
				String brandId = intent.getStringExtra("com.android.toplist.extra.EXTRA_BRAND_ID");
				getBrandInfo(brandId, result);
			}
			else if("com.android.toplist.extra.ACTION_POST_3_PARTY_CARE".equals(action)) {
				String source = intent.getStringExtra("com.android.toplist.extra.EXTRA_3_PARTY_SOURCE");
				String uids = intent.getStringExtra("com.android.toplist.extra.EXTRA_3_PARTY_UIDS");
				String uid = intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				post3PartyCare(source, uid, intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN"), uids, result);
			}
			else if("com.android.toplist.extra.ACTION_POST_ADDRESS_ADD".equals(action)) {
				String uid = intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				String accesstoken = intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN");
				// All the address keys lack the ".extra" segment, while the uid and access token
				// keys keep it.
				String realname = intent.getStringExtra("com.android.toplist.EXTRA_POST_ADDRESS_NAME");
				String cell = intent.getStringExtra("com.android.toplist.EXTRA_POST_ADDRESS_CELL");
				String postcode = intent.getStringExtra("com.android.toplist.EXTRA_POST_ADDRESS_POSTCODE");
				String province = intent.getStringExtra("com.android.toplist.EXTRA_POST_ADDRESS_PROVINCE");
				String proId = intent.getStringExtra("com.android.toplist.EXTRA_POST_ADDRESS_PROVINCE_ID");
				String city = intent.getStringExtra("com.android.toplist.EXTRA_POST_ADDRESS_CITY");
				String cityId = intent.getStringExtra("com.android.toplist.EXTRA_POST_ADDRESS_CITY_ID");
				String dis = intent.getStringExtra("com.android.toplist.EXTRA_POST_ADDRESS_DISTRICT");
				String disId = intent.getStringExtra("com.android.toplist.EXTRA_POST_ADDRESS_DISTRICT_ID");
				String add = intent.getStringExtra("com.android.toplist.EXTRA_POST_ADDRESS_ADDRESS");
				String addId = intent.getStringExtra("com.android.toplist.EXTRA_POST_ADDRESS_ADDRESS_ID");
				// Address, category and product requests call mHelper directly, so mHelper must
				// already be set before any message reaches this method.
				mHelper.postAddressAdd(uid, accesstoken, realname, cell, postcode,
						province, proId, city, cityId, dis, disId, add, addId, result);
			}
			else if("com.android.toplist.extra.ACTION_GET_ADDRESS_LIST".equals(action)) {
				String uid = intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				String accesstoken = intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN");
				mHelper.getAddressList(uid, accesstoken, result);
			}
			else if("com.android.toplist.extra.ACTION_POST_ADDRESS_DELETE".equals(action)) {
				String uid = intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				String accesstoken = intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN");
				String addId = intent.getStringExtra("com.android.toplist.EXTRA_POST_ADDRESS_ADDRESS_ID");
				mHelper.postAddressDelete(uid, accesstoken, addId, result);
			}
			else if("com.android.toplist.extra.ACTION_GET_ADDRESS_DETAIL".equals(action)) {
				String uid = intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				String accesstoken = intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN");
				String addId = intent.getStringExtra("com.android.toplist.EXTRA_POST_ADDRESS_ADDRESS_ID");
				mHelper.getAddressDetail(uid, accesstoken, addId, result);
			}
			else if("com.android.toplist.extra.ACTION_GET_CATEGORY_DESC".equals(action)) {
				String uid = intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				String accesstoken = intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN");
				String catId = intent.getStringExtra("com.android.toplist.extra.EXTRA_GET_CATEGORY_ID");
				mHelper.getCategoryDesc(uid, accesstoken, catId, result);
			}
			else if("com.android.toplist.extra.ACTION_GET_PRODUCT_INFO".equals(action)) {
				String uid = intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				String accesstoken = intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN");
				String productId = intent.getStringExtra("com.android.toplist.extra.EXTRA_GET_PRODUCT_ID");
				// Unlike the other paged actions, the page index here is read as a String. An int
				// stored under this key comes back as null.
				String pageIndex = intent.getStringExtra("com.android.toplist.extra.EXTRA_GET_PRODUCT_PAGE_INDEX");
				mHelper.getProductInfo(uid, accesstoken, productId, pageIndex, result);
			}
		} catch (RemoteException e) {
			Logger.log("IOService", "RemoteException", e);
			// The receiver extra is optional, so a failure on a request that sent no receiver is
			// only logged.
			if (result != null) {
				final Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", e.getErrorCode());
				// Both failure paths reply with result code 2. The receiver tells them apart by
				// which key is present: an int under EXTRA_ERROR here, or a boolean under
				// ERROR_NETWORK below. Exceptions other than these two are not caught here.
				result.send(2, data);
			}
		} catch (IOException e) {
			Logger.log("IOService", "IOException", e);
			if (result != null) {
				final Bundle data = new Bundle();
				data.putBoolean("com.android.toplist.ERROR_NETWORK", true);
				result.send(2, data);
			}
		}
	}

	@Override
	public void onStart(Intent intent, int startId) {
		final String action = intent.getAction();
		// brand and location lists run on their own handler
		if(action.equals("com.android.toplist.extra.ACTION_BRAND_LIST")) {
			// The start id travels in arg1 and the intent in obj, and whatever handles the message
			// reads them from there. Messages sent to one handler are delivered one at a time, in
			// the order they were sent.
			Message msg = mLocBrandServiceHandler.obtainMessage();
			msg.arg1 = startId;
			msg.obj = intent;
			mLocBrandServiceHandler.sendMessage(msg);
		} else if(action.equals("com.android.toplist.extra.ACTION_LOC_LIST")) {
			Message msg = mLocBrandServiceHandler.obtainMessage();
			msg.arg1 = startId;
			msg.obj = intent;
			mLocBrandServiceHandler.sendMessage(msg);
		} else {
			Message msg = mNormalServiceHandler.obtainMessage();
			msg.arg1 = startId;
			msg.obj = intent;
			mNormalServiceHandler.sendMessage(msg);
		}
		Logger.log("IOService", "onStart:" + action);
	}

	/**
	 * Delegates to onStart so that both entry points route requests to the handlers in the same
	 * way.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		onStart(intent, startId);
		// START_NOT_STICKY means that if the process is killed, the system does not restart the
		// service just to redeliver these intents. A request that is queued or running is then
		// dropped, and its ResultReceiver never gets a reply.
		return START_NOT_STICKY;
	}

}
