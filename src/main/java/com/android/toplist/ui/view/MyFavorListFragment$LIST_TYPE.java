/*
 * An empty interface: it declares no constants, methods or supertypes.
 */
package com.android.toplist.ui.view;

public  interface MyFavorListFragment$LIST_TYPE {
}
