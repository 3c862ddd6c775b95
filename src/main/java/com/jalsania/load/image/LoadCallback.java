/*
 * A single-method interface through which LoadDispatcher hands each LoadParams request to a loader
 * such as GlideImageLoader.
 */
package com.jalsania.load.image;

public interface LoadCallback {
    void onLoadRequest(LoadParams params);
}
