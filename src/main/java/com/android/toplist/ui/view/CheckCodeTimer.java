/*
 * Counts down the wait before a new verification code can be requested on CheckPhoneMmsActivity,
 * rewriting that screen's code button on each tick and re-enabling it at the end.
 */
package com.android.toplist.ui.view;

import android.os.CountDownTimer;

import com.android.toplist.R;

final class CheckCodeTimer extends CountDownTimer {

	private CheckPhoneMmsActivity activity;

	public CheckCodeTimer(CheckPhoneMmsActivity activity,
			long millisInFuture,
			long countDownInterval) {
		// The countdown is fixed at 60 seconds, ticking once per second.
		super(60 * 1000, 1000);
		this.activity = activity;
	}

	@Override
	public final void onFinish() {
		activity.mCheckCodeBtn.setText("重新获取验证码");
		activity.mCheckCodeBtn.setEnabled(true);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		// Integer division floors to whole seconds, so 59400 ms remaining is formatted as 59 in
		// the rescend_check string.
		activity.mCheckCodeBtn.setText(activity.getResources().getString(
				R.string.rescend_check, millisUntilFinished / 1000));
	}

}
