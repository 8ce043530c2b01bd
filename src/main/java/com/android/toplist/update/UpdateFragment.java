/*
 * Shows an update prompt built from a ClientUpdateInfo placed in the fragment arguments by
 * newInstance. Building the dialog stores the current time in default SharedPreferences, and
 * isUpdateNeededByTime compares against it to space checks one day apart. The three listener
 * classes share this fragment's package-private state: the checkbox listener writes mIgnore and
 * toggles the positive button through mDialog. The positive listener checks connectivity and then
 * calls download. The negative listener reads mIgnore and, if set, calls setIgnoredVersion.
 */
package com.android.toplist.update;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.toplist.R;
import com.android.toplist.bean.ClientUpdateInfo;
import com.android.toplist.util.Logger;

@SuppressLint("NewApi")
public class UpdateFragment extends DialogFragment {
	private static final String TAG = UpdateFragment.class.getSimpleName();

	public static final String ACTION_NEW_VERSION = "com.baidu.wearable.UpdateFragment.NEW_VERSION";
	public static final String ACTION_DOWNLOAD_COMPLETED = "com.baidu.wearable.ACTION_DOWNLOAD_COMPLETED";
	public static final String KEY_UPDATE_INFO = "key_update_info";
	public static final String EXTRA_UPDATE_INFO_KEY = "extra_update_info_key";
	/**
	 * 1000 * 60 * 60 * 24 = 86,400,000 ms, one day. The product fits in an int before widening to
	 * long.
	 */
	private static final long UPDATE_CHECKING_INTERVAL = 1000 * 60 * 60 * 24;
	private static final String KEY_IGNORED_VERSION = "ignored_version";
	private static final String KEY_LAST_UPDATE_TIME = "last_update_time";

	/**
	 * Written by IgnoreCheckListener and read by IgnoreClickListener; package-private so those
	 * classes can reach it.
	 */
	boolean mIgnore;
	/**
	 * Assigned in onCreateDialog; IgnoreCheckListener reaches the positive button through it.
	 */
	AlertDialog mDialog;
	private long mDownloadId = -1L;

	/**
	 * 下载
	 * 
	 * @param updateInfo
	 * @param context
	 */
	@SuppressLint("NewApi")
	final void download(ClientUpdateInfo updateInfo, Context context) {
		// Queues the request and returns; the download service fetches the file on its own thread.
		// It is saved under the app's external Downloads directory with a fixed name, and the
		// package-archive MIME type lets it be opened as an installable APK.
		Logger.d(TAG, "download " + updateInfo.url);
		DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(updateInfo.url));
		request.setTitle("Dingding");
		request.setMimeType("application/vnd.android.package-archive");
		request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "Toplist.apk");
		dm.enqueue(request);
	}

	final void setIgnoredVersion(ClientUpdateInfo updateInfo, Context context) {
		if (context == null || updateInfo == null) {
			return;
		}
		Logger.d(TAG, "ignore version " + updateInfo.version);
		// The version string must be a decimal integer; otherwise Integer.valueOf throws
		// NumberFormatException before anything is stored.
		int version = Integer.valueOf(updateInfo.version);
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(KEY_IGNORED_VERSION, version);
		// commit writes synchronously, so the value is on disk when the dialog closes.
		editor.commit();
	}

	private int getIgnoredVersion(Context context) {
		// Returns -1 when the context is null or no version has been stored.
		int version = -1;
		if (context != null) {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			version = pref.getInt(KEY_IGNORED_VERSION, -1);
		}
		return version;
	}

	final boolean isNetWorkEnable(Context context) {
		boolean netState = false;
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The result is false if the connectivity service is absent or there is no active network.
		// Otherwise it is the active network's connected state.
		netState = (connManager == null) ? false : (connManager.getActiveNetworkInfo() == null ? false : connManager
				.getActiveNetworkInfo().isConnected());
		return netState;
	}

	/**
	 * Static, so no fragment is needed. A stored 0 means no check was ever recorded, so it returns
	 * true. Example: a check at 10:00 and now 09:00 the next day gives 23 h, under the 24 h
	 * interval, so it returns false. A null context also gives false.
	 */
	public static boolean isUpdateNeededByTime(Context context) {
		boolean needed = false;
		if (context != null) {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			long lastCheckTime = pref.getLong(KEY_LAST_UPDATE_TIME, 0);
			if (lastCheckTime == 0) {
				needed = true;
				Logger.d(TAG, "The first check");
			} else {
				long currentTime = System.currentTimeMillis();
				Logger.d(TAG, logTime(lastCheckTime, currentTime));
				if (currentTime - lastCheckTime >= UPDATE_CHECKING_INTERVAL) {
					needed = true;
				}
			}
		}
		return needed;
	}

	private boolean isUpdateNeededByVersion(ClientUpdateInfo updateInfo, Context context) {
		boolean needed = true;
		return needed;

	}

	private static String logTime(long lastTime, long time) {
		// Example: 5,400,000 ms gives 5,400,000 / 3,600,000 = 1 hour, with a remainder of
		// 1,800,000 / 60,000 = 30 minutes, returning "1hour 30minute".
		long during = time - lastTime;
		long hour = during / (1000 * 3600);
		long min = during % (1000 * 3600) / (1000 * 60);
		return hour + "hour " + min + "minute";
	}

	/**
	 * Arguments survive the fragment being recreated, so the update info is read back from them in
	 * onCreateDialog rather than kept in a field.
	 */
	public static UpdateFragment newInstance(ClientUpdateInfo updateInfo) {
		UpdateFragment fragment = new UpdateFragment();
		Bundle args = new Bundle();
		args.putParcelable(EXTRA_UPDATE_INFO_KEY, updateInfo);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = getArguments();
		ClientUpdateInfo updateInfo = args.getParcelable(EXTRA_UPDATE_INFO_KEY);
		Context context = getActivity();
		Logger.e(TAG, "showUpdateDialog context=" + context + "getActivit=" + getActivity());
		// Showing the dialog counts as the check, restarting the one-day interval whether or not
		// the user downloads.
		setUpdateTime(context);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.update_title);
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(R.layout.update_dialog_view, null);
		CheckBox ignore = (CheckBox) contentView.findViewById(R.id.update_content_ignore);
		// This listener uses mDialog, which is assigned below before the dialog can be shown.
		ignore.setOnCheckedChangeListener(new IgnoreCheckListener(this));
		TextView message = (TextView) contentView.findViewById(R.id.update_content_message);
		message.setText(updateInfo.changeLog);
		builder.setView(contentView);
		builder.setPositiveButton(context.getResources().getString(R.string.update_download_now), new DownloadClickListener(
				this, context, updateInfo));
		builder.setNegativeButton(context.getResources().getString(R.string.update_download_later), new IgnoreClickListener(
				this, updateInfo, context));
		mDialog = builder.create();
		// Touches outside the dialog do not close it, so it is normally closed through one of its
		// buttons.
		mDialog.setCanceledOnTouchOutside(false);
		return mDialog;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.d(TAG, "onDestroy");
	}

	public void setUpdateTime(Context context) {
		if (context != null) {
			long time = System.currentTimeMillis();
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			SharedPreferences.Editor editor = pref.edit();
			editor.putLong(KEY_LAST_UPDATE_TIME, time);
			editor.commit();
		}
	}
}
