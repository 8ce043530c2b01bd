package com.android.toplist.io.service;

import android.app.Service;
import android.os.Bundle;
import android.os.ResultReceiver;
import com.android.toplist.io.model.GetItemCommentResponse;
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
import com.android.toplist.io.model.StandardResponse;
import com.android.toplist.util.Logger;

/**
 * Runs requests through mHelper and reports each outcome to a ResultReceiver: code 1 means success
 * and code 2 means failure. Error bundles carry EXTRA_ERROR and EXTRA_ERROR_MSG. Every key is
 * passed as a literal string, and some keys have the ".extra." segment while others don't, so
 * receivers must match each key character for character.
 */
public class IOService extends Service {
	
	/**
	 * Its calls return the parsed response, or null when none was produced. Every method here
	 * treats null as failure code 2 with Bundle.EMPTY.
	 */
	private IOServiceHelper mHelper;
	
	
	/**
	 * On success the bundle also carries regResponse.data under EXTRA_VERIFY_CODE. The helper call
	 * runs even when result is null; only the reply is dropped.
	 */
	private void phoneReg(String phone, String verifyCode, ResultReceiver result) {
		StandardResponse regResponse = mHelper.phoneReg(phone, verifyCode);
		if(result != null) {
			// For a non-null response the ret branches cover every case, so the receiver gets
			// exactly one send per call.
			if(regResponse == null) {
				result.send(2, Bundle.EMPTY);
			} else if(regResponse.ret != 0) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", regResponse.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", regResponse.msg);
				result.send(2, data);
			} else if(regResponse.ret == 0) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", regResponse.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", regResponse.msg);
				data.putString("com.android.toplist.extra.EXTRA_VERIFY_CODE", regResponse.data);
				result.send(1, data);
			}
		}
	}
	
	private void phoneLogin(String phone, String password, String verifyCode, ResultReceiver result) {
		Logger.e("IOService", "---phoneLogin----");
		PhoneLoginResponse loginResponse = mHelper.phoneLogin(phone, password, verifyCode);
		Logger.e("IOService", "---phoneLogin----response.msg=" + (loginResponse != null ? loginResponse.msg : null));
		
		if(result != null) {
			if(loginResponse == null) {
				result.send(2, Bundle.EMPTY);
			} else if(loginResponse.ret == 0 && loginResponse.phoneLoginDataBean == null) {
				result.send(2, Bundle.EMPTY);
			} else if(loginResponse.ret != 0) {
				Logger.e("IOService", "-------response.msg=" + loginResponse.msg);
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", loginResponse.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", loginResponse.msg);
				result.send(2, data);
			} else if(loginResponse.ret == 0 && loginResponse.phoneLoginDataBean != null) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", loginResponse.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", loginResponse.msg);
				data.putParcelable("com.android.toplist.EXTRA_LOGIN_DATA", loginResponse.phoneLoginDataBean);
				result.send(1, data);
			}
		}
	}
	
	/**
	 * Get Update User Info. 
	 * @param uid
	 * @param token
	 * @param result
	 */
	private void getUpdateUserInfo(String uid, String token, ResultReceiver result) {
		GetUpdateUserInfoResponse response = mHelper.getUpdateUserInfo(uid, token);
		if(result != null) {
			if(response == null) {
				result.send(2, Bundle.EMPTY);
			} else if(response.ret == 0 && response.userInfoBean == null) {
				result.send(1, Bundle.EMPTY);
			} else if(response.ret != 0) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				result.send(2, data);
			} else if(response.ret == 0 && response.userInfoBean != null) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				data.putParcelable("com.android.toplist.EXTRA_GET_UPDATE_USER_INFO_DATA", response.userInfoBean);
				result.send(1, data);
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
	private void getUserInfo(String uid, String token, String tUid, ResultReceiver result) {
		GetUserInfoResponse response = mHelper.getUserInfo(uid, token, tUid);
		if(result != null) {
			if(response == null) {
				result.send(2, Bundle.EMPTY);
			} else if(response.ret == 0 && response.userInfoBean == null) {
				result.send(1, Bundle.EMPTY);
			} else if(response.ret != 0) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				result.send(2, data);
			} else if(response.ret == 0 && response.userInfoBean != null) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				data.putParcelable("com.android.toplist.EXTRA_GET_USER_INFO_DATA", response.userInfoBean);
				result.send(1, data);
			}
		}
	}
	
	/**
	 * Get Today. 
	 * @param uid
	 * @param token
	 * @param result
	 */
	private void getToday(String uid, String token, ResultReceiver result) {
		GetTodayResponse response = mHelper.getToday(uid, token);
		if(result != null) {
			if(response == null) {
				result.send(2, Bundle.EMPTY);
			} else if(response.ret == 0 && response.todayBean == null) {
				result.send(1, Bundle.EMPTY);
			} else if(response.ret != 0) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				result.send(2, data);
			} else if(response.ret == 0 && response.todayBean != null) {
				Logger.e("IOService", "---todayBean---size=" + response.todayBean.size);
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				data.putParcelable("com.android.toplist.extra.EXTRA_TODAY_DATA", response.todayBean);
				result.send(1, data);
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
			String pic, String location, String device, ResultReceiver result) {
		PostCommentResponse response = mHelper.postComment(token, uid, item_id, 
				content, pic, location, device);
		if(result != null) {
			if(response == null) {
				result.send(2, Bundle.EMPTY);
			} else if(response.ret == 0 && response.commentBean == null) {
				result.send(1, Bundle.EMPTY);
			} else if(response.ret != 0) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				result.send(2, data);
			} else if(response.ret == 0 && response.commentBean != null) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				// A single comment object is sent with putParcelable, yet the key is the same one
				// getUserCommentList fills with putParcelableArrayList. Receivers must read it
				// according to which request they made.
				data.putParcelable("com.android.toplist.EXTRA_GET_COMMENTLIST_DATA", response.commentBean);
				result.send(1, data);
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
	private void getUserCommentList(String uid, String token, int pageIndex, int pageSize, ResultReceiver result) {
		GetItemCommentResponse response = mHelper.getUserCommentResponse(uid, token, pageIndex, pageSize);
		if(result != null) {
			if(response == null) {
				result.send(2, Bundle.EMPTY);
			} else if(response.ret == 0 && response.commentBean == null) {
				result.send(1, Bundle.EMPTY);
			} else if(response.ret != 0) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				result.send(2, data);
			} else if((response.ret == 0 && response.commentBean != null) || 
					response.commentBean.size() == 0) {
				// Even when ret is 0 and a list exists, curnum 0 sends Bundle.EMPTY. Only a
				// non-zero curnum sends the list and totalnum.
				if(response.curnum == 0) {
					result.send(1, Bundle.EMPTY);
				} else {
					Bundle data = new Bundle();
					data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
					data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
					data.putParcelableArrayList("com.android.toplist.EXTRA_GET_COMMENTLIST_DATA", response.commentBean);
					// totalnum goes out as a long under EXTRA_USER_FAVOR_COUNT, next to the
					// comment list.
					data.putLong("com.android.toplist.extra.EXTRA_USER_FAVOR_COUNT", response.totalnum);
					result.send(1, data);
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
			int pageSize, String shareId, ResultReceiver result) {
		GetShareResResponse response = mHelper.getShareRes(token, uid, pageIndex, pageSize, shareId);
		if(result != null) {
			if(response == null) {
				result.send(2, Bundle.EMPTY);
			} else if(response.ret == 0 && response.shareResList == null) {
				result.send(1, Bundle.EMPTY);
			} else if(response.ret != 0) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				result.send(2, data);
			} else if(response.ret == 0) {
				// A null or empty list both become success with Bundle.EMPTY.
				// EXTRA_GET_SHARE_RES_DATA is only sent when the list holds at least one entry.
				if(response.shareResList == null || response.shareResList.size() == 0) {
					result.send(1, Bundle.EMPTY);
				} else {
					Bundle data = new Bundle();
					data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
					data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
					data.putParcelableArrayList("com.android.toplist.EXTRA_GET_SHARE_RES_DATA", response.shareResList);
					result.send(1, data);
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
	private void post3PartyCare(String uid, String token, String open_id, String party_type, ResultReceiver result) {
		Post3PartyCareResponse response = mHelper.post3PartyCare(uid, token, open_id, party_type);
		if(result != null) {
			if(response == null) {
				result.send(2, Bundle.EMPTY);
			} else if (response.ret == 0 && (response.careBean == null || response.careBean.size() == 0)){
				result.send(1, Bundle.EMPTY);
			} else if(response.ret != 0) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				result.send(2, data);
			} else if(response.ret == 0 && response.careBean != null) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				data.putParcelableArrayList("com.android.toplist.EXTRA_GET_3PARTY_CARE_DATA", response.careBean);
				result.send(1, data);
			}
		}
	}
	
	
	/**
	 * Get Msg Total Count. 
	 * @param uid
	 * @param token
	 * @param result
	 */
	private void getMsgTotalCount(String uid, String token, ResultReceiver result) {
		GetMsgTotalCountResponse response = mHelper.getMsgTotalCount(uid, token);
		if(result != null) {
			if(response == null) {
				result.send(2, Bundle.EMPTY);
			} else if(response.ret == 0 && response.msgTotalCountBean == null) {
				result.send(1, Bundle.EMPTY);
			} else if(response.ret != 0) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				result.send(2, data);
			} else if(response.ret == 0 && response.msgTotalCountBean != null) {
				Logger.e("IOService", "---msgTotalCountBean---msg_count=" + response.msgTotalCountBean.msgCount);
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				// Only msgCount is forwarded, as a long. The rest of msgTotalCountBean is not put
				// in the bundle.
				data.putLong("com.android.toplist.extra.EXTRA_MSG_TOTAL_COUNT", response.msgTotalCountBean.msgCount);
				result.send(1, data);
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
			long public_last_cmt_time, long public_last_favor_time, ResultReceiver result) {
		GetMsgNewTipResponse response = mHelper.getMsgNewCountResponse(uid, token, 
				public_rami_last_id, public_laid, public_last_cmt_time, public_last_favor_time);
		if(result != null) {
			if(response == null) {
				result.send(2, Bundle.EMPTY);
			} else if(response.ret == 0 && response.msgNewCountBean == null) {
				result.send(1, Bundle.EMPTY);
			} else if(response.ret != 0) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				result.send(2, data);
			} else if(response.ret == 0 && response.msgNewCountBean != null) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				// The whole bean is sent as a Parcelable, so receivers unpack the individual
				// counts themselves.
				data.putParcelable("com.android.toplist.extra.EXTRA_MSG_HAS_NEW_COUNT_DATA", response.msgNewCountBean);
				result.send(1, data);
			}
		}
	}
	
	/**
	 * Get Msg Notice Count. 
	 * @param uid
	 * @param token
	 * @param result
	 */
	private void getMsgNoticeCount(String uid, String token, ResultReceiver result) {
		GetMsgNoticeCountResponse response = mHelper.getMsgNoticeCount(uid, token);
		if(result != null) {
			if(response == null) {
				result.send(2, Bundle.EMPTY);
			} else if(response.ret == 0 && response.msgNoticeCountBean == null) {
				result.send(1, Bundle.EMPTY);
			} else if(response.ret != 0) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				result.send(2, data);
			} else if(response.ret == 0 && response.msgNoticeCountBean != null) {
				Logger.e("IOService", "---msgTotalCountBean---favor_count=" + response.msgNoticeCountBean.favorCount);
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				// The key says NOTICE_COUNT but carries the whole notice-count bean, not a number.
				// favorCount is only logged.
				data.putParcelable("com.android.toplist.extra.EXTRA_MSG_NOTICE_COUNT", response.msgNoticeCountBean);
				result.send(1, data);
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
	private void getRankingList(String uid, String token, int startIndex, int num, ResultReceiver result) {
		GetRankingListResponse response = mHelper.getRankingList(uid, token, startIndex, num);
		if(result != null) {
			if(response == null) {
				result.send(2, Bundle.EMPTY);
			} else if(response.ret == 0 && (response.mRankingList == null
					|| response.mRankingList.size() == 0)) {
				result.send(1, Bundle.EMPTY);
			} else if(response.ret != 0) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				result.send(2, data);
			} else if(response.ret == 0 && response.mRankingList != null) {
				Logger.e("IOService", "---mAdList---size=" + response.mRankingList.size());
				Bundle data = new Bundle();
				// rvalue is sent only alongside a non-empty list, under the key
				// "com.android.toplist.extra.RV".
				data.putLong("com.android.toplist.extra.RV", response.rvalue);
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				data.putParcelableArrayList("com.android.toplist.extra.EXTRA_RANKING_LIST_DATA", response.mRankingList);
				result.send(1, data);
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
			String rankingId, ResultReceiver result) {
		GetRankingDetailResponse response = mHelper.getRankingDetail(uid, token, rankingId);
		if(result != null) {
			if(response == null) {
				result.send(2, Bundle.EMPTY);
			} else if((response.ret == 0 && response.mRankingItem == null)) {
				result.send(1, Bundle.EMPTY);
			} else if(response.ret != 0) {
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				result.send(2, data);
			} else if(response.ret == 0 && response.mRankingItem != null && 
					response.mRankingItem.adList != null) {
				Logger.e("IOService", "---mAdList---size=" + response.mRankingItem.adList.size());
				Bundle data = new Bundle();
				data.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
				data.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
				// The whole ranking item is sent, including its adList, under
				// EXTRA_RANKING_DETAIL_DATA.
				data.putParcelable("com.android.toplist.extra.EXTRA_RANKING_DETAIL_DATA", response.mRankingItem);
				result.send(1, data);
			}
		}
	}

}
