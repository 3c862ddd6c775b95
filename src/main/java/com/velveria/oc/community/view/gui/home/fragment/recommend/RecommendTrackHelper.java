/*
 * Sends analytics events for community content on the recommend page through the TrackerManager
 * singleton. Each public method first passes its own numeric id and arguments to PatchProxy and
 * returns at once when the result reports isSupported; otherwise it builds a payload and hands it
 * to TrackerManager. Most methods start from buildBaseParams, which copies the static contentId,
 * stid and contentType into a new map, so those fields act as shared state that callers should set
 * before firing these events. The detail-page methods instead read id and type straight from a
 * ProductDetailRes, and several click methods send only a fixed event key.
 */
package com.velveria.oc.community.view.gui.home.fragment.recommend;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.TopicBean;
import com.jalsania.data.bean.EventCollectBean;
import com.velveria.oc.m01.model.ShareModel;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackGioModel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 推荐页圈子内容埋点类
 */
public class RecommendTrackHelper {
    /**
     * Read by every buildBaseParams caller; it stays null until assigned, and a null here goes
     * into the map as-is.
     */
    public static String contentId;
    /**
     * Read by both buildBaseParams and trackContentView, which treat it differently:
     * trackContentView drops it when null or empty, while buildBaseParams always puts it.
     */
    public static String stid;
    /**
     * Defaults to 0, so without an assignment the base params carry content_type "0".
     */
    public static int contentType;
    public static ChangeQuickRedirect changeQuickRedirect;

    //进入详情页
    public static void trackContentDetail(ProductDetailRes productDetailRes) {
        if (PatchProxy.proxy(new Object[]{productDetailRes}, null, changeQuickRedirect, true,
                5009013, new Class[]{ProductDetailRes.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null response sends nothing and makes no tracker call.
        if (productDetailRes == null) {
            return;
        }

        TrackGioModel trackGioModel = new TrackGioModel();
        trackGioModel.content_id = productDetailRes.getId();
        trackGioModel.content_type = String.valueOf(productDetailRes.getType());
        TrackerManager.getInstance().trackGioEvent("c_community_9ec1cfa9e8", trackGioModel);
    }

    //进入详情页
    public static void trackContentView(FragmentActivity fragmentActivity, ProductDetailRes productDetailRes) {
        if (PatchProxy.proxy(new Object[]{fragmentActivity, productDetailRes}, null, changeQuickRedirect, true,
                5009014, new Class[]{FragmentActivity.class, ProductDetailRes.class}, Void.TYPE).isSupported) {
            return;
        }
        if (productDetailRes == null) {
            return;
        }

        // Unlike buildBaseParams, stid is only added when non-empty, so an unset stid leaves the
        // key out instead of mapping it to null.
        Map<String, Object> eventData = new HashMap<>();
        if (!TextUtils.isEmpty(stid)) {
            eventData.put("stid", stid);
        }
        eventData.put("content_id", productDetailRes.getId());
        eventData.put("content_type", String.valueOf(productDetailRes.getType()));
        // The data is attached as variables of the given activity rather than sent through an
        // event call like the other methods.
        TrackerManager.getInstance().setActivityVariables(fragmentActivity, eventData);
    }

    /**
     * Sends only a key with no payload and reads none of the static fields.
     */
    public static void trackMoreClick() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true,
                5009011, new Class[]{}, Void.TYPE).isSupported) {
            return;

        }
        TrackerManager.getInstance().trackEventKey("Content_Click_more");
    }

