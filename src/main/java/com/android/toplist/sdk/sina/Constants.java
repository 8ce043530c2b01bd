package com.android.toplist.sdk.sina;

/** 
 * 第三方应用常量
 */
public interface Constants {
}
