/*
 * Marker contract for the nested scroll header view manager; it declares no props or operations.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface LXRNNestedScrollHeaderManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
}
