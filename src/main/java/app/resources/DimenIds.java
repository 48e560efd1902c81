/*
 * Mirrors generated dimension resource ids from R.dimen into public static int fields, one per id
 * and each named like its source constant. The fields hold ids, not lengths. A caller passes one
 * to Resources.getDimension, getDimensionPixelSize or getDimensionPixelOffset to get pixels for
 * the current configuration. Every field is assigned once during class initialization, which runs
 * on the first read of any of them. None is final, so any code can reassign a field, and every
 * later read then sees the new id.
 */
package app.resources;

import com.renleria.puzzle.R;

/**
 * The class is abstract and has only static members, so it is never built with new and its fields
 * are read through the class name. A subclass would share these same static fields rather than get
 * its own copies.
 */
public abstract class DimenIds {
    /**
     * The id stays fixed while the pixel value it resolves to may change with density or resource
     * qualifiers. A size computed from it should therefore be resolved again after a configuration
     * change instead of being cached across one.
     */
    public static int top_bar_height = R.dimen.top_bar_height;
    public static int top_bar_padding = R.dimen.top_bar_padding;
    /**
     * getDimension returns a text size already in pixels, with sp scaling included. Passing it to
     * TextView.setTextSize without TypedValue.COMPLEX_UNIT_PX scales it a second time: 16sp at a
     * scaled density of 2 resolves to 32, and setTextSize(32) would then draw at 64 pixels.
     */
    public static int title_text_size = R.dimen.title_text_size;
    public static int tab_text_size = R.dimen.tab_text_size;
    public static int default_horizontal_margin = R.dimen.default_horizontal_margin;
    /**
     * View.setElevation takes a float in pixels, so getDimension keeps a fraction that
     * getDimensionPixelSize would round away. For example, 2.5 pixels stays 2.5 instead of
     * becoming 3.
     */
    public static int elevation_value = R.dimen.elevation_value;

    /**
     * Reading this field, like reading any other here, first triggers initialization of the whole
     * class. Every id in the file is copied at that moment, not only the one being read.
     */
    public static int main_top_bg_height = R.dimen.main_top_bg_height;
    public static int home_title_text_size = R.dimen.home_title_text_size;

    /**
     * getDimensionPixelOffset truncates, while getDimensionPixelSize rounds and keeps a nonzero
     * size at least one pixel. For a margin of 10.6 pixels the first gives 10 and the second 11,
     * so using one call for related spacings keeps them consistent.
     */
    public static int library_tab_bottom_margin = R.dimen.library_tab_bottom_margin;
    public static int library_margin_horizontal = R.dimen.library_margin_horizontal;
    public static int library_head_margin_vertical = R.dimen.library_head_margin_vertical;
    public static int library_head_height = R.dimen.library_head_height;
    /**
     * Fields ending in round are plain ids like the rest. Nothing in this class links one to the
     * other fields of its block, so each caller resolves and combines them itself.
     */
    public static int library_item_round = R.dimen.library_item_round;
    public static int library_item_margin = R.dimen.library_item_margin;
    public static int library_tab_height = R.dimen.library_tab_height;
    public static int library_item_image_round = R.dimen.library_item_image_round;
    public static int library_item_image_padding = R.dimen.library_item_image_padding;
    public static int library_tab_round = R.dimen.library_tab_round;
    /**
     * library_tab_text_size resolves on its own and has no link to library_tab_height, so changing
     * one resource value does not adjust the other.
     */
    public static int library_tab_text_size = R.dimen.library_tab_text_size;
    public static int library_tab_text_padding_vertical = R.dimen.library_tab_text_padding_vertical;
    public static int library_tab_text_padding_horizontal = R.dimen.library_tab_text_padding_horizontal;
    public static int library_tab_edge_margin = R.dimen.library_tab_edge_margin;
    public static int library_tab_margin_horizontal = R.dimen.library_tab_margin_horizontal;
    public static int library_tab_margin_vertical = R.dimen.library_tab_margin_vertical;
    /**
     * Each stored id is whatever the generated constant held when this class was initialized.
     * Because those constants are fixed at build time, the copy and its source agree unless some
     * code reassigns the field.
     */
    public static int library_item_progress_padding = R.dimen.library_item_progress_padding;

    /**
     * Width and height are resolved separately, so any proportion between them holds only as far
     * as the two resource values keep it. A 40 by 20 pair at density 3 resolves to 120 by 60.
     */
    public static int library_item_corner_new_padding = R.dimen.library_item_corner_new_padding;
    public static int library_item_corner_new_height = R.dimen.library_item_corner_new_height;
    public static int library_item_corner_new_width = R.dimen.library_item_corner_new_width;

