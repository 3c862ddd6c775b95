/*
 * Opens community screens by passing page addresses to AppNavigator, and launches the React editor
 * through ARouter with a Bundle built from a caller map. It also stores community caches as JSON
 * strings in the app preferences held by UserManager. Readers return null for a missing or empty
 * entry. The recommend cache is returned only when its stored paramsKey matches the key derived
 * from the query. clearCacheIfVersionChanged drops the channel and recommend caches that were
 * written under a different app version name.
 */
package com.velveria.oc.m01.business.community.util

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.base.base.BaseApplication
import com.jalsania.community.entity.requestbody.IwomReqBean
import com.jalsania.community.entity.responsebody.CommunityChannelRes
import com.velveria.oc.m01.business.community.bean.RecommendBeanCache
import com.velveria.oc.m01.business.community.fragment.common.CommonFeedQuery
import com.velveria.oc.m01.businessutils.ScreenUtils
import com.velveria.oc.m01.model.UserManager
import com.velveria.oc.m01.rn.packages.delegate.KoubeiDraftCache
import com.google.gson.Gson
import com.prilania.android.util.android.AppContextHolder
import com.prilania.android.util.android.ClickUtils
import com.prilania.android.util.java.JsonUtils2
import app.router.AppNavigator
import okhttp3.HttpUrl.Companion.toHttpUrl

object CommunityRouter {

    /**
     * Each cache has a single preference entry, so every save replaces the previous value rather
     * than adding one per query.
     */
    private const val KEY_COMMUNITY_CHANNEL_COMMUNITY_CACHE = "community_channel_community_cache"
    private const val KEY_COMMUNITY_CHANNEL_LIST_FIRST_DATA_CACHE = "community_channel_list_first_data_cache"
    private const val KEY_COMMUNITY_TIME_REGION = "KEY_COMMUNITY_TIME_REGION"
    private const val KEY_PUBLISH_FAILED_DATA = "PUBLISH_FAILED_DATA"

    @JvmStatic
    fun openImageTextDetail(context: Context, id: String) {
        AppNavigator.openPage(context, "https://www.autobrand.example/app/community/detail/imagetext/${id}.html")
    }

    @JvmStatic
    fun openUgcArticleDetail(context: Context, id: String) {
        AppNavigator.openPage(context, "https://www.autobrand.example/app/community/detail/ugc_article/${id}.html")
    }

    @JvmStatic
    fun openArticleDetail(context: Context, id: String) {
        AppNavigator.openPage(context, "https://www.autobrand.example/app/community/detail/article/${id}.html")
    }

    @JvmStatic
    fun openTopicDetail(context: Context, id: String, title: String?) {
        // A null title becomes an empty string, so the path keeps the id and the double-dash
        // separator with nothing after them.
        AppNavigator.openPage(
            context,
            "https://www.autobrand.example/app/community/detail/topic/$id--${title ?: ""}.html"
        )
    }

    @JvmStatic
    fun openVideoDetail(context: Context, id: String) {
        AppNavigator.openPage(context, "https://www.autobrand.example/app/community/detail/video/$id.html")
    }

    @JvmStatic
    fun openLabelDetail(context: Context, id: String) {
        AppNavigator.openPage(context, "https://www.autobrand.example/community/labeldetail/${id}.html")
    }

    @JvmStatic
    fun openCommunityLabel(context: Context, id: String) {
        AppNavigator.openPage(context, "https://www.autobrand.example/community/labeldetail/${id}.html")
    }

    @JvmStatic
    fun openKouBeiDetail(context: Context, id: String) {
        AppNavigator.openPage(context, "https://www.autobrand.example/koubei/detail/${id}.html")
    }

    @JvmStatic
    fun openPublishList(context: Context) {
        // isNotFastClick drops a call that follows another too quickly, so a double tap opens the
        // publish list only once.
        if (ClickUtils.isNotFastClick()) {
            AppNavigator.openPage(context, "https://www.autobrand.example/app/community/publishList.html")
        }
    }

