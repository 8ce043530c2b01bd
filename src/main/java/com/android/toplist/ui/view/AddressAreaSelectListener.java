/*
 * Takes the result of an area picker popup for the address screen: onResult copies the chosen
 * province, city and area names and ids into the activity's mArea map, shows the three names in
 * mAreaText and closes the popup, while onDismiss only closes it.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;

final class AddressAreaSelectListener implements AreaSelectPopupWindow.AreaSelectPopupListener {
    private AddressDetailActivity addressActivity;
    private AreaSelectPopupWindow areaWindow;

    AddressAreaSelectListener(AddressDetailActivity addressActivity, AreaSelectPopupWindow areaWindow) {
        this.addressActivity = addressActivity;
        this.areaWindow = areaWindow;
    }

    @Override
    public void onDismiss() {
        areaWindow.dismiss();
    }

    @Override
    public void onResult(Bundle bundle) {
        System.out.println(bundle.get("province") + " " + bundle.get("city") + " " + bundle.get("area"));
        addressActivity.mArea.put("province", (String) bundle.get("province"));
        // String.valueOf turns a numeric id such as 11 into "11" and a missing id into the text
        // "null", while a missing name stays a Java null.
        addressActivity.mArea.put("province_id", String.valueOf(bundle.get("province_id")));
        addressActivity.mArea.put("city", (String) bundle.get("city"));
        addressActivity.mArea.put("city_id", String.valueOf(bundle.get("city_id")));
        addressActivity.mArea.put("area", (String) bundle.get("area"));
        addressActivity.mArea.put("area_id", String.valueOf(bundle.get("area_id")));
        addressActivity.mAreaText.setText(bundle.get("province") + "/" + bundle.get("city") + "/" + bundle.get("area"));
        areaWindow.dismiss();
    }
}
