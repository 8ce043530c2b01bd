/*
 * Enables the comment send button only while the input holds text, and switches its text color
 * between white and item_text_gray to match. Only afterTextChanged does anything.
 */
package com.android.toplist.ui.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.toplist.R;

final class CommentInputWatcher implements TextWatcher {
	private ItemDetailActivity activity;
	CommentInputWatcher(ItemDetailActivity acti) {
		this.activity = acti;
	}
	@Override
	public void afterTextChanged(Editable s) {
          // Any character, even a single space, makes the length positive and enables sending;
          // clearing the field disables the button and grays it again.
          if (s.length() > 0) {
              activity. mSendButton.setClickable(true);
              activity.mSendButton.setEnabled(true);
              activity.mSendButton.setTextColor(activity.getResources().getColor(android.R.color.white));
          } else {
              activity.mSendButton.setClickable(false);
              activity.mSendButton.setEnabled(false);
              activity.mSendButton.setTextColor(activity.getResources().getColor(R.color.item_text_gray));
          }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
}
