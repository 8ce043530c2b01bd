package com.android.toplist.ui.view.sortcountrylistview;

/**
 * One selectable entry: display name, dial code and its list section letter.
 */
public final class CountryInfo {
	String countryName;
	String sectionLetter;
	String countryCode;
}