    /**
     * Reassigning one of these ints, such as library_recent_width, changes only this field.
     * R.dimen.library_recent_width, and any code that already read the old value, keep the
     * original id.
     */
    public static int library_recent_height = R.dimen.library_recent_height;
    public static int library_recent_width = R.dimen.library_recent_width;
    public static int library_recent_image_size = R.dimen.library_recent_image_size;
    public static int library_recent_round = R.dimen.library_recent_round;
    public static int library_recent_image_round = R.dimen.library_recent_image_round;
    public static int library_recent_start_icon_size = R.dimen.library_recent_start_icon_size;
    /**
     * Both text sizes here need the pixel-unit handling used for other text sizes when set on a
     * TextView; otherwise they are scaled twice.
     */
    public static int library_recent_text_in_progress_size = R.dimen.library_recent_text_in_progress_size;
    public static int library_recent_text_progress_size = R.dimen.library_recent_text_progress_size;
    public static int library_recent_padding_end = R.dimen.library_recent_padding_end;
    /**
     * library_banner_padding_bottom and library_recent_padding_bottom are separate ids even where
     * their values may match, so a layout using both must resolve each one.
     */
    public static int library_banner_height = R.dimen.library_banner_height;
    public static int library_banner_horizontal_padding = R.dimen.library_banner_horizontal_padding;
    public static int library_banner_padding_bottom = R.dimen.library_banner_padding_bottom;
    public static int library_banner_round = R.dimen.library_banner_round;
    public static int library_recent_padding_bottom = R.dimen.library_recent_padding_bottom;
    public static int library_recent_content_padding = R.dimen.library_recent_content_padding;
    public static int library_recent_text_progress_padding_top = R.dimen.library_recent_text_progress_padding_top;

    public static int default_button_height = R.dimen.default_button_height;
    public static int default_button_text_size = R.dimen.default_button_text_size;
    public static int default_button_margin = R.dimen.default_button_margin;
    /**
     * These fields are not final, so they are not compile-time constants. They cannot serve as
     * switch case labels or annotation values, and each use reads the field at runtime.
     */
    public static int play_tips_anim_icon_size = R.dimen.play_tips_anim_icon_size;
    public static int play_tips_anim_num_size = R.dimen.play_tips_anim_num_size;
    public static int play_tips_anim_icon_margin = R.dimen.play_tips_anim_icon_margin;
    public static int play_tips_anim_padding_top = R.dimen.play_tips_anim_padding_top;
    public static int play_tips_anim_box_size = R.dimen.play_tips_anim_box_size;
    public static int play_tips_anim_progress_size = R.dimen.play_tips_anim_progress_size;
    public static int play_tips_anim_progress_icon_size = R.dimen.play_tips_anim_progress_icon_size;
    /**
     * Paint.setStrokeWidth takes a float, so resolving play_tips_anim_progress_stroke_width with
     * getDimension keeps a width such as 1.5 that getDimensionPixelSize would round to 2.
     */
    public static int play_tips_anim_progress_stroke_width = R.dimen.play_tips_anim_progress_stroke_width;
    public static int play_tips_anim_progress_stroke_round = R.dimen.play_tips_anim_progress_stroke_round;
    public static int play_tips_anim_border_round = R.dimen.play_tips_anim_border_round;
    public static int play_tips_anim_border_size = R.dimen.play_tips_anim_border_size;
    public static int play_tips_anim_start = R.dimen.play_tips_anim_start;
    /**
     * Each play_tips_obtain_big field is its own id, and resolving each costs a resource lookup.
     * Code that draws often can resolve them once per configuration and reuse the pixel values.
     */
    public static int play_tips_obtain_big_size = R.dimen.play_tips_obtain_big_size;
    public static int play_tips_obtain_big_num_top = R.dimen.play_tips_obtain_big_num_top;
    public static int play_tips_obtain_big_num_size = R.dimen.play_tips_obtain_big_num_size;
    public static int play_tips_obtain_big_num_end = R.dimen.play_tips_obtain_big_num_end;
    public static int play_tips_obtain_big_num_text_size = R.dimen.play_tips_obtain_big_num_text_size;
    /**
     * As with the other width and height pairs, these two resolve independently and keep only the
     * proportion their resource values give.
     */
    public static int play_tips_anim_progress_video_width = R.dimen.play_tips_anim_progress_video_width;
    public static int play_tips_anim_progress_video_height = R.dimen.play_tips_anim_progress_video_height;
    public static int play_tips_obtain_icon_size = R.dimen.play_tips_obtain_icon_size;

    /**
     * px_1 holds an id, not a pixel count; its length comes only from resolving it. For any
     * positive value below one pixel, getDimensionPixelSize returns 1, while
     * getDimensionPixelOffset returns 0.
     */
    public static int px_1 = R.dimen.px_1;

    /**
     * The reward_layer and reward_dialog blocks share suffixes, but every field points to its own
     * resource. Editing a reward_layer value leaves the matching reward_dialog field unchanged.
     */
    public static int reward_layer_coins_image_width = R.dimen.reward_layer_coins_image_width;
    public static int reward_layer_coins_image_height = R.dimen.reward_layer_coins_image_height;
    public static int reward_layer_coins_image_padding_top = R.dimen.reward_layer_coins_image_padding_top;
    public static int reward_layer_number_text_image_width = R.dimen.reward_layer_number_text_image_width;
    public static int reward_layer_number_text_image_height = R.dimen.reward_layer_number_text_image_height;
    public static int reward_layer_title_text_size = R.dimen.reward_layer_title_text_size;
    public static int reward_layer_claim_x3_padding_top = R.dimen.reward_layer_claim_x3_padding_top;

