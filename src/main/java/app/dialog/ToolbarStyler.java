/*
 * Styles a header view for the current theme. AppUtils.styleHeader is applied to the header, then
 * AppUtils.applyTheme to its left icon, right icon and title. A null header is skipped, and the
 * three children are themed only when all three are found.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.ui.util.AppUtils;
import app.resources.IdResources;

public class ToolbarStyler {
    public static void styleToolbar(Activity activity, View header) {
        if (header != null) {
            AppUtils.styleHeader(activity, header);

            ImageView leftIcon = (ImageView) header.findViewById(IdResources.ivLeft);
            ImageView rightIcon = (ImageView) header.findViewById(IdResources.ivRight);
            TextView titleText = (TextView) header.findViewById(IdResources.tvTitle);

            if (leftIcon != null && rightIcon != null && titleText != null) {
                AppUtils.applyTheme(activity, leftIcon);
                AppUtils.applyTheme(activity, rightIcon);
                AppUtils.applyTheme(activity, titleText);
            }
        }
    }
}
