/*
 * Holds drawable resource ids as int constants, most assigned at declaration and eight left blank
 * and assigned in the static block at the end. The ids rise by one in alphabetical order of name,
 * with gaps where no constant is declared, such as after bg_toast and after ic_info. Background
 * names mark variants with _normal, _pressed, _enabled, _disabled and _selected suffixes, and
 * several come in a _dark form as well.
 */
package app.resources;

public final class DrawableRes {
    /**
     * bg_button and its variants take the eleven ids from 2131099650 to 2131099660 in name order,
     * so bg_button_pressed comes after all the footer entries rather than beside
     * bg_button_enabled.
     */
    public final static int bg_button = 2131099650;
    public final static int bg_button_dark = 2131099651;
    public final static int bg_button_dark_enabled = 2131099652;
    public final static int bg_button_dark_pressed = 2131099653;
    public final static int bg_button_enabled = 2131099654;
    public final static int bg_button_footer = 2131099655;
    public final static int bg_button_footer_dark = 2131099656;
    public final static int bg_button_footer_dark_pressed = 2131099657;
    public final static int bg_button_footer_enabled = 2131099658;
    public final static int bg_button_footer_pressed = 2131099659;
    public final static int bg_button_pressed = 2131099660;
    public final static int bg_edittext = 2131099661;
    public final static int bg_edittext_dark = 2131099662;
    public final static int bg_edittext_dark_disabled = 2131099663;
    public final static int bg_edittext_dark_enabled = 2131099664;
    public final static int bg_edittext_disabled = 2131099665;
    public final static int bg_edittext_enabled = 2131099666;
    /**
     * Blank final, assigned in the static block; unlike most neighbours it is not a compile-time
     * constant, so classes that use it read it at run time and cannot use it as a switch case
     * label. Its id sits three above bg_edittext_enabled.
     */
    public final static int bg_footer;
    public final static int bg_footer_dark;
    public final static int bg_header = 2131099671;
    public final static int bg_header_dark = 2131099672;
    public final static int bg_item_menu_grid = 2131099673;
    public final static int bg_text_on_photo = 2131099674;
    public final static int bg_toast = 2131099675;
    /**
     * The _normal and _selected variants take the next two ids, the same layout the list_selector
     * entries use further down.
     */
    public final static int grid_selector = 2131099697;
    public final static int grid_selector_normal = 2131099698;
    public final static int grid_selector_selected = 2131099699;
    public final static int ic_add = 2131099700;
    public final static int ic_alarm = 2131099701;
    public final static int ic_alert = 2131099702;
    /**
     * ic_back, ic_color, ic_fit_on and ic_heart are also assigned in the static block, yet each
     * still gets the id its alphabetical place gives, so ic_fit_on is one above ic_fit_off.
     */
    public final static int ic_back;
    public final static int ic_check_checked = 2131099704;
    public final static int ic_check_uncheck = 2131099705;
    public final static int ic_clock = 2131099706;
    public final static int ic_close = 2131099707;
    public final static int ic_color;
    public final static int ic_copy = 2131099709;
    public final static int ic_down_arrow = 2131099710;
    public final static int ic_download = 2131099711;
    public final static int ic_edit = 2131099712;
    public final static int ic_email = 2131099713;
    public final static int ic_eye = 2131099714;
    public final static int ic_file = 2131099715;
    public final static int ic_filter = 2131099716;
    public final static int ic_fit_off = 2131099717;
    public final static int ic_fit_on;
    public final static int ic_heart;
    public final static int ic_home = 2131099720;
    public final static int ic_info = 2131099721;
    /**
     * Three above ic_info; the two ids between belong to no constant here.
     */
    public final static int ic_lock = 2131099724;
    public final static int ic_menu = 2131099725;
    public final static int ic_microphone = 2131099726;
    public final static int ic_more = 2131099727;
    public final static int ic_next = 2131099728;
    public final static int ic_notification = 2131099729;
    public final static int ic_null = 2131099730;
    public final static int ic_pause = 2131099731;
    public final static int ic_phone = 2131099732;
    public final static int ic_play = 2131099733;
    public final static int ic_play_back = 2131099734;
    public final static int ic_play_next = 2131099735;
    public final static int ic_power = 2131099736;
    public final static int ic_random = 2131099737;
    public final static int ic_refresh = 2131099738;
    public final static int ic_repeat = 2131099739;
    public final static int ic_resize = 2131099740;
    public final static int ic_right_arrow = 2131099741;
    public final static int ic_sd_card = 2131099742;
    public final static int ic_search = 2131099743;
    public final static int ic_settings = 2131099744;
    public final static int ic_share = 2131099745;
    public final static int ic_sound_on = 2131099746;
    public final static int ic_spinner = 2131099747;
    public final static int ic_star = 2131099748;
    public final static int ic_stop = 2131099749;
    public final static int ic_tick = 2131099750;
    public final static int ic_touch = 2131099751;
    public final static int ic_trash = 2131099752;
    public final static int ic_undo = 2131099753;
    public final static int ic_video = 2131099754;
    public final static int ic_xxl_empty = 2131099755;
    public final static int ic_zoom_in = 2131099756;
    /**
     * Blank like list_selector_dark below; the static block gives the pair 2131099757 and
     * 2131099758, just ahead of list_selector_dark_normal.
     */
    public final static int list_selector;
    public final static int list_selector_dark;
    public final static int list_selector_dark_normal = 2131099759;
    public final static int list_selector_dark_selected = 2131099760;
    public final static int list_selector_normal = 2131099761;
    public final static int list_selector_selected = 2131099762;
    public final static int notification_action_background = 2131099763;
    public final static int notification_bg = 2131099764;
    public final static int notification_bg_low = 2131099765;
    public final static int notification_bg_low_normal = 2131099766;
    public final static int notification_bg_low_pressed = 2131099767;
    public final static int notification_bg_normal = 2131099768;
    public final static int notification_bg_normal_pressed = 2131099769;
    public final static int notification_icon_background = 2131099770;
    public final static int notification_template_icon_bg = 2131099771;
    public final static int notification_template_icon_low_bg = 2131099772;
    public final static int notification_tile_bg = 2131099773;
    public final static int notify_panel_notification_icon_bg = 2131099774;
    public final static int one_pixel = 2131099775;

    static {
        // Runs once at class initialization and assigns each of the eight blank finals exactly
        // once; dropping or repeating an assignment stops the class compiling.
        bg_footer = 2131099669;
        bg_footer_dark = 2131099670;
        ic_back = 2131099703;
        ic_color = 2131099708;
        ic_fit_on = 2131099718;
        ic_heart = 2131099719;
        list_selector = 2131099757;
        list_selector_dark = 2131099758;
    }
}
