/*
 * Integer resource IDs held as public static fields of an abstract holder. Every value except
 * icon_coins_small is a literal fixed in this class; that one is copied from the R drawable class
 * when ResourceIds initializes. The fields are not final, so any code can reassign one and later
 * reads see the new value. Values rise in the same alphabetical order as the names, with gaps
 * between runs.
 */
package app.resources;

public abstract class ResourceIds {
	/**
	 * The first run, 2131231105 to 2131231107, is consecutive, but the next field jumps to
	 * 2131231150, so neighbouring names do not imply neighbouring values.
	 */
	public static int collcection_placeholder = 2131231105;
	public static int collection_lock = 2131231106;
	public static int collection_pic_icon = 2131231107;
	public static int complete_save = 2131231150;
	public static int complete_share = 2131231151;
	public static int compose_views_refresh_arrow = 2131231152;
	public static int compose_views_refresh_loading = 2131231153;
	public static int corner_type_free = 2131231154;
	public static int corner_type_new = 2131231155;
	public static int daily_today_mask = 2131231156;
	public static int default_error = 2131231168;
	public static int empty_jigsaw = 2131231176;
	public static int guide_finger_click = 2131231273;
	public static int guide_finger_normal = 2131231274;
	public static int ic_launcher_background = 2131231314;
	public static int ic_launcher_foreground = 2131231315;
	public static int icon_back_circle = 2131231326;
	public static int icon_back_circle_white = 2131231327;
	public static int icon_black_transparent = 2131231328;
	public static int icon_calender = 2131231329;
	public static int icon_close = 2131231330;
	public static int icon_coins_add = 2131231331;
	public static int icon_coins_big = 2131231332;
	/**
	 * The only value not written as a literal: it is read from the R class at class
	 * initialization. By name it sits between icon_coins_big (2131231332) and
	 * icon_collection_normal (2131231333), two adjacent literals.
	 */
	public static int icon_coins_small = com.renleria.puzzle.R.drawable.icon_coins_small;
	public static int icon_collection_normal = 2131231333;
	public static int icon_collection_selected = 2131231334;
	public static int icon_daily_normal = 2131231335;
	public static int icon_daily_selected = 2131231336;
	public static int icon_library_normal = 2131231337;
	public static int icon_library_selected = 2131231338;
	public static int icon_my_normal = 2131231339;
	public static int icon_my_selected = 2131231340;
	public static int icon_nav_selected_shadow = 2131231341;
	public static int icon_privacy = 2131231342;
	/**
	 * The six reward fields take consecutive values 2131231343 to 2131231348 in name order, so
	 * icon_reward_05 is lowest and icon_reward_75 highest.
	 */
	public static int icon_reward_05 = 2131231343;
	public static int icon_reward_10 = 2131231344;
	public static int icon_reward_15 = 2131231345;
	public static int icon_reward_25 = 2131231346;
	public static int icon_reward_45 = 2131231347;
	public static int icon_reward_75 = 2131231348;
	public static int icon_save = 2131231349;
	public static int icon_service = 2131231350;
	public static int icon_setting = 2131231351;
	public static int icon_setting_rate = 2131231352;
	public static int icon_setting_share = 2131231353;
	public static int icon_share = 2131231354;
	public static int icon_sound = 2131231355;
	public static int icon_vibrate = 2131231356;
	public static int icon_watch_ad_white = 2131231357;
	public static int icon_watch_ads = 2131231358;
	public static int icon_watermark = 2131231359;
	/**
	 * Order follows the name as text, not the number in it: jigsaw_mask_36 (2131231375) holds a
	 * larger value than jigsaw_mask_225 (2131231374), and jigsaw_mask_64 is the largest of the
	 * six.
	 */
	public static int jigsaw_mask_100 = 2131231372;
	public static int jigsaw_mask_144 = 2131231373;
	public static int jigsaw_mask_225 = 2131231374;
	public static int jigsaw_mask_36 = 2131231375;
	public static int jigsaw_mask_400 = 2131231376;
	public static int jigsaw_mask_64 = 2131231377;
	public static int library_recent_start = 2131231378;
	public static int logo_watermask = 2131231379;
	public static int main_top_bg = 2131231380;
	public static int place_holder_banner = 2131231689;
	public static int place_holder_item = 2131231690;
	public static int play_ads_tips_2x = 2131231691;
	public static int play_bg_4 = 2131231692;
	public static int play_bg_5 = 2131231693;
	public static int play_bg_6 = 2131231694;
	public static int play_content_bg = 2131231695;
	public static int play_effect_star = 2131231696;
	public static int play_finished_frame = 2131231697;
	public static int play_icon_border_dark_normal = 2131231698;
	public static int play_icon_border_normal = 2131231699;
	public static int play_icon_border_selected = 2131231700;
	public static int play_icon_clear_dark_normal = 2131231701;
	public static int play_icon_clear_normal = 2131231702;
	public static int play_icon_clear_selected = 2131231703;
	public static int play_icon_clear_white_normal = 2131231704;
	public static int play_icon_theme_dark_normal = 2131231705;
	public static int play_icon_theme_normal = 2131231706;
	public static int play_icon_theme_selected = 2131231707;
	public static int play_icon_tips = 2131231708;
	public static int play_icon_tips_ad = 2131231709;
	public static int play_icon_view_dark_normal = 2131231710;
	public static int play_icon_view_normal = 2131231711;
	public static int play_icon_view_selected = 2131231712;
	public static int play_icon_viewer_close_black = 2131231713;
	public static int play_icon_viewer_close_white = 2131231714;
	/**
	 * play_theme_1 to play_theme_6 are consecutive, so each equals play_theme_1 plus its suffix
	 * minus one; play_theme_4 is 2131231715 + 3 = 2131231718.
	 */
	public static int play_theme_1 = 2131231715;
	public static int play_theme_2 = 2131231716;
	public static int play_theme_3 = 2131231717;
	public static int play_theme_4 = 2131231718;
	public static int play_theme_5 = 2131231719;
	public static int play_theme_6 = 2131231720;
	public static int play_theme_check_black = 2131231721;
	public static int play_theme_check_ring = 2131231722;
	public static int play_theme_check_white = 2131231723;
	public static int play_tips_icon_big = 2131231724;
	public static int progress_finished = 2131231743;
	public static int rate_us_dialog_top_image = 2131231744;
	public static int rate_us_star_normal = 2131231745;
	public static int rate_us_star_selected = 2131231746;
	public static int reward_coins_image = 2131231747;
	public static int select_confirm_dialog_image = 2131231748;
	public static int splash_bg = 2131231774;
	public static int splash_screen_logo = 2131231775;
	/**
	 * Last and largest value in the class.
	 */
	public static int state_page_empty = 2131231776;
}
