/*
 * execute draws and scales the bitmap on the caller's thread, then gives the finished bitmap to
 * the executor, which encodes it and passes the string to the callback. A source view with no
 * width or height throws before any bitmap is allocated, so the callback is never called in that
 * case. encode then chooses, from resultStreamFormat and output, whether the bytes go to a file or
 * come back inline.
 */
package com.prilania.shell.nativeview.viewshot

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.Executor

/**
 * One snapshot of a view: draws it (or its content container) into a bitmap, scales it to the
 * target size when one is set, encodes it as jpg/png/webp and hands back a file uri ("tmpfile"),
 * a data uri ("data-uri") or plain base64.
 */
class CaptureTask(
    private val viewTag: Int,
    private val extension: String,
    private val imageFormat: Int,
    private val quality: Double,
    private val targetWidth: Int?,
    private val targetHeight: Int?,
    private val output: File?,
    private val resultStreamFormat: String,
    private val snapshotContentContainer: Boolean,
    private val reactContext: ReactApplicationContext,
    private val activity: Activity?,
    private val handleGLSurfaceView: Boolean,
    private val promise: Promise?,
    private val executor: Executor
) {
    fun execute(view: View, callback: (String?) -> Unit) {
        // With snapshotContentContainer set, a ViewGroup that has children is captured through its
        // first child, so the bitmap takes that child's size, which may differ from the view's own
        // size.
        val source = if (snapshotContentContainer && view is ViewGroup && view.childCount > 0) view.getChildAt(0) else view
        if (source.width <= 0 || source.height <= 0) {
            throw IllegalStateException("Impossible to snapshot the view: view is invalid")
        }
        var bitmap = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        source.draw(Canvas(bitmap))
        val w = targetWidth ?: 0
        val h = targetHeight ?: 0
        // Scaling needs both target sides to be positive and at least one to differ from the drawn
        // size. A target of 200x0 leaves a 400x300 bitmap unchanged, while 200x150 scales it.
        if (w > 0 && h > 0 && (w != bitmap.width || h != bitmap.height)) {
            bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true)
        }
        val snapshot = bitmap
        // The var is copied into a val so the lambda encodes exactly this bitmap. execute returns
        // before the encoded result exists.
        executor.execute { callback(encode(snapshot)) }
    }

    private fun encode(bitmap: Bitmap): String {
        // imageFormat 0 selects JPEG and 2 selects WEBP; any other number selects PNG.
        val format = when (imageFormat) {
            0 -> Bitmap.CompressFormat.JPEG
            2 -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.PNG
        }
        val bytes = ByteArrayOutputStream()
        // quality is a 0..1 fraction scaled and clamped to the 0..100 range that compress takes,
        // so 0.85 gives 85 and 1.2 gives 100.
        bitmap.compress(format, (quality * 100).toInt().coerceIn(0, 100), bytes)
        if ("tmpfile" == resultStreamFormat && output != null) {
            output.writeBytes(bytes.toByteArray())
            return Uri.fromFile(output).toString()
        }
        val base64 = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
        // For "data-uri", extension fills the image/<extension> media type; any other format
        // returns bare base64.
        return if ("data-uri" == resultStreamFormat) "data:image/$extension;base64,$base64" else base64
    }
}
