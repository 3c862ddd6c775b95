/*
 * Chooses the toast length by duration: values of 2000 or more give a long toast, and smaller
 * values give a short one.
 */
package com.velveria.oc.m01.rn.module

import com.jalsania.base.utils.ToastUtils

suspend fun LXNativeRNModule.showToastWithDuration(duration: Int, msg: String) {
    if (duration >= 2000) {
        ToastUtils.showLong(msg)
    } else {
        ToastUtils.showShort(msg)
    }
}