    public static int reward_dialog_coins_image_width = R.dimen.reward_dialog_coins_image_width;
    public static int reward_dialog_coins_image_height = R.dimen.reward_dialog_coins_image_height;
    public static int reward_dialog_coins_image_padding_top = R.dimen.reward_dialog_coins_image_padding_top;
    public static int reward_dialog_number_text_image_width = R.dimen.reward_dialog_number_text_image_width;
    public static int reward_dialog_number_text_image_height = R.dimen.reward_dialog_number_text_image_height;
    public static int reward_dialog_coins_title_text_size = R.dimen.reward_dialog_coins_title_text_size;
    public static int reward_dialog_coins_title_padding_top = R.dimen.reward_dialog_coins_title_padding_top;
    public static int reward_dialog_coins_msg_text_size = R.dimen.reward_dialog_coins_msg_text_size;
    public static int reward_dialog_coins_msg_padding_top = R.dimen.reward_dialog_coins_msg_padding_top;
    public static int reward_dialog_coins_confirm_button_padding_top = R.dimen.reward_dialog_coins_confirm_button_padding_top;
    public static int reward_dialog_coins_confirm_button_padding_bottom = R.dimen.reward_dialog_coins_confirm_button_padding_bottom;
    /**
     * LayoutParams width and height are ints, so an icon size meant for them fits
     * getDimensionPixelSize, which returns whole pixels.
     */
    public static int reward_dialog_coins_close_size = R.dimen.reward_dialog_coins_close_size;
    public static int reward_dialog_ads_icon_size = R.dimen.reward_dialog_ads_icon_size;
    public static int reward_dialog_ads_icon_padding = R.dimen.reward_dialog_ads_icon_padding;

    /**
     * View.setPadding takes four int pixel values in left, top, right, bottom order, so padding
     * ids resolved for it go through getDimensionPixelOffset or getDimensionPixelSize.
     */
    public static int my_collection_page_padding_bottom = R.dimen.my_collection_page_padding_bottom;
    /**
     * my_empty_text_max_width suits TextView.setMaxWidth, which takes an int pixel count, once it
     * is resolved with an integer call.
     */
    public static int my_empty_text_max_width = R.dimen.my_empty_text_max_width;
    public static int my_empty_text_size = R.dimen.my_empty_text_size;
    public static int my_empty_text_padding_top = R.dimen.my_empty_text_padding_top;
    public static int my_empty_icon_width = R.dimen.my_empty_icon_width;
    public static int my_empty_icon_height = R.dimen.my_empty_icon_height;
    public static int my_empty_button_padding_top = R.dimen.my_empty_button_padding_top;
    public static int my_empty_button_padding_horizontal = R.dimen.my_empty_button_padding_horizontal;
    public static int my_tab_text_size = R.dimen.my_tab_text_size;
    public static int my_tab_round = R.dimen.my_tab_round;
    public static int my_tab_text_padding_horizontal = R.dimen.my_tab_text_padding_horizontal;
    public static int my_tab_text_padding_vertical = R.dimen.my_tab_text_padding_vertical;
    public static int my_tab_padding = R.dimen.my_tab_padding;
    public static int my_tab_bottom_margin = R.dimen.my_tab_bottom_margin;
    public static int my_tab_horizontal_margin = R.dimen.my_tab_horizontal_margin;
    public static int my_tab_top_margin = R.dimen.my_tab_top_margin;
    public static int my_setting_size = R.dimen.my_setting_size;
    public static int my_progress_item_margin_horizontal = R.dimen.my_progress_item_margin_horizontal;
    public static int my_progress_item_padding = R.dimen.my_progress_item_padding;
    public static int my_progress_item_image_round = R.dimen.my_progress_item_image_round;
    public static int my_progress_item_image_padding = R.dimen.my_progress_item_image_padding;
    public static int my_progress_item_progress_padding = R.dimen.my_progress_item_progress_padding;

    /**
     * Static initializers run in source order, but each one reads only its own generated constant.
     * Declaration order therefore has no effect on the stored values.
     */
    public static int collection_page_padding_bottom = R.dimen.collection_page_padding_bottom;
    public static int collection_item_round = R.dimen.collection_item_round;
    public static int collection_item_padding = R.dimen.collection_item_padding;
    public static int collection_item_height = R.dimen.collection_item_height;
    public static int collection_item_num_text_size = R.dimen.collection_item_num_text_size;
    public static int collection_item_num_icon_size = R.dimen.collection_item_num_icon_size;
    public static int collection_item_num_padding_top = R.dimen.collection_item_num_padding_top;
    public static int collection_item_lock_width = R.dimen.collection_item_lock_width;
    public static int collection_item_lock_height = R.dimen.collection_item_lock_height;
    public static int collection_item_lock_padding = R.dimen.collection_item_lock_padding;
    public static int collection_item_num_name_text_size = R.dimen.collection_item_num_name_text_size;
    public static int collection_item_num_padding = R.dimen.collection_item_num_padding;
    public static int collection_title_padding_top = R.dimen.collection_title_padding_top;
    public static int collection_title_padding_bottom = R.dimen.collection_title_padding_bottom;

