/*
 * Builds and posts analytics events for the home recommendation feed, its operation slots, search,
 * video playback and feed-card interactions, each through the TrackerManager singleton. Most
 * methods copy fields from a RecommedBean, one of its OperationBean entries, a ProductDetailRes or
 * the caller's arguments into a String map, a TrackGioModel or a JSONObject, then send it under a
 * fixed event name. The only shared state is the static exposedOperations map, which
 * trackOperationExposure fills per recommend id and which clearExposedOperations or
 * clearExposureByKey empty. trackRecommendExposure feeds that map by calling
 * trackOperationExposure for each operation of a style-4 operation bean; no method here reads the
 * map to decide whether to post.
 */
package com.velveria.oc.community.view.gui.home.fragment.recommend;

import android.text.TextUtils;
import android.view.View;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackGioModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import logging3.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页推荐页埋点
 */
public class RecommendTracker2 {
    /**
     * Property keys shared by a few methods; most methods write the same names as inline literals,
     * so changing a constant here changes only the methods that use it.
     */
    private static final String titleKey = "title";
    private static final String contentTypeKey = "content_type";
    private static final String contentIdKey = "content_id";
    //作者id
    private static final String authorIdKey = "author_id";
    /**
     * Maps a recommend id to the operation content ids already passed to trackOperationExposure
     * for it, with no duplicates per list. Being static, it lasts across screens until one of the
     * clear methods runs.
     */
    private static Map<String, ArrayList<String>> exposedOperations = new HashMap<>();

    private RecommendTracker2() {

    }

    /**
     * Forgets every recorded recommend id at once.
     */
    public static void clearExposedOperations() {
        exposedOperations.clear();
    }

    /**
     * Drops one recommend id's list only; an unknown or null id leaves the map unchanged.
     */
    public static void clearExposureByKey(String recommendId) {
        exposedOperations.remove(recommendId);
    }

    /**
     * 推荐交互曝光
     *
     * @param operationBean
     */
    public static void trackOperationExposure(RecommedBean.OperationBean operationBean) {
        // operationBean must not be null: it is dereferenced here with no check, unlike the other
        // operation methods, which return early on null.
        String recommendId = operationBean.getRecommendId();
        // Three cases: a key mapped to null gets a fresh one-element list, an existing list gets
        // the content id appended only if absent, and a new key gets a one-element list. Example:
        // calls with content ids A, B, A under recommend id r leave r mapped to [A, B].
        if (exposedOperations.containsKey(recommendId)) {
            ArrayList<String> operations = exposedOperations.get(recommendId);
            if (operations == null) {
                operations = new ArrayList<>();
                operations.add(operationBean.getOperationContentId());
                exposedOperations.put(recommendId, operations);
            } else {
                // contains scans the list, so each call costs time in proportion to the ids
                // already recorded for this recommend id.
                if (!operations.contains(operationBean.getOperationContentId())) {
                    operations.add(operationBean.getOperationContentId());
                    exposedOperations.put(recommendId, operations);
                }
            }
        } else {
            ArrayList<String> operations = new ArrayList<>();
            operations.add(operationBean.getOperationContentId());
            exposedOperations.put(recommendId, operations);
        }
        // The event below is posted on every call, repeats included; the record kept above does
        // not gate it. getType is turned into text, while the content id and stid are put as
        // returned, so either may be null in the map.
        Map<String, String> map = new HashMap<>();
        map.put("opt_contenttype", String.valueOf(operationBean.getType()));
        map.put("opt_contentid", operationBean.getOperationContentId());
        map.put("stid", operationBean.getStid());
        AppLogger.debugFormat("运营位子频道曝光=" + map.toString());
        TrackerManager.getInstance().trackEventWithData("show_w0Vc9b6D14", map);
    }

