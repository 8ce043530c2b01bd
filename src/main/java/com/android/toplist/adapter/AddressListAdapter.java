/*
 * Feeds a ListView with address rows, each showing an AddressInfoBean's three lines of text in
 * three TextViews. getView inflates the row layout only for a new view and caches its TextViews in
 * a CommentTextHolder tag, so recycled rows only have their text reset. updateData swaps the
 * backing list and asks the list to redraw.
 */
package com.android.toplist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.toplist.R;
import com.android.toplist.bean.AddressInfoBean;

import java.util.ArrayList;

public class AddressListAdapter extends BaseAdapter {
	private static final String TAG = AddressListAdapter.class.getSimpleName();

	private boolean mIsShowPic;

	private ArrayList<AddressInfoBean> mAddressInfoBeanList= new ArrayList<AddressInfoBean>();

	private Context mContext;

	public AddressListAdapter(Context context) {
		mContext = context;
	}

	@Override
	public int getCount() {
		return mAddressInfoBeanList.size();
	}

	@Override
	public Object getItem(int i) {
		return mAddressInfoBeanList.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {

		CommentTextHolder holder = null;
		if (view == null) {
			// Inflated with a null parent, so layout params on the row's XML root are not applied.
			view = LayoutInflater.from(mContext).inflate(R.layout.layout_address_list_item, null);
			holder = new CommentTextHolder();

			holder.firstText = (TextView) view.findViewById(R.id.txt_address_first);
			holder.secondText = (TextView) view.findViewById(R.id.txt_address_second);
			holder.thirdText = (TextView) view.findViewById(R.id.txt_address_thrid);

			view.setTag(holder);
		} else {
			holder = (CommentTextHolder) view.getTag();
		}

		holder.firstText.setText(mAddressInfoBeanList.get(i).firstLine);
		holder.secondText.setText(mAddressInfoBeanList.get(i).secondLine);
		holder.thirdText.setText(mAddressInfoBeanList.get(i).thirdLine);

		return view;
	}
	/**
	 * The given list is kept by reference. A null argument leaves an empty list in place,
	 * without emptying the previously held list.
	 */
	public void updateData(ArrayList<AddressInfoBean> addressinfo) {
		mAddressInfoBeanList = new ArrayList<AddressInfoBean>();
		if (addressinfo != null) {
			mAddressInfoBeanList = addressinfo;
		}
		notifyDataSetChanged();
	}
}
