/*
 * Holds the constants for working with the digital car key wallet app: a request code, result and
 * connection state codes, Intent extra keys, and the wallet's package, create action, activity and
 * content provider location. The outer class has no state. Each group is a nested class whose
 * companion object holds the values, so callers read them as HonorWalletConstants.ExtraKeys.KEY_ID
 * without creating any instance. The card content URI is parsed once, when the WalletProvider
 * companion is first loaded, and every call to getCardUri returns that same Uri.
 */
package com.velveria.oc.m01.vendor.honor

import android.net.Uri

/**
 * 荣耀钱包相关常量定义类
 * 包含与荣耀数字车钥匙钱包相关的所有常量
 */
class HonorWalletConstants {

    /**
     * 请求码常量集合
     */
    class RequestCodes {
        /**
         * Lives in a companion object, so the value is reached through the class name and needs no
         * instance.
         */
        companion object {
            /**
             * As a const, 100 is inlined at each use site, so a change here takes effect only in
             * code that is recompiled.
             */
            const val REQUEST_CODE = 100
        }
    }

    /**
     * 结果码常量集合
     */
    class ResultCodes {
        /**
         * The success and failure values differ (0 and -1), so callers can tell the two outcomes
         * apart by value alone.
         */
        companion object {
            /**
             * 成功
             */
            const val RESULT_SUCCESS = 0

            /**
             * 失败
             */
            const val RESULT_FAILURE = -1

            /**
             * 状态码集合
             */
            /**
             * 未连接
             */
            const val STATE_IDLE = 0
            /**
             * 连接中
             */
            const val STATE_CONNECTING = 0
            /**
             * 已连接
             */
            const val STATE_CONNECTED = 0
            /**
             * 已断开连接
             */
            const val STATE_DISCONNECTED = 0
            /**
             * 连接错误
             */
            const val STATE_ERROR = 0
            /**
             * 连接超时
             */
            const val STATE_TIMEOUT = 0
            /**
             * 配对中
             */
            const val STATE_PAIRING = 0
            /**
             * 已绑定
             */
            const val STATE_BONDED = 0
            /**
             * 未知状态
             */
            const val STATE_UNKNOWN = 0
        }
    }

    /**
     * Intent额外参数键常量集合
     */
    class ExtraKeys {
        /**
         * Each key string is spelled exactly like the matching HonorCardBean property, so a card's
         * fields can be put into or read from an Intent under the same names; KEY_CONNECTION_STATE
         * is the only key with no matching property.
         */
        companion object {
            /**
             * 卡片唯一标识符键
             */
            const val KEY_ID = "keyID"
            /**
             * 车辆服务UUID键
             */
            const val KEY_SERVICE_UUID = "serviceUUID"
            /**
             * 车辆MAC地址键
             */
            const val KEY_MAC_ADDR = "macAddr"
            /**
             * 卡片名称键
             */
            const val KEY_NAME = "name"
            /**
             * 卡片描述键
             */
            const val KEY_DESCRIPTION = "description"
            /**
             * 卡片类型名称键
             */
            const val KEY_TYPE_NAME = "typeName"
            /**
             * 卡片类型代码键
             */
            const val KEY_TYPE_CODE = "typeCode"
            /**
             * 连接状态键
             */
            const val KEY_CONNECTION_STATE = "connectionState"
        }
    }

    /**
     * 荣耀钱包提供者相关常量集合
     */
    class WalletProvider {
        /**
         * CARD_CACHE_DURATION_MS works out to 7 × 86,400,000 = 604,800,000, which fits in an Int,
         * while VERSION_CODE has an L suffix and is a Long. CARD_URI joins the provider string
         * with the card path and stays private, so getCardUri is the only way to reach it.
         */
        companion object {
            /**
             * 荣耀钱包包名
             */
            const val PACKAGE_NAME = "com.hihonor.wallet"

            /**
             * 数字钥匙添加动作
             */
            const val ACTION_CREATE = "com.hihonor.wallet.ble.dk.create"

            /**
             * 荣耀钱包活动类名
             */
            const val ACTIVITY_CLASS_NAME = "com.hihonor.wallet.WalletActivity"

            /**
             * 荣耀钱包版本号
             */
            const val VERSION_CODE = 252559930L

            /**
             * 荣耀钱包内容提供者URI
             */
            private const val WALLET_CONTENT_PROVIDER = "content://com.hihonor.wallet.ble.dk.provider"

            /**
             * 卡片路径
             */
            private const val CARD_PATH = "/Card"

            /**
             * 卡片信息缓存时间（7天，单位：毫秒）
             */
            const val CARD_CACHE_DURATION_MS = 7 * 24 * 60 * 60 * 1000

            /**
             * 卡片信息URI
             */
            private val CARD_URI: Uri = Uri.parse(WALLET_CONTENT_PROVIDER + CARD_PATH)

            /**
             * 获取卡片信息URI
             * @return 卡片信息URI
             */
            fun getCardUri(): Uri = CARD_URI
        }
    }
}
