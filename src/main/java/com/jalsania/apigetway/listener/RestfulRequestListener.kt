/*
 * An RxJava Subscriber base class that wraps each retrofit Response in a RestfulBaseResponse and
 * routes it to the subclass's onSucceed or onFailed, with onBeforeResponse run first. onStart
 * registers the subscriber with the optional HttpDisposableManager, and onCompleted or onError
 * removes it. A transport error becomes a failed response with httpCode -1 and a localized
 * network-error message. A 401 status posts a TokenBean on the EventBus under the TOKEN_LOSE tag.
 */
package com.jalsania.apigetway.listener

import com.jalsania.apigetway.response.RestfulBaseResponse
import com.prilania.android.apigateway.R
import com.prilania.android.apigetway.bean.TokenBean
import com.prilania.android.util.android.AppContextHolder
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import logging3.AppLogger
import org.simple.eventbus.EventBus
import retrofit2.Response
import rx.Subscriber

abstract class RestfulRequestListener<T>(
        val handler: HttpDisposableManager?
) : Subscriber<Response<T>>() {

    companion object {
        const val HTTP_CODE_PARAMETER_INVALID = 400
        const val HTTP_CODE_TOKEN_INVALID = 401
        const val TOKEN_LOSE = "TOKEN_LOSE"
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Exceptions from onBeforeResponse or onFailed are logged and swallowed, so they do not
     * propagate out of onNext or onError.
     */
    private fun doFailed(response: RestfulBaseResponse<T>) {
        var patchProxy: PatchProxyResult = PatchProxy.proxy(arrayOf(response), this, changeQuickRedirect, false, 5020761, arrayOf<Class<*>>(RestfulBaseResponse::class.java), Void.TYPE)
        if (patchProxy.isSupported) {
            return
        }
        try {
            onBeforeResponse(response)
            onFailed(response)
        } catch (e: Exception) {
            AppLogger.errorFormat(e.message, e)
        }
    }

    /**
     * Same order as doFailed: the 401 check runs before onSucceed, and an exception from either is
     * only logged.
     */
    private fun doSucceed(response: RestfulBaseResponse<T>) {
        var patchProxy: PatchProxyResult = PatchProxy.proxy(arrayOf(response), this, changeQuickRedirect, false, 5020760, arrayOf<Class<*>>(RestfulBaseResponse::class.java), Void.TYPE)
        if (patchProxy.isSupported) {
            return
        }
        try {
            onBeforeResponse(response)
            onSucceed(response)
        } catch (e: Exception) {
            AppLogger.errorFormat(e.message, e)
        }
    }

    /**
     * Only status 400 gets a message, the localized parameter-error string. Every other status,
     * successes included, yields "".
     */
    private fun getResponseMessage(t: Response<T>): String {
        var patchProxy: PatchProxyResult = PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 5020763, arrayOf<Class<*>>(Response::class.java), String::class.java)
        if (patchProxy.isSupported) {
            return patchProxy.result as String
        }
        return if (t.code() == HTTP_CODE_PARAMETER_INVALID) {
            AppContextHolder.getContext().resources.getString(R.string.apigetway_parameter_error)
        } else ""
    }

    /**
     * The code and message go into a TokenBean posted with the TOKEN_LOSE tag, so only EventBus
     * subscribers registered for that tag receive it.
     */
    private fun onTokenLose(i: Int, s: String) {
        var patchProxy: PatchProxyResult = PatchProxy.proxy(arrayOf(i, s), this, changeQuickRedirect, false, 5020764, arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, String::class.java), Void.TYPE)
        if (patchProxy.isSupported) {
            return
        }
        AppLogger.infoFormat("send TOKEN_LOSE: BizAction onTokenLose code:$i,msg:$s")
        val info = TokenBean()
        info.code = i
        info.msg = s
        EventBus.getDefault().post(info, TOKEN_LOSE)
    }

    abstract fun onFailed(response: RestfulBaseResponse<T>)

    abstract fun onSucceed(response: RestfulBaseResponse<T>)

    /**
     * Calls onTokenLose and returns true only when httpCode is 401. Any other code returns false
     * with no side effect. An override that does not call super drops the token check.
     */
    open fun onBeforeResponse(response: RestfulBaseResponse<T>): Boolean {
        var patchProxy: PatchProxyResult = PatchProxy.proxy(arrayOf(response), this, changeQuickRedirect, false, 5020762, arrayOf<Class<*>>(RestfulBaseResponse::class.java), Boolean::class.javaPrimitiveType)
        if (patchProxy.isSupported) {
            return patchProxy.result as Boolean
        }
        // token失效检查
        response.takeIf { HTTP_CODE_TOKEN_INVALID == it.httpCode }
                ?.also { res -> onTokenLose(res.httpCode, res.message) }
                ?.run { return true }
        return false
    }

    override fun onCompleted() {
        var patchProxy: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5020757, arrayOf<Class<*>>(), Void.TYPE)
        if (patchProxy.isSupported) {
            return
        }
        AppLogger.infoFormat("RestfulRequestListener onCompleted")
        // Removes this subscriber from the manager once the stream ends, pairing with the add in
        // onStart.
        handler?.remoteHttpDisposable(this@RestfulRequestListener)
    }

    override fun onError(e: Throwable) {
        var patchProxy: PatchProxyResult = PatchProxy.proxy(arrayOf(e), this, changeQuickRedirect, false, 5020758, arrayOf<Class<*>>(Throwable::class.java), Void.TYPE)
        if (patchProxy.isSupported) {
            return
        }
        // Deregistration comes before the failure callback, as in onCompleted.
        handler?.remoteHttpDisposable(this@RestfulRequestListener)
        AppLogger.infoFormat("RestfulRequestListener onError:$e")
        RestfulBaseResponse<T>().apply {
            // -1 marks a failure with no HTTP status, so the 401 check in onBeforeResponse never
            // matches it.
            httpCode = -1
            message = AppContextHolder.getContext().getResources().getString(R.string.apigetway_net_error)
        }.run { doFailed(this) }
    }

    override fun onStart() {
        var patchProxy: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5020756, arrayOf<Class<*>>(), Void.TYPE)
        if (patchProxy.isSupported) {
            return
        }
        // super.onStart runs first, and then the subscriber is handed to the handler for tracking.
        super.onStart()
        handler?.addHttpDisposable(this@RestfulRequestListener)
    }

    override fun onNext(response: Response<T>) {
        var patchProxy: PatchProxyResult = PatchProxy.proxy(arrayOf(response), this, changeQuickRedirect, false, 5020759, arrayOf(Response::class.java), Void.TYPE)
        if (patchProxy.isSupported) {
            return
        }
        // isSucceed is read only after data, httpCode, message and headers are filled in here.
        RestfulBaseResponse<T>().apply {
            data = response.body()
            httpCode = response.code()
            message = getResponseMessage(response)
            headers = response.headers()
        }.also { responseWrap ->
            if (responseWrap.isSucceed) {
                doSucceed(responseWrap)
            } else {
                if (response.errorBody() != null) {
                    // For a non-2xx status retrofit gives a null body() and puts the payload in
                    // errorBody(). string() reads that whole stream into errorBody on the failure
                    // path only.
                    responseWrap.errorBody = response.errorBody()?.string()
                }
                doFailed(responseWrap)
            }
        }
    }
}
