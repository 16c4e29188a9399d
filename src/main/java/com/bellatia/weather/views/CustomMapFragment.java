package com.bellatia.weather.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.common.app.extra.MapContainerLayout;
import com.google.android.gms.maps.SupportMapFragment;

/**
 * contentView is null until onCreateView runs, so getView() returns null before that point.
 */
public class CustomMapFragment extends SupportMapFragment {

    public CustomMapFragment() {
    }

    public MapContainerLayout container;
    public View contentView;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        // call mapview initialization function
        contentView = super.onCreateView(layoutInflater, viewGroup, bundle);

        // Wraps the inflated map view in a MapContainerLayout so the container, not the map view
        // itself, is what gets attached to the parent.
        container = new MapContainerLayout(getActivity());
        container.addView(contentView);

        return container;

    }

    // this returns the inner fragments view (the actual view of the map portion)
    @Override
    public View getView(){ return contentView; }

}
