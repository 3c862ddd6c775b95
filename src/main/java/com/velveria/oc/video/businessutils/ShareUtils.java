/*
 * Builds share titles, descriptions and cover image URLs for posts, and turns post data into
 * UpdateSendBean objects that reopen a post in an editor. It handles two source shapes,
 * ProductDetailRes from a detail page and RecommedBean from a feed item, and both branch on an
 * integer content type in which 6/7 get question handling and 8/9 get answer handling.
 * openEditPage serializes recommendToUpdateSendBean's result with Gson and passes that JSON
 * through ARouter, either directly or via openQuestionSendPage. Each public method first consults
 * PatchProxy and returns its result instead of running the body when it reports the call as
 * supported.
 */
package com.velveria.oc.video.businessutils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.community.entity.responsebody.TopicBean;
import com.jalsania.community.entity.responsebody.TopicRes;
import com.jalsania.data.bean.LXLatLng;
import com.jalsania.data.bean.LocationInfo;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.model.bean.UpdateSendBean;
import com.velveria.oc.m01.view.MiniAppRouter;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.m01.view.gui.search.SearchHelper;
import com.velveria.oc.m01.view.widget.OperationPopup;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prilania.android.util.java.JsonUtils2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

public class ShareUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ShareUtils() {
        // Throwing here stops even reflective instantiation, so the class stays a holder of static
        // methods.
        throw new IllegalStateException("Utility class");
    }

    /**
     * Returns "" when data or its user info is null. With an empty title, the type picks a generic
     * resource string, and type 3 and the default case format the nickname into it. With a title,
     * types 6/7 and 8/9 append a question or answer suffix formatted with the nickname, and all
     * other types keep the title unchanged. For example, type 7 with title "Q" yields "Q" followed
     * by the share_question_title text.
     */
    public static String getShareTitle(ProductDetailRes data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 5004129, new Class[]{ProductDetailRes.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // User info must be present because several branches below read the nickname from it.
        if (data != null && data.getUserInfoVo() != null) {
            String title = data.getTitle();
            int serverType = data.getType();
            if (TextUtils.isEmpty(title)) {
                switch (serverType) {
                    case 4:
                        title = M01Application.getInstance3().getString(R.string.share_special_topic);
                        break;
                    case 1:
                        title = M01Application.getInstance3().getString(R.string.share_article);
                        break;
                    case 3:
                        title = data.getUserInfoVo().getNickname();
                        title = M01Application.getInstance3().getString(R.string.share_title_video, title);
                        break;
                    case 6:
                    case 7:
                        title = M01Application.getInstance3().getString(R.string.share_pic_text_question);
                        break;
                    case 8:
                    case 9:
                        title = M01Application.getInstance3().getString(R.string.share_pic_text_answer);
                        break;
                    default:
                        title = data.getUserInfoVo().getNickname();
                        title = M01Application.getInstance3().getString(R.string.share_title_pic, title);
                }
            } else {
                // Case 10 is grouped with default, so types 10 and the rest pass a non-empty title
                // through untouched.
                switch (serverType) {
                    case 6:
                    case 7:
                        title = title + M01Application.getInstance3().getResources().getString(R.string.share_question_title,
                                String.valueOf(data.getUserInfoVo().getNickname()));
                        break;
                    case 8:
                    case 9:
                        title = title + M01Application.getInstance3().getResources().getString(R.string.share_answer_title,
                                String.valueOf(data.getUserInfoVo().getNickname()));
                        break;
                    case 10:
                    default:
                        break;
                }
            }
            // The result passes through stripSpecialChars before return; the empty-input branch
            // below skips it.
            return SearchHelper.stripSpecialChars(title);
        } else {
            return "";
        }
    }

    /**
     * Unlike getShareTitle, null data or user info returns the fallback resource string rather
     * than "". The text that is built depends on the type.
     */
    public static String getShareDescription(ProductDetailRes data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 5004130, new Class[]{ProductDetailRes.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (data != null && data.getUserInfoVo() != null) {
            String nickName = data.getUserInfoVo().getNickname();
            String description = data.getDescription();
            // An empty nickname is replaced by a resource string, so every nickname template below
            // receives non-empty text.
            if (TextUtils.isEmpty(nickName)) {
                nickName = M01Application.getInstance3().getString(R.string.lixiang_make);
            }

            // Types 6/7, 8/9 and 15 can use the server description. Types 1, 3, 4, 10 and the
            // default ignore it and format the nickname into a fixed template.
            switch (data.getType()) {
                case 1:
                    description = M01Application.getInstance3().getResources().getString(R.string.share_arti, nickName);
                    break;
                case 3:
                    description = M01Application.getInstance3().getResources().getString(R.string.share_vidio, nickName);
                    break;
                case 4:
                    description = M01Application.getInstance3().getResources().getString(R.string.share_topic, nickName);
                    break;
                case 15:
                    description = data.getDescription();
                    if (StringUtils2.isBlank(description)) {
                        description = M01Application.getInstance3().getResources().getString(R.string.share_topic_of_conversation, nickName);
                    }
                    break;
                case 6:
                case 7:
                    // description already holds getDescription() from above, so a non-blank server
                    // description is kept. Only a blank one is replaced with text built from the
                    // answer and collect counts.
                    if (StringUtils2.isBlank(data.getDescription())) {
                        description = M01Application.getInstance3().getResources().getString(R.string.share_question, String.valueOf(data.getAnswerSum()), String.valueOf(data.getCollectSum()));
                    }
                    break;
                case 8:
                case 9:
                    // Used exactly as given, even if null or empty; stripSpecialChars receives it
                    // unchanged.
                    description = data.getDescription();
                    break;
                case 10:
                    description = M01Application.getInstance3().getResources().getString(R.string.share_arti, nickName);
                    break;
                default:
                    description = M01Application.getInstance3().getResources().getString(R.string.share_dynamic, nickName);
            }

            return SearchHelper.stripSpecialChars(description);
        } else {
            return M01Application.getInstance3().getString(R.string.lixiang_make);
        }
    }

    /**
     * 修改
     */
    public static void openEditPage(final OperationPopup optionPop, RecommedBean bean) {
        if (PatchProxy.proxy(new Object[]{optionPop, bean}, null, changeQuickRedirect, true, 5004137, new Class[]{OperationPopup.class, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null bean does nothing, and the popup is not dismissed in that case.
        if (bean != null) {
            boolean isCircle = false;
            String circleName = "";
            String circleId = "";
            // A group with a non-empty name marks the post as a circle post, and its name and id
            // are forwarded. Otherwise both stay "".
            if (bean.getGroup() != null && !TextUtils.isEmpty(bean.getGroup().getName())) {
                isCircle = true;
                circleName = bean.getGroup().getName();
                circleId = String.valueOf(bean.getGroup().getGroupId());
            }
            // The popup closes before the JSON is built and any route opens.
            optionPop.dismiss3();
            // Uri-typed values in the bean are written through UriJsonSerializer rather than
            // Gson's default reflection.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Uri.class, new UriJsonSerializer())
                    .create();
            String content = gson.toJson(recommendToUpdateSendBean(bean));
            // Types 2 and 3 open the general send page with the circle extras. Types 6 to 9 open
            // the question page. Any other type only dismisses the popup, with no navigation.
            switch (bean.getServerType()) {
                case 2:
                case 3:
                    ARouter.getInstance().build("/send/sendContentActivity").withString("SEND_UPDATE_BEAN", content)
                            .withBoolean("isCircle", isCircle)
                            .withString("circle_name", circleName)
                            .withString("circle_id", circleId)
                            .withBoolean("is_edit", isCircle)
                            .withBoolean("isFeedbackCircle", bean.getGroup() != null && bean.getGroup().getCategory() == 1)
                            .withInt("topicMark", bean.getTopic() != null ? bean.getTopic().getTopicMark() : 1).navigation();
                    break;
                case 6:
                    ShareUtils.openQuestionSendPage(content, bean);
                    break;
                case 7:
                    ShareUtils.openQuestionSendPage(content, bean);
                    break;
                case 8:
                    ShareUtils.openQuestionSendPage(content, bean);
                    break;
                case 9:
                    ShareUtils.openQuestionSendPage(content, bean);
                default:
            }
        }

    }

    /**
     * data must not be null, because it is read without a check. The mapping follows
     * getShareDescription except in two ways: types 6/7 keep a non-empty description as is, and
     * there are no cases for 10 or 15, so those types fall to the default template.
     */
    public static String getRecommendDescription(Context activity, RecommedBean data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, data}, null, changeQuickRedirect, true, 5004132, new Class[]{Context.class, RecommedBean.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String nickName = data.getNickname();
        // An empty nickname becomes the fallback resource string before it is formatted into any
        // template.
        if (TextUtils.isEmpty(nickName)) {
            nickName = activity.getString(R.string.lixiang_make);
        }

        String description;
        switch (data.getServerType()) {
            case 1:
                description = activity.getResources().getString(R.string.share_arti, nickName);
                break;
            case 3:
                description = activity.getResources().getString(R.string.share_vidio, nickName);
                break;
            case 4:
                description = activity.getResources().getString(R.string.share_topic, nickName);
                break;
            case 6:
            case 7:
                description = TextUtils.isEmpty(data.getDescription()) ? activity.getResources().getString(R.string.share_question, String.valueOf(data.getAnswerSum()), String.valueOf(data.getCollectSum())) : data.getDescription();
                break;
            case 8:
            case 9:
                description = data.getDescription();
                break;
            default:
                description = activity.getResources().getString(R.string.share_dynamic, nickName);
        }

        return SearchHelper.stripSpecialChars(description);
    }

    /**
     * mBean must not be null. Types 2, 6 and 8 prefer the first image's URL and fall back to the
     * surface plot when the list is empty or that URL is empty; every other type returns the
     * surface plot. For example, type 6 with images [a, b] returns a's URL.
     */
    public static String getCoverImageUrl(RecommedBean mBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mBean}, null, changeQuickRedirect, true, 5004133, new Class[]{RecommedBean.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String surfacePlotImageUrl;
        switch (mBean.getServerType()) {
            case 2:
            case 6:
            case 8:

                // Only index 0 is read; the rest of the image list does not affect the cover.
                surfacePlotImageUrl = !CollectionUtils.isListEmpty(mBean.getImageBeans()) ? mBean.getImageBeans().get(0).getImageUrl() : "";
                if (TextUtils.isEmpty(surfacePlotImageUrl)) {
                    surfacePlotImageUrl = mBean.getSurfacePlot();
                }
                break;
            case 4:
                surfacePlotImageUrl = mBean.getSurfacePlot();
                if (TextUtils.isEmpty(surfacePlotImageUrl)) {
                    surfacePlotImageUrl = mBean.getSurfacePlot();
                }
                break;
            default:
                surfacePlotImageUrl = mBean.getSurfacePlot();
                if (TextUtils.isEmpty(surfacePlotImageUrl)) {
                    surfacePlotImageUrl = mBean.getSurfacePlot();
                }
        }
        return surfacePlotImageUrl;
    }

    /**
     * data must not be null. Types 1 and 3, and the default case, keep a non-empty title and
     * otherwise use a generic resource string. Types 6/7 and 8/9 append a question or answer
     * suffix with the nickname when a title exists, and otherwise use a generic string. Unlike
     * getShareTitle, no generic title here includes the nickname.
     */
    public static String getRecommendTitle(Context activity, RecommedBean data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, data}, null, changeQuickRedirect, true, 5004131, new Class[]{Context.class, RecommedBean.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String title = data.getTitle();
        switch (data.getServerType()) {
            case 1:
                if (TextUtils.isEmpty(title)) {
                    title = M01Application.getInstance3().getString(R.string.share_article);
                }
                break;
            case 3:
                if (TextUtils.isEmpty(title)) {
                    title = M01Application.getInstance3().getString(R.string.share_server_video);
                }
                break;
            case 6:
            case 7:
                if (!TextUtils.isEmpty(title)) {
                    // String.valueOf renders a null nickname as "null" inside the suffix.
                    title = data.getTitle() + activity.getResources().getString(R.string.share_question_title, String.valueOf(data.getNickname()));
                } else {
                    title = M01Application.getInstance3().getString(R.string.share_pic_text_question);
                }
                break;
            case 8:
            case 9:
                if (!TextUtils.isEmpty(title)) {
                    title = data.getTitle() + activity.getResources().getString(R.string.share_answer_title, String.valueOf(data.getNickname()));
                } else {
                    title = M01Application.getInstance3().getString(R.string.share_pic_text_answer);
                }
                break;
            default:
                if (TextUtils.isEmpty(title)) {
                    title = M01Application.getInstance3().getString(R.string.share_server_pic);
                }
        }

        return SearchHelper.stripSpecialChars(title);
    }

    /**
     * Copies a detail response into the edit bean. mBean must not be null. questionId is filled
     * only for types 6 to 9 and is "" for all other types.
     */
    public static UpdateSendBean toUpdateSendBean(ProductDetailRes mBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mBean}, null, changeQuickRedirect, true, 5004135, new Class[]{ProductDetailRes.class}, UpdateSendBean.class);
        if (result.isSupported) {
            return (UpdateSendBean) result.result;
        }
        UpdateSendBean mUpdateSendBean = new UpdateSendBean();
        String questionId;
        switch (mBean.getType()) {
            case 6:
            case 7:
            case 8:
            case 9:

                questionId = mBean.getQuestionProductId();
                break;
            default:
                questionId = "";
        }
        mUpdateSendBean.setProductId(mBean.getId());
        mUpdateSendBean.setQuestionId(questionId);
        mUpdateSendBean.setTitle(SearchHelper.stripSpecialChars(mBean.getTitle()));
        mUpdateSendBean.setDescription(mBean.getDescription());
        mUpdateSendBean.setVideoUrl(VideoUrlUtils.getProductVideoUrl(mBean));
        mUpdateSendBean.setVideoImgUrl(mBean.getSurfacePlot());
        mUpdateSendBean.setVideoTime(mBean.getPlayTime());
        mUpdateSendBean.setVideoId(mBean.getVideoId());
        mUpdateSendBean.setVideoWAndH(mBean.getVideoPixel());
        List<String> stringList = new ArrayList();
        List<PublishReq.PicBean.ImagesBean> picArray = new ArrayList<>();
        // With no video URL, each image is copied in order into originalImgs and into a PublishReq
        // image bean carrying its URL and imageRes. With a video, originalImgs holds only the
        // surface plot, which serves as the cover, and imagesBeans is left unset.
        if (StringUtils2.isBlank(VideoUrlUtils.getProductVideoUrl(mBean))) {
            List<ProductDetailRes.ImagesBean> imageBeans = mBean.getImages();
            if (!CollectionUtils.isListEmpty(imageBeans)) {
                for (int i = 0; i < imageBeans.size(); i++) {
                    ProductDetailRes.ImagesBean imageBean = imageBeans.get(i);
                    String url = imageBean.getImageUrl();
                    stringList.add(url);
                    String imageRes = imageBean.getImageRes();
                    PublishReq.PicBean.ImagesBean bean = new PublishReq.PicBean.ImagesBean();
                    bean.setUrl(url);
                    bean.setImageRes(imageRes);
                    picArray.add(bean);
                }
                // Set only when the list is non-empty, so a post with no images and no video
                // leaves imagesBeans unset and gets an empty originalImgs.
                mUpdateSendBean.setImagesBeans(picArray);
            }
        } else {
            stringList.add(mBean.getSurfacePlot());
        }
        //获取封面图片是原图片地址
        mUpdateSendBean.setOriginalImgs(stringList);

        LocationInfo locationInfo = new LocationInfo();
        // WGS84 coordinates take priority; the plain latitude/longitude pair is used only when
        // both are non-empty. Double.parseDouble throws NumberFormatException on non-numeric text.
        if (!StringUtils2.isBlank(mBean.getWgs84Latitude())) {
            LXLatLng lxLatLng = new LXLatLng(Double.parseDouble(mBean.getWgs84Latitude()), Double.parseDouble(mBean.getWgs84Longitude()));
            locationInfo.setLxLatLng(lxLatLng);
            locationInfo.setCurrentLat(Double.parseDouble(mBean.getWgs84Latitude()));
            if (!StringUtils2.isBlank(mBean.getWgs84Longitude())) {
                locationInfo.setCurrentLon(Double.parseDouble(mBean.getWgs84Longitude()));
            }
        } else if (!TextUtils.isEmpty(mBean.getLatitude()) && !TextUtils.isEmpty(mBean.getLongitude())) {
            LXLatLng lxLatLng = new LXLatLng(Double.parseDouble(mBean.getLatitude()), Double.parseDouble(mBean.getLongitude()));
            locationInfo.setLxLatLng(lxLatLng);
            locationInfo.setCurrentLat(Double.parseDouble(mBean.getLatitude()));
            locationInfo.setCurrentLon(Double.parseDouble(mBean.getLongitude()));
        }
        locationInfo.setName(mBean.getLocation());
        locationInfo.setAddress(mBean.getAddress());
        // Type 103 means an address is present, 101 means only a location name is present, and 102
        // means neither is present.
        if (StringUtils2.isBlank(mBean.getAddress())) {
            if (StringUtils2.isBlank(mBean.getLocation())) {
                locationInfo.setType(102);
            } else {
                locationInfo.setType(101);
            }
        } else {
            locationInfo.setType(103);
        }

        locationInfo.setPoiId(mBean.getPoiId());
        int serverType = mBean.getType();
        //分享类型是哪种
        mUpdateSendBean.setServerType(serverType);
        // locationInfo is attached only when a location name exists. Coordinates alone never reach
        // the bean.
        if (!StringUtils2.isBlank(mBean.getLocation())) {
            mUpdateSendBean.setLocationInfo(locationInfo);
        }
        mUpdateSendBean.setAnswerTitle(SearchHelper.stripSpecialChars(mBean.getTitle()));
        mUpdateSendBean.setAnswerContent(SearchHelper.stripSpecialChars(mBean.getDescription()));

        // Every topic is copied as a name plus a productId. No topics gives an empty list, never
        // null.
        List<TopicRes> refTopicResList = new ArrayList();
        if (!CollectionUtils.isListEmpty(mBean.getTopics())) {
            for (TopicBean topicBean : mBean.getTopics()) {
                TopicRes topicRes = new TopicRes();
                topicRes.setName(topicBean.getName());
                topicRes.setProductId(topicBean.getProductId());
                refTopicResList.add(topicRes);
            }
        }
        mUpdateSendBean.setTopicRes(refTopicResList);
        mUpdateSendBean.setNoaLogInfoBean(mBean.getGroupFeedback());
        return mUpdateSendBean;
    }

    /**
     * Feed-item counterpart of toUpdateSendBean, and mBean must not be null. It uses the server
     * title, location and description fields and RecommendHelper.getPlayUrl for the video. It
     * copies at most one topic and has no plain latitude/longitude fallback. It sets no poiId or
     * group feedback.
     */
    public static UpdateSendBean recommendToUpdateSendBean(RecommedBean mBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mBean}, null, changeQuickRedirect, true, 5004134, new Class[]{RecommedBean.class}, UpdateSendBean.class);
        if (result.isSupported) {
            return (UpdateSendBean) result.result;
        }
        UpdateSendBean mUpdateSendBean = new UpdateSendBean();
        String questionId;
        switch (mBean.getServerType()) {
            case 6:
            case 7:
            case 8:
            case 9:
                questionId = String.valueOf(mBean.getQuestionProductId());
                break;
            default:
                questionId = "";
        }

        mUpdateSendBean.setProductId(String.valueOf(mBean.getId()));
        mUpdateSendBean.setQuestionId(questionId);
        mUpdateSendBean.setTitle(SearchHelper.stripSpecialChars(mBean.getServerTitle()));
        mUpdateSendBean.setDescription(mBean.getDescription());
        mUpdateSendBean.setVideoId(mBean.getVideoId());
        mUpdateSendBean.setVideoUrl(RecommendHelper.getPlayUrl(mBean));
        mUpdateSendBean.setVideoImgUrl(mBean.getSurfacePlot());
        mUpdateSendBean.setVideoTime(mBean.getPlayTime());
        mUpdateSendBean.setVideoWAndH(mBean.getVideoPixel());
        List<String> stringList = new ArrayList<>();
        List<PublishReq.PicBean.ImagesBean> picArray = new ArrayList<>();
        // Same image and cover rule as toUpdateSendBean: images are copied only when there is no
        // play URL, and otherwise the surface plot is the only original image.
        if (StringUtils2.isBlank(RecommendHelper.getPlayUrl(mBean))) {
            List<RecommedBean.ImageBean> imageBeans = mBean.getImageBeans();
            if (!CollectionUtils.isListEmpty(imageBeans)) {
                for (int i = 0; i < imageBeans.size(); i++) {
                    RecommedBean.ImageBean imageBean = imageBeans.get(i);
                    String url = imageBean.getImageUrl();
                    stringList.add(url);
                    String imageRes = imageBean.getImageRes();
                    PublishReq.PicBean.ImagesBean bean = new PublishReq.PicBean.ImagesBean();
                    bean.setUrl(url);
                    bean.setImageRes(imageRes);
                    picArray.add(bean);
                }
                mUpdateSendBean.setImagesBeans(picArray);
            }
        } else {
            stringList.add(mBean.getSurfacePlot());
        }
        //获取封面图片是原图片地址
        mUpdateSendBean.setOriginalImgs(stringList);

        LocationInfo locationInfo = new LocationInfo();
        if (!StringUtils2.isBlank(mBean.getWgs84Latitude())) {
            LXLatLng lxLatLng = new LXLatLng(Double.parseDouble(mBean.getWgs84Latitude()), Double.parseDouble(mBean.getWgs84Longitude()));
            locationInfo.setLxLatLng(lxLatLng);
            locationInfo.setCurrentLat(Double.parseDouble(mBean.getWgs84Latitude()));
            if (!StringUtils2.isBlank(mBean.getWgs84Longitude())) {
                locationInfo.setCurrentLon(Double.parseDouble(mBean.getWgs84Longitude()));
            }
        }

        locationInfo.setName(mBean.getServerLocation());
        locationInfo.setAddress(mBean.getAddress());
        // Same location type codes as above: 103 when there is an address, 101 when there is only
        // a location name, 102 when there is neither.
        if (StringUtils2.isBlank(mBean.getAddress())) {
            if (StringUtils2.isBlank(mBean.getServerLocation())) {
                locationInfo.setType(102);
            } else {
                locationInfo.setType(101);
            }
        } else {
            locationInfo.setType(103);
        }

        int serverType = mBean.getServerType();
        //分享类型是哪种
        mUpdateSendBean.setServerType(serverType);
        // As in toUpdateSendBean, location data reaches the bean only when a server location name
        // exists.
        if (!StringUtils2.isBlank(mBean.getServerLocation())) {
            mUpdateSendBean.setLocationInfo(locationInfo);
        }
        // A single optional topic becomes a list of zero or one entries.
        TopicBean topicBean = mBean.getTopic();
        List<TopicRes> refTopicResList = new ArrayList();
        if (topicBean != null) {
            TopicRes topicRes = new TopicRes();
            topicRes.setName(topicBean.getName());
            topicRes.setProductId(topicBean.getProductId());
            refTopicResList.add(topicRes);
        }
        mUpdateSendBean.setTopicRes(refTopicResList);
        mUpdateSendBean.setAnswerTitle(SearchHelper.stripSpecialChars(mBean.getServerTitle()));
        mUpdateSendBean.setAnswerContent(SearchHelper.stripSpecialChars(mBean.getServerDescription()));
        return mUpdateSendBean;
    }

    public static void openQuestionSendPage(String content, RecommedBean mBean) {
        if (PatchProxy.proxy(new Object[]{content, mBean}, null, changeQuickRedirect, true, 5004136, new Class[]{String.class, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passes the post id, its raw title (not stripped), a false flag and the edit JSON to the
        // question send page. mBean must not be null.
        ARouter.getInstance().build("/send/send_QuestionsActivity").withString("send_questions", String.valueOf(mBean.getId())).withString("send_questions_title", mBean.getTitle()).withBoolean("send_tupe_questions", false).withString("SEND_UPDATE_BEAN", content).navigation();
    }

    public static void openDynamicSendPage(Context context, OperationPopup optionPop, ProductDetailRes videoDetailRes) {
        if (PatchProxy.proxy(new Object[]{context, optionPop, videoDetailRes}, null, changeQuickRedirect, true, 5004138, new Class[]{Context.class, OperationPopup.class, ProductDetailRes.class}, Void.TYPE).isSupported) {
            return;
        }
        // The popup is dismissed before the context check, so it closes even when nothing is
        // opened.
        optionPop.dismiss3();
        if (context == null) {
            return;
        }
        // A null detail becomes type -1, which like every type other than 3 leads to no
        // navigation.
        int type = videoDetailRes != null ? videoDetailRes.getType() : -1;
        HttpUrl.Builder builder = HttpUrl.get("https://www.carmaker.example/app/community/dynamicSend.html").newBuilder();
        // edit=Y is added for every call; onlyVideo and picJson are added only for type 3.
        builder.addQueryParameter("edit", "Y");
        // Only video posts (type 3) open the mini-app editor. For all other types the method just
        // dismisses the popup.
        if (type == 3) {
            try {
                builder.addQueryParameter("onlyVideo", "Y");
                // The whole detail object is serialized to JSON. If serialization or encoding
                // throws, the exception is printed and the route still opens, without picJson.
                String picJson = JsonUtils2.toJsonString(videoDetailRes);
                if (!TextUtils.isEmpty(picJson)) {
                    // The encoded UTF-8 JSON carries no line breaks inside the URL value.
                    builder.addQueryParameter("picJson", Base64.encodeToString(picJson.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            MiniAppRouter router = new MiniAppRouter(context);
            // HttpUrl.Builder.toString yields the fully encoded URL, including the escaped query
            // values, which MiniAppRouter then opens.
            router.openRoute(builder.toString());
        }
    }
}