    /**
     * collection_detail_head_text_max_size and min_size come from two separate resources, and
     * nothing in this class orders their values. Code that treats them as bounds has to handle
     * either order.
     */
    public static int collection_detail_head_text_max_width = R.dimen.collection_detail_head_text_max_width;
    public static int collection_detail_head_text_max_size = R.dimen.collection_detail_head_text_max_size;
    public static int collection_detail_head_text_min_size = R.dimen.collection_detail_head_text_min_size;
    public static int collection_detail_head_text_padding_start = R.dimen.collection_detail_head_text_padding_start;
    public static int collection_detail_head_text_padding_bottom = R.dimen.collection_detail_head_text_padding_bottom;
    public static int collection_detail_item_margin_horizontal = R.dimen.collection_detail_item_margin_horizontal;
    public static int collection_detail_item_padding = R.dimen.collection_detail_item_padding;
    public static int collection_detail_item_image_round = R.dimen.collection_detail_item_image_round;
    public static int collection_detail_item_image_padding = R.dimen.collection_detail_item_image_padding;
    /**
     * collection_detail_head_image_blur is resolved like the others. getDimension converts it to
     * pixels from whatever unit its resource declares.
     */
    public static int collection_detail_head_image_blur = R.dimen.collection_detail_head_image_blur;
    public static int collection_detail_item_progress_padding = R.dimen.collection_detail_item_progress_padding;
    public static int collection_detail_head_text_padding_top = R.dimen.collection_detail_head_text_padding_top;
    public static int collection_detail_head_nest_height = R.dimen.collection_detail_head_nest_height;
    public static int collection_detail_head_height = R.dimen.collection_detail_head_height;
    public static int collection_detail_head_nest_padding_top = R.dimen.collection_detail_head_nest_padding_top;
    public static int collection_detail_page_padding_top = R.dimen.collection_detail_page_padding_top;
    public static int collection_detail_page_padding_bottom = R.dimen.collection_detail_page_padding_bottom;
    /**
     * collection_detail_page_round is an id like the rest; only the call that resolves it decides
     * whether its value arrives as a float or an int.
     */
    public static int collection_detail_page_round = R.dimen.collection_detail_page_round;
    public static int collection_detail_unlock_button_margin_bottom = R.dimen.collection_detail_unlock_button_margin_bottom;
    public static int collection_detail_unlock_button_margin_horizontal = R.dimen.collection_detail_unlock_button_margin_horizontal;
    public static int collection_detail_unlock_button_round = R.dimen.collection_detail_unlock_button_round;
    public static int collection_detail_unlock_button_text_size = R.dimen.collection_detail_unlock_button_text_size;
    public static int collection_detail_unlock_button_padding_vertical = R.dimen.collection_detail_unlock_button_padding_vertical;
    public static int collection_detail_unlock_button_text_padding_top = R.dimen.collection_detail_unlock_button_text_padding_top;
    public static int collection_detail_unlock_button_text_padding_left = R.dimen.collection_detail_unlock_button_text_padding_left;
    public static int collection_detail_unlock_button_icon_size = R.dimen.collection_detail_unlock_button_icon_size;
    public static int collection_detail_unlock_button_coins_text_size = R.dimen.collection_detail_unlock_button_coins_text_size;
    /**
     * Each initializer names its generated constant directly. A field added here without a
     * matching R.dimen entry stops the build, while an entry without a field here only goes unused
     * by this class.
     */
    public static int collection_detail_item_corner_free_height = R.dimen.collection_detail_item_corner_free_height;
    public static int collection_detail_item_corner_free_width = R.dimen.collection_detail_item_corner_free_width;
    public static int collection_detail_item_corner_free_vertical_padding = R.dimen.collection_detail_item_corner_free_vertical_padding;

    /**
     * Each daily_item field keeps the spelling of its R.dimen constant. Renaming only the field
     * still compiles, but the field and resource names then differ.
     */
    public static int daily_title_padding_vertical = R.dimen.daily_title_padding_vertical;
    public static int daily_item_margin_horizontal = R.dimen.daily_item_margin_horizontal;
    public static int daily_item_margin_vertical = R.dimen.daily_item_margin_vertical;
    public static int daily_item_month_vertical_padding = R.dimen.daily_item_month_vertical_padding;
    public static int daily_item_month_horizontal_padding = R.dimen.daily_item_month_horizontal_padding;
    public static int daily_item_month_text_size = R.dimen.daily_item_month_text_size;
    public static int daily_item_padding_horizontal = R.dimen.daily_item_padding_horizontal;
    public static int daily_item_progress_padding = R.dimen.daily_item_progress_padding;
    public static int daily_item_image_round = R.dimen.daily_item_image_round;
    public static int daily_item_calender_padding = R.dimen.daily_item_calender_padding;
    public static int daily_item_calender_size = R.dimen.daily_item_calender_size;
    public static int daily_item_calender_text_size = R.dimen.daily_item_calender_text_size;
    public static int daily_item_calender_text_padding_bottom = R.dimen.daily_item_calender_text_padding_bottom;

