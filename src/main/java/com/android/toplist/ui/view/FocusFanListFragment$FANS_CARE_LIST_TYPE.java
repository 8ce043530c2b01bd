/*
 * An empty interface with no members or constants.
 */
package com.android.toplist.ui.view;

public interface FocusFanListFragment$FANS_CARE_LIST_TYPE {
}
