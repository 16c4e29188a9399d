package com.bellatia.weather.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Two children: the content, and a panel along the bottom. COLLAPSED shows only the panel's first
 * row above the content; EXPANDED shows the whole panel over it. A tap on the first row toggles.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState {
        EXPANDED,
        COLLAPSED
    }

    public PanelState panelState = PanelState.COLLAPSED;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanelState getPanelState() {
        return panelState;
    }

    public void setPanelState(PanelState state) {
        panelState = state;
        // onLayout reads panelState, so the panel moves on the next layout pass, with no
        // animation.
        requestLayout();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ((ViewGroup) getChildAt(1)).getChildAt(0).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setPanelState(panelState == PanelState.EXPANDED ? PanelState.COLLAPSED : PanelState.EXPANDED);
            }
        });
    }

    /**
     * The height of the panel's top padding and first row: what shows while it is collapsed.
     */
    public int getCollapsedHeight() {
        ViewGroup panel = (ViewGroup) getChildAt(1);
        return panel.getPaddingTop() + panel.getChildAt(0).getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The panel is measured first: the content's height needs getCollapsedHeight, which reads
        // the panel row's measured height.
        getChildAt(1).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        getChildAt(0).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, height - getCollapsedHeight()), MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildAt(0);
        View panel = getChildAt(1);
        content.layout(0, 0, r - l, content.getMeasuredHeight());
        // The panel's top sits that many pixels above the bottom. While collapsed, the rest of the
        // panel lies below the layout's edge.
        int shown = panelState == PanelState.EXPANDED ? panel.getMeasuredHeight() : getCollapsedHeight();
        int top = b - t - shown;
        panel.layout(0, top, r - l, top + panel.getMeasuredHeight());
    }
}