    /**
     * 推荐内容曝光
     *
     * @param recommedBean
     */
    public static void trackRecommendExposure(RecommedBean recommedBean, int index, String channelKey) {
        // A null bean posts nothing at all, including no operation exposures.
        if (recommedBean == null) {
            return;
        }
        // channelKey is whatever the caller passes, and index is the caller's position rather than
        // the bean's own getIndex, unless the call came through trackRecommendExpose.
        Map<String, String> map = new HashMap<>();
        map.put(titleKey, recommedBean.getTitle());
        map.put("channel_key", channelKey);
        map.put("stid", recommedBean.getStid());
        map.put("content_id", String.valueOf(recommedBean.getId()));
        map.put("content_type", String.valueOf(recommedBean.getServerType()));
        map.put("index", String.valueOf(index));
        AppLogger.debug("社区埋点", "曝光 c_default_dw18243skG: " + map.toString());
        TrackerManager.getInstance().trackEventWithData("c_default_dw18243skG", map);

        //side effect 将operation的曝光逻辑添加在这里
        if (!RecommendHelper.isOperation(recommedBean)) {
            //普通内容
            return;
        }
        // Only an operation bean, as judged by RecommendHelper.isOperation, with a non-empty
        // operation list gets past these two checks.
        if (CollectionUtils.isListEmpty(recommedBean.getOperations())) {
            return;
        }
        //这个类型的交互才做数据曝光
        if (recommedBean.getOperationStyle() != 4) {
            return;
        }
        if (recommedBean.getOperationStyle() == 1) {
            if (recommedBean.getOperations().size() > 1) {
                return;
            }
        }
        // Reached only when operationStyle is 4, so each operation in the list gets its own
        // exposure event and is recorded under its recommend id.
        for (RecommedBean.OperationBean operation : recommedBean.getOperations()) {
            RecommendTracker2.trackOperationExposure(operation);
        }
    }

    /**
     * Exposure from a list that names itself by its server page id (the feed adapters): the id
     * goes where the channel feeds put their channel key, and the position is the bean's own index.
     */
    public static void trackRecommendExpose(RecommedBean recommedBean, String pageId) {
        // This check is needed here, not only in the delegate, because getIndex is read before
        // trackRecommendExposure runs its own null check.
        if (recommedBean == null) {
            return;
        }
        trackRecommendExposure(recommedBean, recommedBean.getIndex(), pageId);
    }

    /**
     * 路由按钮点击
     *
     * @param routeBean
     */
    public static void trackRouteClick(RecommedBean routeBean) {
        // routeBean must be non-null. The bean id is sent as opt_optid rather than content_id, and
        // the button text and action come from the bean's route name and router.
        Map<String, String> map = new HashMap<>();
        map.put("channel_key", routeBean.getChannelKey());
        map.put("content_type", String.valueOf(routeBean.getServerType()));
        map.put("opt_optid", String.valueOf(routeBean.getId()));
        map.put("opt_button_text", routeBean.getRouteName());
        map.put("opt_button_action", routeBean.getRouter());
        TrackerManager.getInstance().trackEventWithData("click_9581nV5HW9", map);
    }

    /**
     * 回传点击中心的数据曝光
     *
     * @param channelKey
     */
    public static void trackChannelExpose(String channelKey) {
        // channelKey is sent as given, null included.
        Map<String, String> map = new HashMap<>();
        map.put("channel_key", channelKey);
        TrackerManager.getInstance().trackEventWithData("c_default_IC14Uv3D8C", map);
    }

    /**
     * 回传点击中心的页面数据曝光
     *
     * @param channelKey
     */
    public static void trackChannelPageView(String channelKey) {
        // Same payload as trackChannelExpose; only the event name differs.
        Map<String, String> map = new HashMap<>();
        map.put("channel_key", channelKey);
        TrackerManager.getInstance().trackEventWithData("p_default_567fU96Qw5", map);
    }

    /**
     * 回传空页面的点击数据埋点
     */
    public static void trackEmptyClick() {
        // Posts the event with an empty property map rather than with no map.
        HashMap<String, String> map = new HashMap<>();
        TrackerManager.getInstance().trackEventWithData("click_88j23I44X6", map);
    }

