/*
 * Binds a list of MenuItem rows to recycled side-menu row views. getView inflates one layout per
 * new row, caches its child views in a ViewHolder stored as the view tag, and on every call
 * rewrites each property from the item and the current theme. Recycled views keep state from
 * earlier rows, so each branch sets its state both ways.
 */
package app.menu;

import common.ui.util.AppUtils;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.menu.model.MenuItem;
import app.resources.ColorRes;
import app.resources.DrawableRes;
import app.resources.IdResources;
import app.resources.LayoutResources;

import java.util.List;

/**
 * List adapter for the side menu; each row is either a section title or a selectable item, chosen
 * by MenuItem.isTitle.
 */
public class MenuAdapter extends BaseAdapter {

	public Activity activity;
	public List<MenuItem> items;
	/**
	 * Holds the holder of the row bound most recently; getView reassigns it on each call, so
	 * between calls it refers to no particular row.
	 */
	public ViewHolder holder;
	public LayoutInflater inflater;

	public MenuAdapter(Activity activity, List<MenuItem> items) {
		super();
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Returns the first index of this same object in the list. MenuItem does not override
		// equals, so matching is by identity. If one instance sits at positions 1 and 4, position
		// 4 also gets id 1.
		return items.indexOf(items.get(position));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A null convertView means there is no row to recycle: a new one is inflated and its
		// children are looked up once. They are kept in the tag, so recycled rows skip
		// findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(LayoutResources.item_menu,
					null);
			holder.titleLayout = (RelativeLayout) convertView
					.findViewById(IdResources.rlTitle);
			holder.itemLayout = (RelativeLayout) convertView
					.findViewById(IdResources.rlItem);

			holder.titleText = (TextView) convertView
					.findViewById(IdResources.tvTitle);
			holder.titleDescText = (TextView) convertView
					.findViewById(IdResources.tvTitleDes);
			holder.itemText = (TextView) convertView
					.findViewById(IdResources.tvItem);
			holder.itemDescText = (TextView) convertView
					.findViewById(IdResources.tvItemDes);
			holder.leftIcon = (ImageView) convertView
					.findViewById(IdResources.ivIcon);
			holder.rightIcon = (ImageView) convertView
					.findViewById(IdResources.ivRight);
			holder.checkBox = (ImageView) convertView
					.findViewById(IdResources.ivCheckbox);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		MenuItem item = items.get(position);

		// isTitle selects the title layout; when false the row shows the item layout instead,
		// never both.
		holder.titleLayout.setVisibility(item.isTitle ? View.VISIBLE : View.GONE);
		holder.itemLayout.setVisibility(item.isTitle ? View.GONE : View.VISIBLE);
		
		int BACKGROUND_SELECTED = AppUtils.isLightTheme(activity) ? DrawableRes.list_selector_selected : DrawableRes.list_selector_dark_selected;
		int BACKGROUND_UNSELECTED = AppUtils.isLightTheme(activity) ? DrawableRes.list_selector : DrawableRes.list_selector_dark;
		
		holder.itemLayout.setBackgroundResource(item.selected ? BACKGROUND_SELECTED : BACKGROUND_UNSELECTED);

		holder.titleText.setText(item.title);
		holder.itemText.setText(item.title);

		// Both description views are set, since isTitle decides which layout is visible; when
		// AppUtils.isEmpty reports an empty description, both are hidden.
		if (AppUtils.isEmpty(item.description)) {
			holder.itemDescText.setVisibility(View.GONE);
			holder.titleDescText.setVisibility(View.GONE);
		} else {
			holder.itemDescText.setVisibility(View.VISIBLE);
			holder.itemDescText.setText(item.description);

			holder.titleDescText.setVisibility(View.VISIBLE);
			holder.titleDescText.setText(item.description);
		}

		holder.leftIcon.setVisibility(item.iconRes == 0 ? View.GONE : View.VISIBLE);
		// A zero iconRes hides the icon and clears its drawable, so a recycled row cannot keep the
		// previous row's icon.
		if(item.iconRes == 0) {
			holder.leftIcon.setImageDrawable(null);
		} else {
			holder.leftIcon.setImageResource(item.iconRes);
		}			
		
		// The checkbox and the right icon exclude each other: showCheckBox shows one and hides the
		// other. The checkbox image is updated even while it is hidden.
		holder.checkBox.setVisibility(item.showCheckBox ? View.VISIBLE : View.GONE);
		holder.checkBox.setImageResource(item.checked ? DrawableRes.ic_check_checked : DrawableRes.ic_check_uncheck);
		
		holder.rightIcon.setVisibility(item.showCheckBox ? View.GONE : View.VISIBLE);
		
		AppUtils.applyTheme(activity, holder.titleText);
		
		int TITLE_DESC_COLOR = AppUtils.isLightTheme(activity) ? ColorRes.gray : ColorRes.crystalWhite;
		holder.titleDescText.setTextColor(AppUtils.getColor(activity, TITLE_DESC_COLOR));

		AppUtils.applyTheme(activity, holder.leftIcon);
		
		AppUtils.applyTheme(activity, holder.itemText);
		
		int ITEM_DESC_COLOR = AppUtils.isLightTheme(activity) ? ColorRes.gray : ColorRes.crystalWhite;
		holder.itemDescText.setTextColor(AppUtils.getColor(activity, ITEM_DESC_COLOR));
		
		AppUtils.applyTheme(activity, holder.checkBox);
		
		int RIGHT_ICON_COLOR = AppUtils.isLightTheme(activity) ? ColorRes.graye : ColorRes.crystalWhiteTransparent;
		// SRC_IN keeps the icon's shape (its alpha) and replaces its colour with the tint.
		holder.rightIcon.setColorFilter(AppUtils.getColor(activity, RIGHT_ICON_COLOR), PorterDuff.Mode.SRC_IN);

		return convertView;
	}

	/**
	 * Non-static inner class holding one row's child views; it is filled once per inflated row and
	 * reused through the view tag.
	 */
	public class ViewHolder {
		public RelativeLayout titleLayout, itemLayout;
		public TextView titleText, itemText, titleDescText, itemDescText;
		public ImageView leftIcon, rightIcon;
		public ImageView checkBox;
	}

}
