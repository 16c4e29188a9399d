/*
 * Robolectric tests that drive the main screen's sliding info panel and left drawer through taps,
 * key events and drawn frames, and that hold helpers the other test classes reuse. back sends only
 * a key-up for BACK, straight to the activity's onKeyUp. tapMenu finds the side menu list by its
 * resource name and clicks every row whose title matches. drawUntil renders the decor view into an
 * off-screen bitmap on each check, so progress that depends on drawing can happen. Each test first
 * calls Device.ready and Device.start, then asserts panel positions, panel states and drawer
 * visibility.
 */
package com.bellatia.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bellatia.weather.views.SlidingUpPanelLayout.PanelState;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {

    /**
     * Only an ACTION_UP event is built, and it skips the view hierarchy, so the activity's back
     * handling must live in onKeyUp for these tests to see it.
     */
    static void back(MainActivity activity) {
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Taps the side menu's row with that title. */
    static void tapMenu(MainActivity activity, String title) {
        // The list id is resolved from the name "lvLeft" at run time rather than from a generated
        // R constant; if no id has that name, getIdentifier returns 0.
        ListView menu = activity.findViewById(activity.getResources().getIdentifier("lvLeft", "id", activity.getPackageName()));
        // Every matching row is clicked, not only the first; a title that matches nothing clicks
        // nothing, and no error is raised. performItemClick gets a null view and i as both
        // position and id.
        for (int i = 0; i < menu.getCount(); i++)
            if (title.equals(((app.menu.model.MenuItem) menu.getItemAtPosition(i)).title))
                menu.performItemClick(null, i, i);
    }

    /** Draws the window each round, as a phone's frames do, until the condition holds. */
    static void drawUntil(MainActivity activity, BooleanSupplier condition) throws InterruptedException {
        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's current size, so the window must already be laid out:
        // a zero width or height makes createBitmap throw IllegalArgumentException.
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        Device.waitFor(() -> {
            // The draw comes before the condition on each check, so the condition always sees the
            // state after at least one drawn frame.
            window.draw(canvas);
            return condition.getAsBoolean();
        });
    }

    @Test
    public void thePanelSlidesUpAndBackDown() throws Exception {
        Device.ready(48.8566, 2.3522, "Paris");
        MainActivity activity = Device.start();
        View panel = activity.findViewById(R.id.layoutInfo);
        View firstRow = ((ViewGroup) panel).getChildAt(0);
        // The collapsed top is captured once and used both to detect the slide and to check the
        // return. When collapsed, only the first row shows, so the top equals the container's
        // height minus that row's height.
        int collapsedTop = panel.getTop();
        assertEquals(activity.slidingPanel.getHeight() - firstRow.getHeight(), collapsedTop);

        firstRow.performClick();
        // This waits only until the top moves away from the collapsed value; the asserts after it
        // then require the EXPANDED state.
        Device.waitFor(() -> panel.getTop() != collapsedTop);
        assertEquals(PanelState.EXPANDED, activity.slidingPanel.getPanelState());
        // When expanded, the whole panel sits at the bottom: its top equals the container's height
        // minus the panel's height.
        assertEquals(activity.slidingPanel.getHeight() - panel.getHeight(), panel.getTop());

        // Back while the panel is expanded must bring it down, not leave the screen.
        back(activity);
        Device.waitFor(() -> panel.getTop() == collapsedTop);
        assertEquals(PanelState.COLLAPSED, activity.slidingPanel.getPanelState());
        // Two clicks with no wait between them must leave the state COLLAPSED when it is read
        // right after.
        firstRow.performClick();
        firstRow.performClick();
        assertEquals(PanelState.COLLAPSED, activity.slidingPanel.getPanelState());
    }

    @Test
    public void theSideMenuOpensAndCloses() throws Exception {
        Device.ready(48.8566, 2.3522, "Paris");
        MainActivity activity = Device.start();
        View icon = activity.findViewById(R.id.ivLeft);
        icon.performClick();
        drawUntil(activity, () -> activity.drawer.isDrawerOpen(Gravity.LEFT));
        back(activity);
        // This waits until the drawer is fully hidden, not just closing; the activity must then
        // still be running, so back with the drawer open only closes the drawer.
        drawUntil(activity, () -> !activity.drawer.isDrawerVisible(Gravity.LEFT));
        assertFalse(activity.isFinishing());

        icon.performClick();
        drawUntil(activity, () -> activity.drawer.isDrawerOpen(Gravity.LEFT));
        // Neither of these rows may close the drawer. The 40 drawn frames give any closing
        // movement time to show before the drawer is checked.
        tapMenu(activity, activity.getString(R.string.app_name));
        tapMenu(activity, activity.getString(R.string.fromDeveloper));
        // A one-element array lets the lambda count calls; the condition first holds on the 40th
        // draw.
        int[] frames = {0};
        drawUntil(activity, () -> ++frames[0] == 40);
        assertTrue(activity.drawer.isDrawerOpen(Gravity.LEFT));
        // The confirmExit row, unlike the two rows above, closes the drawer.
        tapMenu(activity, activity.getString(R.string.confirmExit));
        drawUntil(activity, () -> !activity.drawer.isDrawerVisible(Gravity.LEFT));
    }
}
