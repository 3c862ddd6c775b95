/*
 * Bridges a WebView file-input request to native pickers and returns the chosen URIs to the page.
 * onShowFileChooser stores the page's callback, reads the accept types and picks one path:
 * continuous photo capture through a picker set up by the page's own JavaScript, a bottom dialog
 * offering camera or album, a video recorder, or an any-file document picker. Each path first
 * passes a permission check from M01PermissionHelper and then starts an activity from the host
 * activity or fragment. The host must forward its results to onActivityResult, which answers the
 * stored callback once and then clears it; cameraImageUri carries the photo target between launch
 * and result.
 */
package com.velveria.oc.m01.business.common.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.jalsania.base.utils.CollectionUtils
import com.velveria.oc.m01.R
import com.velveria.oc.m01.app.M01Application
import com.velveria.oc.m01.common.permissions.M01PermissionHelper
import com.velveria.oc.m01.common.permissions.M01PermissionHelper.PermissionCallbacks
import com.velveria.oc.m01.common.view.alertbottom.AlertAction
import com.velveria.oc.m01.common.view.alertbottom.AlertBottomDialog
import com.prilania.android.util.java.JsonUtils2
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper
import com.zhihu.matisse.GifSizeFilter
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import logging3.AppLogger
import java.io.File

/**
 * 文件选择辅助类
 * @ClassName WebFileChooser
 */
class WebFileChooser {
    /**
     * Exactly one of activity or fragment is set, by whichever constructor ran; every launcher
     * checks activity first.
     */
    private var activity: FragmentActivity? = null
    private var fragment: Fragment? = null
    /**
     * Held from onShowFileChooser until an answer is delivered, then nulled so that later answers
     * for the same request are dropped.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Set before the camera starts, because the camera writes the photo to this URI and
     * onActivityResult must return it from here.
     */
    private var cameraImageUri: Uri? = null

    constructor(activity: FragmentActivity?) {
        this.activity = activity
    }

    constructor(fragment: Fragment?) {
        this.fragment = fragment
    }

    //region permission
    private fun requestAnyFilePermission() {
        // On grant, a picker that fails to start still answers the page with an empty result, so
        // the pending input is released.
        M01PermissionHelper(resolveContext()).checkStorage(object : PermissionCallbacks {
            override fun onPermissionsGranted() {
                if (openAnyFile()) return
                sendResult(null)
            }

            override fun onPermissionDenied() {
                sendResult(null)
            }
        })
    }

    private fun requestCameraPermission(): Boolean {
        M01PermissionHelper(resolveContext()).checkCamera(false, object : PermissionCallbacks {

            override fun onPermissionsGranted() {
                if (startVideoCapture()) return
                sendResult(null)
            }

            override fun onPermissionDenied() {
                sendResult(null)
            }
        })
        return false
    }

    private fun requestContinuousCapture(view: WebView) {
        // The granted callback asks the page for its capture settings before any picker opens.
        M01PermissionHelper(resolveContext()).checkPhoto(CaptureInfoPermissionCallback(view, this))
    }

    //endregion

    /**
     * 把选择结果回传给网页并清空回调，uri 为空时回传空数组
     */
    private fun sendResult(uri: Uri?) {
        // Returning early makes a repeated call harmless, for example a dialog cancel after a
        // button has already answered.
        if (filePathCallback == null) return
        if (null == uri) {
            // An empty array tells the page that nothing was chosen.
            filePathCallback!!.onReceiveValue(arrayOf())
        } else {
            filePathCallback!!.onReceiveValue(arrayOf(uri))
        }
        filePathCallback = null
    }

    private fun resolveContext(): Context {
        // With no activity, this uses the fragment's context, and the !! calls throw if the
        // fragment has no context.
        return activity ?: fragment!!.context!!
    }

    private fun toFileUri(file: File): Uri {
        // The authority is the package name plus ".fileprovider", and it must match a FileProvider
        // registered under that name.
        return FileProvider.getUriForFile(resolveContext(), resolveContext().packageName + ".fileprovider", file)
    }

    private fun createMatisse(): Matisse {
        // Chooses the Matisse entry point that matches the host, so its result reaches the same
        // onActivityResult.
        return activity?.let { Matisse.from(it) } ?: Matisse.from(fragment)
    }

    private fun createImageFile(): File {
        var file: File?
        file = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            File(M01Application.getInstance().externalCacheDir, "images")
        } else {
            null
        }
        if (file == null) {
            file = File(M01Application.getInstance().cacheDir, "images")
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        // The file is named by the current milliseconds, so a clock value of 12345 gives
        // 12345.jpg.
        return File(file, System.currentTimeMillis().toString() + ".jpg")
    }

    /**
     * 任意类型文件
     */
    private fun openAnyFile(): Boolean {
        var opened = false
        try {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            startChooserActivity(intent, REQUEST_CODE_OPEN_DOCUMENT)
            opened = true
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.errorFormat(e.message)
        }
        return opened
    }

