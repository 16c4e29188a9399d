/*
 * Republishes string resource identifiers: each field holds the value of the R.string field with
 * the same name, so code can refer to StringResources.ok and similar. The fields are ints that
 * identify strings, not the text itself. Turning one into text needs a resource lookup, such as
 * through a Context or Resources object, and this class does no such lookup. It has no state
 * beyond the constants and needs no call order.
 */
package app.resources;

/**
 * Final, with only static fields. The order is mostly alphabetical but not strictly so, so find an
 * existing entry by name rather than by position before adding one.
 */
public final class StringResources {
    /**
     * Each initializer refers to R.string by name. Deleting or renaming the string resource turns
     * the matching line into a compile error, so the resource and this field must change together.
     */
    public static final int appLanguage = R.string.appLanguage;
    public static final int adsIdBanner = R.string.adsIdBanner;
    public static final int adsIdInterstitial = R.string.adsIdInterstitial;
    public static final int all = R.string.all;
    public static final int allow = R.string.allow;
    public static final int areYouSure = R.string.areYouSure;
    public static final int areYouSureDeleteItem = R.string.areYouSureDeleteItem;
    public static final int areYouSureDeleteItemAll = R.string.areYouSureDeleteItemAll;
    public static final int cancel = R.string.cancel;
    public static final int cannotOpenFile = R.string.cannotOpenFile;
    public static final int chooseMusic = R.string.chooseMusic;
    public static final int close = R.string.close;
    public static final int colorPickerOpacity = R.string.colorPickerOpacity;
    public static final int colorPickerValue = R.string.colorPickerValue;
    /**
     * The underscored name is copied exactly as it appears in R.string. Because the initializer
     * refers to that field by name, the field name must match it character for character.
     */
    public static final int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
    public static final int confirmDeleteAllFile = R.string.confirmDeleteAllFile;
    public static final int confirmExit = R.string.confirmExit;
    public static final int confirmExitMessage = R.string.confirmExitMessage;
    public static final int confirmRestart = R.string.confirmRestart;
    public static final int contactUs = R.string.contactUs;
    public static final int contrast = R.string.contrast;
    public static final int copiedToClipboard = R.string.copiedToClipboard;
    public static final int copy = R.string.copy;
    public static final int copyURL = R.string.copyURL;
    public static final int defaultText = R.string.defaultText;
    public static final int delete = R.string.delete;
    public static final int deleteAll = R.string.deleteAll;
    public static final int details = R.string.details;
    public static final int dontShowThisAgain = R.string.dontShowThisAgain;
    public static final int edit = R.string.edit;
    public static final int error = R.string.error;
    public static final int errorConnect = R.string.errorConnect;
    public static final int errorFileNotFound = R.string.errorFileNotFound;
    public static final int errorGeneral = R.string.errorGeneral;
    public static final int errorInternet = R.string.errorInternet;
    public static final int errorMemory = R.string.errorMemory;
    public static final int errorOutOfMemory = R.string.errorOutOfMemory;
    public static final int fileInfos = R.string.fileInfos;
    public static final int fileInfosPhoto = R.string.fileInfosPhoto;
    public static final int fileNameExisted = R.string.fileNameExisted;
    public static final int fileNameNotValid = R.string.fileNameNotValid;
    public static final int fileNotFound = R.string.fileNotFound;
    public static final int fromDeveloper = R.string.fromDeveloper;
    public static final int fullScreen = R.string.fullScreen;
    public static final int helps = R.string.helps;
    /**
     * IdResources.info shares this name but reads R.id, so the two values are unrelated. Static
     * imports of both classes make a bare info ambiguous.
     */
    public static final int info = R.string.info;
    public static final int library = R.string.library;
    public static final int login = R.string.login;
    public static final int moreApps = R.string.moreApps;
    public static final int moreAppsConfirm = R.string.moreAppsConfirm;
    public static final int needPermissionToUseApp = R.string.needPermissionToUseApp;
    public static final int noResultFound = R.string.noResultFound;
    public static final int notInserted = R.string.notInserted;
    public static final int note = R.string.note;
    public static final int notificationLight = R.string.notificationLight;
    public static final int notificationSettings = R.string.notificationSettings;
    public static final int notificationSound = R.string.notificationSound;
    public static final int notificationVibrate = R.string.notificationVibrate;
    public static final int ok = R.string.ok;
    public static final int open = R.string.open;
    public static final int passwordConfirm = R.string.passwordConfirm;
    public static final int passwordEnter = R.string.passwordEnter;
    public static final int passwordWrong = R.string.passwordWrong;
    public static final int pleaseTurnOnLocationService = R.string.pleaseTurnOnLocationService;
    public static final int processing = R.string.processing;
    public static final int rateApp = R.string.rateApp;
    public static final int rateAppConfirm = R.string.rateAppConfirm;
    public static final int remake = R.string.remake;
    public static final int resetDefault = R.string.resetDefault;
    /**
     * s1 through s7 are copied the same way as every other field. Nothing in this class gives them
     * a meaning, so check the string resources themselves before reusing or renaming one.
     */
    public static final int s1 = R.string.s1;
    public static final int s2 = R.string.s2;
    public static final int s3 = R.string.s3;
    public static final int s4 = R.string.s4;
    public static final int s5 = R.string.s5;
    public static final int s6 = R.string.s6;
    public static final int s7 = R.string.s7;
    public static final int save = R.string.save;
    public static final int search = R.string.search;
    public static final int select = R.string.select;
    public static final int selectColor = R.string.selectColor;
    public static final int selectTheme = R.string.selectTheme;
    public static final int selectUn = R.string.selectUn;
    public static final int selected = R.string.selected;
    public static final int sendEmailToS = R.string.sendEmailToS;
    public static final int setPassword = R.string.setPassword;
    public static final int setPasswordInfoS = R.string.setPasswordInfoS;
    public static final int settings = R.string.settings;
    public static final int share = R.string.share;
    public static final int shareApp = R.string.shareApp;
    public static final int shareAppConfirm = R.string.shareAppConfirm;
    public static final int sharePage = R.string.sharePage;
    public static final int sort = R.string.sort;
    public static final int sortAlphabet = R.string.sortAlphabet;
    public static final int sortNewFirst = R.string.sortNewFirst;
    public static final int sortOldFirst = R.string.sortOldFirst;
    public static final int sortSizeBigFirst = R.string.sortSizeBigFirst;
    public static final int sortSizeSmallFirst = R.string.sortSizeSmallFirst;
    public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
    public static final int themeDark = R.string.themeDark;
    public static final int themeLight = R.string.themeLight;
    /**
     * IdResources.title has the same name and is also an int. Passing this string id where a view
     * id is expected still compiles, so qualify the name with its class.
     */
    public static final int title = R.string.title;
    public static final int tryAgain = R.string.tryAgain;
    public static final int unknownLocation = R.string.unknownLocation;
    public static final int use = R.string.use;
}
