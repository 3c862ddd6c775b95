/*
 * Marker contract for the loading view manager, with no properties or operations declared.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface LXRNLoadingViewManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
}
