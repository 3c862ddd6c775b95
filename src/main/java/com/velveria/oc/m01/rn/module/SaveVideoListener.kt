package com.velveria.oc.m01.rn.module

import com.facebook.react.bridge.Callback
import com.prilania.android.util.android.AppContextHolder
import com.prilania.android.download.DownloadManager
import com.velveria.oc.m01.common.permissions.M01PermissionHelper
import com.velveria.oc.m01.utils.FileUtils
import java.io.File

/**
 * Once the photo permission is granted, copies the video into the album; a remote url is first
 * downloaded to the cache. JS gets true when the album holds the video, false otherwise.
 */
internal class SaveVideoListener(
    private val url: String?,
    private val module: LXNativeRNModule,
    private val callback: Callback,
) : M01PermissionHelper.PermissionCallbacks {
    override fun onPermissionsGranted() {
        val context = AppContextHolder.getContext()
        val source = url
        if (source.isNullOrEmpty()) {
            callback.invoke(false)
        } else if (!source.startsWith("http")) {
            callback.invoke(FileUtils.saveVideoToAlbum2(context, source.removePrefix("file://"), false))
        } else {
            val file = File(context.cacheDir, "${System.currentTimeMillis()}_${source.hashCode()}.mp4")
            DownloadManager.getInstance().startDownload(source, file, object : DownloadManager.DownloadListener {
                override fun onStart() {}
                override fun onProgress(yourProgress: Int) {}
                override fun onSuccess() {
                    callback.invoke(FileUtils.saveVideoAndDelete(context, file.absolutePath))
                }
                override fun onFailure(cause: String) {
                    callback.invoke(false)
                }
            })
        }
    }

    override fun onPermissionDenied() {
        callback.invoke(false)
    }
}
