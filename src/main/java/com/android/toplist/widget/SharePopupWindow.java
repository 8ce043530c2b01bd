package com.android.toplist.widget;

/**
 * Has no state or behaviour; the static block reads the class name and discards it.
 */
public class SharePopupWindow {

	static {
		SharePopupWindow.class.getSimpleName();
	}

} // END OF CLASS
