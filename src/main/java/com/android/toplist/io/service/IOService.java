/*
 * Runs the app's server requests off the main thread and reports each outcome through a
 * ResultReceiver carried in the intent. onStartCommand passes each intent to onStart, which queues
 * it on one of two low-priority HandlerThreads: one for brand and location lists, one for every
 * other action. onHandleIntent matches the action, reads the extras and calls a private method.
 * That method asks mHelper for a parsed response and maps it to STATUS_SUCCESS or STATUS_FAILED
 * with a Bundle. A RemoteException or IOException from any of these calls is caught in
 * onHandleIntent and sent back as a failure.
 */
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
import com.android.toplist.io.model.ClearNoticeCountResponse;
import com.android.toplist.io.model.CollectResponse;
import com.android.toplist.io.model.GetAdListResponse;
import com.android.toplist.io.model.GetBestTypeListResponse;
import com.android.toplist.io.model.GetBrandInfoResponse;
import com.android.toplist.io.model.GetBrandListResponse;
import com.android.toplist.io.model.GetCollectedByOthersResponse;
import com.android.toplist.io.model.GetDestResponse;
import com.android.toplist.io.model.GetFansCareListResponse;
import com.android.toplist.io.model.GetFavorListResponse;
import com.android.toplist.provider.TopListProviderHelper;
import com.android.toplist.io.model.GetDestInfoResponse;
import com.android.toplist.io.model.GetFavorItemResponse;
import com.android.toplist.io.model.GetFavorUsersListResponse;
import com.android.toplist.io.model.GetGroupInfoResponse;
import com.android.toplist.io.model.GetGroupListResponse;
import com.android.toplist.io.model.GetItemCommentResponse;
import com.android.toplist.io.model.GetLocListResponse;
import com.android.toplist.io.model.GetMoreGroupListResponse;
import com.android.toplist.io.model.GetMsgNewTipResponse;
import com.android.toplist.io.model.GetMsgNoticeCountResponse;
import com.android.toplist.io.model.GetMsgTotalCountResponse;
import com.android.toplist.io.model.GetRankingDetailResponse;
import com.android.toplist.io.model.GetRankingListResponse;
import com.android.toplist.io.model.GetShareResResponse;
import com.android.toplist.io.model.GetTodayResponse;
import com.android.toplist.io.model.GetUpdateUserInfoResponse;
import com.android.toplist.io.model.GetUserInfoResponse;
import com.android.toplist.io.model.PhoneLoginResponse;
import com.android.toplist.io.model.Post3PartyCareResponse;
import com.android.toplist.io.model.PostCommentResponse;
import android.content.Intent;
import android.net.Uri;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Process;
import com.android.toplist.bean.PostSharePicBean;
import com.android.toplist.io.model.CompleteInfoResponse;
import com.android.toplist.io.model.PostIWantResponse;
import com.android.toplist.io.model.RegistResponse;
import com.android.toplist.io.model.RemoveCommentResponse;
import com.android.toplist.io.model.SubmitregResponse;
import com.android.toplist.io.model.UpdateUserNameResponse;
import java.util.ArrayList;
import android.os.Message;
import com.android.toplist.io.exception.RemoteException;
import java.io.IOException;

/**
 * A started-only service: onBind returns null, so callers use startService with one of the ACTION
 * constants. They put their arguments in extras named by the EXTRA constants and add a
 * ResultReceiver under EXTRA_RESULT_RECEIVER. Every reply is a ResultReceiver.send with
 * STATUS_SUCCESS or STATUS_FAILED and a Bundle. The handlers write the Bundle keys as string
 * literals equal to these constants.
 */
public class IOService extends Service {

    /**
     * Selects accessLog. A ret 0 reply is the only case that touches preferences: access_log
     * becomes true and push_user_id is removed from the toplistinfo file, whether or not a
     * receiver was supplied.
     */
    public static final String ACTION_ACCESS_LOG = "com.android.toplist.extra.ACTION_ACCESS_LOG";
    public final static String ACTION_REGIST = "com.android.toplist.extra.ACTION_REGIST";
    public final static String ACTION_APPLY_ITEM_GROUP = "com.android.toplist.extra.ACTION_APPLY_ITEM_GROUP";
    public static final String ACTION_APPLY_V = "com.android.toplist.extra.ACTION_APPLY_V";
    public static final String ACTION_PHONE_LOGIN = "com.android.toplist.extra.ACTION_PHONE_LOGIN";
    public static final String ACTION_KEY_FAVOR_COUNT = "com.android.toplist.extra.ACTION_KEY_FAVOR_COUNT";
    public static final String ACTION_PHONE_REG = "com.android.toplist.extra.ACTION_PHONE_REG";
    public static final String ACTION_REGIST_NICKNAME = "com.android.toplist.extra.ACTION_REGIST_NICKNAME";
    public static final String ACTION_REGIST_EXPIRE_IN = "com.android.toplist.extra.ACTION_REGIST_EXPIRE_IN";
    public static final String ACTION_REGIST_OPENTOKEN = "com.android.toplist.extra.ACTION_REGIST_OPENTOKEN";
    public static final String ACTION_REGIST_OPENID = "com.android.toplist.extra.ACTION_REGIST_OPENID";
    public static final String ACTION_REGIST_IS_V = "com.android.toplist.extra.ACTION_REGIST_IS_V";
    public static final String ACTION_REGIST_REFRESH_TOKEN = "com.android.toplist.extra.ACTION_REGIST_REFRESH_TOKEN";
    public static final String ACTION_REGIST_SOURCE = "com.android.toplist.extra.ACTION_REGIST_SOURCE";
    public static final String ACTION_REGIST_AVATARURL = "com.android.toplist.extra.ACTION_REGIST_AVATARURL";
    public static final String ACTION_REGIST_DESC = "com.android.toplist.extra.ACTION_REGIST_DESC";
    public static final String ACTION_REGIST_V_TYPE = "com.android.toplist.extra.ACTION_REGIST_V_TYPE";
    /**
     * Despite its prefix, this string is not matched as an action in onHandleIntent. regist uses
     * it as the reply Bundle key for the registration data bean, so receivers read that bean with
     * getParcelable under this constant.
     */
    public static final String ACTION_REGIST_DATA_BEAN = "com.android.toplist.extra.ACTION_REGIST_DATA_BEAN";
    public static final String ACTION_CHECK_UPDATE = "com.android.toplist.extra.ACTION_CHECK_UPDATE";
    public static final String ACTION_SIGNOUT = "com.android.toplist.extra.ACTION_SIGNOUT";
    public static final String ACTION_GETDEST = "com.android.toplist.extra.ACTION_GETDEST";
    public static final String ACTION_POST_GROUP_SHARE_ITEM = "com.android.toplist.extra.ACTION_POST_GROUP_SHARE_ITEM";
    public static final String ACTION_GET_GROUP_INFO = "com.android.toplist.extra.ACTION_GET_GROUP_INFO";
    public static final String ACTION_GET_GROUP_FAVOR_LIST = "com.android.toplist.extra.ACTION_GET_GROUP_FAVOR_LIST";
    public final static String ACTION_GET_TASK_LIST = "com.android.toplist.extra.ACTION_GET_TASK_LIST";
    public static final String ACTION_GET_TASK_LIST_TYPE = "com.android.toplist.extra.ACTION_GET_TASK_LIST_TYPE";
    public final static String ACTION_GET_MSG_TOTAL_COUNT = "com.android.toplist.extra.ACTION_GET_MSG_TOTAL_COUNT";
    public final static String ACTION_GET_MSG_NOTICE_COUNT = "com.android.toplist.extra.ACTION_GET_MSG_NOTICE_COUNT";
    public static final String ACTION_CLEAR_MSG_NOTICE_COUNT = "com.android.toplist.extra.ACTION_CLEAR_MSG_NOTICE_COUNT";
    public static final String ACTION_GET_MSG_HAS_NEW_COUNT = "com.android.toplist.extra.ACTION_GET_MSG_HAS_NEW_COUNT";
    public static final String ACTION_SET_INSTALL_TIME = "com.android.toplist.extra.ACTION_SET_INSTALL_TIME";
    public static final String ACTION_POST_COMMENT = "com.android.toplist.extra.ACTION_POST_COMMENT";
    public static final String ACTION_GET_APP_DETAIL = "com.android.toplist.extra.ACTION_GET_APP_DETAIL";
    public static final String ACTION_GET_RANKING_LIST = "com.android.toplist.extra.ACTION_GET_RANKING_LIST";
    public static final String ACTION_GET_COLLECTED_BY_OTHERS = "com.android.toplist.extra.ACTION_GET_COLLECTED_BY_OTHERS";
    public static final String ACTION_GET_BEST_TYPE_LIST = "com.android.toplist.extra.ACTION_GET_BEST_TYPE_LIST";
    public static final String ACTION_GET_ITEM_COMMENT_LIST = "com.android.toplist.extra.ACTION_GET_ITEM_COMMENT_LIST";
    public static final String ACTION_REGIST_BUNDLE = "com.android.toplist.extra.ACTION_REGIST_BUNDLE";
    /**
     * Also a reply key: getFavorUsersList and getMoreGroupList store the server totalnum under
     * this string with putLong, so receivers read it with getLong rather than treat it as an
     * action.
     */
    public static final String ACTION_GET_TOTAL_COUNT = "com.android.toplist.extra.ACTION_GET_TOTAL_COUNT";
    public static final String ACTION_GROUP_ITEM_BEST = "com.android.toplist.extra.ACTION_GROUP_ITEM_BEST";
    public static final String ACTION_GET_USER_COMMENT_LIST = "com.android.toplist.extra.ACTION_GET_USER_COMMENT_LIST";
    public static final String ACTION_SUBMIT_REG = "com.android.toplist.extra.ACTION_SUBMIT_REG";
    public static final String ACTION_RESET_PWD = "com.android.toplist.extra.ACTION_RESET_PWD";
    public static final String ACTION_RESET_CHECK_CODE = "com.android.toplist.extra.ACTION_RESET_CHECK_CODE";
    public static final String ACTION_CHECK_CODE = "com.android.toplist.extra.ACTION_CHECK_CODE";
    public static final String ACTION_SUBMIT_PWD = "com.android.toplist.extra.ACTION_SUBMIT_PWD";
    public static final String ACTION_SUBMIT_USERINFO = "com.android.toplist.extra.ACTION_SUBMIT_USERINFO";
    public static final String ACTION_UPDATE_PWD = "com.android.toplist.extra.ACTION_UPDATE_PWD";
    public static final String ACTION_UPDATE_PUSH_ID = "com.android.toplist.extra.ACTION_UPDATE_PUSH_ID";
    public static final String ACTION_GET_AD_LIST = "com.android.toplist.extra.ACTION_GET_AD_LIST";
    public static final String ACTION_GET_UPDATE_USER_INFO = "com.android.toplist.extra.ACTION_GET_UPDATE_USER_INFO";
    public static final String ACTION_UPLOAD_EVENT_STAT = "com.android.toplist.extra.ACTION_UPLOAD_EVENT_STAT";
    public static final String ACTION_UPDATE_TASK_LIST = "com.android.toplist.extra.ACTION_UPDATE_TASK_LIST";
    public static final String ACTION_UPDATE_TASK_ACTION_CODE = "com.android.toplist.extra.ACTION_UPDATE_TASK_ACTION_CODE";
    public static final String ACTION_GET_BRAND_FAVOR_LIST = "com.android.toplist.extra.ACTION_GET_BRAND_FAVOR_LIST";
    public static final String ACTION_GET_DEST_FAVOR_LIST = "com.android.toplist.extra.ACTION_GET_DEST_FAVOR_LIST";
    public static final String ACTION_REPORT_ITEM = "com.android.toplist.extra.ACTION_REPORT_ITEM";
    public static final String ACTION_GET_USER_INFO = "com.android.toplist.extra.ACTION_GET_USER_INFO";
    public static final String ACTION_UPDATE_USERNAME = "com.android.toplist.extra.ACTION_UPDATE_USERNAME";
    public static final String ACTION_GET_DEST_INFO = "com.android.toplist.extra.ACTION_GET_DEST_INFO";
    /**
     * Selects getBrandInfo, which takes its id from EXTRA_BRAND_ID. The
     * ACTION_POST_GROUP_SHARE_ITEM branch also reads this same string as a String extra, so it
     * doubles as an extra key.
     */
    public static final String ACTION_BRAND_INFO = "com.android.toplist.extra.ACTION_BRAND_INFO";
    public static final String ACTION_GET_RANKING_DETAIL = "com.android.toplist.extra.ACTION_GET_RANKING_DETAIL";
    public static final String ACTION_GET_CAREINFO_BYNAME_LIST = "com.android.toplist.extra.ACTION_GET_CAREINFO_BYNAME_LIST";
    public static final String ACTION_POST_3_PARTY_CARE = "com.android.toplist.extra.ACTION_POST_3_PARTY_CARE";
    /**
     * Shares one branch in onHandleIntent with ACTION_GET_MORE_GROUP_LIST. Both end in
     * getMoreGroupList and read identical extras, so the two actions are interchangeable to this
     * service.
     */
    public static final String ACTION_GET_MORE_GROUP = "com.android.toplist.extra.ACTION_GET_MORE_GROUP";
    public static final String ACTION_REMOVE_ITEM = "com.android.toplist.extra.ACTION_REMOVE_ITEM";
    public static final String ACTION_CARE_UNCARE_ITEM = "com.android.toplist.extra.ACTION_CARE_UNCARE_ITEM";
    public static final String ACTION_GET_APPLY_V_INFO = "com.android.toplist.extra.ACTION_GET_APPLY_V_INFO";
    public static final String ACTION_GET_MORE_GROUP_LIST = "com.android.toplist.extra.ACTION_GET_MORE_GROUP_LIST";
    public static final String ACTION_GET_SHARE_RES = "com.android.toplist.extra.ACTION_GET_SHARE_RES";
    public static final String ACTION_FANS_LIST = "com.android.toplist.extra.ACTION_FANS_LIST";
    /**
     * Reply key that getFavorUsersList and getMoreGroupList use for the server curnum, stored as a
     * long; like ACTION_GET_TOTAL_COUNT, it is not matched as an action.
     */
    public static final String ACTION_GET_CURRENT_COUNT = "com.android.toplist.extra.ACTION_GET_CURRENT_COUNT";
    public static final String ACTION_REMOVE_COMMENT = "com.android.toplist.extra.ACTION_REMOVE_COMMENT";
    public static final String ACTION_GET_TODAY = "com.android.toplist.extra.ACTION_GET_TODAY";
    public static final String ACTION_GET_PRODUCT_INFO = "com.android.toplist.extra.ACTION_GET_PRODUCT_INFO";
    public static final String ACTION_POST_I_WANT = "com.android.toplist.extra.ACTION_POST_I_WANT";
    /**
     * One of only two actions that onStart sends to the brand/location worker instead of the
     * normal one. getBrandList then caches the list through TopListProviderHelper.insertBrands
     * before replying.
     */
    public static final String ACTION_BRAND_LIST = "com.android.toplist.extra.ACTION_BRAND_LIST";
    public static final String ACTION_CARES_LIST = "com.android.toplist.extra.ACTION_CARES_LIST";
    public static final String ACTION_CARE_UNCARE_GROUP = "com.android.toplist.extra.ACTION_CARE_UNCARE_GROUP";
    public static final String ACTION_POST_SHARE_ITEM = "com.android.toplist.extra.ACTION_POST_SHARE_ITEM";
    public static final String ACTION_POST_ADDRESS_ADD = "com.android.toplist.extra.ACTION_POST_ADDRESS_ADD";
    public static final String ACTION_POST_ADDRESS_DELETE = "com.android.toplist.extra.ACTION_POST_ADDRESS_DELETE";
    public static final String ACTION_GET_ADDRESS_LIST = "com.android.toplist.extra.ACTION_GET_ADDRESS_LIST";
    public static final String ACTION_GET_ADDRESS_DETAIL = "com.android.toplist.extra.ACTION_GET_ADDRESS_DETAIL";
    /**
     * The other action routed to the brand/location worker. getLocList caches the received
     * locations with insertLocs and then replies with them under EXTRA_LOC_LIST_DATA.
     */
    public static final String ACTION_LOC_LIST = "com.android.toplist.extra.ACTION_LOC_LIST";
    public final static String ACTION_COLLECT_ITEM = "com.android.toplist.extra.ACTION_COLLECT_ITEM";
    /**
     * onHandleIntent matches this action in an empty branch, so the request finishes without
     * calling mHelper and a receiver sent with it gets no reply at all.
     */
    public static final String ACTION_GET_CONTACT = "com.android.toplist.extra.ACTION_GET_CONTACT";
    public final static String ACTION_GET_FAVOR_ITEM = "com.android.toplist.extra.ACTION_GET_FAVOR_ITEM";
    public static final String ACTION_GET_FAVOR_USERS_LIST = "com.android.toplist.extra.ACTION_GET_FAVOR_USERS_LIST";
    public final static String ACTION_GET_FAVOR_LIST = "com.android.toplist.extra.ACTION_GET_FAVOR_LIST";
    /**
     * Reply key for destination-style lists: getDest, getBrandFavorList and getDestFavorList all
     * put a parcelable ArrayList under it. A receiver must know which action it started to
     * interpret the entries.
     */
    public final static String EXTRA_GETDEST_DATA = "com.android.toplist.EXTRA_GETDEST_DATA";
    public final static String ACTION_APP_ID = "com.android.toplist.extra.ACTION_APP_ID";
    public final static String ACTION_GET_CATEGORY_DESC = "com.android.toplist.extra.ACTION_GET_CATEGORY_DESC";
    // for share
    public final static String ACTION_SHARE_EVENT_STAT = "com.android.toplist.extra.ACTION_SHARE_EVENT_STAT";
    public final static String ACTION_GET_APP_REC = "com.android.toplist.extra.ACTION_GET_APP_REC";
    /**
     * Reply key for the parcelable ArrayList from getADList. It is present only when the response
     * had ret 0, a non-zero totalnum and a non-null list.
     */
    public final static String EXTRA_ADLIST_DATA = "com.android.toplist.EXTRA_ADLIST_DATA";
    public final static String ACTION_GET_AD_LIST_BY_PAGE = "com.android.toplist.extra.ACTION_GET_AD_LIST_BY_PAGE";
    /**
     * Boolean key set to true in the failure Bundle when an IOException reaches onHandleIntent.
     * Server failures and RemoteException replies never set it, so its presence separates a
     * transport failure from a server-side one.
     */
    public final static String ERROR_KEY_NETWORK = "com.android.toplist.ERROR_NETWORK";
    public final static String ACTION_GET_BULLETIN = "com.android.toplist.extra.ACTION_GET_BULLETIN";
    public static final String EXTRA_ACCESSTOKEN = "com.android.toplist.extra.EXTRA_ACCESSTOKEN";
    /**
     * Key for the int error code. Replies built from a non-null response put errcode here on both
     * success and failure, and RemoteException replies put getErrorCode here. The handlers write
     * this string as a literal, so its value must stay equal to those literals.
     */
    public static final String EXTRA_ERROR_CODE = "com.android.toplist.EXTRA_ERROR";
    /**
     * Key for the server msg string, present in every reply built from a non-null response.
     * Replies sent with Bundle.EMPTY and exception replies never carry it.
     */
    public static final String EXTRA_ERROR_MSG = "com.android.toplist.EXTRA_ERROR_MSG";
    /**
     * Read with getParcelableExtra as a Uri for ACTION_SUBMIT_USERINFO and handed to
     * mHelper.submitUserInfo as the icon argument. A missing extra arrives as null.
     */
    public static final String EXTRA_AVATAR_PATH = "com.android.toplist.extra.EXTRA_AVATAR_PATH";
    public static final String EXTRA_APPLY_V_NAME = "com.android.toplist.extra.EXTRA_APPLY_V_NAME";
    public static final String EXTRA_APPLY_V_DETAIL = "com.android.toplist.extra.EXTRA_APPLY_V_DETAIL";
    public static final String EXTRA_APPLY_V_CONTACT = "com.android.toplist.extra.EXTRA_APPLY_V_CONTACT";
    public static final String EXTRA_APPLY_V_WEIBO = "com.android.toplist.extra.EXTRA_APPLY_V_WEIBO";
    public static final String EXTRA_APPLY_V_WEIXIN = "com.android.toplist.extra.EXTRA_APPLY_V_WEIXIN";
    public static final String EXTRA_APPLY_V_OWNER_DETAIL = "com.android.toplist.extra.EXTRA_APPLY_V_OWNER_DETAIL";
    public static final String EXTRA_GET_COMMENTLIST_DATA = "com.android.toplist.EXTRA_GET_COMMENTLIST_DATA";
    public static final String EXTRA_BULLETIN_DATA = "com.android.toplist.extra.EXTRA_BULLETIN_DATA";
    /**
     * Reply key for the response reqtime string that getBulletin adds next to the bulletin list.
     * It is absent when the list was empty, because that case replies with Bundle.EMPTY.
     */
    public static final String EXTRA_BULLETIN_REG_TIME = "com.android.toplist.extra.EXTRA_BULLETIN_REG_TIME";
    public static final String EXTRA_BULLETIN_C = "com.android.toplist.extra.EXTRA_BULLETIN_C";
    public static final String EXTRA_BRAND_INFO_DATA = "com.android.toplist.extra.EXTRA_BRAND_INFO_DATA";
    public static final String EXTRA_BRAND_ID = "com.android.toplist.extra.EXTRA_BRAND_ID";
    public static final String EXTRA_DEST_ID = "com.android.toplist.extra.EXTRA_DEST_ID";
    public static final String EXTRA_DEST_INFO_DATA = "com.android.toplist.EXTRA_DEST_INFO_DATA";
    public static final String EXTRA_GET_FAVOR_ITEM_DATA = "com.android.toplist.EXTRA_GET_FAVOR_ITEM_DATA";
    public static final String EXTRA_GET_FAVOR_USERS_LIST_DATA = "com.android.toplist.EXTRA_GET_FAVOR_USERS_LIST_DATA";
    public static final String EXTRA_APPLY_V_CELL = "com.android.toplist.extra.EXTRA_APPLY_V_CELL";
    public static final String EXTRA_CARE_C = "com.android.toplist.extra.EXTRA_CARE_C";
    /**
     * Reply key shared by careUncareOp and careUncareGroupOp, which store different bean types
     * under it (careUncareDataBean and careTypeBean). The receiver must read it as the type that
     * matches the action it sent.
     */
    public static final String EXTRA_CARES_UNCARE_DATA = "com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA";
	public static final String EXTRA_CARE_UNCARE_TYPE = "com.android.toplist.extra.EXTRA_CARE_UNCARE_TYPE";
    public static final String ACTION_SET_INSTALL_TIME_KEY_PACKAGE_NAME = "com.android.toplist.extra.ACTION_SET_INSTALL_TIME_KEY_PACKAGE_NAME";
    public static final String ACTION_SET_INSTALL_TIME_KEY_TIME = "com.android.toplist.extra.ACTION_SET_INSTALL_TIME_KEY_TIME";
    public final static String EXTRA_BRAND_LIST_DATA = "com.android.toplist.extra.EXTRA_BRAND_LIST_DATA";
    /**
     * Reply key that getCareList, getCareFansListByNameInfo and getFansList all use for their
     * parcelable user lists.
     */
    public final static String EXTRA_FANS_CARES_LIST_DATA = "com.android.toplist.extra.EXTRA_FANS_CARES_LIST_DATA";
    /**
     * Reply key used by both applyVOp and getApplyVInfo for the applyVDataBean, so the submit
     * reply and the query reply have the same shape.
     */
    public static final String EXTRA_APPLY_V_DATA = "com.android.toplist.extra.EXTRA_APPLY_V_DATA";
    public static final String EXTRA_GET_PRODUCT_ID = "com.android.toplist.extra.EXTRA_GET_PRODUCT_ID";
    /**
     * Read with getStringExtra, not getIntExtra, for ACTION_GET_PRODUCT_INFO. Callers must put
     * this page index as a String, unlike EXTRA_PAGE_INDEX, which is read as an int.
     */
    public static final String EXTRA_GET_PRODUCT_PAGE_INDEX = "com.android.toplist.extra.EXTRA_GET_PRODUCT_PAGE_INDEX";
    public static final String EXTRA_BEST_TYPE_LIST_DATA = "com.android.toplist.extra.EXTRA_BEST_TYPE_LIST_DATA";

