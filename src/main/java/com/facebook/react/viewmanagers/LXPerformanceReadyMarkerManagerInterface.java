/*
 * Marker contract for that view manager; it declares no settable properties or operations.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface LXPerformanceReadyMarkerManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
}
