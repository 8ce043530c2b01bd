/*
 * Shows a form for one delivery address and sends it to the server through IOServiceHelper;
 * results come back on the main thread through ResultReceivers. When an id is passed, onCreate
 * first fetches that address, and showAddress fills the fields and mArea; otherwise the form
 * starts empty. The area picker popup is created on the first tap and reused, and its listener
 * writes into mArea and mAreaText. Saving sends the text fields plus mArea's six entries, and a
 * success result closes the screen.
 */
package com.android.toplist.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.toplist.R;
import com.android.toplist.bean.AddressInfoBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.Logger;
import com.avos.avoscloud.AVAnalytics;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds a delivery address, or edits the one whose id is passed in. The area comes from
 * AreaSelectPopupWindow through AddressAreaSelectListener.
 */
public class AddressDetailActivity extends BaseActivity implements View.OnClickListener {
	static final String TAG = AddressDetailActivity.class.getSimpleName();

	/**
	 * Intent extra under which startActivity stores the address id and onCreate reads it back.
	 */
	private static final String EXTRA_ADDRESS_ID = "EXTRA_ADDRESS_ID";

	/**
	 * province, city and area with their ids (province_id, city_id, area_id), as the area picker
	 * hands them over.
	 */
	Map<String, String> mArea = new HashMap<String, String>();
	TextView mAreaText;
	private EditText mName;
	private EditText mCell;
	private EditText mPostcode;
	private EditText mAddress;
	private View mRootView;
	private AreaSelectPopupWindow mAreaWindow;

	/**
	 * Null while adding. It is set once from the intent and passed unchanged to the save call,
	 * which uses it to choose between add and edit.
	 */
	private String mAddressId;
	/**
	 * mUid and mAccessToken stay null when no user is signed in, and the requests are still sent
	 * with those values.
	 */
	private String mUid;
	private String mAccessToken;

	/**
	 * A null addressId opens an empty form for a new address.
	 */
	public static void startActivity(Context context, String addressId) {
		Intent intent = new Intent(context, AddressDetailActivity.class);
		intent.putExtra(EXTRA_ADDRESS_ID, addressId);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_detail);

		mAddressId = getIntent().getStringExtra(EXTRA_ADDRESS_ID);
		if (UserSession.getInstance().userInfo != null) {
			mUid = UserSession.getInstance().userInfo.userId;
			mAccessToken = UserSession.getInstance().userInfo.token;
		}

		mRootView = findViewById(R.id.address_detail_root);
		LinearLayout backBtn = (LinearLayout) findViewById(R.id.titlebar_leftbtn);
		backBtn.setOnClickListener(this);
		mName = (EditText) findViewById(R.id.et_address_name);
		mCell = (EditText) findViewById(R.id.et_address_cell);
		mPostcode = (EditText) findViewById(R.id.et_address_postcode);
		mAddress = (EditText) findViewById(R.id.et_address_detail);
		mAreaText = (TextView) findViewById(R.id.tv_address_area);
		mAreaText.setOnClickListener(this);
		findViewById(R.id.btn_save_address).setOnClickListener(this);

