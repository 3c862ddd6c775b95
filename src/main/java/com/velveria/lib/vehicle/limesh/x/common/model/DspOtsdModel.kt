/*
 * Carries the result of a DSP OTSD command as a nullable string, null until set.
 */
package com.velveria.lib.vehicle.limesh.x.common.model

import com.prilania.shield.ChangeQuickRedirect

/**
 * DSP OTSD指令结果
 */
class DspOtsdModel {
    /**
     * 指令结果
     */
    var value : String? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
