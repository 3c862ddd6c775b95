/*
 * Reports apply results: the meta on success, or the version and a FailReason on failure.
 */
package com.velveria.oc.business.patch.app

import com.velveria.oc.business.patch.app.bean.AppHotPatchPackageMeta

interface PatchCallback {
    fun onSuccess(config: AppHotPatchPackageMeta)
    fun onFailed(patchVersion: String?, reason: String?)
}
