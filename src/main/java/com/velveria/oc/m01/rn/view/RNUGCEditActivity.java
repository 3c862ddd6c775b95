/*
 * Opens the graphic and video post editor, rendered by React Native, and prepares the data it
 * starts with. onCreate reads the post fields from intent extras, then looks up a cached upload
 * draft. Depending on edit mode, the draft, the topics and the circle flag, it fills reactParams
 * either from the intent fields or from the draft, and attaches the result to the intent before
 * the base activity is created. Both builders produce a baseInfo bundle plus a content list of
 * typed blocks. Resume state and the GSY video manager decide whether Back first leaves a
 * full-window video.
 */
package com.velveria.oc.m01.rn.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.requestbody.NoaLogInfoBean;
import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.community.entity.responsebody.GraphicDetails;
import com.jalsania.community.entity.responsebody.TopicBean;
import com.jalsania.data.bean.UpLoadBean;
import com.velveria.oc.m01.rn.UploadTaskCache;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.google.gson.Gson;
import com.prilania.android.reactnative.LXReactActivity;
import com.prilania.android.util.java.JsonUtils2;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

@Route(path = "/community/graphical_editing")
public class RNUGCEditActivity extends LXReactActivity implements DefaultHardwareBackBtnHandler {

    /**
     * Filled by one of the two builders during onCreate and then placed on the intent under
     * _React_Param_; it stays empty when no branch there builds it.
     */
    Bundle reactParams = new Bundle();
    /**
     * 标题
     */
    String title;
    /**
     * 图片内容封面本地
     */
    String cover;
    /**
     * UGCid
     */
    String productId;
    /**
     * 内容
     */
    ArrayList<GraphicDetails> graphicDetails;

    private String latitude, longitude;
    private String address;
    private String location;
    private String poiId;

    /**
     * True between onResume and onPause; the Back handlers only try to leave full-window video
     * while it is set.
     */
    private boolean isResumed = false;

    private boolean isCircle;
    private String circleName;

    private String circleId;

    private boolean isFeedbackCircle;
    private NoaLogInfoBean ugcFeedback;//圈子友言回传数据
    /**
     * Read from the is_edit extra, defaulting to 0; only the value 1 counts as edit mode.
     */
    private int editMode;

    private String releaseTime;//创建时间

    private List<TopicBean> topics;

    public boolean isEditMode() {
        return editMode == 1;
    }

    public boolean isPressBack() {
        return pressBack;
    }

    public void setPressBack(boolean pressBack) {
        this.pressBack = pressBack;
    }