    /**
     * active 1.相机拍摄 2.我的相册 3.取消
     */
    private fun showChooserDialog(image: Boolean, video: Boolean) {
        // Each of the three actions dismisses the dialog; only cancel answers the page directly.
        val bottomDialog = AlertBottomDialog()
        bottomDialog.addAction(AlertAction(resolveContext().getString(R.string.select_img_normal_tips_two),
                "default", { view ->
            FedDataAutoTrackHelper.fedTrackViewOnClick(view)
            M01PermissionHelper(resolveContext()).checkCamera(false, CameraPermissionCallback(this))
            bottomDialog.dismiss()
        }))
        bottomDialog.addAction(AlertAction(resolveContext().getString(R.string.select_img_normal_tips_three),
                "default", { view ->
            FedDataAutoTrackHelper.fedTrackViewOnClick(view)
            // The image and video flags are carried through the permission callback to pickMedia.
            M01PermissionHelper(resolveContext()).checkStorage(PickPermissionCallback(this, image, video))
            bottomDialog.dismiss()
        }))
        bottomDialog.addAction(AlertAction(resolveContext().getString(R.string.select_img_normal_tips_four),
                "cancel",
                { view ->
                    FedDataAutoTrackHelper.fedTrackViewOnClick(view)
                    sendResult(null)
                    bottomDialog.dismiss()
                }
        ))
        // Back press or an outside tap also answers the page, so the input is never left waiting.
        bottomDialog.setOnCancelListener { _ ->
            sendResult(null)
        }
        if (activity != null) {
            bottomDialog.showFromActivity(activity!!)
        } else if (fragment != null) {
            bottomDialog.showFromFragment(fragment!!)
        }
    }

    /**
     * The result comes back to the host's onActivityResult, which must pass it to this class's
     * onActivityResult.
     */
    fun startChooserActivity(intent: Intent, requestCode: Int) {
        if (activity != null) {
            activity!!.startActivityForResult(intent, requestCode)
        } else if (fragment != null) {
            fragment!!.startActivityForResult(intent, requestCode)
        }
    }

    private fun startVideoCapture(): Boolean {
        var captured = false
        try {
            val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            // A quality of 1 asks MediaStore for high-quality video; the front-camera extras are
            // hints that some camera apps read.
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
            intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
            // The result goes through the OPEN_DOCUMENT branch of onActivityResult, which returns
            // intent.data.
            startChooserActivity(intent, REQUEST_CODE_OPEN_DOCUMENT)
            captured = true
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.errorFormat(e.message)
        }
        return captured
    }

    /**
     * 从相册选择图片/视频
     */
    private fun pickMedia(image: Boolean, video: Boolean): Boolean {
        var opened = false
        try {
            // When both types are wanted, OPEN_DOCUMENT lists both in EXTRA_MIME_TYPES, since
            // ACTION_PICK takes only one type; if neither flag is set, ACTION_PICK is started with
            // no type.
            if (image && video) {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = IMAGE_MIME_TYPE
                val mimeTypes = arrayOf(IMAGE_MIME_TYPE, VIDEO_MIME_TYPE)
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                startChooserActivity(intent, REQUEST_CODE_PICK)
            } else {
                val intent = Intent(Intent.ACTION_PICK)
                if (image) {
                    intent.type = IMAGE_MIME_TYPE
                } else if (video) {
                    intent.type = VIDEO_MIME_TYPE
                }
                startChooserActivity(intent, REQUEST_CODE_PICK)
            }
            opened = true
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.errorFormat(e.message)
        }
        return opened
    }

