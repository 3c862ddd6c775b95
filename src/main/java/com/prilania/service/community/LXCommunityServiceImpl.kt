/*
 * Connects a React Native community editor to native publishing. JSON payloads are parsed with
 * Gson and normalized, handed to MMKV, and posted as upload events on the "event_upload" EventBus
 * tag. Results go back through (value, Throwable?) callbacks. submitPost handles the IwomBean post
 * path. submitTopics, checkProductId and the leave dialog all end in dispatchResult, which builds
 * a draft with PublishDraftFactory, saves it, and then stops, closes the editor activity, or
 * starts the upload. Each method first calls PatchProxy.proxy and returns early, with its result
 * if it has one, when isSupported is true.
 */
package com.prilania.service.community

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.net.AmCallback
import com.jalsania.base.utils.ToastUtils
import com.jalsania.community.entity.requestbody.PublishReq
import com.jalsania.community.entity.requestbody.TopicsReq
import com.jalsania.community.entity.responsebody.TopicRes
import com.jalsania.data.bean.UpLoadBean
import com.jalsania.data.bean.UploadImageBean
import com.velveria.oc.m01.businessutils.BusinessUtils
import com.velveria.oc.m01.helper.uplode.UploadHelper
import com.facebook.react.bridge.ReactApplicationContext
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prilania.community.publish.CustomMediaConfirmDialog
import com.prilania.community.publish.PublishDraftFactory
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.functions.Function2
import org.json.JSONObject
import org.simple.eventbus.EventBus
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import services.LocationStore

/**
 * The only state shared between calls is the dialogShowing flag and the shared Gson instance;
 * draft and task data live in MMKV and UploadHelper.
 */
