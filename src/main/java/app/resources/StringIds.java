/*
 * Android string resource ids, one static int per string, for passing to resource lookups such as
 * Context.getString. Each value must match the id in the app's packaged resource table; a wrong
 * value resolves to a different string or fails to resolve. The fields are public and not final,
 * so any code can reassign them at runtime.
 */
package app.resources;

public abstract class StringIds {

    public static int app_name = 2131886170;
    public static int complete_reward_title = 2131886312;
    public static int daily_bonus = 2131886321;
    public static int load_error_tips = 2131886453;
    public static int error_retry = 2131886354;
    public static int exit_app_tips = 2131886355;
    public static int retry = 2131886720;
    public static int no_more_data = 2131886680;
    public static int share = 2131886751;
    public static int delete = 2131886327;


    public static int select_start_new = 2131886741;

    public static int settings = 2131886743;


    public static int settings_sound = 2131886749;


    public static int select_piece = 2131886739;


    public static int text_oops = 2131886780;


    /**
     * Labels for the four home tabs; their ids run in alphabetical order of the names, not in tab
     * order.
     */
    public static int home_tab_my = 2131886432;


    public static int claim = 2131886259;


    public static int home_tab_collection = 2131886429;


    public static int home_tab_daily = 2131886430;


    public static int home_tab_library = 2131886431;

    public static int ad_not_loaded = 2131886109;

    public static int share_success = 2131886753;


    public static int share_fail = 2131886752;


    public static int my_title = 2131886672;


    public static int collection_unlock = 2131886265;


    public static int my_collections = 2131886664;


    public static int settings_service = 2131886746;


    public static int settings_privacy = 2131886744;


    public static int more_puzzle = 2131886627;


    /**
     * Empty-state texts for the three "my" lists, with button labels for the collection and puzzle
     * cases.
     */
    public static int my_empty_collections = 2131886667;


    public static int my_empty_button_collection = 2131886665;


    public static int my_in_progress = 2131886671;


    public static int my_empty_in_progress = 2131886669;


    public static int my_finished = 2131886670;


    public static int my_empty_finished = 2131886668;


    public static int my_empty_button_puzzle = 2131886666;


    /**
     * The not-enough-coins tip has the id just below collection_unlock_tips.
     */
    public static int collection_unlock_not_enough_coins_tips = 2131886266;


    public static int collection_unlock_tips = 2131886267;


    public static int save_image_success = 2131886733;


    public static int save_image_fail = 2131886732;


    public static int continue_text = 2131886315;


    public static int delete_text = 2131886328;


    public static int reward_coins_dialog_title = 2131886723;


    public static int settings_share = 2131886747;


    public static int rate_us_msg = 2131886714;


    public static int rate_us_title = 2131886716;


    public static int rate_us_score_tips = 2131886715;


    public static int select_confirm_text = 2131886738;


    public static int play = 2131886707;


    public static int save = 2131886731;


    public static int select_reward = 2131886740;


    public static int remove_watermark = 2131886717;


    public static int remove_watermark_success = 2131886718;


    public static int cancel = 2131886254;


    public static int settings_rate_us = 2131886745;


    public static int settings_share_text = 2131886748;


    public static int settings_vibrate = 2131886750;


    /**
     * Month ids are not consecutive by month number: month_1 is 2131886615, month_10 to month_12
     * take 2131886616 to 2131886618, and month_2 is 2131886619. Look each month up through its own
     * field or a table of these fields, never by adding an offset to month_1.
     */
    public static int month_1 = 2131886615;


    public static int month_2 = 2131886619;


    public static int month_3 = 2131886620;


    public static int month_4 = 2131886621;


    public static int month_5 = 2131886622;


    public static int month_6 = 2131886623;


    public static int month_7 = 2131886624;


    public static int month_8 = 2131886625;


    public static int month_9 = 2131886626;


    public static int month_10 = 2131886616;


    public static int month_11 = 2131886617;


    public static int month_12 = 2131886618;


    public static int claim_x3 = 2131886260;

    /**
     * Ids of Firebase and Google service configuration strings; the fields hold only resource ids,
     * and the string values are read from resources.
     */
    public static int google_app_id = 2131886423;
    public static int google_crash_reporting_api_key = 2131886424;
    public static int google_storage_bucket = 2131886425;
    public static int project_id = 2131886710;
    public static int piece = 2131886706;
    public static int gcm_defaultSenderId = 2131886421;
    public static int google_api_key = 2131886422;
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131886268;
    public static int restart = 2131886719;

    /**
     * Billing outcome messages, one failed and one successful text each for purchase, restore and
     * subscription.
     */
    public static int billing_purchase_failed = 2131886236;
    public static int billing_purchase_successful = 2131886237;
    public static int billing_restore_failed = 2131886238;
    public static int billing_restore_success = 2131886239;
    public static int billing_subs_failed = 2131886240;
    public static int billing_subs_successful = 2131886241;

    /**
     * Button and body text for the reward-coins dialog, whose title id is
     * reward_coins_dialog_title.
     */
    public static int reward_coins_dialog_button_text = 2131886721;
    public static int reward_coins_dialog_text = 2131886722;
}