		// Only an existing address is fetched; a new one keeps the empty form.
		if (mAddressId != null) {
			new IOServiceHelper(null);
			IOServiceHelper.getAddressDetail(this, mUid, mAccessToken, mAddressId,
					new GetAddressDetailResultReceiver(this, new Handler()));
		}
	}

	private void showAddress(AddressInfoBean bean) {
		mName.setText(bean.name);
		mCell.setText(bean.cell);
		mPostcode.setText(bean.postCode);
		mAddress.setText(bean.address);
		// The key names match what saveAddress reads back. The bean's district goes under area and
		// area_id.
		mArea.put("province", bean.province);
		mArea.put("province_id", bean.provinceId);
		mArea.put("city", bean.city);
		mArea.put("city_id", bean.cityId);
		mArea.put("area", bean.district);
		mArea.put("area_id", bean.districtId);
		// Joins the three names with slashes; for example a province A, city B and district C show
		// as A/B/C.
		mAreaText.setText(bean.province + "/" + bean.city + "/" + bean.district);
	}

	private void showAreaWindow() {
		// Creating the popup lazily keeps one popup per activity, so later taps reopen it with the
		// same listener. onDestroy dismisses it.
		if (mAreaWindow == null) {
			mAreaWindow = new AreaSelectPopupWindow(mRootView, this);
			mAreaWindow.listener = new AddressAreaSelectListener(this, mAreaWindow);
		}
		// Shows the popup at the bottom of the window that holds the anchor view it was built
		// with.
		mAreaWindow.popupWindow.showAtLocation(mAreaWindow.anchorView, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * A null mAddressId adds; an id edits that address.
	 */
	private void saveAddress() {
		new IOServiceHelper(null);
		// If no area was ever picked or loaded, HashMap.get returns null for all six keys, and
		// those nulls are sent.
		IOServiceHelper.postAddressAdd(this, mUid, mAccessToken, mName.getText().toString(),
				mCell.getText().toString(), mPostcode.getText().toString(),
				mArea.get("province"), mArea.get("province_id"), mArea.get("city"), mArea.get("city_id"),
				mArea.get("area"), mArea.get("area_id"), mAddress.getText().toString(), mAddressId,
				new PostAddressResultReceiver(this, new Handler()));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_leftbtn:
			finish();
			break;
		case R.id.tv_address_area:
			showAreaWindow();
			break;
		case R.id.btn_save_address:
			saveAddress();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mAreaWindow != null) {
			// Dismissing here stops a popup that is still showing from staying attached to the
			// finished activity's window.
			mAreaWindow.dismiss();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The page-end and pause calls pair with the page-start and resume calls in onResume for
		// both analytics services.
		MobclickAgent.onPageEnd(AddressDetailActivity.class.getSimpleName());
		MobclickAgent.onPause(this);
		AVAnalytics.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(AddressDetailActivity.class.getSimpleName());
		MobclickAgent.onResume(this);
		AVAnalytics.onResume(this);
	}

	/**
	 * Holds the activity strongly and runs on the Handler created in onCreate. Code 1 carries the
	 * bean, code 2 carries an error message, and any other code is only logged.
	 */
	private static class GetAddressDetailResultReceiver extends ResultReceiver {
		private AddressDetailActivity activity;

		GetAddressDetailResultReceiver(AddressDetailActivity activity, Handler handler) {
			super(handler);
			this.activity = activity;
		}

		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {
			Logger.e(TAG, "GetAddressDetailResultReceiver resultCode = " + resultCode);
			if (resultCode == 1) {
				AddressInfoBean bean = resultData.getParcelable("com.android.toplist.EXTRA_ADDRESS_DETAIL_BEAN");
				// A missing bean leaves the form empty, as if a new address were being added.
				if (bean != null) {
					activity.showAddress(bean);
				}
			} else if (resultCode == 2) {
				Toast.makeText(activity, resultData.getString("com.android.toplist.EXTRA_ERROR_MSG"), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Saved: back to the list, which reloads. Otherwise the server's message is shown.
	 */
	private static class PostAddressResultReceiver extends ResultReceiver {
		private AddressDetailActivity activity;

		PostAddressResultReceiver(AddressDetailActivity activity, Handler handler) {
			super(handler);
			this.activity = activity;
		}

		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {
			Logger.e(TAG, "PostAddressResultReceiver resultCode = " + resultCode);
			// Codes other than 1 and 2 are only logged, which leaves the form open for another
			// try.
			if (resultCode == 1) {
				activity.finish();
			} else if (resultCode == 2) {
				Toast.makeText(activity, resultData.getString("com.android.toplist.EXTRA_ERROR_MSG"), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
