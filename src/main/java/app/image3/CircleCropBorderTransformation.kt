/*
 * Provides a Glide bitmap transformation that crops an image to a circle and strokes a coloured
 * ring on it. It draws on a pooled bitmap the size of the source, so outWidth and outHeight do not
 * affect the result. Equality, hash and disk cache key all depend only on borderColor. Glide
 * therefore treats two instances with the same colour as the same transformation and caches their
 * results together.
 */
package app.image3

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.jalsania.base.utils.DeviceUtils2
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class CircleCropBorderTransformation(val borderColor: Int) : BitmapTransformation() {

    public override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val bitmap = pool[width, height, Bitmap.Config.ARGB_8888]
        bitmap.setHasAlpha(true)
        bitmap.density = toTransform.density

        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // The crop circle's radius is half the shorter side of the bitmap.
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f, paint)

        // draw crop border
        val borderPaint = Paint()
        borderPaint.isAntiAlias = true
        borderPaint.color = borderColor
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = DeviceUtils2.dpToPx(1.5f).toFloat()
        // A stroke is centred on its path, so half of the 1.5dp width lies outside the radius;
        // shrinking the radius by 0.5dp pulls the ring inward.
        canvas.drawCircle(
            width / 2f,
            height / 2f,
            minOf(width, height) / 2f - DeviceUtils2.dpToPx(0.5f),
            borderPaint
        )
        return bitmap
    }

    override fun equals(o: Any?): Boolean {
        if (o !is CircleCropBorderTransformation) {
            return false
        }
        return o.borderColor == borderColor
    }

    override fun hashCode(): Int {
        return 1170940514 + borderColor * 10000
    }

    override fun updateDiskCacheKey(digest: MessageDigest) {
        // The colour is part of the id, so each border colour gets its own disk cache entry.
        val id = "com.business.communitycomponent.util.CircleCropBorder.1$borderColor"
        digest.update(id.toByteArray(Key.CHARSET))
    }
}
