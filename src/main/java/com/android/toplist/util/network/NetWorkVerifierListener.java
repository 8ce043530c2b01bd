/*
 * Declares an empty listener interface in the network package, with no methods.
 */
package com.android.toplist.util.network;

public interface NetWorkVerifierListener {
}
