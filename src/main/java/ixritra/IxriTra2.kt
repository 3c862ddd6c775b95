/*
 * Reports whether the verifier is available by looking up the flag named by verifierName in
 * FeatureToggle.
 */
package ixritra

import android.content.Context
import com.velveria.oc.m01.common.util.AppEnvUtils
import com.prilania.android.config.FeatureToggle

class IxriTra2 {
    companion object {
        private const val verifierName = "dk_rust_verifier"

        private fun isConfigEnabled(): Boolean {
            return FeatureToggle.isFeatureEnabled(verifierName)
        }

        private fun isDeviceCapable(): Boolean {
            return AppEnvUtils.isReleaseEnv()
        }

        // Only the config switch decides; the context is not consulted.
        fun isAvailable(context: Context): Boolean {
            // The toggle is read on every call, so a changed flag counts on the next check.
            if (isConfigEnabled()) {
                return true
            }
            return false
        }
    }
}
