package com.velveria.oc.m01.rn.module

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import com.facebook.react.bridge.Promise
import com.prilania.android.util.android.AppContextHolder
import com.facebook.react.bridge.ReadableMap
import com.prilania.android.download.DownloadManager
import com.velveria.oc.m01.common.permissions.M01PermissionHelper
import java.io.File
import java.io.FileOutputStream

/**
 * Once the photo permission is granted, crops imagePath (an http(s) source is downloaded to the
 * cache first): the image, shown at imageWidth x imageHeight and turned by rotate degrees, is cut
 * to the frame at x, y of filterWidth x filterHeight in those display units. The promise gets the
 * path of the cropped JPEG in the cache; a missing parameter or an unreadable image rejects it.
 */
internal class CropImageListener(
    private val params: ReadableMap,
    private val module: LXNativeRNModule,
    private val promise: Promise,
) : M01PermissionHelper.PermissionCallbacks {
    override fun onPermissionsGranted() {
        val path = params.getString("imagePath")
        val keys = listOf("imageWidth", "imageHeight", "x", "y", "filterWidth", "filterHeight")
        if (path.isNullOrBlank() || keys.any { !params.hasKey(it) || params.isNull(it) }) {
            promise.reject("参数错误")
            return
        }
        if (!path.startsWith("http")) {
            crop(File(path.removePrefix("file://")))
            return
        }
        val file = File(AppContextHolder.getContext().cacheDir, "${System.currentTimeMillis()}_${path.hashCode()}.img")
        DownloadManager.getInstance().startDownload(path, file, object : DownloadManager.DownloadListener {
            override fun onStart() {}
            override fun onProgress(yourProgress: Int) {}
            override fun onSuccess() {
                crop(file)
                file.delete()
            }
            override fun onFailure(cause: String) {
                promise.reject("CROP_SOURCE_UNAVAILABLE", "图片资源异常")
            }
        })
    }

    override fun onPermissionDenied() {
        promise.reject("PERMISSION_DENIED", "permission denied")
    }

    private fun crop(source: File) {
        var bitmap = BitmapFactory.decodeFile(source.absolutePath)
        if (bitmap == null) {
            promise.reject("CROP_SOURCE_UNAVAILABLE", "图片资源异常")
            return
        }
        val rotate = if (params.hasKey("rotate") && !params.isNull("rotate")) params.getDouble("rotate") else 0.0
        if (rotate % 360 != 0.0) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(rotate.toFloat()) }, true)
        }
        val scaleX = bitmap.width / params.getDouble("imageWidth")
        val scaleY = bitmap.height / params.getDouble("imageHeight")
        val left = (params.getDouble("x") * scaleX).toInt().coerceIn(0, bitmap.width - 1)
        val top = (params.getDouble("y") * scaleY).toInt().coerceIn(0, bitmap.height - 1)
        val width = (params.getDouble("filterWidth") * scaleX).toInt().coerceIn(1, bitmap.width - left)
        val height = (params.getDouble("filterHeight") * scaleY).toInt().coerceIn(1, bitmap.height - top)
        val out = File(AppContextHolder.getContext().cacheDir, "crop_${System.currentTimeMillis()}.jpg")
        FileOutputStream(out).use { Bitmap.createBitmap(bitmap, left, top, width, height).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        promise.resolve(out.absolutePath)
    }
}
