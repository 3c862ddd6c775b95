/*
 * Empty marker interface that a view manager implements to work with
 * FlashListPerformanceViewManagerDelegate.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

public interface FlashListPerformanceViewManagerInterface<T extends View> {
}
