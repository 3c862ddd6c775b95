/*
 * Shows msg as a short toast through ToastUtils.
 */
package com.velveria.oc.m01.rn.module

import com.jalsania.base.utils.ToastUtils

suspend fun LXNativeRNModule.showToast(msg: String) {
    ToastUtils.showShort(msg)
}
