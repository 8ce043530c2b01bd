/*
 * Re-filters the country list on every text change by passing the whole current text to the
 * activity's filterData; clearing the box restores the full list. The before and after callbacks
 * do nothing.
 */
package com.android.toplist.ui.view.sortcountrylistview;

import android.text.Editable;
import android.text.TextWatcher;

final class CountrySearchWatcher implements TextWatcher {

	private CountryCodeActivity activity;
	
	CountrySearchWatcher(CountryCodeActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
		activity.filterData(s.toString());
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public final void afterTextChanged(Editable s) {

	}

	
	
}
