/*
 * Polls one sub-data endpoint on an interval and hands status config strings to a subscriber when
 * the data is new or has changed. start saves the params and callback, then a LoopUtil runs
 * loopRunnable on each interval. Each run first replays the response cached under the vin and
 * sub_key, then launches a request on the main coroutine scope. A reply with code 0 replaces
 * currentResponse, is written back to the cache and is delivered through getStatusConfigJson.
 * refresh does a single request and reports only success or failure. Subclasses supply the URL,
 * method, request params and the conversion to strings.
 */
package com.velveria.lib.vehicle.m.model.subdata

import com.velveria.lib.vehicle.m.MDataManager
import com.velveria.lib.vehicle.m.model.res.BaseResponse
import com.velveria.lib.vehicle.utils.CoroutineScopeUtil
import com.velveria.lib.vehicle.utils.LXJsonUtil
import com.velveria.lib.vehicle.utils.LoopUtil
import com.velveria.lib.vehicle.utils.StringUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class AbsSubData: ISubData {

    /**
     * Last accepted data payload, set by the cache replay, the polling reply and refresh; changes
     * are detected by comparing its JSON text.
     */
    override var currentResponse: Any? = null

    /**
     * Loop period given to LoopUtil; start replaces it with interval_time when that param is an
     * Int.
     */
    private var intervalTime = 5000
    private var loopUtils: LoopUtil? = null

    private val coroutineScope: CoroutineScope = CoroutineScopeUtil.getMainScope()

    /**
     * Set by start and cleared by stop; a reply already in flight reads it when it arrives, so
     * after stop no delivery happens.
     */
    var callback: ((statusConfigJson: MutableList<String>) -> Unit)? = null
    var params: Map<String, Any?>? = null

    private fun loopRunnable() {
        MDataManager.instance.terminalCapable.logCapable.d(tag(), "request start, url:${getUrl(params)}", false)
        // sub_key picks the cache entry, prefixed by the vehicle vin, and also serves as the log
        // tag.
        val subKey = params?.get("sub_key")
        // 取出缓存的玩意
        val resData = LXJsonUtil.fromJson<BaseResponse<*>>(
            MDataManager.instance.terminalCapable.cacheCapable.getString("${MDataManager.instance.vin}_$subKey"),
            BaseResponse::class.java
        )
        // The cached payload is delivered on every run before the network answers, so the
        // subscriber gets it even when it has not changed.
        if (resData != null && resData.data != null) {
            currentResponse = resData.data
            callback?.let {
                it(getStatusConfigJson())
            }
        }
        coroutineScope.launch {
            MDataManager.instance.terminalCapable.netCapable.request(
                url = getUrl(params),
                method = getMethod(params),
                params = getParams(params),
                callback = findCallback@{ result ->
                    MDataManager.instance.terminalCapable.logCapable
                        .i(tag(), "request response, url:${getUrl(params)}", true)
                    // An empty result ends this run, and currentResponse and the cache keep their
                    // earlier values.
                    if (StringUtils.isEmpty(result)) {
                        MDataManager.instance.terminalCapable.logCapable
                            .w(tag(), "request failed, url:${getUrl(params)}", true)
                        return@findCallback
                    }

                    val resData = LXJsonUtil.fromJson<BaseResponse<*>>(result, BaseResponse::class.java)
                    // An unparsable body or a non-zero code is only logged; nothing is stored or
                    // delivered.
                    if (resData == null || resData.code != 0) {
                        MDataManager.instance.terminalCapable.logCapable
                            .w(tag(), "request vehicle state fail, result:$resData", true)
                    } else {
                        MDataManager.instance.terminalCapable.logCapable
                            .d(tag(), "response result:${getStatusConfigJson()} ${callback.toString()}", false)
                        // With nothing held yet, the first good reply is accepted, cached and
                        // delivered without any comparison.
                        if (currentResponse == null) {
                            currentResponse = resData.data
                            MDataManager.instance.terminalCapable.logCapable
                                .d(tag(), "response data is same to push", false)
                            MDataManager.instance.terminalCapable.cacheCapable
                                .storeCache(
                                    "${MDataManager.instance.vin}_$subKey",
                                    LXJsonUtil.toJson(currentResponse)
                                )
                            callback?.let { call ->
                                call(getStatusConfigJson())
                            }
                        } else if (LXJsonUtil.toJson(currentResponse) != LXJsonUtil.toJson(resData.data)) {
                            // Reached when the JSON text differs, e.g. held {"a":1} against new
                            // {"a":2}; the new data is stored, cached and delivered.
                            MDataManager.instance.terminalCapable.logCapable
                                .d(
                                    tag(),
                                    "response data is same,  need to push ${callback.toString()} ${getStatusConfigJson()}",
                                    false
                                )
                            currentResponse = resData.data
                            MDataManager.instance.terminalCapable.cacheCapable
                                .storeCache(
                                    "${MDataManager.instance.vin}_$subKey",
                                    LXJsonUtil.toJson(currentResponse)
                                )
                            callback?.let { call ->
                                call(getStatusConfigJson())
                            }
                        } else {
                            // Identical JSON text: no cache write and no callback.
                            MDataManager.instance.terminalCapable.logCapable
                                .d(tag(), "response data is same, not need to push", false)
                        }
                    }
                })
        }
    }

    /**
     * 子数据的日志tag
     */
    fun tag(): String = (params?.get("sub_key") as? String) ?: "AbsSubData"

    /**
     * Uses the params passed here rather than the stored ones. On code 0 it replaces
     * currentResponse and reports true, otherwise false; it neither writes the cache nor calls the
     * polling callback, so a later poll returning the same data sees no change.
     */
    override fun refresh(params: Map<String, Any?>, callback: (Boolean) -> Unit) {
        MDataManager.instance.terminalCapable?.logCapable
            ?.d(
                "AbsSubData",
                "refresh request:${params}",
                false
            )
        MDataManager.instance.terminalCapable?.logCapable
            ?.d(
                "AbsSubData",
                "refresh params:${getUrl(params)} ${getMethod(params)} ${getParams(params)}",
                false
            )
        coroutineScope.launch {
            MDataManager.instance.terminalCapable.netCapable.request(
                getUrl(params),
                getMethod(params),
                getParams(params),
                callback = { result ->
                    MDataManager.instance.terminalCapable.logCapable
                        .d("AbsSubData", "refresh response result:$result", false)
                    if (StringUtils.isEmpty(result)) {
                        MDataManager.instance.terminalCapable.logCapable
                            .w(tag(), "refresh request failed, url:${getUrl(params)}", true)
                        callback(false)
                        // Leaves only the request lambda, after reporting false.
                        return@request
                    }

                    val resData = LXJsonUtil.fromJson<BaseResponse<*>>(result, BaseResponse::class.java)
                    MDataManager.instance.terminalCapable.logCapable
                        .d(
                            "AbsSubData",
                            "refresh vehicleStateResponse result:${resData?.code}",
                            false
                        )
                    if (resData == null || resData.code != 0) {
                        MDataManager.instance.terminalCapable.logCapable
                            ?.w(tag(), "refresh request vehicle state fail, result:$resData", true)
                        callback(false)
                    } else {
                        MDataManager.instance.terminalCapable.logCapable
                            .d(
                                "AbsSubData",
                                "refresh vehicleStateResponse result:${resData.data}",
                                false
                            )
                        currentResponse = resData.data
                        MDataManager.instance.terminalCapable.logCapable
                            .d(tag(), "refresh success$resData", false)
                        callback(true)
                    }
                })
        }
    }

    /**
     * Stopping first keeps an earlier loop from running beside the new one; callback and params
     * are set before the loop starts because loopRunnable reads both.
     */
    override fun start(params: Map<String, Any?>, callback: (statusConfigJson: MutableList<String>) -> Unit) {
        stop()
        this.callback = callback
        this.params = params
        // A value that is not an Int, such as 3000L or "3000", falls back to 5000.
        intervalTime = (params["interval_time"] as? Int) ?: 5000
        loopUtils = LoopUtil(intervalTime) {
            loopRunnable()
        }
        loopUtils?.startLoop()
    }

    /**
     * Only the loop and the callback are dropped; params and currentResponse stay set.
     */
    override fun stop() {
        callback = null
        loopUtils?.stopLoop()
    }

    public abstract fun getUrl(params: Map<String, Any?>?): String
    public abstract fun getMethod(params: Map<String, Any?>?): String
    public abstract fun getParams(params: Map<String, Any?>?): Map<String, Any>
    /**
     * Turns currentResponse into the list passed to the callback; it is called right after
     * currentResponse is updated.
     */
    public abstract fun getStatusConfigJson(): MutableList<String>
}
