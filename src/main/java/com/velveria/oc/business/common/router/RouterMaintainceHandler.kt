/*
 * Maps after-sales and maintenance route URLs to screens and actions: each @RouteMethod gets a
 * context, the URL and a parameter map, logs them, then opens a mini-app URL built from the
 * parameters, an ARouter page, a native maintenance or appointment flow, the phone dialer or an
 * upgrade check. Handlers that open mini-app pages build a fixed maintenance or mine URL and hand
 * it to a MiniAppRouter bound to the top activity of LXActivityStackManage. goToApplyMaintenance
 * and dealAccidentReport use the current activity instead. No handler answers through the callback
 * parameter, and the only shared state is the TAG constant used for logging.
 */
package com.velveria.oc.business.common.router

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.base.utils.ToastUtils
import com.jalsania.base.widget.LXLoadingDialog
import com.jalsania.user.entity.responsebody.AppUpgradeRes
import com.business.usercomponent.helper.upgrade.UpgradeCallback
import com.business.usercomponent.helper.upgrade.UpgradeHelper
import com.business.usercomponent.ui.login.LoginNavigator
import com.velveria.oc.m01.R
import com.velveria.oc.m01.app.M01Application
import com.velveria.oc.m01.model.UserManager
import com.velveria.oc.m01.vehicle.router.VehicleServiceTask
import com.velveria.oc.m01.view.MiniAppRouter
import com.prilania.android.util.android.LXActivityStackManage
import app.maintenance.MaintenanceRouter
import app.router3.ResultCallback2 as RouteCallback
import app.router3.RouteMethod
import app.router3.RouterHandler
import app.util3.PhoneDialer
import logging3.AppLogger
import appointment.AppointmentInstaller

class RouterMaintainceHandler : RouterHandler {

    // 预约服务-安装
    @RouteMethod
    fun dealBookinstall(context: Context, url: String, params: Map<String, Any>, callback: RouteCallback<*>?) {
        AppLogger.info(TAG, "dealBookinstall: " + url + ",params: " + params)
        // 打开App-native安装预约页面
        val uri: Uri = Uri.parse(url)
        // The whole URL is parsed and handed on, because appointInstall reads the appointment
        // values from the path segments, not from params.
        appointInstall(uri)
    }


    // 跳转预约服务
    @RouteMethod
    fun goToApplyMaintenance(context: Context, url: String, params: Map<String, String>, callback: RouteCallback<*>?) {
        AppLogger.info(TAG, "test url: " + url + ",params: " + params);
        // The current activity is read up front so that a context that is not an Activity, such as
        // the application context, can be replaced by it.
        val currentActivity: Activity = M01Application.getInstance().currentActivity
        // 非Activity的context改用当前Activity
        var activityContext: Context = context
        if (activityContext !is Activity) {
            activityContext = currentActivity
        }
        // A finishing activity gets no maintenance page, so the route is dropped without feedback.
        if (activityContext.isFinishing()) {
            return
        }
        val maintenanceRouter = MaintenanceRouter(activityContext)
        maintenanceRouter.navigate(params)
    }


    // 预约维保详情
    @RouteMethod
    fun goToServiceOrderDetail(context: Context, url: String, params: Map<String, Any>, callback: RouteCallback<*>?) {
        AppLogger.info(TAG, "test url: " + url + ",params: " + params);
        val ospOrderID = params["ospOrderID"]
        val eOrderID = params["eOrderID"]
        val pkID = params["pkID"]
        // The ids are joined into the query as they are, for example ids 11, 22 and 33 give
        // ...&ospOrderID=11&eOrderID=22&pkID=33.
        val urlStr =  "https://www.carmaker.example/miniapp/maintenance?screen=SendCarDetail&ospOrderID=" + ospOrderID +  "&eOrderID=" + eOrderID +  "&pkID=" + pkID
        MiniAppRouter(LXActivityStackManage.getInstance().topActivity).openRoute(urlStr)
    }

    // 再编辑发送车辆信息
    @RouteMethod
    fun serviceUpdate(context: Context, url: String, params: Map<String, Any>, callback: RouteCallback<*>?) {
        AppLogger.info(TAG, "test url: " + url + ",params: " + params);
         AppLogger.info(TAG, "/app/aftersales/update 此路由之前android没有，暂无实现")
        ToastUtils.showShortCentered("暂无实现serviceUpdate");
    }

    // 拨打电话
    @RouteMethod
    fun MakeCall(context: Context, url: String, params: Map<String, Any>, callback: RouteCallback<*>?) {
        val phone = params["phone"]
        AppLogger.info(TAG, "test url: " + url + ",phone: " + phone);
        // Whatever value is stored under "phone" is turned into text with toString() before
        // dialing.
        PhoneDialer.dial(phone.toString())
    }

    // 显示PDF
    @RouteMethod
    fun showPdf(context: Context, url: String, params: Map<String, Any>, callback: RouteCallback<*>?) {
        val pdfUrl: String = params["pdfUrl"].toString()
        // The PDF address is passed to the web PDF page under the key "parameter1".
        ARouter.getInstance().build("/base/web_pdf_activity").withString("parameter1", pdfUrl).navigation()
    }

