/*
 * Supplies country rows to the list and finds section boundaries in the current list. Each row
 * shows the name, a plus and the dial code, with a section header only on the first row of its
 * section. Sections are keyed by the char code of the section letter, and lookups scan from the
 * start, so the list must be sorted with each section's rows together.
 */
package com.android.toplist.ui.view.sortcountrylistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.android.toplist.R;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
	private List<CountryInfo> list = null;
	private Context mContext;

	public SortAdapter(Context mContext, List<CountryInfo> list) {
		this.mContext = mContext;
		this.list = list;
	}

	/**
	 * 当ListView数据发生变化时,调用此方法来更新ListView
	 */
	public void updateListView(List<CountryInfo> list) {
		// The list is held by reference, so later changes to the caller's list show through after
		// the refresh.
		this.list = list;
		notifyDataSetChanged();
	}

	public int getCount() {
		return this.list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup arg2) {
		final CountryViewHolder vh;
		Object getItem = getItem(position);
		CountryInfo mContent = (CountryInfo) getItem;
		if (view == null) {
			vh = new CountryViewHolder();
			view = LayoutInflater.from(mContext).inflate(
					R.layout.item_country_country, null);
			vh.nameView = (TextView) view.findViewById(R.id.country_name);
			vh.sectionView = (TextView) view.findViewById(R.id.catalog);
			view.setTag(vh);
		} else {
			vh = (CountryViewHolder) view.getTag();
		}

		// 根据position获取分类的首字母的Char ascii值
		int section = getSectionForPosition(position);

		// 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
		if (position == getPositionForSection(section)) {
			// Example: with section letters A, A, B, position 1 maps to 65, first found at 0, so
			// its header is hidden; position 2 maps to 66, first found at 2, so it is shown.
			vh.sectionView.setVisibility(View.VISIBLE);
			vh.sectionView.setText(mContent.sectionLetter);
		} else {
			vh.sectionView.setVisibility(View.GONE);
		}

		vh.nameView.setText(this.list.get(position).countryName+" +"+this.list.get(position).countryCode);

		return view;

	}

	/**
	 * 根据ListView的当前位置获取分类的首字母的Char ascii值
	 */
	public int getSectionForPosition(int position) {
		return list.get(position).sectionLetter.charAt(0);
	}

	/**
	 * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
	 */
	public int getPositionForSection(int section) {
		// Linear scan, so each call costs up to one pass over the list, returning -1 when no row
		// has that letter.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = list.get(i).sectionLetter;
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * 提取英文的首字母，非英文字母用#代替。
	 */
	private String getAlpha(String str) {
		String sortStr = str.trim().substring(0, 1).toUpperCase();
		// 正则表达式，判断首字母是否是英文字母
		if (sortStr.matches("[A-Z]")) {
			return sortStr;
		} else {
			return "#";
		}
	}

	@Override
	public Object[] getSections() {
		// No section array is supplied; only the two position lookups are implemented.
		return null;
	}

}
