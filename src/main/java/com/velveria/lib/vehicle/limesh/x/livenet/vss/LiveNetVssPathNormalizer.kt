/*
 * Rewrites account ids in VSS template paths to {{AccountId}} and supplies the AccountId template
 * variable for a path. Both ids come from TerminalCapable: the owner id from the cache key
 * owner_account and the current id from getOtherCapable. Any lookup failure is read as an empty
 * string.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.vss

import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXVehicleUtils

/**
 * LiveNet VSS 路径规范化工具。
 *
 * 把模板路径中的具体账号统一改写成 `{{AccountId}}` 占位。
 */
internal class LiveNetVssPathNormalizer(private val terminalCapable: TerminalCapable) {

    private val vehicleAccountPathRegex = Regex("^Vehicle\\.[^.]+\\.")

    private val accountPlaceholder = "{{AccountId}}"

    /**
     * 规范化单条 VSS 路径。
     *
     * 规则：
     * 1. 非模板路径原样返回；
     * 2. 路径中出现的车主账号或当前登录账号改写成 `{{AccountId}}`；
     * 3. 如果没有可替换的账号，则把 `Vehicle.` 后的第一段改写成 `{{AccountId}}`。
     */
    fun normalize(path: String): String {
        if (!isTemplatePath(path)) return path

        // The owner id is tried first, and blank ids are dropped so an empty needle never reaches
        // replace.
        val replacementContext = listOf(
            ownerAccountId(),
            currentAccountId()
        ).filter { it.isNotBlank() }

        var normalizedPath = path
        // Every occurrence as whole dot-separated segments is replaced, e.g. owner abc turns
        // Vehicle.abc.Door into Vehicle.{{AccountId}}.Door.
        replacementContext.distinct().forEach { accountId ->
            normalizedPath = Regex("(?<![^.])" + Regex.escape(accountId) + "(?![^.])")
                .replace(normalizedPath, accountPlaceholder)
        }

        return if (normalizedPath != path) {
            normalizedPath
        } else {
            // No id matched, so the first segment is replaced, e.g. Vehicle.xyz.Door becomes
            // Vehicle.{{AccountId}}.Door; a path not starting with Vehicle. comes back unchanged.
            vehicleAccountPathRegex.replace(path, "Vehicle.$accountPlaceholder.")
        }
    }

    /**
     * 是否属于 VSS 模板路径。
     */
    fun isTemplatePath(path: String): Boolean {
        return LXVehicleUtils.isForTemplatePath(path)
    }

    /**
     * 根据调用方上下文补齐模板变量 `AccountId`。
     *
     * 调用方显式提供的非空 `AccountId` 优先；否则按路径解析出账号。
     *
     * @param path VSS 路径，用于决定是否保留当前登录账号。
     * @param keyVars 调用方已经显式提供的模板变量。
     */
    fun buildTemplateKeyVars(
        path: String,
        keyVars: Map<String, Any> = emptyMap()
    ): Map<String, String> {
        // Only a missing value, or one whose string form is empty, falls back to resolving the id
        // from the path.
        val explicitAccountId = keyVars["AccountId"]?.toString().orEmpty()
        val accountId = explicitAccountId.ifEmpty { resolveTemplateAccountId(path) }

        return mapOf("AccountId" to accountId)
    }

    private fun currentAccountId(): String {
        return runCatching { terminalCapable.otherCapable.accountID }.getOrElse { "" }
    }

    private fun ownerAccountId(): String {
        return runCatching { terminalCapable.cacheCapable.getString("owner_account") }.getOrElse { "" }
    }

    /**
     * 解析模板变量 `AccountId` 的实际值。
     *
     * 规则：
     * 1. 如果路径要求保留当前登录账号，则使用当前登录账号；
     * 2. 否则优先使用缓存中的车主账号；
     * 3. 车主账号为空时回退为当前登录账号。
     */
    private fun resolveTemplateAccountId(path: String): String {
        val currentAccountId = currentAccountId()
        // When the path asks to keep the current account, the owner id is never read.
        if (LXVehicleUtils.isKeepCurrentAccountId(path)) return currentAccountId

        val ownerAccountId = ownerAccountId()

        return ownerAccountId.ifEmpty { currentAccountId }
    }
}
