// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api): not served; its image-load callback, written from the callers.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/** Told once when an image has loaded or failed to. */
public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable throwable);
}
