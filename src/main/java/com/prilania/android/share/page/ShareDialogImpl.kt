/*
 * Opens React Native share pages through ARouter on the top activity and passes each share result,
 * which arrives as an EventBus event tagged "ShareResultEvent", to the most recently supplied
 * callback. showShareDialog sends the item as JSON. showSharePoster first downloads an http image
 * to a local file through SharePosterDownloadListener, and then doShowSharePoster sends the path
 * with the image's measured width and height. Both paths store the callback and register this
 * instance with EventBus on the main thread. They unregister it when the top activity is
 * destroyed.
 */
package com.prilania.android.share.page

import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.base.utils.ToastUtils
import com.velveria.oc.m01.share.R
import com.prilania.android.download.DownloadManager
import com.prilania.android.download.DownloadPaths
import com.prilania.android.share.bean.LXShareItem
import com.prilania.android.share.bean.ShareResult
import com.prilania.android.util.android.LXActivityStackManage
import com.prilania.android.util.java.JsonUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging3.AppLogger
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import java.io.File

class ShareDialogImpl : ShareDialog {
    /**
     * Shared by both show paths; each call overwrites it, so all later results go to the newest
     * callback.
     */
    private var callback: ((ShareResult) -> Unit)? = null

    companion object {
        const val TAG = "ShareDialogImpl"
    }

    override fun showShareDialog(item: LXShareItem, callback: (ShareResult) -> Unit) {
        AppLogger.info(TAG, "showShareDialog item:$item")
        this.callback = callback
        // Requires the top activity to be a FragmentActivity; any other type makes this cast
        // throw.
        val topActivity = LXActivityStackManage.getInstance().topActivity as FragmentActivity

        val bundle = Bundle()
        bundle.putString("data", JsonUtils2.toJsonString(item))
        ARouter.getInstance().build("/chjlibreactnative/react/translucent").withBundle("_React_Param_", bundle).withString(
                "bundle", "common").withString(
                "_React_Component_", "SharePage").navigation(topActivity)
        // Listen for the share result until the hosting activity is destroyed
        MainScope().launch(Dispatchers.Main) {
            // Lifecycle observers must be added on the main thread, hence the Dispatchers.Main
            // launch.
            topActivity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    topActivity.lifecycle.removeObserver(this)
                    EventBus.getDefault().unregister(this@ShareDialogImpl)
                }
            })
            // Without registration onShareResult receives nothing and the callback never fires.
            EventBus.getDefault().register(this@ShareDialogImpl)
        }
    }

    override fun showSharePoster(item: LXShareItem, callback: (ShareResult) -> Unit) {
        AppLogger.info(TAG, "showShareDialog item:$item")
        val img = item.img
        // Any value starting with "http", https included, is downloaded; null, empty or other
        // values are treated as a local path, with null passed as "".
        if (!img.isNullOrEmpty() && img.startsWith("http")) {
            val file = DownloadPaths.getFileForUrl(img)
            // The target file goes to the listener so that onSuccess can open the poster from its
            // absolute path.
            DownloadManager.getInstance().startDownload(img, file, SharePosterDownloadListener(item, this, file, callback))
        } else {
            doShowSharePoster(img ?: "", callback)
        }
    }

    /**
     * @param path shareObject Bitmap的地址
     * @param callback 回调分享结果
     */
    private fun doShowSharePoster(path: String, callback: (ShareResult) -> Unit) {
        this.callback = callback
        val topActivity = LXActivityStackManage.getInstance().topActivity as FragmentActivity
        // Only the local image path is forwarded; other fields of the caller's item are not sent
        // to the poster page.
        val lxShareItem = LXShareItem()
        lxShareItem.img = path
        val bundle = Bundle()
        bundle.putString("data", JsonUtils2.toJsonString(lxShareItem))
        val options = BitmapFactory.Options()
        // Reads only the image header: decodeFile fills outWidth and outHeight without allocating
        // pixels, so a 1080x1920 file sends "1080" and "1920", while an undecodable path leaves
        // both at -1.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        bundle.putString("width", options.outWidth.toString())
        bundle.putString("height", options.outHeight.toString())
        AppLogger.info(TAG, "doShowSharePoster bundleParam:${bundle}")
        ARouter.getInstance().build("/chjlibreactnative/react/translucent").withBundle("_React_Param_", bundle).withString(
                "_React_Component_", "SharePoster").withString("bundle", "common").navigation(topActivity)
        // Listen for the share result until the hosting activity is destroyed
        MainScope().launch(Dispatchers.Main) {
            topActivity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    topActivity.lifecycle.removeObserver(this)
                    EventBus.getDefault().unregister(this@ShareDialogImpl)
                }
            })
            EventBus.getDefault().register(this@ShareDialogImpl)
        }
    }

    /**
     * Only events posted with this tag and a ShareResult payload reach this method.
     */
    @Subscriber(tag = "ShareResultEvent")
    fun onShareResult(result: ShareResult) {
        AppLogger.info(TAG, "onShareResult:$result")
        // Does nothing if no show call has stored a callback yet.
        callback?.invoke(result)
    }

    /**
     * As a nested class it can still call the outer class's private doShowSharePoster through
     * impl.
     */
    class SharePosterDownloadListener(private val item: LXShareItem, private val impl: ShareDialogImpl, private val file: File?, private val callback: (ShareResult) -> Unit) : DownloadManager.DownloadListener {

        override fun onStart() {
            AppLogger.info(TAG, "download onStart:${item.img}")
        }

        override fun onSuccess() {
            // Throws if the listener was built with a null file.
            impl.doShowSharePoster(file!!.absolutePath, callback)
        }

        override fun onFailure(cause: String) {
            // On failure the user only sees a toast; no page opens and the callback is never
            // invoked.
            ToastUtils.showShortCenteredRes(R.string.download_defeat)
            AppLogger.info(TAG, "showSharePoster cause:$cause")
        }

        /**
         * Download progress is ignored.
         */
        override fun onProgress(progress: Int) {
        }
    }
}