    /**
     * 口碑分类维度埋点   koubeiDimensionId 口碑分类的key
     */
    public static void trackKoubeiDimension(String channelKey, String koubeiDimensionId) {
        // The key is spelled koubei_DemensionId exactly as written; changing it changes the
        // property name that is sent.
        Map<String, String> map = new HashMap<>();
        map.put("channel_key", channelKey);
        map.put("koubei_DemensionId", koubeiDimensionId);

        TrackerManager.getInstance().trackEventWithData("c_default_7tDuax45Fx", map);
    }

    /**
     * 搜索页面埋点
     */
    public static void trackSearchPageView(String key, String type) {
        // Goes through trackPage with an Object-valued map and a third argument of 1, not through
        // trackEventWithData like the click and exposure methods.
        Map<String, Object> map = new HashMap<>();
        map.put("search_keyword", key);
        map.put("search_type", type);
        TrackerManager.getInstance().trackPage("p_default_v5l3TW1Ss7", map, 1);
    }

    /**
     * 热搜点击的数据记录
     */
    public static void trackSearchHotClick(String gioId, String hotContent) {
        // gioId is stored under search_hot and hotContent under stid, so callers must pass them in
        // that order.
        Map<String, Object> map = new HashMap<>();
        map.put("search_hot", gioId);
        map.put("stid", hotContent);

        TrackerManager.getInstance().trackPage("c_default_524TE264e6", map, 1);
    }

    /**
     * 点击推荐内容的数据记录
     */
    public static void trackRecommendClick(RecommedBean bean, String hotKey, String key, String type) {
        // A null bean is allowed: the content fields are left out, but stid and the two search
        // fields are still sent. The title goes through String.valueOf, so a null title becomes
        // the text null here, whereas trackRecommendExposure puts a null title as is.
        Map<String, String> map = new HashMap<>();
        if (bean != null) {
            map.put("content_id", String.valueOf(bean.getId()));
            map.put("content_type", String.valueOf(bean.getServerType()));
            map.put("index", String.valueOf(bean.getIndex()));
            map.put("title", String.valueOf(bean.getTitle()));
            map.put(authorIdKey, String.valueOf(bean.getAccountId()));
        }
        map.put("stid", hotKey);
        map.put("search_keyword", key);
        map.put("search_type", type);

        TrackerManager.getInstance().trackEventWithData("c_default_17nac8iM7l", map);
    }

