/*
 * Returns the tapped country to the caller. It briefly toasts the dial code, puts the code and
 * name into the result under the COUNTRY_CODE and COUNTRY_NAME keys with RESULT_OK, and finishes
 * the picker.
 */
package com.android.toplist.ui.view.sortcountrylistview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.android.toplist.ui.view.LoginActivity;

final class CountryItemClickListener implements AdapterView.OnItemClickListener {
	private CountryCodeActivity activity;

	CountryItemClickListener(CountryCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the adapter's current list, so after filtering it picks from the
		// filtered rows.
		Toast.makeText(activity.getApplication(), ((CountryInfo) activity.adapter.getItem(position)).countryCode,
				Toast.LENGTH_SHORT).show();
		Bundle bundle = new Bundle();
		bundle.putString(CountryCodeActivity.COUNTRY_CODE, ((CountryInfo) activity.adapter.getItem(position)).countryCode);
		bundle.putString(CountryCodeActivity.COUNTRY_NAME, ((CountryInfo) activity.adapter.getItem(position)).countryName);

		activity.setResult(Activity.RESULT_OK, new Intent(activity, LoginActivity.class).putExtras(bundle));
		activity.finish();
	}
}
