/*
 * Stores the privacy-protocol acceptance flag as a boolean under a fixed key in the service
 * manager's app info; reads default to false until set.
 */
package privacy

import com.velveria.oc.m01.common.manager.ServiceManager

object PrivacyProtocol {
    private const val PRIVACY_PROTOCOL = "common_privacy_protocol"

    @JvmStatic
    fun isPrivacyProtocolAccepted(): Boolean {
        return ServiceManager.getInstance()
            .appInfo.getBoolean(PRIVACY_PROTOCOL, false)
    }

    @JvmStatic
    fun setPrivacyProtocolAccepted(accepted: Boolean) {
        ServiceManager.getInstance()
            .appInfo.setBoolean(PRIVACY_PROTOCOL, accepted)
    }
}
