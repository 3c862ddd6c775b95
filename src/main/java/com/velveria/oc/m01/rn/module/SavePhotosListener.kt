package com.velveria.oc.m01.rn.module

import com.facebook.react.bridge.Callback
import com.prilania.android.util.android.AppContextHolder
import com.facebook.react.bridge.ReadableArray
import com.prilania.android.download.DownloadManager
import com.velveria.oc.m01.common.permissions.M01PermissionHelper
import com.velveria.oc.m01.utils.FileUtils
import java.io.File

/**
 * Once the photo permission is granted, puts each image of data (a local path or an http(s) url,
 * downloaded to the cache first) into the album, one after another. JS gets true when all were
 * saved and false at the first one that fails; images saved before it stay.
 */
internal class SavePhotosListener(
    private val data: ReadableArray,
    private val module: LXNativeRNModule,
    private val callback: Callback?,
) : M01PermissionHelper.PermissionCallbacks {
    override fun onPermissionsGranted() {
        save(0)
    }

    override fun onPermissionDenied() {
        callback?.invoke(false)
    }

    private fun save(index: Int) {
        if (index >= data.size()) {
            callback?.invoke(true)
            return
        }
        val context = AppContextHolder.getContext()
        val image = data.getString(index).orEmpty()
        if (!image.startsWith("http")) {
            if (FileUtils.insertImageToMediaStore(context, File(image.removePrefix("file://"))) == null) callback?.invoke(false) else save(index + 1)
            return
        }
        val file = File(context.cacheDir, "${System.currentTimeMillis()}_${image.hashCode()}.jpg")
        DownloadManager.getInstance().startDownload(image, file, object : DownloadManager.DownloadListener {
            override fun onStart() {}
            override fun onProgress(yourProgress: Int) {}
            override fun onSuccess() {
                val saved = FileUtils.insertImageToMediaStore(context, file) != null
                file.delete()
                if (saved) save(index + 1) else callback?.invoke(false)
            }
            override fun onFailure(cause: String) {
                callback?.invoke(false)
            }
        })
    }
}