    // 修改车牌
    @RouteMethod
    fun maintenanceModifyPlateNumber(context: Context, url: String, params: Map<String, Any>, callback: RouteCallback<*>?) {
        AppLogger.info(TAG, "test url: " + url + ",params: " + params);
        val vin = params["vin"]
        val phone = params["phone"]
        val pageType = params["pageType"]

        // The three values go into the query in this order, for example vin V1, phone 123 and
        // pageType 2 give ...&vin=V1&phone=123&pageType=2.
        val urlStr =  "https://www.carmaker.example/miniapp/maintenance?screen=MaintenanceModifyPlateNumber&vin=" + vin +  "&phone=" + phone +  "&pageType=" + pageType
         MiniAppRouter(LXActivityStackManage.getInstance().topActivity).openRoute(urlStr)
    }

    // 我的事故报案
    @RouteMethod
    fun dealAccidentReport(context: Context, url: String, params: Map<String, Any>, callback: RouteCallback<*>?) {
        AppLogger.info(TAG, "test url: " + url + ",params: " + params);
        val vin: String = params["vin"].toString()

        // If the stack has no current activity, the claim filing lookup is skipped.
        LXActivityStackManage.getInstance().getCurrentActivity()?.let { VehicleServiceTask(it).getClaimFiling(vin) }
    }

    // 我的订单
    @RouteMethod
    fun orderList(context: Context, url: String, params: Map<String, Any>, callback: RouteCallback<*>?) {
        val pathSegments: Array<String>? = MiniAppRouter.splitPath(url)
        AppLogger.info(TAG, "test 我的订单 url: " + url)
        val miniAppRouter = MiniAppRouter(LXActivityStackManage.getInstance().topActivity)
        // With no path segments the order list opens without an index. Otherwise the first segment
        // becomes selctedIndex, so a first segment of 2 gives ...screen=OrderList&selctedIndex=2.
        if (pathSegments!!.size < 1)  {
            miniAppRouter.openRoute("https://www.carmaker.example/miniapp/mine?screen=OrderList")
        } else {
            val index: String = pathSegments[0]
            val urlStr =  "https://www.carmaker.example/miniapp/mine?screen=OrderList&selctedIndex="+index
            miniAppRouter.openRoute(urlStr)
        }
    }

    /**
     * Shows a loading dialog and checks for a new version. All four callback outcomes hide the
     * dialog, and only onSucceed goes on to call startUpgrade(false).
     */
    @RouteMethod
    fun upgrade(context: Context, url: String, params: Map<String, Any>, callback: RouteCallback<*>?) {
        AppLogger.info(TAG, "upgrade>> url: " + url + ",params: " + params);

        LXLoadingDialog.instance.showDefaultLoading()
        // 回调中使用，检查版本后赋值
        var mAppUpgradeHelper: UpgradeHelper? = null
        val appUpgradeHelper = UpgradeHelper(context,object: UpgradeCallback {
            override fun onSucceed(
                versionInfo: AppUpgradeRes?,
                isUseTimeStrategy: Boolean
            ) {
                AppLogger.info(TAG, "onSucceed isUseTimeStrategy: "+ isUseTimeStrategy +",res: "+versionInfo)
                LXLoadingDialog.instance.hideLoading()
                if (mAppUpgradeHelper != null) {
                    mAppUpgradeHelper!!.startUpgrade(false)
                }
            }

            override fun onFailed(versionInfo: AppUpgradeRes?) {
                AppLogger.info(TAG, "onFailed")
                LXLoadingDialog.instance.hideLoading()
                ToastUtils.showShortCenteredRes(R.string.user_check_new_version_error)
            }

            override fun noNewVersion(versionInfo: AppUpgradeRes?) {
                AppLogger.info(TAG, "noNewVersion")
                LXLoadingDialog.instance.hideLoading()
                ToastUtils.showShortCenteredRes(R.string.user_check_no_new_version)
            }

            override fun canceledUpgrade(upgradeType: Int?, versionInfo: AppUpgradeRes?) {
                AppLogger.info(TAG, "canceledUpgrade")
                LXLoadingDialog.instance.hideLoading()
            }

        } )
        appUpgradeHelper.checkVersion()
        // The helper is stored only after checkVersion returns. If onSucceed runs before that
        // point, the null check finds nothing and no upgrade starts.
        mAppUpgradeHelper = appUpgradeHelper
    }

    companion object {
        const val TAG = "RouterMaintainceHandler"
    }

    /**
     * Starts the native installation appointment from path segments, or sends a logged-out user to
     * registration.
     */
    private fun appointInstall(uri: Uri) {
        val pathSegments: Array<String>? = MiniAppRouter.splitPath(uri.toString())
        // Fewer than five segments means the link is ignored, so a path with four segments opens
        // nothing.
        if (pathSegments!!.size < 5) {
            return
        }
        // A logged-out user only gets the register page. This code does not start the appointment
        // after login.
        if (!UserManager.getInstance().userPreferences.isLoggedIn()) {
            LoginNavigator.openRegister()
        } else {
            // Only the first three segments are used, even though five are required above.
            AppointmentInstaller.startAppointment(
                pathSegments[0],
                pathSegments[1],
                pathSegments[2]
            ) // 预约服务-安装
        }
    }

}
