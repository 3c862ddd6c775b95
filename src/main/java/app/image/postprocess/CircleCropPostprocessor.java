/*
 * Crops bitmaps in place in the Fresco pipeline to a circle through NativeRoundingFilter, with or
 * without anti-aliasing.
 */
package app.image.postprocess;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.nativecode.NativeRoundingFilter;
import com.facebook.infer.annotation.Nullsafe;

import nullness.MaybeNull;

@Nullsafe(Nullsafe.Mode.STRICT)
public class CircleCropPostprocessor extends com.facebook.imagepipeline.request.BasePostprocessor {
    private static final boolean DEFAULT_ANTIALIAS = true;
    private final boolean antiAliased;
    @MaybeNull
    private com.facebook.cache.common.CacheKey cacheKey;

    /**
     * Anti-aliasing is on by default.
     */
    public CircleCropPostprocessor() {
        this(DEFAULT_ANTIALIAS);
    }

    public CircleCropPostprocessor(boolean antiAliased) {
        this.antiAliased = antiAliased;
    }

    @Override // com.facebook.imagepipeline.request.BasePostprocessor
    @MaybeNull
    public com.facebook.cache.common.CacheKey getPostprocessorCacheKey() {
        if (this.cacheKey == null) {
            // The two modes get different fixed keys, so their results are cached apart. The key
            // is built on the first request and then reused.
            if (this.antiAliased) {
                this.cacheKey = new com.facebook.cache.common.SimpleCacheKey("RoundAsCirclePostprocessor#AntiAliased");
            } else {
                this.cacheKey = new com.facebook.cache.common.SimpleCacheKey("RoundAsCirclePostprocessor");
            }
        }
        return this.cacheKey;
    }

    @Override // com.facebook.imagepipeline.request.BasePostprocessor
    public void process(Bitmap bitmap) {
        // The bitmap passed in is changed directly; nothing new is produced.
        NativeRoundingFilter.toCircleFast(bitmap, this.antiAliased);
    }
}