    /**
     * 搜索后点击后的数据记录
     */
    public static void trackSearchResultClick(RecommedBean bean, int index, String searchKeyword, String searchType) {
        // index comes from the caller, not from bean.getIndex as in trackRecommendClick.
        if (bean == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("search_keyword", searchKeyword);
        map.put("search_type", searchType);
        map.put("stid", bean.getStid());
        map.put("content_id", String.valueOf(bean.getId()));
        map.put("content_type", String.valueOf(bean.getServerType()));
        map.put("index", String.valueOf(index));
        TrackerManager.getInstance().trackEventWithData("c_default_1531s514YE", map);
    }

    /**
     * 视频缓冲到流畅起播时间
     *
     * @param loadTime 缓冲时间
     */
    public static void trackVideoLoad(String playUrl, String videoManager, long loadTime) {
        // Uses trackGioEvent with a TrackGioModel instead of a map; loadTime is sent as decimal
        // text, so 1500 becomes the string 1500.
        TrackGioModel model = new TrackGioModel();
        model.play_url = playUrl;
        model.video_manager = videoManager;
        model.loadtime = String.valueOf(loadTime);
        TrackerManager.getInstance().trackGioEvent("android_video_load", model);
    }

    /**
     * 自定义事件回传公共方法
     *
     * @param map 参数
     */
    public static void trackCustomEvent(Map<String, String> map) {
        // The caller's map is passed on as given, with no null check.
        TrackerManager.getInstance().trackEventWithData("c_default_27Q0Cm3XKZ", map);
    }

    /**
     * 视频点击
     */
    public static void trackVideoClick(RecommedBean bean, String page, String roomId) {
        // bean must be non-null; roomId goes into the model's url field.
        TrackGioModel model = new TrackGioModel();
        model.content_id = String.valueOf(bean.getId());
        model.content_type = String.valueOf(bean.getServerType());
        model.title = bean.getTitle();
        model.url = roomId;
        model.stid = bean.getStid();
        TrackerManager.getInstance().trackGioEvent("FeedStream_Click_video", model);
    }

    /**
     * 卡片曝光
     *
     * @param view
     * @param recommendBean
     */
    public static void trackCardExposure(View view, final RecommedBean recommendBean) {
        // Values are built by string concatenation, so a null title or account id is sent as the
        // text null rather than as a null value.
        if (recommendBean == null) {
            return;
        }
        Map<String, String> properties = new HashMap<>();
        properties.put(contentIdKey, "" + recommendBean.getId());
        properties.put(contentTypeKey, "" + recommendBean.getServerType());
        properties.put(titleKey, "" + recommendBean.getTitle());
        properties.put(authorIdKey, "" + recommendBean.getAccountId());
        TrackerManager.getInstance().trackEventWithData("FeedStream_Show_card", properties);
    }

    /**
     * 推荐内容曝光 json格式回传
     *
     * @param recommedBean
     */
    public static void trackRecommendJson(RecommedBean recommedBean) {
        // Unlike the map-based exposure, content_type here comes from getType, not getServerType,
        // and stid, type and id are put as their own types rather than as text.
        if (recommedBean == null) {
            return;
        }
        // Any exception inside, from building the JSON or from posting it, is printed and the
        // event is dropped.
        try {
            JSONObject json = new JSONObject();
            json.put("stid", recommedBean.getStid());
            json.put("content_type", recommedBean.getType()); //内容类型
            json.put("content_id", recommedBean.getId()); //内容id

            TrackerManager.getInstance().trackJsonEvent("c_default_2vmUaG26d2", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 视频自动播放的时候埋点
     *
     * @param recommendBean
     * @param page
     */
    public static void trackAutoPlayVideo(RecommedBean recommendBean, String page, String videoUrl) {
        // recommendBean must be non-null; videoUrl goes into the model's url field.
        TrackGioModel model = new TrackGioModel();
        model.content_id = String.valueOf(recommendBean.getId());
        model.content_type = String.valueOf(recommendBean.getServerType());
        model.title = recommendBean.getTitle();
        model.url = videoUrl;
        TrackerManager.getInstance().trackGioEvent("FeedStream_AutoPlay_video", model);
    }

    /**
     * 页面事件回传
     *
     * @param map 参数
     */
    public static void trackPageEvent(Map<String, String> map) {
        // A null map posts nothing; an empty map still posts the event.
        if (map == null) {
            return;
        }
        TrackerManager.getInstance().trackEventWithData("p_JOjkjei781", map);
    }

    /**
     * 运营位点击
     *
     * @param operationBean
     */
    public static void trackOperationClick(RecommedBean.OperationBean operationBean) {
        // Sends the same three fields as the exposure in trackOperationExposure, but records
        // nothing in exposedOperations.
        if (operationBean == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("stid", operationBean.getStid());
        map.put("opt_contenttype", String.valueOf(operationBean.getType()));
        map.put("opt_contentid", operationBean.getOperationContentId());
        TrackerManager.getInstance().trackEventWithData("c_default_jSG6BW8W4N", map);
    }

    /**
     * 点击位子的两个按钮其中一个之后的数据回传
     *
     * @param operationBean
     */
    public static void trackOperationActionClick(RecommedBean.OperationBean operationBean, String name, String route) {
        // Same fields as trackOperationClick plus the clicked button's text and route, under its
        // own event name.
        if (operationBean == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("stid", operationBean.getStid());
        map.put("opt_contenttype", String.valueOf(operationBean.getType()));
        map.put("opt_contentid", operationBean.getOperationContentId());
        map.put("opt_button_text", name);
        map.put("opt_button_action", route);
        TrackerManager.getInstance().trackEventWithData("click_wPXp6J8512", map);
    }

    /**
     * 运营位按钮曝光
     *
     * @param operationBean
     */
    public static void trackOperationButtonShow(RecommedBean.OperationBean operationBean, String productId) {
        if (operationBean == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("stid", operationBean.getStid());
        map.put("opt_contenttype", String.valueOf(operationBean.getType()));
        map.put("opt_contentid", operationBean.getOperationContentId());
        map.put("opt_productid", productId);
        // Each flag is 1 when its button title is non-empty and 0 for null or empty. Example: a
        // main title set and an empty second title give opt_is_pri_button 1 and opt_is_sec_button
        // 0. The titles themselves are sent as returned, even when empty.
        map.put("opt_is_pri_button", TextUtils.isEmpty(operationBean.getMainButtonTitle()) ? "0" : "1");
        map.put("opt_pri_button_text", operationBean.getMainButtonTitle());
        map.put("opt_is_sec_button", !TextUtils.isEmpty(operationBean.getSecondButtonTitle()) ? "1" : "0");
        map.put("opt_sec_button_text", operationBean.getSecondButtonTitle());
        TrackerManager.getInstance().trackEventWithData("show_G95c9tXE1h", map);
    }

    /**
     * 点击位子的按钮之后埋点
     *
     * @param operationBean
     * @param productId
     * @param name
     * @param route
     */
    public static void trackOperationButtonClick(RecommedBean.OperationBean operationBean, String productId, String name, String route) {
        // Same fields as trackOperationActionClick plus productId, under a different event name.
        if (operationBean == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("stid", operationBean.getStid());
        map.put("opt_contenttype", String.valueOf(operationBean.getType()));
        map.put("opt_contentid", operationBean.getOperationContentId());
        map.put("opt_productid", productId);
        map.put("opt_button_text", name);
        map.put("opt_button_action", route);
        TrackerManager.getInstance().trackEventWithData("click_06h858R71c", map);
    }

    /**
     * 频道内容点击
     *
     * @param recommedBean
     */
    public static void trackChannelContentClick(RecommedBean recommedBean, String pageName) {
        // Unlike trackRecommendExposure, the channel key and index come from the bean itself;
        // recommedBean must be non-null.
        Map<String, String> map = new HashMap<>();
        map.put("stid", recommedBean.getStid());
        map.put("content_id", String.valueOf(recommedBean.getId()));
        map.put("content_type", String.valueOf(recommedBean.getServerType()));
        map.put("index", String.valueOf(recommedBean.getIndex()));
        map.put("channel_key", recommedBean.getChannelKey());
        TrackerManager.getInstance().trackEventWithData("c_default_x4g5s72oeI", map);
    }

    /**
     * 话题点击
     *
     * @param recommedBean
     */
    public static void trackTopicClick(RecommedBean recommedBean, String pageName) {
        TrackGioModel model = new TrackGioModel();
        model.content_id = String.valueOf(recommedBean.getId());
        model.content_type = String.valueOf(recommedBean.getServerType());
        model.title = recommedBean.getTitle();
        // topic is set only when the bean has one; otherwise the model's topic field is left
        // unset.
        if (recommedBean.getTopic() != null) {
            model.topic = recommedBean.getTopic().getName();
        }
        TrackerManager.getInstance().trackGioEvent("FeedStream_Click_topic", model);
    }

    /**
     * 点赞点击
     *
     * @param recommedBean
     */
    public static void trackLikeClick(RecommedBean recommedBean, String pageName) {
        TrackGioModel model = new TrackGioModel();
        model.content_id = String.valueOf(recommedBean.getId());
        model.content_type = String.valueOf(recommedBean.getServerType());
        model.title = recommedBean.getTitle();
        TrackerManager.getInstance().trackGioEvent("FeedStream_Click_like", model);
    }

    /**
     * 评论点击
     *
     * @param recommedBean
     */
    public static void trackCommentClick(RecommedBean recommedBean, String pageName) {
        TrackGioModel model = new TrackGioModel();
        model.content_id = String.valueOf(recommedBean.getId());
        model.content_type = String.valueOf(recommedBean.getServerType());
        model.title = recommedBean.getTitle();
        TrackerManager.getInstance().trackGioEvent("FeedStream_Click_comment", model);
    }

    /**
     * 更多点击
     *
     * @param recommedBean
     */
    public static void trackMoreClick(RecommedBean recommedBean, String pageName) {
        TrackGioModel model = new TrackGioModel();
        model.content_id = String.valueOf(recommedBean.getId());
        model.content_type = String.valueOf(recommedBean.getServerType());
        model.title = recommedBean.getTitle();
        TrackerManager.getInstance().trackGioEvent("FeedStream_Click_more", model);
    }

    /**
     * 位置点击
     *
     * @param recommedBean
     */
    public static void trackLocationClick(RecommedBean recommedBean, String pageName) {
        TrackGioModel model = new TrackGioModel();
        model.content_id = String.valueOf(recommedBean.getId());
        model.content_type = String.valueOf(recommedBean.getServerType());
        model.title = recommedBean.getTitle();
        // Only this click event carries the bean's location.
        model.location = recommedBean.getLocation();
        TrackerManager.getInstance().trackGioEvent("FeedStream_Click_location", model);
    }

    /**
     * PGC-商品详情点击
     *
     * @param productDetailRes
     */
    public static void trackProductDetailClick(ProductDetailRes productDetailRes) {
        TrackGioModel model = new TrackGioModel();
        // productDetailRes must be non-null; content_type comes from its getType.
        model.content_id = String.valueOf(productDetailRes.getId());
        model.content_type = String.valueOf(productDetailRes.getType());
        TrackerManager.getInstance().trackGioEvent("c_community_2dbe5fd4dc", model);
    }

    /**
     * 大图轮播
     *
     * @param params
     */
    public static void trackPicBrowse(Map<String, String> params) {
        if (params == null) {
            return;
        }
        // Entries are copied one at a time, so a JSONException on one entry skips only that entry
        // and the rest are still sent.
        JSONObject jsonParam = new JSONObject();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            try {
                jsonParam.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The same JSON object is posted as two events, in this order.
        TrackerManager.getInstance().trackJsonEvent("FeedStream_Slide_pic", jsonParam);
        TrackerManager.getInstance().trackJsonEvent("FeedStream_Click_picView", jsonParam);
    }

    /**
     * 个人头像点击
     *
     * @param recommedBean
     */
    public static void trackAvatarClick(RecommedBean recommedBean, String pageName, String authorId) {
        // authorId goes into the model's url field, while the content fields come from the bean.
        TrackGioModel model = new TrackGioModel();
        model.content_id = String.valueOf(recommedBean.getId());
        model.content_type = String.valueOf(recommedBean.getServerType());
        model.title = recommedBean.getTitle();
        model.url = authorId;
        TrackerManager.getInstance().trackGioEvent("FeedStream_Click_picAvatar", model);
    }

    /**
     * 内容曝光
     *
     * @param recommedBean
     */
    public static void trackCommunityExpose(RecommedBean recommedBean) {
        // Sends only the content id and server type, both as text.
        TrackGioModel model = new TrackGioModel();
        model.content_id = String.valueOf(recommedBean.getId());
        model.content_type = String.valueOf(recommedBean.getServerType());
        TrackerManager.getInstance().trackGioEvent("c_community_49bb1c4a50", model);
    }

    /*
     * 卡片曝光
     *
     * @param recommedBean
     */
    public static void trackCardShowGio(RecommedBean recommedBean, String pageName) {
        // Same event name as trackCardExposure, but sent through trackGioEvent with a
        // TrackGioModel, and author_id is assigned from getAccountId directly.
        TrackGioModel model = new TrackGioModel();
        model.content_id = String.valueOf(recommedBean.getId());
        model.content_type = String.valueOf(recommedBean.getServerType());
        model.title = recommedBean.getTitle();
        model.author_id = recommedBean.getAccountId();
        TrackerManager.getInstance().trackGioEvent("FeedStream_Show_card", model);
    }

}
