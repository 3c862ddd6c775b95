/*
 * Starts a UnionPay payment from a routed "pay" call and later reports its outcome to the caller
 * as RouterPayResult JSON. pay checks its inputs, stores the callback in pendingCallback,
 * registers with PayResultDispatcher and launches the SDK. The result arrives later through
 * onActivityResult, which maps pay_result to a code ("0" success, "1" cancel, "-1" otherwise),
 * calls the stored callback and clears it. Registration and the stored callback must both be in
 * place before startPay, or the result has no receiver.
 */
package com.velveria.oc.m01.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.velveria.oc.m01.model.bean.RouterPayResult
import com.prilania.android.util.android.RootUtils
import com.prilania.android.util.android.LXActivityStackManage
import com.unionpay.UPPayAssistEx
import logging.Logger
import app.router3.ResultCallback2
import app.router3.RouterHandler
import app.router3.RouteMethod

/**
 * 银联支付接口处理器
 * method：pay
 * 参数：{"tn": "交易流水号"}
 */
class UnionPayRouterHandler : RouterHandler, ActivityResultListener {
    companion object {
        const val TAG = "UnionPayRouterHandler"
    }

    /**
     * Holds one callback at a time. It is set only after every check in pay has passed, and it is
     * cleared after a result or when startPay throws. A second pay before the first result
     * replaces the earlier callback.
     */
    private var pendingCallback: ResultCallback2<String>? = null

    /**
     * 发起银联支付
     * 参数说明：
     * - tn: 交易流水号（必填）
     */
    @RouteMethod
    fun pay(
        context: Context,
        url: String,
        params: Map<String, Any>,
        callback: ResultCallback2<String>?
    ) {
        Logger.info(TAG, "💳 [Pay] 发起银联支付")
        Logger.debug(TAG, "💳 [Pay] params: $params")

        // 1. 获取 Activity
        val activity = when (context) {
            is Activity -> context
            else -> LXActivityStackManage.Companion.getInstance().getCurrentActivity()
        }

        // This point is reached when the context is not an Activity and the stack manager has no
        // current one. Each early return answers before any state is set, so there is nothing to
        // undo.
        if (activity == null) {
            Logger.error(TAG, "💳 [Pay] Activity 为空，支付失败")
            callback?.onResult(RouterPayResult("-1", "Activity not found").toJsonString())
            return
        }

        // 2. 获取交易流水号
        val tn = params["tn"]?.toString()
        // The tn value may be of any type, so toString turns the number 123 into "123". Only an
        // absent key or "" is rejected here; whitespace passes.
        if (tn.isNullOrEmpty()) {
            Logger.error(TAG, "💳 [Pay] 交易流水号(tn)为空")
            callback?.onResult(RouterPayResult("-1", "缺少交易流水号").toJsonString())
            return
        }

        // 3. 检查是否安装银联APP
        val unionPayPackage = "com.unionpay"
        if (!RootUtils.isAppEnabled(unionPayPackage)) {
            Logger.error(TAG, "💳 [Pay] 未安装$unionPayPackage")
            callback?.onResult(RouterPayResult("-1", "未安装$unionPayPackage").toJsonString())
            return
        }

        // 4. 保存回调
        pendingCallback = callback

        // 5. 注册以接收 Activity 结果
        PayResultDispatcher.register(this)

        // 6. 调用银联 SDK（mode 固定为 "00"）
        val  mode = "00"
        
        // The callback was stored and the dispatcher registered before this try, so a result that
        // arrives quickly still finds this instance.
        try {
            UPPayAssistEx.startPay(activity, null, null, tn, mode)
            Logger.info(TAG, "💳 [Pay] 银联SDK已调用，等待用户操作...")
        } catch (e: Exception) {
            Logger.exception(TAG, "💳 [Pay] 调用银联SDK异常", e)
            // 出错时清理
            PayResultDispatcher.unregister()
            pendingCallback = null
            callback?.onResult(RouterPayResult("-1", "调起支付失败: ${e.message}").toJsonString())
        }
    }

    /**
     * Activity 结果回调
     *
     * 银联支付返回的 pay_result：
     * - success: 支付成功
     * - fail: 支付失败
     * - cancel: 用户取消
     */
    override fun onActivityResult(data: Intent?): Boolean {
        Logger.info(TAG, "💳 [Result] 收到银联支付结果")
        
        // Whether parsing or the callback throws, the finally block empties the slot.
        try {
            val result = parseUnionPayResult(data)
            pendingCallback?.onResult(result.toJsonString())
            Logger.info(TAG, "💳 [Result] 回调完成: ${result.code}")
        } catch (e: Exception) {
            Logger.exception(TAG, "💳 [Result] 处理结果异常", e)
            pendingCallback?.onResult(
                RouterPayResult("-1", "处理支付结果异常: ${e.message}").toJsonString()
            )
        } finally {
            pendingCallback = null
        }
        
        // Returns true for every outcome, including failures and unknown results.
        return true
    }

    /**
     * 解析银联支付结果
     * 
     * 结果码映射：
     * - success -> 0 (成功)
     * - fail -> -1 (失败)
     * - cancel -> 1 (取消)
     */
    private fun parseUnionPayResult(data: Intent?): RouterPayResult {
        // A null Intent is treated as failure with code "-1".
        if (data == null) {
            Logger.warn(TAG, "💳 [Parse] data 为空，判定为失败")
            return RouterPayResult("-1", "支付失败")
        }

        // 获取支付结果
        val payResult = data.extras?.getString("pay_result")
        Logger.info(TAG, "💳 [Parse] pay_result=$payResult")

        return when {
            payResult.equals("success", ignoreCase = true) -> {
                Logger.info(TAG, "💳 [Parse] ✅ 支付成功")
                RouterPayResult("0", "成功")
            }
            payResult.equals("fail", ignoreCase = true) -> {
                Logger.error(TAG, "💳 [Parse] ❌ 支付失败")
                RouterPayResult("-1", "支付失败")
            }
            payResult.equals("cancel", ignoreCase = true) -> {
                Logger.info(TAG, "💳 [Parse] ⚠️ 用户取消支付")
                RouterPayResult("1", "用户取消")
            }
            else -> {
                Logger.warn(TAG, "💳 [Parse] ⚠️ 未知结果: $payResult")
                RouterPayResult("-1", "未知的支付结果: $payResult")
            }
        }
    }

}
