/*
 * Lets JavaScript work on pictures and videos: QR codes, the system camera (through
 * LXMediaCameraCapture), image facts, content, crops and compression, video frames and cuts, and
 * saving into the phone's gallery. A media item is named by a location map: {"uri"} (a file: or
 * content: URI), or {directory, path} as LXFileBridgeModule names files; methods that read one
 * item and write another take them as "source" and "destination" (the cache when none is given).
 */
package com.prilania.shell.react.module

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import androidx.core.content.FileProvider
import com.facebook.fbreact.specs.NativeLXMediaBridgeModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import com.velveria.oc.m01.common.util.QrCodeUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every promise method except the two camera calls answers through settlePromise, with ERR_MEDIA
 * for unexpected errors; the camera calls pass the promise on to LXMediaCameraCapture.
 */
@ReactModule(name = LXMediaBridgeModule.NAME)
class LXMediaBridgeModule(reactContext: ReactApplicationContext) :
    NativeLXMediaBridgeModuleSpec(reactContext) {

    companion object {
        const val NAME = "LXMediaBridgeModule"
        private const val TAG = "LXMediaBridgeModule"
    }

    /**
     * The capture helper is registered for activity events as soon as the module is built, and
     * invalidate unregisters it.
     */
    private val camera = LXMediaCameraCapture(reactContext).also { reactContext.addActivityEventListener(it) }

    /**
     * A capture still in progress is cancelled before the listener is removed, and the base
     * teardown runs last.
     */
    override fun invalidate() {
        camera.cancelCapture()
        reactApplicationContext.removeActivityEventListener(camera)
        super.invalidate()
    }

    private fun settle(promise: Promise, method: String, body: () -> Any?) = settlePromise(promise, TAG, method, "ERR_MEDIA", body)

    /**
     * These readers treat a missing key and an explicit null alike, so JS can pass null to get the
     * default.
     */
    private fun ReadableMap.str(key: String): String? = if (hasKey(key) && !isNull(key)) getString(key) else null
    private fun ReadableMap.num(key: String, default: Double): Double = if (hasKey(key) && !isNull(key)) getDouble(key) else default
    private fun ReadableMap.location(key: String): ReadableMap? = if (hasKey(key) && !isNull(key)) getMap(key) else null

    /**
     * A "uri" starting with "/" is a bare path and becomes a file: URI, and other strings are
     * parsed as they are. Without "uri", the map's directory and path go through appFile, which
     * throws IllegalArgumentException (EINVAL) for an empty path or one that leaves the app's
     * directory.
     */
    private fun uriOf(location: ReadableMap): Uri =
        location.str("uri")?.let { if (it.startsWith("/")) Uri.fromFile(File(it)) else Uri.parse(it) }
            ?: Uri.fromFile(appFile(reactApplicationContext, location))

    /**
     * file: URIs are opened directly from disk and all other schemes go through the
     * ContentResolver. A null stream becomes FileNotFoundException, which settlePromise rejects as
     * ENOENT.
     */
    private fun open(location: ReadableMap): InputStream {
        val uri = uriOf(location)
        return if (uri.scheme == "file") File(uri.path.orEmpty()).inputStream()
        else reactApplicationContext.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
    }

    /**
     * When there is no "source" map, the options map itself names the item, so a top-level {uri}
     * also works.
     */
    private fun source(options: ReadableMap): ReadableMap = options.location("source") ?: options

    /** The destination file, or a new file in the cache when none is named. */
    private fun destination(options: ReadableMap, extension: String): File {
        // A named destination goes through the same appFile checks; otherwise a fresh UUID-named
        // file in cache/LXMedia is used.
        val file = options.location("destination")?.let { appFile(reactApplicationContext, it) }
            ?: createCacheFile(reactApplicationContext.cacheDir, extension)
        // An existing file is refused only when "overwrite" is explicitly false; a missing key
        // means overwrite.
        if (file.exists() && options.hasKey("overwrite") && !options.getBoolean("overwrite")) {
            throw IllegalArgumentException("file exists: ${file.name}")
        }
        file.parentFile?.mkdirs()
        return file
    }

    /**
     * decodeStream returns null for data that is not an image, and that null is turned into an
     * EINVAL rejection.
     */
    private fun decodeBitmap(location: ReadableMap): Bitmap =
        open(location).use { BitmapFactory.decodeStream(it) } ?: throw IllegalArgumentException("not an image")

    private fun imageResult(file: File, bitmap: Bitmap): WritableMap = Arguments.createMap().apply {
        putString("uri", Uri.fromFile(file).toString())
        putInt("width", bitmap.width)
        putInt("height", bitmap.height)
        putDouble("size", file.length().toDouble())
    }

    private fun writeJpeg(bitmap: Bitmap, file: File, quality: Int) =
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }

    @ReactMethod
    override fun encodeQRCode(data: ReadableMap, promise: Promise) = settle(promise, "encodeQRCode") {
        val content = data.str("content").orEmpty()
        require(content.isNotEmpty()) { "content is required" }
        // The QR bitmap is square; with no size given it is 400x400.
        val size = data.num("size", 400.0).toInt()
        val bitmap = QrCodeUtils.createQrBitmap(content, size, size) ?: throw IllegalArgumentException("cannot encode")
        // PNG is lossless, so the quality of 100 does not change the output.
        val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        Arguments.createMap().apply {
            putString("base64", Base64.encodeToString(bytes, Base64.NO_WRAP))
            putInt("width", bitmap.width)
            putInt("height", bitmap.height)
        }
    }

    @ReactMethod
    override fun decodeQRCode(data: ReadableMap, promise: Promise) = settle(promise, "decodeQRCode") {
        // A decoded image without a readable code rejects with EINVAL rather than resolving with
        // an empty value.
        val value = QrCodeUtils.decodeQrCode(decodeBitmap(source(data))) ?: throw IllegalArgumentException("no QR code found")
        Arguments.createMap().apply { putString("value", value) }
    }

    @ReactMethod
    override fun launchCameraAsync(options: ReadableMap, promise: Promise) = camera.startCapture(options, promise)

    @ReactMethod
    override fun getPendingResultAsync(promise: Promise) = camera.resumePendingCapture(promise)

    @ReactMethod
    override fun getImageInfo(options: ReadableMap, promise: Promise) = settle(promise, "getImageInfo") {
        // inJustDecodeBounds reads only the header, so no pixels are allocated. On data that is
        // not an image, outWidth stays at -1 and the require below rejects with EINVAL.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open(source(options)).use { BitmapFactory.decodeStream(it, null, bounds) }
        require(bounds.outWidth > 0) { "not an image" }
        Arguments.createMap().apply {
            putString("uri", uriOf(source(options)).toString())
            putInt("width", bounds.outWidth)
            putInt("height", bounds.outHeight)
            putString("mimeType", bounds.outMimeType)
        }
    }

    @ReactMethod
    override fun getImageContent(options: ReadableMap, promise: Promise) = settle(promise, "getImageContent") {
        // The whole item is read into memory; size is the raw byte count, not the length of the
        // base64 text.
        val bytes = open(source(options)).use { it.readBytes() }
        Arguments.createMap().apply {
            putString("base64", Base64.encodeToString(bytes, Base64.NO_WRAP))
            putDouble("size", bytes.size.toDouble())
        }
    }

    @ReactMethod
    override fun cropImage(options: ReadableMap, promise: Promise) = settle(promise, "cropImage") {
        val bitmap = decodeBitmap(source(options))
        // The crop rectangle is clamped into the bitmap instead of failing. For a 100x80 image,
        // x=150 becomes 99 and the width is then forced into 1..1, which gives a one-pixel strip.
        // Leaving width or height out takes everything from x or y to the edge.
        val x = options.num("x", 0.0).toInt().coerceIn(0, bitmap.width - 1)
        val y = options.num("y", 0.0).toInt().coerceIn(0, bitmap.height - 1)
        val width = options.num("width", bitmap.width.toDouble()).toInt().coerceIn(1, bitmap.width - x)
        val height = options.num("height", bitmap.height.toDouble()).toInt().coerceIn(1, bitmap.height - y)
        val cropped = Bitmap.createBitmap(bitmap, x, y, width, height)
        val file = destination(options, ".jpg")
        // With no quality given, 0.9 becomes JPEG quality 90.
        writeJpeg(cropped, file, (options.num("quality", 0.9) * 100).toInt())
        imageResult(file, cropped)
    }

    /** JPEG at the given quality, stepped down by 10 until it fits maxBytes (when given), never below 10. */
    @ReactMethod
    override fun compressImage(options: ReadableMap, promise: Promise) = settle(promise, "compressImage") {
        var bitmap = decodeBitmap(source(options))
        val maxWidth = options.num("maxWidth", 0.0).toInt()
        // The image is scaled down only when maxWidth lies between 1 and the current width minus
        // one, and the height keeps the aspect ratio by integer division: 4000x3000 with maxWidth
        // 1000 becomes 1000x750.
        if (maxWidth in 1 until bitmap.width) {
            bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, bitmap.height * maxWidth / bitmap.width, true)
        }
        val maxBytes = options.num("maxBytes", 0.0).toLong()
        // The quality is clamped to 10..100, so 0.05 gives 10 and 1.5 gives 100.
        var quality = (options.num("quality", 0.8) * 100).toInt().coerceIn(10, 100)
        var bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()
        // With maxBytes 200000 and quality 80, it tries 70, 60 and so on, and stops at the first
        // result that fits. At 10 it stops and writes the result even if it is still too large.
        // maxBytes 0 turns the loop off.
        while (maxBytes > 0 && bytes.size > maxBytes && quality > 10) {
            quality = (quality - 10).coerceAtLeast(10)
            bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()
        }
        val file = destination(options, ".jpg")
        file.writeBytes(bytes)
        // width and height describe the possibly scaled bitmap, and size describes the file that
        // was written.
        imageResult(file, bitmap)
    }

    @ReactMethod
    override fun getVideoFrame(options: ReadableMap, promise: Promise) = settle(promise, "getVideoFrame") {
        // The retriever is released in finally on both success and failure.
        val retriever = MediaMetadataRetriever()
        try {
            val uri = uriOf(source(options))
            if (uri.scheme == "file") retriever.setDataSource(uri.path) else retriever.setDataSource(reactApplicationContext, uri)
            // The time is given in milliseconds and converted to microseconds, so 1500 becomes
            // 1500000. OPTION_CLOSEST_SYNC returns the nearest sync frame, which may not be at the
            // exact time.
            val timeUs = (options.num("time", 0.0) * 1000).toLong()
            val frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                ?: throw IllegalArgumentException("no frame at ${timeUs / 1000} ms")
            val file = destination(options, ".jpg")
            writeJpeg(frame, file, (options.num("quality", 0.9) * 100).toInt())
            imageResult(file, frame)
        } finally {
            retriever.release()
        }
    }

    /** Copies the samples between start and end (ms) of every track into a new MP4. */
    @ReactMethod
    override fun trimVideo(options: ReadableMap, promise: Promise) = settle(promise, "trimVideo") {
        val startUs = (options.num("start", 0.0) * 1000).toLong()
        // With no end given, Double.MAX_VALUE/2000 times 1000 overflows the Long range, and toLong
        // saturates to Long.MAX_VALUE, which means "to the end".
        val endUs = (options.num("end", Double.MAX_VALUE / 2000)).times(1000).toLong()
        // A reversed or empty range rejects with EINVAL before any file or extractor is touched.
        require(endUs > startUs) { "end must be after start" }
        val file = destination(options, ".mp4")
        val extractor = MediaExtractor()
        // If opening the source or creating the muxer throws, the extractor is released here,
        // because the finally below covers only the code after the muxer exists.
        val muxer = try {
            val uri = uriOf(source(options))
            if (uri.scheme == "file") extractor.setDataSource(uri.path.orEmpty()) else extractor.setDataSource(reactApplicationContext, uri, null)
            MediaMuxer(file.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        } catch (e: Exception) {
            extractor.release()
            throw e
        }
        try {
            // Every source track is added, and the map turns an extractor track index into the
            // muxer's index for writeSampleData.
            val tracks = (0 until extractor.trackCount).associateWith { muxer.addTrack(extractor.getTrackFormat(it)) }
            tracks.keys.forEach { extractor.selectTrack(it) }
            // The seek goes back to the sync sample at or before start so the output begins with a
            // decodable frame.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
            muxer.start()
            // A single 1 MiB buffer is reused for every sample.
            val buffer = ByteBuffer.allocate(1 shl 20)
            val info = MediaCodec.BufferInfo()
            while (true) {
                info.size = extractor.readSampleData(buffer, 0)
                // The loop ends at end of stream (a negative size) or at the first sample, on any
                // track, later than endUs.
                if (info.size < 0 || extractor.sampleTime > endUs) break
                info.offset = 0
                // Timestamps are shifted so the output starts near zero: a sample at 5200000 µs
                // with start 5000000 gets 200000, and the earlier sync sample gets 0.
                info.presentationTimeUs = (extractor.sampleTime - startUs).coerceAtLeast(0)
                info.flags = extractor.sampleFlags
                muxer.writeSampleData(tracks.getValue(extractor.sampleTrackIndex), buffer, info)
                extractor.advance()
            }
            // stop finalizes the MP4; the finally releases both objects even when writing fails.
            muxer.stop()
        } finally {
            muxer.release()
            extractor.release()
        }
        Arguments.createMap().apply {
            putString("uri", Uri.fromFile(file).toString())
            putDouble("size", file.length().toDouble())
        }
    }

    @ReactMethod
    override fun saveImage(options: ReadableMap, promise: Promise) = settle(promise, "saveImage") {
        saveToGallery(source(options), false)
    }

    @ReactMethod
    override fun saveVideo(options: ReadableMap, promise: Promise) = settle(promise, "saveVideo") {
        saveToGallery(source(options), true)
    }

    /** Writes the item into Pictures or Movies through MediaStore; resolves true once written. */
    private fun saveToGallery(location: ReadableMap, video: Boolean): Boolean {
        val resolver = reactApplicationContext.contentResolver
        val collection = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val values = ContentValues().apply {
            // The name is random, and the MIME type and folder follow only the video flag; they
            // are not read from the source.
            put(MediaStore.MediaColumns.DISPLAY_NAME, "lx-${UUID.randomUUID()}.${if (video) "mp4" else "jpg"}")
            put(MediaStore.MediaColumns.MIME_TYPE, if (video) "video/mp4" else "image/jpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, if (video) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES)
        }
        // A null insert rejects with ERR_MEDIA through settlePromise.
        val target = resolver.insert(collection, values) ?: throw IllegalStateException("cannot create a gallery entry")
        try {
            open(location).use { input ->
                (resolver.openOutputStream(target) ?: throw IllegalStateException("cannot write $target")).use { input.copyTo(it) }
            }
        } catch (e: Exception) {
            // A failed copy deletes the new gallery entry so no empty item is left, then rethrows
            // so the promise is rejected.
            resolver.delete(target, null, null)
            throw e
        }
        return true
    }
}

/** The kind of media the camera records. */
internal enum class LXMediaCameraKind { IMAGE, VIDEO }

/** The camera options JS passes: mediaTypes "videos" records video, cameraType "front", videoMaxDuration in seconds. */
internal data class CameraOptions(val kind: LXMediaCameraKind, val useFrontCamera: Boolean, val durationLimit: Int) {
    companion object {
        /**
         * A null map gives an image on the back camera with limit 0. mediaTypes "videos" selects
         * video, and a videoMaxDuration of 12.7 is truncated to 12.
         */
        fun fromMap(map: ReadableMap?): CameraOptions {
            fun str(key: String) = if (map != null && map.hasKey(key) && !map.isNull(key)) map.getString(key) else null
            val kind = if (str("mediaTypes")?.startsWith("video") == true) LXMediaCameraKind.VIDEO else LXMediaCameraKind.IMAGE
            val limit = if (map != null && map.hasKey("videoMaxDuration") && !map.isNull("videoMaxDuration")) map.getDouble("videoMaxDuration").toInt() else 0
            return CameraOptions(kind, str("cameraType") == "front", limit)
        }
    }
}

/**
 * The LXMedia folder is created on demand on each call, and the random UUID name keeps each call's
 * file separate.
 */
internal fun createCacheFile(dir: File, extension: String): File =
    File(File(dir, "LXMedia").apply { mkdirs() }, UUID.randomUUID().toString() + extension)

/**
 * The FileProvider authority is the package name plus ".fileprovider". When getUriForFile throws,
 * a plain file: URI is returned instead.
 */
internal fun fileToUri(file: File, context: Context): Uri =
    runCatching { FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file) }.getOrElse { Uri.fromFile(file) }

