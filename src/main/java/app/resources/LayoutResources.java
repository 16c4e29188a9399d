/*
 * Republishes layout identifiers: each field copies the R.layout field with the same name, giving
 * callers a LayoutResources handle wherever a layout resource id is expected. All values are fixed
 * ints with no state or logic. None of them is a view id or string id, even where a similar name
 * appears in the other resource classes of this package.
 */
package app.resources;

/**
 * Final and made only of static constants, so an instance of it has no use.
 */
public final class LayoutResources {
    /**
     * As in the other resource classes, the initializer refers to R.layout by name. A layout
     * resource that is removed or renamed breaks compilation here until this field is changed to
     * match.
     */
    public static final int action_sheet_child_button = R.layout.action_sheet_child_button;
    public static final int action_sheet_child_color_picker = R.layout.action_sheet_child_color_picker;
    public static final int action_sheet_child_input = R.layout.action_sheet_child_input;
    public static final int action_sheet_child_seekbar = R.layout.action_sheet_child_seekbar;
    public static final int action_sheet_child_title = R.layout.action_sheet_child_title;
    public static final int action_sheet_parent_bottom = R.layout.action_sheet_parent_bottom;
    public static final int action_sheet_parent_top = R.layout.action_sheet_parent_top;
    public static final int action_sheet_processing = R.layout.action_sheet_processing;
    public static final int browser_actions_context_menu_page = R.layout.browser_actions_context_menu_page;
    public static final int browser_actions_context_menu_row = R.layout.browser_actions_context_menu_row;
    public static final int dialog_exit = R.layout.dialog_exit;
    public static final int dialog_gridview = R.layout.dialog_gridview;
    public static final int dialog_listview = R.layout.dialog_listview;
    public static final int dialog_listview_padding_big = R.layout.dialog_listview_padding_big;
    public static final int dialog_select_theme = R.layout.dialog_select_theme;
    public static final int dialog_set_password = R.layout.dialog_set_password;
    public static final int dialog_web_browser = R.layout.dialog_web_browser;
    public static final int item_menu = R.layout.item_menu;
    public static final int item_menu_grid = R.layout.item_menu_grid;
    public static final int item_music = R.layout.item_music;
    public static final int notification_action = R.layout.notification_action;
    public static final int notification_action_tombstone = R.layout.notification_action_tombstone;
    public static final int notification_template_custom_big = R.layout.notification_template_custom_big;
    public static final int notification_template_icon_group = R.layout.notification_template_icon_group;
    public static final int notification_template_part_chronometer = R.layout.notification_template_part_chronometer;
    public static final int notification_template_part_time = R.layout.notification_template_part_time;
    public static final int ui_error = R.layout.ui_error;
    public static final int ui_header = R.layout.ui_header;
    public static final int ui_header_3_action = R.layout.ui_header_3_action;
    public static final int ui_toast = R.layout.ui_toast;
}
