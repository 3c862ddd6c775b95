/*
 * Maps mall and car-sale router requests onto RouterDispatch. Each handler logs its params and
 * then opens a named module with the params passed through, opens home, or builds a web URL. Order
 * IDs are accepted under both the "orderId" and "orderID" spellings. URLs leave either through
 * pushUrl, which carries the params along, or through pushFromRouter.
 */
package com.prilania.router

import com.prilania.shell.react.navigation.NavigationRouter
import logging.Logger
import org.json.JSONObject

object LXRouterDispatcherMall {

    private const val TAG: String = "LXRouterDispatcherMall"

    fun invokeATLeaseOrderDetail(params: JSONObject, callback: Function2<JSONObject, Throwable, Unit>) {
        Logger.info(TAG, "[Route]invokeATLeaseOrderDetail(params=$params)")
        val dispatch = RouterDispatch
        dispatch.pushUrl(
            "https://www.automaker.example/mall/at/order_detail?orderID=" +
                dispatch.getParamString(params, "orderID", "orderId"),
            params,
            callback,
        )
    }

    fun invokeCarOrderShare(params: JSONObject, callback: Function2<JSONObject, Throwable, Unit>) {
        Logger.info(TAG, "[Route]invokeCarOrderShare(params=$params)")
        RouterDispatch.openModule("carsale", "OrderShare", params, callback)
    }

    fun invokeCarSale(params: JSONObject, callback: Function2<JSONObject, Throwable, Unit>) {
        Logger.info(TAG, "[Route]invokeCarSale(params=$params)")
        // Passes no page name, unlike the other carsale handlers, which each name a page.
        RouterDispatch.openModule("carsale", null, params, callback)
    }

    fun invokeFillInContractInfo(params: JSONObject, callback: Function2<JSONObject, Throwable, Unit>) {
        Logger.info(TAG, "[Route]invokeFillInContractInfo(params=$params)")
        RouterDispatch.openModule("carsale", "FillInContractInfo", params, callback)
    }

    fun invokeFreePaySetting(params: JSONObject, callback: Function2<JSONObject, Throwable, Unit>) {
        Logger.info(TAG, "[Route]invokeFreePaySetting(params=$params)")
        RouterDispatch.openModule("evvarex", "FreePaySetting", params, callback)
    }

    fun invokeHome(params: JSONObject, callback: Function2<JSONObject, Throwable, Unit>) {
        Logger.info(TAG, "[Route]invokeHome(params=$params)")
        RouterDispatch.openHome(params, callback)
    }

    fun invokeOrderDetail(params: JSONObject, callback: Function2<JSONObject, Throwable, Unit>) {
        Logger.info(TAG, "[Route]invokeOrderDetail(params=$params)")
        // "orderId" is checked first. If neither key is present, optString gives "", so the URL
        // ends in "orderId=".
        val orderId = params.optString("orderId").takeIf { it.isNotEmpty() }
            ?: params.optString("orderID")
        // "type" is only consulted when "orderType" is missing or empty. A non-empty value other
        // than "V_01" under either key selects the mall detail URL.
        val orderType = params.optString("orderType").takeIf { it.isNotEmpty() }
            ?: params.optString("type")
        // Car orders (no type or "V_01") open the car sale detail, everything else the mall order detail
        val target = if (orderType.isNullOrEmpty() || orderType == "V_01") {
            "https://www.automaker.example/miniapp/carsale/CarOrderDetail?orderId=$orderId"
        } else {
            "https://www.automaker.example/mall/commodity/order_detail?orderId=$orderId"
        }
        pushFromRouter(target, callback)
    }

    fun invokeSelectStore(params: JSONObject, callback: Function2<JSONObject, Throwable, Unit>) {
        Logger.info(TAG, "[Route]invokeSelectStore(params=$params)")
        RouterDispatch.openModule("maintenance", "SelectStore", params, callback)
    }

    /**
     * Always dispatches with an empty JSONObject, so the incoming params never reach the target
     * page on this path.
     */
    private fun pushFromRouter(url: String, callback: Function2<JSONObject, Throwable, Unit>) {
        RouterDispatch.dispatchUrl(url, JSONObject(), callback)
    }
}
