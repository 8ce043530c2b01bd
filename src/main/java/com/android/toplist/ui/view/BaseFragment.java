package com.android.toplist.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v4.app.Fragment;

import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.Logger;
import com.android.toplist.util.ShareConstantsUtil;
import com.android.toplist.util.config.ConfigCache;

/**
 * Base of the list fragments: the unread-count, notice-clear and share-stat calls that BaseActivity
 * makes for screens. The count and stat replies go to BaseActivity's receivers, so the hosting
 * activity must be a BaseActivity.
 */
public class BaseFragment extends Fragment {
	static final String TAG = BaseFragment.class.getSimpleName();

	/**
	 * The support Fragment of this library has no getContext; the hosting activity serves as one.
	 */
	public Context getContext() {
		return getActivity();
	}

	/**
	 * Overridden by the fragments that own a list.
	 */
	public void scrollToTop() {
	}

	/**
	 * Sends the last cached counts, as BaseActivity.getMsgNewCount does.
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
		ioServiceHelper.getMsgNewCount(getContext(), uid, token, count_item, count_care, count_bulletin, count_rank,
				new GetMsgNewCountResultReceiver((BaseActivity) getActivity(), new Handler()));
	}

	/**
	 * Clears the unread notices of the notification page at index; the category is sent as the
	 * page index. A success fetches the counts again, so the badges drop.
	 */
	public void clearMsgNoticeCount(int index) {
		String uid = null;
		String token = null;
		if (UserSession.getInstance().loggedIn) {
			uid = UserSession.getInstance().userInfo.userId;
			token = UserSession.getInstance().userInfo.token;
		}

		IOServiceHelper.clearMsgNoticeCount(getContext(), uid, token, String.valueOf(index),
				new ClearMsgNoticeCountResultReceiver(this, new Handler()));
	}

	/**
	 * Stores category, timestamp and type in ShareConstantsUtil first, as BaseActivity does, so the
	 * share result can send them again.
	 */
	protected void uploadShareStat(Context context, String category, Long timestamp, int statType) {
		ShareConstantsUtil.setTimestamp(timestamp);
		ShareConstantsUtil.setCategory(category);
		ShareConstantsUtil.setStatType(statType);
		String uid = null;
		String token = null;
		if (UserSession.getInstance().loggedIn) {
			uid = UserSession.getInstance().userInfo.userId;
			token = UserSession.getInstance().userInfo.token;
		}

		IOServiceHelper ioServiceHelper = new IOServiceHelper(null);
		ioServiceHelper.uploadShareStat(context, uid, token, category, timestamp, statType,
				new UploadShareStatResuleReceiver((BaseActivity) getActivity(), new Handler()));
	}

	/**
	 * 1 is success and 2 is failure; a success asks for the new counts.
	 */
	static class ClearMsgNoticeCountResultReceiver extends ResultReceiver {
		private BaseFragment fragment;

		public ClearMsgNoticeCountResultReceiver(BaseFragment fragment, Handler handler) {
			super(handler);
			this.fragment = fragment;
		}

		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {
			Logger.e(TAG, "ClearMsgNoticeCountResultReceiver resultCode = " + resultCode);
			if (resultCode == 1 && fragment.getActivity() != null) {
				fragment.getMsgNewCount();
			}
		}
	}
}
