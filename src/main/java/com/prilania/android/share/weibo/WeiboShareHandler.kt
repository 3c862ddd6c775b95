/*
 * Shares a ShareBean to Weibo and turns the SDK's answer into a status for the app. share first
 * asks loadShareImage to fetch the bitmap, save it as a cache PNG and wrap its FileProvider URI,
 * plus text when there is any, in a WeiboMultiMessage. A failed load ends at once with a "failure"
 * result. Otherwise share registers an activity result listener and a lifecycle observer on the UI
 * thread and hands the message to the SDK. The result comes back through onActivityResult into
 * WeiboShareCallback, which releases both registrations and reports success, failure or
 * cancellation through ShareHelper, a toast and onComplete.
 */
package com.prilania.android.share.weibo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.sina.weibo.sdk.share.WbShareCallback as ShareResponseListener
import com.jalsania.base.base.ActivityResultListener
import com.jalsania.base.base.BaseSupportActivity
import com.jalsania.base.utils.ToastUtils
import com.velveria.oc.m01.share.R
import com.facebook.react.bridge.Callback
import com.prilania.android.share.bean.ShareBean
import com.prilania.android.share.bean.ShareResult
import com.prilania.android.share.utils.ShareHelper
import com.prilania.android.util.android.AppContextHolder
import com.prilania.android.util.android.BlurBitmapUtil
import com.prilania.android.util.java.JsonUtils2
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.sina.weibo.sdk.api.MultiImageObject
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import share.ShareHandler
import logging3.AppLogger
import com.sina.weibo.sdk.common.UiError as TaggedValue
import java.io.File
import java.util.Date

