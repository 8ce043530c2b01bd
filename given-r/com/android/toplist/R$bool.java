/*
 * Holds the IDs of boolean resources, type byte 0x07, indexed 0x0000 to 0x0008 in name order; the
 * abc_ entries come first and the spb_default_ entries take the last three indices.
 */
package com.android.toplist;

public final class R$bool {
	public static final int abc_action_bar_embed_tabs_pre_jb = 0x7f070000;
	public static final int abc_action_bar_expanded_action_views_exclusive = 0x7f070001;
	public static final int abc_config_actionMenuItemAllCaps = 0x7f070002;
	public static final int abc_config_allowActionMenuItemTextWithIcon = 0x7f070003;
	public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f070004;
	public static final int abc_split_action_bar_is_narrow = 0x7f070005;
	public static final int spb_default_mirror_mode = 0x7f070006;
	public static final int spb_default_progressiveStart_activated = 0x7f070007;
	public static final int spb_default_reversed = 0x7f070008;
}
