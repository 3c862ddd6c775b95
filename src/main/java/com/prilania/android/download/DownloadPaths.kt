/*
 * Maps a URL to a file under the app's files directory, in the folder "LXDownload", named by the
 * URL's MD5 hex string; null or empty URLs give null.
 */
package com.prilania.android.download

import com.prilania.android.util.android.DebugUtil
import com.prilania.android.util.java.CryptoUtils
import java.io.File

object DownloadPaths {
    @JvmStatic
    fun getDownloadDir(): File {
        val context = DebugUtil.getContext()
        return File(context.filesDir, "LXDownload")
    }

    @JvmStatic
    fun getFileForUrl(url: String?): File? {
        if (url.isNullOrEmpty()) return null
        val downloadDir = getDownloadDir()
        return File(downloadDir, CryptoUtils.md5HexOfString(url))
    }
}
