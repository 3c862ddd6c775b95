/*
 * Groups string key constants in a companion object, so callers read them as CardKeys members
 * without creating an instance.
 */
package app.constants3

class CardKeys {
    companion object {
        //  OPPO 手表
        const val OPPO_WATCH = "oppoWatch"

        // oppo卡包
        const val OPPO_CARD_V2 = "oppoCardV2"

        // vivo卡包
        const val VIVO_CARD_V2 = "vivoCardV2"

        // 荣耀卡包
        const val HONOR_CARD = "honorCard"

        const val BT_AI_KEY = "btAiKey"
    }
}
