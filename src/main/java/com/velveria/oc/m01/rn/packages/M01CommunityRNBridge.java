/*
 * Connects the React Native community editor to native posting, draft, topic and sharing code. For
 * a post, JS sends a map with "baseInfo" and "content"; doPost, doPreview and saveLocal turn it
 * into a CustomGraphic note, and doPost also builds an UpLoadBean that is stored as a draft
 * through RNDraftManager and, for most upload types, posted on EventBus under "event_upload". The
 * fields hold state across calls: isDialogShow stops repeated back dialogs, mGoToTopicListCallback
 * waits for TopicSelectResultListener to deliver the topic picker's result, and mWandh and
 * mVideoTime keep the last video pixel and time for sendImageToAttentionUpload. Each method first
 * calls PatchProxy.proxy and returns at once, with its result for value methods, when that reports
 * isSupported.
 */
package com.velveria.oc.m01.rn.packages;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.config.ChjCommunityConfigBean;
import com.jalsania.base.config.ChjConfigHelper;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.requestbody.NoaLogInfoBean;
import com.jalsania.community.entity.requestbody.PublishReq.CustomGraphic;
import com.jalsania.community.entity.requestbody.PublishReq.PicBean;
import com.jalsania.community.entity.requestbody.TopicsReq;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.community.entity.responsebody.TopicBean;
import com.jalsania.community.entity.responsebody.TopicRes;
import com.jalsania.data.bean.UpLoadBean;
import com.jalsania.data.bean.UploadImageBean;
import com.jalsania.data.bean.UploadVideoBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.businessutils.CacheLocationUtils;
import com.velveria.oc.sharing.helper.UserLoginChecker;
import com.velveria.oc.m01.helper.UploadTaskHelper;
import com.velveria.oc.m01.helper.uplode.UploadManager;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.model.bean.upload.UploadDataUtils;
import com.velveria.oc.m01.rn.RNDraftManager;
import com.velveria.oc.m01.rn.base.BaseNativeModule;
import com.velveria.oc.m01.rn.packages.delegate.KoubeiDraftHelper;
import com.velveria.oc.m01.rn.packages.delegate.KoubeiPostCallbacks;
import com.velveria.oc.m01.rn.packages.delegate.KoubeiPostDelegate;
import com.velveria.oc.m01.rn.view.RNPublishConfirmDialog;
import com.velveria.oc.m01.rn.view.RNSaveDraftDialog;
import com.velveria.oc.m01.rn.view.RNUGCEditActivity;
import com.velveria.oc.m01.view.gui.home.fragment.recommend.LiveShareDialogHelper;
import com.velveria.oc.m01.view.gui.send.TopicIdListHelper;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.prilania.android.reactnative.LXReactActivity;
import com.prilania.android.util.android.LXActivityStackManage;
import com.prilania.android.util.java.JsonUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import logging.Logger2;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class M01CommunityRNBridge extends BaseNativeModule {
    /**
     * Passed to every PatchProxy.proxy call in this class, together with a per-method numeric id
     * and the argument and return types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String MODULE_NAME = "M01CommunityRNBridge";
    /**
     * Matches the literal 1112 that openTopicList passes to navigation and that
     * TopicSelectResultListener checks before it answers JS.
     */
    private final int REQUEST_CODE_TOPIC_SELECT = 1112;
    public static final int REQUEST_CODE_CHOOSE = 8080;
    /**
     * Becomes true on the first edited back press, before either dialog is built, so later edited
     * back presses return early; only setDialogShow turns it off again.
     */
    private boolean isDialogShow;

    //文章投稿
    public String mWandh;
    /**
     * Play time of the last video item parsed by doPost only; doPreview reads timeStr but does not
     * store it here.
     */
    public String mVideoTime;

    /**
     * Collects Koubei post data: doPostKoubei calls c, a, b and d in that order, while
     * saveDraftKoubei calls only c and a.
     */
    KoubeiPostDelegate mKoubeiPostSubject;
    /**
     * Holds the JS callback from goToTopicList until the topic result arrives; a second
     * goToTopicList call before that replaces it.
     */
    private Callback mGoToTopicListCallback;

    public M01CommunityRNBridge(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
        mKoubeiPostSubject = new KoubeiPostDelegate(new KoubeiPostCallbacks());

        // The listener is added once per module instance, so any activity result with request code
        // 1112 and RESULT_OK can reach mGoToTopicListCallback.
        reactContext.addActivityEventListener(new TopicSelectResultListener(this));
    }

    @NonNull
    @Override
    public String getName() {
        return MODULE_NAME;
    }

    /**
     * 评论右上角返回
     * 应该弹框提示
     */
    @ReactMethod
    public void backToNative(ReadableMap objectMap, Callback successCallback) {
        // A null map returns without invoking successCallback and without finishing the activity.
        if (PatchProxy.proxy(new Object[]{objectMap, successCallback}, this, changeQuickRedirect, false, 164007309, new Class[]{ReadableMap.class, Callback.class}, Void.TYPE).isSupported || objectMap == null) {
            return;
        }
        // 已编辑
        boolean isEdited = (objectMap.hasKey("isEdited") && objectMap.getBoolean("isEdited"));
        if (isEdited) {
            if (isDialogShow) {
                return;
            }
            //判断是否已经展示过
            isDialogShow = true;
            boolean isConcle = false;
            if (objectMap.hasKey("baseInfo")) {
                ReadableMap baseInfoMap = objectMap.getMap("baseInfo");
                // circleId counts as a circle post only when present and non-zero; the flag is
                // passed on to SaveDraftDialogListener.
                isConcle = (baseInfoMap.hasKey("circleId") && baseInfoMap.getInt("circleId") != 0);
                boolean isProduct = (baseInfoMap.hasKey("productId") && !TextUtils.isEmpty(baseInfoMap.getString("productId")));
                // When a productId is present and the editor's g9() is true, the publish confirm
                // dialog is shown instead of the save-draft dialog, and the save-draft step is
                // skipped.
                if (isProduct && getCurrentActivity() != null && getCurrentActivity() instanceof RNUGCEditActivity && ((RNUGCEditActivity) getCurrentActivity()).g9()) {
                    new RNPublishConfirmDialog(getCurrentActivity(), new ProductEditBackListener(this, successCallback)).show();
                    return;
                }
            }
            if (getCurrentActivity() == null) {
                return;
            }
            // Without a current activity no dialog appears, and isDialogShow stays true from the
            // step above.
            new RNSaveDraftDialog(getCurrentActivity(), new SaveDraftDialogListener(this, objectMap, isConcle, successCallback), false).show();
        } else {
            //未编辑
            if (getCurrentActivity() != null && getCurrentActivity() instanceof RNUGCEditActivity) {
                // When h9() is true and a dialog has already been shown, the press is ignored;
                // otherwise JS is told first and the activity is finished after.
                if (((RNUGCEditActivity)getCurrentActivity()).h9() && isDialogShow) {
                    return;
                }
            }
            successCallback.invoke();
            finishActivity();
        }
    }

    /**
     * 顶部栏关闭,(不需要弹框)
     */
    @ReactMethod
    public void backToNative() {
        // The no-argument overload closes the editor straight away, with no dialog and no
        // callback.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164007301, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        finishActivity();
    }

    //清除缓存
    @ReactMethod
    public void clearKoubeiDraft(ReadableMap objectMap, Callback successCallback) {
        if (PatchProxy.proxy(new Object[]{objectMap, successCallback}, this, changeQuickRedirect, false, 164007308, new Class[]{ReadableMap.class, Callback.class}, Void.TYPE).isSupported) {
            return;
        }
        // The draft key comes from the ModelManager chain; the helper receives it together with
        // the JS callback, and the map's contents are not read here.
        String draftKey = ModelManager.s().o().n();
        KoubeiDraftHelper.i().a(draftKey, successCallback);
    }

    @ReactMethod
    public void doPost(ReadableMap objectMap, Callback successCallback) {
        if (PatchProxy.proxy(new Object[]{objectMap, successCallback}, this, changeQuickRedirect, false, 164007315, new Class[]{ReadableMap.class, Callback.class}, Void.TYPE).isSupported) {
            return;
        }

        // Sorts topics into names for topic creation and numeric ids for circle posts. For
        // example, topics [{topicName:"a"}, {topicName:"b", topicId:"42"}] give two TopicRes
        // entries and idList [42].
        boolean isConcle = false;
        List<TopicRes> list = new ArrayList<>();
        List<Long> idList = new ArrayList<>();
        if (objectMap.hasKey("baseInfo")) {
            // Any non-zero circleId marks a circle post, and that routes the post to the id list
            // instead of topic creation.
            if (objectMap.getMap("baseInfo").hasKey("circleId") && (objectMap.getMap("baseInfo").getInt("circleId") != 0)) {
                isConcle = true;
            }
            if (objectMap.getMap("baseInfo").hasKey("topics")) {
                ReadableArray array = objectMap.getMap("baseInfo").getArray("topics");
                for (int i=0;i<array.size();i++) {
                    ReadableMap map = array.getMap(i);
                    if (map.hasKey("topicName")) {
                        String content = map.getString("topicName");
                        TopicRes topicRes = new TopicRes();
                        topicRes.setName(content);
                        list.add(topicRes);
                    }
                    if (map.hasKey("topicId")) {
                        String proId = map.getString("topicId");
                        // A topicId that is not a decimal long throws NumberFormatException, and
                        // nothing is posted.
                        idList.add(Long.parseLong(proId));
                    }

                }
            }
        }
        //判断是否需要创建话题
        if (CollectionUtils.a(list)) {
            doPost(objectMap, 3, null);
            successCallback.invoke();
        } else {
            if (isConcle) {
                // Circle posts keep the ids JS already sent; the converted list replaces the map's
                // topics inside the private doPost.
                doPost(objectMap, 3, TopicIdListHelper.e(idList));
            } else {
                createTopic(objectMap, list, successCallback);
            }

        }
    }

    private void createTopic(ReadableMap objectMap, List<TopicRes> list, Callback successCallback) {
        if (PatchProxy.proxy(new Object[]{objectMap, list, successCallback}, this, changeQuickRedirect, false, 164007323, new Class[]{ReadableMap.class, List.class, Callback.class}, Void.TYPE).isSupported) {
            return;
        }
        // The topic names go to createTopics on the io scheduler and are observed on the main
        // thread; CreateTopicSubscriber gets the original map and callback to carry the post on
        // from there.
        TopicsReq topicsReq = new TopicsReq();
        topicsReq.setTopics(list);
        ModelManager.getInstance().getCommunityApi().createTopics(topicsReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateTopicSubscriber(this, objectMap, successCallback));
    }

    @ReactMethod
    public void doPostKoubei(ReadableMap objectMap, Callback successCallback) {
        if (PatchProxy.proxy(new Object[]{objectMap, successCallback}, this, changeQuickRedirect, false, 164007317, new Class[]{ReadableMap.class, Callback.class}, Void.TYPE).isSupported) {
            return;
        }
        // The delegate must receive the map and callback before b and d run; the activity is then
        // finished at once, without waiting for the post to end.
        mKoubeiPostSubject.c(objectMap);
        mKoubeiPostSubject.a(successCallback);
        mKoubeiPostSubject.b(objectMap);
        mKoubeiPostSubject.d();
        finishActivity();
    }

    //从业务端fetch数据
    @ReactMethod
    public void fetch(String key, Promise promise) {
        if (PatchProxy.proxy(new Object[]{key, promise}, this, changeQuickRedirect, false, 164007318, new Class[]{String.class, Promise.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only "profile" and "community" are handled; any other key returns without resolving or
        // rejecting the promise.
        if ("profile".equals(key)) {
            M01Application.getInstance().g().v(promise);
        } else if ("community".equals(key)) {
            // For "community", the productId read through the application's g().m() chain is
            // passed along with the promise.
            String productId = M01Application.getInstance().g().m().M0();
            M01Application.getInstance().g().u(productId, promise);
        }
    }

    @Override
    @ReactMethod
    public void goShare(ReadableMap objectMap, Callback successCallback) {
        if (PatchProxy.proxy(new Object[]{objectMap, successCallback}, this, changeQuickRedirect, false, 164007310, new Class[]{ReadableMap.class, Callback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Kept as a React method here so JS can call it on this module; the base class does the
        // sharing.
        super.goShare(objectMap, successCallback);
    }

    @Override
    @ReactMethod
    public void shareWithInfo(ReadableMap objectMap) {
        if (PatchProxy.proxy(new Object[]{objectMap}, this, changeQuickRedirect, false, 164007303, new Class[]{ReadableMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // The map is logged as JSON before being passed to the base sharing code.
        Logger2.i("shareWithInfo:%s", JsonUtils.toJson(objectMap.toHashMap()));
        super.shareWithInfo(objectMap);
    }

    @Override
    @ReactMethod
    public void articleFavourSync(ReadableMap objectMap) {
        if (PatchProxy.proxy(new Object[]{objectMap}, this, changeQuickRedirect, false, 164007319, new Class[]{ReadableMap.class}, Void.TYPE).isSupported) {
            return;
        }
        super.articleFavourSync(objectMap);
    }

    @ReactMethod
    public void sendNativeMessage(ReadableMap objectMap) {
        if (PatchProxy.proxy(new Object[]{objectMap}, this, changeQuickRedirect, false, 164007312, new Class[]{ReadableMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // The message name is the EventBus payload and "event_hide_advantage_dialog" the tag, so
        // only subscribers on that tag get the name.
        String messageName = objectMap.getString("messageName");
        EventBus.getDefault().post(messageName, "event_hide_advantage_dialog");
    }

    @ReactMethod
    public void showPopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164007324, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The empty-string payload only carries the tag; subscribers react to
        // "event_show_punch_protocol" itself.
        EventBus.getDefault().post("", "event_show_punch_protocol");
    }

    @ReactMethod
    public void hidePopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164007325, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same pattern as showPopup, with the hide tag.
        EventBus.getDefault().post("", "event_hide_punch_protocol");
    }

    @ReactMethod
    public void getEffectiveDate(ReadableMap objectMap) {
        if (PatchProxy.proxy(new Object[]{objectMap}, this, changeQuickRedirect, false, 164007305, new Class[]{ReadableMap.class}, Void.TYPE).isSupported) {
            return;
        }
        String date = objectMap.getString("takeEffectAt");
        // An empty takeEffectAt value returns without posting and without closing the screen.
        if (TextUtils.isEmpty(date)) {
            return;
        }
        // The date string is posted under "effect_date" before the current activity is finished.
        EventBus.getDefault().post(date, "effect_date");
        getCurrentActivity().finish();
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String isNikeNameNull() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164007330, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Synchronous JS call. It answers with the string N when UserLoginChecker.requireLogin() is true and Y
        // otherwise, not with a boolean.
        return UserLoginChecker.requireLogin() ? "N" : "Y";
    }

    @ReactMethod
    public void preview(ReadableMap objectMap, Callback successCallback) {
        if (PatchProxy.proxy(new Object[]{objectMap, successCallback}, this, changeQuickRedirect, false, 164007316, new Class[]{ReadableMap.class, Callback.class}, Void.TYPE).isSupported) {
            return;
        }
        // successCallback is not called; preview only opens the preview screen.
        doPreview(objectMap);
    }

    /**
     * 文章预览
     */
    private void doPreview(ReadableMap objectMap) {
        if (PatchProxy.proxy(new Object[]{objectMap}, this, changeQuickRedirect, false, 164007321, new Class[]{ReadableMap.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.d("文章预览数据: " + objectMap.toString());
        // 上传的文件是否需要上传
        boolean hasImageNeedUpload = false;
        if (getCurrentActivity() == null) {
            return;
        }
        // Preview works only from RNUGCEditActivity; from any other activity nothing opens.
        if (getCurrentActivity() == null || !(getCurrentActivity() instanceof RNUGCEditActivity)) {
            return;
        }
        //数据
        CustomGraphic note = new CustomGraphic();
        List<CustomGraphic.CustomGraphicDetailFormsBean> customGraphicDetailForms = new ArrayList<>();
        List<PicBean.ImagesBean> imagesBeans = new ArrayList<>();
        if (objectMap.hasKey("baseInfo")) {
            ReadableMap baseInfoMap = objectMap.getMap("baseInfo");
            if (baseInfoMap != null) {
                String cover = baseInfoMap.getString("cover");
                if (cover != null && cover.contains("file:///")) {
                    cover = cover.substring(cover.contains("file:////") ? 8 : 7);
                }
                if (baseInfoMap.hasKey("title")) {
                    String title = baseInfoMap.getString("title");
                    if (title != null) {
                        // The title is trimmed before it goes on the note, so a title of only
                        // whitespace becomes empty.
                        title = title.trim();
                        note.setTitle(title);
                    }
                }
                String productId = "";
                if (baseInfoMap.hasKey("location")) {
                    ReadableMap locationMap = baseInfoMap.getMap("location");
                    if (locationMap != null) {
                        if (locationMap.hasKey("address")) {
                            String address = locationMap.getString("address");
                            note.setAddress(address);
                        }
                        if (locationMap.hasKey("latitude")) {
                            String latitude = locationMap.getString("latitude");
                            note.setLatitude(latitude);

                        }
                        if (locationMap.hasKey("location")) {
                            String location = locationMap.getString("location");
                            note.setLocation(location);

                        }
                        if (locationMap.hasKey("longitude")) {
                            String longitude = locationMap.getString("longitude");
                            note.setLongitude(longitude);

                        }
                        if (locationMap.hasKey("poiId")) {
                            String poiId = locationMap.getString("poiId");
                            note.setPoiId(poiId);
                        }
                    }

                }
                if (baseInfoMap.hasKey("productId")) {
                    productId = baseInfoMap.getString("productId");
                    note.setProductId(productId);
                }
                if (baseInfoMap.hasKey("topics")) {
                    ReadableArray array = baseInfoMap.getArray("topics");
                    List<String> topicList = new ArrayList<>();
                    for (int i = 0; i < array.size(); i++) {
                        ReadableMap map = array.getMap(i);
                        // For preview the topic list holds topic names, while the private doPost
                        // fills the same field with topicId values.
                        topicList.add(map.getString("topicName"));
                    }
                    note.setTopicProductIdList(topicList);
                }
                // The local surface plot gets either the stripped local path or the http address;
                // only the http case also sets setSurfacePlot below.
                note.setSurfacePlotLocal(cover);
                PicBean.ImagesBean coverImg = new PicBean.ImagesBean();
                if (cover != null) {
                    if (cover.startsWith("http")) {
                        coverImg.setUrl(cover);
                        note.setSurfacePlot(cover);
                    } else {
                        coverImg.setLocalurl(cover);
                        coverImg.setOriginUrl(cover);
                    }
                }
                // The cover entry is always first in imagesBeans, and it is an empty ImagesBean
                // when cover is null.
                imagesBeans.add(coverImg);
            }
        }

        // 发帖子的所有图片
        if (objectMap.hasKey("content")) {
            ReadableArray contents = objectMap.getArray("content");
            // A null content array returns before navigation, so no preview opens.
            if (contents == null) {
                return;
            }
            List<UploadVideoBean> uploadVideoBeans = new ArrayList<UploadVideoBean>();
            for (int i = 0; i < contents.size(); i++) {
                CustomGraphic.CustomGraphicDetailFormsBean customGraphicDetailFormsBean = new CustomGraphic.CustomGraphicDetailFormsBean();
                ReadableMap bean = contents.getMap(i);
                // An item without "type" still adds an empty form bean, so the form list keeps the
                // same positions as the JS content array.
                if (bean == null || !bean.hasKey("type")) {
                    customGraphicDetailForms.add(customGraphicDetailFormsBean);
                    continue;
                }
                String type = bean.getString("type");
                String desc = "";
                if (bean.hasKey("desc")) {
                    desc = bean.getString("desc");
                }

                String value = "";
                if (bean.hasKey("value")) {
                    value = bean.getString("value");
                }
                // An empty type string stops the whole preview, not just this item.
                if (TextUtils.isEmpty(type)) {
                    return;
                }
                // Content types map to form types title=1, text=2, image=3 and video=4; an unknown
                // type still adds a bean with no type set.
                switch (type) {
                    case "title":
                        customGraphicDetailFormsBean.setType(1);
                        if (!TextUtils.isEmpty(value)) {
                            customGraphicDetailFormsBean.setContent(value);
                        }
                        break;
                    case "text":
                        customGraphicDetailFormsBean.setType(2);
                        if (!TextUtils.isEmpty(value)) {
                            customGraphicDetailFormsBean.setContent(value);
                        }
                        break;
                    case "image":
                        PicBean.ImagesBean img = new PicBean.ImagesBean();
                        //图片分辨率
                        if (bean.hasKey("width") && bean.hasKey("height")) {
                            // The resolution is stored as width*height, for example width 1080 and
                            // height 720 give "1080*720".
                            String pixel = bean.getInt("width") + "*" + bean.getInt("height");
                            img.setImageRes(pixel);
                            customGraphicDetailFormsBean.setPixel(pixel);
                        }
                        if (value != null && value.contains("file:///")) {
                            value = value.substring(value.contains("file:////") ? 8 : 7);
                        }
                        if (value != null) {
                            // Remote images keep their http address as the url; local paths go
                            // into both localurl and originUrl.
                            if (value.startsWith("http")) {
                                img.setUrl(value);
                            } else {
                                img.setLocalurl(value);
                                img.setOriginUrl(value);
                            }
                        }
                        imagesBeans.add(img);

                        customGraphicDetailFormsBean.setType(3);
                        customGraphicDetailFormsBean.setContent(desc);
                        customGraphicDetailFormsBean.setUrl(value);
                        break;
                    case "video":
                        UploadVideoBean uploadVideoBean = new UploadVideoBean();
                        String videoSurface = "";
                        if (bean.hasKey("videoSurface")) {
                            videoSurface = bean.getString("videoSurface");
                            if (videoSurface != null && videoSurface.contains("file:///")) {
                                videoSurface = videoSurface.substring(videoSurface.contains("file:////") ? 8 : 7);
                            }
                        }
                        if (bean.hasKey("pixel")) {
                            // Overwrites the shared field, so with several videos the last one's
                            // pixel is kept.
                            mWandh = bean.getString("pixel");
                            uploadVideoBean.setPixel(mWandh);
                        }
                        if (bean.hasKey("timeStr")) {
                            String videoTime = bean.getString("timeStr");
                            customGraphicDetailFormsBean.setPlayTime(videoTime);
                            uploadVideoBean.setVideoTime(videoTime);
                        }

                        if (value != null && value.contains("file:///")) {
                            value = value.substring(value.contains("file:////") ? 8 : 7);
                        }
                        if (value != null) {
                            if (value.startsWith("http")) {
                                customGraphicDetailFormsBean.setUrl(value);
                                uploadVideoBean.setEditMode(true);
                                uploadVideoBean.setUploadBdVideoUrl(value); //老视频，上传处理
                            } else { //新视频
                                // In preview only a new local video sets this flag; local images
                                // and a local cover do not, unlike in doPost.
                                hasImageNeedUpload = true;
                                uploadVideoBean.setVideoUrl(value);
                                uploadVideoBean.setVideoImgUrl(videoSurface);
                            }
                        }

                        customGraphicDetailFormsBean.setType(4);
                        customGraphicDetailFormsBean.setContent(desc);
                        customGraphicDetailFormsBean.setUrl(value);
                        customGraphicDetailFormsBean.setSurfacePlot(videoSurface);

                        uploadVideoBeans.add(uploadVideoBean);
                        break;
                }
                customGraphicDetailForms.add(customGraphicDetailFormsBean);
            }
        }

        note.setCustomGraphicDetailForms(customGraphicDetailForms);
        //原始图片列表
        if (hasImageNeedUpload) {
            // The original image list goes on the note only when a local video was found.
            note.setImagesBeansTemp(imagesBeans);
        }
        ARouter.getInstance()
                .build("/community/detail/ugc_article_preview")
                .withSerializable("parameter1", note).navigation(getCurrentActivity());
    }

    @ReactMethod
    public void getVehicleControlInfo(ReadableMap objectMap, Callback successCallback) {
        if (PatchProxy.proxy(new Object[]{objectMap, successCallback}, this, changeQuickRedirect, false, 164007306, new Class[]{ReadableMap.class, Callback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reads the current car's vin and plate number; JS gets an empty string first and the map
        // second, the same callback shape used elsewhere in this bridge.
        String vin = ModelManager.getInstance().getCurrentCar().getVin();
        String plateNo = ModelManager.getInstance().getCurrentCar().getPlateNo();
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("vin", vin);
        writableMap.putString("plateNumber", plateNo);
        successCallback.invoke("", writableMap);
    }

    @ReactMethod
    public void getInviteEntranceImageUrl(Callback successCallback) {
        if (PatchProxy.proxy(new Object[]{successCallback}, this, changeQuickRedirect, false, 164007311, new Class[]{Callback.class}, Void.TYPE).isSupported) {
            return;
        }
        // No callback means nothing to answer, so the config is not read.
        if (successCallback == null) {
            return;
        }
        ChjCommunityConfigBean bean = ChjConfigHelper.getInstance().getChjCommunityConfigBean();
        String url = "";
        // The url stays empty when the community config is missing or its invite entrance url is
        // blank.
        if (bean != null && !TextUtils.isEmpty(bean.getInviteEntranceDetailUrl())) {
            url = bean.getInviteEntranceDetailUrl();
        }
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("url", url);
        successCallback.invoke("", writableMap);
    }

    @ReactMethod
    public void rootViewRequestLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164007314, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Activity currentActivity = getCurrentActivity();
        // Only RNUGCEditActivity offers getRootView, which requestRootViewLayout casts to.
        if (!(currentActivity instanceof RNUGCEditActivity)) {
            return;
        }
        // React methods that are not synchronous run off the main thread, and requestLayout must
        // be called on the UI thread, so the call is posted there.
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                requestRootViewLayout(currentActivity);
            }
        });
    }

    @ReactMethod
    public void goToTopicList(ReadableMap objectMap, Callback successCallBack) {
        if (PatchProxy.proxy(new Object[]{objectMap, successCallBack}, this, changeQuickRedirect, false, 164007313, new Class[]{ReadableMap.class, Callback.class}, Void.TYPE).isSupported) {
            return;
        }
        // The callback is stored before the picker opens, so TopicSelectResultListener can find it
        // when the result returns; if there is no activity it is stored anyway and nothing opens.
        mGoToTopicListCallback = successCallBack;
        // topicId defaults to an empty string, and a non-zero circleId switches the picker to its
        // circle mode.
        String topicId = objectMap.hasKey("topicId") ? objectMap.getString("topicId") : "";
        boolean isCircle = (objectMap.hasKey("circleId") && (objectMap.getInt("circleId") != 0));
        if (getCurrentActivity() != null) {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    openTopicList(topicId, isCircle);
                }
            });
        }
    }

    @ReactMethod
    public void saveLocal(ReadableMap objectMap, Callback successCallback) {
        // Nothing is saved while RNDraftManager.e().h() is true.
        if (PatchProxy.proxy(new Object[]{objectMap, successCallback}, this, changeQuickRedirect, false, 164007304, new Class[]{ReadableMap.class, Callback.class}, Void.TYPE).isSupported || RNDraftManager.e().h()) {
            return;
        }
        // 仅在 productId 为空时保存草稿
        if (objectMap.hasKey("baseInfo")) {
            ReadableMap baseInfoMap = objectMap.getMap("baseInfo");
            // A draft is saved only when the productId key exists and is empty; a missing
            // productId key saves nothing. Type 6 makes the private doPost return after storing
            // the draft, without an upload event or closing the editor.
            if (baseInfoMap != null && baseInfoMap.hasKey("productId") && TextUtils.isEmpty(baseInfoMap.getString("productId"))) {
                doPost(objectMap, 6, null);
            }
        }
    }

    @ReactMethod
    public void saveDraftKoubei(ReadableMap objectMap, Callback successCallback) {
        if (PatchProxy.proxy(new Object[]{objectMap, successCallback}, this, changeQuickRedirect, false, 164007307, new Class[]{ReadableMap.class, Callback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only hands over the data and callback; unlike doPostKoubei it neither calls b and d nor
        // finishes the activity.
        mKoubeiPostSubject.c(objectMap);
        mKoubeiPostSubject.a(successCallback);
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String topicDefaultPicture() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164007337, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        ChjCommunityConfigBean chjCommunityConfigBean = ChjConfigHelper.getInstance().getChjCommunityConfigBean();
        // Returns an empty string when the community config has not loaded.
        return chjCommunityConfigBean != null ? chjCommunityConfigBean.getTopicdetaildefalutpic() : "";
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getDraftData(String arg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{arg}, this, changeQuickRedirect, false, 164007332, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Reads the string saved by saveDraftData under the same key, with an empty string when
        // none exists.
        return ModelManager.getInstance().getAppPreferences().getString(arg, "");
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getPageIsActive(String componentName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{componentName}, this, changeQuickRedirect, false, 164007339, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Answers "Y" only when the last activity in the stack list is an LXReactActivity whose
        // a9() equals componentName. An empty stack, an empty name or another activity type all
        // give "N".
        List<Activity> activities = LXActivityStackManage.m().j();
        if (!activities.isEmpty() && !TextUtils.isEmpty(componentName) && (activities.get(activities.size() - 1) instanceof LXReactActivity)) {
            LXReactActivity activity = (LXReactActivity) activities.get(activities.size() - 1);
            if (activity.a9().equals(componentName)) {
                return "Y";
            } else {
                return "N";
            }
        } else {
            return "N";
        }
    }

    /**
     * Keeps only the content items whose media still exist. dataTypeKey names the field that holds
     * the media path and coverUrl the field that holds a video's cover; each kept item is pushed
     * unchanged.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableArray getFileIsActive(ReadableArray arg, String dataTypeKey, String coverUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{arg, dataTypeKey, coverUrl}, this, changeQuickRedirect, false, 164007340, new Class[]{ReadableArray.class, String.class, String.class}, WritableArray.class);
        if (result.isSupported) {
            return (WritableArray) result.result;
        }
        WritableArray writableArray = Arguments.createArray();
        // A null or empty array, or an empty dataTypeKey, returns an empty array.
        if (arg != null && arg.size() != 0) {
            if (TextUtils.isEmpty(dataTypeKey)) {
                return writableArray;
            }
            for (int i = 0; i < arg.size(); i++) {
                ReadableMap map = arg.getMap(i);
                if (map.hasKey("type") && "video".equals(map.getString("type"))) {
                    // A video needs a non-empty coverUrl field name and non-empty video and cover
                    // values, or it is dropped.
                    if (!TextUtils.isEmpty(coverUrl)) {
                        String coverImageUrl = map.getString(coverUrl);
                        String videoUrl = map.getString(dataTypeKey);
                        if (!TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(coverImageUrl)) {
                            if (coverImageUrl.startsWith("file:///")) {
                                coverImageUrl = coverImageUrl.replace("file:///", "");
                            }

                            if (videoUrl.startsWith("file:///")) {
                                videoUrl = videoUrl.replace("file:///", "");
                            }
                            File videoFile = new File(videoUrl);
                            File coverFile = new File(coverImageUrl);
                            // A video is kept only when both its video and its cover pass: the
                            // file exists or the value starts with "http".
                            if ((videoFile.exists() || videoUrl.startsWith("http")) && (coverFile.exists() || coverImageUrl.startsWith("http"))) {
                                writableArray.pushMap(map);
                            }
                        }
                    }
                } else {
                    // Every non-video item, including items with no type, is checked by the single
                    // field named by dataTypeKey.
                    String url = map.getString(dataTypeKey);
                    if (!TextUtils.isEmpty(url)) {
                        if (url.startsWith("file:///")) {
                            url = url.replace("file:///", "");
                        }
                        File file = new File(url);
                        if (file.exists() || url.startsWith("http")) {
                            writableArray.pushMap(map);
                        }
                    }
                }
            }
        } else {
            return writableArray;
        }
        return writableArray;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getUGCTashData(boolean isCircle) {
        // The boolean is boxed as a Byte, 1 or 0, for the proxy call, while the declared parameter
        // type stays Boolean.TYPE.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(isCircle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 164007333, new Class[]{Boolean.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return RNDraftManager.e().g(isCircle);
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getUGCUploadTashData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164007334, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return UploadManager.n().q();
    }

    @ReactMethod
    public void removeUploadTaskUnFile() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164007335, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        UploadManager.n().G();
    }

    @ReactMethod
    public void liveShare(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 164007336, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        LiveShareDialogHelper helper = new LiveShareDialogHelper();

        // Without the stack entry from n() no dialog is shown; when it exists it is cast to
        // FragmentActivity, so any other activity type throws ClassCastException.
        if (LXActivityStackManage.m().n() != null) {
            RecommedBean.OperationBean button = new RecommedBean.OperationBean();
            // The share url is carried inside a new AppointShowBean on a new OperationBean, which
            // the dialog helper takes as its button data.
            button.setHasAppointedShow(new RecommedBean.AppointShowBean());
            button.getHasAppointedShow().setUrl(url);
            helper.f(button, (FragmentActivity) LXActivityStackManage.m().n());
        }
    }

    @ReactMethod
    public void rePublish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164007327, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ToastUtils.showShort("Click rePublish");
    }

    @ReactMethod
    public void removeDraft() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164007328, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ToastUtils.showShort("Click remove draft");
    }

    @ReactMethod
    public void getUploadBean(Promise promise) {
        if (PatchProxy.proxy(new Object[]{promise}, this, changeQuickRedirect, false, 164007329, new Class[]{Promise.class}, Void.TYPE).isSupported) {
            return;
        }
        List<UpLoadBean> uploadBeans = UploadTaskHelper.j().m();
        // When CollectionUtils.a(uploadBeans) holds, JS gets null; otherwise only the first upload
        // bean is described.
        if (CollectionUtils.a(uploadBeans)) {
            promise.resolve(null);
        } else {
            WritableMap map = Arguments.createMap();
            UpLoadBean bean = uploadBeans.get(0);
            String imageUrl = "";
            // isVideo is put only when the bean has a video image url; in the other case the key
            // is left out, not set to false.
            if (!TextUtils.isEmpty(bean.getVideoImgUrl())) {
                map.putBoolean("isVideo", true);
                imageUrl = bean.getVideoImgUrl();
            }
            List<UploadImageBean> imageBeans = bean.getImagesBeans();
            if (!CollectionUtils.a(imageBeans)) {
                UploadImageBean imageBean = imageBeans.get(0);
                imageUrl = TextUtils.isEmpty(imageBean.getLocalurl()) ? imageBean.getUrl() : imageBean.getLocalurl();
            }
            map.putString("imageUrl", imageUrl);
            promise.resolve(map);
        }
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getCacheLocationInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164007338, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // CacheLocationUtils.b() runs before a() reads the value that is returned.
        CacheLocationUtils.b();
        return CacheLocationUtils.a();
    }

    @ReactMethod
    public void saveDraftData(String draftKey, String arg) {
        if (PatchProxy.proxy(new Object[]{draftKey, arg}, this, changeQuickRedirect, false, 164007331, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Writes the raw string under draftKey in app preferences, and getDraftData reads it back.
        ModelManager.getInstance().getAppPreferences().putString(draftKey, arg);
    }

    /**
     * uploadType 3 comes from the public doPost and 6 from saveLocal. Every type stores a draft;
     * type 5 then only finishes, type 6 only returns, and any other type posts "event_upload" and
     * finishes. A non-empty list replaces the map's topics.
     */
    private void doPost(ReadableMap objectMap, int uploadType, List<String> list) {
        if (PatchProxy.proxy(new Object[]{objectMap, new Integer(uploadType), list}, this, changeQuickRedirect, false, 164007320, new Class[]{ReadableMap.class, Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.d("测试数据: " + objectMap.toString());
        boolean isConcle = false;
        // Returns before building anything unless the current activity is RNUGCEditActivity, so in
        // that case no draft is stored.
        if (getCurrentActivity() == null || !(getCurrentActivity() instanceof RNUGCEditActivity)) {
            return;
        }
        //数据
        UpLoadBean uploadBean = new UpLoadBean();
        CustomGraphic note = new CustomGraphic();
        List<CustomGraphic.CustomGraphicDetailFormsBean> customGraphicDetailForms = new ArrayList<>();
        List<PicBean.ImagesBean> imagesBeans = new ArrayList<>();
        // 上传的文件是否需要上传
        boolean hasImageNeedUpload = false;
        String productId = "";

        String cover = null;
        String title = "";
        long questionHappenTime = 0;
        String releaseTime = "";

        ReadableMap baseInfoMap = objectMap.hasKey("baseInfo") ? objectMap.getMap("baseInfo") : null;
        if (baseInfoMap != null) {
            // The cover path is read without a hasKey check, then stripped of the file scheme as
            // in doPreview.
            cover = baseInfoMap.getString("cover");
            if (cover != null && cover.contains("file:///")) {
                cover = cover.substring(cover.contains("file:////") ? 8 : 7);
            }
            if (baseInfoMap.hasKey("title")) {
                title = baseInfoMap.getString("title");
                if (title != null) {
                    title = title.trim();
                    note.setTitle(title);
                }
            }

            if (baseInfoMap.hasKey("questionHappenTime")) {
                // The time arrives as a JS number and is cut to a long, so 1234.9 becomes 1234.
                questionHappenTime =(long) baseInfoMap.getDouble("questionHappenTime");
            }
            if (baseInfoMap.hasKey("releaseTime")) {
                releaseTime = baseInfoMap.getString("releaseTime");
                // releaseTime goes only on the note; the upload bean gets no copy of it.
                note.setReleaseTime(releaseTime);

            }
            if (baseInfoMap.hasKey("location")) {
                ReadableMap locationMap = baseInfoMap.getMap("location");
                if (locationMap != null) {
                    if (locationMap.hasKey("address")) {
                        String address = locationMap.getString("address");
                        note.setAddress(address);
                    }
                    if (locationMap.hasKey("latitude")) {
                        String latitude = locationMap.getString("latitude");
                        note.setLatitude(latitude);

                    }
                    if (locationMap.hasKey("location")) {
                        String location = locationMap.getString("location");
                        note.setLocation(location);

                    }
                    if (locationMap.hasKey("longitude")) {
                        String longitude = locationMap.getString("longitude");
                        note.setLongitude(longitude);

                    }
                    if (locationMap.hasKey("poiId")) {
                        String poiId = locationMap.getString("poiId");
                        note.setPoiId(poiId);
                    }
                }

            }
            if (baseInfoMap.hasKey("productId")) {
                productId = baseInfoMap.getString("productId");
                note.setProductId(productId);
                // The productId is copied to both the note and the upload bean.
                uploadBean.setProductId(productId);
            }

            // Topic ids from the caller win; the map's topics are parsed only when
            // CollectionUtils.a(list) holds.
            if (!CollectionUtils.a(list)) {
                uploadBean.setTopicIdList(list);
                note.setTopicProductIdList(list);
            } else {
                if (baseInfoMap.hasKey("topics")) {
                    ReadableArray array = baseInfoMap.getArray("topics");
                    int count = 0;
                    List<String> topicList = new ArrayList<>();
                    List<TopicBean> topicLists = new ArrayList<>();
                    if (array != null) {
                        count = array.size();
                    }
                    for (int i = 0; i < count; i++) {
                        ReadableMap map = array.getMap(i);
                        // Topics without a topicId are skipped entirely, both from the id list and
                        // from the trash topic beans.
                        if (map.hasKey("topicId")) {
                            topicList.add(map.getString("topicId"));
                            TopicBean bean = new TopicBean();
                            bean.setProductId(map.getString("topicId"));
                            bean.setName(map.getString("topicName"));
                            try {
                                if (map.hasKey("topicMark")) {
                                    String mark = map.getString("topicMark");
                                    // An empty mark becomes 0; a mark that does not parse is
                                    // swallowed by the catch, and the bean keeps its default mark.
                                    bean.setTopicMark(TextUtils.isEmpty(mark) ? 0 : Integer.parseInt(mark));
                                }
                            } catch (Exception e) {

                            }
                            topicLists.add(bean);
                        }
                    }
                    uploadBean.setTopicIdList(topicList);
                    note.setTopicProductIdList(topicList);
                    note.setTrashTopics(topicLists);
                }
            }
            note.setSurfacePlotLocal(cover);
            boolean isCircle = (baseInfoMap.hasKey("circleId") && (baseInfoMap.getInt("circleId") != 0));

            if (isCircle) {
                // For a circle post the group id is the circleId as a string, and the optional
                // groupFeedback JSON string is parsed into NoaLogInfoBean.
                note.setGroupId(String.valueOf(baseInfoMap.getInt("circleId")));
                if (baseInfoMap.hasKey("groupFeedback")) {
                    NoaLogInfoBean bean = (NoaLogInfoBean) JsonUtils.fromJson(baseInfoMap.getString("groupFeedback"), NoaLogInfoBean.class);
                    note.setGroupFeedback(bean);
                }
                isConcle = true;
            }

            PicBean.ImagesBean coverImg = new PicBean.ImagesBean();
            if (cover != null) {
                // A remote cover puts the bean in edit mode; a local cover marks that upload is
                // needed.
                if (cover.startsWith("http")) {
                    coverImg.setUrl(cover);
                    note.setSurfacePlot(cover);
                    uploadBean.setEditMode(true);
                } else {
                    hasImageNeedUpload = true;
                    coverImg.setLocalurl(cover);
                    coverImg.setOriginUrl(cover);
                }
            }
            // The cover entry is always first in imagesBeans, even when cover is null, and content
            // images follow it in order.
            imagesBeans.add(coverImg);
        }
        // 发帖子的所有图片
        if (objectMap.hasKey("content")) {
            ReadableArray contents = objectMap.getArray("content");
            if (contents == null) {
                return;
            }
            List<UploadVideoBean> uploadVideoBeans = new ArrayList<UploadVideoBean>();
            for (int i = 0; i < contents.size(); i++) {
                CustomGraphic.CustomGraphicDetailFormsBean customGraphicDetailFormsBean = new CustomGraphic.CustomGraphicDetailFormsBean();
                ReadableMap bean = contents.getMap(i);
                // Items without "type" keep their position as empty form beans, as in doPreview.
                if (bean == null || !bean.hasKey("type")) {
                    customGraphicDetailForms.add(customGraphicDetailFormsBean);
                    continue;
                }
                String type = bean.getString("type");
                String desc = "";
                if (bean.hasKey("desc")) {
                    desc = bean.getString("desc");
                }

                String value = "";
                if (bean.hasKey("value")) {
                    value = bean.getString("value");
                }
                if (TextUtils.isEmpty(type)) {
                    // An empty type string returns from the whole method, so no draft is stored
                    // and no upload is posted.
                    return;
                }

                switch (type) {
                    case "title":
                        customGraphicDetailFormsBean.setType(1);
                        if (!TextUtils.isEmpty(value)) {
                            customGraphicDetailFormsBean.setContent(value);
                        }
                        break;
                    case "text":
                        customGraphicDetailFormsBean.setType(2);
                        if (!TextUtils.isEmpty(value)) {
                            customGraphicDetailFormsBean.setContent(value);
                        }
                        break;
                    case "image":
                        PicBean.ImagesBean img = new PicBean.ImagesBean();
                        //图片分辨率
                        if (bean.hasKey("width") && bean.hasKey("height")) {
                            String wandh = bean.getInt("width") + "*" + bean.getInt("height");
                            img.setImageRes(wandh);
                            customGraphicDetailFormsBean.setPixel(wandh);
                        }
                        if (value != null && value.contains("file:///")) {
                            value = value.substring(value.contains("file:////") ? 8 : 7);
                        }
                        if (value != null) {
                            if (value.startsWith("http")) {
                                // Any remote image puts the whole upload bean in edit mode.
                                uploadBean.setEditMode(true);
                                img.setUrl(value);
                            } else {
                                hasImageNeedUpload = true;
                                img.setLocalurl(value);
                                img.setOriginUrl(value);
                            }
                        }
                        imagesBeans.add(img);

                        customGraphicDetailFormsBean.setType(3);
                        customGraphicDetailFormsBean.setContent(desc);
                        customGraphicDetailFormsBean.setUrl(value);
                        break;
                    case "video":
                        UploadVideoBean uploadVideoBean = new UploadVideoBean();
                        String videoSurface = "";
                        if (bean.hasKey("videoSurface")) {
                            videoSurface = bean.getString("videoSurface");
                            if (videoSurface != null && videoSurface.contains("file:///")) {
                                videoSurface = videoSurface.substring(videoSurface.contains("file:////") ? 8 : 7);
                            }
                        }
                        if (bean.hasKey("pixel")) {
                            // Both shared fields are overwritten here, so with several videos the
                            // last one's pixel and time reach sendImageToAttentionUpload.
                            mWandh = bean.getString("pixel");
                            uploadBean.setPixel(mWandh);
                            uploadVideoBean.setPixel(mWandh);
                        }
                        if (bean.hasKey("timeStr")) {
                            String videoTime = bean.getString("timeStr");
                            mVideoTime = videoTime;
                            uploadBean.setVideoTime(videoTime);
                            customGraphicDetailFormsBean.setPlayTime(videoTime);
                            uploadVideoBean.setVideoTime(videoTime);
                        }
                        if (value != null && value.contains("file:///")) {
                            value = value.substring(value.contains("file:////") ? 8 : 7);
                        }
                        if (value != null) {
                            if (value.startsWith("http")) {
                                customGraphicDetailFormsBean.setUrl(value);
                                uploadBean.setEditMode(true);
                                uploadVideoBean.setEditMode(true);
                                uploadVideoBean.setUploadBdVideoUrl(value); //老视频，上传处理
                            } else { //新视频
                                // A new local video sets the video url and cover on the upload
                                // bean itself, but unlike doPreview it does not set
                                // hasImageNeedUpload.
                                uploadBean.setVideoUrl(value);
                                uploadBean.setVideoImgUrl(videoSurface);

                                uploadVideoBean.setVideoUrl(value);
                                uploadVideoBean.setVideoImgUrl(videoSurface);
                            }
                        }

                        customGraphicDetailFormsBean.setType(4);
                        customGraphicDetailFormsBean.setContent(desc);
                        customGraphicDetailFormsBean.setUrl(value);
                        customGraphicDetailFormsBean.setSurfacePlot(videoSurface);

                        uploadVideoBeans.add(uploadVideoBean);
                        break;
                }
                customGraphicDetailForms.add(customGraphicDetailFormsBean);
            }
            // Video beans are attached only when a content array was sent.
            uploadBean.setVideoBeans(uploadVideoBeans);
        }

        note.setHasImageNeedUpload(hasImageNeedUpload);
        note.setCustomGraphicDetailForms(customGraphicDetailForms);
        //原始图片列表
        note.setImagesBeansTemp(imagesBeans);
        if (getCurrentActivity() != null && getCurrentActivity() instanceof RNUGCEditActivity) {
            // When the editor's g9() is true, the bean is forced into edit mode whatever the
            // content was.
            if (((RNUGCEditActivity)getCurrentActivity()).g9()) {
                uploadBean.setEditMode(true);
            }
        }

        //赋值
        uploadBean.setCustomGraphic(note);
        uploadBean.setQuestionHappenTime(questionHappenTime);
        // The picture beans are converted to the upload image type, with the cover first.
        uploadBean.setImagesBeans(UploadDataUtils.convertToImageBeans(imagesBeans));
        uploadBean.setUploadType(uploadType);
        if (getCurrentActivity() != null) {
            // The draft is stored for every upload type before the type branches below, with
            // isConcle set only for circle posts.
            RNDraftManager.e().p(uploadBean, isConcle);
        }
        if (uploadType == 5) {
            finishActivity();
            return;
        } else if (uploadType == 6) {
            return;
        }

        // Sends the stored video time and pixel before the upload event is posted.
        sendImageToAttentionUpload();

        // Subscribers on "event_upload" receive the finished bean; the editor is closed after
        // that.
        EventBus.getDefault().post(uploadBean, "event_upload");
        finishActivity();
    }

    private void finishActivity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164007302, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getCurrentActivity() != null) {
            // k9(false) is called on the editor before it finishes.
            if (getCurrentActivity() instanceof RNUGCEditActivity) {
                ((RNUGCEditActivity) getCurrentActivity()).k9(false);
            }
            getCurrentActivity().finish();
        }
    }

    private void openTopicList(String topicId, boolean finalIsCircle) {
        if (PatchProxy.proxy(new Object[]{topicId, new Byte(finalIsCircle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 164007342, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (getCurrentActivity() != null) {
            // parameter2 is 2 for circle mode and 1 otherwise, and request code 1112 routes the
            // result to TopicSelectResultListener.
            ARouter.getInstance()
                    .build("/send/topicActivity")
                    .withTransition(R.anim.in_from_up, R.anim.out_to_down)
                    .withString("parameter1", topicId)
                    .withInt("parameter2", (finalIsCircle ? 2 : 1))
                    .navigation(getCurrentActivity(), 1112);
        }
    }

    private static void requestRootViewLayout(Activity currentActivity) {
        if (PatchProxy.proxy(new Object[]{currentActivity}, null, changeQuickRedirect, true, 164007341, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast assumes an RNUGCEditActivity; rootViewRequestLayout checks that before posting
        // this.
        View rootView = ((RNUGCEditActivity) currentActivity).getRootView();
        if (rootView != null) {
            rootView.requestLayout();
        }
    }

    public static boolean equalsNull(ReadableArray list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 164007326, new Class[]{ReadableArray.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // True for null or empty, for example null or a size-0 array gives true and a size-1 array
        // gives false.
        return !(list != null && list.size() > 0);
    }

    /**
     * The static accessors below let other classes in the package reach private steps and fields;
     * TopicSelectResultListener uses the callback getter and setter.
     */
    public static void runOpenTopicList(M01CommunityRNBridge m01CommunityRNBridge, String str, boolean z) {
        m01CommunityRNBridge.openTopicList(str, z);
    }

    public static void runRequestRootViewLayout(Activity activity) {
        requestRootViewLayout(activity);
    }

    static Callback getGoToTopicListCallback(M01CommunityRNBridge m01CommunityRNBridge) {
        return m01CommunityRNBridge.mGoToTopicListCallback;
    }

    /**
     * The only path that turns isDialogShow off again after backToNative set it.
     */
    static void setDialogShow(M01CommunityRNBridge m01CommunityRNBridge, boolean z) {
        m01CommunityRNBridge.isDialogShow = z;
    }

    static void setGoToTopicListCallback(M01CommunityRNBridge m01CommunityRNBridge, Callback callback) {
        m01CommunityRNBridge.mGoToTopicListCallback = callback;
    }

    /**
     * Passes a raw List straight through as the topic id list for the private doPost.
     */
    static void postUpload(M01CommunityRNBridge m01CommunityRNBridge, ReadableMap map, int uploadType, List list) {
        m01CommunityRNBridge.doPost(map, uploadType, list);
    }

    static void closeActivity(M01CommunityRNBridge m01CommunityRNBridge) {
        m01CommunityRNBridge.finishActivity();
    }

    private void sendImageToAttentionUpload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164007322, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each value is sent only when non-empty; since the fields are never cleared, values from
        // an earlier parse can be sent again.
        if (!TextUtils.isEmpty(mVideoTime)) {
            UploadManager.n().R(mVideoTime);
        }
        if (!TextUtils.isEmpty(mWandh)) {
            UploadManager.n().S(mWandh);
        }
    }
}
