/*
 * Receives the brand header data that onCreate requests through getBrandInfo. On result code 1,
 * the BrandDataBean stored under the brand-info key goes to updateBrandInfo, which fills in the
 * title, counters and description. Code 2 shows a toast saying nothing was found. Any other code
 * is only logged.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.bean.BrandDataBean;
import com.android.toplist.util.Logger;

class BrandDetailActivity$GetBrandInfoResultReceiver extends ResultReceiver {
	private BrandDetailActivity mActivity;
	
	public BrandDetailActivity$GetBrandInfoResultReceiver(BrandDetailActivity activity, Handler handler)
	{
		super(handler);
		mActivity = activity;
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData)
	{
		Logger.e(BrandDetailActivity.TAG, "pw----GetBrandInfoResultReceiver resultCode = " + resultCode);
		if (resultCode == 1)
		{
			// When the key is absent, the header keeps its layout defaults, yet the success log
			// below still runs.
			if (resultData.containsKey("com.android.toplist.extra.EXTRA_BRAND_INFO_DATA"))
			{
				BrandDataBean brandList = resultData.getParcelable("com.android.toplist.extra.EXTRA_BRAND_INFO_DATA");
				
				Logger.e(BrandDetailActivity.TAG, "pw-----GetBrandInfoResultReceiver---brandList--=" + brandList.brandTitleEn);
				mActivity.updateBrandInfo(brandList);
			}
			Logger.e(BrandDetailActivity.TAG, "pw-----GetBrandInfoResultReceiver---success--");
		} else if (resultCode == 2)
		{
			Toast.makeText(mActivity.mContext, "找不到内容哟，检查网络再试试", Toast.LENGTH_SHORT).show();
			Logger.e(BrandDetailActivity.TAG, "pw-----GetBrandInfoResultReceiver---fail--");
		}
	}

}
