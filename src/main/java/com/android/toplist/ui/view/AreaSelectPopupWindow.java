/*
 * Builds a bottom popup with three linked wheels for choosing a province, a city and a district
 * from a SQLite file. The constructor first copies the bundled database to external storage and
 * opens it through the shared CityDataHelper. It then fills the province wheel and calls
 * loadCities, which in turn calls loadDistricts, so each level is filled from the current item of
 * the level above. Wheel changes come back through a: a province change reloads cities and
 * districts, a city change reloads districts, and a district change only updates the selection,
 * kept in the selected* fields.
 */
package com.android.toplist.ui.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.android.toplist.R;
import com.android.toplist.util.CityDataHelper;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public final class AreaSelectPopupWindow implements OnWheelChangedListener {

	private String[] provinceNames;
	/**
	 * Both maps go from name to id. LinkedHashMap keeps query order, so a key's position equals
	 * its wheel index. Duplicate names under one parent collapse into one entry that keeps the
	 * first position and the last id.
	 */
	private Map<String, Integer> cities = new LinkedHashMap<String, Integer>();
	private Map<String, Integer> districts = new LinkedHashMap<String, Integer>();

	WheelView provinceWheel;
	private WheelView cityWheel, districtWheel;
	int selectedProvinceId, selectedCityId, selectedDistrictId;
	/**
	 * Only selectedDistrict starts as ""; selectedProvince and selectedCity stay null until
	 * loadCities and loadDistricts assign them.
	 */
	String selectedProvince, selectedCity, selectedDistrict = "";

	private CityDataHelper dbHelper;
	private Context context;
	View anchorView;
	PopupWindow popupWindow;
	public interface AreaSelectPopupListener {
		void onDismiss();
		void onResult(Bundle data);
	}
	AreaSelectPopupListener listener = null;
	
	public AreaSelectPopupWindow(View anchor, Context context){
		this.context = context;
		this.anchorView = anchor;
		//复制db
		copyCityDatabase();
		dbHelper = CityDataHelper.getInstance(this.context);
		// Stores the readable database on the shared helper. Every query below goes through
		// dbHelper.database, so this must come before loadProvinces.
		dbHelper.database = dbHelper.getReadableDatabase();
		
		
		View root = LayoutInflater.from(this.context).inflate(
				R.layout.window_area_select, null);
		popupWindow = new PopupWindow(root, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, false);
		// A background drawable lets an outside touch or the Back key dismiss the popup on older
		// platform versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);

		popupWindow.setAnimationStyle(R.style.Animation_GrowFromBottom);
		
		Button tv = (Button) root.findViewById(2131296815);
		Button tv_confirm = ((Button) root.findViewById(R.id.titlebar_rightbtn));
		tv_confirm.setOnClickListener(new AreaSelectConfirmListener(this));
		tv.setOnClickListener(new AreaSelectResultClickListener(this));
		
		provinceWheel = (WheelView) root.findViewById(R.id.areaPopupWindow_province);
		cityWheel = (WheelView) root.findViewById(R.id.areaPopupWindow_city);
		districtWheel = (WheelView) root.findViewById(R.id.areaPopupWindow_district);
		provinceWheel.setDrawShadows(false);
		cityWheel.setDrawShadows(false);
		districtWheel.setDrawShadows(false);
		
		// Must come first, because the adapter on the next line and loadCities both read
		// provinceNames.
		loadProvinces();

		provinceWheel.setViewAdapter(new ArrayWheelAdapter<String>(
				this.context, provinceNames));

		provinceWheel.addChangingListener(this);
		cityWheel.addChangingListener(this);
		districtWheel.addChangingListener(this);
		
		provinceWheel.setVisibleItems(5);
		cityWheel.setVisibleItems(5);
		districtWheel.setVisibleItems(5);
		
		// Sets the city and, through loadDistricts, the district, so all selected* values hold a
		// choice before the popup is shown.
		loadCities();
	}

	/**
	 * The asset is copied only when the file is absent, and an existing file is never replaced.
	 * A failed copy is deleted and the exception rethrown.
	 */
	private void copyCityDatabase() {
		try {
			String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dingding";
			String db = path + "/cityData.db";
			
			File file = new File(path);
			if (!file.exists()) {
				file.mkdir();
			}
			
			File dbFile = new File(db);
			if (!dbFile.exists()) {
				AssetManager assetManager = this.context.getAssets();
				InputStream is = assetManager.open("cityData.sqlite");
				try {
					FileOutputStream fos = new FileOutputStream(db);
					try {
						byte[] buffer = new byte[8192];
						int count = 0;
						// read returns -1 at the end of the stream, which ends the loop.
						while ((count = is.read(buffer)) > 0) {
							fos.write(buffer, 0, count);
						}
					} finally {
						fos.close();
					}
				} catch (Exception e) {
					// The copy runs only when the file is absent, so a partial file left here
					// would block every later retry.
					dbFile.delete();
					throw e;
				} finally {
					is.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Going on would let CityDataHelper create an empty cityData.db here, so the copy
			// would never be retried.
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Does nothing when the popup is not showing, so it can be called more than once.
	 */
	public final void dismiss() {
		if ( popupWindow != null) {
			if( popupWindow.isShowing() ) {
				popupWindow.dismiss();
			}
		}
	}
	
	@Override
	public final void a(WheelView wheel, int itemIndex) {
		if (wheel == provinceWheel) {
			loadCities();
		} 
		else if (wheel == cityWheel) {
			loadDistricts();
		}
		else if (wheel == districtWheel) {
			// Maps the index back to a name by map position. For example, itemIndex 2 picks the
			// third district the query returned, and then looks up that district's id.
			selectedDistrict = (String) districts.keySet().toArray()[itemIndex];
			selectedDistrictId = districts.get(selectedDistrict);
		}
	}

	/**
	 * Only names are kept. Wheel index i stands for province id i + 1, which holds only when the
	 * rows come back in id order starting at 1, since the query has no ORDER BY.
	 */
	void loadProvinces() {
		Cursor cursor = dbHelper.database.query("province", new String[] { "id",
				"name", "postcode" }, null, null, null, null, null);
		String[] sArr = new String[cursor.getCount()];
		int i = 0;
		while (cursor.moveToNext()) {
			int id = cursor.getInt(cursor.getColumnIndex("id"));
			String name = cursor.getString(cursor.getColumnIndex("name"));
			String post = cursor.getString(cursor.getColumnIndex("postcode"));

			sArr[i++] = name;
		}
		cursor.close();
		provinceNames = sArr;
		provinceWheel.setCurrentItem(selectedProvinceId - 1);
	}

	void loadCities() {
		int pCurrent = provinceWheel.getCurrentItem();
		selectedProvince = provinceNames[pCurrent];
		// For example, current item 0 gives selectedProvinceId 1, and the query asks for
		// province_id=1.
		selectedProvinceId = pCurrent + 1;
		Cursor cursor = dbHelper.database.query("city", new String[] { "id", "name" },
				"province_id=?", new String[]{String.valueOf(pCurrent + 1)}, null, null, null);
		Map<String, Integer> temp = new LinkedHashMap<String, Integer>();
		while (cursor.moveToNext()) {
			int id = cursor.getInt(cursor.getColumnIndex("id"));
			String name = cursor.getString(cursor.getColumnIndex("name"));
			temp.put(name, id);
		}
		cursor.close();
		cities = temp;
		cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(this.context,
				cities.keySet().toArray(new String[0])));
		//选中的city回显
		Set<String> keySet = cities.keySet();
		int i = 0;
		// Restores the earlier city if it belongs to this province. For ids [10, 11, 12] and
		// selectedCityId 12, the first two passes set item 0 and the third sets item 2. With no
		// match, the wheel stays on 0.
		for (Iterator<String> iterator = keySet.iterator(); iterator.hasNext();) {
			int cityId = cities.get(iterator.next());
			if (cityId == selectedCityId) {
				cityWheel.setCurrentItem(i);
				break;
			} else { //未选中
				cityWheel.setCurrentItem(0);
			}
			i++;
		}
		// loadDistricts reads the city wheel's current item, so it must run after that item has
		// been chosen above.
		loadDistricts();
	}
	
	void loadDistricts() {
		int cCurrent = cityWheel.getCurrentItem();
		selectedCityId = cities.get(cities.keySet().toArray()[cCurrent]);
		selectedCity = (String) cities.keySet().toArray()[cCurrent];
		Cursor cursor = dbHelper.database.query("district", new String[] { "id", "name" },
				"city_id=?", new String[]{String.valueOf(selectedCityId)},
				null, null, null);
		Map<String, Integer> temp = new LinkedHashMap<String, Integer>();
		while (cursor.moveToNext()) {
			int id = cursor.getInt(cursor.getColumnIndex("id"));
			String name = cursor.getString(cursor.getColumnIndex("name"));
			temp.put(name, id);
		}
		cursor.close();
		districts = temp;
		districtWheel.setViewAdapter(new ArrayWheelAdapter<String>(this.context,
				districts.keySet().toArray(new String[0])));
		
		Set<String> keySet = districts.keySet();
		int i = 0;
		// Restores the earlier district if present, otherwise falls back to the first. For ids
		// [30, 31] and a previous id of 31, the first pass sets item 0 and the second matches at
		// index 1.
		for (Iterator<String> iterator = keySet.iterator(); iterator.hasNext();) {
			int disId = districts.get(iterator.next());
			if (disId == selectedDistrictId) {
				districtWheel.setCurrentItem(i);
				selectedDistrict = (String) districts.keySet().toArray()[i];
				selectedDistrictId = disId;
				break;
			}
			selectedDistrict = (String) districts.keySet().toArray()[0];
			districtWheel.setCurrentItem(0);
			i++;
		}
		// Derives the id from the chosen name, so when the earlier id was not found it becomes the
		// first district's id.
		selectedDistrictId = districts.get(selectedDistrict);
	}
}
