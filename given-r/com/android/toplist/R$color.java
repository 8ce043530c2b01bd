/*
 * Gives each colour resource of the package a constant ID of the form 0x7f08xxxx, 0x08 being the
 * colour type byte and the low 16 bits the entry index. Android's resource API resolves a colour
 * from one of these IDs, so the fields carry no colour values themselves. Names are in
 * alphabetical order and so are most indices, with two exceptions noted below. As with all static
 * final int constants, readers get the value inlined at compile time.
 */
package com.android.toplist;

public final class R$color {
	/**
	 * abc_search_url_text_holo takes index 0x49, after withdrawals_record_table_title at 0x48, so
	 * a name listed earlier does not always have a lower index; the next entry restarts the run at
	 * 0x0000.
	 */
	public static final int abc_search_url_text_holo = 0x7f080049;
	public static final int abc_search_url_text_normal = 0x7f080000;
	public static final int abc_search_url_text_pressed = 0x7f080001;
	public static final int abc_search_url_text_selected = 0x7f080002;
	public static final int ad_list_item_bg = 0x7f080003;
	public static final int ad_list_item_bottom_bar_bg = 0x7f080004;
	public static final int ad_list_item_btn_download_bg = 0x7f080005;
	public static final int ad_list_item_btn_download_bg_blue = 0x7f080006;
	public static final int app_detail_divider_line = 0x7f080007;
	public static final int app_detail_expend_bg = 0x7f080008;
	public static final int app_detail_task_intro_title = 0x7f080009;
	public static final int bind_sns_pressed_color = 0x7f08000a;
	public static final int btn_focus_normal = 0x7f08000b;
	public static final int btn_focus_pressed = 0x7f08000c;
	public static final int collect_success_color = 0x7f08000d;
	/**
	 * The color_ entries keep their names as they stand; their indices 0x0e to 0x12 are
	 * consecutive.
	 */
	public static final int color_65percent_black = 0x7f08000e;
	public static final int color_70percent_black = 0x7f08000f;
	public static final int color_80percent_black = 0x7f080010;
	public static final int color_80percent_white = 0x7f080011;
	public static final int color_95percent_white = 0x7f080012;
	public static final int com_sina_weibo_sdk_blue = 0x7f080013;
	public static final int com_sina_weibo_sdk_loginview_text_color = 0x7f080014;
	public static final int deep_gray = 0x7f080015;
	public static final int default_progress_bar_color = 0x7f080016;
	public static final int dest_divider_line = 0x7f080017;
	public static final int divider_color = 0x7f080018;
	public static final int favor_city_item_pressed_color = 0x7f080019;
	/**
	 * favor_city_text_color holds 0x4a, the highest colour index, while its listed neighbours
	 * favor_city_item_pressed_color (0x19) and filter_selected_color (0x1a) stay consecutive by
	 * skipping it.
	 */
	public static final int favor_city_text_color = 0x7f08004a;
	public static final int filter_selected_color = 0x7f08001a;
	public static final int gray1 = 0x7f08001b;
	public static final int gray3 = 0x7f08001c;
	public static final int gray5 = 0x7f08001d;
	public static final int gray6 = 0x7f08001e;
	public static final int green_dark = 0x7f08001f;
	public static final int green_light = 0x7f080020;
	public static final int half_white = 0x7f080021;
	public static final int holo_dark_green = 0x7f080022;
	public static final int item_favor_comment_bg = 0x7f080023;
	public static final int item_favor_comment_bg_p = 0x7f080024;
	public static final int light_gray = 0x7f080025;
	public static final int loading_pic_bg = 0x7f080026;
	public static final int main_green = 0x7f080027;
	public static final int main_list_bg = 0x7f080028;
	public static final int main_text_gray = 0x7f080029;
	public static final int orange = 0x7f08002a;
	public static final int orange_disable = 0x7f08002b;
	public static final int orange_pressed = 0x7f08002c;
	public static final int personal_bg = 0x7f08002d;
	public static final int personal_content_list = 0x7f08002e;
	public static final int personal_content_small = 0x7f08002f;
	public static final int personal_title_user_name = 0x7f080030;
	public static final int red = 0x7f080031;
	public static final int spb_default_color = 0x7f080032;
	/**
	 * The task_action entries alternate active and normal and take one index each, from
	 * task_action_1_active at 0x33 to task_action_3_normal at 0x38.
	 */
	public static final int task_action_1_active = 0x7f080033;
	public static final int task_action_1_normal = 0x7f080034;
	public static final int task_action_2_active = 0x7f080035;
	public static final int task_action_2_normal = 0x7f080036;
	public static final int task_action_3_active = 0x7f080037;
	public static final int task_action_3_normal = 0x7f080038;
	public static final int task_action_text_color_normal = 0x7f080039;
	public static final int task_list_item_bg = 0x7f08003a;
	public static final int toplist_add_list_title_bg = 0x7f08003b;
	public static final int toplist_bg_color = 0x7f08003c;
	public static final int toplist_detail_item_line = 0x7f08003d;
	public static final int toplist_detail_list_content_color = 0x7f08003e;
	public static final int toplist_setting_divider_line = 0x7f08003f;
	public static final int toplist_setting_sync_result_text = 0x7f080040;
	public static final int toplist_setting_text_gray = 0x7f080041;
	public static final int toplist_task_count = 0x7f080042;
	public static final int toplist_task_divider_line_color = 0x7f080043;
	public static final int toplist_task_small_text = 0x7f080044;
	public static final int toplist_task_title_black = 0x7f080045;
	public static final int translunt_60percent = 0x7f080046;
	public static final int transparent = 0x7f080047;
	/**
	 * withdrawals_record_table_title ends the ordered run at 0x48 (72), so every entry from 0x00
	 * to 0x48 follows name order without gaps, and the two out-of-order colours sit just past it.
	 */
	public static final int withdrawals_record_table_title = 0x7f080048;
}
