/*
 * Holds colour resource ids as int constants, one per named colour; the values rise by one in
 * alphabetical order of name, with a gap after browser_actions_title_color.
 */
package app.resources;

/**
 * Color resource IDs.
 */
public final class ColorRes {
    public static final int background = 2130968576;
    public static final int black = 2130968577;
    public static final int blue = 2130968578;
    /**
     * Assigned in the static block rather than here, so it is not a compile-time constant: other
     * classes read it at run time instead of inlining it, and it cannot be a switch case label.
     */
    public static final int border;
    public static final int browser_actions_bg_grey = 2130968580;
    public static final int browser_actions_divider_color = 2130968581;
    public static final int browser_actions_text_color = 2130968582;
    public static final int browser_actions_title_color = 2130968583;
    public static final int cream = 2130968595;

    public static final int crystalBlack = 2130968596;
    public static final int crystalBlackTransparent = 2130968597;
    public static final int crystalWhite;
    public static final int crystalWhiteTransparent;

    public static final int gray = 2130968600;
    /**
     * Listed before grayd but one id higher, because the ids follow alphabetical order, not line
     * order.
     */
    public static final int graye = 2130968602;
    public static final int grayd = 2130968601;
    public static final int green = 2130968603;
    public static final int notification_action_color_filter = 2130968604;
    public static final int notification_icon_bg_color = 2130968605;
    public static final int orange = 2130968606;
    public static final int pink = 2130968607;

    public static final int red = 2130968608;

    public static final int ripple_material_light = 2130968609;
    public static final int secondary_text_default_material_light = 2130968610;
    public static final int text;
    public static final int transparent = 2130968612;

    public static final int white;

    static {
        // Each blank final above must be assigned exactly once here, or the class does not
        // compile.
        border = 2130968579;
        crystalWhite = 2130968598;
        crystalWhiteTransparent = 2130968599;
        text = 2130968611;
        white = 2130968613;
    }
}
