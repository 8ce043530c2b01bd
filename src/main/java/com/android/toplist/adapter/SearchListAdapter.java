package com.android.toplist.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.toplist.R;

/**
 * Suggestions of the tag search: brands (input type 1), currencies (2) or places (3), one text row
 * each from the cursor swapped in; a tap hands the row's name and id to the click listener.
 */
public class SearchListAdapter extends CursorAdapter {
	static final String TAG = SearchListAdapter.class.getSimpleName();

	public interface OnSearchListAdapterClick {
		void onItemClick(String text, String id);
	}

	OnSearchListAdapterClick mOnserAdapterClick;
	private int mInputType;

	public SearchListAdapter(Context context, int inputType) {
		super(context, null, 0);
		mInputType = inputType;
	}

	public void setOnSearchListAdapterClick(OnSearchListAdapterClick listener) {
		mOnserAdapterClick = listener;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return LayoutInflater.from(context).inflate(R.layout.search_textview_item, parent, false);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		TextView textView = (TextView) view.findViewById(R.id.tv_name);
		if (mInputType == 1) {
			// The Chinese title when there is one, else the English one.
			String text = cursor.getString(cursor.getColumnIndex("brand_title_ch"));
			if (TextUtils.isEmpty(text)) {
				text = cursor.getString(cursor.getColumnIndex("brand_title_en"));
			}
			textView.setText(text);
			view.setOnClickListener(new SearchTagClickListener(this, text,
					cursor.getString(cursor.getColumnIndex("brand_id"))));
		} else if (mInputType == 3) {
			String text = cursor.getString(cursor.getColumnIndex("loc_name"));
			textView.setText(text);
			view.setOnClickListener(new SearchKeywordClickListener(this, text,
					cursor.getString(cursor.getColumnIndex("loc_id"))));
		} else {
			String text = cursor.getString(cursor.getColumnIndex("unit"));
			textView.setText(text);
			view.setOnClickListener(new SearchTextOnlyClickListener(this, text));
		}
	}
}