    /**
     * The resource value chosen for the active configuration decides every pixel size in this
     * block. A qualifier such as a wider screen can change all of them at once without code edits.
     */
    public static int daily_today_height = R.dimen.daily_today_height;
    public static int daily_today_round = R.dimen.daily_today_round;
    public static int daily_today_image_width = R.dimen.daily_today_image_width;
    public static int daily_today_image_round = R.dimen.daily_today_image_round;
    public static int daily_today_image_padding = R.dimen.daily_today_image_padding;
    public static int daily_today_day_text_size = R.dimen.daily_today_day_text_size;
    public static int daily_today_day_padding_top = R.dimen.daily_today_day_padding_top;
    public static int daily_today_month_text_size = R.dimen.daily_today_month_text_size;
    public static int daily_today_month_padding_start = R.dimen.daily_today_month_padding_start;
    public static int daily_today_padding_top = R.dimen.daily_today_padding_top;
    public static int daily_today_padding_bottom = R.dimen.daily_today_padding_bottom;
    public static int daily_today_month_padding_top = R.dimen.daily_today_month_padding_top;
    public static int daily_today_content_padding_top = R.dimen.daily_today_content_padding_top;
    public static int daily_today_content_padding_horizontal = R.dimen.daily_today_content_padding_horizontal;

    /**
     * Top bar item sizes resolved with getDimensionPixelSize give the int pixels needed for
     * LayoutParams width and height.
     */
    public static int play_top_bar_item_size = R.dimen.play_top_bar_item_size;
    public static int play_top_bar_item_padding = R.dimen.play_top_bar_item_padding;
    public static int play_top_bar_item_tips_ad_size = R.dimen.play_top_bar_item_tips_ad_size;
    public static int play_top_bar_tips_num_height = R.dimen.play_top_bar_tips_num_height;
    public static int play_top_bar_tips_padding_end = R.dimen.play_top_bar_tips_padding_end;
    public static int play_top_bar_tips_width = R.dimen.play_top_bar_tips_width;
    public static int play_top_bar_tips_num_padding_start = R.dimen.play_top_bar_tips_num_padding_start;
    /**
     * play_top_bar_tips_num_min_width fits TextView.setMinWidth or View.setMinimumWidth, both of
     * which take int pixels.
     */
    public static int play_top_bar_tips_num_min_width = R.dimen.play_top_bar_tips_num_min_width;
    public static int play_top_bar_tips_num_round = R.dimen.play_top_bar_tips_num_round;
    public static int play_top_bar_tips_num_text_size = R.dimen.play_top_bar_tips_num_text_size;
    public static int play_top_bar_tips_num_text_padding_horizontal = R.dimen.play_top_bar_tips_num_text_padding_horizontal;

    /**
     * setting_title_text_size is a text size and needs the same unit handling when given to a
     * TextView.
     */
    public static int setting_title_text_size = R.dimen.setting_title_text_size;
    public static int settings_head_height = R.dimen.settings_head_height;
    public static int settings_item_height = R.dimen.settings_item_height;
    public static int settings_item_padding = R.dimen.settings_item_padding;
    public static int settings_item_padding_horizontal = R.dimen.settings_item_padding_horizontal;
    public static int settings_item_icon_size = R.dimen.settings_item_icon_size;
    public static int settings_item_text_size = R.dimen.settings_item_text_size;
    public static int settings_item_title_start = R.dimen.settings_item_title_start;
    public static int settings_round = R.dimen.settings_round;
    /**
     * The switch width and height resolve separately, like the other pairs.
     */
    public static int settings_item_switch_width = R.dimen.settings_item_switch_width;
    public static int settings_item_switch_height = R.dimen.settings_item_switch_height;
    public static int settings_item_switch_text_size = R.dimen.settings_item_switch_text_size;
    public static int settings_item_content_padding_horizontal = R.dimen.settings_item_content_padding_horizontal;
    /**
     * GradientDrawable.setStroke takes an int width, so getDimensionPixelSize fits there, whereas
     * Paint.setStrokeWidth accepts the float from getDimension.
     */
    public static int settings_item_switch_stroke_width = R.dimen.settings_item_switch_stroke_width;
    public static int settings_item_version_text_size = R.dimen.settings_item_version_text_size;
    public static int settings_item_version_margin_top = R.dimen.settings_item_version_margin_top;
    public static int settings_item_version_margin_bottom = R.dimen.settings_item_version_margin_bottom;

    /**
     * default_title_text_size and dialog_title_text_size are distinct resources, so the two can
     * differ per configuration even if their default values match.
     */
    public static int default_title_text_size = R.dimen.default_title_text_size;
    public static int dialog_bg_round = R.dimen.dialog_bg_round;
    public static int dialog_horizontal_padding = R.dimen.dialog_horizontal_padding;
    public static int dialog_title_padding_top = R.dimen.dialog_title_padding_top;
    public static int dialog_title_text_size = R.dimen.dialog_title_text_size;
    public static int dialog_title_padding_bottom = R.dimen.dialog_title_padding_bottom;

