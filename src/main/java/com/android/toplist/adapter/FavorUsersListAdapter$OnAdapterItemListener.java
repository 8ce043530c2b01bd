/*
 * Declares one no-argument callback, which FavorUsersListAdapter stores through
 * setAdapterListener.
 */
package com.android.toplist.adapter;

    public interface FavorUsersListAdapter$OnAdapterItemListener {
    	void onAdapterItemAction();
    }
