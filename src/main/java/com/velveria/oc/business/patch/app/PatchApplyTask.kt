/*
 * Applies one stored patch for one build. apply refuses a patch whose recorded crash count has
 * reached MAX_CRASH_COUNT. Otherwise it finds the patch zip through HotPatchPaths and, when the
 * file exists, initialises ShieldTarget, registers a listener and applies the file. Success
 * reaches AppHotPatch.callback through that listener, while a missing file clears the stored meta
 * and reports FAIL_LOADER.
 */
package com.velveria.oc.business.patch.app

import android.content.Context
import com.velveria.oc.business.patch.app.bean.AppHotPatchPackageMeta
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.ShieldTarget
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.info.PatchInfo
import logging3.AppLogger
import java.io.File

class PatchApplyTask(
    var context: Context,
    var buildId: String?,
    var patchInfoConfig: AppHotPatchPackageMeta
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Passes the task's own meta to onSuccess, not the PatchInfo from the listener; a null
     * callback makes this a no-op.
     */
    private fun notifyPatchResult(callback: PatchCallback?,task: PatchApplyTask,info: PatchInfo){
        val proxy = PatchProxy.proxy(arrayOf(callback,task,info), null, changeQuickRedirect, true, 5020716, arrayOf(PatchCallback::class.java, PatchApplyTask::class.java, PatchInfo::class.java), Void.TYPE)
        if (proxy.isSupported) {
            return
        }
        callback?.onSuccess(task.patchInfoConfig)
    }

    fun apply(save: Boolean = false) {
        val proxy = PatchProxy.proxy(arrayOf(save), this, changeQuickRedirect, false, 5020715, arrayOf(java.lang.Boolean.TYPE), Void.TYPE)
        if (proxy.isSupported) {
            return;
        }
        val callback = AppHotPatch.callback
        // With MAX_CRASH_COUNT at 3, a count of 3 or more stops the patch with FAIL_CRASH before
        // any file is touched.
        if (HotPatchMetaStore.getCrashCount(patchInfoConfig) >= PatchConstants.MAX_CRASH_COUNT) {
            callback?.onFailed(
                patchInfoConfig!!.patchVersion,
                PatchConstants.FailReason.FAIL_CRASH
            )
            return
        }
        val patchPath = HotPatchPaths.getPatchZipPath(context, buildId, patchInfoConfig.patchVersion)
        val file = File(patchPath)
        if (file.exists()) {
            AppLogger.infoFormat(
                "AppHotPatchApplyTask exec: isSave$save,exists file:$file"
            )
            ShieldTarget.getInstance().init(context)
            // The listener is set before applyPatch, so a result reported during that call can
            // reach the callback.
            ShieldTarget.getInstance().setPatchListener {
                info -> notifyPatchResult(callback,this,info)
            }
            ShieldTarget.getInstance().applyPatch(file.absolutePath)
            // Only AppHotPatch.install passes save as true, so the startup path in init never
            // rewrites the stored meta.
            if (save) {
                HotPatchMetaStore.saveMeta(patchInfoConfig)
            }
        } else {
            AppLogger.infoFormat(
                "AppHotPatchApplyTask exec: isSave$save,remove file:$file"
            )
            // A missing zip clears the stored meta before the failure is reported.
            HotPatchMetaStore.clearMeta()
            callback?.onFailed(
                patchInfoConfig.patchVersion,
                PatchConstants.FailReason.FAIL_LOADER
            )
        }
    }
}
