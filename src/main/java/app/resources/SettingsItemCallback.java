/*
 * Receives each settings tap with position, items and adapter, before built-in handling runs.
 */
package app.resources;

import java.util.ArrayList;

import app.menu.MenuAdapter;
import app.menu.model.MenuItem;

public interface SettingsItemCallback {
  void onSettingClicked(
      int position,
      ArrayList<MenuItem> items,
      MenuAdapter adapter);
}
