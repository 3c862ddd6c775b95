/*
 * Turns a RemoteViews layout, its clickable view ids and its images into a card request for
 * BizCardMgr, then loads, updates or removes that card. disPlayCard logs its arguments on the
 * calling thread, then launches on the main scope with ioDispatcher. Inside that coroutine, any
 * null argument ends the work silently. Otherwise it builds one ClickPendingIntent per entry of
 * ids, puts together the request with CardDispReqBuilder and chooses the BizCardMgr call from
 * operation.
 */
package com.velveria.oc.m01.vendor.honor

import android.content.ComponentName
import android.content.Context
import android.util.SparseIntArray
import android.widget.RemoteViews

import app.util2.DeviceInfo

import com.velveria.lib.vehicle.utils.CoroutineScopeUtil
import com.velveria.oc.m01.vehicle.R
import com.hihonor.assistant.cardmgrsdk.business.BizCardMgr
import com.hihonor.assistant.cardmgrsdk.model.CardDispReqBuilder
import com.hihonor.assistant.cardmgrsdk.model.ClickPendingIntent
import com.hihonor.assistant.cardmgrsdk.model.ImageEntity
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

import java.util.ArrayList

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import logging3.AppLogger

class HonorCardDisplayer @JvmOverloads constructor(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) {

    /**
     * The scope comes from CoroutineScopeUtil; the dispatcher given at construction decides where
     * each launched block runs.
     */
    private val scope: CoroutineScope = CoroutineScopeUtil.getMainScope()

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private const val TAG = "HonorCardDisplayer"
    }

    /**
     * operation 0 loads, 1 updates and 2 removes the card; any other value builds the request and
     * then does nothing with it.
     */
    fun disPlayCard(
        remoteViews: RemoteViews?,
        action: String?,
        idKey: String?,
        ids: SparseIntArray?,
        imageEntities: ArrayList<ImageEntity?>?,
        carType: String?,
        operation: Int
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(remoteViews, action, idKey, ids, imageEntities, carType, operation),
                this,
                changeQuickRedirect,
                false,
                5017257,
                arrayOf<Class<*>?>(
                    RemoteViews::class.java,
                    String::class.java,
                    String::class.java,
                    SparseIntArray::class.java,
                    ArrayList::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        AppLogger.info(
            TAG,
            "disPlayCard: action = $action, idKey = $idKey, ids = $ids, imageEntities = $imageEntities, carType = $carType, operation = $operation"
        )
        // The null check runs inside the coroutine, so the call returns at once either way. The
        // card built below expires 10,000,000 ms, about 2.8 hours, after it is built, and its
        // description joins the package name, "Li" and carType.
        scope.launch(ioDispatcher) {
            if (remoteViews == null || action == null || idKey == null || ids == null || imageEntities == null || carType == null) {
                return@launch
            }
            val pendingIntentsList: ArrayList<ClickPendingIntent> = ArrayList()
            // Each key of ids becomes the event resource id, and its value decides where the click
            // goes.
            for (i in 0 until ids.size()) {
                // The test is on the value, not the key: an entry whose value equals
                // R.id.widget_bottom_panel_big_card gets pending type 3, aimed at
                // WidgetExportActivity with home_wonder_index 2.
                if (R.id.widget_bottom_panel_big_card == ids.get(ids.keyAt(i))) {
                    pendingIntentsList.add(
                        ClickPendingIntent.newBuilder().setEventResId(ids.keyAt(i)).putParamInt("home_wonder_index", 2)
                            .setPendingType(3)
                            .setComponent(ComponentName(context, "com.velveria.oc.m01.widget.export.WidgetExportActivity"))
                            .build()
                    )
                } else {
                    // Other entries get pending type 4, aimed at YOYOWidgetProvider in this
                    // package, and carry action plus the value as a string under idKey; a value of
                    // 5 puts "5" under idKey.
                    pendingIntentsList.add(
                        ClickPendingIntent.newBuilder().setEventResId(ids.keyAt(i))
                            .setPendingAction(action).putParamString(idKey, ids.get(ids.keyAt(i)).toString())
                            .setPackage(context.packageName)
                            .setPendingType(4)
                            .setComponent(ComponentName(context.packageName, "com.velveria.oc.m01.widget.YOYOWidgetProvider"))
                            .build()
                    )
                }
            }

            //新建卡片事件请求，进行卡片的属性及内容设定。
            val cardDisplayArg = CardDispReqBuilder("CarCtrl", "${context.packageName}Li$carType")//传入事件名称和事件描述
                .endTime(System.currentTimeMillis() + 10000000)//设定事件过期时间
                .type(carType)//设定事件属性
                .imageEntities(imageEntities)//设定事件携带图片资源
                .widgetPackage(context.packageName)//标识卡片所在小组件包名
                .setWidgetClass("${context.packageName}/com.velveria.oc.m01.widget.VehicleLargeAppWidget")
                .versionCode(DeviceInfo.getCurrentVersionCode(context)) //当前卡片版本号
                .cardRemoteViews(remoteViews)
                .clickPendingIntents(
                    pendingIntentsList
                ).build()

            // The operation value picks the BizCardMgr call; only loads and removals are logged.
            when (operation) {
                0 -> {
                    AppLogger.info(TAG, "添加通勤卡")
                    BizCardMgr.getInstance().loadCard(cardDisplayArg)
                }
                1 -> {
                    BizCardMgr.getInstance().updateCard(cardDisplayArg)
                }
                2 -> {
                    AppLogger.info(TAG, "移除通勤卡")
                    BizCardMgr.getInstance().removeCard(cardDisplayArg)
                }
            }

        }
    }

}
