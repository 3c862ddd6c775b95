package com.velveria.oc.m01.router

import android.content.Context
import app.router3.RouteEntry
import app.router3.RouteMethod
import app.router3.RouterHandler
import com.prilania.android.route.IRouterHandlerDelegate
import com.prilania.android.route.util.RouterManagerV2
import okhttp3.HttpUrl

/**
 * The app's router delegate (RouterRegistry): the mini-app car-sale URL that MiniAppRouter.openCarSale builds
 * goes to the app's mini-program route (RouterManagerV2), which opens the installed carsale mini-program with the URL's
 * parameters.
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
        RouterManagerV2.jumpByRoute(context, url, null, null, null)
    }
}
