/*
 * Resolves an image reference to a path or URL and hands it to a callback. Empty input yields
 * null, and strings starting with "http" or "file" are passed back unchanged on the caller's
 * thread. Any other string is treated as base64: it is decoded and saved as a PNG in the app
 * directory on the IO dispatcher. notifyImageSaved then delivers the saved path, or null on
 * failure, on the main thread.
 */
package com.velveria.oc.m01.view.widget

import com.velveria.oc.m01.R
import com.velveria.oc.m01.app.M01Application
import com.velveria.oc.video.businessutils.BitmapUtils
import com.velveria.oc.m01.utils.FileUtils
import com.prilania.android.util.android.AppContextHolder
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.UUID

object ShareReserveDialogKt {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 获取图片的URL，如果是Base64图片则保存为文件，如果加载失败则回调null
     * @param baseImage http/file 地址或者base64图片
     * @param callback 回调参数为图片地址或者null
     */
    @JvmStatic
    fun getImageDataToUrl(baseImage: String?, callback: (String?) -> Unit) {
        // When the proxy result reports isSupported, the method returns without running its body
        // or calling the callback.
        if (PatchProxy.proxy(
                arrayOf(baseImage, callback),
                null,
                changeQuickRedirect,
                true,
                5003142,
                arrayOf(String::class.java, Function1::class.java),
                Void.TYPE
            ).isSupported
        ) return
        if (baseImage.isNullOrEmpty()) {
            callback(null)
            return
        }
        // A prefix check only, so "https" URLs also match and the rest of the string is not
        // validated.
        if (baseImage.startsWith("http") || baseImage.startsWith("file")) {
            callback(baseImage)
            return
        }
        // 在IO线程处理图片解码和保存
        CoroutineScope(Dispatchers.IO).launch {
            val bitmap = BitmapUtils.base64ToBitmap(baseImage)
            val appName =
                AppContextHolder.getContext().resources.getString(R.string.app_name)
            // The folder is named after the app_name string resource.
            val directory = FileUtils.getAppDirectory(appName)
            // The name joins the second with a random UUID, so each save gets its own file.
            val fileName = (System.currentTimeMillis() / 1000).toString() + "_" +
                UUID.randomUUID().toString() + ".png"
            val m01Application = M01Application.getInstance3()
            FileUtils.saveBitmapWithStatus(m01Application, bitmap, fileName, directory, true,
                false) { success: Boolean ->
                // 切换到UI线程
                notifyImageSaved(directory, fileName, callback, success)
            }
        }

    }

    /**
     * Runs from the save callback, so it can be called on any thread.
     */
    private fun notifyImageSaved(
        directory: String,
        fileName: String, callback: (String?) -> Unit, success: Boolean
    ) {
        if (PatchProxy.proxy(
                arrayOf(directory, fileName, callback, success),
                null,
                changeQuickRedirect,
                true,
                5003141,
                arrayOf(
                    String::class.java,
                    String::class.java,
                    Function1::class.java,
                    Boolean::class.java
                ),
                Void.TYPE
            ).isSupported
        ) return
        // A new MainScope is created for each call, so the callback always runs on the main
        // thread.
        MainScope().launch(Dispatchers.Main) {
            if (success) {
                // The path is the directory, then "/", then the file name, so a directory ending
                // in "/" gives a double slash.
                val path = directory + "/" + fileName
                callback(path)
            } else {
                callback(null)
            }
        }
    }
}
