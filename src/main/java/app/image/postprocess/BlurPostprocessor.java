/*
 * Blurs images in place in the Fresco pipeline with a native iterative box blur, and gives each
 * iterations/radius pair its own cache key.
 */
package app.image.postprocess;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.nativecode.NativeBlurFilter;
import com.facebook.infer.annotation.Nullsafe;

import nullness.MaybeNull;

@Nullsafe(Nullsafe.Mode.STRICT)
public class BlurPostprocessor extends com.facebook.imagepipeline.request.BasePostprocessor {
    private static final int DEFAULT_ITERATIONS = 3;
    private final int blurRadius;
    @MaybeNull
    private com.facebook.cache.common.CacheKey cacheKey;
    private final int iterations;

    /**
     * Uses three iterations. The single argument is the radius, not the iteration count.
     */
    public BlurPostprocessor(int blurRadius) {
        this(DEFAULT_ITERATIONS, blurRadius);
    }

    public BlurPostprocessor(int iterations, int blurRadius) {
        // Both values must be positive, or checkArgument throws IllegalArgumentException.
        com.facebook.common.internal.Preconditions.checkArgument(iterations > 0);
        com.facebook.common.internal.Preconditions.checkArgument(blurRadius > 0);
        this.iterations = iterations;
        this.blurRadius = blurRadius;
    }

    @Override // com.facebook.imagepipeline.request.BasePostprocessor
    @MaybeNull
    public com.facebook.cache.common.CacheKey getPostprocessorCacheKey() {
        // The key is built on the first request and reused after that. With 3 iterations and
        // radius 5 it reads i3r5, so different settings are cached apart. The null Locale leaves
        // the format unlocalized.
        if (this.cacheKey == null) {
            this.cacheKey = new com.facebook.cache.common.SimpleCacheKey(String.format(null, "i%dr%d", new Object[]{Integer.valueOf(this.iterations), Integer.valueOf(this.blurRadius)}));
        }
        return this.cacheKey;
    }

    @Override // com.facebook.imagepipeline.request.BasePostprocessor
    public void process(Bitmap bitmap) {
        // Changes the given bitmap directly rather than returning a new one.
        NativeBlurFilter.iterativeBoxBlur(bitmap, this.iterations, this.blurRadius);
    }
}
