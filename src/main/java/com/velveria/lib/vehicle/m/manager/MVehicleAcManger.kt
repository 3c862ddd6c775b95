/*
 * Sends an air-conditioning appointment setting to a network API. settingAcAppointment reads the
 * fields from the nested "cmdData" map, adds the vehicle VIN, and sends them from an IO coroutine
 * launched in the main scope. The outcome is reported through the callback. One shared instance is
 * created lazily under a lock.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.MDataManager
import com.velveria.lib.vehicle.m.constant.NetApiConst
import com.velveria.lib.vehicle.m.model.res.VehicleTxRes
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.lib.vehicle.model.NetResponse
import com.velveria.lib.vehicle.utils.CoroutineScopeUtil
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MVehicleAcManger {

    private val TAG = "MVehicleAcManger"

    private val coroutineScope = CoroutineScopeUtil.getMainScope()

    companion object {
        // Synchronized lazy initialisation means concurrent first calls to instance get the same
        // single object.
        private val instanceDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MVehicleAcManger()
        }

        val instance: MVehicleAcManger
            get() = instanceDelegate.value
    }

    /**
     * 空调管理接口，设置空调预约
     */
    fun settingAcAppointment(commandData: HashMap<String, Any?>, callback: (Boolean, InvokeError?) -> Unit) {

        // A missing or non-HashMap cmdData falls back to an empty map, so every field below
        // becomes null instead of throwing.
        val cmdDataMap = commandData["cmdData"] as? HashMap<String, Any?> ?: HashMap()
        val battWarmUp = cmdDataMap["battWarmUp"]
        val flLevel = cmdDataMap["flLevel"]
        val frLevel = cmdDataMap["frLevel"]
        val rlLevel = cmdDataMap["rlLevel"]
        val rrLevel = cmdDataMap["rrLevel"]
        val startTime = cmdDataMap["startTime"]
        val steerSet = cmdDataMap["steerSet"]
        val temp = cmdDataMap["temp"]
        val workingDay = cmdDataMap["workingDay"]
        val switchOn = cmdDataMap["switchOn"]
        // Keys absent from cmdData still appear here with null values and are forwarded as they
        // are.
        val params = mapOf(
            "vin" to  MDataManager.instance.vin,
            "battWarmUp" to   battWarmUp ,
            "flLevel" to flLevel ,
            "frLevel" to  frLevel ,
            "rlLevel" to rlLevel,
            "rrLevel" to  rrLevel,
            "startTime" to startTime,
            "steerSet" to  steerSet ,
            "temp" to temp,
            "workingDay" to workingDay,
            "switchOn" to switchOn
        )
        // The VIN is read when params is built, before launch, while terminalCapable is read
        // inside the coroutine on the IO dispatcher.
        coroutineScope.launch(Dispatchers.IO) {
            val netCapable = MDataManager.instance.terminalCapable.netCapable

            // settingAcAppointment() is called twice: first supplies the api argument and second
            // the url.
            val api  = NetApiConst.settingAcAppointment().first
            val url = NetApiConst.settingAcAppointment().second

            // the third argument keeps its default value
            netCapable.requestWithType<VehicleTxRes>(api,url,params = params as Map<String, Any>,type = object : TypeToken<NetResponse<VehicleTxRes>>(){}.type){
                      // Any nonzero code means failure and is passed back with the server message.
                      // Code 0 still passes an InvokeError with code 0 and the message, not null.
                      if(it.code != 0){
                          callback.invoke(false,InvokeError(it.code,it.msg))
                      }else{
                          callback.invoke(true, InvokeError(0,it.msg))
                      }
            }


        }
    }

}
