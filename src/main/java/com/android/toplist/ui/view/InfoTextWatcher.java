/*
 * Text watcher attached to an input on CompletePersonalInfoActivity. All the work happens in
 * afterTextChanged, which runs once per edit and sets enabled and clickable together, so the
 * layout's look and its tap handling stay in step.
 */
package com.android.toplist.ui.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 根据输入内容是否为空控制 mForgetLayout 是否可用的文本变化监听器。
 * 
 */
final class InfoTextWatcher implements TextWatcher {

	private CompletePersonalInfoActivity activity;

	InfoTextWatcher(CompletePersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Any character counts, so a field that holds only spaces still enables the layout.
		if (s.length() > 0) {
			activity.mForgetLayout.setEnabled(true);
			activity.mForgetLayout.setClickable(true);
		} else {
			activity.mForgetLayout.setEnabled(false);
			activity.mForgetLayout.setClickable(false);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start,
			int before, int count) {
	}
}
