/*
 * Data for a home-screen maintenance fee card. The companion helpers decide whether the card and
 * its description appear, and they pick the first description line.
 */
package com.velveria.car.entity.responsebody

class HomeMaintainCard {

    /**
     * 保养费用标题
     */
    var title: String? = null

    /**
     * 保养费用描述文本
     */
    var itemDesc: List<String>? = null

    /**
     * 	1-保养/维修/三包+召回+其他 开票二维码（对应展示样式①）2-护理 开票二维码（对应展示样式②）
     */
    var type: Int? = null

    /**
     * 账务id加密
     */
    var accountId: String? = null

    /**
     * 服务单号
     */
    var serviceOrderId: String? = null

    /**
     * 工单id
     */
    var workOrderId: String? = null

    /**
     * 账单编码
     */
    var billCode: String? = null

    /**
     * 按钮展示文案
     */
    var buttonText: String? = null

    /**
     *  是否生产分账单 true：有分开账单 false：没有分开账
     */
    var separateBill: Boolean? = null

    companion object {
        /**
         * 取第一条描述文本，没有时返回null
         */
        @JvmStatic
        fun getItemDesc(itemDesc: List<String>?): String? {
            // Example: ["A","B"] gives "A"; null or an empty list gives null.
            return if (itemDesc.isNullOrEmpty()) null else itemDesc[0]
        }

        /**
         * 有无保养费用卡片
         */
        @JvmStatic
        fun visibility(config: HomeMaintainCard?): Boolean {
            // This is only a null check, so a card with every field null still counts as visible.
            return config != null
        }

        /**
         * 有无保养费用描述文本
         */
        @JvmStatic
        fun visibilityItemDesc(config: HomeMaintainCard?): Boolean {
            // A null config makes the safe call yield null, which isNullOrEmpty treats as empty,
            // giving false.
            return !config?.itemDesc.isNullOrEmpty()
        }
    }
}
