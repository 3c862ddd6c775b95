/*
 * Implements the ZenvoLio calls that the React layer makes into the native app: toasts, alerts,
 * event posting, cache sizing and clearing, localized strings and PDF previews. Every method first
 * asks PatchProxy.proxy whether to take over, and returns straight away when isSupported is true,
 * so the rest of the body runs only otherwise. UI work is moved onto the chosen activity's UI
 * thread. Cache sizing runs on a new thread, while clearing runs on the caller's thread. Events go
 * both to the default EventBus, tagged by name, and to the single callback kept for that name in
 * eventListeners.
 */
package com.prilania.bridge.impl.react

import android.app.Activity
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.jalsania.base.base.BaseApplication
import com.jalsania.base.utils.ToastUtils
import com.jalsania.base.widget.CustomMediaConfirmDialog
import com.jalsania.base.widget.DialogHelper
import com.jalsania.load.glide.GlideImageLoader
import com.jalsania.base.widget.LXLoadingDialog
import com.velveria.oc.m01.business.home.helper.PrefetchUrlStore
import com.velveria.oc.m01.business.vehicle.util.VehicleUnityBundleUtils
import com.velveria.oc.m01.common.permissions.M01PermissionHelper
import com.prilania.android.download.DownloadManager
import com.prilania.android.util.android.ActivityStackManager
import com.prilania.m01.R
import com.prilania.shell.react.delegate.LXReactAlertStyle
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.velveria.oc.m01.view.widget.PdfPreviewHelper
import com.prilania.shell.react.EnvType
import com.prilania.fed.sdk.track.util.AppInfoUtils
import vn.Action

import java.io.File

import kotlin.concurrent.thread

import org.json.JSONObject
import org.simple.eventbus.EventBus

import tj.AlertRequest
import tj.AppInfo
import tj.DocumentRequest
import tj.ToastRequest

import logging.Logger

import app.storage.AppDirectories

import java.util.concurrent.ConcurrentHashMap

/**
 * Holds one piece of its own state, the listener map; everything else is read from app-wide
 * singletons such as ActivityStackManager, GlideCache and AppDirectories.
 */
class LXReactAppImpl : AppInfo {

    override fun versionName(): String? = AppInfoUtils.getAppVersionName(BaseApplication.getInstance())

    override fun buildVersion(): String? = AppInfoUtils.getVersionCode(BaseApplication.getInstance()).toString()

    // The app talks to one (production) gateway in the China data region.
    override fun environment(): EnvType? = EnvType.PRODUCT

    override fun dataRegion(): String? = "CN"

    override val countryCode: String? get() = "CN"

    override val currentActivity: Activity?
        get() = ActivityStackManager.getInstance().getTopActivity() ?: ActivityStackManager.getInstance().getLastActivity()

    override fun enableLoading(): Action<Unit> {
        LXLoadingDialog.instance.showDefaultLoading()
        return Action { LXLoadingDialog.instance.hideLoading() }
    }

    /**
     * Keeps one callback per event name, so a second addEventListener with the same name replaces
     * the first; ConcurrentHashMap lets registration and dispatch happen on different threads
     * without extra locking.
     */
    private val eventListeners = ConcurrentHashMap<String, (String, JSONObject) -> Unit>()

    override fun showToast(model: ToastRequest, activity: Activity?) {
        // When PatchProxy reports isSupported, nothing below runs and no toast is shown here; the
        // same guard opens every method in this class.
        if (PatchProxy.proxy(arrayOf(model, activity), this, changeQuickRedirect, false, 307021056, arrayOf(ToastRequest::class.java, Activity::class.java), Void.TYPE).isSupported) {
            return
        }
        Logger.info(TAG, "[RNBridage] showToast")
        val message = model.message
        // Null, empty or whitespace-only messages show nothing and skip the presented-toast log
        // line.
        if (message.isNullOrBlank()) {
            return
        }

        val bottom = model.topOffset
        // A missing duration counts as 0.0 and takes the short branch; only values strictly above
        // 2 choose the long toast, e.g. 2 stays short while 2.5 is long.
        val duration = model.duration ?: 0.0
        if (duration > 2) {
            // With topOffset set, the toast is pinned to the top and the offset is truncated by
            // toInt, e.g. 48.7 becomes a y offset of 48.
            if (bottom == null) {
                ToastUtils.showLong(model.message);
            } else {
                ToastUtils(BaseApplication.getInstance()).apply { createLongAt(Gravity.TOP, 0, bottom.toInt()); setMessage(model.message) }.show()
            }
        } else {
            if (bottom == null) {
                ToastUtils.showShort(model.message);
            } else {
                ToastUtils.showShortAt(model.message, Gravity.TOP, 0, bottom.toInt());
            }
        }
        Logger.info(TOAST_TAG, "event=toast_presented message=${message}")
    }

