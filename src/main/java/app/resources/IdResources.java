/*
 * Republishes view identifiers: each public static final int field takes the value of the R.id
 * field with the same name, so callers can write IdResources.tvTitle instead of reaching into
 * R.id. The class has no logic and no mutable state, so the fields can be read in any order. Every
 * field is a plain int, so the compiler cannot tell an id from a layout, string or style constant.
 * A value from this class therefore belongs only where a view id is expected.
 */
package app.resources;

/**
 * Final so it cannot be subclassed. It declares no constructor, so Java supplies a public
 * no-argument one, but an instance carries nothing because every member is static.
 */
public final class IdResources {
    /**
     * Each initializer names its R.id field directly. Removing or renaming that entry in the
     * resources makes the matching line here fail to compile, so keep each field name identical to
     * its R.id name when changing either side.
     */
    public static final int action_container = R.id.action_container;
    public static final int action_divider = R.id.action_divider;
    public static final int action_image = R.id.action_image;
    public static final int action_text = R.id.action_text;
    public static final int actions = R.id.actions;
    public static final int adView = R.id.adView;
    public static final int async = R.id.async;
    public static final int blocking = R.id.blocking;
    public static final int bottom = R.id.bottom;
    public static final int browser_actions_header_text = R.id.browser_actions_header_text;
    public static final int browser_actions_menu_item_icon = R.id.browser_actions_menu_item_icon;
    public static final int browser_actions_menu_item_text = R.id.browser_actions_menu_item_text;
    public static final int browser_actions_menu_items = R.id.browser_actions_menu_items;
    public static final int browser_actions_menu_view = R.id.browser_actions_menu_view;
    public static final int btAction = R.id.btAction;
    public static final int btCancel = R.id.btCancel;
    public static final int btDontShowAgain = R.id.btDontShowAgain;
    public static final int btError = R.id.btError;
    public static final int btOK = R.id.btOK;
    public static final int chronometer = R.id.chronometer;
    public static final int colorPicker = R.id.colorPicker;
    public static final int drawerLayout = R.id.drawerLayout;
    public static final int end = R.id.end;
    public static final int et = R.id.et;
    public static final int etPasswordConfirm = R.id.etPasswordConfirm;
    public static final int etPasswordEnter = R.id.etPasswordEnter;
    public static final int footer = R.id.footer;
    public static final int forever = R.id.forever;
    public static final int gv = R.id.gv;
    public static final int header = R.id.header;
    public static final int icon = R.id.icon;
    public static final int icon_group = R.id.icon_group;
    /**
     * StringResources.info has the same name but reads R.string rather than R.id, so the two hold
     * unrelated values. With static imports of both classes, a bare info becomes ambiguous, so
     * qualify it with the class name.
     */
    public static final int info = R.id.info;
    public static final int italic = R.id.italic;
    public static final int iv = R.id.iv;
    public static final int ivBack = R.id.ivBack;
    public static final int ivCheckbox = R.id.ivCheckbox;
    public static final int ivEmpty = R.id.ivEmpty;
    public static final int ivHome = R.id.ivHome;
    public static final int ivIcon = R.id.ivIcon;
    public static final int ivLeft = R.id.ivLeft;
    public static final int ivNext = R.id.ivNext;
    public static final int ivPasswordConfirm = R.id.ivPasswordConfirm;
    public static final int ivPasswordEnter = R.id.ivPasswordEnter;
    public static final int ivRefresh = R.id.ivRefresh;
    public static final int ivRight = R.id.ivRight;
    public static final int ivRight2 = R.id.ivRight2;
    public static final int ivSpinner = R.id.ivSpinner;
    public static final int ivThemeDark = R.id.ivThemeDark;
    public static final int ivThemeDarkTick = R.id.ivThemeDarkTick;
    public static final int ivThemeLight = R.id.ivThemeLight;
    public static final int ivThemeLightTick = R.id.ivThemeLightTick;
    public static final int layoutError = R.id.layoutError;
    /**
     * StyleResources.layoutParent has the same name but comes from R.style. Qualify the reference
     * so the view id, not the style, is the value passed.
     */
    public static final int layoutParent = R.id.layoutParent;
    public static final int left = R.id.left;
    public static final int line1 = R.id.line1;
    public static final int line3 = R.id.line3;
    public static final int llAction = R.id.llAction;
    public static final int llBody = R.id.llBody;
    public static final int llMainMenu = R.id.llMainMenu;
    public static final int lv = R.id.lv;
    public static final int none = R.id.none;
    public static final int normal = R.id.normal;
    public static final int notification_background = R.id.notification_background;
    public static final int notification_main_column = R.id.notification_main_column;
    public static final int notification_main_column_container = R.id.notification_main_column_container;
    public static final int opacityBar = R.id.opacityBar;
    public static final int pbProgress = R.id.pbProgress;
    public static final int right = R.id.right;
    public static final int right_icon = R.id.right_icon;
    public static final int right_side = R.id.right_side;
    public static final int rlAction = R.id.rlAction;
    public static final int rlItem = R.id.rlItem;
    public static final int rlOpacityBar = R.id.rlOpacityBar;
    public static final int rlParent = R.id.rlParent;
    public static final int rlPasswordConfirm = R.id.rlPasswordConfirm;
    public static final int rlSVBar = R.id.rlSVBar;
    public static final int rlThemeDark = R.id.rlThemeDark;
    public static final int rlThemeLight = R.id.rlThemeLight;
    public static final int rlTitle = R.id.rlTitle;
    public static final int sb = R.id.sb;
    public static final int start = R.id.start;
    public static final int svBar = R.id.svBar;
    public static final int tag_transition_group = R.id.tag_transition_group;
    public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
    public static final int text = R.id.text;
    public static final int text2 = R.id.text2;
    public static final int time = R.id.time;
    /**
     * StringResources.title also exists and is taken from R.string. Both are ints, so the compiler
     * does not catch code that picks the wrong one.
     */
    public static final int title = R.id.title;
    public static final int top = R.id.top;
    public static final int tv = R.id.tv;
    public static final int tvArtist = R.id.tvArtist;
    public static final int tvDialogBody = R.id.tvDialogBody;
    public static final int tvError = R.id.tvError;
    public static final int tvInfo = R.id.tvInfo;
    public static final int tvItem = R.id.tvItem;
    public static final int tvItemDes = R.id.tvItemDes;

    public static final int tvMessage = R.id.tvMessage;

    public static final int tvName = R.id.tvName;
    public static final int tvOpacityBar = R.id.tvOpacityBar;
    public static final int tvProgress = R.id.tvProgress;

    public static final int tvSVBar = R.id.tvSVBar;
    public static final int tvThemeDark = R.id.tvThemeDark;
    public static final int tvThemeLight = R.id.tvThemeLight;
    public static final int tvTitle = R.id.tvTitle;
    public static final int tvTitleDes = R.id.tvTitleDes;
    public static final int valueBar = R.id.valueBar;
    public static final int v = R.id.v;
    /**
     * viewLine is also a field of StyleResources, where it is read from R.style. The two names
     * match, but their values come from different resource types.
     */
    public static final int viewLine = R.id.viewLine;
    public static final int wv = R.id.wv;
}
