package com.android.toplist.io.service;

import android.app.Service;

/**
 * Holds the string keys this service and its callers exchange as action names and extra keys. Each
 * key matches by its exact string value, never by the Java field name, so a field can be renamed
 * freely while its value must stay the same on both sides. Every field is a static final String
 * set from a literal, so it is a compile-time constant that javac copies into each class that
 * reads it. After changing a value, every such class has to be rebuilt, or it keeps sending or
 * looking up the old text.
 */
public class IOService extends Service {

    /**
     * The action strings must stay unique across this class, because a receiver that compares the
     * incoming action against them acts on the first one that matches. Two fields with the same
     * value cannot be told apart once they are sent.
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
    public static final String ACTION_BRAND_INFO = "com.android.toplist.extra.ACTION_BRAND_INFO";
    public static final String ACTION_GET_RANKING_DETAIL = "com.android.toplist.extra.ACTION_GET_RANKING_DETAIL";
    public static final String ACTION_GET_CAREINFO_BYNAME_LIST = "com.android.toplist.extra.ACTION_GET_CAREINFO_BYNAME_LIST";
    public static final String ACTION_POST_3_PARTY_CARE = "com.android.toplist.extra.ACTION_POST_3_PARTY_CARE";
    public static final String ACTION_GET_MORE_GROUP = "com.android.toplist.extra.ACTION_GET_MSG_TOTAL_COUNT";
    public static final String ACTION_REMOVE_ITEM = "com.android.toplist.extra.ACTION_REMOVE_ITEM";
    public static final String ACTION_CARE_UNCARE_ITEM = "com.android.toplist.extra.ACTION_CARE_UNCARE_ITEM";
    public static final String ACTION_GET_APPLY_V_INFO = "com.android.toplist.extra.ACTION_GET_APPLY_V_INFO";
    public static final String ACTION_GET_MORE_GROUP_LIST = "com.android.toplist.extra.ACTION_GET_MORE_GROUP_LIST";
    public static final String ACTION_GET_SHARE_RES = "com.android.toplist.extra.ACTION_GET_SHARE_RES";
    public static final String ACTION_FANS_LIST = "com.android.toplist.extra.ACTION_FANS_LIST";
    public static final String ACTION_GET_CURRENT_COUNT = "com.android.toplist.extra.ACTION_GET_CURRENT_COUNT";
    public static final String ACTION_REMOVE_COMMENT = "com.android.toplist.extra.ACTION_REMOVE_COMMENT";
    public static final String ACTION_GET_TODAY = "com.android.toplist.extra.ACTION_GET_TODAY";
    public static final String ACTION_GET_PRODUCT_INFO = "com.android.toplist.extra.ACTION_GET_PRODUCT_INFO";
    public static final String ACTION_POST_I_WANT = "com.android.toplist.extra.ACTION_POST_I_WANT";
    public static final String ACTION_BRAND_LIST = "com.android.toplist.extra.ACTION_BRAND_LIST";
    public static final String ACTION_CARES_LIST = "com.android.toplist.extra.ACTION_CARES_LIST";
    public static final String ACTION_CARE_UNCARE_GROUP = "com.android.toplist.extra.ACTION_CARE_UNCARE_GROUP";
    public static final String ACTION_POST_SHARE_ITEM = "com.android.toplist.extra.ACTION_POST_SHARE_ITEM";
    public static final String ACTION_POST_ADDRESS_ADD = "com.android.toplist.extra.ACTION_POST_ADDRESS_ADD";
    public static final String ACTION_POST_ADDRESS_DELETE = "com.android.toplist.extra.ACTION_POST_ADDRESS_DELETE";
    public static final String ACTION_GET_ADDRESS_LIST = "com.android.toplist.extra.ACTION_GET_ADDRESS_LIST";
    public static final String ACTION_GET_ADDRESS_DETAIL = "com.android.toplist.extra.ACTION_GET_ADDRESS_DETAIL";
    public static final String ACTION_LOC_LIST = "com.android.toplist.extra.ACTION_LOC_LIST";
    public final static String ACTION_COLLECT_ITEM = "com.android.toplist.extra.ACTION_COLLECT_ITEM";
    public static final String ACTION_GET_CONTACT = "com.android.toplist.extra.ACTION_GET_CONTACT";
    public final static String ACTION_GET_FAVOR_ITEM = "com.android.toplist.extra.ACTION_GET_FAVOR_ITEM";
    public static final String ACTION_GET_FAVOR_USERS_LIST = "com.android.toplist.extra.ACTION_GET_FAVOR_USERS_LIST";
    public final static String ACTION_GET_FAVOR_LIST = "com.android.toplist.extra.ACTION_GET_FAVOR_LIST";
    /**
     * This value has no ".extra." segment, unlike its neighbours. A reader building the key by
     * hand from the usual prefix would not find the data, so always read it through this field.
     */
    public final static String EXTRA_GETDEST_DATA = "com.android.toplist.EXTRA_GETDEST_DATA";
    public final static String ACTION_APP_ID = "com.android.toplist.extra.ACTION_APP_ID";
    public final static String ACTION_GET_CATEGORY_DESC = "com.android.toplist.extra.ACTION_GET_CATEGORY_DESC";
    // for share
    public final static String ACTION_SHARE_EVENT_STAT = "com.android.toplist.extra.ACTION_SHARE_EVENT_STAT";
    public final static String ACTION_GET_APP_REC = "com.android.toplist.extra.ACTION_GET_APP_REC";
    /**
     * Like EXTRA_GETDEST_DATA, this key sits directly under "com.android.toplist." and not under
     * the ".extra." prefix.
     */
    public final static String EXTRA_ADLIST_DATA = "com.android.toplist.EXTRA_ADLIST_DATA";
    public final static String ACTION_GET_AD_LIST_BY_PAGE = "com.android.toplist.extra.ACTION_GET_AD_LIST_BY_PAGE";
    /**
     * An error key kept apart from the extras below; its value is not derived from the field name,
     * so it must be read through this field.
     */
    public final static String ERROR_KEY_NETWORK = "com.android.toplist.ERROR_NETWORK";
    public final static String ACTION_GET_BULLETIN = "com.android.toplist.extra.ACTION_GET_BULLETIN";
    public static final String EXTRA_ACCESSTOKEN = "com.android.toplist.extra.EXTRA_ACCESSTOKEN";
    /**
     * The value ends in "EXTRA_ERROR", not "EXTRA_ERROR_CODE". The code is stored and read under
     * that shorter string.
     */
    public static final String EXTRA_ERROR_CODE = "com.android.toplist.EXTRA_ERROR";
    public static final String EXTRA_ERROR_MSG = "com.android.toplist.EXTRA_ERROR_MSG";
    public static final String EXTRA_AVATAR_PATH = "com.android.toplist.extra.EXTRA_AVATAR_PATH";
    public static final String EXTRA_APPLY_V_NAME = "com.android.toplist.extra.EXTRA_APPLY_V_NAME";
    public static final String EXTRA_APPLY_V_DETAIL = "com.android.toplist.extra.EXTRA_APPLY_V_DETAIL";
    public static final String EXTRA_APPLY_V_CONTACT = "com.android.toplist.extra.EXTRA_APPLY_V_CONTACT";
    public static final String EXTRA_APPLY_V_WEIBO = "com.android.toplist.extra.EXTRA_APPLY_V_WEIBO";
    public static final String EXTRA_APPLY_V_WEIXIN = "com.android.toplist.extra.EXTRA_APPLY_V_WEIXIN";
    public static final String EXTRA_APPLY_V_OWNER_DETAIL = "com.android.toplist.extra.EXTRA_APPLY_V_OWNER_DETAIL";
    /**
     * Extra keys must be distinct within one Intent or Bundle. A second putExtra with the same
     * string replaces the earlier value instead of adding a second one.
     */
    public static final String EXTRA_GET_COMMENTLIST_DATA = "com.android.toplist.EXTRA_GET_COMMENTLIST_DATA";
    public static final String EXTRA_BULLETIN_DATA = "com.android.toplist.extra.EXTRA_BULLETIN_DATA";
    public static final String EXTRA_BULLETIN_REG_TIME = "com.android.toplist.extra.EXTRA_BULLETIN_REG_TIME";
    public static final String EXTRA_BULLETIN_C = "com.android.toplist.extra.EXTRA_BULLETIN_C";
    public static final String EXTRA_BRAND_INFO_DATA = "com.android.toplist.extra.EXTRA_BRAND_INFO_DATA";
    public static final String EXTRA_BRAND_ID = "com.android.toplist.extra.EXTRA_BRAND_ID";
    public static final String EXTRA_DEST_ID = "com.android.toplist.extra.EXTRA_DEST_ID";
    /**
     * Uses the shorter prefix, while EXTRA_DEST_ID above uses ".extra.", so the two destination
     * keys do not share a common prefix.
     */
    public static final String EXTRA_DEST_INFO_DATA = "com.android.toplist.EXTRA_DEST_INFO_DATA";
    public static final String EXTRA_GET_FAVOR_ITEM_DATA = "com.android.toplist.EXTRA_GET_FAVOR_ITEM_DATA";
    public static final String EXTRA_GET_FAVOR_USERS_LIST_DATA = "com.android.toplist.EXTRA_GET_FAVOR_USERS_LIST_DATA";
    public static final String EXTRA_APPLY_V_CELL = "com.android.toplist.extra.EXTRA_APPLY_V_CELL";
    public static final String EXTRA_CARE_C = "com.android.toplist.extra.EXTRA_CARE_C";
    public static final String EXTRA_CARES_UNCARE_DATA = "com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA";
	/**
	 * Pairs with EXTRA_CARES_UNCARE_DATA. Note the plural "CARES" in that key against "CARE" here
	 * when matching the values by text.
	 */
	public static final String EXTRA_CARE_UNCARE_TYPE = "com.android.toplist.extra.EXTRA_CARE_UNCARE_TYPE";
    /**
     * Despite the ACTION_ prefix, the field names mark these two as keys; they sit under the same
     * ".extra." prefix as the action strings.
     */
    public static final String ACTION_SET_INSTALL_TIME_KEY_PACKAGE_NAME = "com.android.toplist.extra.ACTION_SET_INSTALL_TIME_KEY_PACKAGE_NAME";
    public static final String ACTION_SET_INSTALL_TIME_KEY_TIME = "com.android.toplist.extra.ACTION_SET_INSTALL_TIME_KEY_TIME";
    public final static String EXTRA_BRAND_LIST_DATA = "com.android.toplist.extra.EXTRA_BRAND_LIST_DATA";
    public final static String EXTRA_FANS_CARES_LIST_DATA = "com.android.toplist.extra.EXTRA_FANS_CARES_LIST_DATA";
    public static final String EXTRA_APPLY_V_DATA = "com.android.toplist.extra.EXTRA_APPLY_V_DATA";
    public static final String EXTRA_GET_PRODUCT_ID = "com.android.toplist.extra.EXTRA_GET_PRODUCT_ID";
    public static final String EXTRA_GET_PRODUCT_PAGE_INDEX = "com.android.toplist.extra.EXTRA_GET_PRODUCT_PAGE_INDEX";
    public static final String EXTRA_BEST_TYPE_LIST_DATA = "com.android.toplist.extra.EXTRA_BEST_TYPE_LIST_DATA";