/** The answer to a capture the user backed out of. */
internal fun emptyCaptureResult(): WritableMap = Arguments.createMap().apply {
    // The canceled result keeps the same shape as a real one, with assets explicitly null.
    putBoolean("canceled", true)
    putNull("assets")
}

/** The answer to a capture: one asset with the media's URI, type, size and (for video) duration. */
internal suspend fun buildCaptureResult(context: Context, uri: Uri, options: CameraOptions): WritableMap = withContext(Dispatchers.IO) {
    // All metadata and header reads run on the IO dispatcher.
    val asset = Arguments.createMap()
    asset.putString("uri", uri.toString())
    asset.putString("type", if (options.kind == LXMediaCameraKind.VIDEO) "video" else "image")
    if (options.kind == LXMediaCameraKind.VIDEO) {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, uri)
            // Each video field falls back to 0 when its metadata is missing or does not parse; the
            // duration is whatever number METADATA_KEY_DURATION reports.
            asset.putInt("width", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0)
            asset.putInt("height", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0)
            asset.putDouble("duration", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toDoubleOrNull() ?: 0.0)
        } finally {
            retriever.release()
        }
    } else {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // The trailing Unit makes the block non-null, so the elvis throws only when
        // openInputStream returns null, not because decodeStream returns null, which it does in
        // bounds-only mode.
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds); Unit }
            ?: throw FileNotFoundException(uri.toString())
        // When the stream is not an image, the width is reported as -1 from the bounds decode.
        asset.putInt("width", bounds.outWidth)
        asset.putInt("height", bounds.outHeight)
    }
    // The result has the same shape as emptyCaptureResult, but with canceled false and exactly one
    // asset.
    Arguments.createMap().apply {
        putBoolean("canceled", false)
        putArray("assets", Arguments.createArray().apply { pushMap(asset) })
    }
}