    @JvmStatic
    /**
     * 跳转口碑编辑页
     * @param context
     * @param map
     */
    fun openKouBeiEditor(context: Context?, map: Map<String, Any>) {
        // The map keys parameter1 to parameter5 and product_id are read positionally. parameter4
        // must be a Boolean or absent; any other type makes the cast throw ClassCastException.
        val vinNo = map["parameter1"]
        val productName = map["parameter2"]
        val productNo = map["parameter3"]
        val isIwom = (map["parameter4"] ?: false) as Boolean
        val iwomParameters = map["parameter5"]
        var productId: Any? = map["product_id"]
        var bundle: Bundle? = null

        // The three vehicle values are written to preferences before branching, so they are saved
        // on every call whatever path builds the bundle.
        saveReactParams(
            productNo?.toString(),
            vinNo?.toString(),
            productName?.toString()
        )
        // For a non-iwom entry the id sent to the editor is the empty string, and the bundle
        // carries only the vehicle values.
        if (!isIwom) {
            productId = ""
            bundle = createReactBundle(
                productNo?.toString(),
                vinNo?.toString(),
                productName?.toString()
            )
        } else {
            val cacheProductId = KoubeiDraftCache.getInstance()
                .getProductId(productNo?.toString())
            // The draft cache id is reused only when it is non-empty and equals product_id. For
            // example, cached "p1" with product_id "p1" builds the vehicle bundle. Any mismatch or
            // empty id falls through to the parameter5 JSON.
            if (!TextUtils.isEmpty(cacheProductId) && cacheProductId == productId) {
                productId = cacheProductId
                bundle = createReactBundle(
                    productNo?.toString(),
                    vinNo?.toString(),
                    productName?.toString()
                )
            } else {
                val json = iwomParameters?.toString()
                // A missing or empty parameter5 leaves bean null, so bundle stays null and no iwom
                // bundle is built.
                val bean = if (!TextUtils.isEmpty(json)) {
                    Gson().fromJson(json, IwomReqBean::class.java)
                } else null
                bundle = bean?.let {
                    KoubeiDraftCache.getInstance()
                        .buildIwomBundle(it)
                }
            }
        }

        // The id is added only when a bundle exists; with a null bundle the editor receives no id.
        bundle?.putString("id", productId?.toString())
        // The route path and component name select the React editor screen. The toolbar and status
        // bar flags are passed as the string "true".
        ARouter.getInstance().build("/chjlibreactnative/react")
            .withString("_React_Component_", "KouBeiView-Editor")
            .withBundle("_React_Param_", bundle)
            .withString("_React_ToolBar_", "true")
            .withString("_React_StatusBar_", "true")
            .navigation(context)
    }

    /**
     * Only calls AppContextHolder.check with a fixed label; neither parameter is read.
     */
    @Suppress("unused")
    @JvmStatic
    fun backfillProduct(activity: Context, productid: String) {
        AppContextHolder.check("回填")
    }

    @Suppress("unused")
    @JvmStatic
    fun backfillProductAlt(activity: Context, productid: String) {
        AppContextHolder.check("回填")
    }

    /**
     * Delegates to the draft cache, which owns how the vehicle values are laid out in the Bundle.
     */
    private fun createReactBundle(carVin: String?, carSeries: String?, carVariableModel: String?): Bundle? {
        return KoubeiDraftCache.getInstance().buildVehicleBundle(carVin, carSeries, carVariableModel)
    }

    /**
     * Each value goes into its own preference setter, and null arguments are passed through
     * unchanged.
     */
    private fun saveReactParams(carVin: String?, carSeries: String?, carVariableModel: String?) {
        UserManager.getInstance().getAppPreferences().setCurrentCarVin(carVin)
        UserManager.getInstance().getAppPreferences().setCarSeries(carSeries)
        UserManager.getInstance().getAppPreferences().setCarVariableModel(carVariableModel)
    }

    // ========== 缓存存取 ==========

    @JvmStatic
    fun saveChannelCache(channelRes: CommunityChannelRes?) {
        // Serialised with JsonUtils2 and read back with the same utility in getChannelCache, so
        // both sides share one JSON format.
        UserManager.getInstance().getAppPreferences().setString(
            KEY_COMMUNITY_CHANNEL_COMMUNITY_CACHE,
            JsonUtils2.toJsonString(channelRes)
        )
    }

    @JvmStatic
    fun getChannelCache(): CommunityChannelRes? {
        val jsonString = UserManager.getInstance().getAppPreferences().getString(KEY_COMMUNITY_CHANNEL_COMMUNITY_CACHE, null)
        // A missing or empty entry returns null without attempting to parse.
        if (jsonString == null || jsonString.isEmpty()) return null
        return JsonUtils2.fromJsonString(jsonString, CommunityChannelRes::class.java)
    }

    @JvmStatic
    fun clearChannelCache() {
        // Removing the key makes getChannelCache return null until the next save.
        UserManager.getInstance().getAppPreferences().remove3(KEY_COMMUNITY_CHANNEL_COMMUNITY_CACHE)
    }

    @JvmStatic
    fun saveRecommendCache(cache: RecommendBeanCache?) {
        UserManager.getInstance().getAppPreferences().setString(
            KEY_COMMUNITY_CHANNEL_LIST_FIRST_DATA_CACHE,
            JsonUtils2.toJsonString(cache)
        )
    }

