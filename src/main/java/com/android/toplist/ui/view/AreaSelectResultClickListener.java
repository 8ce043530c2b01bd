/*
 * On click, packs the area picker window's current province, city and district names and ids into
 * a Bundle and hands it to the window's listener. Nothing is built when no listener is set.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.view.View;

final class AreaSelectResultClickListener implements android.view.View.OnClickListener {

	private AreaSelectPopupWindow window;
	AreaSelectResultClickListener(AreaSelectPopupWindow window){
		this.window = window;
	}
	@Override
	public void onClick(View v) {
		if (window.listener != null) {
			Bundle bundle = new Bundle();
			bundle.putString("province", window.selectedProvince);
			bundle.putString("city", window.selectedCity);
			// The district is stored under the keys "area" and "area_id", which any reader of the
			// bundle must use.
			bundle.putString("area", window.selectedDistrict);
			bundle.putInt("province_id", window.selectedProvinceId);
			bundle.putInt("city_id", window.selectedCityId);
			bundle.putInt("area_id", window.selectedDistrictId);
			window.listener.onResult(bundle);
		}
	}
}
