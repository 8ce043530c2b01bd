/*
 * Empty interface; it declares no methods and carries no behavior.
 */
package com.android.toplist.sdk.sina;

public interface WeiboApiUtils$WEIBO_LOGIN {
}
