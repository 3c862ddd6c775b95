/*
 * Runs a network diagnosis for a React Native caller: it collects device info, runs two probe
 * passes, builds a readable text report and resolves the promise with that report. Progress goes
 * to JavaScript as appCheckProgress events at 1, 10, 50, 90 and 100. After the probes, the log
 * upload and the metrics upload start as Rx subscriptions that the promise does not wait for. All
 * of the work runs in the activity's lifecycleScope, which is cancelled when that activity is
 * destroyed.
 */
package com.velveria.oc.m01.rn.packages

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.jalsania.base.base.BaseApplication
import com.velveria.oc.m01.businessutils.RxTransformers
import com.velveria.oc.m01.common.api.bean.DiagnosisReqV2
import com.velveria.oc.m01.common.log.LogManager
import com.velveria.oc.m01.model.ModelManager
import com.velveria.oc.m01.rn.helper.NetworkDetectionHelper
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.core.DeviceEventManagerModule

import logging.Logger2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object AppProbeModuleKt {

    /**
     * The JavaScript side must listen for this event name, and its payload is a bare integer
     * percentage.
     */
    private const val PROGRESS_EVENT_NAME = "appCheckProgress"
    private const val STATUS_KEY = "status"
    private const val RESULT_DATA_KEY = "resultData"

    /**
     * 执行网络诊断，并通过 appCheckProgress 事件把进度发送给rn
     */
    @JvmStatic
    fun startCheck(react: ReactApplicationContext, currentActivity: FragmentActivity, promise: Promise) {
        // This runs on IO because device collection and both probes are called directly and block.
        // Each percentage is emitted only after the step before it has returned.
        currentActivity.lifecycleScope.launch(Dispatchers.IO) {
            val events = arrayListOf<DiagnosisReqV2.Event>()
            val startSpan = System.currentTimeMillis()
            val resultStringBuilder = StringBuilder()
            val networkDetectionHelper = NetworkDetectionHelper
            val deviceBeen = networkDetectionHelper.collectDeviceInfo()
            emitEvent(react,PROGRESS_EVENT_NAME,1)
            resultStringBuilder.append(formatDeviceInfo(deviceBeen)).append("\n")
            emitEvent(react,PROGRESS_EVENT_NAME,10)
            val firstProbeEvents = networkDetectionHelper.runFirstProbe()
            // The events list gathers both probe results in order for the upload. Each result list
            // is also formatted on its own into the report.
            events.addAll(firstProbeEvents)
            resultStringBuilder.append(formatEvents(firstProbeEvents)).append("\n")
            emitEvent(react,PROGRESS_EVENT_NAME,50)
            val secondProbeEvents = networkDetectionHelper.runSecondProbe()
            events.addAll(secondProbeEvents)
            resultStringBuilder.append(formatEvents(secondProbeEvents)).append("\n")
            emitEvent(react,PROGRESS_EVENT_NAME,90)
            // Elapsed time is shown in whole seconds by integer division, so 12,700 ms is reported
            // as 12 s.
            val result = resultStringBuilder.append("网络诊断结束:${(System.currentTimeMillis() - startSpan) / 1000} s").toString()
            Logger2.info(result)
            sendLog()
            submitDiagnosis(deviceBeen, events)
            // The code waits 500 ms after starting the uploads and then reports 100. The uploads
            // are not awaited, so they may still be running at that point.
            delay(500)
            emitEvent(react,PROGRESS_EVENT_NAME,100)
            // The promise is resolved on the main thread in a new coroutine of the same scope. If
            // that scope is cancelled first, the promise is never settled.
            currentActivity.lifecycleScope.launch(Dispatchers.Main) {
                promise.resolve(result)
            }
        }
    }

    /**
     * 发送消息给监听的rn
     */
    private fun emitEvent(context: ReactApplicationContext,s:String,any:Any){
        // The event goes through RCTDeviceEventEmitter, so it reaches only JavaScript listeners
        // registered under that name.
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(s, any)
    }

    /**
     * This writes one "label:value" line per field in a fixed order. A null field prints as
     * "null", because StringBuilder.append writes that for null.
     */
    private fun formatDeviceInfo(base: DiagnosisReqV2.DeviceBean): String {
        return buildString {
            append("设备ID:").append(base.deviceId).append("\n")
            append("环境:").append(base.env).append("\n")
            append("检测时间:").append(base.timestamp).append("\n")
            append("应用版本Name:").append(base.appVersion).append("\n")
            append("应用版本Code:").append(base.appVersionCode).append("\n")
            append("网络运营商:").append(base.operator).append("\n")
            append("网络类型:").append(base.networkType).append("\n")
            append("是否开启VPN:").append(base.vpn).append("\n")
            append("是否开启代理:").append(base.networkProxy).append("\n")
            append("系统版本:").append(base.osVersion).append("\n")
            append("设备Brand:").append(base.deviceBrand).append("\n")
            append("设备Model:").append(base.deviceModel).append("\n")
            append("ip:").append(base.ip).append("\n")
            append("网关:").append(base.gateway).append("\n")
            append("dns:").append(base.dns).append("\n")
            append("wifiRssi:").append(base.wifiRssi).append("\n")
        }
    }

    /**
     * Each event gives four lines. An empty list gives an empty string, which leaves only the
     * separating newline in the report.
     */
    private fun formatEvents(evnets: List<DiagnosisReqV2.Event>): String {
        return buildString {
            evnets.forEach {
                append("taskType:").append(it.taskType).append("\n")
                append("host:").append(it.host).append("\n")
                append("executeTime:").append(it.executeTime).append("\n")
                append("result:").append(it.commandResult).append("\n")
            }
        }
    }

    /**
     * The request is sent on the IO scheduler, and its result goes to ProbeResultSubscriber on the
     * main thread.
     */
    private fun submitDiagnosis(bean: DiagnosisReqV2.DeviceBean, list: List<DiagnosisReqV2.Event>) {
        val req = DiagnosisReqV2().apply {
            this.base = bean
            this.events = list
        }
        ModelManager.getInstance().getCashierApi().uploadMobileMetrics(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProbeResultSubscriber())
    }

    private fun sendLog() {
        Logger2.info("AppProbeModuleKt sendLog LogManager upLoad")
        // The blocking LogManager.upload call is wrapped so that it runs only on subscription,
        // with threading set by RxTransformers.defaultTransformer. The string it returns is only
        // logged at debug level.
        Observable.create<String> { subscriber ->
            subscriber.onNext(LogManager.upload(BaseApplication.getContext(), ModelManager.getInstance().getUserId(), true, "all"))
            subscriber.onCompleted()
        }.compose(RxTransformers.defaultTransformer()).subscribe { log: String ->
            Logger2.debug("上报BOS log $log")
        }
    }
}
