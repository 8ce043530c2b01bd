/*
 * Row click listener for CommentListFragment's list that only writes a fixed marker to the log; it
 * does not keep the fragment it receives.
 */
package com.android.toplist.ui.view;

import android.view.View;
import android.widget.AdapterView;

import com.android.toplist.util.Logger;

final class CommentItemClickListener implements AdapterView.OnItemClickListener {

	CommentItemClickListener(CommentListFragment fragment) {
		
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
        Logger.e(CommentListFragment.TAG, "------");
	}

}
