/*
 * Declares no methods, so implementing it requires nothing.
 */
package com.android.toplist.widget;

public abstract interface ShowPopupWindow$PopupWindowDismissListener {
}
