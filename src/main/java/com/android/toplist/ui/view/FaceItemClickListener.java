/*
 * Handles a tap in the emoji grid. It looks up the Emoji on the page given by activity.current,
 * then either deletes one character from the comment input or inserts the emoji's character at the
 * cursor.
 */
package com.android.toplist.ui.view;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.android.toplist.R;
import com.android.toplist.emoji.Emoji;
import com.android.toplist.emoji.FaceAdapter;

final class FaceItemClickListener implements OnItemClickListener {
	private ItemDetailActivity activity;
	FaceItemClickListener(ItemDetailActivity acti){
		this.activity = acti;
	}
	@Override
	public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
        Emoji e = (Emoji) activity.faceAdapters.get(activity.current).getItem(position);
        // The delete icon sends a KEYCODE_DEL down event through the input's onKeyDown, so it
        // erases the same way the keyboard's backspace does.
        if (e.resourceId == R.drawable.icon_del_selector) {
            int keyCode = KeyEvent.KEYCODE_DEL;
            KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
            activity.mInputComment.onKeyDown(keyCode, keyEvent);
        } else {
            // An emoji with an empty character inserts nothing.
            if (!TextUtils.isEmpty(e.character)) {
                activity.mInputComment.getText().insert(activity.mInputComment.getSelectionStart(), e.character);
            }
        }
    }
}
