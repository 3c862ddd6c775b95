/*
 * Supplies the customer service SDK's private address. getUnicornAddress puts the result of
 * getUnicornLocalUrl into defaultUrl. getUnicornLocalUrl reads a config key and falls back to
 * ApiConfig.LX_CRM_HOST.
 */
package com.velveria.oc.m01.lib.customerservice

import com.velveria.oc.m01.common.config.ApiConfig
import com.prilania.android.config.ConfigManager
import com.qiyukf.unicorn.api.privatization.UnicornAddress
import logging3.AppLogger

object CustomerServiceAddressProvider {

    /**
     * 读取配置中的七鱼代理地址，为空时使用默认地址
     */
    fun getUnicornLocalUrl(): String {
        val unicornLocalUrl = ConfigManager.getInstance().getStringByKey("new_service.lxCrmUrl")
        // ifEmpty replaces only a zero-length string, so a value made only of spaces is returned
        // as is.
        val res = unicornLocalUrl.ifEmpty {
            ApiConfig.LX_CRM_HOST
        }
        AppLogger.infoFormat("CHAT unicornLocalUrl: $res")
        return res
    }

    /**
     * 配置七鱼本地化地址
     *
     * 不使用 address 字段，使用 defaultUrl 字段指定代理。
     */
    fun getUnicornAddress(): UnicornAddress {
        return UnicornAddress().apply {
            defaultUrl = getUnicornLocalUrl()
        }
    }

}
