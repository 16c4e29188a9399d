/*
 * Watches touches without changing where they go: ACTION_DOWN records the start point and clears
 * the flag, ACTION_MOVE sets it once the pointer has strayed past the slop, and ACTION_UP reports
 * a drag end. The flag lives across events of one gesture, so a cancelled gesture stays flagged
 * until the next ACTION_DOWN resets it.
 */
package base.common.app.extra;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Wraps the map view: every touch goes on to the map, and when a finger is lifted after dragging
 * past the touch slop, the drag listener is told.
 */
public class MapContainerLayout extends FrameLayout {

    public interface OnDragListener {
        void onDragEnd();
    }

    public OnDragListener dragListener;
    public float downX, downY;
    public boolean dragging;

    public MapContainerLayout(Context context) {
        super(context);
    }

    public void setOnDragListener(OnDragListener listener) {
        dragListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The slop is in pixels and compared with the straight-line distance from the down
                // point: a move of (3, 4) px lies 5 px away, so it counts only where the slop is
                // under 5.
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.hypot(event.getX() - downX, event.getY() - downY) > slop)
                    dragging = true;
                break;
            case MotionEvent.ACTION_UP:
                if (dragging && dragListener != null)
                    dragListener.onDragEnd();
                dragging = false;
                break;
        }
        // The parent's dispatch still runs for every event, so the map pans and zooms as usual.
        return super.dispatchTouchEvent(event);
    }
}
