/*
 * Turns a grid tap into the id of the best type at that position in the window's list, and hands
 * that id to the window's item listener.
 */
package com.android.toplist.widget;

import android.view.View;
import android.widget.AdapterView;

final class BestTypeItemClickListener implements AdapterView.OnItemClickListener {

	private SetBestPopupWindow window;

	BestTypeItemClickListener(SetBestPopupWindow bestpopupwindow) {
		window = bestpopupwindow;
	}

	public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		window.itemClickListener
				.onItemSelected(this.window.bestTypes.get(i).id);
	}

}