    /**
     * Each splash field is resolved independently; the width and height pairs keep only the
     * proportion their resource values give.
     */
    public static int back_icon_size = R.dimen.back_icon_size;
    public static int splash_loading_size = R.dimen.splash_loading_size;
    public static int splash_loading_margin_bottom = R.dimen.splash_loading_margin_bottom;
    public static int splash_bg_top_height = R.dimen.splash_bg_top_height;
    public static int splash_bg_bottom_height = R.dimen.splash_bg_bottom_height;
    public static int splash_logo_width = R.dimen.splash_logo_width;
    public static int splash_logo_height = R.dimen.splash_logo_height;
    public static int splash_retry_button_height = R.dimen.splash_retry_button_height;
    public static int splash_retry_button_width = R.dimen.splash_retry_button_width;
    public static int splash_retry_button_margin_bottom = R.dimen.splash_retry_button_margin_bottom;

    /**
     * home_bottom_nav_height and home_bottom_nav_bg_height are separate ids, and nothing here
     * relates their values.
     */
    public static int home_bottom_nav_height = R.dimen.home_bottom_nav_height;
    public static int home_bottom_nav_bg_height = R.dimen.home_bottom_nav_bg_height;
    public static int home_bottom_nav_bg_round = R.dimen.home_bottom_nav_bg_round;
    public static int home_bottom_nav_item_bg_round = R.dimen.home_bottom_nav_item_bg_round;
    public static int home_bottom_nav_item_height = R.dimen.home_bottom_nav_item_height;
    public static int home_bottom_nav_item_width = R.dimen.home_bottom_nav_item_width;
    public static int home_bottom_nav_icon_size = R.dimen.home_bottom_nav_icon_size;
    public static int home_bottom_nav_text_size = R.dimen.home_bottom_nav_text_size;

    /**
     * Reading play_theme fields, like any field here, needs a Resources instance from a context,
     * since the class stores ids only.
     */
    public static int play_theme_picker_width = R.dimen.play_theme_picker_width;
    public static int play_theme_picker_round = R.dimen.play_theme_picker_round;
    public static int play_theme_picker_padding_top = R.dimen.play_theme_picker_padding_top;
    public static int play_theme_content_padding = R.dimen.play_theme_content_padding;
    public static int play_theme_item_border_width = R.dimen.play_theme_item_border_width;
    public static int play_theme_item_padding = R.dimen.play_theme_item_padding;
    public static int play_theme_item_checked_size = R.dimen.play_theme_item_checked_size;
    public static int play_theme_item_size = R.dimen.play_theme_item_size;
    public static int play_theme_item_image_size = R.dimen.play_theme_item_image_size;

    /**
     * play_viewer_size and the close sizes are separate resources, so resizing one leaves the
     * others as they are.
     */
    public static int play_viewer_size = R.dimen.play_viewer_size;
    public static int play_viewer_round = R.dimen.play_viewer_round;
    public static int play_viewer_padding_top = R.dimen.play_viewer_padding_top;
    public static int play_viewer_close_size = R.dimen.play_viewer_close_size;
    public static int play_viewer_close_icon_size = R.dimen.play_viewer_close_icon_size;
    public static int play_viewer_image_padding = R.dimen.play_viewer_image_padding;
    public static int play_viewer_image_round = R.dimen.play_viewer_image_round;
    /**
     * play_piece_list_item sizes resolve to pixels like the rest; horizontal and vertical padding
     * are separate ids even when they share a value.
     */
    public static int play_piece_list_item_size = R.dimen.play_piece_list_item_size;
    public static int play_piece_list_item_horizontal_padding = R.dimen.play_piece_list_item_horizontal_padding;
    public static int play_piece_list_item_vertical_padding = R.dimen.play_piece_list_item_vertical_padding;
    public static int play_content_padding_horizontal = R.dimen.play_content_padding_horizontal;