    public static final String EXTRA_BEST_TYPE = "com.android.toplist.extra.EXTRA_BEST_TYPE";
    public static final String EXTRA_CAT_ID = "com.android.toplist.extra.EXTRA_CAT_ID";
    public final static String EXTRA_FAVOR_CATEGORY = "com.android.toplist.EXTRA_FAVOR_CATEGORY";
    public final static String EXTRA_GET_CATEGORY_ID = "com.android.toplist.extra.EXTRA_GET_CATEGORY_ID";
    /**
     * Reply key for collectNumBean.action. It is written with putLong, so a receiver that calls
     * getInt on it gets the default value instead of the action.
     */
    public final static String EXTRA_COLLECT_ACTION_TYPE = "com.android.toplist.extra.EXTRA_COLLECT_ACTION_TYPE";
    /**
     * Reply key for the list from getCollectedByOthers. It is sent only when the list is non-empty
     * and the server curnum is non-zero.
     */
    public final static String EXTRA_COLLECTED_BY_OTHERS_DATA = "com.android.toplist.extra.EXTRA_COLLECTED_BY_OTHERS_DATA";
    public static final String EXTRA_COMMENT_ID = "com.android.toplist.extra.EXTRA_COMMENT_ID";
    public static final String EXTRA_3_PARTY_SOURCE = "com.android.toplist.extra.EXTRA_3_PARTY_SOURCE";
    public static final String EXTRA_3_PARTY_UIDS = "com.android.toplist.extra.EXTRA_3_PARTY_UIDS";
    public static final String EXTRA_GET_3PARTY_CARE_DATA = "com.android.toplist.EXTRA_GET_3PARTY_CARE_DATA";
    public static final String EXTRA_COUNTRY_CODE = "com.android.toplist.extra.EXTRA_COUNTRY_CODE";
    public static final String EXTRA_ADDRESS_LIST_DATA = "com.android.toplist.EXTRA_ADDRESS_LIST_DATA";
    public static final String EXTRA_ADDRESS_DETAIL_BEAN = "com.android.toplist.EXTRA_ADDRESS_DETAIL_BEAN";
    /**
     * Read by the ACTION_CLEAR_MSG_NOTICE_COUNT branch and passed on to clearNoticeCount with the
     * uid and token extras.
     */
    public static final String EXTRA_CLEAR_CATEGORY = "com.android.toplist.extra.EXTRA_CLEAR_CATEGORY";
    public static final String EXTRA_CATEGORY_BEAN = "com.android.toplist.EXTRA_CATEGORY_BEAN";
    /**
     * Read by both the event-stat branch and the share-stat branch, and passed on to
     * uploadEventStat or uploadShareStat.
     */
    public static final String EXTRA_EVENT_STAT_CATEGORY = "com.android.toplist.extra.EXTRA_EVENT_STAT_CATEGORY";
    public final static String ACTION_GET_GROUP_LIST = "com.android.toplist.extra.ACTION_GET_GROUP_LIST";
    public final static String EXTRA_APPLY_ITEM_GROUP_DATA = "com.android.toplist.extra.EXTRA_APPLY_ITEM_GROUP_DATA";


	/**
	 * Log tag for the care and apply methods; the other methods pass the same text to Logger as a
	 * literal.
	 */
	private static final String TAG = "IOService";

