/*
 * Holds the integer resource IDs, type byte 0x0b, numbered 0x0000 to 0x0003 in name order.
 */
package com.android.toplist;

public final class R$integer {
	public static final int abc_max_action_buttons = 0x7f0b0000;
	public static final int num_cols = 0x7f0b0001;
	public static final int spb_default_interpolator = 0x7f0b0002;
	public static final int spb_default_sections_count = 0x7f0b0003;
}
