/*
 * Lets the user pick a country or region dial code from a sorted, searchable list. initViews loads
 * every row of the areaCode table through AreaCodeDbHelper, turns each into a CountryInfo whose
 * section letter comes from the pinyin of its name, sorts them with PinyinComparator and hands
 * them to SortAdapter. The search box, the letter side bar and row taps are handled by small
 * listeners in this package that call back into filterData, adapter and sortListView, so those
 * members stay package-visible.
 */
package com.android.toplist.ui.view.sortcountrylistview;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import com.android.toplist.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountryCodeActivity extends Activity {

	private ClearEditText mClearEditText;

	/**
	 * 汉字转换成拼音的类
	 */
	private CharacterParser characterParser;
	/**
	 * The full sorted list; filterData always starts from it, and an empty filter shows it again.
	 */
	private List<CountryInfo> SourceDateList;

	/**
	 * 根据拼音来排列ListView里面的数据类
	 */
	private PinyinComparator pinyinComparator;

	private SideBar sideBar;
	public static final String COUNTRY_NAME = "country_name";
	public static final String COUNTRY_CODE = "country_code";
	private TextView dialog;
	SortAdapter adapter;
	ListView sortListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_area_code);
		initViews();

	}

	private void initViews() {
		// 实例化汉字转拼音类
		characterParser = CharacterParser.getInstance();

		pinyinComparator = new PinyinComparator();

		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialog = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(dialog);

		// 设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new SideBarLetterListener(CountryCodeActivity.this));

		sortListView = (ListView) findViewById(R.id.country_lvcountry);
		sortListView.setOnItemClickListener(new CountryItemClickListener(CountryCodeActivity.this));

		// The cursor is closed inside filledData, and a null cursor from an unopened database
		// yields an empty list.
		SourceDateList = filledData(getAreaSortCode());
		// 根据a-z进行排序源数据
		Collections.sort(SourceDateList, pinyinComparator);
		adapter = new SortAdapter(this, SourceDateList);
		sortListView.setAdapter(adapter);

		mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);

		// 根据输入框输入值的改变来过滤搜索
		mClearEditText.addTextChangedListener(new CountrySearchWatcher(CountryCodeActivity.this));

	}

	/**
	 * 为ListView填充数据
	 */
	private List<CountryInfo> filledData(Cursor date) {
		List<CountryInfo> mSortList = new ArrayList<CountryInfo>();
		if (date == null) {
			return mSortList;
		}
		try {
			if (date.moveToFirst()) {
			do {
			
					CountryInfo sortModel = new CountryInfo();
					String name = date.getString(date.getColumnIndex("country_CN"));
					String code = date.getString(date.getColumnIndex("code"));
					sortModel.countryName = name;
					sortModel.countryCode = code;
					// 汉字转换成拼音
					String pinyin = characterParser.convert(name);
					// Only the first pinyin character decides the section: a pinyin starting with
					// z gives Z, while one starting with a digit or symbol gives #.
					String sortString = pinyin.substring(0, 1).toUpperCase();

					// 正则表达式，判断首字母是否是英文字母
					if (sortString.matches("[A-Z]")) {
						sortModel.sectionLetter = sortString.toUpperCase();
					} else {
						sortModel.sectionLetter = "#";
					}

					mSortList.add(sortModel);
				} while (date.moveToNext());
			}
		} finally {
			date.close();
		}
		return mSortList;

	}

	private List<CountryInfo> filledData(String[] date) {
		List<CountryInfo> mSortList = new ArrayList<CountryInfo>();

		for (int i = 0; i < date.length; i++) {
			CountryInfo sortModel = new CountryInfo();
			sortModel.countryName = date[i];
			// 汉字转换成拼音
			String pinyin = characterParser.convert(date[i]);
			String sortString = pinyin.substring(0, 1).toUpperCase();

			// 正则表达式，判断首字母是否是英文字母
			if (sortString.matches("[A-Z]")) {
				sortModel.sectionLetter = sortString.toUpperCase();
			} else {
				sortModel.sectionLetter = "#";
			}

			mSortList.add(sortModel);
		}
		return mSortList;

	}

	/**
	 * 根据输入框中的值来过滤数据并更新ListView
	 */
	void filterData(String filterStr) {
		List<CountryInfo> filterDateList = new ArrayList<CountryInfo>();

		// An empty filter reuses SourceDateList itself. Otherwise a row is kept when the text
		// occurs anywhere in the name or begins its pinyin, both compared case-sensitively.
		if (TextUtils.isEmpty(filterStr)) {
			filterDateList = SourceDateList;
		} else {
			filterDateList.clear();
			for (CountryInfo sortModel : SourceDateList) {
				String name = sortModel.countryName;
				if (name.indexOf(filterStr.toString()) != -1 || characterParser.convert(name).startsWith(filterStr.toString())) {
					filterDateList.add(sortModel);
				}
			}
		}

		// 根据a-z进行排序
		Collections.sort(filterDateList, pinyinComparator);
		// Sorting before the adapter swaps lists keeps each section's rows together, which the
		// adapter's first-row header check relies on.
		adapter.updateListView(filterDateList);
	}

	/**
	 * 获取国家地区名称和区号的排序游标
	 */
	private Cursor getAreaSortCode() {
		AreaCodeDbHelper dbHelper=new AreaCodeDbHelper(this);
		Cursor cursor = null;
		// The query runs only when the helper opened the database; otherwise null is returned and
		// the list stays empty.
		if(dbHelper.database!=null){
			cursor = dbHelper.database.rawQuery("SELECT * FROM areaCode ",
							null);
		}else{
			Log.e("SearchDBHelper", "Database is not opened");
		}
		if (cursor != null) {
			Log.e("----","---="+cursor.getCount());
		}
		return cursor;
	}

}
