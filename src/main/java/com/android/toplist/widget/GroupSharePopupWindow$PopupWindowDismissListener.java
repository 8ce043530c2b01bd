/*
 * Marker interface for dismiss callbacks; it declares no methods at all.
 */
package com.android.toplist.widget;

public interface GroupSharePopupWindow$PopupWindowDismissListener {
    }
