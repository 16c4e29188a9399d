package com.bellatia.weather.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.common.app.extra.MapContainerLayout;
import b.d.b.a.g.f;

/**
 * contentView is null until a(...) runs, so q() returns null before that point.
 */
public class CustomMapFragment extends f {

    public CustomMapFragment() {
    }

    public MapContainerLayout container;
    public View contentView;

    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        // call mapview initialization function
        contentView = super.a(layoutInflater, viewGroup, bundle);

        // Wraps the inflated map view in a MapContainerLayout so the container, not the map view
        // itself, is what gets attached to the parent.
        container = new MapContainerLayout(e());
        container.addView(contentView);

        return container;

    }

    // this returns the inner fragments view (the actual view of the map portion)
    @Override
    public View q(){ return contentView; }

}
