/*
 * Marker contract for the nested scroll view manager; it declares no props or operations.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface LXRNNestedScrollViewManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
}
