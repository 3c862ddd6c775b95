/*
 * Runs a device and network diagnosis for the React Native side, reports progress as events and
 * resolves a JS promise with a text report. startCheck collects device info, then the download and
 * discovery diagnoses, and formats each into one shared report. It logs the report, starts the log
 * upload and the metrics upload, then resolves the promise with the report on the main thread.
 * Progress is pushed through emitEvent under one event name, with values 1, 10, 50, 90 and then
 * 100.
 */
package com.velveria.oc.m01.rn.module.utils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.jalsania.base.base.BaseApplication
import com.velveria.oc.video.businessutils.RxTransformers
import com.velveria.oc.m01.common.api.bean.DiagnosisReqV2
import com.velveria.oc.m01.common.log.LogHelper
import com.velveria.oc.m01.model.UserManager
import com.velveria.oc.m01.rn.helper.NetworkDetectionHelper
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging3.AppLogger
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object AppProbeModuleKt {

    /**
     * Event name the JS side listens on for progress numbers.
     */
    private const val progressEventKey: String = "appCheckProgress"
    /**
     * Keys of the map the promise is resolved with.
     */
    private const val statusKey: String = "status"
    private const val resultDataKey: String = "resultData"

    //注意：检查完成 要求上报日志
    @JvmStatic
    fun startCheck(react: ReactApplicationContext, currentActivity: FragmentActivity, promise: Promise) {
        // Runs the slow diagnosis steps off the main thread, in a coroutine scoped to the
        // activity's lifecycle.
        currentActivity.lifecycleScope.launch(Dispatchers.Default) {
            // Gathers events from both diagnoses so they can be uploaded together as one request.
            val diagnosisEvents = mutableListOf<DiagnosisReqV2.Event>()
            var startTime = System.currentTimeMillis()
            val resultBuilder = StringBuilder()
            val base = NetworkDetectionHelper.getDeviceInfo()
            // Progress values rise in fixed steps between stages: 1 before any work, 10 after
            // device info, 50 after download, 90 after discovery.
            emitEvent(react, progressEventKey, 1)
            resultBuilder.append(formatDeviceInfo(base)).append("\n")
            emitEvent(react, progressEventKey, 10)
            val downloadEvents = NetworkDetectionHelper.diagnoseDownload()
            diagnosisEvents.addAll(downloadEvents)
            resultBuilder.append(formatEvents(downloadEvents)).append("\n")
            emitEvent(react, progressEventKey, 50)
            val discoveryEvents = NetworkDetectionHelper.diagnoseDiscovery()
            diagnosisEvents.addAll(discoveryEvents)
            resultBuilder.append(formatEvents(discoveryEvents)).append("\n")
            emitEvent(react, progressEventKey, 90)
            val endTime = System.currentTimeMillis()
            // Elapsed time uses whole-second integer division, so a run of 2750 ms is reported as
            // 2 s.
            resultBuilder.append("网络诊断结束:${(endTime - startTime)/1000} s")
            AppLogger.infoFormat(resultBuilder.toString())
            // Both uploads are started here without waiting for them to finish; the report already
            // in resultBuilder is what the promise returns.
            sendLog()
            sendDiagnosis(base, diagnosisEvents)
            // Holds the final progress step for half a second before reporting 100.
            delay(500)
            emitEvent(react, progressEventKey, 100)
            // The promise is resolved on the main thread with status true and the full report
            // text.
            currentActivity.lifecycleScope.launch(Dispatchers.Main) {
                val map = Arguments.createMap()
                map.putBoolean(statusKey, true)
                map.putString(resultDataKey, resultBuilder.toString())
                promise.resolve(map)
            }
        }
    }

    /**
     * Turns the device info into one "label:value" line per field; a null field is written as the
     * text "null".
     */
    fun formatDeviceInfo(base: DiagnosisReqV2.DeviceBean): String {
        return with(base) {
            StringBuilder().apply {
                append("设备ID:").append(deviceId).append("\n")
                append("环境:").append(env).append("\n")
                append("检测时间:").append(timestamp).append("\n")
                append("应用版本Name:").append(appVersion).append("\n")
                append("应用版本Code:").append(appVersionCode).append("\n")
                append("网络运营商:").append(operator).append("\n")
                append("网络类型:").append(networkType).append("\n")
                append("是否开启VPN:").append(vpn).append("\n")
                append("是否开启代理:").append(networkProxy).append("\n")
                append("系统版本:").append(osVersion).append("\n")
                append("设备Brand:").append(deviceBrand).append("\n")
                append("设备Model:").append(deviceModel).append("\n")
                append("ip:").append(ip).append("\n")
                append("网关:").append(gateway).append("\n")
                append("dns:").append(dns).append("\n")
                append("wifiRssi:").append(wifiRssi).append("\n")
            }.toString()
        }
    }

    /**
     * Writes four lines for each event, in list order; an empty list gives an empty string.
     */
    fun formatEvents(evnets: List<DiagnosisReqV2.Event>): String {
        val builder = StringBuilder()
        for (event in evnets) {
            builder.append("taskType:").append(event.taskType).append("\n")
            builder.append("host:").append(event.host).append("\n")
            builder.append("executeTime:").append(event.executeTime).append("\n")
            builder.append("result:").append(event.commandResult).append("\n")
        }
        return builder.toString()
    }

    /**
     * Wraps the device info and all events in one request; the upload runs on the io scheduler and
     * its result goes to DiagnosisSubscriber on the main thread.
     */
    fun sendDiagnosis(device: DiagnosisReqV2.DeviceBean, listEvents: List<DiagnosisReqV2.Event>){
        val diagnosisReqV2 = DiagnosisReqV2()
        diagnosisReqV2.base = device
        diagnosisReqV2.events = listEvents
        UserManager.getInstance().settingsManager.uploadMobileMetrics(diagnosisReqV2)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DiagnosisSubscriber())
    }

    /**
     * Uploads all logs inside an Observable and writes the returned upload result to the debug
     * log.
     */
    fun sendLog(){
        AppLogger.infoFormat("AppProbeModuleKt sendLog LogManager upLoad")
        Observable.create{ subscriber: Subscriber<in String> ->
            val uploadRes = LogHelper.uploadLogs(
                BaseApplication.getInstance(),
                UserManager.getInstance().logger,
                true,
                null, "all"
            )
            subscriber.onNext(uploadRes)
            subscriber.onCompleted()
        }.compose(RxTransformers.applySchedulers())
            .subscribe { log: String ->
                AppLogger.debugFormat("上报BOS log " + log)
            }

    }

    /**
     * Looks up the JS device event emitter and sends data under the given event name.
     */
    fun emitEvent(react: ReactApplicationContext, message: String, data: Any) {
        val deviceEventManagerModule =
            react.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
        deviceEventManagerModule.emit(
            message,
            data
        )

    }
}