    private boolean pressBack;

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Fills reactParams from a cached draft. The shared fields come from the activity's fields,
     * which onCreate has just overwritten with the draft's values, and the content blocks come
     * from the draft's detail forms. Unlike buildReactParams, it always puts the content list, and
     * its video blocks carry their duration under time with no pixel key.
     */
    private void buildReactParamsFromCustom(PublishReq.CustomGraphic customGraphic) {
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("releaseTime", releaseTime);
        params.putBoolean("isEdit", isEditMode());
        if (!TextUtils.isEmpty(cover) && cover.startsWith("file:")) {
            params.putString("cover", cover);
        } else if (!TextUtils.isEmpty(cover)) {
            if (cover.startsWith("http")) {
                params.putString("cover", cover);
            } else {
                params.putString("cover", "file:///" + cover);
            }
        }
        // When location is set, the location bundle built below carries poiId, like the one
        // in buildReactParams.
        params.putString("productId", productId);
        if (!CollectionUtils.isListEmpty(topics)) {
            ArrayList<Bundle> topicsBundleList = new ArrayList<>();
            for (TopicBean topicBean : topics) {
                Bundle topicBundle = new Bundle();
                topicBundle.putString("topicId", topicBean.getProductId());
                topicBundle.putString("topicName", topicBean.getName());
                topicBundle.putString("topicMark", String.valueOf(topicBean.getTopicMark()));
                topicsBundleList.add(topicBundle);
            }
            params.putParcelableArrayList("topics", topicsBundleList);
        }
        if (!TextUtils.isEmpty(location)) {
            Bundle locationBundle = new Bundle();
            locationBundle.putString("address", address);
            locationBundle.putString("latitude", latitude);
            locationBundle.putString("longitude", longitude);
            locationBundle.putString("location", location);
            locationBundle.putString("poiId", poiId);
            params.putBundle("location", locationBundle);
        }
        // Circle data is added only for circle posts with a non-empty id. The id is parsed to an
        // int, so a non-numeric id throws NumberFormatException, and the feedback bean is added as
        // a JSON string.
        if (isCircle && !TextUtils.isEmpty(circleId)) {
            params.putInt("circleId", Integer.parseInt(circleId));
            params.putString("circleName", circleName);
            params.putBoolean("showFeedbackBtn", isFeedbackCircle);
            params.putString("groupFeedback", JsonUtils2.toJsonString(ugcFeedback));
        }
        reactParams.putBundle("baseInfo", params);

        ArrayList<Bundle> contentParamList = new ArrayList<Bundle>();
        for (PublishReq.CustomGraphic.CustomGraphicDetailFormsBean bean : customGraphic.getCustomGraphicDetailForms()) {
            Bundle childParams = new Bundle();

            // Block types 1 to 4 map to title, text, image and video. Any other type still adds an
            // empty bundle, so each source item yields exactly one entry at the same position.
            if (bean.getType() == 1) {
                childParams.putString("type", "title");
                childParams.putString("value", bean.getContent());
            } else if (bean.getType() == 2) {
                childParams.putString("type", "text");
                childParams.putString("value", bean.getContent());
            } else if (bean.getType() == 3) {
                childParams.putString("type", "image");
                String pixel = bean.getPixel();
                // pixel holds width and height joined by an asterisk, so 1080*720 gives width 1080
                // and height 720; a value without an asterisk or with non-numeric parts throws.
                String[] split = pixel.split("\\*");
                String width = split[0];
                childParams.putInt("height", Integer.valueOf(split[1]));
                childParams.putInt("width", Integer.valueOf(width));
                if (bean.getUrl().startsWith("file:")) {
                    childParams.putString("value", bean.getUrl());
                } else if (bean.getUrl().startsWith("http")) {
                    childParams.putString("value", bean.getUrl());
                } else {
                    childParams.putString("value", "file:///" + bean.getUrl());
                }
                childParams.putString("desc", bean.getContent());
            } else if (bean.getType() == 4) {
                childParams.putString("type", "video");
                if (bean.getUrl().startsWith("file:")) {
                    childParams.putString("value", bean.getUrl());
                } else if (bean.getUrl().startsWith("http")) {
                    childParams.putString("value", bean.getUrl());
                } else {
                    childParams.putString("value", "file:///" + bean.getUrl());
                }
                childParams.putString("time", bean.getPlayTime());
                childParams.putString("desc", bean.getContent());
                if (bean.getSurfacePlot().startsWith("file:")) {
                    childParams.putString("videoSurface", bean.getSurfacePlot());
                } else if (bean.getSurfacePlot().startsWith("http")) {
                    childParams.putString("videoSurface", bean.getSurfacePlot());
                } else {
                    childParams.putString("videoSurface", "file:///" + bean.getSurfacePlot());
                }
            }
            contentParamList.add(childParams);
        }
        reactParams.putParcelableArrayList("content", contentParamList);
    }

