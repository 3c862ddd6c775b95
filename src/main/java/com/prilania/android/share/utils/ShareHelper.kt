/*
 * Supports a share flow. Predicates inspect a ShareBean, loadShareBitmap fetches a thumbnail or
 * full image through Glide, and resolveShareImage turns an image reference into a local file
 * through DownloadManager. File helpers write bytes into the external cache and expose a file to
 * another app through a FileProvider content Uri. Glide loads and downloads report through a
 * (value, useDefault) callback, where useDefault true tells the caller to fall back to its default
 * content. postShareResult reports the outcome on EventBus, and each method first offers the call
 * to PatchProxy and returns its result when supported.
 */
package com.prilania.android.share.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.content.FileProvider
import com.jalsania.load.glide.GlideImageLoader
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.velveria.oc.m01.share.R
import com.prilania.android.download.DownloadManager
import com.prilania.android.reactnative.bean.EventData
import com.prilania.android.share.bean.ShareBean
import com.prilania.android.share.bean.ShareResult
import com.prilania.android.util.android.AppContextHolder
import com.prilania.android.util.java.FileUtils2
import com.prilania.android.util.java.JsonUtils
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging3.AppLogger
import org.simple.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

object ShareHelper {
    const val TAG = "ShareHelper"
    /**
     * Redirect handle for the object-level methods; the nested target and listener classes each
     * keep their own in a companion object.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    fun isMiniProgramShare(item: ShareBean?): Boolean {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(item),
            this,
            changeQuickRedirect,
            false,
            5018685,
            arrayOf<Class<*>>(ShareBean::class.java),
            Boolean::class.javaPrimitiveType
        )
        // A null item counts as not a mini-program share.
        return if (proxy.isSupported) proxy.result as Boolean else item?.isMiniProgram ?: false
    }

    fun hasNoShareContent(item: ShareBean?): Boolean {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(item),
            this,
            changeQuickRedirect,
            false,
            5018684,
            arrayOf<Class<*>>(ShareBean::class.java),
            Boolean::class.javaPrimitiveType
        )
        // True only for an image-only share: the item exists, has an image URL, and its title,
        // description, link and mini-program URL are all null or empty. Any text or link makes it
        // false, and so does a null item.
        return if (proxy.isSupported) proxy.result as Boolean else (item != null
                && !item.shareImgUrl.isNullOrEmpty()
                && item.shareTitle.isNullOrEmpty()
                && item.shareDes.isNullOrEmpty()
                && item.shareUrl.isNullOrEmpty()
                && item.shareMinProUrl.isNullOrEmpty())
    }

    fun hasVideoUrl(item: ShareBean?): Boolean {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(item),
            this,
            changeQuickRedirect,
            false,
            5018686,
            arrayOf<Class<*>>(ShareBean::class.java),
            Boolean::class.javaPrimitiveType
        )
        if (proxy.isSupported) return proxy.result as Boolean
        // The safe call makes this false for a null item as well as for a null or empty videoUrl.
        return !item?.videoUrl.isNullOrEmpty()
    }

    fun loadShareBitmap(shareImgUrl: String?, callback: (bitmap: Bitmap?, useDefault: Boolean) -> Unit) {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(shareImgUrl, callback),
            this,
            changeQuickRedirect,
            false,
            5018687,
            arrayOf<Class<*>>(String::class.java, Function2::class.java),
            Void.TYPE
        )
        if (proxy.isSupported) return
        // With no URL, the launcher icon is loaded as a 150x150 thumbnail and reported with
        // useDefault false, so the caller receives it as an ordinary bitmap.
        if (shareImgUrl.isNullOrEmpty()) {
            GlideImageLoader.getInstance()
                .loadResBitmap(AppContextHolder.getContext(), R.mipmap.ic_launcher_m01, ThumbnailTarget(callback))
        } else {
            GlideImageLoader.getInstance()
                .loadBitmapInto(AppContextHolder.getContext(), shareImgUrl, BitmapTarget(callback))
        }
    }

    fun getShareCachePath(name: String): String {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(name),
            this,
            changeQuickRedirect,
            false,
            5018688,
            arrayOf<Class<*>>(String::class.java),
            String::class.java
        )
        // Paths land under a share_data folder in the app's external cache; the folder is not
        // created here, and saveBytesToFile creates it before writing.
        return if (proxy.isSupported) proxy.result as String
        else AppContextHolder.getContext().externalCacheDir.toString() + "/share_data/" + name
    }

    fun resolveShareImage(imageUrl: String?, callback: (path: String?, useDefault: Boolean) -> Unit) {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(imageUrl, callback),
            this,
            changeQuickRedirect,
            false,
            5018692,
            arrayOf<Class<*>>(String::class.java, Function2::class.java),
            Void.TYPE
        )
        if (proxy.isSupported) return
        // Every branch answers through callback rather than a return value; only the download
        // branch answers later, from the DownloadManager listener.
        if (imageUrl.isNullOrEmpty()) {
            callback.invoke(null, true)
            return
        } else if (imageUrl.startsWith("http") || imageUrl.startsWith("https")) {
            // The current millisecond time keeps successive downloads from sharing a name; the
            // callback later receives this name, not a full path.
            val fileName = "share_image_${Date().time}.png"
            DownloadManager.getInstance().startDownloadFromPath(imageUrl, fileName,
                ImageDownloadListener(imageUrl, callback, fileName)
            )
        } else if (imageUrl.startsWith("/")) {
            // A string starting with / is taken as an absolute local path and handed back
            // unchanged with useDefault false; it is not checked for existence here.
            callback.invoke(imageUrl, false)
        } else {
            // Anything else, such as a relative path or another scheme, falls back to the default.
            callback.invoke(null, true)
        }
    }

    fun grantFileUriPermission(context: Context, file: File?, toPackage: String): String? {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(context, file, toPackage),
            this,
            changeQuickRedirect,
            false,
            5018689,
            arrayOf<Class<*>>(Context::class.java, File::class.java, String::class.java),
            String::class.java
        )
        if (proxy.isSupported) return proxy.result as String?
        if (file?.exists() == true) {
            //通过FileProvider创建一个content类型的Uri
            val imageContentUri = FileProvider.getUriForFile(
                context,
                "com.velveria.oc.m01.fileprovider",
                file
            )
            // getUriForFile maps the file through the provider registered under that authority and
            // throws if the file lies outside that provider's configured paths. The grant then
            // gives toPackage read access to this Uri.
            context.grantUriPermission(toPackage, imageContentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            return imageContentUri.toString()
        }
        // A null or missing file yields null, and no grant is made.
        return null
    }

    fun saveBytesToFile(result: ByteArray?): String? {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(result),
            this,
            changeQuickRedirect,
            false,
            5018690,
            arrayOf<Class<*>>(ByteArray::class.java),
            String::class.java
        )
        if (proxy.isSupported) return proxy.result as String?
        result ?: return null
        // The name is the current time in milliseconds plus .jpg, so two calls in the same
        // millisecond get the same path, and the later write replaces the earlier one.
        val filePath: String = getShareCachePath(Date().time.toString()) + ".jpg"
        // Creating the parent first is what makes share_data exist on first use.
        FileUtils2.createDirs(File(filePath).parentFile)
        try {
            // use closes the stream even when write throws.
            FileOutputStream(filePath).use { out ->
                out.write(result)
            }
            return filePath
        } catch (e: IOException) {
            e.printStackTrace()
            // After logging, control falls through to return null, the same result as for null
            // input.
            AppLogger.errorThrowable("ShareHelper","saveBytesToFile",e)
        }
        return null
    }

    /**
     * Glide target that requests a 150x150 bitmap and passes it on with useDefault false; clearing
     * the load reports (null, true).
     */
    class ThumbnailTarget(val callback: (bitmap: Bitmap?, useDefault: Boolean) -> Unit) :
        SimpleTarget<Bitmap>(150, 150){
        /**
         * Per-class redirect handle, separate from ShareHelper.changeQuickRedirect and used only
         * by this class's PatchProxy calls.
         */
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val proxy = PatchProxy.proxy(
                arrayOf<Any?>(resource, transition),
                this,
                changeQuickRedirect,
                false,
                5018680,
                arrayOf<Class<*>>(Bitmap::class.java, Transition::class.java),
                Void.TYPE
            )
            if (proxy.isSupported) return
            callback.invoke(resource, false)
        }
        override fun onLoadCleared(placeholder: Drawable?) {
            val proxy = PatchProxy.proxy(
                arrayOf<Any?>(placeholder),
                this,
                changeQuickRedirect,
                false,
                5018681,
                arrayOf<Class<*>>(Drawable::class.java),
                Void.TYPE
            )
            if (proxy.isSupported) return
            callback.invoke(null, true)
        }
    }

    /**
     * SimpleTarget with no size loads the image at its original dimensions.
     */
    class BitmapTarget(val callback: (bitmap: Bitmap?, useDefault: Boolean) -> Unit) :
        SimpleTarget<Bitmap>(){
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val proxy = PatchProxy.proxy(
                arrayOf<Any?>(resource, transition),
                this,
                changeQuickRedirect,
                false,
                5018682,
                arrayOf<Class<*>>(Bitmap::class.java, Transition::class.java),
                Void.TYPE
            )
            if (proxy.isSupported) return
            // The bitmap arrives at the size Glide loaded and is reported with useDefault false.
            callback.invoke(resource, false)
        }
        override fun onLoadCleared(placeholder: Drawable?) {
            val proxy = PatchProxy.proxy(
                arrayOf<Any?>(placeholder),
                this,
                changeQuickRedirect,
                false,
                5018683,
                arrayOf<Class<*>>(Drawable::class.java),
                Void.TYPE
            )
            if (proxy.isSupported) return
            // When Glide clears this target, the caller is told to use its default rather than
            // keep waiting for a bitmap.
            callback.invoke(null, true)
        }
        override fun onLoadFailed(errorDrawable: Drawable?) {
            // A failed load reports (null, true) so the caller switches to its default.
            callback.invoke(null, true)
        }
    }

    /**
     * Adapts DownloadManager events to the resolveShareImage callback, keeping the requested url
     * for logging and the fileName chosen for the download.
     */
    class ImageDownloadListener(val url: String, val callback: (filePath: String?, useDefault: Boolean) -> Unit, val fileName: String) :
        DownloadManager.DownloadListener {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        override fun onStart() {
            val proxy = PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                5018677,
                arrayOf<Class<*>>(),
                Void.TYPE
            )
            if (proxy.isSupported) return
            AppLogger.info(TAG, "download onStart:${url}")
        }

        /**
         * Progress is ignored; only start, success and failure reach the log or the callback.
         */
        override fun onProgress(progress: Int) {

        }

        override fun onSuccess() {
            val proxy = PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                5018678,
                arrayOf<Class<*>>(),
                Void.TYPE
            )
            if (proxy.isSupported) return
            // Success passes the bare file name given to the download, not a resolved path.
            callback.invoke(fileName, false)
        }

        override fun onFailure(cause: String) {
            val proxy = PatchProxy.proxy(
                arrayOf<Any?>(cause),
                this,
                changeQuickRedirect,
                false,
                5018679,
                arrayOf<Class<*>>(String::class.java),
                Void.TYPE
            )
            if (proxy.isSupported) return
            AppLogger.info(TAG, "cause:${cause}")
            // Failure still passes fileName but with useDefault true, so callers must check the
            // flag before using the name.
            callback.invoke(fileName, true)
        }
    }

    fun postShareResult(shareResult: ShareResult) {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(shareResult),
            this,
            changeQuickRedirect,
            false,
            5018691,
            arrayOf<Class<*>>(ShareResult::class.java),
            Void.TYPE
        )
        if (proxy.isSupported) return
        AppLogger.info(TAG, "sendShareResult:${shareResult}")
        // Native subscribers receive the ShareResult object itself under the ShareResultEvent tag.
        EventBus.getDefault().post(shareResult, "ShareResultEvent")
        // 同时转发给RN层
        val data = EventData("ShareResultEvent", JsonUtils.toJsonString(shareResult))
        // React Native listeners get the same event name with the result as a JSON string, on the
        // separate LXRNDeviceEvent tag and after the native post.
        EventBus.getDefault().post(data, "LXRNDeviceEvent")
    }
}