	public static final String EXTRA_LOC_LIST_DATA = "com.android.toplist.extra.EXTRA_LOC_LIST_DATA";
	public static final String EXTRA_RANKING_LIST_DATA = "com.android.toplist.extra.EXTRA_RANKING_LIST_DATA";
	public static final String KEY_APP_ID = "com.android.toplist.KEY_APP_ID";
	/**
	 * Key of the ResultReceiver that onHandleIntent reads before dispatching. If it is missing,
	 * the request still runs, but every reply is skipped, including the replies built for caught
	 * exceptions.
	 */
	public static final String EXTRA_RESULT_RECEIVER = "com.android.toplist.extra.RECEIVER";
	/**
	 * Int page extra read with getIntExtra and default 0 wherever onHandleIntent needs a page,
	 * paired with EXTRA_PAGE_SIZE. It must be put as an int for getIntExtra to see it.
	 */
	public static final String EXTRA_PAGE_INDEX = "com.android.toplist.extra.EXTRTA_PAGE_INDEX";
	public static final String EXTRA_PAGE_SIZE = "com.android.toplist.extra.EXTRTA_PAGE_SIZE";
	public static final String	EXTRA_I_WANT_CONTACT			= "com.android.toplist.extra.EXTRA_I_WANT_CONTACT";
	public static final String	EXTRA_I_WANT_REASON			= "com.android.toplist.extra.EXTRA_I_WANT_REASON";
	public static final String EXTRA_RANKING_DETAIL_DATA = "com.android.toplist.extra.EXTRA_RANKING_DETAIL_DATA";
	public static final String EXTRA_POST_SHARE_PIC_DATA = "com.android.toplist.extra.EXTRA_POST_SHARE_PIC_DATA";
	public static final String EXTRA_POST_SHARE_DESC = "com.android.toplist.extra.EXTRA_POST_SHARE_DESC";
	public static final String EXTRA_POST_SHARE_PIC_PATH = "com.android.toplist.extra.EXTRA_POST_SHARE_PIC_PATH";
	public static final String EXTRA_POST_PIC_COUNT = "com.android.toplist.extra.EXTRA_POST_PIC_COUNT";
	/**
	 * One of four long extras, with EXTRA_CARE_C, EXTRA_BULLETIN_C and EXTRA_RANK_C, that
	 * ACTION_GET_MSG_HAS_NEW_COUNT reads with getLongExtra and default 0. They are forwarded in
	 * that order to getMsgNewCountResponse.
	 */
	public static final String EXTRA_ITEM_C = "com.android.toplist.extra.EXTRA_ITEM_C";
	/**
	 * Reply key for the response rvalue as a long. getBulletin, getFavorList and getRankingList
	 * send it, and only alongside a non-empty list.
	 */
	public static final String EXTRA_RV= "com.android.toplist.extra.RV";
	/**
	 * Phone number extra read by the registration, code-check, login and password actions. It is a
	 * String and arrives as null when absent.
	 */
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
	/**
	 * Reply key for phoneLoginDataBean. phoneLogin sends STATUS_SUCCESS only when this bean is
	 * present, so a success from that method always carries it.
	 */
	public static final String EXTRA_LOGIN_DATA ="com.android.toplist.EXTRA_LOGIN_DATA";
	public static final String EXTRA_USER_INFO_DATA ="com.android.toplist.EXTRA_USER_INFO_DATA";
	public static final String EXTRA_SUBMIT_REG_DATA ="com.android.toplist.EXTRA_SUBMIT_REG_DATA";
	public static final String EXTRA_REGIST_GENDER="com.android.toplist.extra.EXTRA_REGIST_GENDER";
	/**
	 * Reply key for clientUpdateInfo. checkUpdate attaches it only when ret is 0 and the info is
	 * non-null.
	 */
	public static final String EXTRA_RESULT_CLIENT_INFO ="com.android.toplist.EXTRA_RESULT_CLIENT_INFO";
	public static final String EXTRA_RESULT_FAILED ="com.android.toplist.EXTRA_RESULT_FAILED";
	/**
	 * Read with getParcelableArrayListExtra for ACTION_POST_SHARE_ITEM; the resulting list is
	 * handed to postSharePic as its picture beans.
	 */
	public static final String EXTRA_POST_SHARE_PIC_DATA_BEAN ="com.android.toplist.extra.EXTRA_POST_SHARE_PIC_DATA_BEAN";

	public static final String EXTRA_PUSH_ID= "com.android.toplist.extra.EXTRA_PUSH_ID";

	/**
	 * Result code for replies built from a ret 0 response. The Bundle can be Bundle.EMPTY when the
	 * response lacked a payload or its list was empty, so receivers must check for each key.
	 */
	public static final int STATUS_SUCCESS = 0x01;
	/**
	 * Result code for every failure. That covers a null response, a non-zero ret, and a caught
	 * RemoteException or IOException. In phoneLogin only, it also covers a ret 0 reply without
	 * login data.
	 */
	public static final int STATUS_FAILED = 0x02;
	public static final int STATUS_OPERATING = 0x03;	//查询中

	public static final String EXTRA_SHARE_CODE ="com.android.toplist.extra.EXTRA_SHARE_CODE";
	/**
	 * Int extra with default 0, read for ACTION_SHARE_EVENT_STAT and passed to uploadShareStat as
	 * its share channel.
	 */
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

	/**
	 * Reply key for the item list from getFavorList; that reply also carries EXTRA_RV and
	 * EXTRA_USER_FAVOR_COUNT.
	 */
	public static final String EXTRA_ITEM_LIST_DATA = "com.android.toplist.EXTRA_ITEM_LIST_DATA";

	public static final String EXTRA_PRODUCT_BEAN = "com.android.toplist.EXTRA_PRODUCT_BEAN";


	public static final String EXTRA_REPLY_ID = "com.android.toplist.extra.EXTRA_REPLY_ID";
	public static final String EXTRA_REPLY_TO_USER_ID = "com.android.toplist.extra.EXTRA_REPLY_TO_USER_ID";
	public static final String EXTRA_ITEM_COMMENT = "com.android.toplist.extra.EXTRA_ITEM_COMMENT";
	public static final String EXTRA_ITEM_ID = "com.android.toplist.extra.EXTRA_ITEM_ID";

	/**
	 * A separate key from EXTRA_ITEM_ID. The collect, best, remove and share-stat actions read
	 * this one, share-stat as a long. The comment, favor-user, favor-item, report and want actions
	 * read EXTRA_ITEM_ID, so callers must use the key their action expects.
	 */
	public static final String EXTRA_ITEMID = "com.android.toplist.extra.EXTRA_ITEMID";
	public static final String EXTRA_GROUP_ID = "com.android.toplist.extra.EXTRA_GROUP_ID";
	/**
	 * Boolean read for ACTION_COLLECT_ITEM with default true, so an intent that omits it is sent
	 * to collectItem with the flag set.
	 */
	public static final String EXTRA_ISCOLLECT = "com.android.toplist.extra.EXTRA_ISCOLLECT";
	public static final String EXTRA_TO_OP_UID = "com.android.toplist.extra.EXTRA_TO_OP_UID";

	/**
	 * Its key string ends in EXTRA_ITEM_USER_ID. onHandleIntent reads that string for the
	 * post-comment, favor-list, user-info, fans and cares actions.
	 */
	public static final String EXTRA_USER_ID= "com.android.toplist.extra.EXTRA_ITEM_USER_ID";
	public static final String EXTRA_TODAY_DATA= "com.android.toplist.extra.EXTRA_TODAY_DATA";

	/**
	 * Long reply key for collectNumBean.itemFavorCount, sent only by collectItem.
	 */
	public static final String EXTRA_ITEM_FAVOR_COUNT= "com.android.toplist.extra.EXTRA_ITEM_FAVOR_COUNT";
	/**
	 * Long reply key used two ways. collectItem puts collectNumBean.userFavorCount here.
	 * getBrandFavorList, getDestFavorList, getGroupFavorList, getFavorList, getItemCommentList and
	 * getUserCommentList put the server totalnum here.
	 */
	public static final String EXTRA_USER_FAVOR_COUNT= "com.android.toplist.extra.EXTRA_USER_FAVOR_COUNT";
	public static final String EXTRA_GROUP_FAVOR_LIST_DATA= "com.android.toplist.EXTRA_GROUP_FAVOR_LIST_DATA";

	/**
	 * First of the address extras. The ACTION_POST_ADDRESS_ADD branch reads all eleven of them as
	 * Strings and passes them straight to mHelper.postAddressAdd.
	 */
	public static final String EXTRA_POST_ADDRESS_NAME= "com.android.toplist.EXTRA_POST_ADDRESS_NAME";
	public static final String EXTRA_POST_ADDRESS_CELL= "com.android.toplist.EXTRA_POST_ADDRESS_CELL";
	public static final String EXTRA_POST_ADDRESS_PROVINCE= "com.android.toplist.EXTRA_POST_ADDRESS_PROVINCE";
	public static final String EXTRA_POST_ADDRESS_PROVINCE_ID= "com.android.toplist.EXTRA_POST_ADDRESS_PROVINCE_ID";
	public static final String EXTRA_POST_ADDRESS_CITY= "com.android.toplist.EXTRA_POST_ADDRESS_CITY";
	public static final String EXTRA_POST_ADDRESS_CITY_ID= "com.android.toplist.EXTRA_POST_ADDRESS_CITY_ID";
	public static final String EXTRA_POST_ADDRESS_DISTRICT= "com.android.toplist.EXTRA_POST_ADDRESS_DISTRICT";
	public static final String EXTRA_POST_ADDRESS_DISTRICT_ID= "com.android.toplist.EXTRA_POST_ADDRESS_DISTRICT_ID";
	public static final String EXTRA_POST_ADDRESS_ADDRESS= "com.android.toplist.EXTRA_POST_ADDRESS_ADDRESS";
	/**
	 * Also read on its own by the address delete and address detail actions to name the address
	 * they act on.
	 */
	public static final String EXTRA_POST_ADDRESS_ADDRESS_ID= "com.android.toplist.EXTRA_POST_ADDRESS_ADDRESS_ID";
	public static final String EXTRA_POST_ADDRESS_POSTCODE= "com.android.toplist.EXTRA_POST_ADDRESS_POSTCODE";

	/**
	 * Reply key for the parcelable msgNewCountBean that getMsgNewCountResponse sends on success.
	 */
	public static final String EXTRA_MSG_HAS_NEW_COUNT_DATA = "com.android.toplist.extra.EXTRA_MSG_HAS_NEW_COUNT_DATA";

	/**
	 * Read as a String, together with EXTRA_POST_PRICE_UNIT, by the ACTION_POST_GROUP_SHARE_ITEM
	 * branch.
	 */
	public static final String EXTRA_POST_PRICE = "com.android.toplist.extra.EXTRA_POST_PRICE";
	public static final String EXTRA_POST_PRICE_UNIT = "com.android.toplist.extra.EXTRA_POST_PRICE_UNIT";

	/**
	 * Handler for every action except the brand and location lists. It is set once in onCreate and
	 * read in onStart; volatile makes that write visible to any thread that reads it.
	 */
	private volatile ServiceHandler mNormalServiceHandler;
	/**
	 * Handler bound to the second worker thread; onStart uses it only for ACTION_BRAND_LIST and
	 * ACTION_LOC_LIST.
	 */
	private volatile ServiceHandler mLocBrandServiceHandler;
	/**
	 * Looper of the normal worker thread, kept so onDestroy can quit it.
	 */
	private volatile Looper mServiceLooper;
	/**
	 * Looper of the brand/location worker thread, quit in onDestroy alongside mServiceLooper.
	 */
	private volatile Looper mLocBrandServiceLooper;

	/**
	 * Performs the network call and parsing for every request. It is created in onCreate before
	 * either handler exists. Both worker threads call it, so two requests can be inside it at the
	 * same time.
	 */
	private IOServiceHelper mHelper;

