package app.menu.model;

/**
 * Plain data for one menu row; isTitle marks a section title rather than a selectable item.
 */
public class MenuItem {

    public boolean isTitle, selected, showCheckBox, checked;
    public String title, description;
    /**
     * Drawable resource id; 0 means the row has no left icon.
     */
    public int iconRes;

    public MenuItem(int iconId, String title, String description, boolean isTitle, boolean selected,
                    boolean showCheckBox, boolean checked) {
        this.iconRes = iconId;
        this.title = title;
        this.description = description;
        this.isTitle = isTitle;
        this.selected = selected;
        this.showCheckBox = showCheckBox;
        this.checked = checked;
    }

}
