/*
 * Marker contract for the nested scroll view 2 manager; it declares no props or operations.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface LXRNNestedScrollView2ManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
}
