/*
 * Starts the vehicle DVR service and binds to it from an activity in the app's own stack.
 * navigateToDvr builds the launch map from the JSON stored under dvr_map and adds whether the
 * active network reports internet. It then prepares a fresh ServiceConnection and hands off to
 * startDvrService on that activity's UI thread. startDvrService first releases any earlier binding
 * and stops a running instance, then starts and binds again. The connection callback stores the
 * service in dvrService and toggles serviceBound. navigateToDvr must run before startDvrService,
 * since it assigns serviceConnection.
 */
package com.velveria.oc.m01.business.vehicle.service

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.IBinder
import androidx.annotation.RequiresApi
import com.jalsania.base.base.BaseApplication
import com.velveria.oc.m01.ble.lib.tools.log.Disk
import com.velveria.oc.m01.business.vehicle.helper.DVRHelper2
import com.velveria.oc.vehicle.helper.PatchStore
import com.google.gson.Gson
import com.prilania.android.util.android.LXActivityStackManage
import java.lang.reflect.Type
import logging3.AppLogger

/**
 * 创建、启动dvr服务
 */
class IDvrServiceImpl : IDvrService {

    /**
     * Null until the first onServiceConnected delivers the instance from LocalBinder.
     */
    var dvrService: VehicleDVRService2? = null
    private lateinit var serviceConnection: ServiceConnection
    private var serviceBound = false
    /**
     * Holds serviceConnection only when bindService returned true, so the next start unbinds only
     * a connection that was actually bound.
     */
    private var boundConnection: ServiceConnection? = null


    override fun init(context: Context?) {

    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun navigateToDvr() {
        val s = PatchStore.string("dvr_map")
        // Values come back as Any; the map is later passed as a Serializable intent extra.
        val map = Gson().fromJson<HashMap<String, Any>>(s, HashMap::class.java as Type)
        AppLogger.info(logTag, "dvrStart: 准备启动DVR服务")
        val activity: Activity? = findTopActivity()
        //当前wifi是否可以链接互联网
        val networkAvailable = DvrServiceHelper.isNetworkAvailable()
        AppLogger.info(DVRHelper2.logTag, "当前wifi是否能够连接互联网 $networkAvailable ")
        // Stored as the string "true" or "false", not as a Boolean.
        map["internetAvailable"] = networkAvailable.toString()
        AppLogger.info(logTag, "使用$activity 创建intent 并启动服务")
        val intent = Intent(activity, VehicleDVRService2::class.java)
        intent.putExtra("map", map)

        //定义服务连接的内部类
        serviceConnection = object : ServiceConnection {
            //重写连接上服务的监听方法
            override fun onServiceConnected(className: ComponentName, service: IBinder) {
                dvrService = (service as VehicleDVRService2.LocalBinder).getService()
                AppLogger.info(DvrServiceHelper.tag, "onServiceConnected: 连接成功 $dvrService")
                serviceBound = true
            }

            //重写连接失败的监听方法
            override fun onServiceDisconnected(className: ComponentName) {
                AppLogger.info(DvrServiceHelper.tag, "onServiceDisconnected: 连接失败 ")
                serviceBound = false
            }
        }
        // Requires findTopActivity to return an activity.
        activity!!.runOnUiThread { startDvrService(activity, intent) }
    }

    private fun startDvrService(activity: Activity, intent: Intent) {
        val serviceRunning = isServiceRunning(VehicleDVRService2::class.java)
        AppLogger.info(logTag, "dvr服务启动状态 $serviceRunning 此时 myService=${dvrService}" +
                " bound=$serviceBound")
        // Unbinding the previous connection first keeps repeated calls from stacking bindings on
        // the application context.
        boundConnection?.let { activity.applicationContext.unbindService(it) }
        boundConnection = null
        serviceBound = false
        if (serviceRunning) {
            AppLogger.info(logTag, "dvr服务正在运行 isServiceRunning=$serviceRunning")
            // The startService call below then launches it again with the new map.
            activity.stopService(intent)
        }
        try {
            val componentName = activity.startService(intent)
            // Binding goes through the application context, so it outlives the activity used to
            // start it.
            val result = activity.applicationContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            if (result) boundConnection = serviceConnection
            AppLogger.info(logTag, "dvrStart: 启动dvr服务成功 \n $componentName \n bindService=${result}")
            AppLogger.infoConfigured(logTag, "dvr服务启动成功", Disk.getSingleton())
        } catch (e: Exception) {
            AppLogger.info(logTag, "dvr启动服务时异常 ${e.stackTraceToString()}")
            AppLogger.errorConfigured(logTag, "dvr启动服务时异常 ${e.stackTraceToString()}", Disk.getSingleton())
        }
    }


    /**
     * 优先返回栈中名称包含Home的activity，否则返回栈顶activity
     */
    private fun findTopActivity(): Activity? {
        val instance = LXActivityStackManage.getInstance()
        val activities = instance.getActivities()
        var topActivity = instance.topActivity
        // Later matches overwrite earlier ones, so with [Splash, HomeActivity, Detail] the result
        // is HomeActivity; with no match it stays topActivity.
        for (activity in activities) {
            if (activity.toString().contains("Home")) {
                topActivity = activity
            }
        }
        return topActivity
    }


    /**
     * 判断当前服务是否在运行
     * @param serviceClass 服务对象
     */
    @Suppress("DEPRECATION")
    private fun isServiceRunning(serviceClass: Class<*>): Boolean {
        val lxActivity = findTopActivity()!!
        val manager = lxActivity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Matches by fully qualified class name.
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }


    companion object DvrServiceHelper {
        private val logTag = "myReceiver"
        val tag: String
            get() = logTag


        /**
         * 当前Wi-Fi是否可以连接互联网
         */
        fun isNetworkAvailable(): Boolean {
            val connectivityManager = BaseApplication.getInstance().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Returns false when there is no active network or its capabilities are unavailable.
            // Otherwise it returns true only if the network declares internet capability, whatever
            // its transport.
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            AppLogger.info(tag, "当前activeNetwork为 $activeNetwork")
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                    ?: return false
            return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
    }

}
