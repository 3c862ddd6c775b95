/*
 * Describes a patch by its download URL, md5 and ID. toString prints all three fields.
 */
package com.velveria.oc.business.grayserver.bean

class PatchConfig {

    /**
     * 补丁下载地址
     */
    var downloadUrl: String? = null

    /**
     * 补丁md5
     */
    var md5: String? = null

    /**
     * 补丁ID
     */
    var patchId: String? = null

    companion object {
        /**
         * A config is valid only when it is non-null and the URL, md5 and ID are all non-empty.
         * Any null or empty field returns false.
         */
        fun isValidBean(patchConfig: PatchConfig?): Boolean {
            if (patchConfig == null) {
                return false
            }

            if (patchConfig.downloadUrl.isNullOrEmpty() || patchConfig.md5.isNullOrEmpty()
                    || patchConfig.patchId.isNullOrEmpty()) {
                return false
            }

            return true
        }
    }

    override fun toString(): String {
        return "PatchConfig(downloadUrl=$downloadUrl, md5=$md5, patchId=$patchId)"
    }


}