	//访问日志上报
	private void accessLog(String token, String appid, ResultReceiver receiver) throws IOException, RemoteException {
		// Takes the result of mHelper.accessLog. A null result is reported below as a failure with
		// Bundle.EMPTY. Exceptions are not caught here; they propagate to onHandleIntent, which
		// sends the failure reply instead.
		StandardResponse res = null;
		res = mHelper.accessLog(token, appid);

		// Only ret 0 updates preferences, and it does so before and apart from the receiver check.
		// A caller without a receiver still gets the state change, and a null or failed response
		// leaves both entries as they were.
		if(res!=null && res.ret==0){
			//记录本次访问已上报，并清除推送用户id
			SharedPreferences sharedPreferences = TopListApplication.appContext.getSharedPreferences("toplistinfo", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putBoolean("access_log", true);
			editor.commit();

			// The same toplistinfo file is fetched again and edited with a second commit, so the
			// two changes are written as two separate synchronous commits rather than one.
			sharedPreferences = TopListApplication.appContext.getSharedPreferences("toplistinfo", Context.MODE_PRIVATE);
			editor = sharedPreferences.edit();
			// putString with a null value removes push_user_id from the file, so a later read of
			// that key falls back to its default.
			editor.putString("push_user_id", null);
			editor.commit();
		}

		// send result if needed
		if(receiver!=null){
			// Reply mapping repeated by most methods below. A null response gives STATUS_FAILED
			// with Bundle.EMPTY. A non-zero ret gives STATUS_FAILED with errcode and msg. Ret 0
			// gives STATUS_SUCCESS with errcode and msg. The branches cover every case, so exactly
			// one send happens.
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

	/**
	 * 检查升级
	 */
	private void checkUpdate(String appId, String version, ResultReceiver receiver) throws IOException, RemoteException {
		ClientUpdateResponse res = null;
		// The request is made before the receiver is checked, so the update check runs even when
		// the caller passed no receiver.
		res = this.mHelper.checkUpdate(appId, version);

		// send result if needed
		if(receiver==null){
			// No receiver means no reply. The other methods express the same case as an enclosing
			// if rather than an early return.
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
			// Example: ret 0 with a non-null clientUpdateInfo reaches this branch and sends
			// STATUS_SUCCESS with errcode, msg and the info parcelable. Ret 0 with a null info
			// already stopped at the empty-success branch above.
			bundle.putParcelable(EXTRA_RESULT_CLIENT_INFO, res.clientUpdateInfo);
			receiver.send(STATUS_SUCCESS, bundle);
		}
	}

	/**
	 * 验证码检查
	 */
	private void checkCode(String username, String password,String code, ResultReceiver receiver) throws IOException, RemoteException {
		StandardResponse res = null;
		// Only the outcome is reported. Unlike phoneReg and resetPwd, a ret 0 reply here carries
		// errcode and msg but no data string from the response.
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
	private void careUncareOp(String appid, String rv, String type, ResultReceiver receiver) throws IOException, RemoteException {
		CareUncareResponse res = null;
		// careUncareDataBean is the only payload of the response; its careCount is logged on
		// success.
		res = this.mHelper.careUncareOp(appid, rv, type);

		// The ternary keeps this log from dereferencing res when the helper returned null, so the
		// null branch below still runs.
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
				Logger.e(TAG, "---getCareList---care_count=" + res.careUncareDataBean.careCount);
				Bundle bundle = new Bundle();
				bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
				bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
				// The bean goes under EXTRA_CARES_UNCARE_DATA; careUncareGroupOp puts a different
				// bean type under the same key.
				bundle.putParcelable("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA", res.careUncareDataBean);
				receiver.send(STATUS_SUCCESS, bundle);
			}
		}
	}

	/** 关注/取消关注分组 */
	private void careUncareGroupOp(String appid, String api_version, String rv, ResultReceiver receiver) throws IOException, RemoteException {
		CareUncareGroupResponse res = null;
		// Same mapping as careUncareOp, with careTypeBean as the payload; its careType is logged
		// on success.
		res = this.mHelper.careUncareGroupOp(appid, api_version, rv);

		Logger.e(TAG, "----careUncareGroupOp-----" + (res == null ? "null" : res.ret));

		// send result if needed
		if(receiver!=null){
			if (res == null) {
				receiver.send(STATUS_FAILED, Bundle.EMPTY);
			} else if(res.ret==0 && res.careTypeBean==null) {
				// Ret 0 with no careTypeBean is a success with Bundle.EMPTY, so the receiver sees
				// no care type in that case.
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
				bundle.putParcelable("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA", res.careTypeBean);
				receiver.send(STATUS_SUCCESS, bundle);
			}
		}
	}

	/** 提交申请 */
	private void applyVOp(String appid, String api_version, String rv, String expect_price, String name, String cell, String u_id, ResultReceiver receiver) throws IOException, RemoteException {
		ApplyVResponse res = null;
		// All seven strings reach mHelper.applyVOp in the order this method received them. The
		// reply puts applyVDataBean under EXTRA_APPLY_V_DATA.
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
	private void applyItemGroupOp(String appid, String api_version, String post_products, String expect_price, String name, String cell, String u_id, ResultReceiver receiver) throws IOException, RemoteException {
		ApplyItemGroupResponse res = null;
		// Same flow as applyVOp, with applyItemGroupDataBean as the payload. post_products is
		// passed in the position where applyVOp passes rv.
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
				// The bean goes under EXTRA_APPLY_ITEM_GROUP_DATA, a key only this method writes.
				bundle.putParcelable("com.android.toplist.extra.EXTRA_APPLY_ITEM_GROUP_DATA", res.applyItemGroupDataBean);
				receiver.send(STATUS_SUCCESS, bundle);
			}
		}
	}



    /**
     * 取得广告列表内容
     *
     * @param receiver
     */
    private void getADList( ResultReceiver receiver) throws IOException, RemoteException {
        // Needs nothing from the intent. The logging below is guarded, so a null response or null
        // list is never dereferenced before the reply branches run.
        GetAdListResponse response = mHelper.getAdList();
        if (response != null) {
            Logger.e("IOService", "-----response--ret--" + response.ret);
            if (response.mAdList != null) {
                Logger.e("IOService", "-----response--size--" + response.mAdList.size());
            }
        }
        if (receiver != null) {
            if (response == null) {
                receiver.send(STATUS_FAILED, Bundle.EMPTY);
            } else if(response.ret == 0 && (response.totalnum == 0L || response.mAdList == null)){
                receiver.send(STATUS_SUCCESS, Bundle.EMPTY);
            } else if (response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(STATUS_FAILED, bundle);
            } else if (response.ret == 0 && response.mAdList != null) {
                Logger.e("IOService", "--response.mAdList.size--" + response.mAdList.size());
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelableArrayList("com.android.toplist.EXTRA_ADLIST_DATA",
                        response.mAdList);
                receiver.send(STATUS_SUCCESS, bundle);
            }
        }
    }

    /**
     * 取得目的地列表内容
     * 
     * @param receiver
     */
    private void getDest(int page, int pageSize, ResultReceiver receiver) throws IOException, RemoteException {
        // Page and pageSize go to mHelper.getDest unchanged.
        GetDestResponse response = mHelper.getDest(page, pageSize);
        if (receiver != null) {
            if (response == null) {
                receiver.send(STATUS_FAILED, Bundle.EMPTY);
            } else if(response.ret == 0 && response.destDataBean == null){
                receiver.send(STATUS_SUCCESS, Bundle.EMPTY);
            } else if (response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(STATUS_FAILED, bundle);
            } else if (response.ret == 0 && response.destDataBean != null) {
                Logger.e("IOService", "---response.destDataBean---size=" + response.destDataBean.size());
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelableArrayList("com.android.toplist.EXTRA_GETDEST_DATA",
                        response.destDataBean);
                receiver.send(STATUS_SUCCESS, bundle);
            }
        }
    }


    /**
     * 获取最新榜单
     *
     * @param receiver
     */
    private void getBulletin(String uid, String rvalue, ResultReceiver receiver,
                             int page, int pageSize) throws IOException, RemoteException {
        // In this signature the receiver comes before page and pageSize. mHelper.getBulletin takes
        // uid, rvalue, page and pageSize, in that order.
        GetAdListResponse response = mHelper
                .getBulletin(uid, rvalue, page, pageSize);
        if (receiver != null) {
            if (response == null) {
                receiver.send(STATUS_FAILED, Bundle.EMPTY);
            } else if(response.ret == 0 && response.mAdList == null){
                receiver.send(STATUS_SUCCESS, Bundle.EMPTY);
            } else if (response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(STATUS_FAILED, bundle);
            } else if (response.ret == 0 && response.mAdList != null) {
                // Example: ret 0 with zero bulletins sends Bundle.EMPTY, so no EXTRA_RV or request
                // time reaches the receiver. One or more bulletins send all of them.
                if (response.mAdList.size() == 0) {
                    receiver.send(STATUS_SUCCESS, Bundle.EMPTY);
                } else {
                    Bundle bundle = new Bundle();
                    // rvalue and reqtime come from the response and are sent only together with a
                    // non-empty list.
                    bundle.putLong("com.android.toplist.extra.RV", response.rvalue);
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                    bundle.putString("com.android.toplist.extra.EXTRA_BULLETIN_REG_TIME", response.reqtime);
                    bundle.putParcelableArrayList("com.android.toplist.extra.EXTRA_BULLETIN_DATA",
                            response.mAdList);
                    receiver.send(STATUS_SUCCESS, bundle);
                }
            }
        }
    }

    /**
     * 清空通知
     *
     * @param receiver
     */
    private void clearNoticeCount(String uid, String type, String ver, ResultReceiver receiver) throws IOException, RemoteException {
        // There is no payload-null branch here: any ret 0 response is a success.
        ClearNoticeCountResponse response = mHelper.clearNoticeCount(uid, type, ver);
        if (receiver != null) {
            if (response == null) {
                receiver.send(STATUS_FAILED, Bundle.EMPTY);
            } else if (response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(STATUS_FAILED, bundle);
            } else if (response.ret == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                // The value stored under EXTRA_MSG_CLEAR_COUNT is the response reqtime string,
                // written with putString.
                bundle.putString("com.android.toplist.extra.EXTRA_MSG_CLEAR_COUNT", response.reqtime);
                receiver.send(STATUS_SUCCESS, bundle);
            }
        }
    }

    /**
     * 取得收藏好友或boss
     *
     * @param receiver
     */
    private void getBrandFavorList(String uid, String ver, int page, int pagesize, String sort, String lang, String rec_lang,
                                   ResultReceiver receiver) throws IOException, RemoteException {
        // The seven query values go to mHelper.getBrandFavorList in the order received.
        GetFavorListResponse response = mHelper
                .getBrandFavorList(uid, ver, page, pagesize, sort, lang, rec_lang);
        if (receiver != null) {
            if (response == null) {
                receiver.send(STATUS_FAILED, Bundle.EMPTY);
            } else if (response.ret == 0 && response.destDataBean == null) {
                receiver.send(STATUS_SUCCESS, Bundle.EMPTY);
            } else if (response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(STATUS_FAILED, bundle);
            } else if (response.ret == 0 && response.destDataBean != null) {
                // Either a zero count or an empty list yields an empty success. Example: totalnum
                // 5 with zero entries, or totalnum 0 with two entries, both send Bundle.EMPTY.
                // Totalnum 5 with two entries sends the list and the count.
                if (response.totalnum == 0L || response.destDataBean.size() == 0) {
                    receiver.send(STATUS_SUCCESS, Bundle.EMPTY);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                    bundle.putParcelableArrayList("com.android.toplist.EXTRA_GETDEST_DATA",
                            response.destDataBean);
                    // totalnum goes under EXTRA_USER_FAVOR_COUNT, next to the list under
                    // EXTRA_GETDEST_DATA.
                    bundle.putLong("com.android.toplist.extra.EXTRA_USER_FAVOR_COUNT", response.totalnum);
                    receiver.send(STATUS_SUCCESS, bundle);
                }
            }
        }
    }


    /**
     * 获取个人BOSS信息
     *
     * @param receiver
     */
    private void getBrandInfo(String item_id, ResultReceiver receiver) throws IOException, RemoteException {
        // The brand info bean is the whole payload; ret 0 without it is an empty success.
        GetBrandInfoResponse response = mHelper.getBrandInfo(item_id);
        if (response != null) {
            Logger.e("IOService", "----getFansList-----" + response.ret);
        }
        if (receiver != null) {
            if (response == null) {
                receiver.send(STATUS_FAILED, Bundle.EMPTY);
            } else if (response.ret == 0 && response.brandInfo == null) {
                receiver.send(STATUS_SUCCESS, Bundle.EMPTY);
            } else if (response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(STATUS_FAILED, bundle);
            } else if (response.ret == 0 && response.brandInfo != null) {
                // brandTitleCh is read for this log line only after the bean was checked non-null.
                Logger.e("IOService", "---brand---brandInfo=" + response.brandInfo.brandTitleCh);
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelable("com.android.toplist.extra.EXTRA_BRAND_INFO_DATA",
                        response.brandInfo);
                receiver.send(STATUS_SUCCESS, bundle);
            }
        }
    }


    /**
     * 提交收藏
     *
     * @param uid
     * @param ver
     * @param collect
     * @param receiver
     */
    private void collectItem(String item_id, String uid, String ver, boolean collect,
                             ResultReceiver receiver) throws IOException, RemoteException {
        // The helper method here is CollectItem, with a capital C. It receives the item id, uid,
        // ver and the collect flag in that order.
        CollectResponse response = mHelper.CollectItem(item_id, uid, ver, collect);
        if (receiver != null) {
            if (response == null) {
                receiver.send(STATUS_FAILED, Bundle.EMPTY);
            } else if (response.ret == 0 && response.collectNumBean == null) {
                receiver.send(STATUS_SUCCESS, Bundle.EMPTY);
            } else if (response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(STATUS_FAILED, bundle);
            } else if (response.ret == 0 && response.collectNumBean != null) {
                Logger.e("IOService", "---getFavorList---mTotalNum=" + response.collectNumBean.userFavorCount);
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                // Three values come from collectNumBean: userFavorCount, itemFavorCount and
                // action. All are written with putLong, so receivers must read them with getLong.
                bundle.putLong("com.android.toplist.extra.EXTRA_USER_FAVOR_COUNT",
                        response.collectNumBean.userFavorCount);
                bundle.putLong("com.android.toplist.extra.EXTRA_ITEM_FAVOR_COUNT",
                        response.collectNumBean.itemFavorCount);
                bundle.putLong("com.android.toplist.extra.EXTRA_COLLECT_ACTION_TYPE",
                        response.collectNumBean.action);
                receiver.send(STATUS_SUCCESS, bundle);
            }
        }
    }

    /**
     * 获取V申请情况
     *
     * @param receiver
     */
    private void getApplyVInfo(String uid, String ver, ResultReceiver receiver) throws IOException, RemoteException {
        // Queries the apply state with uid and ver. The reply shape matches applyVOp, with the
        // bean under EXTRA_APPLY_V_DATA and ret 0 without a bean as an empty success.
        ApplyVResponse response = mHelper.getApplyVInfo(uid, ver);
        if (response != null) {
            Logger.e("IOService", "----applyVOp-----" + response.ret);
        }
        if (receiver != null) {
            if (response == null) {
                receiver.send(STATUS_FAILED, Bundle.EMPTY);
            } else if (response.ret == 0 && response.applyVDataBean == null) {
                receiver.send(STATUS_SUCCESS, Bundle.EMPTY);
            } else if (response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(STATUS_FAILED, bundle);
            } else if (response.ret == 0 && response.applyVDataBean != null) {
                Logger.e("IOService",
                        "---applyVDataBean---apply_result=" + response.applyVDataBean.applyResult);
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelable("com.android.toplist.extra.EXTRA_APPLY_V_DATA",
                        response.applyVDataBean);
                receiver.send(STATUS_SUCCESS, bundle);
            }
        }
    }

    /**
     * 获取分类收藏信息
     *
     * @param receiver
     */
    private void getBestTypeList(String uid, String ver, ResultReceiver receiver) throws IOException, RemoteException {
        // Fetches the best-type list for uid and ver and sends it under EXTRA_BEST_TYPE_LIST_DATA.
        GetBestTypeListResponse response = mHelper.getBestTypeList(uid, ver);
        if (receiver != null) {
            if (response == null) {
                receiver.send(STATUS_FAILED, Bundle.EMPTY);
            } else if (response.ret == 0 && (response.bestTypeList == null
                    || response.bestTypeList.size() == 0)) {
                receiver.send(STATUS_SUCCESS, Bundle.EMPTY);
            } else if (response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(STATUS_FAILED, bundle);
            } else if (response.ret == 0 && response.bestTypeList != null
                    && response.bestTypeList.size() != 0) {
                Logger.e("IOService",
                        "---bestTypeList---size=" + response.bestTypeList.size());
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelableArrayList("com.android.toplist.extra.EXTRA_BEST_TYPE_LIST_DATA",
                        response.bestTypeList);
                receiver.send(STATUS_SUCCESS, bundle);
            }
        }
    }

    /**
     * 查询关注列表
     */
    private void getCareList(String uid, String ver, ResultReceiver receiver, String type, int page, int pageSize) throws IOException, RemoteException {
        // Calls mHelper.getCareList with type placed between uid and ver, followed by page and
        // pageSize.
        GetFansCareListResponse response = mHelper.getCareList(uid, type, ver, page, pageSize);
        if (response != null) {
            Logger.e("IOService", "----getCareList-----" + response.ret);
        }
        if (receiver != null) {
            if (response == null) {
                receiver.send(STATUS_FAILED, Bundle.EMPTY);
            } else if (response.ret == 0 && response.mFansCareList == null) {
                receiver.send(STATUS_SUCCESS, Bundle.EMPTY);
            } else if (response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(STATUS_FAILED, bundle);
            } else if (response.ret == 0 && response.mFansCareList != null) {
                // An empty non-null list is also an empty success, so EXTRA_FANS_CARES_LIST_DATA
                // is present only with at least one entry.
                if (response.mFansCareList.size() == 0) {
                    receiver.send(STATUS_SUCCESS, Bundle.EMPTY);
                } else {
                    Logger.e("IOService", "---getCareList---size=" + response.mFansCareList.size());
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                    bundle.putParcelableArrayList("com.android.toplist.extra.EXTRA_FANS_CARES_LIST_DATA",
                            response.mFansCareList);
                    receiver.send(STATUS_SUCCESS, bundle);
                }
            }
        }
    }

    /**
     * 查询关注列表ByName
     */
    private void getCareFansListByNameInfo(String uid, ResultReceiver receiver, String rec_lang, String ver) throws IOException, RemoteException {
        // rec_lang and ver are passed after uid, and no page values are involved.
        GetFansCareListResponse response = mHelper.getCareFansListByNameInfoList(uid, rec_lang, ver);
        if (response != null) {
            Logger.e("IOService", "----getCareFansListByNameInfo-----" + response.ret);
        }
        if (receiver != null) {
            if (response == null) {
                receiver.send(STATUS_FAILED, Bundle.EMPTY);
            } else if (response.ret == 0 && response.mFansCareList == null) {
                receiver.send(STATUS_SUCCESS, Bundle.EMPTY);
            } else if (response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(STATUS_FAILED, bundle);
            } else if (response.ret == 0 && response.mFansCareList != null) {
                // Unlike getCareList, an empty but non-null list is still sent as a zero-length
                // list under EXTRA_FANS_CARES_LIST_DATA.
                Logger.e("IOService", "---getFansList---size=" + response.mFansCareList.size());
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelableArrayList("com.android.toplist.extra.EXTRA_FANS_CARES_LIST_DATA",
                        response.mFansCareList);
                receiver.send(STATUS_SUCCESS, bundle);
            }
        }
    }

    /**
     * 我的boss被收藏
     *
     * @param uid
     * @param ver
     * @param receiver
     * @param page
     * @param pageSize
     */
    private void getCollectedByOthers(String uid, String ver, int page,
                                      int pageSize, ResultReceiver receiver) throws IOException, RemoteException {
        // Page and pageSize go to mHelper.getCollectedByOthersResponse unchanged.
        GetCollectedByOthersResponse response = mHelper
                .getCollectedByOthersResponse(uid, ver, page, pageSize);
        if (receiver != null) {
            if (response == null) {
                receiver.send(STATUS_FAILED, Bundle.EMPTY);
            } else if (response.ret == 0 && (response.collectByOthersBean == null
                    || response.collectByOthersBean.size() == 0)) {
                receiver.send(STATUS_SUCCESS, Bundle.EMPTY);
            } else if (response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(STATUS_FAILED, bundle);
            } else if (response.ret == 0 && response.collectByOthersBean != null
                    || response.collectByOthersBean.size() == 0) {
                // A curnum of 0 gives an empty success even if entries arrived; the list is sent
                // only when curnum is non-zero.
                if (response.curnum == 0L) {
                    receiver.send(STATUS_SUCCESS, Bundle.EMPTY);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                    bundle.putParcelableArrayList("com.android.toplist.extra.EXTRA_COLLECTED_BY_OTHERS_DATA",
                            response.collectByOthersBean);
                    receiver.send(STATUS_SUCCESS, bundle);
                }
            }
        }
    }

    /**
     * Fetches the full brand list with no arguments; onStart runs it on the brand/location worker.
     * On success the list is cached locally and then returned under EXTRA_BRAND_LIST_DATA.
     */
    private void getBrandList( ResultReceiver receiver) throws IOException, RemoteException {
        GetBrandListResponse response = mHelper.getBrandList();
        if (receiver != null) {
            if (response == null) {
                receiver.send(STATUS_FAILED, Bundle.EMPTY);
            } else if (response.ret == 0 && response.brandList == null) {
                receiver.send(STATUS_SUCCESS, Bundle.EMPTY);
            } else if (response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(STATUS_FAILED, bundle);
            } else if (response.ret == 0 && response.brandList != null) {
                Logger.e("IOService", "---getFansList---size=" + response.brandList.size());

                // cache the brand list in the local provider
                new TopListProviderHelper().insertBrands(TopListApplication.appContext, response.brandList, false, 1);

                // The provider write sits inside the receiver check and before the reply. A
                // request without a receiver caches nothing, and a receiver hears back only after
                // insertBrands returns.
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelableArrayList("com.android.toplist.extra.EXTRA_BRAND_LIST_DATA", response.brandList);
                receiver.send(STATUS_SUCCESS, bundle);
            }
        }
    }

    
    /**
     * Flow matches getBrandInfo. A null response fails with Bundle.EMPTY, a non-zero ret fails
     * with errcode and msg, and ret 0 without destInfoBean is an empty success. Otherwise the bean
     * goes under EXTRA_DEST_INFO_DATA.
     */
    private void getDestInfo(int destid,int type,String uid,ResultReceiver receiever, String lang) throws IOException, RemoteException {
        GetDestInfoResponse response= mHelper.getDestInfo(destid,type,uid, lang);
        if(receiever!=null)
        {
            if(response==null)
            {
                receiever.send(STATUS_FAILED,Bundle.EMPTY);
            }
            else if(response.ret==0&&response.destInfoBean==null)
            {
                receiever.send(STATUS_SUCCESS,Bundle.EMPTY);
            }
            else if(response.ret!=0)
            {
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiever.send(STATUS_FAILED,bundle);
            }
            else if(response.ret==0&&response.destInfoBean!=null)
            {

                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR",response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelable("com.android.toplist.EXTRA_DEST_INFO_DATA", response.destInfoBean);
                receiever.send(STATUS_SUCCESS,bundle);
            }
        }
    }
    
    /**
     * Returns a single favor item bean under EXTRA_GET_FAVOR_ITEM_DATA, the same key
     * postGroupShareItem and postSharePic use. Ret 0 without the bean is an empty success.
     */
    private void getFavorItem(String uid,String token,String itemid,ResultReceiver receiever) throws IOException, RemoteException {
        GetFavorItemResponse response= mHelper.getFavorItem(uid,token,itemid);
        if(receiever!=null)
        {
            if(response==null)
            {
                receiever.send(STATUS_FAILED,Bundle.EMPTY);
            }
            else if(response.ret==0&&response.destDataBean==null)
            {
                receiever.send(STATUS_SUCCESS,Bundle.EMPTY);
            }
            else if(response.ret!=0)
            {
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiever.send(STATUS_FAILED,bundle);
            }
            else if(response.ret==0&&response.destDataBean!=null)
            {

                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR",response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelable("com.android.toplist.EXTRA_GET_FAVOR_ITEM_DATA", response.destDataBean);
                receiever.send(STATUS_SUCCESS,bundle);
            }
        }
    }
    /**
     * Paged favor list; pvalue and orderby go to mHelper.getDestFavorList after the page values.
     */
    private void getDestFavorList(String token,String uid,int curpage,int curnum,String pvalue,String orderby,ResultReceiver receiever) throws IOException, RemoteException {
        GetFavorListResponse response= mHelper.getDestFavorList(token,uid,curpage,curnum,pvalue, orderby);
        if(receiever!=null)
        {
            if(response==null)
            {
                receiever.send(STATUS_FAILED,Bundle.EMPTY);
            }
            else if(response.ret==0&&response.destDataBean==null)
            {
                receiever.send(STATUS_SUCCESS,Bundle.EMPTY);
            }
            else if(response.ret!=0)
            {
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiever.send(STATUS_FAILED,bundle);
            }
            else if(response.ret==0&&response.destDataBean!=null)
            { 
                // Same empty rule as getBrandFavorList: totalnum 0 or zero entries sends
                // Bundle.EMPTY. Example: totalnum 12 with four entries sends the list plus 12
                // under EXTRA_USER_FAVOR_COUNT.
                if(response.totalnum==0||response.destDataBean.size()==0)
                { 
                    receiever.send(STATUS_SUCCESS,Bundle.EMPTY);
                }
                else
                {
                    Bundle bundle= new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR",response.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                    bundle.putParcelableArrayList("com.android.toplist.EXTRA_GETDEST_DATA", response.destDataBean);
                    bundle.putLong("com.android.toplist.extra.EXTRA_USER_FAVOR_COUNT", response.totalnum);
                    receiever.send(STATUS_SUCCESS,bundle);
                }
            }
        }
    }
    /**
     * Returns one group bean under EXTRA_GROUP_INFO_DATA; ret 0 without it is an empty success.
     */
    private void getGroupInfo(int destid,int type,String uid,String token, String lang,ResultReceiver receiever) throws IOException, RemoteException {
        GetGroupInfoResponse response= mHelper.getGroupInfo(destid,type,uid,token, lang);

        if(receiever!=null)
        {
            if(response==null)
            {
                receiever.send(STATUS_FAILED,Bundle.EMPTY);
            }
            else if(response.ret==0&&response.groupDataBean==null)
            {
                receiever.send(STATUS_SUCCESS,Bundle.EMPTY);
            }
            else if(response.ret!=0)
            {
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiever.send(STATUS_FAILED,bundle);
            }
            else if(response.ret==0&&response.groupDataBean!=null)
            {
				// The group name is logged only after groupDataBean was checked non-null.
				Logger.e("IOService","---response.groupDataBean----name="+response.groupDataBean.name);
				
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR",response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelable("com.android.toplist.EXTRA_GROUP_INFO_DATA", response.groupDataBean);
                receiever.send(STATUS_SUCCESS,bundle);
            }
        }
    }
    /**
     * Paged favor list for a group. In this signature the receiver comes before orderby, while
     * mHelper.getGroupFavorList takes orderby last.
     */
    private void getGroupFavorList(String token,String uid, int curpage,
            int curnum, String pvalue, ResultReceiver receiever, String orderby) throws IOException, RemoteException {
        GetFavorListResponse response= mHelper.getGroupFavorList(token,uid,curpage,curnum,pvalue, orderby);
        if(receiever!=null)
        {
            if(response==null)
            {
                receiever.send(STATUS_FAILED,Bundle.EMPTY);
            }
            else if(response.ret==0&&response.destDataBean==null)
            {
                receiever.send(STATUS_SUCCESS,Bundle.EMPTY);
            }
            else if(response.ret!=0)
            {
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiever.send(STATUS_FAILED,bundle);
            }
            else if(response.ret==0&&response.destDataBean!=null||response.destDataBean.size()==0)
            {
                // A curnum of 0 sends Bundle.EMPTY even with entries. Otherwise the list goes
                // under EXTRA_GROUP_FAVOR_LIST_DATA and totalnum under EXTRA_USER_FAVOR_COUNT.
                if(response.curnum==0)
                {
                    receiever.send(STATUS_SUCCESS,Bundle.EMPTY);
                }
                else{
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR",response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelableArrayList("com.android.toplist.EXTRA_GROUP_FAVOR_LIST_DATA", response.destDataBean);
                bundle.putLong("com.android.toplist.extra.EXTRA_USER_FAVOR_COUNT", response.totalnum);
                receiever.send(STATUS_SUCCESS,bundle);}
            }
        }
    }
    
    /**
     * Paged users list. On success the reply carries the list plus totalnum and curnum as longs
     * under the ACTION_GET_TOTAL_COUNT and ACTION_GET_CURRENT_COUNT strings.
     */
    private void getFavorUsersList(String token,String uid, int curpage,
            int curnum, String orderby, ResultReceiver receiever) throws IOException, RemoteException {

        GetFavorUsersListResponse response= mHelper.getFavorUsersList(uid,token,curpage,curnum, orderby);
        if(receiever!=null)
        {
            if(response==null)
            {
                receiever.send(STATUS_FAILED,Bundle.EMPTY);
            }
            else if(response.ret==0&&response.favorList==null)
            {
                receiever.send(STATUS_SUCCESS,Bundle.EMPTY);
            }
            else if(response.ret!=0)
            {
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiever.send(STATUS_FAILED,bundle);
            }
            else if(response.ret==0&&response.favorList!=null)
            {
                // Example: curnum 0 with two users, or curnum 3 with none, both send Bundle.EMPTY.
                // Curnum 3 with three users sends the list and both counts.
                if(response.curnum==0||response.favorList.size()==0)
                {
                    receiever.send(STATUS_SUCCESS,Bundle.EMPTY);
                }
                else
                {
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR",response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putLong("com.android.toplist.extra.ACTION_GET_TOTAL_COUNT", response.totalnum);
                bundle.putLong("com.android.toplist.extra.ACTION_GET_CURRENT_COUNT", response.curnum);
                bundle.putParcelableArrayList("com.android.toplist.EXTRA_GET_FAVOR_USERS_LIST_DATA", response.favorList);
                receiever.send(STATUS_SUCCESS,bundle);
                }
            }
        }
    
    }
    /**
     * Paged favor list, with lang passed last to mHelper.getFavorList; the list size is logged
     * whenever a list arrived.
     */
    private void getFavorList(String token, String uid, int curpage,
            int curnum, String orderby, ResultReceiver receiever, String lang) throws IOException, RemoteException {
        GetFavorListResponse response= mHelper.getFavorList(token,uid,curpage,curnum, orderby, lang);
       
        if(response!=null&&response.destDataBean!=null)
        {
            Logger.e("IOService","--response.destDataBean.size() ="+response.destDataBean.size());
        }
        if(receiever!=null)
        {
            if(response==null)
            {
                receiever.send(STATUS_FAILED,Bundle.EMPTY);
            }
            else if(response.ret==0&&(response.destDataBean==null||response.destDataBean.size()==0))
            {
                receiever.send(STATUS_SUCCESS,Bundle.EMPTY);
            }
            else if(response.ret!=0)
            {
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiever.send(STATUS_FAILED,bundle);
            }
            else if(response.ret==0&&response.destDataBean!=null||response.destDataBean.size()==0)
            {
                // A curnum of 0 sends Bundle.EMPTY. Otherwise rvalue, the items and totalnum all
                // go out together under EXTRA_RV, EXTRA_ITEM_LIST_DATA and EXTRA_USER_FAVOR_COUNT.
                if(response.curnum==0)
                {
                    receiever.send(STATUS_SUCCESS,Bundle.EMPTY);
                }
                else
                {
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR",response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putLong("com.android.toplist.extra.RV", response.rvalue);
                bundle.putParcelableArrayList("com.android.toplist.EXTRA_ITEM_LIST_DATA", response.destDataBean);
                bundle.putLong("com.android.toplist.extra.EXTRA_USER_FAVOR_COUNT", response.totalnum);
                receiever.send(STATUS_SUCCESS,bundle);
                }
            }
        }
    
    }
    /**
     * Paged comments for an item, sent as a list under EXTRA_GET_COMMENTLIST_DATA. postComment
     * uses the same key for a single comment bean, so the value type depends on the action.
     */
    private void getItemCommentList(String token, String uid, int curpage,
            int curnum, String orderby, ResultReceiver receiever) throws IOException, RemoteException {
        GetItemCommentResponse response= mHelper.getItemCommentResponse(uid,token,curpage,curnum, orderby);
        if(receiever!=null)
        {
            if(response==null)
            {
                receiever.send(STATUS_FAILED,Bundle.EMPTY);
            }
            else if(response.ret==0&&response.commentBean==null)
            {
                receiever.send(STATUS_SUCCESS,Bundle.EMPTY);
            }
            else if(response.ret!=0)
            {
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiever.send(STATUS_FAILED,bundle);
            }
            else if(response.ret==0&&response.commentBean!=null||response.commentBean.size()==0)
            {
                // A curnum of 0 sends Bundle.EMPTY; otherwise totalnum goes under
                // EXTRA_USER_FAVOR_COUNT beside the comments.
                if(response.curnum==0)
                {
                    receiever.send(STATUS_SUCCESS,Bundle.EMPTY);
                }
                else
                {
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR",response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelableArrayList("com.android.toplist.EXTRA_GET_COMMENTLIST_DATA", response.commentBean);
                bundle.putLong("com.android.toplist.extra.EXTRA_USER_FAVOR_COUNT", response.totalnum);
                receiever.send(STATUS_SUCCESS,bundle);
                }
            }
        }
    
    }
    /**
     * groupDataBean is sent as one parcelable under EXTRA_GROUPLIST_DATA, not as an ArrayList; ret
     * 0 without it is an empty success.
     */
    private void getGroupList(int curpage, int curnum, String uid,String token,ResultReceiver receiever) throws IOException, RemoteException {
    	
        GetGroupListResponse response= mHelper.getGroupList(curpage,curnum,uid,token);
        if(receiever!=null)
        {
            if(response==null)
            {
                receiever.send(STATUS_FAILED,Bundle.EMPTY);
            }
            else if(response.ret==0&&response.groupDataBean==null)
            {
                receiever.send(STATUS_SUCCESS,Bundle.EMPTY);
            }
            else if(response.ret!=0)
            {
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiever.send(STATUS_FAILED,bundle);
            }
            else if(response.ret==0&&response.groupDataBean!=null)
            {
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR",response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelable("com.android.toplist.EXTRA_GROUPLIST_DATA", response.groupDataBean);
                receiever.send(STATUS_SUCCESS,bundle);
            }
        }
    }
    /**
     * Paged groups, with orderby passed last to mHelper. The list is sent as an ArrayList under
     * EXTRA_MORE_GROUPLIST_DATA together with totalnum and curnum.
     */
    private void getMoreGroupList(String token, String uid, int curpage,
            int curnum, String orderby, ResultReceiver receiever) throws IOException, RemoteException {
        GetMoreGroupListResponse response= mHelper.getMoreGroupList(token,uid,curpage,curnum, orderby);
        if(receiever!=null)
        {
            if(response==null)
            {
                receiever.send(STATUS_FAILED,Bundle.EMPTY);
            }
            else if(response.ret==0&&response.groupDataBean==null)
            {
                receiever.send(STATUS_SUCCESS,Bundle.EMPTY);
            }
            else if(response.ret!=0)
            {
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiever.send(STATUS_FAILED,bundle);
            }
            else if(response.ret==0&&response.groupDataBean!=null)
            {
            	// Only a null list is an empty success, so an empty list is sent as it is, along
            	// with both counts.
            	Logger.e("IOService","---response.groupDataBean---size="+response.groupDataBean.size());
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR",response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putLong("com.android.toplist.extra.ACTION_GET_TOTAL_COUNT", response.totalnum);
                bundle.putLong("com.android.toplist.extra.ACTION_GET_CURRENT_COUNT", response.curnum);
                bundle.putParcelableArrayList("com.android.toplist.EXTRA_MORE_GROUPLIST_DATA", response.groupDataBean);
                receiever.send(STATUS_SUCCESS,bundle);
            }
        }
    }
    
    /**
     * Fetches the location list with no arguments and runs on the brand/location worker. On
     * success the list is cached locally before the reply.
     */
    private void getLocList(ResultReceiver receiever) throws IOException, RemoteException {
    	
        GetLocListResponse response = mHelper.getLocList();
		
		if(response!=null)
		{
			Logger.e("IOService","----getFansList-----"+response.ret);
		}
		
        if(receiever!=null)
        {
            if(response==null)
            {
                receiever.send(STATUS_FAILED,Bundle.EMPTY);
            }
            else if(response.ret==0&&response.locList==null)
            {
                receiever.send(STATUS_SUCCESS,Bundle.EMPTY);
            }
            else if(response.ret!=0)
            {
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiever.send(STATUS_FAILED,bundle);
            }
            else if(response.ret==0&&response.locList!=null)
            {
				Logger.e("IOService","---getFansList---size="+response.locList.size());
				// cache the received locations in the provider before handing them out
				TopListProviderHelper providerHelp=new TopListProviderHelper();
				// The cache write is inside the receiver check, so a request without a receiver
				// stores nothing. It uses the same false and 1 arguments that getBrandList passes
				// to insertBrands.
				providerHelp.insertLocs(TopListApplication.appContext, response.locList, false, 1);
	            Bundle bundle= new Bundle();
	            bundle.putInt("com.android.toplist.EXTRA_ERROR",response.errcode);
	            bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
	            bundle.putParcelableArrayList("com.android.toplist.extra.EXTRA_LOC_LIST_DATA", response.locList);
	            receiever.send(STATUS_SUCCESS,bundle);
            }
        }
    }
    
    /**
     * Paged user list for userID through mHelper.getFansList. The reply follows getCareList, with
     * an empty list reported as Bundle.EMPTY.
     */
    private void getFansList(String token, String uid, ResultReceiver receiever, String userID, int curpage, int curnum) throws IOException, RemoteException {
    	
        GetFansCareListResponse response= mHelper.getFansList(token, uid, userID, curpage, curnum);
		
		if(response!=null)
		{
			Logger.e("IOService","----getFansList-----"+response.ret);
		}
		
        if(receiever!=null)
        {
            if(response==null)
            {
                receiever.send(STATUS_FAILED,Bundle.EMPTY);
            }
            else if(response.ret==0&&response.mFansCareList==null)
            {
                receiever.send(STATUS_SUCCESS,Bundle.EMPTY);
            }
            else if(response.ret!=0)
            {
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiever.send(STATUS_FAILED,bundle);
            }
            else if(response.ret==0&&response.mFansCareList!=null)
            {
            	// Example: ret 0 with zero users sends Bundle.EMPTY. With five users, the log
            	// records five and the list goes under EXTRA_FANS_CARES_LIST_DATA.
            	if (response.mFansCareList.size() == 0) {
					receiever.send(STATUS_SUCCESS,Bundle.EMPTY);
            	} else {
					Logger.e("IOService","---getFansList---size="+response.mFansCareList.size());
		            Bundle bundle= new Bundle();
		            bundle.putInt("com.android.toplist.EXTRA_ERROR",response.errcode);
		            bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
		            bundle.putParcelableArrayList("com.android.toplist.extra.EXTRA_FANS_CARES_LIST_DATA", response.mFansCareList);
		            receiever.send(STATUS_SUCCESS,bundle);
            	}
            }
        }
    }

	
	
	
	private void phoneReg(String phone, String verifyCode, ResultReceiver result) throws IOException, RemoteException {
		// There is no payload-null branch: any ret 0 response is a success.
		StandardResponse regResponse = mHelper.phoneReg(phone, verifyCode);
		if(result != null) {
			if(regResponse == null) {
				result.send(STATUS_FAILED, Bundle.EMPTY);
			} else if(regResponse.ret != 0) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", regResponse.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", regResponse.msg);
				result.send(STATUS_FAILED, data);
			} else if(regResponse.ret == 0) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", regResponse.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", regResponse.msg);
				// response.data is returned as a String under EXTRA_VERIFY_CODE; resetPwd does the
				// same.
				data.putString("com.android.toplist.extra.EXTRA_VERIFY_CODE", regResponse.data);
				result.send(STATUS_SUCCESS, data);
			}
		}
	}
	
	private void phoneLogin(String phone, String password, String verifyCode, ResultReceiver result) throws IOException, RemoteException {
		Logger.e("IOService", "---phoneLogin----");
		// Both log lines check for null before reading msg, so a missing response is logged as
		// null rather than thrown.
		PhoneLoginResponse loginResponse = mHelper.phoneLogin(phone, password, verifyCode);
		Logger.e("IOService", "---phoneLogin----response.msg=" + (loginResponse != null ? loginResponse.msg : null));
		
		if(result != null) {
			if(loginResponse == null) {
				result.send(STATUS_FAILED, Bundle.EMPTY);
			} else if(loginResponse.ret == 0 && loginResponse.phoneLoginDataBean == null) {
				result.send(STATUS_FAILED, Bundle.EMPTY);
			} else if(loginResponse.ret != 0) {
				Logger.e("IOService", "-------response.msg=" + loginResponse.msg);
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", loginResponse.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", loginResponse.msg);
				result.send(STATUS_FAILED, data);
			} else if(loginResponse.ret == 0 && loginResponse.phoneLoginDataBean != null) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", loginResponse.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", loginResponse.msg);
				data.putParcelable("com.android.toplist.EXTRA_LOGIN_DATA", loginResponse.phoneLoginDataBean);
				result.send(STATUS_SUCCESS, data);
			}
		}
	}
	
	/**
	 * Get Update User Info. 
	 * @param uid
	 * @param token
	 * @param result
	 */
	private void getUpdateUserInfo(String uid, String token, ResultReceiver result) throws IOException, RemoteException {
		// Ret 0 without userInfoBean is an empty success; with it, the bean goes under
		// EXTRA_GET_UPDATE_USER_INFO_DATA.
		GetUpdateUserInfoResponse response = mHelper.getUpdateUserInfo(uid, token);
		if(result != null) {
			if(response == null) {
				result.send(STATUS_FAILED, Bundle.EMPTY);
			} else if(response.ret == 0 && response.userInfoBean == null) {
				result.send(STATUS_SUCCESS, Bundle.EMPTY);
			} else if(response.ret != 0) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				result.send(STATUS_FAILED, data);
			} else if(response.ret == 0 && response.userInfoBean != null) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				data.putParcelable("com.android.toplist.EXTRA_GET_UPDATE_USER_INFO_DATA", response.userInfoBean);
				result.send(STATUS_SUCCESS, data);
			}
		}
	}
	
	/**
	 * Get User Info. 
	 * @param uid
	 * @param token
	 * @param tUid
	 * @param result
	 */
	private void getUserInfo(String uid, String token, String tUid, ResultReceiver result) throws IOException, RemoteException {
		// tUid is passed third, after uid and token. The bean comes back under
		// EXTRA_GET_USER_INFO_DATA, and ret 0 without it is an empty success.
		GetUserInfoResponse response = mHelper.getUserInfo(uid, token, tUid);
		if(result != null) {
			if(response == null) {
				result.send(STATUS_FAILED, Bundle.EMPTY);
			} else if(response.ret == 0 && response.userInfoBean == null) {
				result.send(STATUS_SUCCESS, Bundle.EMPTY);
			} else if(response.ret != 0) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				result.send(STATUS_FAILED, data);
			} else if(response.ret == 0 && response.userInfoBean != null) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				data.putParcelable("com.android.toplist.EXTRA_GET_USER_INFO_DATA", response.userInfoBean);
				result.send(STATUS_SUCCESS, data);
			}
		}
	}
	
	/**
	 * Get Today. 
	 * @param uid
	 * @param token
	 * @param result
	 */
	private void getToday(String uid, String token, ResultReceiver result) throws IOException, RemoteException {
		// Ret 0 without todayBean is an empty success; otherwise the bean is logged whole and
		// parcelled under EXTRA_TODAY_DATA.
		GetTodayResponse response = mHelper.getToday(uid, token);
		if(result != null) {
			if(response == null) {
				result.send(STATUS_FAILED, Bundle.EMPTY);
			} else if(response.ret == 0 && response.todayBean == null) {
				result.send(STATUS_SUCCESS, Bundle.EMPTY);
			} else if(response.ret != 0) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				result.send(STATUS_FAILED, data);
			} else if(response.ret == 0 && response.todayBean != null) {
				Logger.e("IOService", "---todayBean---size=" + response.todayBean);
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				data.putParcelable("com.android.toplist.extra.EXTRA_TODAY_DATA", response.todayBean);
				result.send(STATUS_SUCCESS, data);
			}
		}
	}
	
	/**
	 * Post Comment. 
	 * @param uid
	 * @param token
	 * @param item_id
	 * @param content
	 * @param pic
	 * @param location
	 * @param device
	 * @param result
	 */
	private void postComment(String uid, String token, String item_id, String content, 
			String pic, String location, String device, ResultReceiver result) throws IOException, RemoteException {
		// The content, pic, location and device strings are forwarded as given. A ret 0 reply with
		// commentBean sends it as one parcelable under EXTRA_GET_COMMENTLIST_DATA.
		PostCommentResponse response = mHelper.postComment(token, uid, item_id, 
				content, pic, location, device);
		if(result != null) {
			if(response == null) {
				result.send(STATUS_FAILED, Bundle.EMPTY);
			} else if(response.ret == 0 && response.commentBean == null) {
				result.send(STATUS_SUCCESS, Bundle.EMPTY);
			} else if(response.ret != 0) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				result.send(STATUS_FAILED, data);
			} else if(response.ret == 0 && response.commentBean != null) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				data.putParcelable("com.android.toplist.EXTRA_GET_COMMENTLIST_DATA", response.commentBean);
				result.send(STATUS_SUCCESS, data);
			}
		}
	}
	
	
	private void postFeedbackContent(String uid, String token, ResultReceiver result) {
	}
	
	/**
	 * Get User Comment List. 
	 * @param uid
	 * @param token
	 * @param pageIndex
	 * @param pageSize
	 * @param result
	 */
	private void getUserCommentList(String uid, String token, int pageIndex, int pageSize, ResultReceiver result) throws IOException, RemoteException {
		// Paged comments for uid; the reply shape follows getItemCommentList.
		GetItemCommentResponse response = mHelper.getUserCommentResponse(uid, token, pageIndex, pageSize);
		if(result != null) {
			if(response == null) {
				result.send(STATUS_FAILED, Bundle.EMPTY);
			} else if(response.ret == 0 && response.commentBean == null) {
				result.send(STATUS_SUCCESS, Bundle.EMPTY);
			} else if(response.ret != 0) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				result.send(STATUS_FAILED, data);
			} else if((response.ret == 0 && response.commentBean != null) || 
					response.commentBean.size() == 0) {
				// Example: curnum 0 sends Bundle.EMPTY. Curnum 4 with a list sends the comments
				// and totalnum under EXTRA_USER_FAVOR_COUNT.
				if(response.curnum == 0) {
					result.send(STATUS_SUCCESS, Bundle.EMPTY);
				} else {
					Bundle data = new Bundle();
					data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
					data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
					data.putParcelableArrayList("com.android.toplist.EXTRA_GET_COMMENTLIST_DATA", response.commentBean);
					data.putLong("com.android.toplist.extra.EXTRA_USER_FAVOR_COUNT", response.totalnum);
					result.send(STATUS_SUCCESS, data);
				}
			}
		}
	}
	
	/**
	 * Get Share res List. 
	 * @param uid
	 * @param token
	 * @param pageIndex
	 * @param pageSize
	 * @param shareId
	 * @param result
	 */
	private void getShareRes(String uid, String token, int pageIndex, 
			int pageSize, String shareId, ResultReceiver result) throws IOException, RemoteException {
		// shareId is passed last to mHelper.getShareRes, after the page values.
		GetShareResResponse response = mHelper.getShareRes(token, uid, pageIndex, pageSize, shareId);
		if(result != null) {
			if(response == null) {
				result.send(STATUS_FAILED, Bundle.EMPTY);
			} else if(response.ret == 0 && response.shareResList == null) {
				result.send(STATUS_SUCCESS, Bundle.EMPTY);
			} else if(response.ret != 0) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				result.send(STATUS_FAILED, data);
			} else if(response.ret == 0) {
				// An empty list also sends Bundle.EMPTY, so EXTRA_GET_SHARE_RES_DATA is present
				// only with at least one entry.
				if(response.shareResList == null || response.shareResList.size() == 0) {
					result.send(STATUS_SUCCESS, Bundle.EMPTY);
				} else {
					Bundle data = new Bundle();
					data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
					data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
					data.putParcelableArrayList("com.android.toplist.EXTRA_GET_SHARE_RES_DATA", response.shareResList);
					result.send(STATUS_SUCCESS, data);
				}
			}
		}
	}
	
	/**
	 * Post Third Party Care. 
	 * @param uid
	 * @param token
	 * @param open_id
	 * @param party_type
	 * @param result
	 */
	private void post3PartyCare(String uid, String token, String open_id, String party_type, ResultReceiver result) throws IOException, RemoteException {
		// open_id and party_type go to mHelper.post3PartyCare as given.
		Post3PartyCareResponse response = mHelper.post3PartyCare(uid, token, open_id, party_type);
		if(result != null) {
			if(response == null) {
				result.send(STATUS_FAILED, Bundle.EMPTY);
			} else if (response.ret == 0 && (response.careBean == null || response.careBean.size() == 0)){
				result.send(STATUS_SUCCESS, Bundle.EMPTY);
			} else if(response.ret != 0) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				result.send(STATUS_FAILED, data);
			} else if(response.ret == 0 && response.careBean != null) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				data.putParcelableArrayList("com.android.toplist.EXTRA_GET_3PARTY_CARE_DATA", response.careBean);
				result.send(STATUS_SUCCESS, data);
			}
		}
	}
	
	
	/**
	 * Get Msg Total Count. 
	 * @param uid
	 * @param token
	 * @param result
	 */
	private void getMsgTotalCount(String uid, String token, ResultReceiver result) throws IOException, RemoteException {
		// Unwraps msgTotalCountBean and sends only msgCount as a long under EXTRA_MSG_TOTAL_COUNT.
		GetMsgTotalCountResponse response = mHelper.getMsgTotalCount(uid, token);
		if(result != null) {
			if(response == null) {
				result.send(STATUS_FAILED, Bundle.EMPTY);
			} else if(response.ret == 0 && response.msgTotalCountBean == null) {
				result.send(STATUS_SUCCESS, Bundle.EMPTY);
			} else if(response.ret != 0) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				result.send(STATUS_FAILED, data);
			} else if(response.ret == 0 && response.msgTotalCountBean != null) {
				Logger.e("IOService", "---msgTotalCountBean---msg_count=" + response.msgTotalCountBean.msgCount);
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				data.putLong("com.android.toplist.extra.EXTRA_MSG_TOTAL_COUNT", response.msgTotalCountBean.msgCount);
				result.send(STATUS_SUCCESS, data);
			}
		}
	}
	
	/**
	 * Get Msg New Count. 
	 * @param uid
	 * @param token
	 * @param public_rami_last_id
	 * @param public_laid
	 * @param public_last_cmt_time
	 * @param public_last_favor_time
	 * @param result
	 */
	private void getMsgNewCountResponse(String uid, String token, long public_rami_last_id, long public_laid, 
			long public_last_cmt_time, long public_last_favor_time, ResultReceiver result) throws IOException, RemoteException {
		// The four long markers are forwarded unchanged. onHandleIntent fills them from
		// EXTRA_ITEM_C, EXTRA_CARE_C, EXTRA_BULLETIN_C and EXTRA_RANK_C, each 0 when absent.
		GetMsgNewTipResponse response = mHelper.getMsgNewCountResponse(uid, token, 
				public_rami_last_id, public_laid, public_last_cmt_time, public_last_favor_time);
		if(result != null) {
			if(response == null) {
				result.send(STATUS_FAILED, Bundle.EMPTY);
			} else if(response.ret == 0 && response.msgNewCountBean == null) {
				result.send(STATUS_SUCCESS, Bundle.EMPTY);
			} else if(response.ret != 0) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				result.send(STATUS_FAILED, data);
			} else if(response.ret == 0 && response.msgNewCountBean != null) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				// The whole msgNewCountBean is parcelled, not a single number.
				data.putParcelable("com.android.toplist.extra.EXTRA_MSG_HAS_NEW_COUNT_DATA", response.msgNewCountBean);
				result.send(STATUS_SUCCESS, data);
			}
		}
	}
	
	/**
	 * Get Msg Notice Count. 
	 * @param uid
	 * @param token
	 * @param result
	 */
	private void getMsgNoticeCount(String uid, String token, ResultReceiver result) throws IOException, RemoteException {
		// Sends the whole msgNoticeCountBean as a parcelable under EXTRA_MSG_NOTICE_COUNT, while
		// getMsgTotalCount sends a bare long.
		GetMsgNoticeCountResponse response = mHelper.getMsgNoticeCount(uid, token);
		if(result != null) {
			if(response == null) {
				result.send(STATUS_FAILED, Bundle.EMPTY);
			} else if(response.ret == 0 && response.msgNoticeCountBean == null) {
				result.send(STATUS_SUCCESS, Bundle.EMPTY);
			} else if(response.ret != 0) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				result.send(STATUS_FAILED, data);
			} else if(response.ret == 0 && response.msgNoticeCountBean != null) {
				Logger.e("IOService", "---msgTotalCountBean---favor_count=" + response.msgNoticeCountBean.favorCount);
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				data.putParcelable("com.android.toplist.extra.EXTRA_MSG_NOTICE_COUNT", response.msgNoticeCountBean);
				result.send(STATUS_SUCCESS, data);
			}
		}
	}
	
	/**
	 * Get Ranking List . 
	 * @param uid
	 * @param token
	 * @param startIndex
	 * @param num
	 * @param result
	 */
	private void getRankingList(String uid, String token, int startIndex, int num, ResultReceiver result) throws IOException, RemoteException {
		// startIndex and num go to mHelper.getRankingList unchanged.
		GetRankingListResponse response = mHelper.getRankingList(uid, token, startIndex, num);
		if(result != null) {
			if(response == null) {
				result.send(STATUS_FAILED, Bundle.EMPTY);
			} else if(response.ret == 0 && (response.mRankingList == null
					|| response.mRankingList.size() == 0)) {
				result.send(STATUS_SUCCESS, Bundle.EMPTY);
			} else if(response.ret != 0) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				result.send(STATUS_FAILED, data);
			} else if(response.ret == 0 && response.mRankingList != null) {
				Logger.e("IOService", "---mAdList---size=" + response.mRankingList.size());
				Bundle data = new Bundle();
				data.putLong("com.android.toplist.extra.RV", response.rvalue);
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				data.putParcelableArrayList("com.android.toplist.extra.EXTRA_RANKING_LIST_DATA", response.mRankingList);
				result.send(STATUS_SUCCESS, data);
			}
		}
	}
	
	/**
	 * get Ranking Detail
	 * @param uid
	 * @param token
	 * @param rankingId
	 * @param result
	 */
	private void getRankingDetail(String uid, String token, 
			String rankingId, ResultReceiver result) throws IOException, RemoteException {
		// rankingId goes third to mHelper.getRankingDetail, after uid and token.
		GetRankingDetailResponse response = mHelper.getRankingDetail(uid, token, rankingId);
		if(result != null) {
			if(response == null) {
				result.send(STATUS_FAILED, Bundle.EMPTY);
			} else if((response.ret == 0 && (response.mRankingItem == null || response.mRankingItem.rankItems == null))) {
				result.send(STATUS_SUCCESS, Bundle.EMPTY);
			} else if(response.ret != 0) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				result.send(STATUS_FAILED, data);
			} else if(response.ret == 0 && response.mRankingItem != null && 
					response.mRankingItem.rankItems != null) {
				Logger.e("IOService", "---mAdList---size=" + response.mRankingItem.rankItems.size());
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				// The whole ranking item is sent, including its rankItems, under
				// EXTRA_RANKING_DETAIL_DATA.
				data.putParcelable("com.android.toplist.extra.EXTRA_RANKING_DETAIL_DATA", response.mRankingItem);
				result.send(STATUS_SUCCESS, data);
			}
		}
	}








    @Override
    public void onCreate() {
        super.onCreate();
        Logger.info("IOService", "oncreate");
        // mHelper is created before either handler exists, and intents reach a handler only
        // through onStart, which runs after onCreate, so no request sees a null helper.
        mHelper = new IOServiceHelper(getApplicationContext());
        // Separate worker threads for normal requests and location/brand requests
        HandlerThread thread = new HandlerThread("IntentService[Normal]",
                Process.THREAD_PRIORITY_LOWEST);
        // HandlerThread.getLooper waits until the started thread has prepared its Looper, so the
        // handler is never built with null.
        thread.start();

        mServiceLooper = thread.getLooper();
        // The handler is tied to this Looper, so its messages are handled on the normal worker
        // thread one at a time in arrival order.
        mNormalServiceHandler = new ServiceHandler(this, mServiceLooper);

        HandlerThread loc_thread = new HandlerThread("IntentService[LocBrand]",
                Process.THREAD_PRIORITY_LOWEST);
        // The second thread also runs at THREAD_PRIORITY_LOWEST.
        loc_thread.start();

        mLocBrandServiceLooper = loc_thread.getLooper();
        // Brand and location requests queue here, so they do not wait behind normal requests. A
        // request on one thread can run at the same time as a request on the other.
        mLocBrandServiceHandler = new ServiceHandler(this, mLocBrandServiceLooper);
    }

    /**
     * Sends groupId, userId and itemId to mHelper.removeGroupItem and reports only the outcome. A
     * null response gives Bundle.EMPTY; any other response carries errcode and msg, with
     * STATUS_FAILED or STATUS_SUCCESS chosen by ret.
     */
    private void removeGroupItem(String groupId, String userId, String itemId,
            ResultReceiver receiver) throws IOException, RemoteException {
        StandardResponse res = mHelper.removeGroupItem(groupId, userId, itemId);
        if (receiver != null) {
            if (res == null) {
                receiver.send(STATUS_FAILED, Bundle.EMPTY);
            } else {
                if (res.ret != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(STATUS_FAILED, bundle);
                } else if (res.ret == 0) {
                    Logger.e("IOService", "---removeGroupItem---ERROR_CODE_SUCCESS");
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(STATUS_SUCCESS, bundle);
                }
            }
        }
    }

    /**
     * Passes its twelve values, including an optional Uri, to mHelper.postGroupShareItem in order.
     * The reply mirrors getFavorItem, with the returned bean under EXTRA_GET_FAVOR_ITEM_DATA.
     */
    private void postGroupShareItem(String groupId, String userId, String content,
            String cameraInfo, String latitude, String logitude, String address,
            String mediamsg, String url, Uri uri,
            String extra, String thumbUrl, ResultReceiver receiver) throws IOException, RemoteException {
        GetFavorItemResponse response = mHelper.postGroupShareItem(groupId, userId, content,
                cameraInfo, latitude,logitude,
                address, mediamsg,
                url, uri, extra,
                thumbUrl);


        if (receiver != null) {
            if (response == null) {
                receiver.send(STATUS_FAILED, Bundle.EMPTY);
            } else if (response.ret == 0 && response.destDataBean == null) {
                receiver.send(STATUS_SUCCESS, Bundle.EMPTY);
            } else if (response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(STATUS_FAILED, bundle);
            }else if (response.ret == 0 && response.destDataBean != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelable("com.android.toplist.EXTRA_GET_FAVOR_ITEM_DATA", response.destDataBean);
                receiver.send(STATUS_SUCCESS, bundle);
            }
        }
    }

    /**
     * Forwards url first, then userid, content, labelName and labelId to mHelper.postIWantItem.
     * Any ret 0 response is a success carrying errcode and msg only.
     */
    private void postIWantItem(String userid, String url,
            String content,String labelName, String labelId, ResultReceiver receiver) throws IOException, RemoteException {
        PostIWantResponse response = mHelper.postIWantItem(url, userid,
                content,labelName,labelId );
        if (receiver != null) {
            if (response == null) {
                receiver.send(STATUS_FAILED, Bundle.EMPTY);
            } else if(response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(STATUS_FAILED, bundle);
            } else if (response.ret == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(STATUS_SUCCESS, bundle);
            }
        }
    }

    /**
     * Forwards user, group, content, address, cameraInfo and the picture bean list to
     * mHelper.postSharePic. The reply matches postGroupShareItem.
     */
    private void postSharePic(String userId, String groupId, String content, long cameraInfo,
            ResultReceiver receiver,String address, ArrayList<PostSharePicBean> arrayList) throws IOException, RemoteException {
        GetFavorItemResponse response = mHelper.postSharePic(userId, groupId, content, address,
                cameraInfo, arrayList);
        if (receiver != null) {
            if (response == null) {
                receiver.send(STATUS_FAILED, Bundle.EMPTY);
            } else if (response.ret == 0 && response.destDataBean == null) {
                receiver.send(STATUS_SUCCESS, Bundle.EMPTY);
            } else if (response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(STATUS_FAILED, bundle);
            }else if (response.ret == 0 && response.destDataBean != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelable("com.android.toplist.EXTRA_GET_FAVOR_ITEM_DATA", response.destDataBean);
                receiver.send(STATUS_SUCCESS, bundle);
            }
        }
    }


    /**
     * Passes its eleven inputs to mHelper.regist in order. On ret 0 with a dataBean, the bean goes
     * under the ACTION_REGIST_DATA_BEAN string.
     */
    private void regist(int channel, String userId, String registType,
            String nickName, String icon,
            String sex, String age, String qq, String wechat, String w_bei, String loginSign, ResultReceiver receiver) throws IOException, RemoteException {
        RegistResponse response = mHelper.regist(channel, userId, registType,
                nickName, icon,
                sex, age, qq, wechat, w_bei, loginSign);
        if (receiver != null) {
            if (response == null) {
                receiver.send(STATUS_FAILED, Bundle.EMPTY);
            } else if (response.ret == 0 && response.dataBean == null) {
                // Ret 0 without dataBean is an empty success, so favorCount is logged only when
                // the bean exists.
                receiver.send(STATUS_SUCCESS, Bundle.EMPTY);
            } else if (response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(STATUS_FAILED, bundle);
            }else if (response.ret == 0 && response.dataBean != null) {
                Logger.e("IOService", "--response.dataBean.favorCount--" +response.dataBean.favorCount );
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelable("com.android.toplist.extra.ACTION_REGIST_DATA_BEAN", response.dataBean);
                receiver.send(STATUS_SUCCESS, bundle);
            }
        }
    }

    /**
     * Forwards three strings to mHelper.removeComment; any ret 0 response is a success carrying
     * errcode and msg only.
     */
    private void removeComment(String userId, String password,
            String email, ResultReceiver receiver) throws IOException, RemoteException {
        RemoveCommentResponse response = mHelper.removeComment(userId, password, email);
        if (receiver != null) {
            if (response == null) {
                receiver.send(STATUS_FAILED, Bundle.EMPTY);
            } else if(response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(STATUS_FAILED, bundle);
            } else if (response.ret == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(STATUS_SUCCESS, bundle);
            }
        }
    }



    /**
     * Sends userId, itemId and broadcastId to mHelper.reportItem and reports only the outcome,
     * like removeGroupItem.
     */
    private void reportItem(String userId, String itemId,
            String broadcastId, ResultReceiver receiver) throws IOException, RemoteException {
        StandardResponse res = mHelper.reportItem(userId, itemId, broadcastId);
        if (receiver != null) {
            if (res == null) {
                receiver.send(STATUS_FAILED, Bundle.EMPTY);
            } else {
                if (res.ret != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(STATUS_FAILED, bundle);
                } else if (res.ret == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(STATUS_SUCCESS, bundle);
                }
            }
        }
    }

    /**
     * Outcome-only reply like reportItem; no data from the response is returned.
     */
    private void resetCheckCode(String email, String accout,
            String verifyCode, ResultReceiver receiver) throws IOException, RemoteException {
        StandardResponse res = mHelper.resetCheckCode(email, accout, verifyCode);
        if (receiver != null) {
            if (res == null) {
                receiver.send(STATUS_FAILED, Bundle.EMPTY);
            } else {
                if (res.ret != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(STATUS_FAILED, bundle);
                } else if (res.ret == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(STATUS_SUCCESS, bundle);
                }
            }
        }
    }

    /**
     * On ret 0 it also returns response.data under EXTRA_VERIFY_CODE, like phoneReg.
     */
    private void resetPwd(String email, String accout, ResultReceiver receiver) throws IOException, RemoteException {
        StandardResponse res = mHelper.resetPwd(email, accout);
        if (receiver != null) {
            if (res == null) {
                receiver.send(STATUS_FAILED, Bundle.EMPTY);
            } else {
                if (res.ret != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(STATUS_FAILED, bundle);
                } else if (res.ret == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    bundle.putString("com.android.toplist.extra.EXTRA_VERIFY_CODE", res.data);
                    receiver.send(STATUS_SUCCESS, bundle);
                }
            }
        }
    }


    /**
     * status is the fourth argument to mHelper.setGroupItemBest; the reply carries only the
     * outcome, and a success is logged.
     */
    private void setGroupItemBest(String groupId, String userId, String itemId,
            String status, ResultReceiver receiver) throws IOException, RemoteException {
        StandardResponse res = mHelper.setGroupItemBest(groupId, userId, itemId, status);
        if (receiver != null) {
            if (res == null) {
                receiver.send(STATUS_FAILED, Bundle.EMPTY);
            } else {
                if (res.ret != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(STATUS_FAILED, bundle);
                } else if (res.ret == 0) {
                    Logger.e("IOService", "---setGroupItemBest---ERROR_CODE_SUCCESS");
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(STATUS_SUCCESS, bundle);
                }
            }
        }
    }



    /**
     * Forwards two strings to mHelper.signOut; the reply is outcome-only, and a success is logged.
     */
    private void signOut(String userId, String groupId, ResultReceiver receiver) throws IOException, RemoteException {
        StandardResponse res = mHelper.signOut(userId, groupId);
        if (receiver != null) {
            if (res == null) {
                receiver.send(STATUS_FAILED, Bundle.EMPTY);
            } else {
                if (res.ret != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(STATUS_FAILED, bundle);
                } else if (res.ret == 0) {
                    Logger.e("IOService", "---signOut---ERROR_CODE_SUCCESS");
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(STATUS_SUCCESS, bundle);
                }
            }
        }
    }

    /**
     * On ret 0 the reply carries response.data under EXTRA_SUBMIT_REG_DATA, the key submitReg also
     * uses.
     */
    private void submitPwd(String email, String userpwd, String verifyCode, ResultReceiver receiver) throws IOException, RemoteException {
        SubmitregResponse response = mHelper.submitPwd(email, userpwd, verifyCode);
        if (receiver != null) {
            if (response == null) {
                receiver.send(STATUS_FAILED, Bundle.EMPTY);
            } else if(response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(STATUS_FAILED, bundle);
            } else if (response.ret == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelable("com.android.toplist.EXTRA_SUBMIT_REG_DATA", response.data);
                receiver.send(STATUS_SUCCESS, bundle);
            }
        }
    }

    /**
     * Same reply shape as submitPwd, with response.data under EXTRA_SUBMIT_REG_DATA on ret 0.
     */
    private void submitReg(String email,String password, String userName, ResultReceiver receiver) throws IOException, RemoteException {
        SubmitregResponse response = mHelper.submitReg(email,password, userName);
        if (receiver != null) {
            if (response == null) {
                receiver.send(STATUS_FAILED, Bundle.EMPTY);
            } else if(response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(STATUS_FAILED, bundle);
            } else if (response.ret == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelable("com.android.toplist.EXTRA_SUBMIT_REG_DATA", response.data);
                receiver.send(STATUS_SUCCESS, bundle);
            }
        }
    }


    /**
     * icon is a Uri passed with the strings to mHelper.submitUserInfo. On ret 0 the reply carries
     * completeinfo.data under EXTRA_USER_INFO_DATA.
     */
    private void submitUserInfo(String userName, String userId, String iconUrl,String province, Uri icon, ResultReceiver receiver) throws IOException, RemoteException {
        CompleteInfoResponse completeinfo = mHelper.submitUserInfo(userName, userId, iconUrl, province, icon);
        if (receiver != null) {
            if (completeinfo == null) {
                receiver.send(STATUS_FAILED, Bundle.EMPTY);
            } else if(completeinfo.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", completeinfo.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", completeinfo.msg);
                receiver.send(STATUS_FAILED, bundle);
            } else if (completeinfo.ret == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", completeinfo.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", completeinfo.msg);
                bundle.putParcelable("com.android.toplist.EXTRA_USER_INFO_DATA", completeinfo.data);
                receiver.send(STATUS_SUCCESS, bundle);
            }
        }
    }

    /**
     * environment is the third argument to mHelper.updatePushID; the reply carries only the
     * outcome.
     */
    private void updatePushID(String userId, String pushId, String environment, ResultReceiver receiver) throws IOException, RemoteException {
        StandardResponse res = mHelper.updatePushID(userId, pushId, environment);
        if (receiver != null) {
            if (res == null) {
                receiver.send(STATUS_FAILED, Bundle.EMPTY);
            } else {
                if (res.ret != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(STATUS_FAILED, bundle);
                } else if (res.ret == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(STATUS_SUCCESS, bundle);
                }
            }
        }
    }


    /**
     * Ret 0 without userInfoBean is an empty success, so the last branch, which checks only ret,
     * always has a bean to parcel.
     */
    private void updateUserName(String userId, String userName, ResultReceiver receiver) throws IOException, RemoteException {
        UpdateUserNameResponse response = mHelper.updateUserName(userId,userName);
        if (receiver != null) {
            if (response == null) {
                receiver.send(STATUS_FAILED, Bundle.EMPTY);
            } else if (response.ret == 0 && response.userInfoBean == null) {
                receiver.send(STATUS_SUCCESS, Bundle.EMPTY);
            } else if (response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(STATUS_FAILED, bundle);
            } else if (response.ret == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelable("com.android.toplist.EXTRA_UPDATE_USER_NAME_DATA", response.userInfoBean);
                receiver.send(STATUS_SUCCESS, bundle);
            }
        }
    }

    /**
     * Forwards three strings to mHelper.uploadEventStat; the reply carries only the outcome.
     */
    private void uploadEventStat(String token, String action, String path, ResultReceiver receiver) throws IOException, RemoteException {
        StandardResponse res = mHelper.uploadEventStat(token, action, path);
        if (receiver != null) {
            if (res == null) {
                receiver.send(STATUS_FAILED, Bundle.EMPTY);
            } else {
                if (res.ret != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(STATUS_FAILED, bundle);
                } else if (res.ret == 0) {
                    Logger.e("IOService", "---setGroupItemBest---ERROR_CODE_SUCCESS");
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(STATUS_SUCCESS, bundle);
                }
            }
        }
    }

    /**
     * ts and shareChannel are numeric and forwarded as given; the reply carries only the outcome.
     */
    private void uploadShareStat(String token, String itemidl, String itemType, long ts, int shareChannel, ResultReceiver receiver) throws IOException, RemoteException {
        StandardResponse res = mHelper.uploadShareStat(token, itemidl, itemType, ts, shareChannel);
        if (receiver != null) {
            if (res == null) {
                receiver.send(STATUS_FAILED, Bundle.EMPTY);
            } else {
                if (res.ret != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(STATUS_FAILED, bundle);
                } else if (res.ret == 0) {
                    Logger.e("IOService", "---setGroupItemBest---ERROR_CODE_SUCCESS");
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(STATUS_SUCCESS, bundle);
                }
            }
        }
    }


    /**
     * Returns null, so bindService yields no interface; requests arrive only through startService.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Quitting both Loopers ends the two worker threads. Messages still queued are discarded, and
     * their receivers get no reply.
     */
    @Override
    public void onDestroy() {
        mServiceLooper.quit();
        mLocBrandServiceLooper.quit();
    }


	/**
	 * Per-intent dispatcher: matches the action against a chain of string comparisons, reads that
	 * action's extras, and calls the matching private method or mHelper directly. An unmatched
	 * action does nothing and sends no reply.
	 */
	protected void onHandleIntent(Intent intent) {
		// The action selects the branch below; in onStart it has already chosen which worker
		// thread this intent was queued on.
		final String action = intent.getAction();
		// Read before the try, so the catch blocks below can still reply when a request throws.
		final ResultReceiver result = intent.getParcelableExtra("com.android.toplist.extra.RECEIVER");
		Logger.log("IOService", "trace onHandleIntent:" + action);

		// One try covers the whole chain, so an exception from any handler or mHelper call becomes
		// a single failure reply below. The handlers send nothing themselves once the network call
		// has thrown.
		try {
			if("com.android.toplist.extra.ACTION_GET_AD_LIST".equals(action)) {
				getADList(result);
			}
			else if("com.android.toplist.extra.ACTION_REGIST".equals(action)) {
				// ACTION_REGIST_SOURCE is read as an int with default -1. The other ten
				// registration values are Strings and arrive as null when absent.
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
				// Page extras here and in later branches are ints that default to 0 when the
				// caller omits them.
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
			else if("com.android.toplist.extra.ACTION_GET_MORE_GROUP_LIST".equals(action)
					|| "com.android.toplist.extra.ACTION_GET_MORE_GROUP".equals(action)) {
				// Reached by either ACTION_GET_MORE_GROUP_LIST or ACTION_GET_MORE_GROUP, so both
				// actions behave identically.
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
				// EXTRA_ISCOLLECT defaults to true, so an intent without it is sent with the flag
				// set.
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
				// The item id is read as a long with default 0, while other actions read
				// EXTRA_ITEMID as a String, so the caller must put the type this action expects.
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
				// The picture count is a long that defaults to 0, and the bean list is read as a
				// raw ArrayList and handed to postSharePic.
				long piccount = intent.getLongExtra("com.android.toplist.extra.EXTRA_POST_PIC_COUNT", 0);
				ArrayList list = intent.getParcelableArrayListExtra("com.android.toplist.extra.EXTRA_POST_SHARE_PIC_DATA_BEAN");
				postSharePic(accesstoken, uid, desc, piccount, result,
						intent.getStringExtra("com.android.toplist.extra.EXTRA_GROUP_ID"), list);
			}
			else if("com.android.toplist.extra.ACTION_POST_GROUP_SHARE_ITEM".equals(action)) {
				String uid = intent.getStringExtra("com.android.toplist.extra.EXTRA_UID");
				String accesstoken = intent.getStringExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN");
				String desc = intent.getStringExtra("com.android.toplist.extra.EXTRA_POST_SHARE_DESC");
				String brandId = intent.getStringExtra("com.android.toplist.extra.EXTRA_BRAND_ID");
				String brandName = intent.getStringExtra("com.android.toplist.extra.ACTION_BRAND_INFO");
				String destId = intent.getStringExtra("com.android.toplist.extra.EXTRA_DEST_ID");
				String destName = intent.getStringExtra("com.android.toplist.EXTRA_DEST_INFO_DATA");
				String price = intent.getStringExtra("com.android.toplist.extra.EXTRA_POST_PRICE");
				String unit = intent.getStringExtra("com.android.toplist.extra.EXTRA_POST_PRICE_UNIT");
				// The picture location is read as a Uri parcelable and is null when the caller did
				// not put one.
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
				// The address, category and product actions call mHelper directly and pass the
				// receiver along. This class sends replies for them only when one of the catch
				// blocks below runs.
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
				// Unlike the other page values, the product page index is read as a String.
				String pageIndex = intent.getStringExtra("com.android.toplist.extra.EXTRA_GET_PRODUCT_PAGE_INDEX");
				mHelper.getProductInfo(uid, accesstoken, productId, pageIndex, result);
			}
		} catch (RemoteException e) {
			// A RemoteException is logged and answered with STATUS_FAILED, carrying only
			// getErrorCode under EXTRA_ERROR_CODE and no message key.
			Logger.log("IOService", "RemoteException", e);
			if (result != null) {
				final Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", e.getErrorCode());
				result.send(STATUS_FAILED, data);
			}
		} catch (IOException e) {
			// An IOException is answered with STATUS_FAILED and ERROR_KEY_NETWORK set to true;
			// exceptions of other types are not caught here.
			Logger.log("IOService", "IOException", e);
			if (result != null) {
				final Bundle data = new Bundle();
				data.putBoolean("com.android.toplist.ERROR_NETWORK", true);
				result.send(STATUS_FAILED, data);
			}
		}
	}

	@Override
	public void onStart(Intent intent, int startId) {
		// Every intent must carry an action, since equals is called on it directly.
		final String action = intent.getAction();
		// brand and location lists run on their own handler
		if(action.equals("com.android.toplist.extra.ACTION_BRAND_LIST")) {
			// startId goes in arg1 and the intent in obj, the same packing on both handlers.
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
			// All other actions, including ones onHandleIntent does not match, go to the normal
			// worker.
			Message msg = mNormalServiceHandler.obtainMessage();
			msg.arg1 = startId;
			msg.obj = intent;
			mNormalServiceHandler.sendMessage(msg);
		}
		// Logged after queuing, so this line does not mean the request has run.
		Logger.log("IOService", "onStart:" + action);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Delegates to onStart and returns START_NOT_STICKY. If the process is killed, the system
		// does not restart the service to redeliver intents, and any queued requests are lost.
		onStart(intent, startId);
		return START_NOT_STICKY;
	}

}