    /**
     * This block mixes the select, share_save and other prefixes in no fixed order. Code looks
     * fields up by name, so where a field sits here does not change what it reads.
     */
    public static int select_bottom_button_padding_bottom = R.dimen.select_bottom_button_padding_bottom;
    public static int select_bottom_button_height = R.dimen.select_bottom_button_height;
    public static int select_bottom_button_text_size = R.dimen.select_bottom_button_text_size;
    public static int select_bottom_round = R.dimen.select_bottom_round;
    public static int share_save_dialog_watermark_width = R.dimen.share_save_dialog_watermark_width;
    public static int share_save_dialog_watermark_height = R.dimen.share_save_dialog_watermark_height;
    public static int share_save_dialog_watermark_padding = R.dimen.share_save_dialog_watermark_padding;
    public static int share_save_dialog_image_padding_horizontal = R.dimen.share_save_dialog_image_padding_horizontal;
    public static int share_save_dialog_image_padding_bottom = R.dimen.share_save_dialog_image_padding_bottom;
    public static int share_save_dialog_image_round = R.dimen.share_save_dialog_image_round;
    public static int share_save_dialog_button_padding = R.dimen.share_save_dialog_button_padding;
    public static int share_save_dialog_button_padding_bottom = R.dimen.share_save_dialog_button_padding_bottom;
    public static int select_title_text_size = R.dimen.select_title_text_size;
    public static int select_confirm_dialog_image_padding_top = R.dimen.select_confirm_dialog_image_padding_top;
    public static int select_confirm_dialog_image_size = R.dimen.select_confirm_dialog_image_size;
    public static int select_confirm_dialog_text_padding_top = R.dimen.select_confirm_dialog_text_padding_top;
    public static int select_confirm_dialog_text_size = R.dimen.select_confirm_dialog_text_size;
    public static int select_confirm_dialog_text_padding_horizontal = R.dimen.select_confirm_dialog_text_padding_horizontal;
    public static int select_confirm_dialog_confirm_button_padding_top = R.dimen.select_confirm_dialog_confirm_button_padding_top;
    public static int select_confirm_dialog_cancel_button_padding_top = R.dimen.select_confirm_dialog_cancel_button_padding_top;
    public static int select_confirm_dialog_cancel_button_padding_bottom = R.dimen.select_confirm_dialog_cancel_button_padding_bottom;
    public static int share_save_dialog_ads_icon_size = R.dimen.share_save_dialog_ads_icon_size;
    public static int share_save_dialog_ads_icon_padding = R.dimen.share_save_dialog_ads_icon_padding;
    public static int select_reward_round = R.dimen.select_reward_round;
    public static int select_reward_item_padding = R.dimen.select_reward_item_padding;
    public static int select_reward_icon_size = R.dimen.select_reward_icon_size;
    public static int select_reward_icon_text_size = R.dimen.select_reward_icon_text_size;
    public static int select_reward_text_size = R.dimen.select_reward_text_size;
    public static int select_reward_text_max_width = R.dimen.select_reward_text_max_width;
    public static int select_reward_padding_horizontal = R.dimen.select_reward_padding_horizontal;
    public static int select_reward_padding_vertical = R.dimen.select_reward_padding_vertical;
    public static int select_wheel_padding_top = R.dimen.select_wheel_padding_top;
    public static int select_wheel_padding_bottom = R.dimen.select_wheel_padding_bottom;
    /**
     * Paint.setTextSize takes pixels, so a wheel text size from getDimension can be passed to it
     * directly with no unit flag, unlike TextView.setTextSize.
     */
    public static int select_wheel_focus_text_size = R.dimen.select_wheel_focus_text_size;
    public static int select_wheel_unfocus_text_size = R.dimen.select_wheel_unfocus_text_size;
    /**
     * For negative values, getDimensionPixelOffset truncates toward zero while
     * getDimensionPixelSize rounds away from it. For example, -2.7 pixels gives -2 from the first
     * and -3 from the second.
     */
    public static int select_wheel_focus_text_offset = R.dimen.select_wheel_focus_text_offset;
    public static int select_wheel_item_height = R.dimen.select_wheel_item_height;
    public static int select_progress_padding = R.dimen.select_progress_padding;
    public static int select_wheel_focus_piece_round = R.dimen.select_wheel_focus_piece_round;
    public static int select_wheel_focus_piece_text_padding_bottom = R.dimen.select_wheel_focus_piece_text_padding_bottom;
    public static int select_wheel_focus_piece_text_size = R.dimen.select_wheel_focus_piece_text_size;
    public static int select_wheel_item_width = R.dimen.select_wheel_item_width;
    public static int select_save_share_padding = R.dimen.select_save_share_padding;
    public static int select_save_share_size = R.dimen.select_save_share_size;
    public static int guide_finger_size = R.dimen.guide_finger_size;
    public static int three_bounds_size = R.dimen.three_bounds_size;
    /**
     * progress_layout_min_width, once resolved to int pixels, suits setMinimumWidth. The two text
     * and padding ids after it resolve independently.
     */
    public static int progress_layout_finished_icon_size = R.dimen.progress_layout_finished_icon_size;
    public static int progress_layout_text_size = R.dimen.progress_layout_text_size;
    public static int progress_layout_padding_vertical = R.dimen.progress_layout_padding_vertical;
    public static int progress_layout_round_size = R.dimen.progress_layout_round_size;
    public static int progress_layout_min_width = R.dimen.progress_layout_min_width;
    public static int progress_layout_padding_horizontal = R.dimen.progress_layout_padding_horizontal;

    /**
     * complete_watermark_size and complete_watermark_padding are separate resources; a caller
     * placing one inside the other adds the padding itself.
     */
    public static int complete_watermark_padding = R.dimen.complete_watermark_padding;
    public static int complete_watermark_size = R.dimen.complete_watermark_size;
    public static int complete_frame_padding_horizontal = R.dimen.complete_frame_padding_horizontal;
    public static int complete_share_save_size = R.dimen.complete_share_save_size;
    public static int complete_share_save_text_size = R.dimen.complete_share_save_text_size;
    public static int complete_share_save_padding_top = R.dimen.complete_share_save_padding_top;
    public static int complete_share_save_text_padding_top = R.dimen.complete_share_save_text_padding_top;
    public static int complete_share_save_padding_horizontal = R.dimen.complete_share_save_padding_horizontal;
    public static int complete_more_puzzle_button_padding_bottom = R.dimen.complete_more_puzzle_button_padding_bottom;

