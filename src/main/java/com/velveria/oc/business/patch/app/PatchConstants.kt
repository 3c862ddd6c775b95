/*
 * Shared strings and limits for the patch code: the FailReason values passed to onFailed, storage
 * and zip entry names, and the crash limit.
 */
package com.velveria.oc.business.patch.app

/**
 * @Description: 常量
 */
object PatchConstants {

    object FailReason {
        const val FAIL_NONE = "0"
        const val FAIL_CHECK_PARAM = "fail_chack_param"
        const val FAIL_LOADER = "fail_loader"
        const val FAIL_CRASH = "fail_crash"
        const val FAIL_UNZIP = "fail_unzip"
    }

    const val DIR_NAME = "lx_app_hotpatch"
    const val PATCH_FILE_NAME = "patch.zip"
    /**
     * readMetaFromZip matches zip entries against this exact name.
     */
    const val META_FILE_NAME = "app_hotpatch_package_meta.json"
    const val CRASH_PREFIX = "patch_crash_"
    const val KEY_PATCH_ID = "patch_id"
    /**
     * PatchApplyTask stops once the crash count is at least this value.
     */
    const val MAX_CRASH_COUNT = 3

    object ConfigKeys {
        const val CONFIG_KEY = "app_patch_info_config"
    }
}
