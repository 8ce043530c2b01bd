/*
 * Lists the dimension resource IDs, of the form 0x7f0axxxx, where 0x0a is the dimension type byte.
 * The indices run without gaps and in the same order as the names, from
 * abc_action_bar_default_height at 0x0000 to title_height at 0x003d (61). A dimension value is
 * fetched by passing one of these IDs to Android's Resources, for example getDimensionPixelSize;
 * the fields hold only the ID.
 */
package com.android.toplist;

/**
 * Being compile-time constants, the IDs are copied into each class that uses them, so renumbering
 * here needs those classes rebuilt as well; otherwise they keep requesting the old index.
 */
public final class R$dimen {
	public static final int abc_action_bar_default_height = 0x7f0a0000;
	public static final int abc_action_bar_icon_vertical_padding = 0x7f0a0001;
	public static final int abc_action_bar_progress_bar_size = 0x7f0a0002;
	public static final int abc_action_bar_stacked_max_height = 0x7f0a0003;
	public static final int abc_action_bar_stacked_tab_max_width = 0x7f0a0004;
	public static final int abc_action_bar_subtitle_bottom_margin = 0x7f0a0005;
	public static final int abc_action_bar_subtitle_text_size = 0x7f0a0006;
	public static final int abc_action_bar_subtitle_top_margin = 0x7f0a0007;
	public static final int abc_action_bar_title_text_size = 0x7f0a0008;
	public static final int abc_action_button_min_width = 0x7f0a0009;
	public static final int abc_config_prefDialogWidth = 0x7f0a000a;
	public static final int abc_dropdownitem_icon_width = 0x7f0a000b;
	public static final int abc_dropdownitem_text_padding_left = 0x7f0a000c;
	public static final int abc_dropdownitem_text_padding_right = 0x7f0a000d;
	public static final int abc_panel_menu_list_width = 0x7f0a000e;
	public static final int abc_search_view_preferred_width = 0x7f0a000f;
	public static final int abc_search_view_text_min_width = 0x7f0a0010;
	/**
	 * activity_horizontal_margin (0x11) follows the last abc_ entry,
	 * abc_search_view_text_min_width at 0x10, so the abc_ entries take indices 0x00 to 0x10.
	 */
	public static final int activity_horizontal_margin = 0x7f0a0011;
	public static final int activity_vertical_margin = 0x7f0a0012;
	public static final int add_address_button_height = 0x7f0a0013;
	public static final int add_address_item_height = 0x7f0a0014;
	public static final int add_address_to_area_tip_height = 0x7f0a0015;
	public static final int add_address_to_area_tip_width = 0x7f0a0016;
	public static final int brand_margin = 0x7f0a0017;
	public static final int brand_textview_padding = 0x7f0a0018;
	/**
	 * The com_sina_weibo_sdk_loginview_ entries take seven consecutive indices, 0x19 to 0x1f.
	 */
	public static final int com_sina_weibo_sdk_loginview_compound_drawable_padding = 0x7f0a0019;
	public static final int com_sina_weibo_sdk_loginview_padding = 0x7f0a001a;
	public static final int com_sina_weibo_sdk_loginview_padding_bottom = 0x7f0a001b;
	public static final int com_sina_weibo_sdk_loginview_padding_left = 0x7f0a001c;
	public static final int com_sina_weibo_sdk_loginview_padding_right = 0x7f0a001d;
	public static final int com_sina_weibo_sdk_loginview_padding_top = 0x7f0a001e;
	public static final int com_sina_weibo_sdk_loginview_text_size = 0x7f0a001f;
	public static final int face_size = 0x7f0a0020;
	public static final int footer_height = 0x7f0a0021;
	public static final int footer_padding = 0x7f0a0022;
	/**
	 * The goods_detail_ entries fill 0x23 to 0x2c in name order.
	 */
	public static final int goods_detail_desc_layout_padding = 0x7f0a0023;
	public static final int goods_detail_desc_layout_padding_bottom = 0x7f0a0024;
	public static final int goods_detail_desc_margin_top = 0x7f0a0025;
	public static final int goods_detail_goods_pic_length = 0x7f0a0026;
	public static final int goods_detail_goods_pic_margin = 0x7f0a0027;
	public static final int goods_detail_user_avatar_length = 0x7f0a0028;
	public static final int goods_detail_user_comments_margin_top = 0x7f0a0029;
	public static final int goods_detail_user_layout_height = 0x7f0a002a;
	public static final int goods_detail_user_layout_padding = 0x7f0a002b;
	public static final int goods_detail_user_nickname_margin_left = 0x7f0a002c;
	public static final int group_item_height = 0x7f0a002d;
	public static final int group_moderators_avatar_horizontalSpacing = 0x7f0a002e;
	public static final int group_moderators_avatar_width = 0x7f0a002f;
	public static final int header_footer_left_right_padding = 0x7f0a0030;
	public static final int header_footer_top_bottom_padding = 0x7f0a0031;
	public static final int header_height = 0x7f0a0032;
	public static final int indicator_corner_radius = 0x7f0a0033;
	public static final int indicator_internal_padding = 0x7f0a0034;
	public static final int indicator_right_padding = 0x7f0a0035;
	public static final int list_padding = 0x7f0a0036;
	/**
	 * ptr_progress_bar_stroke_width (0x37) is the only ptr entry among the dimensions.
	 */
	public static final int ptr_progress_bar_stroke_width = 0x7f0a0037;
	public static final int shadow_width = 0x7f0a0038;
	public static final int slidingmenu_offset = 0x7f0a0039;
	public static final int spb_default_stroke_separator_length = 0x7f0a003a;
	public static final int spb_default_stroke_width = 0x7f0a003b;
	public static final int tab_box_height = 0x7f0a003c;
	/**
	 * title_height at 0x3d is the last and largest dimension index.
	 */
	public static final int title_height = 0x7f0a003d;
}
