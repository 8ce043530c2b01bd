/*
 * Declares an empty interface with no constants or methods.
 */
package com.android.toplist.ui.view;

public interface BulletinListFragment$CODE {
}
