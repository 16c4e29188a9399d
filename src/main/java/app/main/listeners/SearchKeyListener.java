package app.main.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.bellatia.weather.MainActivity;

/**
 * Enter in the search field searches, as the search icon does; other keys go on to the field.
 */
public class SearchKeyListener implements View.OnKeyListener {

    public final MainActivity activity;

    public SearchKeyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Returning false lets every key other than Enter reach the field, so typing still works.
        if (keyCode != KeyEvent.KEYCODE_ENTER)
            return false;
        // Both halves of the key press are consumed; the search runs once, on release.
        if (event.getAction() == KeyEvent.ACTION_UP)
            activity.onClick(activity.searchButton);
        // Enter is always consumed, so the field never sees it.
        return true;
    }
}
