/*
 * Tab item inflated from XML whose label and count badge are looked up by id in onFinishInflate,
 * so the setters work only after inflation. setCount shows the badge for positive counts and hides
 * it otherwise, and setChecked recolors only the label.
 */
package com.android.toplist.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.toplist.R;

public class NoticeTabItemLayout extends RelativeLayout {
	private TextView mContent;
	private Context mContext;
	private TextView mCount;

	public NoticeTabItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
	}

	private void initView() {
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		mContent = (TextView) findViewById(R.id.tv_content);
		mCount = (TextView) findViewById(R.id.tv_tip);
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	public void setChecked(boolean isChecked) {
		if (isChecked) {
			mContent.setTextColor(mContext.getResources().getColor(
					2131230746));
		} else {
			mContent.setTextColor(mContext.getResources().getColor(
					2131230741));
		}
	}

	public void setContent(String content) {
		mContent.setText(content);
	}

	/**
	 * Example: 3 shows "3"; 0 or a negative count sets GONE, so the badge takes no space and keeps
	 * its old text.
	 */
	public void setCount(long count) {
		if (count > 0) {
			mCount.setText(String.valueOf(count));
			mCount.setVisibility(View.VISIBLE);
		} else {
			mCount.setVisibility(View.GONE);
		}
	}
}
