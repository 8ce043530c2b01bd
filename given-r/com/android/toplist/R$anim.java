/*
 * Maps each animation resource name to the integer ID the Android resource system uses to load it,
 * and holds nothing but constants. Every value has the form 0x7f04xxxx. In the standard Android ID
 * layout, the top byte 0x7f marks the app's own package, the next byte 0x04 is the type shared by
 * all animation entries, and the low 16 bits are the entry's index.
 */
package com.android.toplist;

/**
 * Each field is a static final int with a constant initializer, so javac copies the value into
 * every class that reads it. A changed ID therefore only takes effect in classes that are
 * recompiled.
 */
public final class R$anim {
	public static final int abc_fade_in = 0x7f040000;
	public static final int abc_fade_out = 0x7f040001;
	public static final int abc_slide_in_bottom = 0x7f040002;
	public static final int abc_slide_in_top = 0x7f040003;
	public static final int abc_slide_out_bottom = 0x7f040004;
	public static final int abc_slide_out_top = 0x7f040005;
	public static final int alpha_03_10 = 0x7f040006;
	public static final int alpha_10_00 = 0x7f040007;
	public static final int clockwise_rotate_animation = 0x7f040008;
	public static final int collect_success = 0x7f040009;
	public static final int fade_in = 0x7f04000a;
	public static final int fade_out = 0x7f04000b;
	public static final int favor_animation = 0x7f04000c;
	public static final int from_up_in = 0x7f04000d;
	public static final int from_up_out = 0x7f04000e;
	public static final int grow_from_bottom = 0x7f04000f;
	public static final int grow_from_bottomleft_to_topright = 0x7f040010;
	public static final int grow_from_bottomright_to_topleft = 0x7f040011;
	public static final int grow_from_top = 0x7f040012;
	public static final int grow_from_topleft_to_bottomright = 0x7f040013;
	public static final int grow_from_topright_to_bottomleft = 0x7f040014;
	public static final int in_from_right = 0x7f040015;
	public static final int out_to_left = 0x7f040016;
	public static final int popup_enter = 0x7f040017;
	public static final int popup_exit = 0x7f040018;
	public static final int rail = 0x7f040019;
	public static final int shrink_from_bottom = 0x7f04001a;
	public static final int shrink_from_bottomleft_to_topright = 0x7f04001b;
	public static final int shrink_from_bottomright_to_topleft = 0x7f04001c;
	public static final int shrink_from_top = 0x7f04001d;
	public static final int shrink_from_topleft_to_bottomright = 0x7f04001e;
	public static final int shrink_from_topright_to_bottomleft = 0x7f04001f;
	public static final int slide_from_down_to_top = 0x7f040020;
	public static final int slide_from_left_to_right = 0x7f040021;
	public static final int slide_from_right_to_left = 0x7f040022;
	public static final int slide_from_top_to_down = 0x7f040023;
	public static final int slide_in_from_bottom = 0x7f040024;
	public static final int slide_in_from_top = 0x7f040025;
	public static final int slide_in_top = 0x7f040026;
	public static final int slide_out_to_bottom = 0x7f040027;
	public static final int slide_out_to_top = 0x7f040028;
	public static final int slide_out_top = 0x7f040029;
	/**
	 * Indices here run without gaps from abc_fade_in at 0x0000 to swipe_tips at 0x002a (42), in
	 * the same order as the names.
	 */
	public static final int swipe_tips = 0x7f04002a;
}
