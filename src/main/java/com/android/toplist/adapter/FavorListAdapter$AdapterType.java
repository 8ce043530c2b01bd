/*
 * Declares an interface with no methods, constants or nested types.
 */
package com.android.toplist.adapter;

public interface FavorListAdapter$AdapterType{
    }
