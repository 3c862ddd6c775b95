/*
 * Makes sure the bundle a React view link needs is loaded before navigation goes on, failing the
 * link only when no fallback applies. doIntercept skips other link types and empty bundle names.
 * It shows a loading indicator on the main thread only when there is no base bundle, a bundle
 * config entry exists, and the bundle or signature file is missing on disk. It then calls
 * loadLatestBundle and stores the outcome on the model. A load error is passed to model.onError
 * unless a base bundle exists or the miniapp mode is Metro.
 */
package com.prilania.shell.react.link.interceptor

import android.app.Application
import android.preference.PreferenceManager

import com.prilania.shell.react.link.LinkModel
import com.prilania.shell.react.link.LinkModelType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

import ak.AppMetaLookup
import logging.Logger
import rj.ActivationHelper
import vn.Action

/**
 * ReactView 跳转前检查并加载 Bundle，加载失败时报错退出
 */
class LXLinkInterceptorBundleCheck : LinkInterceptor() {

    private val logTag = "LXLinkInterceptorBundleCheck"

    override suspend fun doIntercept(model: LinkModel) {
        Logger.info(logTag, "[BundleCheck] doIntercept 开始 Bundle 检查: ${model.url}")

        if (model.type != LinkModelType.REACT_VIEW) {
            Logger.info(logTag, "[BundleCheck] doIntercept 类型不是 ReactView (${model.type})，跳过 Bundle 检查")
            return
        }

        val bundleName = model.bundleName
        if (bundleName.isNullOrEmpty()) {
            Logger.info(logTag, "[BundleCheck] doIntercept bundleName 为空，跳过检查")
            return
        }

        Logger.info(logTag, "[BundleCheck] doIntercept 检查 Bundle: $bundleName (module: ${model.moduleName})")

        val bundleEntry = ActivationHelper.bundleManager.getConfig().getBestMatches()[bundleName]
        val disk = ActivationHelper.bundleManager.getDisk()

        // 无内置包配置，且本地 Bundle 文件或签名文件缺失时才显示 loading
        val needLoading = AppMetaLookup.find(bundleName) == null &&
                bundleEntry != null &&
                (!disk.getBundleFile(bundleEntry).exists() || !disk.getSignatureFile(bundleEntry).exists())

        // This stays null when no loading indicator was started, so the finally block only
        // dismisses an indicator that this call showed.
        var dismissLoading: Action<Unit>? = null
        val outcome = try {
            if (needLoading) {
                // 启动 loading
                withContext(Dispatchers.Main) {
                    dismissLoading = ActivationHelper.appInfo()?.enableLoading()
                }
            }

            ActivationHelper.bundleManager.loadLatestBundle(bundleName) { progress ->
                reportProgress(progress)
            }
        } finally {
            // 确保 loading 被关闭
            if (dismissLoading != null) {
                // NonCancellable lets the dismissal still run if the coroutine was cancelled
                // during the load, so the indicator is not left on screen.
                withContext(NonCancellable + Dispatchers.Main) {
                    dismissLoading?.invoke()
                }
            }
        }

        // The outcome is stored before the error check, so bundleRef is set even when loading
        // failed.
        model.bundleRef = outcome
        val bundleInfo = outcome.info
        val error = outcome.error

        if (error != null) {
            Logger.error(logTag, "[BundleCheck] doIntercept Bundle 加载失败: ${error.message}")
            // 内置包配置存在 → 不报错，继续使用内置包
            if (AppMetaLookup.find(bundleName) != null) {
                Logger.info(logTag, "[BundleCheck] doIntercept 内置包配置存在，跳过 Bundle 下载错误")
                return
            }
            // Metro 模式：不报错，直接返回
            if (getMiniappMode() == "Metro") {
                Logger.info(logTag, "[BundleCheck] doIntercept Metro 模式，跳过 Bundle 下载")
                return
            }
            // 其余情况 → 报错退出
            model.onError(error)
            return
        }

        // Falls back to the requested name when the outcome has no info.
        val name = bundleInfo?.name ?: bundleName
        Logger.info(logTag, "[BundleCheck] doIntercept Bundle 加载成功: $name")
    }

    /**
     * 小程序加载模式：优先取本地配置，未配置时 DEBUG 包默认 Metro，其余为 Server
     */
    private fun getMiniappMode(): String {
        // Without an application the preferences cannot be read, so the mode is "Server" and a
        // load error is reported through onError.
        val application: Application = ActivationHelper.application ?: return "Server"
        return PreferenceManager.getDefaultSharedPreferences(application).getString("ReactMiniappMode", null)
            ?: if (ActivationHelper.buildType == "DEBUG") "Metro" else "Server"
    }

    /**
     * 上报进度
     */
    private fun reportProgress(progress: Float) {
        // toInt truncates, so a progress of 0.456 is logged as 45%.
        Logger.info(logTag, "[BundleCheck] doIntercept Bundle 下载进度: ${(progress * 100).toInt()}%")
    }
}
