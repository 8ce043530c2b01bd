/*
 * Holds the IDs of array resources, all with type byte 0x06, numbered 0x0000 to 0x0004 in name
 * order.
 */
package com.android.toplist;

public final class R$array {
	public static final int default_best_drawable = 0x7f060000;
	public static final int default_weibo_status = 0x7f060001;
	public static final int expreesion_char_key = 0x7f060002;
	public static final int expreesion_unicode_value = 0x7f060003;
	public static final int expression_resid_value = 0x7f060004;
}
