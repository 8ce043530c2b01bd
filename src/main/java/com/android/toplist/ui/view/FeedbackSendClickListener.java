/*
 * On click, captures the feedback text, shows a loading dialog and starts PostFeedbackTask, which
 * dismisses that dialog when it finishes.
 */
package com.android.toplist.ui.view;

import android.view.View;

final class FeedbackSendClickListener implements View.OnClickListener {
	final FeedBackActivity activity;

	FeedbackSendClickListener(final FeedBackActivity mActivity) {
		activity = mActivity;
	}

	@Override
	public final void onClick(View view) {
		String content = activity.mAdviseContent.getText().toString();
		activity.mLoginingDialog = new LoadingDialog(this.activity, "火速通知顶顶中");
		activity.mLoginingDialog.show();
		// The task's doInBackground ignores these three null parameters.
		new PostFeedbackTask(this, content)
				.execute(new Void[] { (Void) null, (Void) null,
						(Void) null });
	}
}
