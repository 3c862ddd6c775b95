/*
 * Data for a home-screen charging card. isValidOrder shows it only when charging is true and both
 * tip and order number are non-empty.
 */
package com.velveria.car.entity.responsebody

class HomeChargeCard {

    /**
     * 是否正在充电
     */
    var isCharging: Boolean = false

    /**
     * 充电进度提示
     */
    var chargingTip: String? = null

    /**
     * 车状态
     */
    var status: Int? = 0

    /**
     * 车子状态
     */
    var subStatus: Int? = status

    /**
     * 充电订单号
     */
    var orderNo: String? = null

    companion object {

        /**
         * 有无充电进度卡片
         */
        @JvmStatic
        fun isValidOrder(config: HomeChargeCard?): Boolean {
            return config != null && config.isCharging
                    && !config.chargingTip.isNullOrEmpty()
                    && !config.orderNo.isNullOrEmpty()
        }
    }
}
