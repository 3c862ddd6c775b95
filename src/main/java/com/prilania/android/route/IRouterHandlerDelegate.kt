/*
 * Lets outside code map a context and parsed URL to a route entry, which may be null.
 */
package com.prilania.android.route

import android.content.Context

import androidx.annotation.Keep

import app.router3.RouteEntry

import okhttp3.HttpUrl

/**
 * 外部处理路由的代理类
 */
@Keep
interface IRouterHandlerDelegate {
    fun findHandlerDelegate(context: Context, httpUrl: HttpUrl): RouteEntry?
}
