/*
 * Opens the React Native article editor from a JSON request and reports the outcome through an
 * optional callback. openEditor runs its guard checks in order: article type, login, nickname, a
 * live activity, and no unfinished article upload. It then parses the params with Gson and takes
 * either Base64 edit info or a cached MMKV draft, and ArticleEditPayloadBuilder assembles the
 * payload from these. The params and the payload are converted recursively into a Bundle of
 * initial props for the launched page. Any exception while building or launching is logged and
 * passed to the callback with a null result.
 */
package com.prilania.community.publish

import android.os.Bundle
import android.util.Base64
import com.jalsania.base.utils.ToastUtils
import com.velveria.oc.m01.helper.uplode.UploadManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prilania.businesses.user.helper.UserHelper
import com.prilania.businesses.user.ui.login.LoginLauncher
import com.velveria.oc.m01.model.UserManager
import com.prilania.shell.react.view.LXReactActivity
import com.prilania.shell.react.wrapper.LXReactBean
import com.tencent.mmkv.MMKV
import java.io.Serializable
import java.nio.charset.StandardCharsets
import org.json.JSONObject
import logging.Logger
import runtime.ActivationHelper

object CommunityArticleEntryCoordinator {
    private const val LOG_TAG = "CommunityArticleEntry"

    private const val ARTICLE_TYPE = "3"
    private const val UGC_TASK_KEY = "UPLOAD_UGC_TASK_KEY"
    private const val CIRCLE_TASK_KEY = "UPLOAD_TASK_CIRCLE_KEY"
    private const val UPLOAD_INDEX_DONE = 3
    private val gson = Gson()
    /**
     * Shared Type for every Gson parse here; Gson fills untyped slots with strings, booleans,
     * Doubles, lists and maps, which putValue handles.
     */
    private val mapType = object : TypeToken<LinkedHashMap<String, Any?>>() {}.type

    fun openEditor(
        params: JSONObject,
        resultCallback: ((JSONObject?, Throwable?) -> Unit)?,
    ) {
        // Any type other than "3", including a missing type, fails at once, before login or any UI
        // is touched.
        if (params.optString("type") != ARTICLE_TYPE) {
            notifyCallback(resultCallback, null, UnsupportedOperationException("Community PublishEdit currently supports article type=$ARTICLE_TYPE only"))
            return
        }
        if (!UserManager.getInstance().isLoggedIn()) {
            // The login screen is launched and the caller still gets an error; this call does not
            // reopen the editor later.
            LoginLauncher.launch()
            notifyCallback(resultCallback, null, IllegalStateException("login required before publishing article"))
            return
        }
        if (!UserHelper.hasNickname()) {
            notifyCallback(resultCallback, null, IllegalStateException("nickname required before publishing article"))
            return
        }

        val activity = ActivationHelper.getCurrentHost()?.currentActivity
        if (activity == null || activity.isFinishing) {
            notifyCallback(resultCallback, null, IllegalStateException("current activity unavailable"))
            return
        }

        // An article upload task (type 4) that is still in progress blocks the editor.
        val ugcUploadTask = UploadManager.getInstance().getCurrentBean()
        // Any other task type, or a type-4 task whose uploadIndex has reached UPLOAD_INDEX_DONE
        // (3), does not block.
        if (ugcUploadTask != null && ugcUploadTask.uploadType == 4 &&
            ugcUploadTask.uploadIndex != UPLOAD_INDEX_DONE
        ) {
            ToastUtils.show("草稿正在保存，请稍后重试")
            notifyCallback(resultCallback, null, IllegalStateException("article draft is being saved"))
            return
        }

        try {
            val rawParams = jsonToMap(params)
            val decodedEditInfo = decodeEditInfo(rawParams)
            // The cached draft is read only when no edit info was decoded, so editing an existing
            // article never picks up a saved draft.
            val draftTask = if (decodedEditInfo == null) loadCachedTask(rawParams) else null
            val payload = ArticleEditPayloadBuilder.build(rawParams, decodedEditInfo, draftTask)
            val initialProps =
                mapToBundle(rawParams).apply {
                    putBundle("baseInfo", mapToBundle(payload.baseInfo))
                    putParcelableArrayList(
                        "content",
                        ArrayList(payload.contentBlocks.map { mapToBundle(it) }),
                    )
                    payload.rawEditInfo?.let { putBundle("rawEditInfo", mapToBundle(it)) }
                    payload.rawDraftTask?.let { putBundle("rawDraftTask", mapToBundle(it)) }
                }

            val bean =
                LXReactBean(
                    "community",
                    "ContentReleaseViewForAndroid",
                    initialProps = initialProps
                )

            // The callback runs only after start returns, and its result carries the page id and
            // the component name.
            LXReactActivity.LAUNCHER.start(activity, bean)
            notifyCallback(
                resultCallback,
                JSONObject()
                    .put("pageId", bean.pageId)
                    .put("pageName", bean.componentName),
                null
            )
        } catch (error: Throwable) {
            // Catching Throwable sends a bad prop type, a Base64 or JSON error, or a launch
            // failure to the callback instead of the caller.
            Logger.log(LOG_TAG, "open article editor failed: ${error.message}")
            notifyCallback(resultCallback, null, error)
        }
    }

    private fun notifyCallback(
        resultCallback: ((JSONObject?, Throwable?) -> Unit)?,
        result: JSONObject?,
        error: Throwable?,
    ) {
        if (resultCallback == null) {
            return
        }
        resultCallback.invoke(result, error)
    }

