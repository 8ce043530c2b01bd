/*
 * Turns each server operation of the app, plus a few calls to the Weibo API, into one Java method
 * that returns a parsed response object. Most methods take the same path: they put request values
 * into NameValuePair lists, ask a static URL helper for the endpoint, build an HttpRequest with
 * one of the inherited build methods, and pass it to a new NetworkTask along with the parser that
 * matches the return type. Simple reads and actions go as GET requests with all values in one
 * list. Posts split a query list, usually uid and access_token, from a body list, and uploads also
 * carry one or several picture Uris. The class holds no state of its own beyond the base URL
 * handed to the superclass, so calls need no particular order, though a few methods read the
 * application-wide context for a push id, a request time or a stored preference. The checked
 * exceptions from building, sending and parsing are declared on each method and left to the
 * caller.
 */
package com.android.toplist.io;

import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.android.toplist.util.AppUtil;
import com.android.toplist.TopListApplication;
import com.android.toplist.bean.PostSharePicBean;
import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.ApplyItemGroupResponse;
import com.android.toplist.io.model.ApplyVResponse;
import com.android.toplist.io.model.CareUncareGroupResponse;
import com.android.toplist.io.model.CareUncareResponse;
import com.android.toplist.io.model.ClearNoticeCountResponse;
import com.android.toplist.io.model.ClientUpdateResponse;
import com.android.toplist.io.model.CollectResponse;
import com.android.toplist.io.model.CompleteInfoResponse;
import com.android.toplist.io.model.FeedbackResponse;
import com.android.toplist.io.model.GetAdListResponse;
import com.android.toplist.io.model.GetAddressDetailResponse;
import com.android.toplist.io.model.GetAddressListResponse;
import com.android.toplist.io.model.GetBestTypeListResponse;
import com.android.toplist.io.model.GetBrandInfoResponse;
import com.android.toplist.io.model.GetBrandListResponse;
import com.android.toplist.io.model.GetCategoryResponse;
import com.android.toplist.io.model.GetCollectedByOthersResponse;
import com.android.toplist.io.model.GetContactResponse;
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
import com.android.toplist.io.model.GetWeiboFriendsResponse;
import com.android.toplist.io.model.PhoneLoginResponse;
import com.android.toplist.io.model.Post3PartyCareResponse;
import com.android.toplist.io.model.PostAddressAddResponse;
import com.android.toplist.io.model.PostAddressDeleteResponse;
import com.android.toplist.io.model.PostCommentResponse;
import com.android.toplist.io.model.PostIWantResponse;
import com.android.toplist.io.model.PostWeiboResponse;
import com.android.toplist.io.model.RegistResponse;
import com.android.toplist.io.model.RemoveCommentResponse;
import com.android.toplist.io.model.StandardResponse;
import com.android.toplist.io.model.SubmitregResponse;
import com.android.toplist.io.model.UpdateUserNameResponse;
import com.android.toplist.io.parser.ApplyItemGroupResponseParser;
import com.android.toplist.io.parser.ApplyVResponseParser;
import com.android.toplist.io.parser.CareUnCareGroupParser;
import com.android.toplist.io.parser.CareUnCareParser;
import com.android.toplist.io.parser.ClearNoticeCountParser;
import com.android.toplist.io.parser.ClientUpdateParser;
import com.android.toplist.io.parser.CollectItemParser;
import com.android.toplist.io.parser.CompleteInfoResponseParser;
import com.android.toplist.io.parser.FeedbackParser;
import com.android.toplist.io.parser.GetAdListParser;
import com.android.toplist.io.parser.GetAddressDetailParser;
import com.android.toplist.io.parser.GetAddressListParser;
import com.android.toplist.io.parser.GetBestTypeListParser;
import com.android.toplist.io.parser.GetBrandInfoParser;
import com.android.toplist.io.parser.GetBrandListParser;
import com.android.toplist.io.parser.GetCategoryParser;
import com.android.toplist.io.parser.GetCollectByOthersParser;
import com.android.toplist.io.parser.GetContactParser;
import com.android.toplist.io.parser.GetDestInfoParser;
import com.android.toplist.io.parser.GetDestParser;
import com.android.toplist.io.parser.GetFansCareParser;
import com.android.toplist.io.parser.GetFavorItemParser;
import com.android.toplist.io.parser.GetFavorListParser;
import com.android.toplist.io.parser.GetFavorUsersListResponseParser;
import com.android.toplist.io.parser.GetGroupInfoParser;
import com.android.toplist.io.parser.GetGroupListParser;
import com.android.toplist.io.parser.GetItemCommentParser;
import com.android.toplist.io.parser.GetLocListParser;
import com.android.toplist.io.parser.GetMoreGroupListParser;
import com.android.toplist.io.parser.GetMsgNewTipParser;
import com.android.toplist.io.parser.GetMsgNoticeCountParser;
import com.android.toplist.io.parser.GetMsgTotalCountParser;
import com.android.toplist.io.parser.GetProductInfoParser;
import com.android.toplist.io.parser.GetRankingDetailParser;
import com.android.toplist.io.parser.GetRankingListParser;
import com.android.toplist.io.parser.GetShareResParser;
import com.android.toplist.io.parser.GetTodayParser;
import com.android.toplist.io.parser.GetUpdateUserInfoParser;
import com.android.toplist.io.parser.GetUserInfoParser;
import com.android.toplist.io.parser.GetWeiboFriendsParser;
import com.android.toplist.io.parser.PhoneLoginResponseParser;
import com.android.toplist.io.parser.Post3PartyCareParser;
import com.android.toplist.io.parser.PostAddressAddParser;
import com.android.toplist.io.parser.PostAddressDeleteParser;
import com.android.toplist.io.parser.PostCommentListParser;
import com.android.toplist.io.parser.PostIWantParser;
import com.android.toplist.io.parser.PostWeiboParser;
import com.android.toplist.io.parser.RegistParser;
import com.android.toplist.io.parser.RemoveCommentResponseParser;
import com.android.toplist.io.parser.StandardResponseParser;
import com.android.toplist.io.parser.SubmitregResponseParser;
import com.android.toplist.io.parser.UpdateUserNameParser;
import com.android.toplist.util.BaseUrls;
import com.android.toplist.util.ShareResUrls;
import com.android.toplist.util.ShareStatUrls;
import com.android.toplist.util.UserReportUrls;
import com.android.toplist.util.UserUrls;
import com.android.toplist.util.WishUrls;
import com.android.toplist.util.AdApi;
import com.android.toplist.util.AccessLogApi;
import com.android.toplist.util.OrderAddressApi;
import com.android.toplist.util.ItemGroupApplyApi;
import com.android.toplist.util.BestTypeApi;
import com.android.toplist.util.BrandApi;
import com.android.toplist.util.BulletinApi;
import com.android.toplist.util.CommentApi;
import com.android.toplist.util.DestApi;
import com.android.toplist.util.VersionApi;
import com.android.toplist.util.EventStatApi;
import com.android.toplist.util.FansApi;
import com.android.toplist.util.FavorApi;
import com.android.toplist.util.ContactFeedbackApi;
import com.android.toplist.util.ItemGroupApi;
import com.android.toplist.util.HotItemApi;
import com.android.toplist.util.ItemGroupCareApi;
import com.android.toplist.util.MessageApi;
import com.android.toplist.util.ProductApi;
import com.android.toplist.util.PushApi;
import com.android.toplist.util.RankingApi;
import com.android.toplist.util.Logger;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpRequest;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ToplistApi extends Api {
	private static final int COUNT = 5;
	/**
	 * Log tag for the Logger calls in careUncareGroupOp and careUncareOp, taken from the simple
	 * class name.
	 */
	private static final String TAG = ToplistApi.class.getSimpleName();

	/**
	 * Hands the base URL straight to the superclass and adds nothing else, so two instances differ
	 * only by that URL. The endpoint paths themselves come from the static URL helpers at each
	 * call.
	 */
	public ToplistApi(String baseUrl) {
		super(baseUrl);
	}

	/**
	 * Collects or uncollects one item with a GET to the favor collect URL and returns what
	 * CollectItemParser makes of the reply. The same call does both directions, and nothing here
	 * checks the item's current state, so the caller must pass the direction it wants in bCol.
	 */
	public CollectResponse CollectItem(String uid, String access_token, String item_id, boolean bCol) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		// The capacity given to each ArrayList in this class is only a starting size, and the list
		// grows when more pairs are added. For example, getAddressDetail starts at two and ends
		// holding three.
		List<NameValuePair> param = new ArrayList<NameValuePair>(4);
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));
		param.add(new BasicNameValuePair("item_id", item_id));
		// Maps the boolean to the wire value: true becomes the string 1 and false becomes -1.
		// Uncollecting therefore sends action -1, and there is no zero value.
		param.add(new BasicNameValuePair("action", String.valueOf(bCol ? 1 : -1)));
		req = buildGetRequest(FavorApi.getCollectUrl(), param);
		// Each call makes a fresh NetworkTask typed to its response. The parser passed to send
		// decides how the reply becomes that type, and any checked exception from send leaves the
		// method unchanged.
		NetworkTask<CollectResponse> task = new NetworkTask<CollectResponse>();
		return task.send(req, new CollectItemParser());
	}

	/**
	 * Fetches one page of favor items filtered by category, brand and destination. The seven
	 * values fill a list started at six, which simply grows.
	 */
	public GetFavorListResponse GetBrandFavorList(String access_token, String uid, int pageSize, int pageIndex, String category,
		String brand_id, String dest_id) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(6);
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));
		param.add(new BasicNameValuePair("page_size", String.valueOf(pageSize)));
		param.add(new BasicNameValuePair("page_index", String.valueOf(pageIndex)));
		param.add(new BasicNameValuePair("category", category));
		param.add(new BasicNameValuePair("brand_id", brand_id));
		param.add(new BasicNameValuePair("dest_id", dest_id));
		// The same favor fetch URL serves GetDestFavorList, GetFavorList and GetGroupFavorList,
		// and all four parse with GetFavorListParser. On the wire, only the set of filter keys
		// each one sends tells these calls apart.
		req = buildGetRequest(FavorApi.getFetchUrl(), param);
		NetworkTask<GetFavorListResponse> task = new NetworkTask<GetFavorListResponse>();
		return task.send(req, new GetFavorListParser());
	}

	/**
	 * Requests one page of destinations with paging values only, and no uid or token. The ints are
	 * sent as decimal text, so pageSize 20 and pageIndex 1 go out as page_size 20 and page_index
	 * 1.
	 */
	public GetDestResponse GetDest(int pageSize, int pageIndex) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(2);
		param.add(new BasicNameValuePair("page_size", String.valueOf(pageSize)));
		param.add(new BasicNameValuePair("page_index", String.valueOf(pageIndex)));
		req = buildGetRequest(DestApi.getFetchUrl(), param);
		NetworkTask<GetDestResponse> task = new NetworkTask<GetDestResponse>();
		return task.send(req, new GetDestParser());
	}

	/**
	 * Fetches favor items for one destination. category is fixed to the literal dest instead of
	 * being taken from the caller, and type narrows the list further.
	 */
	public GetFavorListResponse GetDestFavorList(String access_token, String uid, int pageSize, int pageIndex, String type,
		String dest_id) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(7);
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));
		param.add(new BasicNameValuePair("page_size", String.valueOf(pageSize)));
		param.add(new BasicNameValuePair("page_index", String.valueOf(pageIndex)));
		param.add(new BasicNameValuePair("category", "dest"));
		param.add(new BasicNameValuePair("type", type));
		param.add(new BasicNameValuePair("dest_id", dest_id));
		req = buildGetRequest(FavorApi.getFetchUrl(), param);
		NetworkTask<GetFavorListResponse> task = new NetworkTask<GetFavorListResponse>();
		return task.send(req, new GetFavorListParser());
	}

	/**
	 * Loads one favor item by id for the caller. postGroupShareItem and postSharePic return the
	 * same GetFavorItemResponse and parse their upload replies with the same GetFavorItemParser.
	 */
	public GetFavorItemResponse GetFavorItem(String access_token, String uid, String item_id) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(3);
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));
		param.add(new BasicNameValuePair("item_id", item_id));
		req = buildGetRequest(FavorApi.getItemUrl(), param);
		NetworkTask<GetFavorItemResponse> task = new NetworkTask<GetFavorItemResponse>();
		return task.send(req, new GetFavorItemParser());
	}

	/**
	 * Fetches a page of favor items in one category for the user named by user_id. This is kept
	 * separate from the uid and access_token that identify the caller, the same split getUserInfo
	 * and the fans and care lists use.
	 */
	public GetFavorListResponse GetFavorList(String access_token, String uid, int pageSize, int pageIndex, String category,
		String user_id) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(6);
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));
		param.add(new BasicNameValuePair("page_size", String.valueOf(pageSize)));
		param.add(new BasicNameValuePair("page_index", String.valueOf(pageIndex)));
		param.add(new BasicNameValuePair("category", category));
		param.add(new BasicNameValuePair("user_id", user_id));
		req = buildGetRequest(FavorApi.getFetchUrl(), param);
		NetworkTask<GetFavorListResponse> task = new NetworkTask<GetFavorListResponse>();
		return task.send(req, new GetFavorListParser());
	}

	/**
	 * Fetches a page of favor items for one group from the shared favor fetch URL. group_id is the
	 * only filter key this call puts into the request.
	 */
	public GetFavorListResponse GetGroupFavorList(String access_token, String uid, int pageSize, int pageIndex, String category,
		String group_id) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(5);
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));
		param.add(new BasicNameValuePair("page_size", String.valueOf(pageSize)));
		param.add(new BasicNameValuePair("page_index", String.valueOf(pageIndex)));
		param.add(new BasicNameValuePair("group_id", group_id));
		req = buildGetRequest(FavorApi.getFetchUrl(), param);
		NetworkTask<GetFavorListResponse> task = new NetworkTask<GetFavorListResponse>();
		return task.send(req, new GetFavorListParser());
	}

	/**
	 * Requests one group's details along with a page of its contents from the item group info URL,
	 * identifying the group by groupId and the caller by access_token and uid, and parses the
	 * reply with GetGroupInfoParser.
	 */
	public GetGroupInfoResponse GetGroupInfo(int pageSize, int pageIndex, String groupId, String access_token, String uid) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>(5);
		pairs.add(new BasicNameValuePair("group_id", groupId));
		pairs.add(new BasicNameValuePair("access_token", access_token));
		pairs.add(new BasicNameValuePair("uid", uid));
		pairs.add(new BasicNameValuePair("page_size", String.valueOf(pageSize)));
		pairs.add(new BasicNameValuePair("page_index", String.valueOf(pageIndex)));

		HttpRequest req = buildGetRequest(ItemGroupApi.getInfoUrl(), pairs);
		NetworkTask<GetGroupInfoResponse> task = new NetworkTask<GetGroupInfoResponse>();
		return task.send(req, new GetGroupInfoParser());
	}

	/**
	 * Lists groups page by page. rv is always sent as the literal 0, the same fixed value
	 * getBulletin sends, and callers have no way to change it.
	 */
	public GetGroupListResponse GetGroupList(int pageSize, int pageIndex, String accessToken, String uid) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>(5);
		pairs.add(new BasicNameValuePair("page_size", String.valueOf(pageSize)));
		pairs.add(new BasicNameValuePair("page_index", String.valueOf(pageIndex)));
		pairs.add(new BasicNameValuePair("rv", "0"));
		pairs.add(new BasicNameValuePair("access_token", accessToken));
		pairs.add(new BasicNameValuePair("uid", uid));

		HttpRequest req = buildGetRequest(ItemGroupApi.getGroupListUrl(), pairs);
		NetworkTask<GetGroupListResponse> task = new NetworkTask<GetGroupListResponse>();
		return task.send(req, new GetGroupListParser());
	}

	/**
	 * Fetches a page of groups filtered by cat_id. It uses the item group fetch URL rather than
	 * the group list URL of GetGroupList, and parses into its own GetMoreGroupListResponse type.
	 */
	public GetMoreGroupListResponse GetMoreGroupList(String access_token, String uid, int page_size, int page_index, String cat_id) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>(5);
		pairs.add(new BasicNameValuePair("page_size", String.valueOf(page_size)));
		pairs.add(new BasicNameValuePair("page_index", String.valueOf(page_index)));
		pairs.add(new BasicNameValuePair("access_token", access_token));
		pairs.add(new BasicNameValuePair("uid", uid));
		pairs.add(new BasicNameValuePair("cat_id", cat_id));

		HttpRequest req = buildGetRequest(ItemGroupApi.getFetchUrl(), pairs);
		NetworkTask<GetMoreGroupListResponse> task = new NetworkTask<GetMoreGroupListResponse>();
		return task.send(req, new GetMoreGroupListParser());
	}

	/**
	 * Follows a Weibo user for the signed-in account. It sends the Weibo access token and the
	 * target id to the friendships create path on the Weibo API host, built with buildWeiboCare
	 * instead of the app's usual request builders. The target goes under the key uid, which here
	 * names the Weibo user to follow, not the app user id that uid means in the other methods.
	 */
	public PostWeiboResponse PostCareWeibo(String access_token, String weibo_user_id) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(2);
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", weibo_user_id));
		// The full URL is put together here from BaseUrls.host plus a fixed path that ends in a
		// question mark, rather than coming from one of the app URL helpers.
		req = buildWeiboCare(BaseUrls.host("https://api.weibo.com") + "/2/friendships/create.json?", param);
		NetworkTask<PostWeiboResponse> task = new NetworkTask<PostWeiboResponse>();
		return task.send(req, new PostWeiboParser());
	}

	/**
	 * Posts a status with one picture to the Weibo upload path. The text goes as status and the
	 * picture path is passed as a plain string to buildWeiBoPostRequest next to the token list.
	 * The reply is read by the same PostWeiboParser as PostCareWeibo.
	 */
	public PostWeiboResponse PostDefaultWeibo(String access_token, String weibo_detail, String weibo_pic_path) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(3);
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("status", weibo_detail));
		req = buildWeiBoPostRequest(BaseUrls.host("https://upload.api.weibo.com") + "/2/statuses/upload.json?",weibo_pic_path, param);
		NetworkTask<PostWeiboResponse> task = new NetworkTask<PostWeiboResponse>();
		return task.send(req, new PostWeiboParser());
	}

	/**
	 * Registers or signs in through a third-party account. source is sent as a decimal code, and
	 * the open id, open token, profile fields, refresh token and expiry from that provider are all
	 * forwarded as text, as given. Thirteen pairs fill a list started at eight.
	 */
	public RegistResponse Regist(int source, String open_id, String open_token, String avatar_url, String gender, String is_v,
		String v_type, String desc, String refresh_token, String expires_in, String nick_name) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {

		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(8);
		param.add(new BasicNameValuePair("source", String.valueOf(source)));
		param.add(new BasicNameValuePair("open_id", open_id));
		param.add(new BasicNameValuePair("open_token", open_token));
		param.add(new BasicNameValuePair("avatar_url", avatar_url));
		param.add(new BasicNameValuePair("gender", gender));
		param.add(new BasicNameValuePair("is_v", is_v));
		param.add(new BasicNameValuePair("v_type", v_type));
		param.add(new BasicNameValuePair("desc", desc));
		param.add(new BasicNameValuePair("refresh_token", refresh_token));
		param.add(new BasicNameValuePair("expires_in", expires_in));
		param.add(new BasicNameValuePair("nick_name", nick_name));
		// Reads the device push id through AppUtil from TopListApplication.appContext, the same
		// lookup accessLog and signOut make.
		String push_user_id = AppUtil.getPushUserId(TopListApplication.appContext);
		param.add(new BasicNameValuePair("push_id", push_user_id));
		// push_token is always sent as an empty string here, just as in updatePushID.
		param.add(new BasicNameValuePair("push_token", ""));

		req = buildGetRequest(UserUrls.get3PartyUrl(), param);
		NetworkTask<RegistResponse> task = new NetworkTask<RegistResponse>();
		return task.send(req, new RegistParser());
	}

	/**
	 * Logs an app start to the access log URL with the fixed code INIT and a type taken from local
	 * state: 1 while no push user id is stored and 2 once one is. It reads the toplistinfo
	 * preferences but never writes them, so the type changes only after a push_user_id value is
	 * stored there.
	 */
	public StandardResponse accessLog(String access_token, String uid) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {

		HttpRequest req;
		String push_user_id;

		List<NameValuePair> param = new ArrayList<NameValuePair>(4);
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));
		push_user_id = AppUtil.getPushUserId(TopListApplication.appContext);
		// Opens the private toplistinfo preferences through the application context, with
		// MODE_PRIVATE reached as a static constant through the instance expression. If appContext
		// is null, this line throws a NullPointerException before any request is built.
		SharedPreferences preferences = TopListApplication.appContext.getSharedPreferences("toplistinfo", TopListApplication.appContext.MODE_PRIVATE);
		String lastPushUserId = preferences.getString("push_user_id", null);
		// Example: on a first launch no push_user_id is stored, getString returns null, isEmpty is
		// true and type 1 is sent. Once a non-empty value has been saved, type 2 is sent. A stored
		// empty string still counts as missing and gives 1.
		String access_log_type = TextUtils.isEmpty(lastPushUserId) ? "1" : "2";
		// The push id sent is the current one from AppUtil, not the stored value that only chose
		// the type, so the two can differ.
		param.add(new BasicNameValuePair("push_id", push_user_id));
		param.add(new BasicNameValuePair("type", access_log_type));
		param.add(new BasicNameValuePair("code", "INIT"));

		req = buildGetRequest(AccessLogApi.getLogUrl(), param);
		NetworkTask<StandardResponse> task = new NetworkTask<StandardResponse>();
		return task.send(req, new StandardResponseParser());
	}

	/**
	 * Submits an application to open an item group. The five contact and description fields go in
	 * the POST body and uid and access_token go in the separate query list. The fourth argument to
	 * buildPostRequest is null, as in every two-list post in this class.
	 */
	public ApplyItemGroupResponse applyItemGroupOp(String uid, String access_token, String cell, String name, String detail, String owner_detail,
		String weixin) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> postParam = new ArrayList<NameValuePair>(5);
		List<NameValuePair> getParam = new ArrayList<NameValuePair>(2);

		postParam.add(new BasicNameValuePair("cell", cell));
		postParam.add(new BasicNameValuePair("name", name));
		postParam.add(new BasicNameValuePair("detail", detail));
		postParam.add(new BasicNameValuePair("owner_detail", owner_detail));
		postParam.add(new BasicNameValuePair("weixin", weixin));

		getParam.add(new BasicNameValuePair("uid", uid));
		getParam.add(new BasicNameValuePair("access_token", access_token));

		req = buildPostRequest(ItemGroupApplyApi.getApplyUrl(), getParam, postParam, null);
		NetworkTask<ApplyItemGroupResponse> task = new NetworkTask<ApplyItemGroupResponse>();
		return task.send(req, new ApplyItemGroupResponseParser());
	}

	/**
	 * Submits a verification application with the same split as applyItemGroupOp: five form fields
	 * in the body and the caller's identity in the query. getApplyVInfo reads such an application
	 * back and parses it with the same ApplyVResponseParser.
	 */
	public ApplyVResponse applyVOp(String uid, String access_token, String cell, String contact, String detail, String weibo, String weixin) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> postParam = new ArrayList<NameValuePair>(5);
		List<NameValuePair> getParam = new ArrayList<NameValuePair>(2);

		postParam.add(new BasicNameValuePair("cell", cell));
		postParam.add(new BasicNameValuePair("contact", contact));
		postParam.add(new BasicNameValuePair("detail", detail));
		postParam.add(new BasicNameValuePair("weibo", weibo));
		postParam.add(new BasicNameValuePair("weixin", weixin));

		getParam.add(new BasicNameValuePair("uid", uid));
		getParam.add(new BasicNameValuePair("access_token", access_token));

		req = buildPostRequest(UserUrls.getApplyVUrl(), getParam, postParam, null);
		NetworkTask<ApplyVResponse> task = new NetworkTask<ApplyVResponse>();
		return task.send(req, new ApplyVResponseParser());
	}

	/**
	 * Follows or unfollows a group depending on careFlag. Exactly care or exactly uncare picks the
	 * matching item group care URL, with group_id in the body and uid in the query. Any other
	 * flag, including null or a different case such as Care, builds no request and returns null,
	 * so callers have to check the result.
	 */
	public CareUncareGroupResponse careUncareGroupOp(String careFlag, String uid, String groupId) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req = null;
		CareUncareGroupResponse rsp = null;
		
		List<NameValuePair> postParam = new ArrayList<NameValuePair>(1);
		List<NameValuePair> getParam = new ArrayList<NameValuePair>(2);

		postParam.add(new BasicNameValuePair("group_id", groupId));
		// Logs the group id at error level under TAG before the flag is tested, so it appears even
		// when no request follows.
		Logger.e(TAG, "----groupID=" + groupId);

		getParam.add(new BasicNameValuePair("uid", uid));

		// Calling equals on the literal keeps a null careFlag from throwing. A null simply matches
		// neither branch and leaves rsp null.
		if ("care".equals(careFlag)) {
			req = buildPostRequest(ItemGroupCareApi.getCareUrl(), getParam, postParam, null);
			NetworkTask<CareUncareGroupResponse> task = new NetworkTask<CareUncareGroupResponse>();
			rsp = task.send(req, new CareUnCareGroupParser());
		} else if ("uncare".equals(careFlag)) {
			req = buildPostRequest(ItemGroupCareApi.getUncareUrl(), getParam, postParam, null);
			NetworkTask<CareUncareGroupResponse> task = new NetworkTask<CareUncareGroupResponse>();
			rsp = task.send(req, new CareUnCareGroupParser());
		}

		return rsp;
	}

	/**
	 * Follows or unfollows another user with the same flag rule as careUncareGroupOp. care and
	 * uncare choose between the two fans URLs, toUid goes in the body as user_id, and the caller's
	 * uid goes in the query. An unmatched flag sends nothing and returns null.
	 */
	public CareUncareResponse careUncareOp(String careFlag, String uid, String toUid) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req = null;
		CareUncareResponse rsp = null;
		
		List<NameValuePair> postParam = new ArrayList<NameValuePair>(1);
		List<NameValuePair> getParam = new ArrayList<NameValuePair>(1);

		postParam.add(new BasicNameValuePair("user_id", toUid));
		Logger.e(TAG, "----toUid=" + toUid);

		getParam.add(new BasicNameValuePair("uid", uid));

		if ("care".equals(careFlag)) {
			req = buildPostRequest(FansApi.getCareUrl(), getParam, postParam, null);
			NetworkTask<CareUncareResponse> task = new NetworkTask<CareUncareResponse>();
			rsp = task.send(req, new CareUnCareParser());
		} else if ("uncare".equals(careFlag)) {
			req = buildPostRequest(FansApi.getUncareUrl(), getParam, postParam, null);
			NetworkTask<CareUncareResponse> task = new NetworkTask<CareUncareResponse>();
			rsp = task.send(req, new CareUnCareParser());
		}

		return rsp;
	}

	/**
	 * Sends a login name, a verification code and a country code to the check-code URL and returns
	 * a StandardResponse. resetCheckCode sends the same three keys to its own URL.
	 */
	public StandardResponse checkCode(String loginName, String verifyCode, String countryCode) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(3);
		param.add(new BasicNameValuePair("login_name", loginName));
		param.add(new BasicNameValuePair("verify_code", verifyCode));
		param.add(new BasicNameValuePair("country_code", countryCode));

		req = buildGetRequest(UserUrls.getCheckCodeUrl(), param);
		NetworkTask<StandardResponse> task = new NetworkTask<StandardResponse>();
		return task.send(req, new StandardResponseParser());
	}

	/**
	 * Asks the version renew URL for update data and passes null instead of a pairs list.
	 * buildGetRequest therefore has to accept a null list, and getAdList, getBrandList and
	 * getLocList depend on that too.
	 */
	public ClientUpdateResponse checkUpdate() throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		req = buildGetRequest(VersionApi.getRenewUrl(), null);
		NetworkTask<ClientUpdateResponse> task = new NetworkTask<ClientUpdateResponse>();
		return task.send(req, new ClientUpdateParser());
	}

	/**
	 * Sends the user identity and a category string to the message clear URL and parses the reply
	 * with ClearNoticeCountParser. category is passed through exactly as given.
	 */
	public ClearNoticeCountResponse clearNoticeCount(String uid, String access_token, String category) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(3);
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));
		param.add(new BasicNameValuePair("category", category));
		req = buildGetRequest(MessageApi.getClearUrl(), param);
		NetworkTask<ClearNoticeCountResponse> task = new NetworkTask<ClearNoticeCountResponse>();
		return task.send(req, new ClearNoticeCountParser());
	}

	/**
	 * Loads the ad list with no parameters. getBulletin reuses both GetAdListResponse and
	 * GetAdListParser, so the two replies are read into one shape.
	 */
	public GetAdListResponse getAdList() throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		req = buildGetRequest(AdApi.getFetchUrl(), null);
		NetworkTask<GetAdListResponse> task = new NetworkTask<GetAdListResponse>();
		return task.send(req, new GetAdListParser());
	}

	/**
	 * Fetches one saved order address by address_id from the order address item URL. The pairs
	 * list starts at capacity two and grows to hold the third value.
	 */
	public GetAddressDetailResponse getAddressDetail(String uid, String access_token, String address_id) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(2);
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));
		param.add(new BasicNameValuePair("address_id", address_id));
		req = buildGetRequest(OrderAddressApi.getItemUrl(), param);
		NetworkTask<GetAddressDetailResponse> task = new NetworkTask<GetAddressDetailResponse>();
		return task.send(req, new GetAddressDetailParser());
	}

	/**
	 * Lists the caller's saved order addresses from the order address query URL. postAddressAdd
	 * and postAddressDelete change addresses through the other order address URLs.
	 */
	public GetAddressListResponse getAddressList(String uid, String access_token) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(2);
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));
		req = buildGetRequest(OrderAddressApi.getQueryUrl(), param);
		NetworkTask<GetAddressListResponse> task = new NetworkTask<GetAddressListResponse>();
		return task.send(req, new GetAddressListParser());
	}

	/**
	 * Reads the caller's verification application from the apply-V info URL. The token argument is
	 * sent under the key access_token.
	 */
	public ApplyVResponse getApplyVInfo(String uid, String token) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(3);
		param.add(new BasicNameValuePair("access_token", token));
		param.add(new BasicNameValuePair("uid", uid));
		req = buildGetRequest(UserUrls.getApplyVInfoUrl(), param);
		NetworkTask<ApplyVResponse> task = new NetworkTask<ApplyVResponse>();
		return task.send(req, new ApplyVResponseParser());
	}

	/**
	 * Fetches the best-type list for the caller with only access_token and uid, parsed by
	 * GetBestTypeListParser. groupBestOp sends a best_type_id value to the favor best URL.
	 */
	public GetBestTypeListResponse getBestTypeList(String uid, String access_token) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(2);
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));
		req = buildGetRequest(BestTypeApi.getBestTypeUrl(), param);
		NetworkTask<GetBestTypeListResponse> task = new NetworkTask<GetBestTypeListResponse>();
		return task.send(req, new GetBestTypeListParser());
	}

	/**
	 * Looks up one brand by brand_id at the brand info URL and sends no uid or token.
	 */
	public GetBrandInfoResponse getBrandInfo(String brand_id) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(1);
		param.add(new BasicNameValuePair("brand_id", brand_id));
		req = buildGetRequest(BrandApi.getInfoUrl(), param);
		NetworkTask<GetBrandInfoResponse> task = new NetworkTask<GetBrandInfoResponse>();
		return task.send(req, new GetBrandInfoParser());
	}

	/**
	 * Loads the full brand list from the brand all URL with a null pairs list, relying on
	 * buildGetRequest accepting null as checkUpdate does.
	 */
	public GetBrandListResponse getBrandList() throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		req = buildGetRequest(BrandApi.getAllUrl(), null);
		NetworkTask<GetBrandListResponse> task = new NetworkTask<GetBrandListResponse>();
		return task.send(req, new GetBrandListParser());
	}

	/**
	 * Pages through bulletins with a fixed rv of 0 and reads the reply with the ad list parser, so
	 * a bulletin page arrives as a GetAdListResponse.
	 */
	public GetAdListResponse getBulletin(String uid, String access_token, int page_size, int page_index) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(5);
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));
		param.add(new BasicNameValuePair("rv", "0"));
		param.add(new BasicNameValuePair("page_size", String.valueOf(page_size)));
		param.add(new BasicNameValuePair("page_index", String.valueOf(page_index)));
		req = buildGetRequest(BulletinApi.getFetchUrl(), param);
		NetworkTask<GetAdListResponse> task = new NetworkTask<GetAdListResponse>();
		return task.send(req, new GetAdListParser());
	}

	/**
	 * Looks up care information for the Weibo ids passed in weibo_ids, sent as one unchanged
	 * string under the key name. Any joining of several ids happens before this call.
	 */
	public GetFansCareListResponse getCareInfoByNameList(String uid, String access_token, String weibo_ids) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;

		List<NameValuePair> param = new ArrayList<NameValuePair>(3);
		param.add(new BasicNameValuePair("uid", uid));
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("name", weibo_ids));

		req = buildGetRequest(UserUrls.getCareInfoByNameUrl(), param);
		NetworkTask<GetFansCareListResponse> task = new NetworkTask<GetFansCareListResponse>();
		return task.send(req, new GetFansCareParser());
	}

	/**
	 * Pages through the care list of the user named by care_user_id via the fans my-care URL.
	 * getFansList mirrors it with the my-fans URL, and both parse with GetFansCareParser into
	 * GetFansCareListResponse.
	 */
	public GetFansCareListResponse getCareList(String uid, String care_user_id, String access_token, int page_size, int page_index) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;

		List<NameValuePair> param = new ArrayList<NameValuePair>(5);
		param.add(new BasicNameValuePair("uid", uid));
		param.add(new BasicNameValuePair("user_id", care_user_id));
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("page_size", String.valueOf(page_size)));
		param.add(new BasicNameValuePair("page_index", String.valueOf(page_index)));

		req = buildGetRequest(FansApi.getMyCareUrl(), param);
		NetworkTask<GetFansCareListResponse> task = new NetworkTask<GetFansCareListResponse>();
		return task.send(req, new GetFansCareParser());
	}

	/**
	 * Fetches a category by cat_id from the product fetch URL, while getProductInfo uses the info
	 * URL of the same ProductApi helper. The list started at two grows to hold three pairs.
	 */
	public GetCategoryResponse getCategoryDesc(String uid, String access_token, String cat_id) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(2);
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));
		param.add(new BasicNameValuePair("cat_id", cat_id));
		req = buildGetRequest(ProductApi.getFetchUrl(), param);
		NetworkTask<GetCategoryResponse> task = new NetworkTask<GetCategoryResponse>();
		return task.send(req, new GetCategoryParser());
	}

	/**
	 * Pages through data from the favor collected-by-others URL for the caller and parses it into
	 * GetCollectedByOthersResponse.
	 */
	public GetCollectedByOthersResponse getCollectedByOthers(String uid, String access_token, int page_size, int page_index) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(4);
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));
		param.add(new BasicNameValuePair("page_size", String.valueOf(page_size)));
		param.add(new BasicNameValuePair("page_index", String.valueOf(page_index)));
		req = buildGetRequest(FavorApi.getCollectedByOthersUrl(), param);
		NetworkTask<GetCollectedByOthersResponse> task = new NetworkTask<GetCollectedByOthersResponse>();
		return task.send(req, new GetCollectByOthersParser());
	}

	/**
	 * Fetches contact data for the caller from the contact feedback fetch URL. postFeedBack posts
	 * to the feedback URL of the same helper.
	 */
	public GetContactResponse getContact(String uid, String access_token) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(2);
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));
		req = buildGetRequest(ContactFeedbackApi.getFetchUrl(), param);
		NetworkTask<GetContactResponse> task = new NetworkTask<GetContactResponse>();
		return task.send(req, new GetContactParser());
	}

	/**
	 * Pages through one destination's content filtered by type. It sends no uid or token and
	 * parses with GetDestInfoParser, unlike GetDestFavorList, which reads the favor fetch URL.
	 */
	public GetDestInfoResponse getDestInfo(int page_size, int page_index, String dest_id, String type) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(4);
		param.add(new BasicNameValuePair("page_size", String.valueOf(page_size)));
		param.add(new BasicNameValuePair("page_index", String.valueOf(page_index)));
		param.add(new BasicNameValuePair("dest_id", dest_id));
		param.add(new BasicNameValuePair("type", type));
		req = buildGetRequest(DestApi.getInfoUrl(), param);
		NetworkTask<GetDestInfoResponse> task = new NetworkTask<GetDestInfoResponse>();
		return task.send(req, new GetDestInfoParser());
	}

	/**
	 * Pages through the fans list of the user named by fans_user_id via the fans my-fans URL. The
	 * pairs match getCareList except for the URL, and the order of the String arguments differs,
	 * so swapped values would still compile.
	 */
	public GetFansCareListResponse getFansList(String uid, String access_token, String fans_user_id, int page_size, int page_index) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(5);
		param.add(new BasicNameValuePair("uid", uid));
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("user_id", fans_user_id));
		param.add(new BasicNameValuePair("page_size", String.valueOf(page_size)));
		param.add(new BasicNameValuePair("page_index", String.valueOf(page_index)));

		req = buildGetRequest(FansApi.getMyFansUrl(), param);
		NetworkTask<GetFansCareListResponse> task = new NetworkTask<GetFansCareListResponse>();
		return task.send(req, new GetFansCareParser());
	}

	/**
	 * Pages through users linked to one item via the wish by-item URL, with item_id as the first
	 * pair, and parses into GetFavorUsersListResponse.
	 */
	public GetFavorUsersListResponse getFavorUsersList(String uid, String access_token, int page_size, int page_index, String item_id) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		List<NameValuePair> param = new ArrayList<NameValuePair>(5);
		param.add(new BasicNameValuePair("item_id", item_id));
		param.add(new BasicNameValuePair("page_size", String.valueOf(page_size)));
		param.add(new BasicNameValuePair("page_index", String.valueOf(page_index)));
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));
		HttpRequest req = buildGetRequest(WishUrls.getByItemUrl(), param);
		NetworkTask<GetFavorUsersListResponse> task = new NetworkTask<GetFavorUsersListResponse>();
		return task.send(req, new GetFavorUsersListResponseParser());
	}

	/**
	 * Pages through comments on one item. getUserCommentList returns the same response type and
	 * uses the same parser, but reads the comment URL and sends no item_id.
	 */
	public GetItemCommentResponse getItemCommentList(String uid, String access_token, int page_size, int page_index, String item_id) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		List<NameValuePair> param = new ArrayList<NameValuePair>(5);
		param.add(new BasicNameValuePair("item_id", item_id));
		param.add(new BasicNameValuePair("page_size", String.valueOf(page_size)));
		param.add(new BasicNameValuePair("page_index", String.valueOf(page_index)));
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));

		HttpRequest req = buildGetRequest(CommentApi.getFetchUrl(), param);
		NetworkTask<GetItemCommentResponse> task = new NetworkTask<GetItemCommentResponse>();
		return task.send(req, new GetItemCommentParser());
	}

	/**
	 * Loads every destination in one request from the dest all URL with no parameters, unlike
	 * GetDest, which pages through the fetch URL.
	 */
	public GetLocListResponse getLocList() throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		req = buildGetRequest(DestApi.getAllUrl(), null);
		NetworkTask<GetLocListResponse> task = new NetworkTask<GetLocListResponse>();
		return task.send(req, new GetLocListParser());
	}

	/**
	 * Asks the message has-new URL about new messages and sends four long counters as decimal
	 * text. For example, item_c 12 and rank_c 0 go out as the strings 12 and 0. A list started at
	 * six holds the six pairs exactly.
	 */
	public GetMsgNewTipResponse getMsgNewCountResponse(String uid, String accessToken, long item_c, long care_c, long bulletin_c, long rank_c) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(6);
		param.add(new BasicNameValuePair("uid", uid));
		param.add(new BasicNameValuePair("access_token", accessToken));
		param.add(new BasicNameValuePair("item_c", String.valueOf(item_c)));
		param.add(new BasicNameValuePair("care_c", String.valueOf(care_c)));
		param.add(new BasicNameValuePair("bulletin_c", String.valueOf(bulletin_c)));
		param.add(new BasicNameValuePair("rank_c", String.valueOf(rank_c)));
		req = buildGetRequest(MessageApi.getHasNewUrl(), param);
		NetworkTask<GetMsgNewTipResponse> task = new NetworkTask<GetMsgNewTipResponse>();
		return task.send(req, new GetMsgNewTipParser());
	}

	public GetMsgNoticeCountResponse getMsgNoticeCount(String uid, String access_token) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(3);
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));
		// Adds a request time that AppUtil reads through the application context. getMsgTotalCount
		// sends reqtime the same way.
		String reqtime = AppUtil.getReqTime(TopListApplication.appContext);
		param.add(new BasicNameValuePair("reqtime", reqtime));
		req = buildGetRequest(MessageApi.getNoticeUrl(), param);
		NetworkTask<GetMsgNoticeCountResponse> task = new NetworkTask<GetMsgNoticeCountResponse>();
		return task.send(req, new GetMsgNoticeCountParser());
	}

	/**
	 * Takes access_token before uid, the reverse of getMsgNoticeCount. Both are Strings, so
	 * passing them in the wrong order would still compile and would send the values under the
	 * wrong keys.
	 */
	public GetMsgTotalCountResponse getMsgTotalCount(String access_token, String uid) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(3);
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));
		String reqtime = AppUtil.getReqTime(TopListApplication.appContext);
		param.add(new BasicNameValuePair("reqtime", reqtime));
		req = buildGetRequest(MessageApi.getTotalCountUrl(), param);
		NetworkTask<GetMsgTotalCountResponse> task = new NetworkTask<GetMsgTotalCountResponse>();
		return task.send(req, new GetMsgTotalCountParser());
	}

	/**
	 * Fetches one product by product_id with a fixed page_size of 4. The current_category_id
	 * argument is sent under the key page_index, so whatever the caller passes there acts as the
	 * page number on the wire.
	 */
	public GetProductInfoResponse getProductInfo(String uid, String access_token, String product_id, String current_category_id) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(2);
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));
		param.add(new BasicNameValuePair("product_id", product_id));
		param.add(new BasicNameValuePair("page_index", current_category_id));
		param.add(new BasicNameValuePair("page_size", "4"));
		req = buildGetRequest(ProductApi.getInfoUrl(), param);
		NetworkTask<GetProductInfoResponse> task = new NetworkTask<GetProductInfoResponse>();
		return task.send(req, new GetProductInfoParser());
	}

	/**
	 * Fetches ranking details for one category from the ranking with-info URL, sending cat_id
	 * first, and parses them with GetRankingDetailParser.
	 */
	public GetRankingDetailResponse getRankingDetail(String uid, String access_token, String cat_id) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(3);
		param.add(new BasicNameValuePair("cat_id", cat_id));
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));
		req = buildGetRequest(RankingApi.getWithInfoUrl(), param);
		NetworkTask<GetRankingDetailResponse> task = new NetworkTask<GetRankingDetailResponse>();
		return task.send(req, new GetRankingDetailParser());
	}

	/**
	 * Pages through ranking categories from the ranking category URL with the caller's identity
	 * and paging values only.
	 */
	public GetRankingListResponse getRankingList(String uid, String access_token, int page_size, int page_index) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(4);
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));
		param.add(new BasicNameValuePair("page_size", String.valueOf(page_size)));
		param.add(new BasicNameValuePair("page_index", String.valueOf(page_index)));
		req = buildGetRequest(RankingApi.getCategoryUrl(), param);
		NetworkTask<GetRankingListResponse> task = new NetworkTask<GetRankingListResponse>();
		return task.send(req, new GetRankingListParser());
	}

	/**
	 * Sends a share code with paging and identity to the share res info URL and parses a page of
	 * results into GetShareResResponse.
	 */
	public GetShareResResponse getShareRes(String uid, String access_token, int page_size, int page_index, String shareCode) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		List<NameValuePair> param = new ArrayList<NameValuePair>(5);
		param.add(new BasicNameValuePair("share_code", shareCode));
		param.add(new BasicNameValuePair("page_size", String.valueOf(page_size)));
		param.add(new BasicNameValuePair("page_index", String.valueOf(page_index)));
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));
		HttpRequest req = buildGetRequest(ShareResUrls.getInfoUrl(), param);
		NetworkTask<GetShareResResponse> task = new NetworkTask<GetShareResResponse>();
		return task.send(req, new GetShareResParser());
	}

	/**
	 * Fetches the today list from the hot item today URL with only access_token and uid.
	 */
	public GetTodayResponse getToday(String uid, String access_token) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(2);
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));
		req = buildGetRequest(HotItemApi.getTodayUrl(), param);
		NetworkTask<GetTodayResponse> task = new NetworkTask<GetTodayResponse>();
		return task.send(req, new GetTodayParser());
	}

	/**
	 * Reads user info from the user info URL with only uid and token, while getUserInfo reads
	 * UserUrls.getInfoUrl for a named user_id. Here access_token comes first in the signature and
	 * uid second.
	 */
	public GetUpdateUserInfoResponse getUpdateUserInfo(String access_token, String uid) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(2);
		param.add(new BasicNameValuePair("uid", uid));
		param.add(new BasicNameValuePair("access_token", access_token));

		req = buildGetRequest(UserUrls.getUserInfoUrl(), param);
		NetworkTask<GetUpdateUserInfoResponse> task = new NetworkTask<GetUpdateUserInfoResponse>();
		return task.send(req, new GetUpdateUserInfoParser());
	}

	/**
	 * Pages through comments from the comment URL for the caller. There is no item filter, which
	 * is what separates it from getItemCommentList.
	 */
	public GetItemCommentResponse getUserCommentList(String uid, String access_token, int page_size, int page_index) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		List<NameValuePair> param = new ArrayList<NameValuePair>(4);
		param.add(new BasicNameValuePair("page_size", String.valueOf(page_size)));
		param.add(new BasicNameValuePair("page_index", String.valueOf(page_index)));
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));
		HttpRequest req = buildGetRequest(CommentApi.getCommentUrl(), param);
		NetworkTask<GetItemCommentResponse> task = new NetworkTask<GetItemCommentResponse>();
		return task.send(req, new GetItemCommentParser());
	}

	/**
	 * Fetches info on the user named by user_id, with the caller identified by uid and
	 * access_token, and parses it with GetUserInfoParser.
	 */
	public GetUserInfoResponse getUserInfo(String uid, String access_token, String user_id) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(3);
		param.add(new BasicNameValuePair("user_id", user_id));
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));
		req = buildGetRequest(UserUrls.getInfoUrl(), param);
		NetworkTask<GetUserInfoResponse> task = new NetworkTask<GetUserInfoResponse>();
		return task.send(req, new GetUserInfoParser());
	}

	/**
	 * Reads a page of friends from the friendships friends path on the Weibo API host, built with
	 * buildGetWeiboRequest. cursor is forwarded as an unchanged string, so paging depends entirely
	 * on the value the caller supplies.
	 */
	public GetWeiboFriendsResponse getWeiboFriends(String access_token, String uid, String cursor) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(3);
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));
		param.add(new BasicNameValuePair("cursor", cursor));
		req = buildGetWeiboRequest(BaseUrls.host("https://api.weibo.com") + "/2/friendships/friends.json?", param);
		NetworkTask<GetWeiboFriendsResponse> task = new NetworkTask<GetWeiboFriendsResponse>();
		return task.send(req, new GetWeiboFriendsParser());
	}

	/**
	 * Sends item_id and best_type_id with the caller's identity to the favor best URL as a GET and
	 * reads the reply as a StandardResponse.
	 */
	public StandardResponse groupBestOp(String uid, String access_token, String item_id, String best_type_id) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(4);
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));
		param.add(new BasicNameValuePair("item_id", item_id));
		param.add(new BasicNameValuePair("best_type_id", best_type_id));

		req = buildGetRequest(FavorApi.getBestUrl(), param);
		NetworkTask<StandardResponse> task = new NetworkTask<StandardResponse>();
		return task.send(req, new StandardResponseParser());
	}

	/**
	 * Logs in with a login name, password and country code, all sent as GET parameters to the
	 * login URL. The reply is parsed into PhoneLoginResponse.
	 */
	public PhoneLoginResponse phoneLogin(String loginName, String loginPwd, String countryCode) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(3);
		param.add(new BasicNameValuePair("login_name", loginName));
		param.add(new BasicNameValuePair("login_pwd", loginPwd));
		param.add(new BasicNameValuePair("country_code", countryCode));

		req = buildGetRequest(UserUrls.getLoginUrl(), param);
		NetworkTask<PhoneLoginResponse> task = new NetworkTask<PhoneLoginResponse>();
		return task.send(req, new PhoneLoginResponseParser());
	}

	/**
	 * Sends a login name and country code to the registration URL and returns a StandardResponse.
	 * resetPwd sends the same two keys to the reset password URL.
	 */
	public StandardResponse phoneReg(String loginName, String countryCode) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(2);
		param.add(new BasicNameValuePair("login_name", loginName));
		param.add(new BasicNameValuePair("country_code", countryCode));

		req = buildGetRequest(UserUrls.getRegUrl(), param);
		NetworkTask<StandardResponse> task = new NetworkTask<StandardResponse>();
		return task.send(req, new StandardResponseParser());
	}

	/**
	 * Posts a third-party care request. source, access_token and uid go in the query, and weiboId
	 * goes in the body under the key uids, sent exactly as given.
	 */
	public Post3PartyCareResponse post3PartyCare(String sourceType, String uid, String accessToken, String weiboId) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		List<NameValuePair> getParam = new ArrayList<NameValuePair>(3);
		List<NameValuePair> postParam = new ArrayList<NameValuePair>(1);
		HttpRequest req;
		
		getParam.add(new BasicNameValuePair("access_token", accessToken));
		getParam.add(new BasicNameValuePair("uid", uid));
		getParam.add(new BasicNameValuePair("source", sourceType));
		postParam.add(new BasicNameValuePair("uids", weiboId));

		req = buildPostRequest(UserUrls.get3PartyCareUrl(), getParam, postParam, null);
		NetworkTask<Post3PartyCareResponse> task = new NetworkTask<Post3PartyCareResponse>();
		return task.send(req, new Post3PartyCareParser());
	}

	/**
	 * Saves an order address: it adds a new one or edits an existing one, depending on address_id.
	 * uid and access_token go in both the query list and the body list. The ten address fields are
	 * added exactly as given, so null values are not turned into empty strings here.
	 */
	public PostAddressAddResponse postAddressAdd(String uid, String access_token, String name, String cell, String post_code, String province,
		String province_id, String city, String city_id, String district, String district_id, String address, String address_id) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> postParam = new ArrayList<NameValuePair>(12);
		List<NameValuePair> getParam = new ArrayList<NameValuePair>(2);
		getParam.add(new BasicNameValuePair("access_token", access_token));
		getParam.add(new BasicNameValuePair("uid", uid));
		postParam.add(new BasicNameValuePair("access_token", access_token));
		postParam.add(new BasicNameValuePair("uid", uid));
		postParam.add(new BasicNameValuePair("name", name));
		postParam.add(new BasicNameValuePair("cell", cell));
		postParam.add(new BasicNameValuePair("post_code", post_code));
		postParam.add(new BasicNameValuePair("province", province));
		postParam.add(new BasicNameValuePair("province_id", province_id));
		postParam.add(new BasicNameValuePair("city", city));
		postParam.add(new BasicNameValuePair("city_id", city_id));
		postParam.add(new BasicNameValuePair("district", district));
		postParam.add(new BasicNameValuePair("district_id", district_id));
		postParam.add(new BasicNameValuePair("address", address));

		// address_id不为空，是编辑地址
		if (address_id != null) {
			// Only a null address_id selects adding. Any non-null value, even an empty string, is
			// put into the body and sends the request to the edit URL.
			postParam.add(new BasicNameValuePair("address_id", address_id));
			req = buildPostRequest(OrderAddressApi.getEditUrl(), getParam, postParam, null);
			NetworkTask<PostAddressAddResponse> task = new NetworkTask<PostAddressAddResponse>();
			return task.send(req, new PostAddressAddParser());

		} else {
			// 否则，是新加地址
			req = buildPostRequest(OrderAddressApi.getAddUrl(), getParam, postParam, null);
			NetworkTask<PostAddressAddResponse> task = new NetworkTask<PostAddressAddResponse>();
			return task.send(req, new PostAddressAddParser());

		}
	}

	/**
	 * Deletes a saved address by id with a GET to the order address delete URL, even though the
	 * method name starts with post. The list started at two grows to hold address_id.
	 */
	public PostAddressDeleteResponse postAddressDelete(String uid, String access_token, String address_id) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(2);
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));
		param.add(new BasicNameValuePair("address_id", address_id));
		req = buildGetRequest(OrderAddressApi.getDeleteUrl(), param);
		NetworkTask<PostAddressDeleteResponse> task = new NetworkTask<PostAddressDeleteResponse>();
		return task.send(req, new PostAddressDeleteParser());
	}

	/**
	 * Posts a comment on an item. Owner, item, text and the reply target go in the body, token and
	 * uid go in the query, and the reply is parsed by PostCommentListParser. replyId and
	 * replyToUserId are added as given even when null; how a null value is encoded is left to
	 * buildPostRequest.
	 */
	public PostCommentResponse postComment(String uid, String accessToken, String itemId, String ownerId, String comment, String replyId,
		String replyToUserId) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>(3);
		List<NameValuePair> pairGets = new ArrayList<NameValuePair>(2);

		pairs.add(new BasicNameValuePair("owner_id", ownerId));
		pairs.add(new BasicNameValuePair("item_id", itemId));
		pairs.add(new BasicNameValuePair("comment", comment));
		pairs.add(new BasicNameValuePair("reply_id", replyId));
		pairs.add(new BasicNameValuePair("reply_to_user_id", replyToUserId));

		pairGets.add(new BasicNameValuePair("access_token", accessToken));
		pairGets.add(new BasicNameValuePair("uid", uid));
		HttpRequest req = buildPostRequest(CommentApi.getPostUrl(), pairGets, pairs, null);
		NetworkTask<PostCommentResponse> task = new NetworkTask<PostCommentResponse>();
		return task.send(req, new PostCommentListParser());
	}

	/**
	 * Sends feedback as one JSON string. content and email are packed into a JSONObject and posted
	 * under reqdata together with token and uid, all in the single body list passed to the
	 * two-argument buildPostRequest overload.
	 */
	public FeedbackResponse postFeedBack(String uid, String accessToken, String content, String email) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;

		List<NameValuePair> postParam = new ArrayList<NameValuePair>(3);
		JSONObject jsonObject = new JSONObject();
		// Wraps building and sending so that any throwable leaves through sneakyThrow unchanged. A
		// JSONException from put, for example, reaches the caller as itself, not wrapped in
		// another exception.
		try {
			// With org.json, putting a null value removes the key instead of storing it. A null
			// content or email therefore leaves that field out of reqdata altogether.
			jsonObject.put("content", content);
			jsonObject.put("email", email);
			postParam.add(new BasicNameValuePair("access_token", accessToken));
			postParam.add(new BasicNameValuePair("uid", uid));
			postParam.add(new BasicNameValuePair("reqdata", jsonObject.toString()));

			req = buildPostRequest(ContactFeedbackApi.getFeedbackPostUrl(), postParam);
			NetworkTask<FeedbackResponse> task = new NetworkTask<FeedbackResponse>();
			return task.send(req, new FeedbackParser());
		} catch (Throwable t) {
			// The throw keyword in front gives the catch block a definite exit. sneakyThrow always
			// throws, so its declared return value is never produced.
			throw sneakyThrow(t);
		}

	}

	/**
	 * Uploads one photo as a new favor item, optionally inside a group. Each text field turns null
	 * or empty into an empty string, and the picture Uri is passed to buildPicPostRequest with the
	 * query and body lists.
	 */
	public GetFavorItemResponse postGroupShareItem(String access_token, String uid, String detail, String brand_id, String brand, String region_id,
		String region_name, String price, String price_unit, Uri photo_file_path, String groupId, String type) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> postParam = new ArrayList<NameValuePair>(8);
		List<NameValuePair> getParam = new ArrayList<NameValuePair>(2);

		postParam.add(new BasicNameValuePair("detail", TextUtils.isEmpty(detail) ? "" : detail));
		postParam.add(new BasicNameValuePair("brand_id", TextUtils.isEmpty(brand_id) ? "" : brand_id));
		postParam.add(new BasicNameValuePair("brand", TextUtils.isEmpty(brand) ? "" : brand));
		// region_id and region_name are sent under the keys dest_id and dest. postSharePic uses
		// the same keys, each with a number suffix.
		postParam.add(new BasicNameValuePair("dest_id", TextUtils.isEmpty(region_id) ? "" : region_id));
		postParam.add(new BasicNameValuePair("dest", TextUtils.isEmpty(region_name) ? "" : region_name));
		postParam.add(new BasicNameValuePair("price", TextUtils.isEmpty(price) ? "" : price));
		postParam.add(new BasicNameValuePair("price_unit", TextUtils.isEmpty(price_unit) ? "" : price_unit));
		// An empty or null group id goes out as an empty string here. postSharePic sends 0 in the
		// same case.
		postParam.add(new BasicNameValuePair("group_id", TextUtils.isEmpty(groupId) ? "" : groupId));
		postParam.add(new BasicNameValuePair("type", TextUtils.isEmpty(type) ? "" : type));

		getParam.add(new BasicNameValuePair("access_token", access_token));
		getParam.add(new BasicNameValuePair("uid", uid));

		req = buildPicPostRequest(FavorApi.getPostUrl(), photo_file_path, getParam, postParam);
		NetworkTask<GetFavorItemResponse> task = new NetworkTask<GetFavorItemResponse>();
		return task.send(req, new GetFavorItemParser());
	}

	/**
	 * Posts an I-want request for one item. item_id, reason and contact go in the body as given,
	 * and token and uid go in the query to the hot item I-want URL.
	 */
	public PostIWantResponse postIWantItem(String uid, String access_token, String itemId, String reason, String contact) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> postParam = new ArrayList<NameValuePair>(3);
		List<NameValuePair> getParam = new ArrayList<NameValuePair>(2);

		postParam.add(new BasicNameValuePair("item_id", itemId));
		postParam.add(new BasicNameValuePair("reason", reason));
		postParam.add(new BasicNameValuePair("contact", contact));

		getParam.add(new BasicNameValuePair("access_token", access_token));
		getParam.add(new BasicNameValuePair("uid", uid));

		req = buildPostRequest(HotItemApi.getIWantUrl(), getParam, postParam, null);
		NetworkTask<PostIWantResponse> task = new NetworkTask<PostIWantResponse>();
		return task.send(req, new PostIWantParser());
	}

	/**
	 * Uploads several pictures as one favor post. Shared fields come first, then six tag fields
	 * for each picture with a 1-based suffix. The picture Uris, in the same list order, go to
	 * buildMutiPicPostRequest, so suffix n describes the nth Uri. The reply is parsed like a
	 * single favor item.
	 */
	public GetFavorItemResponse postSharePic(String access_token, String uid, String detail, String groupId, long pic_count, ArrayList<PostSharePicBean> sharePic_list) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;

		List<NameValuePair> postParam = new ArrayList<NameValuePair>(9);
		List<NameValuePair> getParam = new ArrayList<NameValuePair>(2);

		postParam.add(new BasicNameValuePair("detail", TextUtils.isEmpty(detail) ? "" : detail));
		// A missing group id defaults to the string 0. postGroupShareItem sends an empty string
		// instead.
		postParam.add(new BasicNameValuePair("group_id", TextUtils.isEmpty(groupId) ? "0" : groupId));
		// pic_count comes from the argument, not from sharePic_list.size(), so the sent count
		// matches the number of pictures only when the caller passes matching values.
		postParam.add(new BasicNameValuePair("pic_count", String.valueOf(pic_count)));

		// i walks the list from 0 while p runs one ahead to form the key suffix. Example: two
		// pictures give brand_id_1 through price_1 for index 0 and brand_id_2 through price_2 for
		// index 1, twelve tag pairs in all. An empty list adds no tag pairs, and a null list
		// throws a NullPointerException here.
		for (int i = 0, p = 1; i < sharePic_list.size(); i++, p++) {
			// Each tag field falls back to an empty string when null or empty, so every suffix
			// always gets all six keys, which keeps the numbering lined up with the pictures.
			postParam.add(new BasicNameValuePair("brand_id_" + p, TextUtils.isEmpty(sharePic_list.get(i).brandTagId) ? "" : sharePic_list.get(i).brandTagId));
			postParam.add(new BasicNameValuePair("brand_" + p, TextUtils.isEmpty(sharePic_list.get(i).brandTagName) ? "" : sharePic_list.get(i).brandTagName));
			postParam.add(new BasicNameValuePair("dest_id_" + p, TextUtils.isEmpty(sharePic_list.get(i).placeTagId) ? "" : sharePic_list.get(i).placeTagId));
			postParam.add(new BasicNameValuePair("dest_" + p, TextUtils.isEmpty(sharePic_list.get(i).placeTagName) ? "" : sharePic_list.get(i).placeTagName));
			postParam.add(new BasicNameValuePair("price_unit_" + p, TextUtils.isEmpty(sharePic_list.get(i).priceType) ? "" : sharePic_list.get(i).priceType));
			postParam.add(new BasicNameValuePair("price_" + p, TextUtils.isEmpty(sharePic_list.get(i).priceText) ? "" : sharePic_list.get(i).priceText));
		}

		getParam.add(new BasicNameValuePair("access_token", access_token));
		getParam.add(new BasicNameValuePair("uid", uid));

		// Sized to the bean list so no growth is needed. Each picPath is copied in index order,
		// with null entries kept, so position matches the suffix numbers built above.
		List<Uri> photo_file_path_list = new ArrayList<Uri>(sharePic_list.size());
		for (int i = 0, n = sharePic_list.size(); i < n; i++) {
			photo_file_path_list.add(sharePic_list.get(i).picPath);
		}

		req = buildMutiPicPostRequest(FavorApi.getPostUrl(), photo_file_path_list, getParam, postParam);
		NetworkTask<GetFavorItemResponse> task = new NetworkTask<GetFavorItemResponse>();
		return task.send(req, new GetFavorItemParser());

	}

	/**
	 * Deletes a comment with a GET to the comment remove URL. The id argument is sent under the
	 * key comment_id.
	 */
	public RemoveCommentResponse removeComment(String uid, String accessToken, String id) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>(3);
		pairs.add(new BasicNameValuePair("comment_id", id));
		pairs.add(new BasicNameValuePair("access_token", accessToken));
		pairs.add(new BasicNameValuePair("uid", uid));
		HttpRequest req = buildGetRequest(CommentApi.getRemoveUrl(), pairs);
		NetworkTask<RemoveCommentResponse> task = new NetworkTask<RemoveCommentResponse>();
		return task.send(req, new RemoveCommentResponseParser());
	}

	/**
	 * Removes an item by item_id with a GET to the favor remove URL and reads the reply as a
	 * StandardResponse.
	 */
	public StandardResponse removeGroupItem(String uid, String access_token, String item_id) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;

		List<NameValuePair> param = new ArrayList<NameValuePair>(3);
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));
		param.add(new BasicNameValuePair("item_id", item_id));

		req = buildGetRequest(FavorApi.getRemoveUrl(), param);
		NetworkTask<StandardResponse> task = new NetworkTask<StandardResponse>();
		return task.send(req, new StandardResponseParser());
	}

	/**
	 * Reports an item by item_id to the user report URL. access_token comes before uid in this
	 * signature.
	 */
	public StandardResponse reportItem(String access_token, String uid, String item_id) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;

		List<NameValuePair> param = new ArrayList<NameValuePair>(3);
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));
		param.add(new BasicNameValuePair("item_id", item_id));

		req = buildGetRequest(UserReportUrls.getReportItemUrl(), param);
		NetworkTask<StandardResponse> task = new NetworkTask<StandardResponse>();
		return task.send(req, new StandardResponseParser());
	}

	/**
	 * Sends the same three keys as checkCode, but to the reset check-code URL, and returns a
	 * StandardResponse.
	 */
	public StandardResponse resetCheckCode(String loginName, String verifyCode, String countryCode) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;

		List<NameValuePair> param = new ArrayList<NameValuePair>(3);
		param.add(new BasicNameValuePair("login_name", loginName));
		param.add(new BasicNameValuePair("verify_code", verifyCode));
		param.add(new BasicNameValuePair("country_code", countryCode));

		req = buildGetRequest(UserUrls.getCheckResetCodeUrl(), param);
		NetworkTask<StandardResponse> task = new NetworkTask<StandardResponse>();
		return task.send(req, new StandardResponseParser());
	}

	/**
	 * Sends a login name and country code to the reset password URL with the same pair layout as
	 * phoneReg.
	 */
	public StandardResponse resetPwd(String loginName, String countryCode) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;

		List<NameValuePair> param = new ArrayList<NameValuePair>(2);
		param.add(new BasicNameValuePair("login_name", loginName));
		param.add(new BasicNameValuePair("country_code", countryCode));

		req = buildGetRequest(UserUrls.getResetPwdUrl(), param);
		NetworkTask<StandardResponse> task = new NetworkTask<StandardResponse>();
		return task.send(req, new StandardResponseParser());
	}

	/**
	 * Signs the caller out and includes the device's current push id, read through AppUtil as in
	 * Regist and accessLog.
	 */
	public StandardResponse signOut(String accessToken, String uid) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;

		String push_user_id;
		List<NameValuePair> param = new ArrayList<NameValuePair>(3);
		param.add(new BasicNameValuePair("access_token", accessToken));
		param.add(new BasicNameValuePair("uid", uid));
		push_user_id = AppUtil.getPushUserId(TopListApplication.appContext);
		param.add(new BasicNameValuePair("push_id", push_user_id));

		req = buildGetRequest(UserUrls.getSignOutUrl(), param);
		NetworkTask<StandardResponse> task = new NetworkTask<StandardResponse>();
		return task.send(req, new StandardResponseParser());
	}

	/**
	 * Sends a login name, password and country code to the submit password URL. submitReg returns
	 * the same response type and uses the same parser.
	 */
	public SubmitregResponse submitPwd(String loginName, String loginPwd, String countryCode) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;

		List<NameValuePair> param = new ArrayList<NameValuePair>(3);
		param.add(new BasicNameValuePair("login_name", loginName));
		param.add(new BasicNameValuePair("login_pwd", loginPwd));
		param.add(new BasicNameValuePair("country_code", countryCode));

		req = buildGetRequest(UserUrls.getSubmitPwdUrl(), param);
		NetworkTask<SubmitregResponse> task = new NetworkTask<SubmitregResponse>();
		return task.send(req, new SubmitregResponseParser());
	}

	/**
	 * Completes a registration at the submit reg URL. The verifyCode argument is sent under the
	 * key login_pwd, the key submitPwd uses for the password.
	 */
	public SubmitregResponse submitReg(String loginName, String verifyCode, String countryCode) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;

		List<NameValuePair> param = new ArrayList<NameValuePair>(3);
		param.add(new BasicNameValuePair("login_name", loginName));
		param.add(new BasicNameValuePair("login_pwd", verifyCode));
		param.add(new BasicNameValuePair("country_code", countryCode));

		req = buildGetRequest(UserUrls.getSubmitRegUrl(), param);
		NetworkTask<SubmitregResponse> task = new NetworkTask<SubmitregResponse>();
		return task.send(req, new SubmitregResponseParser());
	}

	/**
	 * Uploads a name, a gender and a profile photo in one picture post. gender falls back to an
	 * empty string when null or empty, while name is sent exactly as given.
	 */
	public CompleteInfoResponse submitUserInfo(String access_token, String uid, String name, String gender, Uri photo_file_path) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> postParam = new ArrayList<NameValuePair>(9);
		List<NameValuePair> getParam = new ArrayList<NameValuePair>(2);

		postParam.add(new BasicNameValuePair("name", name));
		postParam.add(new BasicNameValuePair("gender", TextUtils.isEmpty(gender) ? "" : gender));

		getParam.add(new BasicNameValuePair("access_token", access_token));
		getParam.add(new BasicNameValuePair("uid", uid));

		req = buildPicPostRequest(UserUrls.getSubmitUserInfoUrl(), photo_file_path, getParam, postParam);
		NetworkTask<CompleteInfoResponse> task = new NetworkTask<CompleteInfoResponse>();
		return task.send(req, new CompleteInfoResponseParser());
	}

	/**
	 * Registers a push id for the caller with push_token always empty. Unlike Regist, the id comes
	 * from the caller rather than from AppUtil.
	 */
	public StandardResponse updatePushID(String accessToken, String uid, String push_user_id) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;

		List<NameValuePair> param = new ArrayList<NameValuePair>(4);
		param.add(new BasicNameValuePair("access_token", accessToken));
		param.add(new BasicNameValuePair("uid", uid));
		param.add(new BasicNameValuePair("push_id", push_user_id));
		param.add(new BasicNameValuePair("push_token", ""));

		req = buildGetRequest(PushApi.getUpdateUrl(), param);
		NetworkTask<StandardResponse> task = new NetworkTask<StandardResponse>();
		return task.send(req, new StandardResponseParser());
	}

	/**
	 * Sends the new name as nick_name along with uid only, with no access_token, through a GET to
	 * the update name URL.
	 */
	public UpdateUserNameResponse updateUserName(String uid, String name) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;

		List<NameValuePair> param = new ArrayList<NameValuePair>(2);
		param.add(new BasicNameValuePair("uid", uid));
		param.add(new BasicNameValuePair("nick_name", name));

		req = buildGetRequest(UserUrls.getUpdateNameUrl(), param);
		NetworkTask<UpdateUserNameResponse> task = new NetworkTask<UpdateUserNameResponse>();
		return task.send(req, new UpdateUserNameParser());
	}

	/**
	 * Reports an event by sending its code under the key category, with page_size and page_index
	 * both fixed at 0. uploadShareStat uses the same layout and adds two more keys.
	 */
	public StandardResponse uploadEventStat(String uid, String access_token, String event_code) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(5);
		param.add(new BasicNameValuePair("category", event_code));
		param.add(new BasicNameValuePair("page_size", "0"));
		param.add(new BasicNameValuePair("page_index", "0"));
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));
		req = buildGetRequest(EventStatApi.getLogUrl(), param);
		NetworkTask<StandardResponse> task = new NetworkTask<StandardResponse>();
		return task.send(req, new StandardResponseParser());
	}

	/**
	 * Reports a share. share_code is sent under category, and the object id and share type go out
	 * as decimal text, so object 9001 with type 2 becomes obj_id 9001 and share_type 2. The seven
	 * pairs fill a list started at five, which grows.
	 */
	public StandardResponse uploadShareStat(String uid, String access_token, String share_code, long share_object_id, int share_type) throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
		IOException, JSONException, RemoteException {
		HttpRequest req;
		
		List<NameValuePair> param = new ArrayList<NameValuePair>(5);
		param.add(new BasicNameValuePair("category", share_code));
		param.add(new BasicNameValuePair("page_size", "0"));
		param.add(new BasicNameValuePair("page_index", "0"));
		param.add(new BasicNameValuePair("access_token", access_token));
		param.add(new BasicNameValuePair("uid", uid));
		param.add(new BasicNameValuePair("obj_id", String.valueOf(share_object_id)));
		param.add(new BasicNameValuePair("share_type", String.valueOf(share_type)));
		req = buildGetRequest(ShareStatUrls.getLogUrl(), param);
		NetworkTask<StandardResponse> task = new NetworkTask<StandardResponse>();
		return task.send(req, new StandardResponseParser());
	}

	// Rethrows any throwable unchanged, including checked ones, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased at run time, so it never fails. At the call in
		// postFeedBack, T is inferred as RuntimeException, which is why that call needs no extra
		// throws clause.
		throw (T) thrown;
	}

}