    /**
     * Fills reactParams from the fields read off the intent. It is used for editing an existing
     * post and for new posts that start with topics or in a circle. The content list is added only
     * when graphicDetails was supplied, and video blocks here carry timeStr and the raw pixel
     * string.
     */
    private void buildReactParams() {
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("releaseTime", releaseTime);
        params.putBoolean("isEdit", isEditMode());

        if (!TextUtils.isEmpty(cover)) {
            if (cover.startsWith("file:") || cover.startsWith("http")) {
                params.putString("cover", cover);
            } else {
                params.putString("cover", "file:///" + cover);
            }
        }
        params.putString("productId", productId);
        if (!CollectionUtils.isListEmpty(topics)) {
            ArrayList<Bundle> topicsBundleList = new ArrayList<>();
            for (TopicBean topicBean : topics) {
                Bundle topicBundle = new Bundle();
                topicBundle.putString("topicId", topicBean.getProductId());
                topicBundle.putString("topicName", topicBean.getName());
                topicBundle.putString("topicMark", String.valueOf(topicBean.getTopicMark()));
                topicsBundleList.add(topicBundle);
            }
            params.putParcelableArrayList("topics", topicsBundleList);
        }
        if (!TextUtils.isEmpty(location)) {
            Bundle locationBundle = new Bundle();
            locationBundle.putString("address", address);
            locationBundle.putString("latitude", latitude);
            locationBundle.putString("longitude", longitude);
            locationBundle.putString("location", location);
            locationBundle.putString("poiId", poiId);

            params.putBundle("location", locationBundle);
        }
        if (isCircle && !TextUtils.isEmpty(circleId)) {
            params.putInt("circleId", Integer.parseInt(circleId));
            params.putString("circleName", circleName);
            params.putBoolean("showFeedbackBtn", isFeedbackCircle);
            params.putString("groupFeedback", JsonUtils2.toJsonString(ugcFeedback));
        }
        reactParams.putBundle("baseInfo", params);

        ArrayList<Bundle> contentParamList = new ArrayList<Bundle>();
        if (graphicDetails != null) {
            for (GraphicDetails detail : graphicDetails) {
                Bundle childParams = new Bundle();
                if (detail.getType() == 1) {
                    childParams.putString("type", "title");
                    childParams.putString("value", detail.getContent());
                } else if (detail.getType() == 2) {
                    childParams.putString("type", "text");
                    childParams.putString("value", detail.getContent());
                } else if (detail.getType() == 3) {
                    childParams.putString("type", "image");
                    String pixel = detail.getPixel();
                    String[] split = pixel.split("\\*");
                    String width = split[0];
                    childParams.putInt("height", Integer.valueOf(split[1]));
                    childParams.putInt("width", Integer.valueOf(width));
                    if (detail.getUrl().startsWith("file:") || detail.getUrl().startsWith("http")) {
                        childParams.putString("value", detail.getUrl());
                    } else {
                        childParams.putString("value", "file:///" + detail.getUrl());
                    }
                    childParams.putString("desc", detail.getContent());
                } else if (detail.getType() == 4) {
                    childParams.putString("type", "video");
                    if (detail.getUrl().startsWith("file:") || detail.getUrl().startsWith("http")) {
                        childParams.putString("value", detail.getUrl());
                    } else {
                        childParams.putString("value", "file:///" + detail.getUrl());
                    }
                    childParams.putString("timeStr", detail.getPlayTime());
                    childParams.putString("desc", detail.getContent());
                    childParams.putString("pixel", detail.getPixel());
                    if (detail.getSurfacePlot().startsWith("file:") || detail.getSurfacePlot().startsWith("http")) {
                        childParams.putString("videoSurface", detail.getSurfacePlot());
                    } else {
                        childParams.putString("videoSurface", "file:///" + detail.getSurfacePlot());
                    }
                }
                contentParamList.add(childParams);
            }
            reactParams.putParcelableArrayList("content", contentParamList);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before anything else and unregistered in onDestroy after the base teardown.
        EventBus.getDefault().register(this);
        isCircle = getIntent().getBooleanExtra("isCircle", false);
        circleId = getIntent().getStringExtra("circle_id");
        isFeedbackCircle = getIntent().getBooleanExtra("isFeedbackCircle", false);
        circleName = getIntent().getStringExtra("circle_name");
        UpLoadBean uploadTask = null;
        // The cached draft is a JSON string looked up by the circle flag, so circle and non-circle
        // posts keep separate drafts; a null or empty string means there is no draft.
        String string = UploadTaskCache.getInstance().getUploadTask(isCircle);
        if (!TextUtils.isEmpty(string)) {
            uploadTask = new Gson().fromJson(string, UpLoadBean.class);
        }
        title = getIntent().getStringExtra("parameter1");//title
        cover = getIntent().getStringExtra("parameter2");//cover
        productId = getIntent().getStringExtra("parameter3");
        graphicDetails = getIntent().getParcelableArrayListExtra("parameter4");//GraphicDetails内容
        editMode = getIntent().getIntExtra("is_edit", 0);
        // Unchecked cast: the extra is taken as a serialized list of TopicBean, and when it is
        // absent topics is null.
        topics = (List<TopicBean>) getIntent().getSerializableExtra("parameter5");
        address = getIntent().getStringExtra("address");
        location = getIntent().getStringExtra("location");
        latitude = getIntent().getStringExtra("latitude");
        poiId = getIntent().getStringExtra("poiId");
        longitude = getIntent().getStringExtra("longitude");
        ugcFeedback = (NoaLogInfoBean) getIntent().getSerializableExtra("ugcEditFeedback");
        // A missing parameter6 becomes the string 0, not null.
        releaseTime = String.valueOf(getIntent().getLongExtra("parameter6", 0));
        UploadTaskCache.getInstance().setManualSave(false);

        // The first matching case wins. Edit mode always builds from the intent, even if a draft
        // exists. Otherwise a draft with graphic content overrides the intent fields, and
        // otherwise topics or the circle flag still build from the intent. With none of these, for
        // example a plain new post, reactParams stays an empty bundle.
        if (isEditMode()) {
            buildReactParams();
        } else if (uploadTask != null && uploadTask.getCustomGraphic() != null) {
            // Topics passed in the intent take precedence; the draft's saved topics are used only
            // when none were given.
            if (CollectionUtils.isListEmpty(topics)) {
                topics = uploadTask.getCustomGraphic().getTrashTopics();
            }

            PublishReq.CustomGraphic customGraphic = uploadTask.getCustomGraphic();
            // The draft title replaces the intent title only when it is non-empty, while the
            // fields below are overwritten unconditionally, even with null.
            if (!TextUtils.isEmpty(customGraphic.getTitle()))
                title = customGraphic.getTitle();

            cover = customGraphic.getSurfacePlotLocal();
            productId = customGraphic.getProductId();
            address = customGraphic.getAddress();
            location = customGraphic.getLocation();
            latitude = customGraphic.getLatitude();
            longitude = customGraphic.getLongitude();
            poiId = customGraphic.getPoiId();
            ugcFeedback = customGraphic.getGroupFeedback();

            releaseTime = customGraphic.getReleaseTime();

            buildReactParamsFromCustom(customGraphic);
        } else if (!CollectionUtils.isListEmpty(topics)) {
            buildReactParams();
        } else if (isCircle) {
            buildReactParams();
        }
        // The parameters are put on the intent before super.onCreate so they are in place when the
        // base class's onCreate runs.
        getIntent().putExtra("_React_Param_", reactParams);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Empty body, so a default back action handed back from React Native does nothing here.
     */
    @Override
    public void invokeDefaultOnBackPressed() {

    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听到返回，并且全屏的时候，退出全屏
        if ((keyCode == KeyEvent.KEYCODE_BACK) && isResumed) {
            // When the video manager leaves a full-window player, the key is consumed and not
            // passed to the base class.
            if (GSYVideoManager.backFromWindowFull(this)) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (isResumed && GSYVideoManager.backFromWindowFull(this)) {
            super.onBackPressed();
        }
        super.onBackPressed();
    }

    /**
     * Captured in setContentView; null until the base class sets the content view.
     */
    private View rootView;
    public View getRootView() {
        return rootView;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        rootView = view;
    }
}