    @JvmStatic
    fun getRecommendCache(req: CommonFeedQuery?): RecommendBeanCache? {
        if (req == null) return null
        // The cache stores a single entry tagged with the key of the query that produced it. If it
        // was saved under key A and the current query derives key B, the lookup returns null
        // instead of another query's data.
        val paramsKey = RecommendBeanCache.getRecommendBeanCacheParam(req)
        val jsonString = UserManager.getInstance().getAppPreferences().getString(KEY_COMMUNITY_CHANNEL_LIST_FIRST_DATA_CACHE, null)
        if (jsonString == null || jsonString.isEmpty()) return null
        val cache = JsonUtils2.fromJsonString<RecommendBeanCache>(jsonString, RecommendBeanCache::class.java)
        return if (cache != null && cache.paramsKey == paramsKey) cache else null
    }

    @JvmStatic
    fun clearRecommendCache() {
        UserManager.getInstance().getAppPreferences().remove3(KEY_COMMUNITY_CHANNEL_LIST_FIRST_DATA_CACHE)
    }

    @JvmStatic
    fun saveTimeRegion(value: String?) {
        UserManager.getInstance().getAppPreferences().setString(KEY_COMMUNITY_TIME_REGION, value)
    }

    @JvmStatic
    fun getTimeRegion(): String {
        // Returns the empty string when nothing has been saved.
        return UserManager.getInstance().getAppPreferences().getString(KEY_COMMUNITY_TIME_REGION, "")
    }

    @JvmStatic
    fun savePublishFailedData(value: String?) {
        UserManager.getInstance().getAppPreferences().setString(KEY_PUBLISH_FAILED_DATA, value)
    }

    @JvmStatic
    fun getPublishFailedData(): String {
        return UserManager.getInstance().getAppPreferences().getString(KEY_PUBLISH_FAILED_DATA, "")
    }

    /**
     * Holds the app version name recorded when the community caches were last checked.
     */
    private const val KEY_COMMUNITY_CACHE_VERSION = "community_cache_version_cache"

    /**
     * 若当前安装版本与上次记录的版本不同，则清空频道与推荐列表缓存。
     */
    @JvmStatic
    fun clearCacheIfVersionChanged() {
        val up = UserManager.getInstance().getAppPreferences()
        val last = up.getString(KEY_COMMUNITY_CACHE_VERSION, null)
        val current = ScreenUtils.getAppVersionName(BaseApplication.getInstance())
        // On the first run only the current version is recorded, and existing caches are kept.
        if (last == null) {
            up.setString(KEY_COMMUNITY_CACHE_VERSION, current)
            return
        }
        // For example, a stored "1.0" and a current "1.1" clear both caches and record "1.1";
        // equal names change nothing. The time region and publish-failed entries are not cleared
        // here.
        if (last != current) {
            clearChannelCache()
            clearRecommendCache()
            up.setString(KEY_COMMUNITY_CACHE_VERSION, current)
        }
    }

    @JvmStatic
    /**
     * 发布动态
     * @param context
     */
    fun openPublishDynamic(
        context: Context, entranceType: String?, topicInfo: String? = null, circleInfo: String? = null,
        isLoading: String? = null, locationData: String?, picJson: String?
    ) {

        // HttpUrl's builder percent-encodes each query value, so JSON in topicInfo or picJson can
        // be passed as is.
        val builder = "https://www.autobrand.example/app/community/dynamicSend.html".toHttpUrl().newBuilder()

        // Null or empty arguments are skipped, so only the parameters that were supplied appear in
        // the query.
        if (!TextUtils.isEmpty(entranceType)) builder.addQueryParameter("entranceType", entranceType)
        if (!TextUtils.isEmpty(topicInfo)) builder.addQueryParameter("topicInfo", topicInfo)
        if (!TextUtils.isEmpty(circleInfo)) builder.addQueryParameter("circleInfo", circleInfo)
        if (!TextUtils.isEmpty(isLoading)) builder.addQueryParameter("isLoading", isLoading)
        if (!TextUtils.isEmpty(locationData)) builder.addQueryParameter("locationData", locationData)
        if (!TextUtils.isEmpty(picJson)) builder.addQueryParameter("picJson", picJson)

        AppNavigator.openPage(context, builder.toString())
    }

    /**
     * 图片剪辑
     */
    fun openImageCrop(
        context: Context,
        imagePath: String,
        transX: Double? = null,
        transY: Double? = null,
        scale: Double? = null,
        rotate: Double? = null,
        ratio: Double? = null
    ) {
        // The query is built with string templates, in a fixed order. All six keys are always
        // present.
        AppNavigator.openPage(
            context,
            "https://www.autobrand.example/app/image/crop.html?" +
                    "imagePath=$imagePath&" +
                    "transX=$transX&" +
                    "transY=$transY&" +
                    "scale=$scale&" +
                    "rotate=$rotate&" +
                    "ratio=${ratio}"
        )
    }

    /**
     * 跳转到他人的主页
     *
     * @param context
     * @param accountId
     */
    @JvmStatic
    fun openUserHomepage(context: Context, accountId: String) {
        // The accountId is placed into the query exactly as given.
        AppNavigator.openPage(context, "https://www.autobrand.example/user/homepage.html?accountId=$accountId")
    }

}
