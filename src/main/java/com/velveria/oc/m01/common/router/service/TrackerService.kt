/*
 * ARouter provider contract for tracking events and page views and setting global properties; the
 * maps and their values may be null.
 */
package com.velveria.oc.m01.common.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface TrackerService : IProvider {
    fun trackEvent(properties: Map<String, String?>?)

    fun trackPageView(properties: Map<String, String?>?)

    fun setGlobalProperties(properties: Map<String, String?>?)

    /**
     * The empty default means implementers need no setup in init.
     */
    override fun init(context: Context?) {}

    fun updateUserProperty(enabled: Boolean = false)
}
