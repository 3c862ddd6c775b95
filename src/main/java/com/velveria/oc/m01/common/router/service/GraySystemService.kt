/*
 * ARouter provider contract to switch gray on or off, refresh, reset, and read the gray version,
 * which may be null.
 */
package com.velveria.oc.m01.common.router.service

import com.alibaba.android.arouter.facade.template.IProvider

interface GraySystemService : IProvider {
    /**
     * Set gray enabled
     */
    fun setGrayEnabled(gray: Boolean)

    fun refresh()

    fun reset()

    /**
     * Get gray version
     */
    fun getGrayVersion(): String?
}
