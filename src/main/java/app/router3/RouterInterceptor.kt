/*
 * Interceptor contract: it receives context and an optional router config, then decides for each
 * URL and returns a Boolean.
 */
package app.router3

import android.content.Context
import com.prilania.android.route.bean.IRouterResult

/**
 * 路由拦截器
 */
interface RouterInterceptor {
    fun setConfigData(context: Context, config: IRouterResult?)
    fun onInterceptor(url: String, callback: ResultCallback2<Any>?): Boolean
}
