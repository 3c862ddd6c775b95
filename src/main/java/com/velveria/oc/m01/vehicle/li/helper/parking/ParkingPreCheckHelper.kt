/*
 * Runs a list of parking pre-checks in array order and reports whether parking may proceed. check2
 * and guideCheck2 share one flow: an empty array passes, the first item whose checkBlock() returns
 * true ends the scan, and with isTip that item's dialog is shown before returning false.
 * guideCheck2 differs only in passing the caller's listeners through tipWithCustomListener(). An
 * exception from any check or dialog is logged and treated as a block. defaultCheckItems() builds
 * the shared list of six checks, all created with TYPE_CUSTOM.
 */
package com.velveria.oc.m01.vehicle.li.helper.parking

import android.content.DialogInterface
import com.velveria.oc.m01.vehicle.li.bean.VehicleParkingCheckBleSwitch
import com.velveria.oc.m01.vehicle.li.bean.VehicleParkingCheckConnectParkingLimit
import com.velveria.oc.m01.vehicle.li.bean.VehicleParkingCheckConnectUpperLimit
import com.velveria.oc.m01.vehicle.li.bean.VehicleParkingCheckLeaveParkingStatus
import com.velveria.oc.m01.vehicle.li.bean.VehicleParkingCheckSettingError
import com.velveria.oc.m01.vehicle.li.bean.VehicleParkingCheckUnConnect
import com.prilania.android.log.logcat.ErrorLogWriter
import logging3.AppLogger

/**
 * 连接泊车的预检查辅助类
 *
 * 这个类是用来辅助检查[ParkingCheckItem]的辅助类
 *
 * 监测完,则给出后续处理
 *
 */
class ParkingPreCheckHelper {

    companion object {

        /**
         * Both check methods use this log tag, each with its own method name in the message.
         */
        const val TAG = "LiParkingPreCheckHelper"

        /**
         * [check2] 目前有两个开关
         *
         * 当[isTip]为[true]时,监测到可能不能泊车的风险以后,会弹出提示框,点确定或者关闭都会结束任务
         *
         * 当[isTip]为[false]时,监测到有可能不能泊车的风险以后,不会弹出提示框
         *
         * 使用 [ParkingCheckItem] 需要重写接口中的方法: [ParkingCheckItem.checkBlock],方法中是具体的检查逻辑
         * 而用来提示用户的[ParkingCheckItem.tip]方法有两种实现的方式,具体请见[ParkingCheckItem]里面有关字段的注释
         *
         *
         * @param isTip 是否对用户可以泊车的风险做提示,默认是[true]
         *
         *
         * 检查一堆检查项的是否可以泊车
         *```
         *  ParkingPreCheckHelper.check2(
         *      arrayOf(
         *          VehicleParkingCheckConnectParkingLimit(ParkingCheckItem.TYPE_CUSTOM),
         *          ...你自己的检查项
         *          ...你自己的检查项
         *          ...你自己的检查项
         *          ...你自己的检查项
         *      ),
         *      true
         *  )
         *
         * ```
         *
         * @return
         *
         * 如果可以泊车,则返回true
         * 如果不能,则返回false
         *
         */
        fun check2(
            checkItems: Array<ParkingCheckItem>,
            isTip: Boolean = true
        ): Boolean {
            try {
                if (checkItems.isEmpty()) {
                    //没有检查项时直接放行
                    return true
                }

                if (isTip) {
                    // firstOrNull stops at the first match, so checks after the first blocker
                    // never run. For items [A not blocking, B blocking, C blocking], only A and B
                    // are evaluated, B's dialog is shown and C is never touched.
                    val firstBlockCheckItem = checkItems
                        .firstOrNull { it.checkBlock() }
                        ?: return true
                    //只提示第一个拦截的检查项
                    firstBlockCheckItem.tip()
                    // False is returned as soon as the dialog is shown, without waiting for the
                    // user, so the button the user clicks does not change this result.
                    return false
                } else {
                    // This is the same first-match scan with no dialog: true only when no item
                    // blocks.
                    return checkItems.firstOrNull { it.checkBlock() } == null
                }
            } catch (e: Exception) {
                // Exceptions thrown by checkBlock() or tip() land here, and are printed as well as
                // written through AppLogger.
                e.printStackTrace()
                AppLogger.e(TAG, "check() error. e = $e", ErrorLogWriter.getInstance())
            }
            // This line is reached only after a caught exception, so a failing check blocks
            // parking instead of letting it through.
            return false
        }

        /**
         * 一个空的检查项列表
         */
        fun emptyCheckItems(): Array<ParkingCheckItem> {
            // Each call returns a new empty array, and passing it to either check method returns
            // true without running any check.
            return arrayOf()
        }

        /**
         * 获取默认的检查项列表
         */
        fun defaultCheckItems(): Array<ParkingCheckItem> {
            // The array order is the scan order, so when several of these block, only the one
            // listed earliest is shown to the user.
            return arrayOf(
                //蓝牙检查
                //每个插件里都会有自己的检查项,蓝牙检查是公共的,塞在公共的插件中
                VehicleParkingCheckBleSwitch(ParkingCheckItem.TYPE_CUSTOM),
                //没有报错
                //每个插件里都会有自己的检查项,泊车错误的检查是公共的,塞在公共的插件中
                VehicleParkingCheckSettingError(ParkingCheckItem.TYPE_CUSTOM),
                //判断实际连接时长
                //每个插件里都会有自己的检查项,最终连接时长的检查是公共的,塞在公共的插件中
                VehicleParkingCheckConnectParkingLimit(ParkingCheckItem.TYPE_CUSTOM),
                //每个插件里都会有自己的检查项,最大连接时长的检查是公共的,塞在公共的插件中
                VehicleParkingCheckConnectUpperLimit(ParkingCheckItem.TYPE_CUSTOM),
                //没有未归位通知
                //每个插件里都会有自己的检查项,未归位的检查是公共的,塞在公共的插件中
                VehicleParkingCheckUnConnect(ParkingCheckItem.TYPE_CUSTOM),
                //监测离开泊车功能状态
                //离开泊车功能状态
                VehicleParkingCheckLeaveParkingStatus(ParkingCheckItem.TYPE_CUSTOM),
            )
        }

        /**
         * 系统指导需求下的方法
         * 目前几乎是和[check2]一样
         *
         * @param isTip 当[isTip]为[true]时,这个检查项如果检查到了,会触发自定义的动作,点确定或者点最外层会关闭拦截
         * 当[isTip]为[false]时,不会弹出提示框
         */
        fun guideCheck2(
            checkItems: Array<ParkingCheckItem>,
            isTip: Boolean = true,
            negative: DialogInterface.OnClickListener,
            positive: DialogInterface.OnClickListener
        ): Boolean {
            // The flow matches check2, except that the blocker gets
            // tipWithCustomListener(negative, positive). Both listeners must be given even when
            // isTip is false, where they go unused.
            try {
                if (checkItems.isEmpty()) {
                    //没有检查项时直接放行
                    return true
                }
                if (isTip) {
                    val firstBlockCheckItem = checkItems
                        .firstOrNull { it.checkBlock() }
                        ?: return true
                    //只提示第一个拦截的检查项
                    firstBlockCheckItem.tipWithCustomListener(negative, positive)
                    // The result does not depend on which listener the user later triggers.
                    return false
                } else {
                    return checkItems.firstOrNull { it.checkBlock() } == null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.e(TAG, "guideCheck() error. e = $e", ErrorLogWriter.getInstance())
            }
            // Reached only through the catch above, so an error counts as a block here too.
            return false
        }

    }

}
