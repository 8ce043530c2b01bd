/*
 * An empty interface that declares no constants or methods.
 */
package com.android.toplist.ui.view;

public interface ItemListFragment$LIST_TYPE {
	}
