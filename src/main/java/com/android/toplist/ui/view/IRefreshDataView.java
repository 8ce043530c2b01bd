/*
 * Marker view interface typed by the refreshed data.
 */
package com.android.toplist.ui.view;

public abstract interface IRefreshDataView<T> extends IView {
}