class WeiboShareHandler(activity: BaseSupportActivity, val onComplete: Callback?) : ShareHandler {
    /**
     * Registration in share and release in releaseInternal both read this property when they run.
     * Reassigning it between a share and its result changes which activity gets unregistered.
     */
    var activity: BaseSupportActivity = activity
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 5018720, arrayOf<Class<*>>(BaseSupportActivity::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    /**
     * Set on the UI thread in share and null until the first successful image load, which is why
     * releaseInternal checks it before removing it.
     */
    private var lifecycleObserver: DefaultLifecycleObserver? = null
    /**
     * A single listener per handler, created up front, so the instance registered in share is the
     * same one unregistered on destroy or after a result.
     */
    private val activityResultListener = WeiboActivityResultListener()
    override fun share(shareData: ShareBean) {
        if (PatchProxy.proxy(arrayOf<Any>(shareData), this, changeQuickRedirect, false, 5018721, arrayOf<Class<*>>(ShareBean::class.java), Void.TYPE).isSupported) {
            return
        }
        // message is null exactly when failed is true, because loadShareImage only passes a
        // message together with false.
        this.loadShareImage(shareData) { message: WeiboMultiMessage?, failed: Boolean ->
            if (PatchProxy.proxy(arrayOf<Any?>(message, (if (failed) 1 else 0).toByte()), this, changeQuickRedirect, false, 5018718, arrayOf<Class<*>>(WeiboMultiMessage::class.java, java.lang.Boolean.TYPE), Void.TYPE).isSupported) {
                return@loadShareImage
            }
            AppLogger.info(TAG, "convertWXMediaMessage:$message,$failed")
            if (failed) {
                AppLogger.error(TAG, "convertWXMediaMessage onError")
                // A failure is reported in two places: to ShareHelper as a ShareResult with the
                // localized failure text and channel "Weibo", and to the React Native callback as
                // the plain string "failure".
                val shareResult = ShareResult("failure", AppContextHolder.getContext().getString(R.string.share_result_defeat), "Weibo")
                ShareHelper.postShareResult(shareResult)
                val callback = onComplete
                callback?.invoke("failure")
                return@loadShareImage
            }
            // runOnUiThread runs the block at once when already on the main thread and otherwise
            // queues it. The lifecycle observer below is added inside it, on that thread.
            activity.runOnUiThread(Runnable {
                if (PatchProxy.proxy(arrayOf<Any>(this@WeiboShareHandler), null, changeQuickRedirect, true, 5018719, arrayOf<Class<*>>(WeiboShareHandler::class.java), Void.TYPE).isSupported) {
                    return@Runnable
                }
                activity.registerActivityLifecycleExtendCallbacks(activityResultListener)
                // Stops listening for activity results once the hosting activity is destroyed
                lifecycleObserver = object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        if (PatchProxy.proxy(arrayOf<Any>(owner), this, WeiboShareHandler.changeQuickRedirect, false, 5018717, arrayOf<Class<*>>(LifecycleOwner::class.java), Void.TYPE).isSupported) {
                            return
                        }
                        activity.unregisterActivityLifecycleExtendCallbacks(activityResultListener)
                        activity.lifecycle.removeObserver(this)
                    }
                }
                activity.lifecycle.addObserver(lifecycleObserver!!)
            })
            // getShareApi(true) builds and registers a new SDK instance on every call, so
            // shareMessage runs on a freshly registered object.
            val shareApi = WeiboSdkHelper.getShareApi(true)
            shareApi!!.shareMessage(activity, message, false)
        }
    }

    /**
     * Turns the ShareBean into a WeiboMultiMessage and reports it through callback as (message,
     * false), or as (null, true) when the bitmap cannot be loaded or saved.
     */
    private fun loadShareImage(bean: ShareBean, callback: Function2<WeiboMultiMessage?, Boolean, Unit>) {
        if (PatchProxy.proxy(arrayOf<Any>(bean, callback), this, changeQuickRedirect, false, 5018723, arrayOf<Class<*>>(ShareBean::class.java, Function2::class.java), Void.TYPE).isSupported) {
            return
        }
        ShareHelper.loadShareBitmap(bean.shareImgUrl) { bitmap: Bitmap?, failed: Boolean ->
            if (PatchProxy.proxy(arrayOf<Any?>(bitmap, (if (failed) 1 else 0).toByte()), this, changeQuickRedirect, false, 5018712, arrayOf<Class<*>>(Bitmap::class.java, java.lang.Boolean.TYPE), Void.TYPE).isSupported) {
                return@loadShareBitmap
            }
            if (failed) {
                callback.invoke(null, true)
                return@loadShareBitmap
            }
            val message = WeiboMultiMessage()
            // When hasNoShareContent holds, only the image is shared. Otherwise a TextObject with
            // title, description and link goes along with it.
            if (ShareHelper.hasNoShareContent(bean)) {
                // The file name carries the current time in milliseconds, for example
                // share_image_1700000000000.png, so repeated shares write separate files.
                val shareTransitImage = ShareHelper.getShareCachePath("share_image_" + Date().time + ".png")
                // The save result is logged, and a failed save is reported as a failed image
                // load instead of building the URI.
                val bitmapSaveResult = BlurBitmapUtil.saveBitmapToFile(bitmap, shareTransitImage)
                if (bitmapSaveResult == null) {
                    AppLogger.error(TAG, "share image file missing shareImage:" + shareTransitImage + ",bitmapSaveResult:" + bitmapSaveResult)
                    callback.invoke(null, true)
                    return@loadShareBitmap
                }
                val uriList = ArrayList<Uri>()
                // The authority is the app's package name plus ".wbsdk.fileprovider". It must
                // match a FileProvider whose paths cover the cache file, or getUriForFile throws.
                val fileUri = FileProvider.getUriForFile(AppContextHolder.getContext(), AppContextHolder.getContext().packageName + ".wbsdk.fileprovider", File(shareTransitImage))
                uriList.add(fileUri)
                val multiImageObject = MultiImageObject()
                multiImageObject.imageList = uriList
                AppLogger.info(TAG, "share isShareImage image file shareImage:" + shareTransitImage + ",bitmapSaveResult:" + bitmapSaveResult)
                message.multiImageObject = multiImageObject
                callback.invoke(message, false)
            } else {
                // The save and URI steps match the image-only branch, and a failed save is
                // reported the same way. Only the log text differs before the TextObject is added.
                val shareTransitImage = ShareHelper.getShareCachePath("share_image_" + Date().time + ".png")
                val bitmapSaveResult = BlurBitmapUtil.saveBitmapToFile(bitmap, shareTransitImage)
                if (bitmapSaveResult == null) {
                    AppLogger.error(TAG, "share image file missing shareImage:$shareTransitImage")
                    callback.invoke(null, true)
                    return@loadShareBitmap
                }
                val uriList = ArrayList<Uri>()
                val fileUri = FileProvider.getUriForFile(AppContextHolder.getContext(), AppContextHolder.getContext().packageName + ".wbsdk.fileprovider", File(shareTransitImage))
                uriList.add(fileUri)
                val multiImageObject = MultiImageObject()
                multiImageObject.imageList = uriList
                AppLogger.info(TAG, "share image file shareImage:$shareTransitImage,bitmapSaveResult:$bitmapSaveResult")
                val textObject = TextObject()
                textObject.title = bean.shareTitle
                textObject.text = bean.shareDes
                textObject.actionUrl = bean.shareUrl
                message.mediaObject = textObject
                message.multiImageObject = multiImageObject
                callback.invoke(message, false)
            }
        }
    }

    /**
     * Called from each WeiboShareCallback outcome, so the listener and observer are dropped as
     * soon as a result arrives, not only when the activity is destroyed.
     */
    private fun releaseOnUiThread() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5018722, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        activity.runOnUiThread(Runnable { releaseInternal(this@WeiboShareHandler) })
    }

    /**
     * Takes the handler explicitly and is proxied as a static call, but touches only that
     * handler's fields. The null check covers a result that arrives before share has set the
     * observer.
     */
    private fun releaseInternal(shareHandler: WeiboShareHandler) {
        if (PatchProxy.proxy(arrayOf<Any>(shareHandler), null, changeQuickRedirect, true, 5018724, arrayOf<Class<*>>(WeiboShareHandler::class.java), Void.TYPE).isSupported) {
            return
        }
        shareHandler.activity.unregisterActivityLifecycleExtendCallbacks(shareHandler.activityResultListener)
        if (shareHandler.lifecycleObserver != null) {
            shareHandler.activity.lifecycle.removeObserver(shareHandler.lifecycleObserver!!)
        }
    }

    /**
     * Registered on the activity in share. Each activity result is passed to the Weibo SDK, which
     * decodes it into one of the three WeiboShareCallback outcomes.
     */
    inner class WeiboActivityResultListener : ActivityResultListener {
        override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, intent: Intent?) {
            if (PatchProxy.proxy(arrayOf<Any?>(activity, Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent), this, changeQuickRedirect, false, 5018716, arrayOf<Class<*>>(Activity::class.java, java.lang.Integer.TYPE, java.lang.Integer.TYPE, Intent::class.java), Void.TYPE).isSupported) {
                return
            }
            // The superclass hook is given the handler's current activity, not the activity
            // argument.
            super.onActivityResult(this@WeiboShareHandler.activity, requestCode, resultCode, intent)
            // This also goes through getShareApi(true), so the result intent is decoded by a newly
            // created and registered instance, not the one that sent the message.
            val shareApi = WeiboSdkHelper.getShareApi(true)
            shareApi!!.doResultIntent(intent, WeiboShareCallback(intent, this@WeiboShareHandler))
        }

        /**
         * All three outcomes run in the same order: log, release the registrations on the UI
         * thread, post a ShareResult, show a centred toast, then call onComplete with "success",
         * "failure" or "cancelled".
         */
        private inner class WeiboShareCallback(private val intent: Intent?, private val handler: WeiboShareHandler) : ShareResponseListener {
            override fun onComplete() {
                if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5018713, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
                    return
                }
                AppLogger.info(WeiboShareHandler.TAG, "onComplete:$intent")
                handler.releaseOnUiThread()
                val shareResult = ShareResult("success", AppContextHolder.getContext().getString(R.string.share_result_success), "Weibo")
                ShareHelper.postShareResult(shareResult)
                ToastUtils.showShortCenteredRes(R.string.share_result_success)
                val callback = handler.onComplete
                callback?.invoke("success")
            }

            override fun onError(taggedValue: TaggedValue?) {
                if (PatchProxy.proxy(arrayOf<Any?>(taggedValue), this, changeQuickRedirect, false, 5018714, arrayOf<Class<*>>(TaggedValue::class.java), Void.TYPE).isSupported) {
                    return
                }
                // The SDK error object is serialized to JSON for the log, so all of its fields are
                // recorded.
                AppLogger.error(WeiboShareHandler.TAG, "onError:" + JsonUtils2.toJsonString(taggedValue))
                handler.releaseOnUiThread()
                val shareResult = ShareResult("failure", AppContextHolder.getContext().getString(R.string.share_result_defeat), "Weibo")
                ShareHelper.postShareResult(shareResult)
                ToastUtils.showShortCenteredRes(R.string.share_result_defeat)
                val callback = handler.onComplete
                callback?.invoke("failure")
            }

            override fun onCancel() {
                if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5018715, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
                    return
                }
                AppLogger.info(WeiboShareHandler.TAG, "onCancel")
                handler.releaseOnUiThread()
                // Cancellation has its own status "cancelled" and its own message, separate from
                // failure.
                val shareResult = ShareResult("cancelled", AppContextHolder.getContext().getString(R.string.share_result_cancel), "Weibo")
                ShareHelper.postShareResult(shareResult)
                ToastUtils.showShortCenteredRes(R.string.share_result_cancel)
                val callback = handler.onComplete
                callback?.invoke("cancelled")
            }
        }
    }

    /**
     * changeQuickRedirect is shared by every instance, and the nested classes' proxy checks
     * resolve to this same companion field. TAG is public so the nested callbacks can log under
     * the handler's name.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        const val TAG = "WeiboShareHandler"
    }
}
