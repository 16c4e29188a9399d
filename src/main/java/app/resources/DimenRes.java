/*
 * Holds dimension resource ids as int constants, each assigned where it is declared and so a
 * compile-time constant. Compiling classes inline these values and may use them as switch case
 * labels, so changing one here means recompiling the classes that use it. Values rise by one in
 * alphabetical order of name.
 */
package app.resources;

public final class DimenRes {
    /**
     * Each value is a key to look a dimension up by, not a length in any unit; a size is obtained
     * only by resolving the id.
     */
    public final static int bar_length = 2131034112;
    public final static int bar_pointer_halo_radius = 2131034113;
    public final static int bar_pointer_radius = 2131034114;
    public final static int bar_thickness = 2131034115;
    public final static int browser_actions_context_menu_max_width = 2131034116;
    public final static int browser_actions_context_menu_min_padding = 2131034117;
    public final static int color_center_halo_radius = 2131034118;
    public final static int color_center_radius = 2131034119;
    public final static int color_pointer_halo_radius = 2131034120;
    public final static int color_pointer_radius = 2131034121;
    public final static int color_wheel_radius = 2131034122;
    public final static int color_wheel_thickness = 2131034123;
    public final static int compat_button_inset_horizontal_material = 2131034124;
    public final static int compat_button_inset_vertical_material = 2131034125;
    public final static int compat_button_padding_horizontal_material = 2131034126;
    public final static int compat_button_padding_vertical_material = 2131034127;
    public final static int compat_control_corner_material = 2131034128;
    public final static int compat_notification_large_icon_max_height = 2131034129;
    public final static int compat_notification_large_icon_max_width = 2131034130;
    /**
     * Three ids above the previous entry and three below marginBig; the skipped ids belong to no
     * constant in this class.
     */
    public final static int gifViewScale = 2131034134;
    public final static int marginBig = 2131034138;
    public final static int marginNormal = 2131034139;
    public final static int notification_action_icon_size = 2131034140;
    public final static int notification_action_text_size = 2131034141;
    public final static int notification_big_circle_margin = 2131034142;
    public final static int notification_content_margin_start = 2131034143;
    public final static int notification_large_icon_height = 2131034144;
    public final static int notification_large_icon_width = 2131034145;
    public final static int notification_main_column_padding_top = 2131034146;
    public final static int notification_media_narrow_margin = 2131034147;
    public final static int notification_right_icon_size = 2131034148;
    public final static int notification_right_side_padding_top = 2131034149;
    public final static int notification_small_icon_background_padding = 2131034150;
    public final static int notification_small_icon_size_as_large = 2131034151;
    public final static int notification_subtext_size = 2131034152;
    public final static int notification_top_pad = 2131034153;
    public final static int notification_top_pad_large_text = 2131034154;
    public final static int paddingBig = 2131034155;
    public final static int paddingNormal = 2131034156;
    public final static int radiusNormal = 2131034157;
    public final static int strokeNormal = 2131034158;
    /**
     * The textSize entries run from textSizeSmallXX to textSizeLargeX by name, but their ids
     * follow alphabetical order, so comparing ids gives no size ranking.
     */
    public final static int textSizeLarge = 2131034159;
    public final static int textSizeLargeX = 2131034160;
    public final static int textSizeNormal = 2131034161;
    public final static int textSizeSmall = 2131034162;
    public final static int textSizeSmallX = 2131034163;
    public final static int textSizeSmallXX = 2131034164;
    public final static int widthMenuLeft = 2131034165;
}
