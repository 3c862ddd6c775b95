/*
 * Launches the system camera app for a photo or video and settles a React Native promise with a
 * description of the captured media. startCapture picks an output target (a MediaStore entry on
 * Android 10 and later, a cache file before that), stores the promise and options in pending
 * fields, and starts the camera activity. onActivityResult takes that pending state back, chooses
 * which URI to read, and passes it to describeCaptureAsync, which builds the result on a
 * main-dispatcher coroutine. A successful capture is remembered so resumePendingCapture can
 * describe it once more, and cancelCapture rejects and cleans up whatever is in flight.
 */
package com.prilania.shell.react.module

import android.app.Activity
import android.content.ClipData
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class LXMediaCameraCapture(
    private val reactContext: ReactApplicationContext
) : ActivityEventListener {
    /**
     * SupervisorJob keeps one failed describe coroutine from cancelling the others, and
     * Dispatchers.Main keeps the field writes inside those coroutines on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var pendingPromise: Promise? = null
    private var pendingOptions: CameraOptions? = null
    private var outputFile: File? = null
    /**
     * Set only on Android 10 and later, while outputFile is set only below that, so at most one of
     * the two holds the capture target.
     */
    private var pendingUri: Uri? = null
    /**
     * While true, a second startCapture resolves with emptyCaptureResult instead of replacing the
     * promise that is still pending.
     */
    private var captureInProgress = false
    /**
     * Wall-clock milliseconds, read by the image fallback in resolveResultUri.
     */
    private var captureStartTime: Long = 0
    /**
     * Filled only after a capture from onActivityResult has been described successfully, and
     * consumed once by resumePendingCapture.
     */
    private var rememberedUri: Uri? = null
    private var rememberedOptions: CameraOptions? = null
    /**
     * MediaStore entries created here that are being described, deleted if reading them fails.
     */
    private val describingOutputUris = mutableSetOf<Uri>()

    fun resumePendingCapture(promise: Promise) {
        val uri = rememberedUri
        val options = rememberedOptions
        // Cleared before describing, so a second call resolves null. The default
        // rememberPending=false keeps the result from being stored again.
        rememberedUri = null
        rememberedOptions = null
        if (uri == null || options == null) {
            promise.resolve(null)
            return
        }
        describeCaptureAsync(uri, options, promise)
    }

    fun startCapture(optionsMap: ReadableMap?, promise: Promise) {
        val activity = reactContext.currentActivity
        if (activity == null) {
            promise.reject("ERR_ACTIVITY", "Current activity is null", null as Throwable?)
            return
        }

        if (captureInProgress) {
            promise.resolve(emptyCaptureResult())
            return
        }

        val options = CameraOptions.fromMap(optionsMap)

        // This action is used only to check that some app can handle it. buildCameraIntent builds
        // the intent that is actually launched.
        val action = when (options.kind) {
            LXMediaCameraKind.VIDEO -> MediaStore.ACTION_VIDEO_CAPTURE
            else -> MediaStore.ACTION_IMAGE_CAPTURE
        }
        val intent = Intent(action)
        if (intent.resolveActivity(activity.packageManager) == null) {
            promise.reject("ERR_MISSING_ACTIVITY", "No activity found to handle the camera intent", null as Throwable?)
            return
        }

        val outputUriAndFile = try {
            // pendingUri is recorded as soon as the MediaStore row exists, so deleteOutputUri can
            // remove it if the capture is cancelled. If insert fails, the exception becomes
            // ERR_CAMERA below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val uri = createOutputUri(options.kind)
                pendingUri = uri
                uri to null
            } else {
                val file = createCacheFile(
                    reactContext.cacheDir,
                    if (options.kind == LXMediaCameraKind.VIDEO) ".mp4" else ".jpg"
                )
                fileToUri(file, reactContext) to file
            }
        } catch (exception: Exception) {
            promise.reject("ERR_CAMERA", exception.message ?: "Failed to create camera output", exception)
            return
        }

        val outputUri = outputUriAndFile.first
        val file = outputUriAndFile.second
        // Pending state is written only after every early return, so a rejected start leaves no
        // capture marked in progress.
        captureInProgress = true
        pendingPromise = promise
        pendingOptions = options
        outputFile = file
        captureStartTime = System.currentTimeMillis()
        // Drops any earlier remembered capture so resumePendingCapture cannot return a stale
        // result after a new capture starts.
        rememberedUri = null
        rememberedOptions = null
        activity.startActivityForResult(buildCameraIntent(outputUri, options), CAMERA_REQUEST_CODE)
    }

    fun cancelCapture() {
        captureInProgress = false
        // The promise is rejected before its field is cleared, and scope.cancel at the end makes
        // running describe coroutines finish through their CancellationException branch.
        pendingPromise?.reject("ERR_DESTROYED", "LXMediaBridgeModule was invalidated", null as Throwable?)
        pendingPromise = null
        pendingOptions = null
        outputFile?.delete()
        outputFile = null
        deleteOutputUri()
        rememberedUri = null
        rememberedOptions = null
        scope.cancel()
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != CAMERA_REQUEST_CODE) {
            return
        }

        // A missing pendingPromise means no capture started here is waiting, so the result is
        // ignored.
        val promise = pendingPromise ?: return
        val options = pendingOptions
        val uri = pendingUri ?: outputFile?.let(Uri::fromFile)

        pendingPromise = null
        pendingOptions = null
        captureInProgress = false

        // Only RESULT_CANCELED counts as a cancel. Other result codes still try to read the
        // output, because some camera apps return a different code after writing the file.
        if (resultCode == Activity.RESULT_CANCELED || options == null || uri == null) {
            outputFile?.delete()
            deleteOutputUri()
            outputFile = null
            promise.resolve(emptyCaptureResult())
            return
        }

        // An entry the result does not use is deleted; otherwise pendingUri is cleared here so
        // deleteOutputUri never removes a MediaStore entry that was captured successfully. The
        // cache file is passed in only so it can be deleted if reading fails.
        val resultUri = resolveResultUri(uri, data, options)
        val capturedFile = outputFile
        outputFile = null
        if (resultUri != pendingUri) deleteOutputUri()
        pendingUri?.let { describingOutputUris.add(it) }
        pendingUri = null
        describeCaptureAsync(resultUri, options, promise, capturedFile, rememberPending = true)
    }

    override fun onNewIntent(intent: Intent) = Unit

    private fun describeCaptureAsync(
        uri: Uri,
        options: CameraOptions,
        promise: Promise,
        cleanupFile: File? = null,
        rememberPending: Boolean = false
    ) {
        scope.launch {
            try {
                val result = buildCaptureResult(reactContext, uri, options)
                if (rememberPending) {
                    rememberedUri = uri
                    rememberedOptions = options
                }
                describingOutputUris.remove(uri)
                promise.resolve(result)
            } catch (error: CancellationException) {
                // Rethrown so the coroutine still ends as cancelled after the promise has been
                // rejected.
                promise.reject("ERR_DESTROYED", "LXMediaBridgeModule was invalidated", null as Throwable?)
                throw error
            } catch (error: Exception) {
                cleanupFile?.delete()
                if (describingOutputUris.remove(uri)) {
                    runCatching { reactContext.contentResolver.delete(uri, null, null) }
                }
                promise.reject("ERR_FAILED_TO_READ_MEDIA", error.message ?: "Failed to read the captured media.", error)
            }
        }
    }

    private fun buildCameraIntent(outputUri: Uri, options: CameraOptions): Intent {
        val action = when (options.kind) {
            LXMediaCameraKind.VIDEO -> MediaStore.ACTION_VIDEO_CAPTURE
            else -> MediaStore.ACTION_IMAGE_CAPTURE
        }
        val intent = Intent(action).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
            // EXTRA_OUTPUT alone carries no permission. Putting the URI in ClipData lets the read
            // and write grant flags apply to it for the camera app.
            clipData = ClipData.newRawUri("", outputUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // The duration extra is added only for video with a positive limit, so zero or a
            // negative value means no limit.
            if (options.kind == LXMediaCameraKind.VIDEO && options.durationLimit > 0) {
                putExtra(MediaStore.EXTRA_DURATION_LIMIT, options.durationLimit)
            }
        }

        // Several facing keys are sent as raw strings because different camera apps look for
        // different ones, and any app may ignore all of them.
        if (options.useFrontCamera) {
            intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
        } else {
            intent.putExtra("android.intent.extras.LENS_FACING_BACK", 1)
            intent.putExtra("android.intent.extras.CAMERA_FACING", 0)
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", false)
        }

        return intent
    }

    private fun createOutputUri(kind: LXMediaCameraKind): Uri {
        val isVideo = kind == LXMediaCameraKind.VIDEO
        val collection = if (isVideo) {
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        }
        val contentValues = ContentValues().apply {
            // The random UUID keeps display names unique across captures. RELATIVE_PATH places the
            // file under Movies or Pictures.
            put(MediaStore.MediaColumns.DISPLAY_NAME, "lx-media-camera-${UUID.randomUUID()}.${if (isVideo) "mp4" else "jpg"}")
            put(MediaStore.MediaColumns.MIME_TYPE, if (isVideo) "video/mp4" else "image/jpeg")
            put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                if (isVideo) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES
            )
        }
        return reactContext.contentResolver.insert(collection, contentValues)
            ?: throw IllegalStateException("Failed to create a MediaStore entry for the camera output.")
    }

    private fun deleteOutputUri() {
        // The field is cleared before deleting, so repeated calls are no-ops, and runCatching
        // swallows any delete failure.
        val uri = pendingUri ?: return
        pendingUri = null
        runCatching { reactContext.contentResolver.delete(uri, null, null) }
    }

    private fun resolveResultUri(uri: Uri, data: Intent?, options: CameraOptions): Uri {
        (data?.data)?.let { return it }
        // If the expected output can't be opened, fall back to the newest image added since the capture started.
        if (!isReadableUri(uri) && options.kind == LXMediaCameraKind.IMAGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            findLatestImageSince(captureStartTime)?.let { return it }
        }
        return uri
    }

    private fun isReadableUri(uri: Uri): Boolean {
        return try {
            // Unreadable means the provider returned null or threw. The descriptor is closed at
            // once by use.
            reactContext.contentResolver.openFileDescriptor(uri, "r")?.use { true } ?: false
        } catch (_: Exception) {
            false
        }
    }

    private fun findLatestImageSince(sinceMillis: Long): Uri? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return null
        }
        val collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        return try {
            reactContext.contentResolver.query(
                collection,
                arrayOf(MediaStore.Images.Media._ID),
                "${MediaStore.Images.Media.DATE_ADDED} >= ?",
                arrayOf((sinceMillis / 1000).toString()),
                "${MediaStore.Images.Media.DATE_ADDED} DESC"
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                    ContentUris.withAppendedId(collection, id)
                } else {
                    null
                }
            }
        } catch (_: Exception) {
            null
        }
    }

    companion object {
        /**
         * This request code is also checked in onActivityResult, so activity results with any
         * other code are ignored.
         */
        private const val CAMERA_REQUEST_CODE = 18945
    }
}
