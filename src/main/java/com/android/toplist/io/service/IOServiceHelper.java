/*
 * Moves requests for the app's server API between UI code and a background service, in two halves.
 * The public static methods run on the caller's thread: each packs its arguments, an action string
 * and a ResultReceiver into an Intent aimed at IOService, calls startService and returns at once.
 * The instance methods make the blocking ToplistApi call, each on a new ToplistApi(null). Most
 * return the parsed response, or null when a key-store, protocol or JSON exception was caught and
 * logged, while IOException and RemoteException escape to the caller; the six public void ones
 * instead report every outcome through receiver.send.
 */
package com.android.toplist.io.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.android.toplist.bean.PostSharePicBean;
import com.android.toplist.io.ToplistApi;
import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.ApplyItemGroupResponse;
import com.android.toplist.io.model.ApplyVResponse;
import com.android.toplist.io.model.CareUncareGroupResponse;
import com.android.toplist.io.model.CareUncareResponse;
import com.android.toplist.io.model.ClearNoticeCountResponse;
import com.android.toplist.io.model.ClientUpdateResponse;
import com.android.toplist.io.model.CollectResponse;
import com.android.toplist.io.model.CompleteInfoResponse;
import com.android.toplist.io.model.GetAdListResponse;
import com.android.toplist.io.model.GetAddressDetailResponse;
import com.android.toplist.io.model.GetAddressListResponse;
import com.android.toplist.io.model.GetBestTypeListResponse;
import com.android.toplist.io.model.GetBrandInfoResponse;
import com.android.toplist.io.model.GetBrandListResponse;
import com.android.toplist.io.model.GetCategoryResponse;
import com.android.toplist.io.model.GetCollectedByOthersResponse;
import com.android.toplist.io.model.GetDestInfoResponse;
import com.android.toplist.io.model.GetDestResponse;
import com.android.toplist.io.model.GetFansCareListResponse;
import com.android.toplist.io.model.GetFavorItemResponse;
import com.android.toplist.io.model.GetFavorListResponse;
import com.android.toplist.io.model.GetFavorUsersListResponse;
import com.android.toplist.io.model.GetGroupInfoResponse;
import com.android.toplist.io.model.GetGroupListResponse;
import com.android.toplist.io.model.GetItemCommentResponse;
import com.android.toplist.io.model.GetLocListResponse;
import com.android.toplist.io.model.GetMoreGroupListResponse;
import com.android.toplist.io.model.GetMsgNewTipResponse;
import com.android.toplist.io.model.GetMsgNoticeCountResponse;
import com.android.toplist.io.model.GetMsgTotalCountResponse;
import com.android.toplist.io.model.GetProductInfoResponse;
import com.android.toplist.io.model.GetRankingDetailResponse;
import com.android.toplist.io.model.GetRankingListResponse;
import com.android.toplist.io.model.GetShareResResponse;
import com.android.toplist.io.model.GetTodayResponse;
import com.android.toplist.io.model.GetUpdateUserInfoResponse;
import com.android.toplist.io.model.GetUserInfoResponse;
import com.android.toplist.io.model.PhoneLoginResponse;
import com.android.toplist.io.model.Post3PartyCareResponse;
import com.android.toplist.io.model.PostAddressAddResponse;
import com.android.toplist.io.model.PostAddressDeleteResponse;
import com.android.toplist.io.model.PostCommentResponse;
import com.android.toplist.io.model.PostIWantResponse;
import com.android.toplist.io.model.RegistResponse;
import com.android.toplist.io.model.RemoveCommentResponse;
import com.android.toplist.io.model.StandardResponse;
import com.android.toplist.io.model.SubmitregResponse;
import com.android.toplist.io.model.UpdateUserNameResponse;
import com.android.toplist.util.Logger;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

public class IOServiceHelper {
    
    /**
     * Tag for every Logger.error call in this class. Each catch block logs an empty message with
     * the exception attached, so the logged stack trace is the only thing that tells which request
     * failed and why.
     */
    private static final String TAG = "IOServiceHelper";

    private Context mContext;

    /**
     * An instance holds no per-request state: every instance method below builds its own
     * ToplistApi and works only from its parameters, so one helper object can serve many requests
     * one after another.
     */
    public IOServiceHelper() {        
    }

    /**
     * Stores the given context in mContext; the static helpers do not use it and take their own
     * Context argument on every call.
     */
    public IOServiceHelper(Context context) {
        this.mContext = context;
    }

    /**
     * Shared failure reply for the exception paths of the receiver-based methods. The bundle
     * carries only a fixed message under EXTRA_ERROR_MSG and no EXTRA_ERROR entry, so a receiver
     * calling getInt on that key gets the default 0, the same number it reads after a Bundle.EMPTY
     * failure. A null receiver makes this a no-op, which lets each catch block call it without its
     * own null check.
     */
    private static void sendFailure(ResultReceiver receiver) {
        if (receiver != null) {
            // A fresh Bundle on every call, so two failures never share one bundle object on the
            // receiving side.
            Bundle bundle = new Bundle();
            bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", "操作失败");
            // Sent with STATUS_FAILED, the same status used for a null response and for a
            // server-reported error, so the status alone cannot tell a thrown exception from a
            // rejected request; only the message and the missing EXTRA_ERROR differ.
            receiver.send(IOService.STATUS_FAILED, bundle);
        }
    }
    
    /**
     * Starts the category lookup in the background; the result comes back later through receiver,
     * never as a return value. The category id goes under EXTRA_GET_CATEGORY_ID. Like every static
     * helper here, it checks none of its arguments, so a null uid or token is stored as a null
     * extra and passed on unchanged.
     */
    public static void getCategoryDesc(Context context, String uid, String accessToken, String categoryId, ResultReceiver receiver) {
        // An explicit intent: naming IOService.class means the platform delivers it to that
        // service alone, independent of any intent filter, and all static helpers in this class
        // target the same class.
        Intent intent = new Intent(context, IOService.class);
        // Every helper targets the same service, so this action string is what distinguishes the
        // request types; checked one by one, each static helper in this class sets a different
        // action.
        intent.setAction("com.android.toplist.extra.ACTION_GET_CATEGORY_DESC");
        // Extra keys are plain string literals repeated across helpers rather than shared
        // constants, so a key must be spelled exactly the same wherever it is read; a mismatch
        // gives null from getStringExtra instead of an error.
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_GET_CATEGORY_ID", categoryId);
        // The receiver is stored through the Parcelable overload of putExtra; a null receiver is
        // allowed and simply ends up as a null extra.
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        // startService only queues the request and returns; the network work happens later
        // elsewhere, so nothing in this method reports success or failure. On newer Android
        // versions starting a service while the app is in the background can throw
        // IllegalStateException, which would propagate from this call.
        context.startService(intent);
    }
    
