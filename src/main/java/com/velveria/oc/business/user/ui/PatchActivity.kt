/*
 * Debug screen for hot patches. On creation it shows the loaded patch, the classes the patch
 * framework reports and the crash count stored for that patch, then wires four buttons. One button
 * asks for storage permission and, once it is granted, passes two pipe-separated values from the
 * text field to the patch installer. The other three show a toast, crash the process or stall the
 * main thread, so failure handling can be exercised. The binding is set in onCreate before any
 * button can call code that reads it.
 */
package com.velveria.oc.business.user.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.user.ui.UserActivityPatchBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalsania.base.base.BaseSupportActivity
import com.jalsania.base.utils.ToastUtils
import com.velveria.oc.business.patch.app.AppHotPatch
import com.velveria.oc.business.patch.app.HotPatchMetaStore
import com.velveria.oc.business.user.R
import com.velveria.oc.m01.common.permissions.M01PermissionHelper
import com.prilania.shield.flow.component.PatchApply
import logging3.AppLogger

@Route(path = "/usernew/hotPatch")
class PatchActivity : BaseSupportActivity() {

    private lateinit var binding: UserActivityPatchBinding

    /**
     * Shows a test toast.
     */
    private fun logTestMessage() {
        ToastUtils.showShort("test")
    }

    /**
     * Blocks the main thread long enough to trigger an ANR.
     */
    private fun blockMainThread() {
        Thread.sleep(1200000L)
    }

    /**
     * Triggers a crash through integer division by zero.
     */
    private fun triggerCrash() {
        val i = 1
        AppLogger.debugFormat("crash i:" + i / 0)
    }

    /**
     * Builds the info text in this order: the patch info, a line with the class count, one line
     * per patched class, and then the crash count looked up by that patch info. When no patch is
     * loaded it returns a fixed message early, so the crash store is only queried with a non-null
     * key.
     */
    private fun buildPatchInfo(): String {
        val patchInfo = AppHotPatch.patchInfo ?: return "no patch"
        val content = StringBuilder()
        content.append(patchInfo)
        val crashCount = HotPatchMetaStore.getCrashCount(patchInfo)
        content.append("\n")
        val patchClassList = PatchApply.getPatchClassList()
        content.append("patchClassList:").append(patchClassList.size).append("\n")
        for (it in patchClassList) {
            content.append(it).append("\n")
        }
        content.append("crashCount:").append(crashCount)
        return content.toString()
    }

    /**
     * Input "a|b|c" gives install("a", "b"), because segments after the second are ignored. Input
     * with no pipe splits into a single element and installs nothing.
     */
    private fun applyPatchFromInput(input: String) {
        val split = input.split("|")
        if (split.size < 2) return
        AppHotPatch.install(split[0], split[1])
    }

    private fun requestPermissionAndApply() {
        // The text field is read inside the grant callback, so it uses whatever text the field
        // holds when permission is granted, not when the button was clicked.
        M01PermissionHelper(this).checkStorage(object : M01PermissionHelper.PermissionCallbacks {
            override fun onPermissionsGranted() {
                applyPatchFromInput(binding.inputText.text.toString())
            }

            override fun onPermissionDenied() {
                ToastUtils.showShort("权限失败")
            }
        })
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.user_activity_patch)
        setContentView(binding.root)

        binding.toolbar.setTitle("patch")
        binding.toolbar.setNavLeftOnClickListener { finish() }

        // The text is computed once per creation, so it does not show a newly installed patch
        // until the activity is created again.
        binding.infoText.text = buildPatchInfo()
        binding.tertiaryButton.setOnClickListener(View.OnClickListener { requestPermissionAndApply() })
        binding.thirdButton.setOnClickListener(View.OnClickListener { logTestMessage() })
        binding.secondaryButton.setOnClickListener(View.OnClickListener { triggerCrash() })
        binding.primaryButton.setOnClickListener(View.OnClickListener { blockMainThread() })
    }
}