    override fun showAlert(model: AlertRequest, activity: Activity?) {
        if (PatchProxy.proxy(arrayOf(model, activity), this, changeQuickRedirect, false, 307021055, arrayOf(AlertRequest::class.java, Activity::class.java), Void.TYPE).isSupported) {
            return
        }
        Logger.info(TAG, "[RNBridage] showAlert")
        // Falls back from the given activity to the top of the activity stack, then to the last
        // activity; a null result or a finishing activity ends the call with only a log line.
        val target = activity ?: ActivityStackManager.getInstance().getTopActivity() ?: ActivityStackManager.getInstance().getLastActivity()
        if (target == null || target.isFinishing) {
            Logger.info(TAG, "showAlert activity is unavailable")
            return
        }
        // Dialogs must be built on the UI thread, so showAlert can be called from any thread and
        // returns before the dialog appears.
        target.runOnUiThread {
            showAlertDialog(model, target)
        }
    }

    override fun addEventListener(name: String, callback: (String, JSONObject) -> Unit) {
        if (PatchProxy.proxy(arrayOf(name, callback), this, changeQuickRedirect, false, 307021053, arrayOf(String::class.java, Function2::class.java), Void.TYPE).isSupported) {
            return
        }
        Logger.info(TAG, "[RNBridage] addEventListener")
        eventListeners[name] = callback
    }

    override fun removeEventListener(name: String) {
        if (PatchProxy.proxy(arrayOf(name), this, changeQuickRedirect, false, 307021054, arrayOf(String::class.java), Void.TYPE).isSupported) {
            return
        }
        Logger.info(TAG, "[RNBridage] removeEventListener")
        // Removing a name that was never registered changes nothing.
        eventListeners.remove(name)
    }

    override fun postEvent(name: String, data: JSONObject) {
        if (PatchProxy.proxy(arrayOf(name, data), this, changeQuickRedirect, false, 307021052, arrayOf(String::class.java, JSONObject::class.java), Void.TYPE).isSupported) {
            return
        }
        Logger.info(TAG, "[RNBridage] postEvent name：$name")
        // EventBus delivers data to subscribers tagged with name, and then the registered
        // callback, if any, is called directly on the calling thread.
        EventBus.getDefault().post(data, name)
        dispatchEventToListeners(name, data)
    }

    override fun getCacheInfo(callback: (JSONObject?, Throwable?) -> Unit) {
        if (PatchProxy.proxy(arrayOf(callback), this, changeQuickRedirect, false, 307021058, arrayOf(Function2::class.java), Void.TYPE).isSupported) {
            return
        }
        Logger.info(TAG, "[RNBridage] getCacheInfo")
        // Walking directories can be slow, so the work runs on a new named thread, and callback is
        // invoked from that thread rather than the UI thread.
        thread(name = "LXReactCacheInfo") {
            runCatching {
                val context = BaseApplication.getInstance()
                JSONObject().apply {
                    // cacheBytes adds the Glide cache to the download and Unity bundle
                    // directories, leaving out the same entries that clearCache keeps, so the
                    // total matches what clearing can free.
                    put("cacheBytes", GlideImageLoader.getInstance().getDiskCacheSize().toDouble() + getDirectorySizeExcluding(AppDirectories.downloadDir, downloadPaths) + getDirectorySizeExcluding(AppDirectories.unityBundleDir, unityBundlePaths))
                    // appBytes sums every regular file under the app's private data directory.
                    put("appBytes", getDirectorySize(File(context.applicationInfo.dataDir)).toDouble())
                }
            }.onSuccess { result ->
                callback(result, null)
            }.onFailure { err ->
                callback(null, err)
            }
        }
    }