    /**
     * rate_us fields resolve through Resources like all the others; the two star ids are not
     * combined anywhere in this class.
     */
    public static int rate_us_guide_size = R.dimen.rate_us_guide_size;
    public static int rate_us_guide_padding_top = R.dimen.rate_us_guide_padding_top;
    public static int rate_us_guide_padding_right = R.dimen.rate_us_guide_padding_right;
    public static int rate_us_text_padding_horizontal = R.dimen.rate_us_text_padding_horizontal;
    public static int rate_us_title_text_size = R.dimen.rate_us_title_text_size;
    public static int rate_us_title_padding_top = R.dimen.rate_us_title_padding_top;
    public static int rate_us_star_size = R.dimen.rate_us_star_size;
    public static int rate_us_star_gap = R.dimen.rate_us_star_gap;
    public static int rate_us_star_padding_top = R.dimen.rate_us_star_padding_top;
    public static int rate_us_star_padding_bottom = R.dimen.rate_us_star_padding_bottom;
    public static int rate_us_msg_text_size = R.dimen.rate_us_msg_text_size;
    public static int rate_us_msg_text_padding_top = R.dimen.rate_us_msg_text_padding_top;
    public static int rate_us_button_confirm_padding_bottom = R.dimen.rate_us_button_confirm_padding_bottom;
    public static int rate_us_top_image_padding_top = R.dimen.rate_us_top_image_padding_top;
    public static int rate_us_top_image_height = R.dimen.rate_us_top_image_height;

    /**
     * play_finished_image_frame_padding is resolved like other padding ids, as an int for
     * setPadding or as a float for drawing code.
     */
    public static int play_finished_image_frame_padding = R.dimen.play_finished_image_frame_padding;

    public static int no_more_content_height = R.dimen.no_more_content_height;
    /**
     * The play_piece_drag distances resolve to pixels, and MotionEvent also reports touch
     * coordinates in pixels, so comparing the two needs no further scaling.
     */
    public static int play_piece_drag_anti_shake_padding = R.dimen.play_piece_drag_anti_shake_padding;
    public static int play_piece_drag_join_distance = R.dimen.play_piece_drag_join_distance;
    public static int play_piece_drag_item_bounds_inset = R.dimen.play_piece_drag_item_bounds_inset;
    public static int play_piece_drag_top_limit_padding = R.dimen.play_piece_drag_top_limit_padding;

    /**
     * The coins_explode min and max sizes are independent resources, and nothing here checks that
     * the first resolves below the second.
     */
    public static int coins_explode_small_min_size = R.dimen.coins_explode_small_min_size;
    public static int coins_explode_small_max_size = R.dimen.coins_explode_small_max_size;
    public static int coins_explode_icon_small_size = R.dimen.coins_explode_icon_small_size;
    public static int coins_explode_icon_big_size = R.dimen.coins_explode_icon_big_size;

    /**
     * The delete_dialog padding ids follow the same pattern as the other dialogs' but point to
     * their own resources, so values tuned here do not affect the select_confirm_dialog fields.
     */
    public static int button_icon_size = R.dimen.button_icon_size;
    public static int delete_dialog_text_padding_horizontal = R.dimen.delete_dialog_text_padding_horizontal;
    public static int delete_dialog_text_size = R.dimen.delete_dialog_text_size;
    public static int delete_dialog_image_padding_horizontal = R.dimen.delete_dialog_image_padding_horizontal;
    public static int delete_dialog_image_padding_top = R.dimen.delete_dialog_image_padding_top;
    public static int delete_dialog_cancel_button_padding_bottom = R.dimen.delete_dialog_cancel_button_padding_bottom;
    public static int delete_dialog_cancel_button_padding_top = R.dimen.delete_dialog_cancel_button_padding_top;
    public static int delete_dialog_confirm_button_padding_top = R.dimen.delete_dialog_confirm_button_padding_top;

    /**
     * Each coins_layout field resolves independently; the snow width and height pair keeps only
     * the proportion its resource values give.
     */
    public static int coins_layout_height = R.dimen.coins_layout_height;
    public static int coins_layout_item_margin = R.dimen.coins_layout_item_margin;
    public static int coins_layout_snow_height = R.dimen.coins_layout_snow_height;
    public static int coins_layout_snow_width = R.dimen.coins_layout_snow_width;
    public static int coins_layout_icon_add_size = R.dimen.coins_layout_icon_add_size;
    public static int coins_layout_icon_size = R.dimen.coins_layout_icon_size;
    public static int coins_layout_text_size = R.dimen.coins_layout_text_size;
    public static int coins_layout_content_padding_vertical = R.dimen.coins_layout_content_padding_vertical;
    public static int coins_layout_content_height = R.dimen.coins_layout_content_height;

    /**
     * logo_wartermask and the i_ fields keep their generated spellings, since each initializer
     * must name an existing R.dimen constant to compile.
     */
    public static int logo_wartermask_height = R.dimen.logo_wartermask_height;
    public static int logo_wartermask_width = R.dimen.logo_wartermask_width;
    public static int i_ui_corner = R.dimen.i_ui_corner;
    public static int i_coin_video_start_padding = R.dimen.i_coin_video_start_padding;
    public static int i_coin_video_button_padding = R.dimen.i_coin_video_button_padding;
    public static int i_coin_counter_text_size = R.dimen.i_coin_counter_text_size;
    /**
     * i_coin_small_size is resolved through Resources like every field, so its pixel value follows
     * the active display metrics.
     */
    public static int i_coin_small_size = R.dimen.i_coin_small_size;
}
