package com.velveria.oc.m01.router

import android.content.Context
import app.router3.RouteEntry
import app.router3.RouteMethod
import app.router3.RouterHandler
import com.prilania.android.route.IRouterHandlerDelegate
import com.prilania.router.LXRouterDispatcherMall
import okhttp3.HttpUrl
import org.json.JSONObject

/**
 * The app's router delegate (RouterRegistry): the mini-app car-sale URL that MiniAppRouter.openCarSale builds
 * opens the car-sale page with the URL's parameters.
 */
class CarSaleRouterDelegate : IRouterHandlerDelegate, RouterHandler {

    companion object {
        const val CAR_SALE_PATH = "/miniapp/carsale"
    }

    override fun findHandlerDelegate(context: Context, httpUrl: HttpUrl): RouteEntry? {
        if (httpUrl.encodedPath != CAR_SALE_PATH) {
            return null
        }
        val method = javaClass.getMethod("openCarSale", Context::class.java, String::class.java, Map::class.java)
        return RouteEntry(this, method, CAR_SALE_PATH, null)
    }

    @RouteMethod
    fun openCarSale(context: Context, url: String, params: Map<String, String?>) {
        LXRouterDispatcherMall.invokeCarSale(JSONObject(params)) { _, _ -> }
    }
}
