/*
 * An empty interface: the subview manager declares no setters beyond those of the base view
 * manager.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface SolmeVioAMapCalloutSubviewManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
}
