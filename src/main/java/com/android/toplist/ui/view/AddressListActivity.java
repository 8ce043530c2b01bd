/*
 * Shows the signed-in user's addresses in an AddressListAdapter and keeps them in step with the
 * server through IOServiceHelper calls; the results arrive through ResultReceivers on the main
 * thread. onResume fetches the list each time, which covers the first show and every return from
 * AddressDetailActivity after an add or edit. Deleting goes through the context menu and then
 * fetches the list again rather than removing the row locally.
 */
package com.android.toplist.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.android.toplist.R;
import com.android.toplist.adapter.AddressListAdapter;
import com.android.toplist.bean.AddressInfoBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.Logger;
import com.avos.avoscloud.AVAnalytics;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * The user's delivery addresses. A tap opens one for editing, a long press offers to delete it,
 * and the list reloads whenever the screen comes back.
 */
public class AddressListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	static final String TAG = AddressListActivity.class.getSimpleName();

	private AddressListAdapter mAdapter;
	/**
	 * mUid and mAccessToken are taken from the session once in onCreate and stay null when nobody
	 * is signed in.
	 */
	private String mUid;
	private String mAccessToken;

	public static void startActivity(Context context) {
		context.startActivity(new Intent(context, AddressListActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_list);

		if (UserSession.getInstance().userInfo != null) {
			mUid = UserSession.getInstance().userInfo.userId;
			mAccessToken = UserSession.getInstance().userInfo.token;
		}

		LinearLayout backBtn = (LinearLayout) findViewById(R.id.titlebar_leftbtn);
		backBtn.setOnClickListener(this);
		findViewById(R.id.btn_add_address).setOnClickListener(this);

		ListView listView = (ListView) findViewById(R.id.address_list);
		mAdapter = new AddressListAdapter(this);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);
		// Registering the list means a long press on a row builds the menu in onCreateContextMenu.
		registerForContextMenu(listView);
	}

	private void getAddressList() {
		new IOServiceHelper(null);
		// Each fetch gets a new receiver bound to a Handler on the main thread, so updateData runs
		// on the UI thread.
		IOServiceHelper.getAddressList(this, mUid, mAccessToken, new GetAddressListResultReceiver(this, new Handler()));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_leftbtn:
			finish();
			break;
		case R.id.btn_add_address:
			// A null id opens the form in add mode.
			AddressDetailActivity.startActivity(this, null);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter item at the tapped position supplies the id to edit.
		AddressInfoBean bean = (AddressInfoBean) mAdapter.getItem(position);
		AddressDetailActivity.startActivity(this, bean.addressId);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		getMenuInflater().inflate(R.menu.address_action_menu, menu);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_delete_address) {
			// The menu info gives the position of the long-pressed row, which indexes the
			// adapter's current data.
			int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
			AddressInfoBean bean = (AddressInfoBean) mAdapter.getItem(position);
			new IOServiceHelper(null);
			IOServiceHelper.postAddressDelete(this, mUid, mAccessToken, bean.addressId,
					new DeleteAddressResultReceiver(this, new Handler()));
			return true;
		}
		// Any other menu item falls back to the default handling.
		return super.onContextItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(AddressListActivity.class.getSimpleName());
		MobclickAgent.onPause(this);
		AVAnalytics.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(AddressListActivity.class.getSimpleName());
		MobclickAgent.onResume(this);
		AVAnalytics.onResume(this);
		// Fetching here rather than in onCreate refreshes the list each time the screen comes
		// back, including after the detail screen finishes.
		getAddressList();
	}

	/**
	 * Success without EXTRA_ADDRESS_LIST_DATA means no addresses; updateData(null) empties the list.
	 */
	private static class GetAddressListResultReceiver extends ResultReceiver {
		private AddressListActivity activity;

		GetAddressListResultReceiver(AddressListActivity activity, Handler handler) {
			super(handler);
			this.activity = activity;
		}

		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {
			Logger.e(TAG, "GetAddressListResultReceiver resultCode = " + resultCode);
			if (resultCode == 1) {
				ArrayList<AddressInfoBean> list = resultData.getParcelableArrayList("com.android.toplist.EXTRA_ADDRESS_LIST_DATA");
				activity.mAdapter.updateData(list);
			} else if (resultCode == 2) {
				Toast.makeText(activity, resultData.getString("com.android.toplist.EXTRA_ERROR_MSG"), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Code 1 refetches the whole list so the screen shows what the server holds, and code 2 shows
	 * the server's message. Any other code is only logged and leaves the list as it was.
	 */
	private static class DeleteAddressResultReceiver extends ResultReceiver {
		private AddressListActivity activity;

		DeleteAddressResultReceiver(AddressListActivity activity, Handler handler) {
			super(handler);
			this.activity = activity;
		}

		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {
			Logger.e(TAG, "DeleteAddressResultReceiver resultCode = " + resultCode);
			if (resultCode == 1) {
				activity.getAddressList();
			} else if (resultCode == 2) {
				Toast.makeText(activity, resultData.getString("com.android.toplist.EXTRA_ERROR_MSG"), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
