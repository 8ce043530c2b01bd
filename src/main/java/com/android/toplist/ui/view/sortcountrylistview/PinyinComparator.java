/*
 * Orders countries by section letter alone: @ sorts first, # last, and other letters
 * alphabetically, so A precedes both B and #. Equal letters tie, and because Collections.sort is
 * stable, rows keep their order within a section.
 */
package com.android.toplist.ui.view.sortcountrylistview;

import java.util.Comparator;

public final class PinyinComparator implements Comparator<CountryInfo> {
	@Override
	public final int compare(CountryInfo lObj, CountryInfo rObj) {
		// 这里主要是用来对ListView里面的数据根据ABCDEFG...来排序
		if (lObj.sectionLetter.equals(rObj.sectionLetter)) {
			return 0;
		} else if (lObj.sectionLetter.equals("@")
				|| rObj.sectionLetter.equals("#")) {
			return -1;
		} else if (lObj.sectionLetter.equals("#")
				|| rObj.sectionLetter.equals("@")) {
			return 1;
		} else {
			return lObj.sectionLetter.compareTo(rObj.sectionLetter);
		}
	}
}
