/*
 * Registers a React Native view manager under the module name SolmeVioAMapCallout that inherits all
 * callout view handling from CalloutManager and changes only the reported name.
 */
package com.solmevio.fabric;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.annotations.ReactModule;

@ReactModule(name = AMapCalloutManager.REACT_CLASS)
public class AMapCalloutManager extends CalloutManager {

    public static final String REACT_CLASS = "SolmeVioAMapCallout";

    public AMapCalloutManager(ReactApplicationContext context) {
        super(context);
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