    /**
     * Page size and index go in as int extras under the EXTRTA_PAGE_SIZE and EXTRTA_PAGE_INDEX
     * keys, which most paged helpers here share. They must be read with getIntExtra, because a
     * Bundle returns the default when asked for a value of a different type. No range check is
     * done, so 0 or negative values are forwarded unchanged.
     */
    public static void getRankingList(Context context, String uid, String accessToken, int pageSize, int pageIndex, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_GET_RANKING_LIST");
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", pageSize);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", pageIndex);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        context.startService(intent);
    }

    /**
     * The ranking category comes before uid and token in the signature, and its key uses the
     * com.android.toplist. prefix without the .extra segment, unlike most keys here; a reader that
     * assumed the common prefix would get null.
     */
    public static void getRankingItem(Context context, String rankingCategory, String uid, String accessToken, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_GET_RANKING_DETAIL");
        intent.putExtra("com.android.toplist.EXTRA_RANKING_CATEGORY", rankingCategory);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        context.startService(intent);
    }
    
    /**
     * Forwards a comment on an item together with the item owner and reply target. The reply
     * fields are stored as given; a null value becomes a null extra rather than a missing key, and
     * getStringExtra yields null in both cases, so the reader cannot tell the two apart.
     */
    public static void postComment(Context context, String uid, String accessToken, 
            String itemId, String itemUserId, String comment, 
            String replyId, String replyToUserId, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_POST_COMMENT");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        // Putting the receiver first and identity last changes nothing: extras are looked up by
        // key, so the order of putExtra calls never matters to the reader.
        intent.putExtra("com.android.toplist.extra.EXTRA_ITEM_COMMENT", comment);
        intent.putExtra("com.android.toplist.extra.EXTRA_ITEM_USER_ID", itemUserId);
        intent.putExtra("com.android.toplist.extra.EXTRA_ITEM_ID", itemId);
        intent.putExtra("com.android.toplist.extra.EXTRA_REPLY_ID", replyId);
        intent.putExtra("com.android.toplist.extra.EXTRA_REPLY_TO_USER_ID", replyToUserId);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        context.startService(intent);
    }

    /**
     * The receiver sits in the middle of the parameter list here and itemUserId comes after it, an
     * order that differs from getCaresList although both write the same five keys. Because uid,
     * accessToken and itemUserId are all Strings, swapped arguments compile silently and land
     * under each other's keys.
     */
    public static void getFansList(Context context, String uid, String accessToken, 
            ResultReceiver receiver, String itemUserId, int pageSize, int pageIndex) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_FANS_LIST");
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_ITEM_USER_ID", itemUserId);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", pageSize);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", pageIndex);
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        context.startService(intent);
    }


    /**
     * Writes the same extras as getFansList under a different action, but accessToken follows
     * itemUserId in this signature. The synchronous method with matching purpose is named
     * getCareList, without the plural s.
     */
    public static void getCaresList(Context context, String uid, 
            ResultReceiver receiver, String itemUserId, String accessToken, int pageSize, int pageIndex) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_CARES_LIST");
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_ITEM_USER_ID", itemUserId);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", pageSize);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", pageIndex);
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        context.startService(intent);
    }

    /**
     * Looks up by nickname: the name goes under EXTRA_NICK_NAME and no paging extras are set,
     * unlike getFansList and getCaresList. The method name repeats Get, as
     * getGetCareInfoByNameList, and callers must use it that way.
     */
    public static void getGetCareInfoByNameList(Context context, String uid, 
            ResultReceiver receiver, String accessToken, String nickName) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_GET_CAREINFO_BYNAME_LIST");
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_NICK_NAME", nickName);
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        context.startService(intent);
    }


    /**
     * Unlike the other paged helpers, pageIndex is a String here and is written under its own
     * EXTRA_GET_PRODUCT_PAGE_INDEX key, so it must be read with getStringExtra; no page size is
     * sent at all. A value such as "2" is forwarded as text and never parsed in this class.
     */
    public static void getProductInfo(Context context, String uid, String accessToken, String productId, String pageIndex, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_GET_PRODUCT_INFO");
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_GET_PRODUCT_ID", productId);
        intent.putExtra("com.android.toplist.extra.EXTRA_GET_PRODUCT_PAGE_INDEX", pageIndex);
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        context.startService(intent);
    }
    
    /**
     * Phone verification sends no uid or access token, only the phone number, country code and
     * code entered. The phone key uses the EXTRTA_ spelling, which must match exactly where it is
     * read; resetCheckCode writes the same three keys under a different action.
     */
    public static void checkCode(Context context, String phoneNumber, String verifyCode, String countryCode, ResultReceiver resultReceiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_CHECK_CODE");
        intent.putExtra("com.android.toplist.extra.RECEIVER", resultReceiver);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PHONE", phoneNumber);
        intent.putExtra("com.android.toplist.extra.EXTRA_COUNTRY_CODE", countryCode);
        intent.putExtra("com.android.toplist.extra.EXTRA_VERIFY_CODE", verifyCode);
        context.startService(intent);
    }

    /**
     * Carries only identity and the receiver. The synchronous method of the same name,
     * signOut(uid, accessToken), is further down and returns a StandardResponse instead of using a
     * receiver.
     */
    public static void signOut(Context context, String uid, String accessToken, ResultReceiver resultReceiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_SIGNOUT");
        intent.putExtra("com.android.toplist.extra.RECEIVER", resultReceiver);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        context.startService(intent);

    }

    /**
     * Five free-text fields go under EXTRA_APPLY_V_* keys. All are Strings, so the argument order
     * cell, contact, detail, weibo, weixin is the only thing keeping them apart; the instance
     * applyVOp takes them in the same order and forwards that order to ToplistApi.
     */
    public static void applyVOp(Context context, String uid, String accessToken, String cell, 
            String contact, String detail, String weibo, String weixin, ResultReceiver resultReceiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_APPLY_V");
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_APPLY_V_CELL", cell);
        intent.putExtra("com.android.toplist.extra.EXTRA_APPLY_V_CONTACT", contact);
        intent.putExtra("com.android.toplist.extra.EXTRA_APPLY_V_DETAIL", detail);
        intent.putExtra("com.android.toplist.extra.EXTRA_APPLY_V_WEIBO", weibo);
        intent.putExtra("com.android.toplist.extra.EXTRA_APPLY_V_WEIXIN", weixin);
        intent.putExtra("com.android.toplist.extra.RECEIVER", resultReceiver);
        context.startService(intent);
    }
    
    /**
     * Reuses the EXTRA_APPLY_V_CELL, EXTRA_APPLY_V_DETAIL and EXTRA_APPLY_V_WEIXIN keys of
     * applyVOp and adds EXTRA_APPLY_V_NAME and EXTRA_APPLY_V_OWNER_DETAIL. The two requests differ
     * only in their action, so a reader must check the action before deciding which of these keys
     * to expect.
     */
    public static void applyItemGroupOp(Context context, String uid, String accessToken, String cell, 
            String name, String detail, String ownerDetail, String weixin, ResultReceiver resultReceiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_APPLY_ITEM_GROUP");
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_APPLY_V_CELL", cell);
        intent.putExtra("com.android.toplist.extra.EXTRA_APPLY_V_NAME", name);
        intent.putExtra("com.android.toplist.extra.EXTRA_APPLY_V_DETAIL", detail);
        intent.putExtra("com.android.toplist.extra.EXTRA_APPLY_V_OWNER_DETAIL", ownerDetail);
        intent.putExtra("com.android.toplist.extra.EXTRA_APPLY_V_WEIXIN", weixin);
        intent.putExtra("com.android.toplist.extra.RECEIVER", resultReceiver);
        context.startService(intent);
    }
    
    /**
     * Read-only query that carries nothing beyond identity; the synchronous getApplyVInfo returns
     * the same ApplyVResponse type as applyVOp.
     */
    public static void getApplyVInfo(Context context, String uid, String accessToken, ResultReceiver resultReceiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_GET_APPLY_V_INFO");
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.RECEIVER", resultReceiver);
        context.startService(intent);
    }
    
    /**
     * Requests the update check. The helper is named chechUpdate while the synchronous method is
     * checkUpdate, so callers must use the exact spelling of each.
     */
    public static void chechUpdate(Context context, String uid, String accessToken, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_CHECK_UPDATE");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        context.startService(intent);
    }
    
    /**
     * Starts a password reset from just the phone number and country code; no uid or token is
     * attached. resetCheckCode and submitPwd write the same EXTRTA_PHONE and EXTRA_COUNTRY_CODE
     * keys under their own actions.
     */
    public static void resetPwd(Context context, String phoneNumber, String countryCode, ResultReceiver resultReceiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_RESET_PWD");
        intent.putExtra("com.android.toplist.extra.RECEIVER", resultReceiver);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PHONE", phoneNumber);
        intent.putExtra("com.android.toplist.extra.EXTRA_COUNTRY_CODE", countryCode);
        context.startService(intent);
    }
    
    /**
     * Sends only uid and the new name, with no access token. The name goes under EXTRA_USERNAME,
     * the same key submitUserInfo uses for the nickname, so the action decides how that value is
     * meant.
     */
    public static void updateUserName(Context context, String uid, String name, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_UPDATE_USERNAME");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        intent.putExtra("com.android.toplist.extra.EXTRA_USERNAME", name);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        context.startService(intent);
    }
    
    /**
     * Parameter order is token first, then uid, then the push id, the reverse of most helpers
     * here. Because both are Strings, swapped arguments would store each value under the other's
     * key without any compile error.
     */
    public static void updatePushID(Context context, String accessToken, String uid, String pushID, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_UPDATE_PUSH_ID");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        intent.putExtra("com.android.toplist.extra.EXTRA_PUSH_ID", pushID);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        context.startService(intent);
    }
    
    /**
     * Same signature and same three extras as checkCode; only the action differs, which is how the
     * two verification steps are kept apart.
     */
    public static void resetCheckCode(Context context, String phoneNumber, String verifyCode, String countryCode, ResultReceiver resultReceiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_RESET_CHECK_CODE");
        intent.putExtra("com.android.toplist.extra.RECEIVER", resultReceiver);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PHONE", phoneNumber);
        intent.putExtra("com.android.toplist.extra.EXTRA_COUNTRY_CODE", countryCode);
        intent.putExtra("com.android.toplist.extra.EXTRA_VERIFY_CODE", verifyCode);
        context.startService(intent);
    }
    
    /**
     * The new password goes under EXTRTA_PASSWORD, a key submitReg and phoneLogin share, so these
     * three requests are told apart only by their action strings.
     */
    public static void submitPwd(Context context, String phoneNumber, String pwd, String countryCode, ResultReceiver resultReceiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_SUBMIT_PWD");
        intent.putExtra("com.android.toplist.extra.RECEIVER", resultReceiver);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PHONE", phoneNumber);
        intent.putExtra("com.android.toplist.extra.EXTRA_COUNTRY_CODE", countryCode);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PASSWORD", pwd);
        context.startService(intent);
    }

    /**
     * Same parameter order as submitPwd (phone, password, country code) and the same three keys;
     * the action is the sole difference. The synchronous submitReg returns the same
     * SubmitregResponse type as submitPwd.
     */
    public static void submitReg(Context context, String phoneNumber, String pwd, String countryCode, ResultReceiver resultReceiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_SUBMIT_REG");
        intent.putExtra("com.android.toplist.extra.RECEIVER", resultReceiver);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PHONE", phoneNumber);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PASSWORD", pwd);
        intent.putExtra("com.android.toplist.extra.EXTRA_COUNTRY_CODE", countryCode);
        context.startService(intent);
    }
    
    /**
     * Carries only phone number and country code, like resetPwd, under a different action.
     */
    public static void phoneReg(Context context, String phoneNumber, String countryCode, ResultReceiver resultReceiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_PHONE_REG");
        intent.putExtra("com.android.toplist.extra.RECEIVER", resultReceiver);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PHONE", phoneNumber);
        intent.putExtra("com.android.toplist.extra.EXTRA_COUNTRY_CODE", countryCode);
        context.startService(intent);
    }
    
    /**
     * Sends phone, password and country code with no uid or token, because those do not exist yet
     * before a login succeeds.
     */
    public static void phoneLogin(Context context, String phoneNumber, String pwd, String countryCode, ResultReceiver resultReceiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_PHONE_LOGIN");
        intent.putExtra("com.android.toplist.extra.RECEIVER", resultReceiver);
        intent.putExtra("com.android.toplist.extra.EXTRA_COUNTRY_CODE", countryCode);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PHONE", phoneNumber);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PASSWORD", pwd);
        context.startService(intent);        
    }
    
    /**
     * The item id goes under EXTRA_ITEM_ID, not the EXTRA_ITEMID key that collectItem and
     * removeItem use; reason and contact are adjacent String parameters, in that order, and each
     * has its own key.
     */
    public static void postIWantItem(Context context, String uid, String accessToken, String itemId, String reason, String contact, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_POST_I_WANT");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        intent.putExtra("com.android.toplist.extra.EXTRA_I_WANT_CONTACT", contact);
        intent.putExtra("com.android.toplist.extra.EXTRA_I_WANT_REASON", reason);
        intent.putExtra("com.android.toplist.extra.EXTRA_ITEM_ID", itemId);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        context.startService(intent);
    }
    
    /**
     * Paged query with the shared int page keys and identity; the synchronous partner,
     * getCollectedByOthersResponse, takes the token before uid.
     */
    public static void getCollectedByOthers(Context context, String uid, String accessToken, int pageSize, int pageIndex, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_GET_COLLECTED_BY_OTHERS");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", pageSize);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", pageIndex);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        context.startService(intent);     
    }
    
    /**
     * isCollect goes through the boolean overload of putExtra, so it must be read with
     * getBooleanExtra; a missing key reads back as whatever default the reader passes. The item id
     * here uses EXTRA_ITEMID, a different key from EXTRA_ITEM_ID.
     */
    public static void collectItem(Context context, String uid, String accessToken, String itemId, boolean isCollect, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_COLLECT_ITEM");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_ITEMID", itemId);
        intent.putExtra("com.android.toplist.extra.EXTRA_ISCOLLECT", isCollect);
        context.startService(intent);
    }
    
    /**
     * Writes the same uid, token and EXTRA_ITEMID keys as collectItem but no flag; the action
     * alone marks it as a removal.
     */
    public static void removeItem(Context context, String uid, String accessToken, String itemId, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_REMOVE_ITEM");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_ITEMID", itemId);
        context.startService(intent);
    }
    
    /**
     * Takes uid before token, while the synchronous getMsgTotalCount(accessToken, uid) takes the
     * token first and reorders the two again when it calls ToplistApi.
     */
    public static void getMsgTotalCount(Context context, String uid, String accessToken, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_GET_MSG_TOTAL_COUNT");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);        
        context.startService(intent);
    }
    
    /**
     * Identity-only query; the synchronous partner getMsgNoticeCount keeps the uid-then-token
     * order used here.
     */
    public static void getMsgNoticeCount(Context context, String uid, String accessToken, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_GET_MSG_NOTICE_COUNT");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        context.startService(intent);
    }
    
    /**
     * Identity-only query under ACTION_GET_TODAY; no paging or date value is sent.
     */
    public static void getToday(Context context, String uid, String accessToken, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_GET_TODAY");
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        context.startService(intent);
    }
    
    /**
     * Token comes before uid here, then the item id under EXTRA_ITEM_ID; the synchronous
     * getFavorItem uses the same token-first order.
     */
    public static void getFavorItem(Context context, String accessToken, String uid, String itemId, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_GET_FAVOR_ITEM");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        intent.putExtra("com.android.toplist.extra.EXTRA_ITEM_ID", itemId);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        context.startService(intent);
    }
    
    /**
     * Sends no uid or token, only the brand id, so it can run before the user signs in.
     */
    public static void getBrandInfo(Context context, String brandId, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_BRAND_INFO");
        intent.putExtra("com.android.toplist.extra.EXTRA_BRAND_ID", brandId);
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        context.startService(intent);
    }
    
    /**
     * Takes no identity. The receiver sits between destId and category in the signature. The
     * category key uses the com.android.toplist. prefix without .extra, a key getDestFavorList,
     * getBrandFavorList, getFavorList and getGroupFavorList share.
     */
    public static void getDestInfo(Context context, int pageSize, int pageIndex, String destId, ResultReceiver receiver, String category) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_GET_DEST_INFO");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", pageSize);
        intent.putExtra("com.android.toplist.extra.EXTRA_DEST_ID", destId);
        intent.putExtra("com.android.toplist.EXTRA_FAVOR_CATEGORY", category);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", pageIndex);
        context.startService(intent);
    }
    
    /**
     * Paging ints come first here, then group id, token and uid, matching the order of the
     * synchronous getGroupInfo.
     */
    public static void getGroupInfo(Context context, int pageSize, int pageIndex, String groupId, String accessToken, String uid, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_GET_GROUP_INFO");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_GROUP_ID", groupId);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", pageSize);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", pageIndex);
        context.startService(intent);
    }
    
    /**
     * The address id uses the EXTRA_POST_ADDRESS_ADDRESS_ID key, shared with postAddressAdd and
     * postAddressDelete, under the com.android.toplist. prefix without .extra.
     */
    public static void getAddressDetail(Context context, String uid, String accessToken, String addressId, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_GET_ADDRESS_DETAIL");
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.EXTRA_POST_ADDRESS_ADDRESS_ID", addressId);
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        context.startService(intent);        
    }
    
    /**
     * Identity-only request. The instance getAddressList of the same name also answers through a
     * ResultReceiver rather than by returning a response.
     */
    public static void getAddressList(Context context, String uid, String accessToken, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_GET_ADDRESS_LIST");
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        context.startService(intent);
    }
    
    /**
     * Thirteen String fields, with province, city and district each sent as a name and an id, plus
     * an addressId. Every value is a String, so the long positional list must line up exactly with
     * the instance postAddressAdd; a shifted argument compiles and stores data under the wrong
     * key.
     */
    public static void postAddressAdd(Context context, String uid, String accessToken, String name, String cell, 
            String postcode, String province, String provinceId, String city, String cityId, 
            String district, String districtId, String address, String addressId, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_POST_ADDRESS_ADD");
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.EXTRA_POST_ADDRESS_NAME", name);
        intent.putExtra("com.android.toplist.EXTRA_POST_ADDRESS_CELL", cell);
        intent.putExtra("com.android.toplist.EXTRA_POST_ADDRESS_POSTCODE", postcode);
        intent.putExtra("com.android.toplist.EXTRA_POST_ADDRESS_PROVINCE", province);
        intent.putExtra("com.android.toplist.EXTRA_POST_ADDRESS_PROVINCE_ID", provinceId);
        intent.putExtra("com.android.toplist.EXTRA_POST_ADDRESS_CITY", city);
        intent.putExtra("com.android.toplist.EXTRA_POST_ADDRESS_CITY_ID", cityId);
        intent.putExtra("com.android.toplist.EXTRA_POST_ADDRESS_DISTRICT", district);
        intent.putExtra("com.android.toplist.EXTRA_POST_ADDRESS_DISTRICT_ID", districtId);
        intent.putExtra("com.android.toplist.EXTRA_POST_ADDRESS_ADDRESS", address);
        intent.putExtra("com.android.toplist.EXTRA_POST_ADDRESS_ADDRESS_ID", addressId);
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        context.startService(intent);
    }
    
    /**
     * Sends identity and the address id only; the instance postAddressDelete answers with
     * Bundle.EMPTY on success.
     */
    public static void postAddressDelete(Context context, String uid, String accessToken, String addressId, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_POST_ADDRESS_DELETE");
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.EXTRA_POST_ADDRESS_ADDRESS_ID", addressId);
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        context.startService(intent);
    }
    
    /**
     * Unusual order: the target user id first, the receiver second, and uid and token last. The
     * synchronous getUserInfo takes itemUserId, uid, accessToken.
     */
    public static void getUserInfo(Context context, String itemUserId, ResultReceiver receiver, String uid, String accessToken) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_GET_USER_INFO");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        intent.putExtra("com.android.toplist.extra.EXTRA_ITEM_USER_ID", itemUserId);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        context.startService(intent);
    }
    
    /**
     * No identity, only paging. Its action ACTION_GETDEST is a different string from
     * ACTION_GET_DEST_INFO used by getDestInfo.
     */
    public static void getDest(Context context, int pageSize, int pageIndex, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_GETDEST");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", pageSize);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", pageIndex);
        context.startService(intent);
    }
    
    /**
     * The picture list is an ArrayList, which goes through the Serializable overload of putExtra,
     * not putParcelableArrayListExtra, so it must be read with getSerializableExtra and cast back.
     * picCount travels as a long and is not compared with picDataList.size() here. The synchronous
     * counterpart is named postSharePic.
     */
    public static void postShareItem(Context context, String accessToken, String uid, 
            String shareDesc, ResultReceiver receiver, String groupId, long picCount, 
            ArrayList<PostSharePicBean> picDataList) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_POST_SHARE_ITEM");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        intent.putExtra("com.android.toplist.extra.EXTRA_POST_SHARE_DESC", shareDesc);        
        intent.putExtra("com.android.toplist.extra.EXTRA_POST_PIC_COUNT", picCount);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_POST_SHARE_PIC_DATA_BEAN", picDataList);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_GROUP_ID", groupId);
        context.startService(intent);
    }
    
    /**
     * The picture is a Uri and goes through the Parcelable overload; price and price unit are
     * Strings. The brand info text is stored under a key whose string equals the action used by
     * getBrandInfo; actions and extras live apart in an Intent, so the two never collide.
     */
    public static void postGroupShareItem(Context context, String accessToken, String uid, 
            String shareDesc, String brandId, String brandInfo, String destId, 
            String destInfoData, String price, String priceUnit, 
            Uri picPath, String groupId, String showGroupType, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_POST_GROUP_SHARE_ITEM");
        intent.putExtra("com.android.toplist.extra.EXTRA_GROUP_ID", groupId);
        intent.putExtra("com.android.toplist.extra.EXTRA_SHOW_GROUP_TYPE", showGroupType);
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        intent.putExtra("com.android.toplist.extra.EXTRA_POST_SHARE_DESC", shareDesc);
        intent.putExtra("com.android.toplist.extra.EXTRA_BRAND_ID", brandId);
        intent.putExtra("com.android.toplist.extra.ACTION_BRAND_INFO", brandInfo);
        intent.putExtra("com.android.toplist.extra.EXTRA_DEST_ID", destId);
        intent.putExtra("com.android.toplist.EXTRA_DEST_INFO_DATA", destInfoData);
        intent.putExtra("com.android.toplist.extra.EXTRA_POST_PRICE", price);
        intent.putExtra("com.android.toplist.extra.EXTRA_POST_PRICE_UNIT", priceUnit);
        intent.putExtra("com.android.toplist.extra.EXTRA_POST_SHARE_PIC_PATH", picPath);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        context.startService(intent);
    }

    /**
     * Identity-only request; receiver comes before uid and token in this signature.
     */
    public static void getUpdateUserInfo(Context context, ResultReceiver receiver, String uid, String accessToken) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_GET_UPDATE_USER_INFO");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        context.startService(intent);
    }

    /**
     * The nickname reuses the EXTRA_USERNAME key of updateUserName and the gender reuses
     * EXTRA_REGIST_GENDER from regist; the avatar is a Uri stored through the Parcelable overload.
     */
    public static void submitUserInfo(Context context, String accessToken, String uid, 
            String nickName, String gender, Uri avatarPath, ResultReceiver mResultReceiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_SUBMIT_USERINFO");
        intent.putExtra("com.android.toplist.extra.RECEIVER", mResultReceiver);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_USERNAME", nickName);
        intent.putExtra("com.android.toplist.extra.EXTRA_REGIST_GENDER", gender);
        intent.putExtra("com.android.toplist.extra.EXTRA_AVATAR_PATH", avatarPath);
        context.startService(intent);
    }
    
    /**
     * Carries nothing but the receiver; no identity is needed.
     */
    public static void getLocList(Context context, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_LOC_LIST");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        context.startService(intent);
    }
    
    /**
     * Paged request keyed by a share code as well as identity; token precedes uid in the
     * signature.
     */
    public static void getShareRes(Context context, String accessToken, 
            String uid, int pageSize, int pageIndex, String shareCode, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_GET_SHARE_RES");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", pageSize);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", pageIndex);  
        intent.putExtra("com.android.toplist.extra.EXTRA_SHARE_CODE", shareCode);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        context.startService(intent);
    }
    
    /**
     * Carries only the receiver. The synchronous getAdList returns the same GetAdListResponse type
     * that getBulletin returns.
     */
    public static void getADList(Context context, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_GET_AD_LIST");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        context.startService(intent);
    }
    
    /**
     * Paged list filtered by category and destination id; the synchronous getDestFavorList
     * forwards category and destId in that order.
     */
    public static void getDestFavorList(Context context, String accessToken, 
            String uid, int pageSize, int pageIndex, String category, String destId, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_GET_DEST_FAVOR_LIST");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", pageSize);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", pageIndex);
        intent.putExtra("com.android.toplist.EXTRA_FAVOR_CATEGORY", category);
        intent.putExtra("com.android.toplist.extra.EXTRA_DEST_ID", destId);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);        
        context.startService(intent);
    }

    
    /**
     * Carries only the receiver, no identity or paging.
     */
    public static void getBrandList(Context context, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_BRAND_LIST");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        context.startService(intent);
    }
    
    /**
     * Sends both a brand id and a destination id along with the category, so the request can
     * narrow by both; the synchronous getBrandFavorList forwards brandId before destId.
     */
    public static void getBrandFavorList(Context context, String accessToken, 
            String uid, int pageSize, int pageIndex, String category, String brandId, String destId, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_GET_BRAND_FAVOR_LIST");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", pageSize);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", pageIndex);
        intent.putExtra("com.android.toplist.EXTRA_FAVOR_CATEGORY", category);
        intent.putExtra("com.android.toplist.extra.EXTRA_BRAND_ID", brandId);
        intent.putExtra("com.android.toplist.extra.EXTRA_DEST_ID", destId);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);        
        context.startService(intent);
    }
    
    /**
     * itemUserId comes last, after the receiver, while the category sits under the
     * com.android.toplist. prefix key shared with the other favor-list helpers.
     */
    public static void getFavorList(Context context, String accessToken, 
            String uid, int pageSize, int pageIndex, String category, ResultReceiver receiver, String itemUserId) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_GET_FAVOR_LIST");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", pageSize);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", pageIndex);
        intent.putExtra("com.android.toplist.EXTRA_FAVOR_CATEGORY", category);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_ITEM_USER_ID", itemUserId);        
        context.startService(intent);
    }
    
    /**
     * Paged list for one item, keyed by EXTRA_ITEM_ID.
     */
    public static void getFavorUsersList(Context context, String accessToken, 
            String uid, int pageSize, int pageIndex, String itemId, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_GET_FAVOR_USERS_LIST");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", pageSize);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", pageIndex);
        intent.putExtra("com.android.toplist.extra.EXTRA_ITEM_ID", itemId);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        context.startService(intent);
    }

    /**
     * groupId comes last, after the receiver, and is stored under EXTRA_GROUP_ID, the same key
     * postShareItem and getGroupInfo use.
     */
    public static void getGroupFavorList(Context context, String accessToken, 
            String uid, int pageSize, int pageIndex, String category, ResultReceiver receiver, String groupId) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_GET_GROUP_FAVOR_LIST");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", pageSize);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", pageIndex);
        intent.putExtra("com.android.toplist.EXTRA_FAVOR_CATEGORY", category);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_GROUP_ID", groupId);     
        context.startService(intent);
    }

    /**
     * source is an int and goes through the int overload, so it must be read with getIntExtra,
     * while post3PartyCare sends its source as a String. Most keys here are named ACTION_REGIST_*
     * even though they are extras; gender uses EXTRA_REGIST_GENDER, which submitUserInfo shares.
     * expireIn is a String and is never parsed in this class.
     */
    public static void regist(Context context,int source,String openId,String openToken, String avatarUrl, 
            String gender, String isV, String vType, String desc, String refreshToken, String expireIn, String nickname,
            ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_REGIST");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        intent.putExtra("com.android.toplist.extra.ACTION_REGIST_SOURCE", source);
        intent.putExtra("com.android.toplist.extra.ACTION_REGIST_OPENID", openId);
        intent.putExtra("com.android.toplist.extra.ACTION_REGIST_OPENTOKEN", openToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_REGIST_GENDER", gender);
        intent.putExtra("com.android.toplist.extra.ACTION_REGIST_IS_V", isV);
        intent.putExtra("com.android.toplist.extra.ACTION_REGIST_V_TYPE", vType);
        intent.putExtra("com.android.toplist.extra.ACTION_REGIST_DESC", desc);
        intent.putExtra("com.android.toplist.extra.ACTION_REGIST_REFRESH_TOKEN", refreshToken);
        intent.putExtra("com.android.toplist.extra.ACTION_REGIST_EXPIRE_IN", expireIn);
        intent.putExtra("com.android.toplist.extra.ACTION_REGIST_NICKNAME", nickname);
        intent.putExtra("com.android.toplist.extra.ACTION_REGIST_AVATARURL", avatarUrl);        
        context.startService(intent);
        
    }
    
    /**
     * bestType is a String, and the item id uses EXTRA_ITEMID like collectItem. The synchronous
     * setGroupItemBest calls ToplistApi.groupBestOp.
     */
    public static void setGroupItemBest(Context context, String uid, String accessToken, String itemId, 
            String bestType, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_GROUP_ITEM_BEST");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_ITEMID", itemId);
        intent.putExtra("com.android.toplist.extra.EXTRA_BEST_TYPE", bestType);
        context.startService(intent);
    }
    
    /**
     * Token precedes uid; the synchronous getItemCommentResponse keeps that order.
     */
    public static void getItemCommentList(Context context, String accessToken, String uid, int pageSize, 
            int pageIndex, String itemId, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_GET_ITEM_COMMENT_LIST");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", pageSize);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", pageIndex);
        intent.putExtra("com.android.toplist.extra.EXTRA_ITEM_ID", itemId);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        context.startService(intent);
    }
    
    /**
     * Note that pageIndex is written last, after identity, but keys make the order irrelevant; the
     * synchronous getUserCommentResponse takes uid before token, as here.
     */
    public static void getUserCommentList(Context context, String uid, String accessToken, int pageSize, 
            int pageIndex, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_GET_USER_COMMENT_LIST");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", pageSize);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", pageIndex);
        context.startService(intent);
    }
    
    /**
     * Identity-only request; the synchronous getBestTypeList takes the token first.
     */
    public static void getBestTypeList(Context context, String uid, String accessToken, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_GET_BEST_TYPE_LIST");
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        context.startService(intent);
    }
    
    /**
     * Paging ints first, then token and uid, the same order as the synchronous getGroupList.
     */
    public static void getGroupList(Context context, int pageSize, int pageIndex, String accessToken, String uid, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_GET_GROUP_LIST");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", pageSize);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", pageIndex);
        context.startService(intent);
    }
    
    /**
     * Token then uid, matching the synchronous accessLog.
     */
    public static void accessLog(Context context, String accessToken, String uid, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_ACCESS_LOG");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        context.startService(intent);
    }
    
    /**
     * The four counts are longs and go through the long overload of putExtra, so each must be read
     * with getLongExtra; getIntExtra on one of these keys would return its default instead. The
     * synchronous partner is getMsgNewCountResponse.
     */
    public static void getMsgNewCount(Context context, String uid, String accessToken, 
            long itemCount, long careCount, long bulletinCount, long rankCount, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_GET_MSG_HAS_NEW_COUNT");
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_ITEM_C", itemCount);
        intent.putExtra("com.android.toplist.extra.EXTRA_CARE_C", careCount);
        intent.putExtra("com.android.toplist.extra.EXTRA_BULLETIN_C", bulletinCount);        
        intent.putExtra("com.android.toplist.extra.EXTRA_RANK_C", rankCount);        
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        context.startService(intent);
    }
    
    /**
     * Paged request with identity; the synchronous getBulletin returns a GetAdListResponse.
     */
    public static void getBulletin(Context context, String uid, String accessToken, 
            int pageSize, int pageIndex, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_GET_BULLETIN");
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", pageSize);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", pageIndex);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        context.startService(intent);
    }

    /**
     * Paged list narrowed by a category id stored under EXTRA_CAT_ID.
     */
    public static void getMoreGroupList(Context context, String accessToken, 
            String uid, int pageSize, int pageIndex, String catId, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_GET_MORE_GROUP_LIST");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_CAT_ID", catId);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_SIZE", pageSize);
        intent.putExtra("com.android.toplist.extra.EXTRTA_PAGE_INDEX", pageIndex);
        context.startService(intent);
    }
    
    /**
     * The category to clear goes under EXTRA_CLEAR_CATEGORY; the synchronous method is named
     * clearNoticeCount.
     */
    public static void clearMsgNoticeCount(Context context, String uid, String accessToken, String category, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_CLEAR_MSG_NOTICE_COUNT");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_CLEAR_CATEGORY", category);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        context.startService(intent);
    }
    
    /**
     * source is a String here, unlike the int source of regist, and uids is one String holding
     * whatever list the caller built; it is not split or checked in this class.
     */
    public static void post3PartyCare(Context context, String source, String uid, String accessToken, String uids, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_POST_3_PARTY_CARE");
        intent.putExtra("com.android.toplist.extra.EXTRA_3_PARTY_SOURCE", source);
        intent.putExtra("com.android.toplist.extra.EXTRA_3_PARTY_UIDS", uids);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        context.startService(intent);
    }
    
    /**
     * Sends no access token, only the care type, the acting uid and the target uid. The
     * synchronous method is named careUncareOp.
     */
    public static void careUncareItemOp(Context context, String careUncareType, String uid, String toOpUid, ResultReceiver resultReceiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_CARE_UNCARE_ITEM");
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_CARE_UNCARE_TYPE", careUncareType);
        intent.putExtra("com.android.toplist.extra.EXTRA_TO_OP_UID", toOpUid);
        intent.putExtra("com.android.toplist.extra.RECEIVER", resultReceiver);
        context.startService(intent);
    }
    
    /**
     * Same shape as careUncareItemOp but keyed by EXTRA_GROUP_ID instead of EXTRA_TO_OP_UID.
     */
    public static void careUncareGroupOp(Context context, String careUncareType, String uid, String groupId, ResultReceiver resultReceiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_CARE_UNCARE_GROUP");
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_CARE_UNCARE_TYPE", careUncareType);
        intent.putExtra("com.android.toplist.extra.EXTRA_GROUP_ID", groupId);
        intent.putExtra("com.android.toplist.extra.RECEIVER", resultReceiver);
        context.startService(intent);
    }
    
    /**
     * The comment id uses its own EXTRA_COMMENT_ID key.
     */
    public static void removeComment(Context context, String uid, String accessToken, String commentId, ResultReceiver resultReceiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_REMOVE_COMMENT");
        intent.putExtra("com.android.toplist.extra.RECEIVER", resultReceiver);
        intent.putExtra("com.android.toplist.extra.EXTRA_COMMENT_ID", commentId);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN", accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID", uid);
        context.startService(intent);
    }
    
    /**
     * The item id is a long here, stored under EXTRA_ITEMID, the same key that collectItem fills
     * with a String. A reader must use getLongExtra for this action and getStringExtra for those;
     * the wrong getter returns the default. shareType is an int, and the category shares
     * EXTRA_EVENT_STAT_CATEGORY with uploadEventStat.
     */
    public static void uploadShareStat(Context context, String uid, String accessToken, 
            String shareCategory, long itemId, int shareType, ResultReceiver receiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_SHARE_EVENT_STAT");
        intent.putExtra("com.android.toplist.extra.RECEIVER", receiver);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID",uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN",accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_ITEMID", itemId);        
        intent.putExtra("com.android.toplist.extra.EXTRA_SHARE_TYPE", shareType);
        intent.putExtra("com.android.toplist.extra.EXTRA_EVENT_STAT_CATEGORY", shareCategory);        
        context.startService(intent);
    }
    
    /**
     * Carries identity and a statistics category only; shares its category key with
     * uploadShareStat.
     */
    public static void uploadEventStat(Context context, String uid, String accessToken, String statCategory, ResultReceiver resultReceiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_UPLOAD_EVENT_STAT");
        intent.putExtra("com.android.toplist.extra.RECEIVER", resultReceiver);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID",uid);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN",accessToken);        
        intent.putExtra("com.android.toplist.extra.EXTRA_EVENT_STAT_CATEGORY", statCategory);
        context.startService(intent);
    }
    
    /**
     * Token before uid, with the item id under EXTRA_ITEM_ID.
     */
    public static void reportItem(Context context, String accessToken, String uid, String itemId, ResultReceiver resultReceiver) {
        Intent intent = new Intent(context, IOService.class);
        intent.setAction("com.android.toplist.extra.ACTION_REPORT_ITEM");
        intent.putExtra("com.android.toplist.extra.RECEIVER", resultReceiver);
        intent.putExtra("com.android.toplist.extra.EXTRA_ITEM_ID", itemId);
        intent.putExtra("com.android.toplist.extra.EXTRA_ACCESSTOKEN",accessToken);
        intent.putExtra("com.android.toplist.extra.EXTRA_UID",uid);
        context.startService(intent);
    }
    
    /**
     * Blocking call with three outcomes a caller must tell apart: a response object, null after
     * one of six caught exceptions was logged, or a thrown IOException or RemoteException.
     * ClientProtocolException is itself an IOException, yet it is caught here, so protocol errors
     * become null while other I/O errors propagate. The same contract holds for every method below
     * that returns a response.
     */
    ClientUpdateResponse checkUpdate(String uid, String accessToken) throws IOException, RemoteException {
        // Starts as null so that any caught exception falls through to the return with null.
        ClientUpdateResponse response = null;
        
        try {
            // A new ToplistApi(null) per call; this class keeps no API instance between calls, so
            // nothing created here outlives the request.
            response = (new ToplistApi(null)).checkUpdate();            
        } catch (KeyManagementException e) {
            // Only logged; control leaves the try and reaches the return with response still null.
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            // Catching this subclass works only because IOException itself is declared, not
            // caught, in this method; that is what splits protocol errors (null) from other I/O
            // errors (thrown).
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            // A response that cannot be parsed also ends as null, indistinguishable to the caller
            // from a key-store failure.
            Logger.error(TAG, "", e);
        }
        
        // Non-null does not mean success: this method never inspects ret or errcode, so a
        // server-reported error still arrives here as a normal response.
        return response;
    }
    
    /**
     * Forwards uid, token and the five application fields to ToplistApi.applyVOp in the same order
     * as the static applyVOp.
     */
    ApplyVResponse applyVOp(String uid, String accessToken, 
            String cell, String contact, String detail, String weibo, String weixin) throws IOException, RemoteException {
        ApplyVResponse response = null;
        
        try {
            response = (new ToplistApi(null)).applyVOp(uid,accessToken, cell, contact, detail, weibo, weixin);            
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Forwards the five application fields in the order cell, name, detail, ownerDetail, weixin,
     * matching the static applyItemGroupOp signature.
     */
    ApplyItemGroupResponse applyItemGroupOp(String uid, String accessToken, 
            String cell, String name, String detail, String ownerDetail, String weixin) throws IOException, RemoteException {
        ApplyItemGroupResponse response = null;
        
        try {
            response = (new ToplistApi(null)).applyItemGroupOp(uid,accessToken, 
                    cell, name, detail, ownerDetail, weixin);            
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * No access token is forwarded, only the care type, uid and group id, matching the static
     * careUncareGroupOp.
     */
    CareUncareGroupResponse careUncareGroupOp(String careUncareType, String uid, String groupId) throws IOException, RemoteException {
        CareUncareGroupResponse response = null;
        
        try {
            response = (new ToplistApi(null)).careUncareGroupOp(careUncareType, uid, groupId);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Called careUncareOp here although the static helper is careUncareItemOp; both carry the care
     * type, uid and target uid without a token.
     */
    CareUncareResponse careUncareOp(String careUncareType, String uid, String toOpUid) throws IOException, RemoteException {
        CareUncareResponse response = null;
        
        try {
            response = (new ToplistApi(null)).careUncareOp(careUncareType, uid, toOpUid);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Returns GetAdListResponse, the same type as getAdList, so bulletin results are read through
     * the ad-list model.
     */
    GetAdListResponse getBulletin(String uid, String accessToken, int pageSize, int pageIndex) throws IOException, RemoteException {
        GetAdListResponse response = null;
        
        try {
            response = (new ToplistApi(null)).getBulletin(uid,accessToken,pageSize,pageIndex);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    } 
    
    /**
     * Takes no arguments at all; the API call needs no identity.
     */
    GetAdListResponse getAdList() throws IOException, RemoteException {
        GetAdListResponse response = null;
        
        try {
            response = (new ToplistApi(null)).getAdList();
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Forwards uid, token, target user id and paging unchanged to ToplistApi.getFansList.
     */
    GetFansCareListResponse getFansList(String uid, String accessToken, 
            String itemUserId, int pageSize, int pageIndex) throws IOException, RemoteException {
        GetFansCareListResponse response = null;
        
        try {
            response = (new ToplistApi(null)).getFansList(uid,accessToken,itemUserId,pageSize,pageIndex);            
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
  
    /**
     * Returns the same GetFansCareListResponse type as getFansList, so a caller can render both
     * lists with one adapter type.
     */
    GetFansCareListResponse getCareList(String uid, String accessToken, 
            String itemUserId, int pageSize, int pageIndex) throws IOException, RemoteException {
        GetFansCareListResponse response = null;
        
        try {
            response = (new ToplistApi(null)).getCareList(uid,accessToken,itemUserId,pageSize,pageIndex);            
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Calls ToplistApi.getCareInfoByNameList despite its own longer name, and returns the same
     * list type as getFansList and getCareList.
     */
    GetFansCareListResponse getCareFansListByNameInfoList(String uid, String accessToken, String nickName) throws IOException, RemoteException {
        GetFansCareListResponse response = null;
        
        try {
            response = (new ToplistApi(null)).getCareInfoByNameList(uid,accessToken, nickName);            
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Token precedes uid here, and the item id comes after paging, which matches
     * ToplistApi.getItemCommentList.
     */
    GetItemCommentResponse getItemCommentResponse(String accessToken, String uid, int pageSize, int pageIndex, String itemId) throws IOException, RemoteException {
        GetItemCommentResponse response = null;
        
        try {
            response = (new ToplistApi(null)).getItemCommentList(accessToken, uid, pageSize, pageIndex, itemId);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Returns GetItemCommentResponse like getItemCommentResponse, though it asks for one user's
     * comments; uid precedes token.
     */
    GetItemCommentResponse getUserCommentResponse(String uid, String accessToken, int pageSize, int pageIndex) throws IOException, RemoteException {
        GetItemCommentResponse response = null;
        
        try {
            response = (new ToplistApi(null)).getUserCommentList(uid, accessToken, pageSize, pageIndex);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Delivers the result through the receiver instead of returning it. Code 1 means success and
     * code 2 means failure. A null receiver turns the call into fire-and-forget. When one of the
     * caught exceptions is thrown, it is logged and code 2 is sent with a generic EXTRA_ERROR_MSG.
     */
    public void getAddressList(String uid, String accessToken, ResultReceiver receiver) {
        // Left without an initializer: every path either assigns it from the API call or leaves
        // through a catch, so it is never read unassigned.
        GetAddressListResponse response;
        try {
            // The network call runs on the calling thread and is made even when receiver is null,
            // so a null receiver discards the result but does not skip the request.
            response = (new ToplistApi(null)).getAddressList(uid, accessToken);
            if (receiver != null) {
                if (response == null) {
                    // A null response is a failure with Bundle.EMPTY, so the receiver reads
                    // EXTRA_ERROR as 0 and EXTRA_ERROR_MSG as null. Bundle.EMPTY is one shared
                    // instance, so a receiver must not add entries to it.
                    receiver.send(IOService.STATUS_FAILED, Bundle.EMPTY);
                } else if (response.ret == 0) {
                    // An empty or missing list is still reported as success (code 1), but with
                    // Bundle.EMPTY, so EXTRA_ADDRESS_LIST_DATA is absent. A reader must treat a
                    // missing list the same as an empty one, because getParcelableArrayList returns
                    // null for an absent key.
                    if (response.mAddressList == null || response.mAddressList.size() == 0) {
                        receiver.send(IOService.STATUS_SUCCESS, Bundle.EMPTY);
                    } else {
                        Bundle bundle = new Bundle();
                        // The success bundle still carries errcode and msg, so a receiver can read
                        // the server's message even when the call succeeded.
                        bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                        bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                        // putParcelableArrayList requires a list of Parcelable elements, so
                        // mAddressList's element type must stay Parcelable for this to compile.
                        bundle.putParcelableArrayList("com.android.toplist.EXTRA_ADDRESS_LIST_DATA",
                                response.mAddressList);
                        
                        receiver.send(IOService.STATUS_SUCCESS, bundle);
                    }
                } else if (response.ret != 0) {
                    // Only ret != 0 reaches this branch. A response with ret 0 and a null
                    // mAddressList is reported above as an empty list.
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                    
                    // Server-side rejection: the status is failure, and unlike sendFailure the
                    // bundle has a real EXTRA_ERROR, e.g. ret 3 with errcode 1001 gives
                    // getInt(EXTRA_ERROR) of 1001.
                    receiver.send(IOService.STATUS_FAILED, bundle);
                }
            }
        } catch (KeyManagementException e) {
            // Unlike the returning methods, this one also catches IOException and RemoteException
            // below, so it never throws a checked exception and the receiver hears about every
            // outcome except a runtime exception.
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (RemoteException e) {
            // RemoteException here is the app's own type from com.android.toplist.io.exception,
            // not android.os.RemoteException.
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (IOException e) {
            Logger.error(TAG, "", e);
            // IOException must stay after ClientProtocolException: a superclass catch placed
            // before its subclass makes the later catch unreachable, which the compiler rejects.
            sendFailure(receiver);
        }
    }
    
    /**
     * Same three-way reply as getAddressList, but success sends Bundle.EMPTY, so neither a new
     * address id nor the server's message reaches the receiver; only a ret other than 0 sends
     * errcode and msg.
     */
    public void postAddressAdd(String uid, String accessToken, String name, 
            String cell, String postcode, String province, String provinceId, String city, 
            String cityId, String district, String districtId, String address, String addressId,
            ResultReceiver receiver) {
        PostAddressAddResponse response;
        try {
            // The thirteen Strings are forwarded in the exact order of the static postAddressAdd;
            // shifting one would send values as the wrong fields.
            response = (new ToplistApi(null)).postAddressAdd(uid, accessToken, name, cell, 
                    postcode, province, provinceId, city, cityId, district, districtId, address, addressId);
            if (receiver != null) {
                if (response == null) {
                    receiver.send(IOService.STATUS_FAILED, Bundle.EMPTY);
                } else if (response.ret == 0) {
                    // Nothing but the status tells the receiver it worked; any refreshed address
                    // data must be fetched with a separate getAddressList.
                    receiver.send(IOService.STATUS_SUCCESS, Bundle.EMPTY);
                } else if (response.ret != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                    
                    receiver.send(IOService.STATUS_FAILED, bundle);
                }
            }
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (RemoteException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (IOException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        }
    }
    
    /**
     * Behaves like postAddressAdd: Bundle.EMPTY on success, errcode and msg only on a
     * server-reported failure, and a fixed message from sendFailure after a caught exception.
     */
    public void postAddressDelete(String uid, String accessToken, String addressId, ResultReceiver receiver) {
        PostAddressDeleteResponse response;
        try {
            // Blocks the calling thread for the whole request.
            response = (new ToplistApi(null)).postAddressDelete(uid, accessToken, addressId);
            if (receiver != null) {
                if (response == null) {
                    receiver.send(IOService.STATUS_FAILED, Bundle.EMPTY);
                } else if (response.ret == 0) {
                    receiver.send(IOService.STATUS_SUCCESS, Bundle.EMPTY);
                } else if (response.ret != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                    
                    receiver.send(IOService.STATUS_FAILED, bundle);
                }
            }
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (RemoteException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (IOException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        }
    }
    
    /**
     * On success it sends errcode, msg and the address bean. A null addressInfoBean is stored as a
     * null entry, so getParcelable returns null while the status is still success, and the
     * receiver must check for it.
     */
    public void getAddressDetail(String uid, String accessToken, String addressId, ResultReceiver receiver) {
        GetAddressDetailResponse response;
        try {
            response = (new ToplistApi(null)).getAddressDetail(uid, accessToken, addressId);
            if (receiver != null) {
                if (response == null) {
                    receiver.send(IOService.STATUS_FAILED, Bundle.EMPTY);
                } else if (response.ret == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                    // putParcelable keeps the bean under EXTRA_ADDRESS_DETAIL_BEAN, read back with
                    // getParcelable.
                    bundle.putParcelable("com.android.toplist.EXTRA_ADDRESS_DETAIL_BEAN", response.addressInfoBean);
                    
                    receiver.send(IOService.STATUS_SUCCESS, bundle);
                } else if (response.ret != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                    
                    receiver.send(IOService.STATUS_FAILED, bundle);
                }
            }
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (RemoteException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (IOException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        }
    }
    
    /**
     * Forwards uid and token to ToplistApi.getUpdateUserInfo and returns its response or null.
     */
    GetUpdateUserInfoResponse getUpdateUserInfo(String uid, String accessToken) throws IOException, RemoteException {
        GetUpdateUserInfoResponse response = null;
        
        try {
            response = (new ToplistApi(null)).getUpdateUserInfo(uid, accessToken);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Passes only uid and the new name; no token reaches ToplistApi.updateUserName.
     */
    UpdateUserNameResponse updateUserName(String uid, String userName) throws IOException, RemoteException {
        UpdateUserNameResponse response = null;
        
        try {
            response = (new ToplistApi(null)).updateUserName(uid,userName);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Token first, then uid, the order ToplistApi.accessLog receives them in.
     */
    StandardResponse accessLog(String accessToken, String uid) throws IOException, RemoteException { 
        StandardResponse response = null;
        
        try {
            response = (new ToplistApi(null)).accessLog(accessToken, uid);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Takes the token before uid, while the static getBestTypeList takes uid first; both are
     * Strings, so a call site must be matched by name.
     */
    GetBestTypeListResponse getBestTypeList(String accessToken, String uid) throws IOException, RemoteException { 
        GetBestTypeListResponse response = null;
        
        try {
            response = (new ToplistApi(null)).getBestTypeList(accessToken, uid);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Token first here, while the static getCollectedByOthers takes uid first; the paging ints
     * follow unchanged.
     */
    GetCollectedByOthersResponse getCollectedByOthersResponse(String accessToken, String uid, int pageSize, int pageIndex) throws IOException, RemoteException { 
        GetCollectedByOthersResponse response = null;
        
        try {
            response = (new ToplistApi(null)).getCollectedByOthers(accessToken, uid, pageSize, pageIndex);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Parameters are token then uid, but the call below passes uid then token to ToplistApi, so
     * callers must supply the token first here.
     */
    GetMsgTotalCountResponse getMsgTotalCount(String accessToken, String uid) throws IOException, RemoteException { 
        GetMsgTotalCountResponse response = null;
        
        try {
            response = (new ToplistApi(null)).getMsgTotalCount(uid, accessToken);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Keeps the uid-then-token order through to ToplistApi.getMsgNoticeCount.
     */
    GetMsgNoticeCountResponse getMsgNoticeCount(String uid, String accessToken) throws IOException, RemoteException { 
        GetMsgNoticeCountResponse response = null;
        
        try {
            response = (new ToplistApi(null)).getMsgNoticeCount(uid, accessToken);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Forwards uid and token to ToplistApi.getToday in the same order.
     */
    GetTodayResponse getToday(String uid, String accessToken) throws IOException, RemoteException { 
        GetTodayResponse response = null;
        
        try {
            response = (new ToplistApi(null)).getToday(uid, accessToken);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }

    /**
     * Calls the capitalised ToplistApi.GetFavorItem, token first, then uid and item id.
     */
    GetFavorItemResponse getFavorItem(String accessToken, String uid, String itemId) throws IOException, RemoteException { 
        GetFavorItemResponse response = null;
        
        try {
            response = (new ToplistApi(null)).GetFavorItem(accessToken, uid, itemId);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Method name starts with a capital C and calls ToplistApi.CollectItem; isCollect is forwarded
     * as the same boolean the static collectItem sends.
     */
    CollectResponse CollectItem(String uid, String accessToken, String itemId, boolean isCollect) throws IOException, RemoteException { 
        CollectResponse response = null;
        
        try {
            response = (new ToplistApi(null)).CollectItem(uid, accessToken, itemId, isCollect);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
        
    /**
     * Forwards the comment id with uid and token and returns the RemoveCommentResponse or null.
     */
    RemoveCommentResponse removeComment(String uid, String accessToken, String commentId) throws IOException, RemoteException { 
        RemoveCommentResponse response = null;
        
        try {
            response = (new ToplistApi(null)).removeComment(uid, accessToken, commentId);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }    
    
    /**
     * Named clearNoticeCount here while the static helper is clearMsgNoticeCount; the category
     * string is forwarded unchanged.
     */
    ClearNoticeCountResponse clearNoticeCount(String uid, String accessToken, String category) throws IOException, RemoteException { 
        ClearNoticeCountResponse response = null;
        
        try {
            response = (new ToplistApi(null)).clearNoticeCount(uid, accessToken, category);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Token before uid, paging, then the share code, matching ToplistApi.getShareRes.
     */
    GetShareResResponse getShareRes(String accessToken, String uid, 
            int pageSize, int pageIndex, String shareCode) throws IOException, RemoteException { 
        GetShareResResponse response = null;
        
        try {
            response = (new ToplistApi(null)).getShareRes(accessToken, uid, pageSize, pageIndex, shareCode);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Calls ToplistApi.groupBestOp under the name setGroupItemBest and returns a StandardResponse.
     */
    StandardResponse setGroupItemBest(String uid, String accessToken, String itemId, String bestType) throws IOException, RemoteException { 
        StandardResponse response = null;
        
        try {
            response = (new ToplistApi(null)).groupBestOp(uid, accessToken, itemId, bestType);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    
    /**
     * The four long counts pass straight through to ToplistApi.getMsgNewCountResponse with no
     * range check, so negative values are forwarded too.
     */
    GetMsgNewTipResponse getMsgNewCountResponse(String uid, String accessToken, 
            long itemCount, long careCount, long bulletinCount, long rankCount) throws IOException, RemoteException {
        GetMsgNewTipResponse response = null;
        
        try {
            response = (new ToplistApi(null)).getMsgNewCountResponse(uid, accessToken, 
                    itemCount, careCount, bulletinCount, rankCount);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Forwards phone, code and country code; no identity exists at this step.
     */
    StandardResponse checkCode(String phoneNumber, String verifyCode, String countryCode) throws IOException, RemoteException { 
        StandardResponse response = null;
        
        try {
            response = (new ToplistApi(null)).checkCode(phoneNumber, verifyCode, countryCode);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Forwards all eleven registration values to ToplistApi.Regist in signature order; source
     * stays an int and expireIn a String.
     */
    RegistResponse regist(int source,String openId,String openToken, String avatarUrl, 
            String gender, String isV, String vType, String desc, String refreshToken, String expireIn, String nickname) throws IOException, RemoteException { 
        RegistResponse response = null;
        
        try {
            response = (new ToplistApi(null)).Regist(source, openId, openToken, 
                    avatarUrl, gender, isV, vType, desc, refreshToken, expireIn, nickname);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }    
    
    /**
     * Returns ApplyVResponse, the same type applyVOp returns, so one model serves both the
     * application and its later lookup.
     */
    ApplyVResponse getApplyVInfo(String uid, String accessToken) throws IOException, RemoteException { 
        ApplyVResponse response = null;
        
        try {
            response = (new ToplistApi(null)).getApplyVInfo(uid, accessToken);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Calls the capitalised ToplistApi.GetFavorList with category before itemUserId.
     */
    GetFavorListResponse getFavorList(String accessToken, String uid, 
            int pageSize, int pageIndex, String category, String itemUserId) throws IOException, RemoteException { 
        GetFavorListResponse response = null;
        
        try {
            response = (new ToplistApi(null)).GetFavorList(accessToken, uid, pageSize, pageIndex, category, itemUserId);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Forwards the paging values and item id to ToplistApi.getFavorUsersList unchanged.
     */
    GetFavorUsersListResponse getFavorUsersList(String accessToken, String uid, 
            int pageSize, int pageIndex, String itemId) throws IOException, RemoteException { 
        GetFavorUsersListResponse response = null;
        
        try {
            response = (new ToplistApi(null)).getFavorUsersList(accessToken, uid, pageSize, pageIndex, itemId);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Returns GetFavorListResponse, the same type as getFavorList, getDestFavorList and
     * getBrandFavorList.
     */
    GetFavorListResponse getGroupFavorList(String accessToken, String uid, 
            int pageSize, int pageIndex, String category, String groupId) throws IOException, RemoteException { 
        GetFavorListResponse response = null;
        
        try {
            response = (new ToplistApi(null)).GetGroupFavorList(accessToken, uid, pageSize, pageIndex, category, groupId);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Forwards category before destId to ToplistApi.GetDestFavorList.
     */
    GetFavorListResponse getDestFavorList(String accessToken, String uid, 
            int pageSize, int pageIndex, String category, String destId) throws IOException, RemoteException { 
        GetFavorListResponse response = null;
        
        try {
            response = (new ToplistApi(null)).GetDestFavorList(accessToken, uid, pageSize, pageIndex, category, destId);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Needs only the brand id; no identity is forwarded.
     */
    GetBrandInfoResponse getBrandInfo(String brandId) throws IOException, RemoteException { 
        GetBrandInfoResponse response = null;
        
        try {
            response = (new ToplistApi(null)).getBrandInfo(brandId);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Takes no arguments and returns the GetBrandListResponse or null.
     */
    GetBrandListResponse getBrandList() throws IOException, RemoteException { 
        GetBrandListResponse response = null;
        
        try {
            response = (new ToplistApi(null)).getBrandList();
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Here category comes last, while the static getDestInfo places the receiver before it; paging
     * ints lead in both.
     */
    GetDestInfoResponse getDestInfo(int pageSize, int pageIndex, String destId, String category) throws IOException, RemoteException { 
        GetDestInfoResponse response = null;
        
        try {
            response = (new ToplistApi(null)).getDestInfo(pageSize, pageIndex, destId, category);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Calls ToplistApi.GetGroupInfo with paging first, then group id, token and uid.
     */
    GetGroupInfoResponse getGroupInfo(int pageSize, int pageIndex, String groupId, String accessToken, String uid) throws IOException, RemoteException { 
        GetGroupInfoResponse response = null;
        
        try {
            response = (new ToplistApi(null)).GetGroupInfo(pageSize, pageIndex, groupId, accessToken, uid);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Forwards both brandId and destId to ToplistApi.GetBrandFavorList, brand first.
     */
    GetFavorListResponse getBrandFavorList(String accessToken, 
            String uid, int pageSize, int pageIndex, String category, String brandId, String destId) throws IOException, RemoteException { 
        GetFavorListResponse response = null;
        
        try {
            response = (new ToplistApi(null)).GetBrandFavorList(accessToken, 
                    uid, pageSize, pageIndex, category, brandId, destId);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Order is target user id, uid, token, unlike the static getUserInfo where the receiver sits
     * in between.
     */
    GetUserInfoResponse getUserInfo(String itemUserId, String uid, String accessToken) throws IOException, RemoteException { 
        GetUserInfoResponse response = null;
        
        try {
            response = (new ToplistApi(null)).getUserInfo(itemUserId, uid, accessToken);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Calls ToplistApi.GetDest with paging only.
     */
    GetDestResponse getDest(int pageSize, int pageIndex) throws IOException, RemoteException { 
        GetDestResponse response = null;
        
        try {
            response = (new ToplistApi(null)).GetDest(pageSize, pageIndex);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Takes no arguments and returns the GetLocListResponse or null.
     */
    GetLocListResponse getLocList() throws IOException, RemoteException { 
        GetLocListResponse response = null;
        
        try {
            response = (new ToplistApi(null)).getLocList();
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Forwards the seven strings to ToplistApi.postComment in the same order as the static
     * postComment; null reply fields pass through unchanged.
     */
    PostCommentResponse postComment(String uid, String accessToken, 
            String itemId, String itemUserId, String comment, String replyId, 
            String replyToUserId) throws IOException, RemoteException { 
        PostCommentResponse response = null;
        
        try {
            response = (new ToplistApi(null)).postComment(uid, accessToken, 
                    itemId, itemUserId, comment, replyId, replyToUserId);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Forwards uid, token and paging to ToplistApi.getRankingList.
     */
    GetRankingListResponse getRankingList(String uid, String accessToken, int pageSize, int pageIndex) throws IOException, RemoteException {
        GetRankingListResponse response = null;
        
        try {
            response = (new ToplistApi(null)).getRankingList(uid, accessToken, pageSize, pageIndex);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Named getRankingDetail while the static helper is getRankingItem; the ranking category comes
     * first in both.
     */
    GetRankingDetailResponse getRankingDetail(String rankingCategory, String uid, String accessToken) throws IOException, RemoteException {
        GetRankingDetailResponse response = null;
        
        try {
            response = (new ToplistApi(null)).getRankingDetail(rankingCategory, uid, accessToken);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }

    /**
     * Receiver-based like the address methods: a null response fails with Bundle.EMPTY, ret 0
     * sends errcode, msg and the product bean, and any other ret fails with errcode and msg.
     * pageIndex stays a String all the way to ToplistApi.
     */
    public void getProductInfo(String uid, String accessToken, String productId, String pageIndex, ResultReceiver receiver) {
        GetProductInfoResponse response;
        try {
            response = (new ToplistApi(null)).getProductInfo(uid, accessToken, productId, pageIndex);
            if (receiver != null) {
                if (response == null) {
                    receiver.send(IOService.STATUS_FAILED, Bundle.EMPTY);
                } else if (response.ret == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                    // A null productBean is stored as a null entry, so a success reply can still
                    // carry no product and the receiver must check getParcelable's result.
                    bundle.putParcelable("com.android.toplist.EXTRA_PRODUCT_BEAN", response.productBean);
                    
                    receiver.send(IOService.STATUS_SUCCESS, bundle);
                } else if (response.ret != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                    
                    receiver.send(IOService.STATUS_FAILED, bundle);
                }
            }
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (RemoteException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (IOException e) {
            Logger.error(TAG, "", e);
            // As in the other receiver methods, every caught exception, including IOException,
            // ends in sendFailure, so no checked exception leaves this method.
            sendFailure(receiver);
        }
    }
    
    /**
     * Forwards uid and token to ToplistApi.signOut and returns the StandardResponse or null.
     */
    StandardResponse signOut(String uid, String accessToken) throws IOException, RemoteException {
        StandardResponse response = null;
        
        try {
            response = (new ToplistApi(null)).signOut(
                    uid, accessToken);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Named postSharePic while the static helper is postShareItem; it returns
     * GetFavorItemResponse, and picCount and the list are forwarded without checking that they
     * agree.
     */
    GetFavorItemResponse postSharePic(String accessToken, 
            String uid, String shareDesc, String groupId, long picCount, 
            ArrayList<PostSharePicBean> picDataList) throws IOException, RemoteException {
        GetFavorItemResponse response = null;
        
        try {
            response = (new ToplistApi(null)).postSharePic(accessToken, uid, shareDesc, groupId, picCount, picDataList);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Forwards twelve values to ToplistApi.postGroupShareItem, including the picture Uri and the
     * price still as a String; returns GetFavorItemResponse like postSharePic.
     */
    GetFavorItemResponse postGroupShareItem(String accessToken, String uid, 
            String shareDesc, String brandId, String brandInfo, String destId, 
            String destInfoData, String price, String priceUnit, 
            Uri picPath, String groupId, String showGroupType) throws IOException, RemoteException {
        GetFavorItemResponse response = null;
        
        try {
            response = (new ToplistApi(null)).postGroupShareItem(accessToken, uid, shareDesc, brandId, brandInfo, 
                    destId, destInfoData, price, priceUnit, picPath, groupId, showGroupType);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
 
    /**
     * Forwards nickname, gender and the avatar Uri to ToplistApi.submitUserInfo, token first.
     */
    CompleteInfoResponse submitUserInfo(String accessToken, String uid, String nickName, String gender, 
            Uri avatarPath) throws IOException, RemoteException {
        CompleteInfoResponse response = null;
        
        try {
            response = (new ToplistApi(null)).submitUserInfo(accessToken, uid, nickName, gender, avatarPath);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }    
    
    /**
     * Forwards itemId, reason and contact in that order, matching the static postIWantItem.
     */
    PostIWantResponse postIWantItem(String uid, String accessToken, String itemId, String reason, String contact) throws IOException, RemoteException {
        PostIWantResponse response = null;
        
        try {
            response = (new ToplistApi(null)).postIWantItem(uid, accessToken, itemId, reason, contact);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Receiver-based: ret 0 sends errcode, msg and the category bean under EXTRA_CATEGORY_BEAN;
     * any other ret fails with errcode and msg; a null response or a caught exception fails
     * without an error code.
     */
    public void getCategoryDesc(String uid, String accessToken, String categoryId, ResultReceiver receiver) {
        GetCategoryResponse response;
        try {
            response = (new ToplistApi(null)).getCategoryDesc(uid, accessToken, categoryId);
            if (receiver != null) {
                if (response == null) {
                    receiver.send(IOService.STATUS_FAILED, Bundle.EMPTY);
                } else if (response.ret == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                    // A null categoryBean becomes a null entry, so a success reply may still lack
                    // the bean.
                    bundle.putParcelable("com.android.toplist.EXTRA_CATEGORY_BEAN", response.categoryBean);              
                    
                    receiver.send(IOService.STATUS_SUCCESS, bundle);
                } else if (response.ret != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                    
                    receiver.send(IOService.STATUS_FAILED, bundle);
                }
            }
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
            sendFailure(receiver);
        } catch (RemoteException e) {
            Logger.error(TAG, "", e); 
            sendFailure(receiver);
        } catch (IOException e) {
            Logger.error(TAG, "", e); 
            sendFailure(receiver);
        }
    }
    
    /**
     * Token before uid, then the item id, matching the static reportItem.
     */
    StandardResponse reportItem(String accessToken, String uid, String itemId) throws IOException, RemoteException {
        StandardResponse response = null;
        
        try {
            response = (new ToplistApi(null)).reportItem(accessToken, uid, itemId);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Returns SubmitregResponse, the same type submitReg returns.
     */
    SubmitregResponse submitPwd(String phoneNumber, String password, String countryCode) throws IOException, RemoteException {
        SubmitregResponse response = null;
        
        try {
            response = (new ToplistApi(null)).submitPwd(phoneNumber, password, countryCode);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Same three arguments and response type as submitPwd; only the ToplistApi method differs.
     */
    SubmitregResponse submitReg(String phoneNumber, String password, String countryCode) throws IOException, RemoteException {
        SubmitregResponse response = null;
        
        try {
            response = (new ToplistApi(null)).submitReg(phoneNumber, password, countryCode);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }   
    
    /**
     * Forwards phone, password and country code and returns the PhoneLoginResponse or null.
     */
    PhoneLoginResponse phoneLogin(String phoneNumber, String password, String countryCode) throws IOException, RemoteException {
        PhoneLoginResponse response = null;
        
        try {
            response = (new ToplistApi(null)).phoneLogin(phoneNumber, password, countryCode);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Forwards phone and country code only and returns a StandardResponse or null.
     */
    StandardResponse phoneReg(String phoneNumber, String countryCode) throws IOException, RemoteException {
        StandardResponse response = null;
        
        try {
            response = (new ToplistApi(null)).phoneReg(phoneNumber, countryCode);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Calls ToplistApi.GetGroupList with paging before token and uid.
     */
    GetGroupListResponse getGroupList(int pageSize, int pageIndex, String accessToken, String uid) throws IOException, RemoteException {
        GetGroupListResponse response = null;
        
        try {
            response = (new ToplistApi(null)).GetGroupList(pageSize, pageIndex, accessToken, uid);            
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Forwards the category id last to ToplistApi.GetMoreGroupList.
     */
    GetMoreGroupListResponse getMoreGroupList(String accessToken, String uid, int pageSize, int pageIndex, String catId) throws IOException, RemoteException {
        GetMoreGroupListResponse response = null;
        
        try {
            response = (new ToplistApi(null)).GetMoreGroupList(accessToken, uid, pageSize, pageIndex, catId);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * No static helper in this class shares this name; it forwards uid, token and item id to
     * ToplistApi.removeGroupItem.
     */
    StandardResponse removeGroupItem(String uid, String accessToken, String itemId) throws IOException, RemoteException {
        StandardResponse response = null;
        
        try {
            response = (new ToplistApi(null)).removeGroupItem(uid, accessToken, itemId);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * itemId stays a long here, as in the static uploadShareStat, and shareType an int.
     */
    StandardResponse uploadShareStat(String uid, String accessToken, String shareCategory, long itemId, int shareType) throws IOException, RemoteException {
        StandardResponse response = null;
        
        try {
            response = (new ToplistApi(null)).uploadShareStat(uid, accessToken, shareCategory, itemId, shareType);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Forwards the statistics category with identity and returns a StandardResponse or null.
     */
    StandardResponse uploadEventStat(String uid, String accessToken, String statCategory) throws IOException, RemoteException {
        StandardResponse response = null;
        
        try {
            response = (new ToplistApi(null)).uploadEventStat(uid, accessToken, statCategory);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * source stays a String and uids a single String, both forwarded unchanged.
     */
    Post3PartyCareResponse post3PartyCare(String source, String uid, String accessToken, String uids) throws IOException, RemoteException {
        Post3PartyCareResponse response = null;
        
        try {
            response = (new ToplistApi(null)).post3PartyCare(source, uid, accessToken, uids);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Token first, then uid and push id, the same order as the static updatePushID.
     */
    StandardResponse updatePushID(String accessToken, String uid, String pushID) throws IOException, RemoteException {
        StandardResponse response = null;
        
        try {
            response = (new ToplistApi(null)).updatePushID(accessToken, uid, pushID);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Same three arguments as checkCode, sent to ToplistApi.resetCheckCode instead.
     */
    StandardResponse resetCheckCode(String phoneNumber, String verifyCode, String countryCode) throws IOException, RemoteException {
        StandardResponse response = null;
        
        try {
            response = (new ToplistApi(null)).resetCheckCode(phoneNumber, verifyCode, countryCode);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
    /**
     * Forwards phone and country code to ToplistApi.resetPwd and returns a StandardResponse or
     * null.
     */
    StandardResponse resetPwd(String phoneNumber, String countryCode) throws IOException, RemoteException {
        StandardResponse response = null;
        
        try {
            response = (new ToplistApi(null)).resetPwd(phoneNumber, countryCode);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "", e);
        } catch (UnrecoverableKeyException e) {
            Logger.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "", e);
        } catch (ClientProtocolException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        
        return response;
    }
    
}
