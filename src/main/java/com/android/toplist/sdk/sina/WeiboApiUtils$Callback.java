/*
 * Declares no methods, so implementing it adds no behavior.
 */
package com.android.toplist.sdk.sina;

public interface WeiboApiUtils$Callback {
}