    /**
     * 调用相机拍照，照片写入 outFile
     */
    private fun launchCamera(outFile: Uri?): Boolean {
        // Starts as true and turns false only on an exception, which matches the other launchers'
        // return value.
        var captured = true
        try {
            val cameraInterrupt = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            cameraInterrupt.putExtra(MediaStore.EXTRA_OUTPUT, outFile)
            // The grant flags let the camera app write to the FileProvider URI.
            cameraInterrupt.addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                            or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startChooserActivity(cameraInterrupt, REQUEST_CODE_CAMERA)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.errorFormat(e.message)
            captured = false
        }
        return captured
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
        when (requestCode) {
            // 9000 is the code that configureMatisse passes to forResult; every selected URI goes
            // back at once, not a single one as sendResult sends.
            9000 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val selected = Matisse.obtainResult(intent)
                    if (!CollectionUtils.isListEmpty(selected)) {
                        filePathCallback?.onReceiveValue(selected.toTypedArray())
                    } else {
                        filePathCallback?.onReceiveValue(arrayOf())
                    }
                } else {
                    filePathCallback!!.onReceiveValue(arrayOf())
                }
                filePathCallback = null
                return true
            }
            REQUEST_CODE_CAMERA -> {
                // The camera returns its photo through cameraImageUri and not through the intent,
                // so the stored URI is sent on success.
                sendResult(if (resultCode == Activity.RESULT_OK) cameraImageUri else null)
                return true
            }
            REQUEST_CODE_OPEN_DOCUMENT, REQUEST_CODE_PICK -> {
                sendResult(if (resultCode == Activity.RESULT_OK && intent != null) intent.data else null)
                return true
            }
        }
        // Returning false tells the host that the request code belongs to some other handler.
        return false
    }

    fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>,
                          fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
        val accept = fileChooserParams.acceptTypes
        // With no accept types, the callback is not kept and false is returned, so this class has
        // not taken the request.
        if (accept != null) {
            this.filePathCallback = filePathCallback
            var continuous = false
            for (item in accept) {
                if (item.contains("capturecontinuous")) {
                    continuous = true
                    break
                }
            }
            if (continuous) {
                requestContinuousCapture(webView)
            } else {
                val types = AcceptTypes.parseAcceptTypes(AcceptTypes.toMimeTypes(accept))
                // The checks run in a fixed order: other wins, then image with or without video
                // opens the dialog, then video alone opens the recorder, and no flag at all falls
                // back to any file.
                if (types.other) {
                    requestAnyFilePermission()
                } else if (types.image) {
                    showChooserDialog(types.image, types.video)
                } else if (types.video) {
                    requestCameraPermission()
                } else {
                    requestAnyFilePermission()
                }
            }
            // True means this class now owns the callback and will answer it later.
            return true
        }
        return false
    }

    internal class CaptureInfoPermissionCallback(private val webView: WebView, private val chooser: WebFileChooser) : PermissionCallbacks {
        override fun onPermissionsGranted() {
            // The page's captureContinuousInfo() result comes back as a JSON string and configures
            // the picker.
            webView.evaluateJavascript(
                    "javascript:captureContinuousInfo()") { json -> configureMatisse(chooser, json) }
        }

        override fun onPermissionDenied() {
            chooser.sendResult(null)
        }

        /**
         * 按网页返回的配置打开连拍选图
         */
        private fun configureMatisse(chooser: WebFileChooser, json: String?) {
            val map = JsonUtils2.fromJsonString<Map<*, *>>(json, Map::class.java)
            // Without a maxPhotosCount key, or when the JSON does not parse, the page gets an
            // empty answer.
            if (map != null && map.containsKey("maxPhotosCount")) {
                // A null count defaults to 6.0 and is cast as a Double, so a value of 3.0 allows
                // three selections.
                val maxPhotosCount = (map["maxPhotosCount"] ?: 6.0) as Double
                val info = (map["info"] ?: "") as String
                // The picker shows images only, numbers each pick, and can shoot several photos in
                // a row into the "images" path; its result returns under 9000.
                chooser.createMatisse().choose(MimeType.ofImage()).showSingleMediaType(true).countable(true).capture(true)
                        .isCaptureContinuous(true).setCaptureContinuousTitle(info).setTag("send")
                        .captureStrategy(CaptureStrategy(true, "com.velveria.oc.m01.fileprovider", "images"))
                        .maxSelectable(maxPhotosCount.toInt()).addFilter(GifSizeFilter(100, 100, 1778384896))
                        .gridExpectedSize(chooser.resolveContext().resources.getDimensionPixelSize(R.dimen.dp_120))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).thumbnailScale(0.85f).imageEngine(GlideEngine()).originalEnable(true)
                        .maxOriginalSize(10).autoHideToolbarOnSingleTap(true).forResult(9000)
            } else {
                chooser.sendResult(null)
            }
        }

    }

    internal class CameraPermissionCallback(private val chooser: WebFileChooser) : PermissionCallbacks {
        override fun onPermissionsGranted() {
            // The file and URI are made before launch so that onActivityResult can hand them back.
            chooser.cameraImageUri = chooser.toFileUri(
                    chooser.createImageFile())
            if (chooser.launchCamera(chooser.cameraImageUri)) return
            chooser.sendResult(null)
        }

        override fun onPermissionDenied() {
            chooser.sendResult(null)
        }

    }

    internal class PickPermissionCallback(private val chooser: WebFileChooser, private val image: Boolean, private val video: Boolean) : PermissionCallbacks {
        override fun onPermissionsGranted() {
            if (chooser.pickMedia(image, video)) return
            chooser.sendResult(null)
        }

        override fun onPermissionDenied() {
            chooser.sendResult(null)
        }

    }

    /**
     * Request codes tell onActivityResult which launcher a result belongs to.
     */
    companion object {
        const val IMAGE_MIME_TYPE = "image/*"
        const val VIDEO_MIME_TYPE = "video/*"
        const val REQUEST_CODE_CAMERA = 0x9001
        const val REQUEST_CODE_PICK = 0x9002
        const val REQUEST_CODE_OPEN_DOCUMENT = 0x9004
        const val REQUEST_CODE_VIDEO_CAPTURE = 0x9004
    }
}
