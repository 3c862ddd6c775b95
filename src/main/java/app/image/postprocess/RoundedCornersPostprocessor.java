/*
 * Rounds the corners of bitmaps in place in the Fresco pipeline, taking the radii from each
 * bitmap's own size.
 */
package app.image.postprocess;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.nativecode.NativeRoundingFilter;
import com.facebook.infer.annotation.Nullsafe;

import nullness.MaybeNull;

@Nullsafe(Nullsafe.Mode.STRICT)
public class RoundedCornersPostprocessor extends com.facebook.imagepipeline.request.BasePostprocessor {
    @MaybeNull
    private com.facebook.cache.common.CacheKey cacheKey;

    @Override // com.facebook.imagepipeline.request.BasePostprocessor
    @MaybeNull
    public com.facebook.cache.common.CacheKey getPostprocessorCacheKey() {
        if (this.cacheKey == null) {
            // One fixed key serves every instance, because the radii depend only on the bitmap.
            this.cacheKey = new com.facebook.cache.common.SimpleCacheKey("RoundedCornersPostprocessor");
        }
        return this.cacheKey;
    }

    @Override // com.facebook.imagepipeline.request.BasePostprocessor
    public void process(Bitmap bitmap) {
        // Each radius is a fraction of the shorter side. For a 200x300 bitmap the side is 200 and
        // the radii are 100, 66, 50 and 40, since integer division drops the remainder.
        int min = Math.min(bitmap.getHeight(), bitmap.getWidth());
        NativeRoundingFilter.addRoundedCorners(bitmap, min / 2, min / 3, min / 4, min / 5);
    }
}
