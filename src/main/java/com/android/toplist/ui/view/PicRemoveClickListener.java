/*
 * Removes one picture tile from AddMutiPicActivity's grid and moves the later entries of
 * mPostSharePicMap down so the keys still match the tile slots. It then resizes the grid to one or
 * two rows and shows the add tile again if it was hidden.
 */
package com.android.toplist.ui.view;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout.LayoutParams;

final class PicRemoveClickListener implements OnClickListener {
	private AddMutiPicActivity activity;
	private View itemView;
	PicRemoveClickListener(AddMutiPicActivity acti, View v) {
		this.activity = acti;
		this.itemView = v;
	}
	@Override
	public void onClick(View view) {
		// The map key is the picture's slot, so the pictures after it move down one slot.
		for (int i = activity.mMutiPicLayout.indexOfChild(itemView); i < activity.totalPicCount - 1; i++) {
			activity.mPostSharePicMap.put(i, activity.mPostSharePicMap.get(i + 1));
		}
		// Example: with four pictures and slot 1 removed, slots 1 and 2 take the pictures from
		// slots 2 and 3, key 3 is dropped, and the count becomes three.
		activity.mPostSharePicMap.remove(Integer.valueOf(activity.totalPicCount - 1));
		activity.mMutiPicLayout.removeView(itemView);
		activity.totalPicCount--;
		LayoutParams params = (LayoutParams) activity.mMutiPicLayout.getLayoutParams();
		// More than three pictures need two rows of itemWidth; three or fewer need one. Both
		// heights add 24.
		if (activity.totalPicCount > 3) {
			params.height = (activity.itemWidth * 2) + 24;
		} else {
			params.height = activity.itemWidth + 24;
		}
		activity.mMutiPicLayout.setLayoutParams(params);
		if (!activity.mShowAddItemIcon) {
			activity.mShowAddItemIcon = true;
			activity.mMutiPicLayout.addView(activity.mAddItemView, activity.totalPicCount);
		}
	}
}
