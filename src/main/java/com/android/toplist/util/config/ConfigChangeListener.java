/*
 * Declares a listener interface with no methods, so implementers provide nothing.
 */
package com.android.toplist.util.config;

public interface ConfigChangeListener {
	
	
	
}