    public static final String EXTRA_BEST_TYPE = "com.android.toplist.extra.EXTRA_BEST_TYPE";
    public static final String EXTRA_CAT_ID = "com.android.toplist.extra.EXTRA_CAT_ID";
    /**
     * Another key on the shorter prefix, next to EXTRA_GET_CATEGORY_ID, which uses ".extra.". The
     * two are different strings and cannot stand in for each other.
     */
    public final static String EXTRA_FAVOR_CATEGORY = "com.android.toplist.EXTRA_FAVOR_CATEGORY";
    public final static String EXTRA_GET_CATEGORY_ID = "com.android.toplist.extra.EXTRA_GET_CATEGORY_ID";
    public final static String EXTRA_COLLECT_ACTION_TYPE = "com.android.toplist.extra.EXTRA_COLLECT_ACTION_TYPE";
    public final static String EXTRA_COLLECTED_BY_OTHERS_DATA = "com.android.toplist.extra.EXTRA_COLLECTED_BY_OTHERS_DATA";
    public static final String EXTRA_COMMENT_ID = "com.android.toplist.extra.EXTRA_COMMENT_ID";
    public static final String EXTRA_3_PARTY_SOURCE = "com.android.toplist.extra.EXTRA_3_PARTY_SOURCE";
    public static final String EXTRA_3_PARTY_UIDS = "com.android.toplist.extra.EXTRA_3_PARTY_UIDS";
    /**
     * EXTRA_3_PARTY_SOURCE and EXTRA_3_PARTY_UIDS use ".extra." with "3_PARTY", while this key
     * uses the shorter prefix and "3PARTY". Matching must keep each spelling exactly.
     */
    public static final String EXTRA_GET_3PARTY_CARE_DATA = "com.android.toplist.EXTRA_GET_3PARTY_CARE_DATA";
    public static final String EXTRA_COUNTRY_CODE = "com.android.toplist.extra.EXTRA_COUNTRY_CODE";
    /**
     * The address keys EXTRA_ADDRESS_LIST_DATA and EXTRA_ADDRESS_DETAIL_BEAN sit under the shorter
     * prefix, while the address actions above sit under ".extra.".
     */
    public static final String EXTRA_ADDRESS_LIST_DATA = "com.android.toplist.EXTRA_ADDRESS_LIST_DATA";
    public static final String EXTRA_ADDRESS_DETAIL_BEAN = "com.android.toplist.EXTRA_ADDRESS_DETAIL_BEAN";
    public static final String EXTRA_CLEAR_CATEGORY = "com.android.toplist.extra.EXTRA_CLEAR_CATEGORY";
    public static final String EXTRA_CATEGORY_BEAN = "com.android.toplist.EXTRA_CATEGORY_BEAN";
    public static final String EXTRA_EVENT_STAT_CATEGORY = "com.android.toplist.extra.EXTRA_EVENT_STAT_CATEGORY";
    /**
     * Declared after the extras, away from the other actions. ACTION_GET_MORE_GROUP_LIST and
     * ACTION_GET_MORE_GROUP are separate fields, so check the value, not the name, when choosing
     * which to send.
     */
    public final static String ACTION_GET_GROUP_LIST = "com.android.toplist.extra.ACTION_GET_GROUP_LIST";
    public final static String EXTRA_APPLY_ITEM_GROUP_DATA = "com.android.toplist.extra.EXTRA_APPLY_ITEM_GROUP_DATA";

}