class LXCommunityServiceImpl(
    private val reactContext: ReactApplicationContext,
) {
    /**
     * Blocks a second leave dialog while one is open. Every button and the cancel listener set it
     * back to false.
     */
    private var dialogShowing = false
    private val gson = Gson()

    /**
     * Calls the callback exactly once: with the "HH:mm" time text on success, or with the thrown
     * error on failure.
     */
    fun submitPost(rawPayload: JSONObject, callback: (String?, Throwable?) -> Unit) {
        if (PatchProxy.proxy(
                arrayOf<Any>(rawPayload, callback),
                this,
                changeQuickRedirect,
                false,
                307022363,
                arrayOf<Class<*>>(JSONObject::class.java, Function2::class.java),
                Void.TYPE,
            ).isSupported
        ) {
            return
        }
        val result = try {
            // This bean is the one uploaded; the copy parsed below is only handed to MMKV.
            val publishBean = gson.fromJson(rawPayload.toString(), PublishReq.IwomBean::class.java)
            // A missing or empty vin in the payload falls back to the current vehicle's vin.
            if (publishBean.vin.isNullOrEmpty()) {
                publishBean.vin = LocationStore.getInstance().vehicleManager().getVin()
            }
            var matchViewText = ""
            // The content, time and purpose entries are produced only when a non-empty car id
            // exists; otherwise the result stays "".
            LocationStore.getInstance().carManager().getCarId()?.let { carId ->
                if (carId.isNotEmpty()) {
                    // Copies "otherDimensions" over "dimensions" in a fresh JSONObject, so only
                    // the MMKV copy sees those dimensions and the uploaded bean does not.
                    var jsonData = JSONObject(rawPayload.toString())
                    if (jsonData.has("otherDimensions")) {
                        jsonData.put("dimensions", jsonData.optJSONArray("otherDimensions"))
                    }
                    val bean = gson.fromJson(jsonData.toString(), PublishReq.IwomBean::class.java)
                    // publishBean.vin was already filled in above, so both beans end up with the
                    // same vin.
                    if (bean.vin.isNullOrEmpty()) {
                        bean.vin = publishBean.vin
                    }
                    val req = PublishReq().also { req ->
                        req.productId = rawPayload.optString("id")
                        req.post = PublishReq.PostBean().also { it.iwom = bean }
                    }
                    val contentJson = gson.toJson(req)
                    val mmkv = MMKV.defaultMMKV()
                    // The keys combine car id and vin; for example, car id "c1" and vin "V9" give
                    // "koubei_content_c1V9".
                    mmkv?.G("koubei_content_$carId${bean.vin}", contentJson)
                    // The current time in the device locale, for example "14:05", is also the
                    // value returned to the callback.
                    val timeText = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
                    matchViewText = timeText
                    mmkv?.G("koubei_time_$carId${bean.vin}", timeText)
                    // Each entry keeps only its "content", and non-object entries become "". The
                    // result has the shape {"buyCarPurposeBeans":[{"content":"..."}]}.
                    rawPayload.optJSONArray("buyCarPurposeList")?.let { purposeArray ->
                        val purposeList = ArrayList<Map<String, String>>()
                        for (index in 0 until purposeArray.length()) {
                            val item = purposeArray.optJSONObject(index)
                            purposeList.add(
                                mapOf(
                                    "content" to (item?.optString("content") ?: ""),
                                ),
                            )
                        }
                        mmkv?.G(
                            "koubei_purpose_list_$carId${bean.vin}",
                            gson.toJson(mapOf("buyCarPurposeBeans" to purposeList)),
                        )
                    }
                }
            }

            // Paths are stripped before collectImages runs. buildImageBean strips them again,
            // which changes nothing because the prefix is already gone.
            publishBean.surfacePlot = stripFilePrefix(publishBean.surfacePlot)
            normalizeDimensions(publishBean.coreDimensions)
            normalizeDimensions(publishBean.dimensions)

            val productId = rawPayload.optString("id")
            val uploadBean = UpLoadBean()
            // A non-empty "id" switches the upload into edit mode for that product.
            if (productId.isNotEmpty()) {
                uploadBean.isEditMode = true
                uploadBean.productId = productId
            }
            uploadBean.imagesBeans = collectImages(publishBean)
            uploadBean.uploadTaskStatus = 1
            uploadBean.uploadType = 7
            uploadBean.iwomBean = publishBean
            // Posting this event is the hand-off to the uploader; the success callback follows
            // only after it.
            EventBus.getDefault().post(uploadBean, "event_upload")
            matchViewText
        } catch (e: Throwable) {
            callback(null, e)
            return
        }
        callback(result, null)
    }

    /**
     * Resolves the payload's topics and then dispatches with upload type 3, either right away or
     * after the topic-creation request answers.
     */
    fun submitTopics(rawPayload: JSONObject, callback: (Boolean, Throwable?) -> Unit) {
        if (PatchProxy.proxy(
                arrayOf<Any>(rawPayload, callback),
                this,
                changeQuickRedirect,
                false,
                307022364,
                arrayOf<Class<*>>(JSONObject::class.java, Function2::class.java),
                Void.TYPE,
            ).isSupported
        ) {
            return
        }
        val payloadMap = toPayloadMap(rawPayload)
        val baseInfo = asMap(payloadMap["baseInfo"])
        val topics = asMapList(baseInfo["topics"])
        val circleId = toInt(baseInfo["circleId"])
        // Topics that have no circle id (0, missing or non-numeric) are sent by name to be created
        // first.
        if (topics.isNotEmpty() && circleId == 0) {
            val resolvedTopics = topics.mapNotNull { topic ->
                val topicName = toStringValue(topic["topicName"]).takeIf { it.isNotBlank() } ?: return@mapNotNull null
                TopicRes().also { it.name = topicName }
            }
            // If every name was blank, the request is skipped and the post is dispatched without
            // topics.
            if (resolvedTopics.isEmpty()) {
                val result = dispatchResult(payloadMap, 3, null)
                callback(result, null)
            } else {
                createTopics(payloadMap, resolvedTopics, callback)
            }
        } else {
            // Otherwise, existing topic ids are used and blank ones are dropped. An empty list is
            // passed as null, so "no topics" is always null.
            val topicIds = topics.mapNotNull { topic ->
                toStringValue(topic["topicId"]).takeIf { it.isNotBlank() }
            }
            val result = dispatchResult(payloadMap, 3, topicIds.takeIf { it.isNotEmpty() })
            callback(result, null)
        }
    }

    /**
     * The dialog must be built on the UI thread, so the callback fires later, from a dialog button
     * or from showLeaveDialog directly.
     */
    fun checkEditedDraft(rawPayload: JSONObject, callback: (Boolean, Throwable?) -> Unit) {
        if (!PatchProxy.proxy(
                arrayOf<Any>(rawPayload, callback),
                this,
                changeQuickRedirect,
                false,
                307022366,
                arrayOf<Class<*>>(JSONObject::class.java, Function2::class.java),
                Void.TYPE,
            ).isSupported
        ) {
            reactContext.runOnUiQueueThread { showLeaveDialog(rawPayload, callback) }
        }
    }

    /**
     * A non-empty baseInfo.productId reports true without touching the draft. Otherwise, the
     * dispatchResult outcome is reported.
     */
    fun checkProductId(rawPayload: JSONObject, callback: (Boolean, Throwable?) -> Unit) {
        if (!PatchProxy.proxy(
                arrayOf<Any>(rawPayload, callback),
                this,
                changeQuickRedirect,
                false,
                307022365,
                arrayOf<Class<*>>(JSONObject::class.java, Function2::class.java),
                Void.TYPE,
            ).isSupported
        ) {
            val payloadMap = toPayloadMap(rawPayload)
            val baseInfo = asMap(payloadMap["baseInfo"])
            val productId = toStringValue(baseInfo["productId"])
            if (productId.isNotEmpty()) {
                callback(true, null)
            } else {
                val result = dispatchResult(payloadMap, 6, null)
                callback(result, null)
            }
        }
    }

    fun getUploadTaskId(): String {
        val proxy = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            307022367,
            arrayOfNulls<Class<*>>(0),
            String::class.java,
        )
        if (proxy.isSupported) {
            return proxy.result as String
        }
        // Returns "" when UploadHelper holds no task id, so callers never receive null.
        val localTaskId = UploadHelper.getInstance().taskId
        return localTaskId ?: ""
    }

    fun clearUploadTasks() {
        if (!PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                307022368,
                arrayOfNulls<Class<*>>(0),
                Void.TYPE,
            ).isSupported
        ) {
            UploadHelper.getInstance().clear()
        }
    }

    fun getUserId(): String {
        val proxy = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            307022362,
            arrayOfNulls<Class<*>>(0),
            String::class.java,
        )
        if (proxy.isSupported) {
            return proxy.result as String
        }
        // refresh is called before every read, not once.
        BusinessUtils.refresh()
        return BusinessUtils.getUserId()
    }

    // Saves the draft; 6 stops there, 5 also closes the editor, any other type also starts the upload.
    private fun dispatchResult(
        payloadMap: Map<String, Any?>,
        uploadType: Int,
        topicIds: List<String>?,
    ): Boolean {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(payloadMap, uploadType, topicIds),
            this,
            changeQuickRedirect,
            false,
            307022370,
            arrayOf<Class<*>>(Map::class.java, Int::class.javaPrimitiveType!!, List::class.java),
            Boolean::class.javaPrimitiveType,
        )
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // runCatching is inline, so the returns inside exit dispatchResult directly. Any throw
        // from the factory or saveDraft shows the toast "Article data conversion failed, please
        // retry" and returns false.
        return runCatching {
            val draft = PublishDraftFactory.create(payloadMap, uploadType, topicIds)
            saveDraft(draft)
            if (uploadType == 6) {
                return true
            }
            if (uploadType == 5) {
                reactContext.currentActivity?.finish()
                return true
            }
            // Task ids are overwritten only when the draft carries a non-empty one, so earlier ids
            // in UploadHelper are otherwise kept.
            if (!draft.ugcTaskId.isNullOrEmpty()) {
                UploadHelper.getInstance().ugcTaskId = draft.ugcTaskId
            }
            if (!draft.circleTaskId.isNullOrEmpty()) {
                UploadHelper.getInstance().circleTaskId = draft.circleTaskId
            }
            // This uses the same tag as submitPost, so one listener receives both kinds of upload
            // payload.
            EventBus.getDefault().post(draft.payload, "event_upload")
            reactContext.currentActivity?.finish()
            true
        }.getOrElse {
            ToastUtils.show("文章数据转换失败，请重试")
            false
        }
    }

    private fun saveDraft(draft: CustomMediaConfirmDialog) {
        if (PatchProxy.proxy(
                arrayOf<Any>(draft),
                this,
                changeQuickRedirect,
                false,
                307022371,
                arrayOf<Class<*>>(CustomMediaConfirmDialog::class.java),
                Void.TYPE,
            ).isSupported
        ) {
            return
        }
        // The IllegalStateException from error() is caught by dispatchResult's runCatching and
        // becomes the false result.
        val mmkv = MMKV.defaultMMKV() ?: error("MMKV unavailable while saving article draft")
        // The circle and UGC drafts use separate key pairs. The converted payload goes under one
        // key and the raw payload under the matching RAW_PAYLOAD key.
        mmkv.G(
            if (draft.isCircle) UPLOAD_TASK_CIRCLE_KEY else UPLOAD_UGC_TASK_KEY,
            gson.toJson(draft.payload),
        )
        mmkv.G(
            if (draft.isCircle) UPLOAD_TASK_CIRCLE_RAW_PAYLOAD_KEY else UPLOAD_UGC_TASK_RAW_PAYLOAD_KEY,
            gson.toJson(draft.rawPayload),
        )
    }

    /**
     * Unlike saveDraft, a missing MMKV instance returns quietly here.
     */
    private fun clearDraft(isCircle: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any>(isCircle),
                this,
                changeQuickRedirect,
                false,
                307022372,
                arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!),
                Void.TYPE,
            ).isSupported
        ) {
            return
        }
        val mmkv = MMKV.defaultMMKV() ?: return
        mmkv.i0(
            if (isCircle) UPLOAD_TASK_CIRCLE_KEY else UPLOAD_UGC_TASK_KEY,
        )
        mmkv.i0(
            if (isCircle) UPLOAD_TASK_CIRCLE_RAW_PAYLOAD_KEY else UPLOAD_UGC_TASK_RAW_PAYLOAD_KEY,
        )
    }

    /**
     * An unedited editor is closed at once with success. An edited one asks first, and the
     * callback waits for the user's choice.
     */
    private fun showLeaveDialog(
        rawPayload: JSONObject,
        callback: (Boolean, Throwable?) -> Unit,
    ) {
        val payloadMap = toPayloadMap(rawPayload)
        val baseInfo = asMap(payloadMap["baseInfo"])
        if (rawPayload.optBoolean("isEdited")) {
            val activity = reactContext.currentActivity
            // Rather than waiting, it fails at once when there is no live activity or a dialog is
            // already open.
            if (activity == null || activity.isFinishing || dialogShowing) {
                callback(false, IllegalStateException("Community editor activity is unavailable"))
                return
            }
            dialogShowing = true
            // With a product id, the user is editing existing content and is offered a discard
            // prompt. Without one, they are offered a save-draft prompt.
            val hasProductId = toStringValue(baseInfo["productId"]).isNotEmpty()
            val isCircle = toInt(baseInfo["circleId"]) != 0
            // Dismissing with back or an outside tap only clears the flag. The callback is not
            // called in that case.
            val builder = AlertDialog.Builder(activity)
                .setOnCancelListener {
                    dialogShowing = false
                }
            if (hasProductId) {
                builder
                    .setMessage("是否放弃本次修改？")
                    .setPositiveButton("放弃") { _, _ ->
                        dialogShowing = false
                        // The callback runs before finish, so the script side learns the result
                        // before the activity goes.
                        callback(true, null)
                        activity.finish()
                    }
                    .setNegativeButton("继续编辑") { _, _ ->
                        dialogShowing = false
                    }
                    .show()
            } else {
                builder
                    .setMessage("是否保存当前草稿？")
                    .setPositiveButton("保留") { _, _ ->
                        dialogShowing = false
                        // dispatchResult with type 5 closes the editor itself, so this branch does
                        // not call finish. A failed save reports false together with an exception.
                        val success = dispatchResult(payloadMap, 5, null)
                        callback(success, if (!success) IllegalStateException("Community draft save failed") else null)
                    }
                    .setNegativeButton("不保留") { _, _ ->
                        dialogShowing = false
                        // The draft slot cleared follows the circle id, but the "dele_draft_ugc"
                        // event is posted for both kinds.
                        clearDraft(isCircle)
                        EventBus.getDefault().post("", "dele_draft_ugc")
                        callback(true, null)
                        activity.finish()
                    }
                    .show()
            }
            return
        }
        callback(true, null)
        reactContext.currentActivity?.finish()
    }

    /**
     * Sends the new topic names to the community API; CreateTopicsCallback then dispatches the
     * post.
     */
    private fun createTopics(
        payloadMap: Map<String, Any?>,
        topics: List<TopicRes>,
        callback: (Boolean, Throwable?) -> Unit,
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any>(payloadMap, topics, callback),
                this,
                changeQuickRedirect,
                false,
                307022369,
                arrayOf<Class<*>>(Map::class.java, List::class.java, Function2::class.java),
                Void.TYPE,
            ).isSupported
        ) {
            return
        }
        val req = TopicsReq().also { it.topics = topics }
        // The request runs on the io scheduler, and its results come back on the main thread,
        // where the dialog and activity calls are made.
        LocationStore.getInstance().communityApi().createTopics(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .apply {
                subscribe(CreateTopicsCallback(callback, this@LXCommunityServiceImpl, payloadMap))
            }
    }

    /**
     * Order of images: cover first, then core dimensions, then the other dimensions, each walked
     * depth-first.
     */
    private fun collectImages(post: PublishReq.IwomBean): List<UploadImageBean> {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(post),
            this,
            changeQuickRedirect,
            false,
            307022373,
            arrayOf<Class<*>>(PublishReq.IwomBean::class.java),
            List::class.java,
        )
        if (proxy.isSupported) {
            return proxy.result as List<UploadImageBean>
        }
        val images = mutableListOf<UploadImageBean>()
        buildImageBean(post.surfacePlot, post.surfacePlotFixel)?.let(images::add)
        collectDimensionImages(post.coreDimensions, images)
        collectDimensionImages(post.dimensions, images)
        return images
    }

    /**
     * For each dimension, its own media come before those of its secondDimensions, which are
     * walked recursively with no depth limit.
     */
    private fun collectDimensionImages(
        dimensions: List<PublishReq.IwomBean.DimensionsBean>?,
        imageList: MutableList<UploadImageBean>,
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(dimensions, imageList),
                this,
                changeQuickRedirect,
                false,
                307022374,
                arrayOf<Class<*>?>(
                    List::class.java,
                    MutableList::class.java,
                ),
                Void.TYPE,
            ).isSupported
        ) {
            return
        }
        dimensions.orEmpty().forEach { dimension ->
            dimension.medias.orEmpty().forEach { media ->
                buildImageBean(media.image, media.pixel)?.let(imageList::add)
            }
            collectDimensionImages(dimension.secondDimensions, imageList)
        }
    }

    /**
     * Returns null for paths that cannot be uploaded; callers add only non-null results.
     */
    private fun buildImageBean(uri: String?, pixel: String?): UploadImageBean? {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(uri, pixel),
            this,
            changeQuickRedirect,
            false,
            307022376,
            arrayOf<Class<*>?>(
                String::class.java,
                String::class.java,
            ),
            UploadImageBean::class.java,
        )
        if (proxy.isSupported) {
            return proxy.result as UploadImageBean?
        }
        val path = stripFilePrefix(uri)
        if (path.isEmpty() || path.startsWith("http")) {
            return null
        }
        return UploadImageBean().also { bean ->
            bean.imageRes = pixel.orEmpty()
            bean.localurl = path
        }
    }

    /**
     * Changes the beans in place. A null description becomes "", and surrounding whitespace is
     * trimmed, so "  ok " becomes "ok".
     */
    private fun normalizeDimensions(dimensions: MutableList<PublishReq.IwomBean.DimensionsBean>?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(dimensions),
                this,
                changeQuickRedirect,
                false,
                307022375,
                arrayOf<Class<*>?>(
                    List::class.java,
                ),
                Void.TYPE,
            ).isSupported
        ) {
            return
        }
        dimensions.orEmpty().forEach { dimension ->
            dimension.description = dimension.description.orEmpty().trim()
            dimension.medias.orEmpty().forEach { media ->
                media.image = stripFilePrefix(media.image)
            }
            normalizeDimensions(dimension.secondDimensions)
        }
    }

    private fun stripFilePrefix(path: String?): String {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(path),
            this,
            changeQuickRedirect,
            false,
            307022377,
            arrayOf<Class<*>?>(String::class.java),
            String::class.java,
        )
        if (proxy.isSupported) {
            return proxy.result as String
        }
        return path.orEmpty().removePrefix("file://").removePrefix("file:")
    }

    private fun toPayloadMap(payload: JSONObject): Map<String, Any?> {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(payload),
            this,
            changeQuickRedirect,
            false,
            307022378,
            arrayOf<Class<*>>(JSONObject::class.java),
            Map::class.java,
        )
        if (proxy.isSupported) {
            return proxy.result as Map<String, Any?>
        }
        // Gson reads untyped JSON numbers as Double, which is why toInt and toStringValue handle
        // Double. A null parse yields an empty map.
        return gson.fromJson(payload.toString(), object : TypeToken<Map<String, Any?>>() {}.type)
            ?: emptyMap()
    }

    private fun asMap(value: Any?): Map<String, Any?> {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(value),
            this,
            changeQuickRedirect,
            false,
            307022379,
            arrayOf<Class<*>?>(
                Any::class.java,
            ),
            Map::class.java,
        )
        if (proxy.isSupported) {
            return proxy.result as Map<String, Any?>
        }
        // A null or non-map value becomes an empty map, so chained lookups such as
        // baseInfo["topics"] never throw.
        val map = value as? Map<String, Any?>
        return map ?: emptyMap()
    }

    private fun asMapList(value: Any?): List<Map<String, Any?>> {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(value),
            this,
            changeQuickRedirect,
            false,
            307022380,
            arrayOf<Class<*>?>(
                Any::class.java,
            ),
            List::class.java,
        )
        if (proxy.isSupported) {
            return proxy.result as List<Map<String, Any?>>
        }
        // List elements that are not maps are dropped rather than failing the whole list.
        val maps = (value as? List<*>)?.mapNotNull { it as? Map<String, Any?> }
        return maps ?: emptyList()
    }

    private fun toInt(value: Any?): Int {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(value),
            this,
            changeQuickRedirect,
            false,
            307022382,
            arrayOf<Class<*>?>(
                Any::class.java,
            ),
            Int::class.javaPrimitiveType,
        )
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        // Examples: 12.0 becomes 12, "7" becomes 7, and null or "abc" becomes 0.
        return when (value) {
            is Number -> value.toInt()
            else -> toStringValue(value).toIntOrNull() ?: 0
        }
    }

    private fun toStringValue(value: Any?): String {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(value),
            this,
            changeQuickRedirect,
            false,
            307022381,
            arrayOf<Class<*>?>(
                Any::class.java,
            ),
            String::class.java,
        )
        if (proxy.isSupported) {
            return proxy.result as String
        }
        return when (value) {
            null -> ""
            is Double -> if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()
            else -> value.toString()
        }
    }

    /**
     * Every outcome still dispatches the post with upload type 3; only the topic ids and the
     * reported error differ.
     */
    private class CreateTopicsCallback(
        private val callback: (Boolean, Throwable?) -> Unit,
        private val service: LXCommunityServiceImpl,
        private val payloadMap: Map<String, Any?>,
    ) : AmCallback() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onAmSucceed(bean: BaseResponse<*>?) {
            if (PatchProxy.proxy(arrayOf<Any?>(bean), this, changeQuickRedirect, false, 307022387, arrayOf<Class<*>?>(BaseResponse::class.java), Void.TYPE).isSupported) return
            var topicIds: List<String>? = null
            // Code 0 counts as success. Its data is read as a list of numbers, so [101.0] becomes
            // ["101"].
            if (bean != null && bean.code == 0) {
                val payload = bean.data as List<Number>?
                topicIds = payload?.map { it.toLong().toString() }
            } else {
                // A non-zero code shows the server message and continues with null topic ids.
                ToastUtils.show(bean?.msg.orEmpty())
            }
            val result = service.dispatchResult(
                payloadMap,
                3,
                topicIds,
            )
            this.callback(result, null)
        }

        override fun onAmFailed(bean: BaseResponse<*>?) {
            if (PatchProxy.proxy(arrayOf<Any?>(bean), this, changeQuickRedirect, false, 307022388, arrayOf<Class<*>?>(BaseResponse::class.java), Void.TYPE).isSupported) return
            // A failed request shows the server message, or an empty toast when there is none,
            // then publishes without topics.
            ToastUtils.show(bean?.msg.orEmpty())
            val result = service.dispatchResult(
                payloadMap,
                3,
                null,
            )
            this.callback(result, null)
        }

        override fun onError(e: Throwable) {
            if (PatchProxy.proxy(arrayOf<Any?>(e), this, changeQuickRedirect, false, 307022389, arrayOf<Class<*>?>(Throwable::class.java), Void.TYPE).isSupported) return
            // The post is still dispatched, and the error is passed to the callback next to that
            // result, so the result can be true while the error is non-null.
            val result = service.dispatchResult(
                payloadMap,
                3,
                null,
            )
            this.callback(result, e)
        }
    }

    /**
     * Circle and UGC drafts each have a payload key and a raw-payload key, chosen by isCircle in
     * saveDraft and clearDraft.
     */
    private companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        const val UPLOAD_UGC_TASK_KEY = "UPLOAD_UGC_TASK_KEY"
        const val UPLOAD_TASK_CIRCLE_KEY = "UPLOAD_TASK_CIRCLE_KEY"
        const val UPLOAD_UGC_TASK_RAW_PAYLOAD_KEY = "UPLOAD_UGC_TASK_RAW_PAYLOAD_KEY"
        const val UPLOAD_TASK_CIRCLE_RAW_PAYLOAD_KEY = "UPLOAD_TASK_CIRCLE_RAW_PAYLOAD_KEY"
    }
}