    public static void trackCommentClickAll() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true,
                5009012, new Class[]{}, Void.TYPE).isSupported) {
            return;

        }
        TrackerManager.getInstance().trackEventKey("Content_Comment_Click_all");
    }

    public static void trackTopicClick(ProductDetailRes productDetailRes, String page) {
        if (PatchProxy.proxy(new Object[]{productDetailRes, page}, null, changeQuickRedirect, true,
                5009009, new Class[]{ProductDetailRes.class, String.class}, Void.TYPE).isSupported) {
            return;

        }
        // productDetailRes is dereferenced without a null check, so callers must pass a non-null
        // value.
        TrackGioModel trackGioModel = new TrackGioModel();
        TopicBean topicBean = productDetailRes.getTopic();
        // With no topic the model is still sent, with topic left unset.
        if (topicBean != null) {
            trackGioModel.topic = String.valueOf(topicBean.getName());
        }

        TrackerManager.getInstance().trackGioEvent("Content_Click_topic", trackGioModel);
    }

    public static void trackLikeClick(ProductDetailRes productDetailRes, String page) {
        if (PatchProxy.proxy(new Object[]{productDetailRes, page}, null, changeQuickRedirect, true,
                5009010, new Class[]{ProductDetailRes.class, String.class}, Void.TYPE).isSupported) {
            return;

        }
        TrackerManager.getInstance().trackEventKey("Content_Click_like");
    }


    public static void trackLocationClick(ProductDetailRes productDetailRes, String page) {
        if (PatchProxy.proxy(new Object[]{productDetailRes, page}, null, changeQuickRedirect, true,
                5009008, new Class[]{ProductDetailRes.class, String.class}, Void.TYPE).isSupported) {
            return;

        }
        TrackGioModel trackGioModel = new TrackGioModel();

        // productDetailRes must be non-null here too, since getLocation is called on it directly.
        String location = productDetailRes.getLocation();

        // String.valueOf turns a null location into the text "null" rather than leaving the field
        // unset.
        trackGioModel.location = String.valueOf(location);

        TrackerManager.getInstance().trackGioEvent("Content_Click_location", trackGioModel);
    }


    /**
     * 构建基础参数
     */
    private static Map<String, Object> buildBaseParams() {
        // When the proxy reports isSupported, its result is returned in place of a freshly built
        // map, so callers that add keys write into that returned map.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true,
                5009015, new Class[]{}, Map.class);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }

        // A new HashMap on each call lets callers add or overwrite keys without touching the
        // payload of any other event.
        Map<String, Object> params = new HashMap<>();
        params.put("stid", stid);
        params.put("content_id", contentId);
        // The int is sent as text, so a contentType of 3 gives "3".
        params.put("content_type", String.valueOf(contentType));
        return params;
    }


    public static void trackDefaultEventOne() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true,
                5009016, new Class[]{}, Void.TYPE).isSupported) {
            return;

        }
        // Sends just the three base keys: stid, content_id and content_type.
        Map<String, Object> map = buildBaseParams();
        TrackerManager.getInstance().trackEventWithData("c_default_R44EzWPqsj", map);
    }

    public static void trackCommunityEventSeven() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true,
                5009017, new Class[]{}, Void.TYPE).isSupported) {
            return;

        }
        Map<String, Object> map = buildBaseParams();
        // Same base-only payload as trackDefaultEventOne, under a different event name.
        TrackerManager.getInstance().trackEventWithData("c_community_e2f26a21be", map);
    }

    public static void trackClick() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true,
                5009018, new Class[]{}, Void.TYPE).isSupported) {
            return;

        }
        Map<String, Object> map = buildBaseParams();
        TrackerManager.getInstance().trackEventWithData("click_876o7205x1", map);
    }

    public static void trackCollect(EventCollectBean eventCollectBean) {
        if (PatchProxy.proxy(new Object[]{eventCollectBean}, null, changeQuickRedirect, true,
                5009019, new Class[]{EventCollectBean.class}, Void.TYPE).isSupported) {
            return;

        }
        // eventCollectBean must be non-null; its getters are called without a check.
        Map<String, Object> map = buildBaseParams();
        // These puts follow the base keys, so the bean's content_type replaces the one taken from
        // the static field, while stid and content_id keep the shared values.
        map.put("author_id", eventCollectBean.getAuthor_id());
        map.put("product_id", eventCollectBean.getProductId());
        // The boolean is sent as a number: collected gives 1, not collected gives 0.
        map.put("status", eventCollectBean.isCollect()?1:0);
        map.put("content_type", eventCollectBean.getContent_type());
        map.put("page_id", eventCollectBean.getPage_id());

        TrackerManager.getInstance().trackEventWithData("c_default_5c9830Kw7a", map);
    }

    public static void trackDefaultEventSix() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true,
                5009023, new Class[]{}, Void.TYPE).isSupported) {
            return;

        }
        // Another base-only event; its payload depends entirely on the static fields at call time.
        Map<String, Object> map = buildBaseParams();
        TrackerManager.getInstance().trackEventWithData("c_default_42Q788185E", map);
    }

    public static void trackComment(String comment) {
        if (PatchProxy.proxy(new Object[]{comment}, null, changeQuickRedirect, true,
                5009022, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;

        }
        Map<String, Object> map = buildBaseParams();
        // A null comment is still put into the map, since HashMap accepts null values.
        map.put("comment", comment);
        TrackerManager.getInstance().trackEventWithData("c_default_UlzJ6296iN", map);


    }

    public static void trackLocation(String location) {
        if (PatchProxy.proxy(new Object[]{location}, null, changeQuickRedirect, true,
                5009020, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;

        }
        Map<String, Object> map = buildBaseParams();
        // The location is put as given, with no String.valueOf conversion, so a null stays null
        // here unlike in trackLocationClick.
        map.put("location", location);
        TrackerManager.getInstance().trackEventWithData("c_default_c9330X05ut", map);
    }

    public static void trackShare(ShareModel shareModel, String quickShareChannel) {
        if (PatchProxy.proxy(new Object[]{shareModel, quickShareChannel}, null, changeQuickRedirect, true,
                5009021, new Class[]{ShareModel.class, String.class}, Void.TYPE).isSupported) {
            return;

        }
        // shareModel must be non-null, as its fields are read directly.
        Map<String, Object> map = buildBaseParams();
        // Put after buildBaseParams, so the share model's content_id and content_type replace the
        // static values while stid stays from the shared field.
        map.put("content_id", shareModel.contentId);
        map.put("content_type", shareModel.contentType);
        map.put("title", shareModel.title);
        map.put("author_id", shareModel.authorId);
        map.put("url", shareModel.url);
        // The channel string is passed through unchanged, null included.
        map.put("quickshare_channel", quickShareChannel);
        TrackerManager.getInstance().trackEventWithData("c_community_43dfff1207", map);
    }

    public static void trackDefaultEventFive() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true,
                5009026, new Class[]{}, Void.TYPE).isSupported) {
            return;

        }
        Map<String, Object> map = buildBaseParams();
        TrackerManager.getInstance().trackEventWithData("c_default_12r8lTyWZU", map);
    }

    public static void trackCommunityEventTwo() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true,
                5009025, new Class[]{}, Void.TYPE).isSupported) {
            return;

        }
        Map<String, Object> map = buildBaseParams();
        // Base-only payload; set contentId, stid and contentType first or the event carries their
        // defaults.
        TrackerManager.getInstance().trackEventWithData("c_community_69225952d3", map);
    }

    public static void trackEvent(String event) {
        if (PatchProxy.proxy(new Object[]{event}, null, changeQuickRedirect, true,
                5009024, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;

        }
        // A null or empty event name sends nothing, since TextUtils.isEmpty is true for both.
        if (!TextUtils.isEmpty(event)) {
            Map<String, Object> map = buildBaseParams();
            // The caller's name is used directly as the event key, so this is the generic path for
            // events that need only the base payload.
            TrackerManager.getInstance().trackEventWithData(event, map);
        }
    }

    public static void trackDefaultEventThree() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true,
                5009027, new Class[]{}, Void.TYPE).isSupported) {
            return;

        }
        Map<String, Object> map = buildBaseParams();
        // Base-only payload, same shape as the other numbered default events.
        TrackerManager.getInstance().trackEventWithData("c_default_17Q6u4oY56", map);
    }

    public static void trackDefaultEventFour() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true,
                5009028, new Class[]{}, Void.TYPE).isSupported) {
            return;

        }
        Map<String, Object> map = buildBaseParams();
        TrackerManager.getInstance().trackEventWithData("c_default_1s7o8B3bZ6", map);
    }


    public static void trackImageClick(String imgsrc, String picurl) {
        if (PatchProxy.proxy(new Object[]{imgsrc, picurl}, null, changeQuickRedirect, true,
                5009029, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;

        }

        // Both image methods build this same payload of base keys plus imgsrc and picurl; only the
        // event name differs between click and show.
        Map<String, Object> map = buildBaseParams();
        map.put("imgsrc", imgsrc);
        map.put("picurl", picurl);
        TrackerManager.getInstance().trackEventWithData("click_61zhL14k4u", map);

    }
    public static void trackImageShow(String imgsrc, String picurl) {
        if (PatchProxy.proxy(new Object[]{imgsrc, picurl}, null, changeQuickRedirect, true,
                5009030, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;

        }

        // Same keys as trackImageClick, sent under the show event instead.
        Map<String, Object> map = buildBaseParams();
        map.put("imgsrc", imgsrc);
        map.put("picurl", picurl);
        TrackerManager.getInstance().trackEventWithData("show_25vEACq360", map);

    }

}
