/*
 * Registers the SolmeVioAMapCalloutSubview view manager, whose native view is a plain
 * ReactViewGroup. It declares no props of its own, so React Native's standard view group handling
 * manages its children.
 */
package com.solmevio.fabric;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.views.view.ReactViewGroup;

@ReactModule(name = AMapCalloutSubviewManager.REACT_CLASS)
public class AMapCalloutSubviewManager extends ViewGroupManager<ReactViewGroup> {

    public static final String REACT_CLASS = "SolmeVioAMapCalloutSubview";

    public AMapCalloutSubviewManager(ReactApplicationContext context) {
        super(context);
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @NonNull
    @Override
    protected ReactViewGroup createViewInstance(@NonNull ThemedReactContext reactContext) {
        // Each mount gets a fresh, empty ReactViewGroup bound to the themed context, and nothing
        // is shared between instances.
        return new ReactViewGroup(reactContext);
    }
}