    override fun clearCache(options: JSONObject, callback: (Boolean?, Throwable?) -> Unit) {
        if (PatchProxy.proxy(arrayOf(options, callback), this, changeQuickRedirect, false, 307021059, arrayOf(JSONObject::class.java, Function2::class.java), Void.TYPE).isSupported) {
            return
        }
        Logger.info(TAG, "[RNBridage] clearCache")
        // Runs on the calling thread and calls back before returning; the steps run in order and
        // the first exception stops the rest, e.g. a Glide failure leaves both directories and the
        // permission cache untouched and reports false with that error.
        runCatching {
            GlideImageLoader.getInstance().prefetchGlideCache()
            clearDirectoryExcept(AppDirectories.downloadDir, downloadPaths)
            clearDirectoryExcept(AppDirectories.unityBundleDir, unityBundlePaths)
            M01PermissionHelper.clearCancelTime()
        }.onSuccess {
            callback(true, null)
        }.onFailure { err ->
            callback(false, err)
        }
    }

    override fun getLocalizedString(key: String): String? {
        val result = PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, 307021060, arrayOf(String::class.java), String::class.java)
        if (result.isSupported) {
            return result.result as String?
        }
        Logger.info(TAG, "[RNBridage] localizedString")
        val context = BaseApplication.getInstance()
        // getIdentifier looks the key up as a string resource name in this package and returns 0
        // when none exists, which becomes null instead of reaching getString.
        val resId = context.resources.getIdentifier(key, "string", context.packageName)
        return if (resId == 0) {
            null
        } else {
            context.getString(resId)
        }
    }

    override fun openDocument(model: DocumentRequest, activity: Activity?): Boolean {
        val result = PatchProxy.proxy(arrayOf(model, activity), this, changeQuickRedirect, false, 307021057, arrayOf(DocumentRequest::class.java, Activity::class.java), Boolean::class.java)
        if (result.isSupported) {
            return result.result as Boolean
        }
        Logger.info(TAG, "[RNBridage] openDocument")
        // With no activity anywhere the call returns false at once, before the MIME type is
        // checked.
        val target = activity ?: ActivityStackManager.getInstance().getTopActivity() ?: ActivityStackManager.getInstance().getLastActivity() ?: return false
        // Only an exact application/pdf match is handled; any other type returns false so the
        // caller can deal with it.
        if (model.mimeType != "application/pdf") {
            return false
        }
        target.runOnUiThread {
            showPdfDialog(target, model)
        }
        // true means the preview was queued on the UI thread, not that it has already opened.
        return true
    }

    private fun dispatchEventToListeners(name: String, data: JSONObject) {
        if (PatchProxy.proxy(arrayOf(name, data), this, changeQuickRedirect, false, 307021061, arrayOf(String::class.java, JSONObject::class.java), Void.TYPE).isSupported) {
            return
        }
        Logger.debug(TAG, "dispatchEvent $name")
        // An event with no registered callback is dropped here after being posted to EventBus.
        eventListeners[name]?.invoke(name, data)
    }

    private fun showAlertDialog(model: AlertRequest, activity: Activity) {
        if (PatchProxy.proxy(arrayOf(model, activity), null, changeQuickRedirect, true, 307021071, arrayOf(AlertRequest::class.java, Activity::class.java), Void.TYPE).isSupported) {
            return
        }
        // The SYSTEM style uses DialogHelper's dialog and returns early; any other style falls
        // through to the custom layout below.
        if (model.style == LXReactAlertStyle.SYSTEM) {
            // A null cancelText falls back to the default cancel string, while a null confirmText
            // becomes an empty string.
            val cancelText = model.cancelText ?: activity.getString(R.string.cancel)
            val confirmText = model.confirmText ?: ""
            val cancelListener = DialogInterface.OnClickListener { _, _ ->
                model.onCancel()
            }
            val confirmListener = DialogInterface.OnClickListener { _, _ ->
                model.onConfirm()
            }
            // A null or blank title picks the variant without a title row.
            val dialog = if (model.title.isNullOrBlank()) {
                DialogHelper.createMessageConfirmDialog(
                    activity,
                    model.message ?: "",
                    cancelText,
                    confirmText,
                    cancelListener,
                    confirmListener)
            } else {
                DialogHelper.createActivityDialog(
                    activity,
                    model.title,
                    model.message ?: "",
                    cancelText,
                    confirmText,
                    cancelListener,
                    confirmListener)
            }
            // The buttons are looked up only after show, since AlertDialog creates its views then;
            // if the dialog is not an AlertDialog, null views are passed for both buttons.
            dialog.show()
            val androidDialog = dialog as? AlertDialog
            // Fixed ids let UI automation find the cancel button, confirm button and message view.
            AutomationIdHelper.setAutomationId(
                androidDialog?.getButton(DialogInterface.BUTTON_NEGATIVE),
                "native-alert-cancel"
            )
            AutomationIdHelper.setAutomationId(
                androidDialog?.getButton(DialogInterface.BUTTON_POSITIVE),
                "native-alert-confirm"
            )
            // The message view is found through the dialog itself, so it is tagged even when the
            // cast to AlertDialog fails.
            AutomationIdHelper.setAutomationId(
                dialog.findViewById<View>(android.R.id.message),
                "native-alert-message"
            )
            return
        }

        // The custom dialog gets a fixed width from the dp_278 dimension, converted to whole
        // pixels.
        val dialogWidth = activity.resources.getDimensionPixelOffset(R.dimen.dp_278)
        val dialog = CustomMediaConfirmDialog(activity, R.style.BridgeOrderDialog)
        dialog.initContentView(activity, R.layout.layout_common_confirm_and_cancel_dialog, dialogWidth)

        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
        val tvContent = dialog.findViewById<TextView>(R.id.tv_content)
        val tvCancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = dialog.findViewById<TextView>(R.id.tv_confirm)
        val dividerView = dialog.findViewById<View>(R.id.view_button_divider)

        val title = model.title ?: ""
        val message = model.message ?: ""
        val confirmText = model.confirmText ?: ""
        // Without a cancel text, fall back to the default one only when there is no confirm button either.
        val cancelText = model.cancelText.let { text ->
            if (text?.isBlank() != false) {
                // For example, null cancel with null confirm shows only the default cancel button,
                // while null cancel with confirm text OK shows OK alone.
                if (confirmText.isBlank()) {
                    activity.getString(R.string.cancel)
                } else ""
            } else {
                text
            }
        }

        tvTitle.text = title
        // A blank title or message hides its view instead of leaving an empty gap.
        tvTitle.visibility = if (title.isBlank()) View.GONE else View.VISIBLE

        tvContent.text = message
        tvContent.visibility = if (message.isBlank()) View.GONE else View.VISIBLE

        tvCancel.text = cancelText
        tvCancel.visibility = if (cancelText.isBlank()) View.GONE else View.VISIBLE
        // The listener is set even when the cancel view is hidden, which is harmless because a
        // gone view takes no clicks.
        tvCancel.setOnClickListener { onCancelClick(dialog, model, it) }

        if (confirmText.isBlank()) {
            tvConfirm.visibility = View.GONE
            // The divider sits between the two buttons, so it shows only when both are visible,
            // e.g. confirm OK with a blank cancel hides it.
            dividerView.visibility = View.GONE
        } else {
            tvConfirm.text = confirmText
            tvConfirm.visibility = View.VISIBLE
            dividerView.visibility = if (cancelText.isBlank()) View.GONE else View.VISIBLE
            tvConfirm.setOnClickListener { onConfirmClick(dialog, model, it) }
        }

        dialog.show()
    }

    private fun onCancelClick(dialog: CustomMediaConfirmDialog, model: AlertRequest, view: View) {
        if (PatchProxy.proxy(arrayOf(dialog, model, view), null, changeQuickRedirect, true, 307021069, arrayOf(CustomMediaConfirmDialog::class.java, AlertRequest::class.java, View::class.java), Void.TYPE).isSupported) {
            return
        }
        // The dialog is dismissed before model.onCancel runs, so the callback sees it already
        // closed.
        dialog.dismiss()
        model.onCancel()
    }

    private fun onConfirmClick(dialog: CustomMediaConfirmDialog, model: AlertRequest, view: View) {
        if (PatchProxy.proxy(arrayOf(dialog, model, view), null, changeQuickRedirect, true, 307021070, arrayOf(CustomMediaConfirmDialog::class.java, AlertRequest::class.java, View::class.java), Void.TYPE).isSupported) {
            return
        }
        // Same order as cancel: dismiss first, then model.onConfirm.
        dialog.dismiss()
        model.onConfirm()
    }

    // Prefetched files and files of known download tasks, kept when the download directory is cleared.
    private val downloadPaths: Set<String>
        get() {
            val result = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 307021063, emptyArray<Class<*>>(), Set::class.java)
            if (result.isSupported) {
                @Suppress("UNCHECKED_CAST")
                return result.result as Set<String>
            }
            // Starts with prefetched files, then adds the save file of every task
            // LXDownloadTaskManager knows; all entries are absolute paths, compared later with
            // listFiles results.
            val downloadPaths = mutableSetOf<String>()
            downloadPaths.addAll(PrefetchUrlStore.getLocalPaths())
            try {
                val downloadMap = DownloadManager.getInstance().allTasks
                for (task in downloadMap.values) {
                    task.target.absolutePath.let { path ->
                        downloadPaths.add(path)
                    }
                }
                return downloadPaths
            } catch (e: Throwable) {
                return downloadPaths
            }
        }

    /**
     * Bundle paths reported by VehicleUnityBundleUtils, recomputed on each access and kept by both
     * the size count and the clear.
     */
    private val unityBundlePaths: Set<String>
        get() {
            val result = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 307021064, emptyArray<Class<*>>(), Set::class.java)
            if (result.isSupported) {
                @Suppress("UNCHECKED_CAST")
                return result.result as Set<String>
            }
            return VehicleUnityBundleUtils.getVehicleModels().values.mapNotNull { VehicleUnityBundleUtils.getBundleFile(it)?.absolutePath }.toSet()
        }

    private fun getDirectorySize(dir: File?): Long {
        val result = PatchProxy.proxy(arrayOf(dir), this, changeQuickRedirect, false, 307021062, arrayOf(File::class.java), Long::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Long
        }
        // Sums the lengths of all regular files found by a recursive walk, and a plain file passed
        // in counts as itself; a null or missing path, or any exception during the walk, gives 0.
        return runCatching {
            dir?.takeIf { it.exists() }?.walk()
                ?.filter { it.isFile }
                ?.sumOf { it.length() } ?: 0L
        }.getOrDefault(0L)
    }

    private fun getDirectorySizeExcluding(dir: File, excluded: Set<String>): Long {
        val result = PatchProxy.proxy(arrayOf(dir, excluded), this, changeQuickRedirect, false, 307021065, arrayOf(File::class.java, Set::class.java), Long::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Long
        }
        // A missing path or a plain file counts as 0; listFiles can also return null, e.g. on an
        // I/O error, which likewise gives 0.
        if (!dir.exists() || !dir.isDirectory) {
            return 0L
        }
        // Excluded paths are compared with direct children only, by exact absolute path, so a
        // listed file inside a subdirectory does not exclude that subdirectory.
        return dir.listFiles()
            ?.filterNot { it.absolutePath in excluded }
            ?.sumOf { getDirectorySize(it) }
            ?: 0L
    }

    private fun clearDirectoryExcept(dir: File, excluded: Set<String>) {
        if (PatchProxy.proxy(arrayOf(dir, excluded), this, changeQuickRedirect, false, 307021066, arrayOf(File::class.java, Set::class.java), Void.TYPE).isSupported) {
            return
        }
        if (!dir.exists() || !dir.isDirectory) {
            return
        }
        // Each remaining child is removed with deleteRecursively, whose Boolean result is not
        // checked, so a partly failed delete raises nothing and clearCache still reports true.
        dir.listFiles()
            ?.filterNot { it.absolutePath in excluded }
            ?.forEach { file ->
                file.deleteRecursively()
            }
    }

    private fun showPdfDialog(activity: Activity, model: DocumentRequest) {
        if (PatchProxy.proxy(arrayOf(activity, model), null, changeQuickRedirect, true, 307021072, arrayOf(Activity::class.java, DocumentRequest::class.java), Void.TYPE).isSupported) {
            return
        }
        // PdfPreviewDialog receives the request url as given; nothing is downloaded or checked at
        // this point.
        PdfPreviewHelper(activity, model.url).show()
    }

    companion object {
        const val TAG = "LXReactAppImpl"
        /**
         * Separate log tag for the presented-toast record written by showToast.
         */
        const val TOAST_TAG = "UI/Toast"

        // Hotfix hook that PatchProxy consults before each method body runs.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
