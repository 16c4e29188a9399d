/*
 * Republishes style identifiers: each field copies the R.style field with the same name, so
 * callers can pass StyleResources values wherever a style resource id is expected. The values are
 * constant ints with no logic or state.
 */
package app.resources;

/**
 * Final, static-only container whose instances would hold nothing.
 */
public final class StyleResources {
    /**
     * Android's generated R.style class uses underscores where a style name contains dots. The
     * field names here follow those R.style names, not the dotted names used inside the resources.
     * Since each initializer refers to its R.style field by name, a renamed style must be renamed
     * here too or compilation fails.
     */
    public static final int AppTheme = R.style.AppTheme;
    public static final int TextAppearance_Compat_Notification = R.style.TextAppearance_Compat_Notification;
    public static final int TextAppearance_Compat_Notification_Info = R.style.TextAppearance_Compat_Notification_Info;
    public static final int TextAppearance_Compat_Notification_Line2 = R.style.TextAppearance_Compat_Notification_Line2;
    public static final int TextAppearance_Compat_Notification_Time = R.style.TextAppearance_Compat_Notification_Time;
    public static final int TextAppearance_Compat_Notification_Title = R.style.TextAppearance_Compat_Notification_Title;
    public static final int Theme_IAPTheme = R.style.Theme_IAPTheme;
    public static final int Widget_Compat_NotificationActionContainer = R.style.Widget_Compat_NotificationActionContainer;
    public static final int Widget_Compat_NotificationActionText = R.style.Widget_Compat_NotificationActionText;
    public static final int Widget_Support_CoordinatorLayout = R.style.Widget_Support_CoordinatorLayout;
    public static final int buttonNormal = R.style.buttonNormal;
    public static final int dialogAnimFadeInOut = R.style.dialogAnimFadeInOut;
    public static final int dialogAnimSlideDownUp = R.style.dialogAnimSlideDownUp;
    public static final int dialogAnimSlideLeftRight = R.style.dialogAnimSlideLeftRight;
    public static final int dialogAnimSlideRightLeft = R.style.dialogAnimSlideRightLeft;
    public static final int dialogAnimSlideUpDown = R.style.dialogAnimSlideUpDown;
    public static final int dialogAnimZoomInOut = R.style.dialogAnimZoomInOut;
    public static final int editTextFull = R.style.editTextFull;
    public static final int editTextNormal = R.style.editTextNormal;
    public static final int layoutMatch = R.style.layoutMatch;
    public static final int layoutMatchWrap = R.style.layoutMatchWrap;
    public static final int layoutMenuLeft = R.style.layoutMenuLeft;
    public static final int layoutMenuRight = R.style.layoutMenuRight;
    /**
     * IdResources.layoutParent has the same name but reads R.id. This one is a style id, so
     * qualify the class to avoid passing it where a view id belongs.
     */
    public static final int layoutParent = R.style.layoutParent;
    public static final int layoutWrap = R.style.layoutWrap;
    public static final int layoutWrapMatch = R.style.layoutWrapMatch;
    public static final int listViewLeftRight = R.style.listViewLeftRight;
    public static final int listViewMatch = R.style.listViewMatch;
    public static final int listViewMatchWrap = R.style.listViewMatchWrap;
    public static final int spinnerItemStyle = R.style.spinnerItemStyle;
    public static final int textViewLarge = R.style.textViewLarge;
    public static final int textViewNormal = R.style.textViewNormal;
    public static final int textViewNormalWhite = R.style.textViewNormalWhite;
    public static final int textViewOnPhoto = R.style.textViewOnPhoto;
    public static final int textViewSmall = R.style.textViewSmall;
    public static final int textViewSmallGray = R.style.textViewSmallGray;
    public static final int textViewSmallWhite = R.style.textViewSmallWhite;
    public static final int textViewSmallX = R.style.textViewSmallX;
    public static final int textViewTitleHeader = R.style.textViewTitleHeader;
    /**
     * viewLine also exists in IdResources as a view id taken from R.id. The two are distinct
     * values of different resource types despite the shared name.
     */
    public static final int viewLine = R.style.viewLine;
    public static final int viewLineCrystalWhiteTransparent = R.style.viewLineCrystalWhiteTransparent;
}