    private fun decodeEditInfo(rawParams: Map<String, Any?>): Map<String, Any?>? {
        // Both a boolean true and the string "true" pass, since the check compares toString
        // results.
        if (rawParams["isEdit"]?.toString() != "true") {
            return null
        }
        val encoded = rawParams["info"]?.toString().orEmpty()
        // Edit mode with empty or blank info falls back to the cached draft path in openEditor.
        if (encoded.isBlank()) {
            return null
        }
        // info holds Base64 text of UTF-8 JSON; a malformed value throws here and is reported by
        // openEditor's catch.
        val json = String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8)
        return gson.fromJson(json, mapType)
    }

    private fun loadCachedTask(rawParams: Map<String, Any?>): ArticleEditPayload? {
        // Circle mode comes from isCircle parsed strictly ("true" only, so "TRUE" does not count)
        // or from a non-blank circleId or groupId; for example, circleId "12" selects
        // CIRCLE_TASK_KEY.
        val isCircle =
            rawParams["isCircle"]?.toString()?.toBooleanStrictOrNull() == true ||
                !rawParams["circleId"]?.toString().isNullOrBlank() ||
                !rawParams["groupId"]?.toString().isNullOrBlank()
        val key = if (isCircle) CIRCLE_TASK_KEY else UGC_TASK_KEY
        // A missing MMKV instance and a missing key both give an empty string, which means there
        // is no draft.
        val payloadString = MMKV.defaultMMKV()?.decodeString(key, "").orEmpty()
        if (payloadString.isBlank()) {
            return null
        }

        val taskMap = gson.fromJson<LinkedHashMap<String, Any?>>(payloadString, mapType)!!
        return ArticleEditPayloadBuilder.fromDraftTask(taskMap)
    }

    private fun jsonToMap(json: JSONObject): Map<String, Any?> {
        // Round-trips through the JSON string so nested objects and arrays become Gson maps and
        // lists.
        return gson.fromJson(json.toString(), mapType)
    }

    private fun mapToBundle(map: Map<String, Any?>): Bundle {
        val bundle = Bundle()
        map.forEach { (key, value) ->
            putValue(bundle, key, value)
        }
        return bundle
    }

    private fun putValue(
        bundle: Bundle,
        key: String,
        value: Any?,
    ) {
        when (value) {
            // A null value is stored as a null String, so the key is still present in the Bundle.
            null -> bundle.putString(key, null)
            is String -> bundle.putString(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putDouble(key, value.toDouble())
            is Float -> bundle.putDouble(key, value.toDouble())
            is Double -> bundle.putDouble(key, value)
            // Any other numeric type is widened to Double.
            is Number -> bundle.putDouble(key, value.toDouble())
            is Map<*, *> -> {
                val normalizedMap =
                    value.entries.associate { entry ->
                        val nestedKey = entry.key
                        // Nested map keys must all be Strings; a non-String key makes require
                        // throw IllegalArgumentException.
                        require(nestedKey is String) { "RN object key must be String: $nestedKey" }
                        nestedKey to entry.value
                    }
                bundle.putBundle(key, mapToBundle(normalizedMap))
            }
            is List<*> -> putList(bundle, key, value)
            else -> throw IllegalArgumentException("Unsupported RN initial prop type for '$key': ${value::class.java.name}")
        }
    }

    // Lists made only of maps become Bundle lists; any other list is stored
    // as a serializable ArrayList.
    private fun putList(
        bundle: Bundle,
        key: String,
        values: List<*>,
    ) {
        // all() is true for an empty list, so [] is stored as an empty Bundle list.
        val bundleList = values.all { it is Map<*, *> }
        if (bundleList) {
            bundle.putParcelableArrayList(
                key,
                ArrayList(values.map { item -> mapToBundle(item as Map<String, Any?>) })
            )
            return
        }
        // Mixed lists hold only null, String, Boolean, Int, Double or nested lists, so [1L, "a"]
        // becomes [1.0, "a"], while a map mixed with other items throws.
        val normalizedList =
            ArrayList<Any?>().apply {
                values.forEachIndexed { index, item ->
                    add(normalizeListValue(key, index, item, nested = false))
                }
            }
        bundle.putSerializable(key, normalizedList)
    }

    /**
     * Converts a nested list and passes the path label on, so errors name the exact element, such
     * as tags[2][0].
     */
    private fun convertList(
        values: List<*>,
        label: String,
    ): ArrayList<Any?> {
        return ArrayList<Any?>().apply {
            values.forEachIndexed { index, item ->
                add(normalizeListValue(label, index, item, nested = true))
            }
        }
    }

    private fun normalizeListValue(
        key: String,
        index: Int,
        value: Any?,
        nested: Boolean,
    ): Serializable? {
        // Accepts only Serializable scalars and lists; maps and other objects throw, and the
        // nested flag only chooses the error wording.
        return when (value) {
            null, is String, is Boolean, is Int, is Double -> value as Serializable?
            // Other numeric types are widened to Double.
            is Long, is Float, is Number -> (value as Number).toDouble()
            is List<*> -> convertList(value, "$key[$index]")
            else -> throw IllegalArgumentException(
                if (nested) {
                    "Unsupported RN nested list value for '$key[$index]': ${value::class.java.name}"
                } else {
                    "Unsupported RN list value for '$key[$index]': ${value::class.java.name}"
                }
            )
        }
    }
}
