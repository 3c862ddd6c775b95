/*
 * Holds the mesh initialisation values for the bound vehicle, the phone device and the account in
 * one shared object. createInitMeshModel overwrites every field and returns the object itself, so
 * all callers see the latest values. setHost and setPort can later replace those two values
 * without the fallbacks.
 */
package com.velveria.lib.vehicle.limesh.x.sdk.model

import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXUriUtils
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXVehicleUtils

/**
 * @Description 初始化mesh的真实数据
 */
object LXInitMeshModel {
    private var host:String? = null //新domain
    private var port:Int = 0        //新port
    private var vin:String = ""     //当前绑定的车辆vin
    private var dev:String = ""     //旧domain
    private var deviceId:String = "" //手机设备id
    private var accountId:String = "" //用户id

    fun createInitMeshModel(
        vin:String,
        dev:String,
        deviceId:String,
        accountId:String,
        host:String?,
        port:Int
    ):LXInitMeshModel{
        this.vin = vin
        this.dev = dev
        // Example: a host that isEmpty reports as empty is replaced by the domain LXUriUtils
        // derives from dev.
        if (LXVehicleUtils.isEmpty(host)){
            this.host = LXUriUtils.getDomain(dev)
        }else{
            this.host = host
        }
        // Only 0 means unset; any other value, negatives included, is stored as given.
        if (port == 0){
            this.port = LXUriUtils.getDomainPort()
        }else{
            this.port = port
        }
        this.deviceId = deviceId
        this.accountId = accountId

        return this
    }

    fun setHost(host: String?){
        this.host = host
    }

    fun setPort(port:Int){
        this.port = port
    }

    fun getCurrentVin():String{
        return vin
    }

    fun getDev():String?{
        return dev
    }

    fun getCurrentDeviceId():String{
        return deviceId
    }

    fun getCurrentAccountId():String{
        return accountId
    }

    fun getCurrentHost():String?{
        return host
    }

    fun getCurrentPort():Int?{
        return port
    }
}
