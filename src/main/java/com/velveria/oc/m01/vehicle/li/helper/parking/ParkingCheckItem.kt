/*
 * Defines one parking pre-check. checkBlock() decides whether the item blocks parking, and the
 * helper calls tip() or tipWithCustomListener() only on the first item that blocks. TYPE_DEFAULT
 * and TYPE_CUSTOM are the values passed as an item's type.
 */
package com.velveria.oc.m01.vehicle.li.helper.parking

import android.content.DialogInterface

/**
 *
 * 各项泊车的预检的的单个检查项
 * 这个类和 [ParkingPreCheckHelper] 一起使用
 *
 */
interface ParkingCheckItem {

    /**
     * 这个方法如果返回[true].则会执行进行到后续的提示动作
     */
    fun checkBlock() : Boolean

    /**
     * 默认为直接弹出提示框
     * 如果这个类实现的是[ParkingCheckItem.TYPE_CUSTOM],则点确定时,回传来的动作为空,需要通过[tipWithCustomListener]把业务自己的动作[positive]传过来
     */
    fun tip()

    /**
     * 当自己实现了一个类型为[ParkingCheckItem.TYPE_CUSTOM]时,需要用这个方法把点确定的实际动作传入
     */
    fun tipWithCustomListener(
        negative: DialogInterface.OnClickListener,
        positive: DialogInterface.OnClickListener
    )

    companion object {
        /**默认的文案,不触发业务动作*/
        const val TYPE_DEFAULT = 0
        /**自定义文案,触发业务方动作*/
        const val TYPE_CUSTOM = 1

    }

}
