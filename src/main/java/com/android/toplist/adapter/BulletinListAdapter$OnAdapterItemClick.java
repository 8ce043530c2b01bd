/*
 * Empty callback interface with no methods; BulletinListAdapter only stores an instance of it.
 */
package com.android.toplist.adapter;

public interface BulletinListAdapter$OnAdapterItemClick {
		
	}
