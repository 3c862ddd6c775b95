/*
 * Forwards the car-sale listing route to RouterDispatch under module "carsale" and page
 * "XianCheList", passing params and completion unchanged.
 */
package com.prilania.router

import org.json.JSONObject

import logging.Logger

object LXRouterDispatcherCarSale {

    private const val TAG = "LXRouterDispatcherCarSale"


    fun invokeXianCheList(params: JSONObject, completion: (JSONObject?, Throwable?) -> Unit) {
        Logger.info(TAG, "[Route]invokeXianCheList(params=$params)")
        RouterDispatch.dispatchRoute("carsale","XianCheList",params,completion)
    }
}
