/*
 * Connects the community post editor written in React Native to native posting, draft and upload
 * code. The public doPost reads topics from the bridge map and publishes at once, or first creates
 * new topics on the server through createTopic. It then hands the map to the private doPost, which
 * turns it into an UpLoadBean and stores it in UploadTaskCache. For a real publish it also posts
 * the bean on the EventBus as "event_upload" and finishes the current RNUGCEditActivity.
 * backToNative and saveLocal reuse the private doPost with other upload types to save drafts,
 * while the shared isDialogShow flag and UploadTaskCache's manual-save flag keep the exit dialogs
 * and autosave in step. Most methods first ask PatchProxy and return its result instead of running
 * the body when it reports the call as supported.
 */
package com.velveria.oc.m01.rn.module;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.requestbody.NoaLogInfoBean;
import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.community.entity.requestbody.TopicsReq;
import com.jalsania.community.entity.responsebody.TopicBean;
import com.jalsania.community.entity.responsebody.TopicRes;
import com.jalsania.data.bean.UpLoadBean;
import com.jalsania.data.bean.UploadVideoBean;
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXJsonUtil;
import com.velveria.oc.video.businessutils.CommunityRegionHelper;
import com.velveria.oc.sharing.helper.UserLoginChecker;
import com.velveria.oc.m01.helper.uplode.UploadManager;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.model.bean.upload.UploadDataUtils;
import com.velveria.oc.m01.rn.UploadTaskCache;
import com.velveria.oc.m01.rn.packages.delegate.ForwardingPublishDelegate;
import com.velveria.oc.m01.rn.packages.delegate.PublishDelegateImpl;
import com.velveria.oc.m01.rn.view.RNUGCEditActivity;
import com.velveria.oc.m01.rn.view.UgcCancelDialog;
import com.velveria.oc.m01.rn.view.UgcQuitDialog;
import com.velveria.oc.m01.view.gui.search.SearchHelper;
import com.velveria.oc.m01.view.gui.send.SendContentPresenter;
import com.facebook.fbreact.specs.NativeLXCommunityRNModuleSpec;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.prilania.android.reactnative.LXReactActivity;
import com.prilania.android.util.android.LXActivityStackManage;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 社区RN组件处理类
 */
@ReactModule(name = "LXCommunityRNModule")
public class LXCommunityRNModule extends NativeLXCommunityRNModuleSpec {
    /**
     * Log tag used by initialize and invalidate.
     */
    private static final String TAG = "LXCommunityRNModule";
    /**
     * True while an exit dialog from backToNative is on screen, so repeated back requests return
     * early; every dialog callback here and the no-activity branch clear it again.
     */
    private boolean isDialogShow;
    /**
     * Passed to the PatchProxy.proxy calls of the outer class, including the lambda in
     * rootViewRequestLayout.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 各种事件的监听
     */
    ActivityEventListener activityEventListener = new BaseActivityEventListener() {

        // The listener's own redirect field, checked by its onActivityResult through PatchProxy.
        public static ChangeQuickRedirect changeQuickRedirect;

        // Only the topic-selection result is read: requestCode must equal
        // REQUEST_CODE_TOPIC_SELECT and resultCode must be RESULT_OK, and the chosen topic comes
        // from the "topic" serializable extra.
        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
            Object[] objArr = {activity, new Integer(requestCode), new Integer(resultCode), data};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            Class<?>[] clsArr = {Activity.class, Integer.TYPE, Integer.TYPE, Intent.class};
            // When PatchProxy reports the call as supported, the body, including the super call,
            // is skipped.
            if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 5006562, clsArr, Void.TYPE).isSupported) {
                return;
            }
            super.onActivityResult(activity, requestCode, resultCode, data);
            AppLogger.debugFormat("RN回调 CommunityNativeModule");
            if (requestCode == REQUEST_CODE_TOPIC_SELECT) {
                if (resultCode == Activity.RESULT_OK) {
                    TopicRes selectedTopic = (TopicRes) data.getSerializableExtra("topic");
                    WritableMap rnSelectTopicResult = Arguments.createMap();
                    // With no topic in the result, the map still gets both keys, set to empty
                    // strings.
                    if (selectedTopic == null) {
                        rnSelectTopicResult.putString("topicId", "");
                        rnSelectTopicResult.putString("topicName", "");
                    } else {
                        String topicId = selectedTopic.getProductId();
                        String topicName = selectedTopic.getName();
                        // An empty id or name is left out of the map instead of being written as
                        // an empty string.
                        if (!TextUtils.isEmpty(topicId)) {
                            rnSelectTopicResult.putString("topicId", selectedTopic.getProductId());
                        }
                        if (!TextUtils.isEmpty(topicName)) {
                            // The topic name passes through SearchHelper.stripSpecialChars before
                            // it is put in the map.
                            rnSelectTopicResult.putString("topicName", SearchHelper.stripSpecialChars(selectedTopic.getName()));
                        }
                        // The int topicMark is turned into text by string concatenation, e.g. a
                        // mark of 2 becomes "2"; it is written even when the id and name were
                        // skipped.
                        rnSelectTopicResult.putString("topicMark", selectedTopic.getTopicMark() + "");
                    }
                }
            }
        }
    };

    /**
     * Registers activityEventListener on the React context, and invalidate removes it again; the
     * publish delegate wraps a PublishDelegateImpl in a ForwardingPublishDelegate.
     */
    public LXCommunityRNModule(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.addActivityEventListener(activityEventListener);
        mKoubeiPostSubject = new ForwardingPublishDelegate(new PublishDelegateImpl());

    }


    @Override
    public String communityArticlePublish(ReadableMap params, Callback onComplete) {
        return "";

    }


    /**
     * 查询昵称是否为空
     * Y 是 N 否
     */
    @Override
    public String isNikeNameNull() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006574, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The answer comes only from UserLoginChecker.requireLogin(): true maps to "N" and false
        // maps to "Y".
        return UserLoginChecker.requireLogin() ? "N" : "Y";
    }


    /**
     * RN 调用该方法的时候   原生返回上一页
     */
    @Override
    public String backToNative(final ReadableMap objectMap , final Callback callback) {
        // With a null objectMap nothing below runs, so the callback is not invoked and the
        // activity stays open.
        Object[] objArr = {objectMap, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class<?>[] clsArr = {ReadableMap.class, Callback.class};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 5006578, clsArr, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        //判断是否是草稿编辑
        if (objectMap != null) {
            // A missing "isEdited" key counts as unedited, which takes the else branch that closes
            // the page with no dialog.
            boolean isEdited = false;
            if (objectMap.hasKey("isEdited")) {
                isEdited = objectMap.getBoolean("isEdited");
            }
            if (isEdited) {
                // A dialog is already showing, so this request is dropped without touching the
                // callback.
                if (isDialogShow) {
                    return "";
                }
                isDialogShow = true;
                // A non-zero circleId marks a circle draft; the flag later picks which cached task
                // clearTask removes.
                boolean isCircle = false;
                if (objectMap.hasKey("baseInfo")){
                    ReadableMap baseInfo = objectMap.getMap("baseInfo");
                    if (baseInfo.hasKey("circleId") && baseInfo.getInt("circleId") != 0) {
                        isCircle = true;
                    }
                    //草稿返回
                    if (baseInfo.hasKey("productId") && !TextUtils.isEmpty(baseInfo.getString("productId"))) {
                        // A non-empty productId means an existing post. Only when the current
                        // activity is an RNUGCEditActivity in edit mode is UgcQuitDialog shown; in
                        // every other case control falls through to UgcCancelDialog.
                        if (getCurrentActivity() != null && getCurrentActivity() instanceof RNUGCEditActivity) {
                            if (((RNUGCEditActivity) getCurrentActivity()).isEditMode()) {
                                new UgcQuitDialog(getCurrentActivity(), new UgcQuitDialog.UgcDialogCallback() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onKeep() {
                                        // Keep clears the flag, notifies React Native and closes
                                        // the page; no draft is saved on this path.
                                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006563, new Class[0], Void.TYPE).isSupported) {
                                            return;
                                        }
                                        LXCommunityRNModule.this.isDialogShow = false;
                                        callback.invoke();
                                        LXCommunityRNModule.this.finishActivity();
                                    }

                                    @Override
                                    public void onUnkeep() {
                                        // Dismissing only clears the flag, so the editor stays
                                        // open and a later back request can show the dialog again.
                                        LXCommunityRNModule.this.isDialogShow = false;
                                    }
                                }).show();
                                // Return here so UgcCancelDialog below is not shown as well.
                                return "";
                            }
                        }
                    }
                }


                // With no activity to host a dialog, the flag is cleared so later back requests
                // are not blocked.
                if (getCurrentActivity() == null) {
                    isDialogShow = false;
                    return "";
                }
                // Copied into an effectively final local so the anonymous callback can read it.
                boolean finalIsCircle = isCircle;
                new UgcCancelDialog(getCurrentActivity(), new UgcCancelDialog.UgcDialogCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onKeep() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006564, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        LXCommunityRNModule.this.isDialogShow = false;
                        // Setting manual save stops saveLocal from autosaving. Upload type 5 makes
                        // the private doPost cache the draft and finish the activity without
                        // posting an upload, and the React Native callback is not invoked on this
                        // path.
                        UploadTaskCache.getInstance().setManualSave(true);
                        LXCommunityRNModule.this.doPost(objectMap, 5, null);
                    }

                    @Override
                    public void onUnkeep() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006565, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // Discard removes the cached task for this draft kind (circle or not),
                        // marks manual save, then notifies React Native and closes the page.
                        UploadTaskCache.getInstance().clearTask(finalIsCircle);
                        LXCommunityRNModule.this.isDialogShow = false;
                        UploadTaskCache.getInstance().setManualSave(true);
                        callback.invoke();
                        LXCommunityRNModule.this.finishActivity();
                    }

                    @Override
                    public void onDeleteDraft() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006566, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        LXCommunityRNModule.this.isDialogShow = false;
                        UploadTaskCache.getInstance().setManualSave(true);
                        callback.invoke();
                        // Posts an empty string under the "dele_draft_ugc" tag for EventBus
                        // subscribers; the cached task is not cleared in this callback.
                        EventBus.getDefault().post("", "dele_draft_ugc");
                        LXCommunityRNModule.this.finishActivity();
                    }
                }, false).show();
            } else {
                // For an unedited page, a back request is ignored only while a dialog is showing
                // and the activity reports a press-back; otherwise the callback runs and the page
                // closes.
                if(getCurrentActivity()!=null && getCurrentActivity() instanceof RNUGCEditActivity ){
                    boolean isPressBack = ((RNUGCEditActivity) getCurrentActivity()).isPressBack();
                    if(isDialogShow && isPressBack){
                        return "";
                    }
                }
                callback.invoke();
                finishActivity();
            }
        }
        return "";
    }

    /**
     * 与Native的交互
     */
    ForwardingPublishDelegate mKoubeiPostSubject;
    /**
     * Compared with requestCode in activityEventListener; results with any other code are ignored
     * there.
     */
    private final int REQUEST_CODE_TOPIC_SELECT = 1112;
    public static final int REQUEST_CODE_CHOOSE = 8080;

    /**
     * Clears the RNUGCEditActivity press-back flag that backToNative reads, then finishes the
     * current activity; with no current activity it does nothing.
     */
    private void finishActivity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006585, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getCurrentActivity() != null) {
            if (getCurrentActivity() instanceof RNUGCEditActivity) {
                ((RNUGCEditActivity) getCurrentActivity()).setPressBack(false);
            }
            getCurrentActivity().finish();
        }
    }


    /**
     * Filled from the last video entry seen by the private doPost, together with mWandh, and
     * forwarded by sendImageToAttentionUpload; this class assigns both only from video entries and
     * never clears them.
     */
    public String mVideoTime;
    public String mWandh;

    /**
     * Pushes the stored video duration and pixel size into UploadManager before an upload is
     * posted; empty values are skipped, so UploadManager keeps whatever it held.
     */
    private void sendImageToAttentionUpload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006587, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(mVideoTime)) {
            UploadManager.getInstance().setVideoTime(mVideoTime);
        }
        if (!TextUtils.isEmpty(mWandh)) {
            UploadManager.getInstance().setVideoPixel(mWandh);
        }
    }

    /**
     * 发布帖子：没有新话题时直接发布，圈子帖子使用已有话题id，否则先创建话题再发布
     *
     * @param params 发帖数据结构
     */
    @Override
    public String doPost(final ReadableMap params,  final Callback successCallBack) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{params, successCallBack}, this, changeQuickRedirect, false, 5006582, new Class[]{ReadableMap.class, Callback.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // topicsList gets a TopicRes for each entry with a topicName, and topicIds gets each
        // parsed topicId; one entry can feed both lists.
        List<TopicRes> topicsList = new ArrayList<>();
        List<Long> topicIds = new ArrayList<>();
        boolean isCircle = false;
        if (params.hasKey("baseInfo")){
            ReadableMap baseInfo = params.getMap("baseInfo");
            if (baseInfo.hasKey("circleId") && baseInfo.getInt("circleId") != 0) {
                isCircle = true;
            }
            if (baseInfo.hasKey("topics")) {
                ReadableArray topic = baseInfo.getArray("topics");
                for (int i = 0; i < topic.size(); i++) {
                    ReadableMap topicMap = topic.getMap(i);
                    if (topicMap.hasKey("topicName")) {
                        String topicName = topicMap.getString("topicName");
                        TopicRes topicRes = new TopicRes();
                        topicRes.setName(topicName);
                        topicsList.add(topicRes);
                    }
                    if (topicMap.hasKey("topicId")) {
                        // Long.parseLong throws NumberFormatException for a topicId that is not a
                        // decimal number, which ends the call before anything is posted.
                        topicIds.add(Long.parseLong(topicMap.getString("topicId")));
                    }
                }
            }
        }


        // Example: topics [{topicId:"12"}] with no names leaves topicsList empty, so the post goes
        // out with null ids and the private doPost rebuilds the ids from baseInfo. Topics
        // [{topicName:"a"}] outside a circle go through createTopic first. The callback runs right
        // after the private doPost, which has usually finished the activity already.
        if (CollectionUtils.isListEmpty(topicsList)) {
            doPost(params, 3, null);
            successCallBack.invoke();
        } else {
            if (isCircle) {
                // Circle posts skip topic creation and use only the ids already in the map,
                // converted to strings; names without ids are dropped.
                doPost(params, 3, SendContentPresenter.toStringList(topicIds));
                successCallBack.invoke();
            } else {
                createTopic(params, topicsList, successCallBack);
            }
        }
        return "";
    }


    @Override
    public void saveDraftKoubei(ReadableMap params, Callback successCallBack) {
        if (PatchProxy.proxy(new Object[]{params, successCallBack}, this, changeQuickRedirect, false, 5006573, new Class[]{ReadableMap.class, Callback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Hands the draft to the delegate, then asks it to load the draft with the React Native
        // callback; what these calls do lives in the delegate.
        mKoubeiPostSubject.publishDraft(params);
        mKoubeiPostSubject.loadDraft(successCallBack);
    }

    /**
     * 口碑内容
     */

    @Override
    public void doPostKoubei(ReadableMap params, final Callback successCallBack) {
        if (PatchProxy.proxy(new Object[]{params, successCallBack}, this, changeQuickRedirect, false, 5006572, new Class[]{ReadableMap.class, Callback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs the same two delegate steps as saveDraftKoubei, followed by saveDraft and
        // clearDraft, in this order.
        mKoubeiPostSubject.publishDraft(params);
        mKoubeiPostSubject.loadDraft(successCallBack);
        mKoubeiPostSubject.saveDraft(params);
        mKoubeiPostSubject.clearDraft();
    }

    /**
     * Declared blocking and synchronous, so React Native gets the string as a direct return value;
     * the region is refreshed if expired before it is read.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    @Override
    public String getCacheLocationInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006571, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        CommunityRegionHelper.refreshRegionIfExpired();
        return CommunityRegionHelper.getRegion();
    }

    private void createTopic(final ReadableMap map, List<TopicRes> topicResList, final Callback callback) {
        if (PatchProxy.proxy(new Object[]{map, topicResList, callback}, this, changeQuickRedirect, false, 5006588, new Class[]{ReadableMap.class, List.class, Callback.class}, Void.TYPE).isSupported) {
            return;
        }
        TopicsReq request = new TopicsReq();
        request.setTopics(topicResList);
        // The request runs on an IO thread and its result is delivered on the Android main thread,
        // where the toasts and activity finishing in the private doPost take place.
        UserManager.getInstance().getUserApi().createTopics(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<List<Long>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAmFailed(BaseResponse exception) {
                        if (PatchProxy.proxy(new Object[]{exception}, this, changeQuickRedirect, false, 5006568, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // On failure the server message is shown, and the post is still published
                        // with no topic ids before the callback runs.
                        ToastUtils.showShort(exception.getMsg());
                        LXCommunityRNModule.this.doPost(map, 3, null);
                        callback.invoke();
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<List<Long>> listBaseResponse) {
                        if (PatchProxy.proxy(new Object[]{listBaseResponse}, this, changeQuickRedirect, false, 5006567, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Code 0 with data publishes with the returned ids converted to strings.
                        // Code 0 with null data publishes nothing and does not invoke the
                        // callback.
                        if (listBaseResponse.getCode() == 0) {
                            if (listBaseResponse.getData() != null) {
                                List<String> stringList = SendContentPresenter.toStringList(listBaseResponse.getData());
                                LXCommunityRNModule.this.doPost(map, 3, stringList);
                                callback.invoke();
                            }
                        } else {
                            // A non-zero code still publishes without topic ids, invokes the
                            // callback and then shows the server message.
                            LXCommunityRNModule.this.doPost(map, 3, null);
                            callback.invoke();
                            ToastUtils.showShort(listBaseResponse.getMsg());
                        }
                    }
                });
    }


    /**
     * 组装发布数据，包含话题、所属圈子等数据
     *
     * @param params 发帖数据结构
     */
    private void doPost(ReadableMap params, int uploadType, List<String> topicIds) {
        // Turns the bridge map into an UpLoadBean and caches it. uploadType 3 publishes, 5 saves
        // and closes, and 6 only saves; topicIds, when non-empty, replaces the ids read from
        // baseInfo.
        if (PatchProxy.proxy(new Object[]{params, new Integer(uploadType), topicIds}, this, changeQuickRedirect, false, 5006586, new Class[]{ReadableMap.class, Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (params != null) {
            AppLogger.infoFormat("LXCommunityRNModule" + " / params: " + params.toString() + " / uploadType:" + uploadType);
        } else {
            AppLogger.infoFormat("LXCommunityRNModule" + " / params empty / uploadType:" + uploadType);
        }


        // Work continues only while an RNUGCEditActivity is current; otherwise the call logs and
        // stops, and nothing is cached.
        if (getCurrentActivity() == null || !(getCurrentActivity() instanceof RNUGCEditActivity)) {
            AppLogger.errorFormat("RNUGCEditActivity", "uploadData error");
            return;
        }


        UpLoadBean upLoadBean = new UpLoadBean();
        PublishReq.CustomGraphic customGraphicResponse = new PublishReq.CustomGraphic();
        List<PublishReq.CustomGraphic.CustomGraphicDetailFormsBean> customGraphicDetailForms = new ArrayList<>();
        List<PublishReq.PicBean.ImagesBean> imagesBeans = new ArrayList<>();
        // Stays 0 when baseInfo has no questionHappenTime.
        long questionHappenTime = 0;

        if (params == null) {
            return;
        }
        boolean isCircle = false;
        boolean hasImageNeedUpload = false;
        ReadableMap baseInfo;
        // Every field drawn from baseInfo is optional; a missing key leaves the matching bean
        // field unset.
        if (params.hasKey("baseInfo") && (baseInfo = params.getMap("baseInfo")) != null) {
            String cover = baseInfo.hasKey("cover") ? baseInfo.getString("cover") : null;
            // 去掉 file:// 前缀
            if (cover != null && cover.contains("file:///")) {
                cover = cover.substring(cover.contains("file:////") ? 8 : 7);
            }
            if (baseInfo.hasKey("title")) {
                String title = baseInfo.getString("title");
                if (title != null) {
                    title = title.trim();
                    customGraphicResponse.setTitle(title);
                }
            }
            if (baseInfo.hasKey("questionHappenTime")) {
                // React Native numbers arrive as doubles, and the cast to long drops any fraction.
                questionHappenTime = (long) baseInfo.getDouble("questionHappenTime");
            }
            if (baseInfo.hasKey("releaseTime")) {
                customGraphicResponse.setReleaseTime(baseInfo.getString("releaseTime"));
            }
            if (baseInfo.hasKey("location")) {
                ReadableMap map = baseInfo.getMap("location");
                if (map != null) {
                    if (map.hasKey("address")) {
                        customGraphicResponse.setAddress(map.getString("address"));
                    }
                    if (map.hasKey("latitude")) {
                        customGraphicResponse.setLatitude(map.getString("latitude"));
                    }
                    if (map.hasKey("location")) {
                        customGraphicResponse.setLocation(map.getString("location"));
                    }
                    if (map.hasKey("longitude")) {
                        customGraphicResponse.setLongitude(map.getString("longitude"));
                    }
                    if (map.hasKey("poiId")) {
                        customGraphicResponse.setPoiId(map.getString("poiId"));
                    }
                }
            }
            if (baseInfo.hasKey("productId")) {
                customGraphicResponse.setProductId(baseInfo.getString("productId"));
                // The productId goes on both the graphic and the upload bean; callers treat a
                // non-empty productId as an existing post.
                upLoadBean.setProductId(baseInfo.getString("productId"));
            }
            // Ids passed in from topic creation or a circle post take precedence over the topics
            // array.
            if (!CollectionUtils.isListEmpty(topicIds)) {
                upLoadBean.setTopicIdList(topicIds);
                customGraphicResponse.setTopicProductIdList(topicIds);
            } else {
                if (baseInfo.hasKey("topics")) {
                    ReadableArray topic = baseInfo.getArray("topics");
                    List<String> topicIdList = new ArrayList<>();
                    List<TopicBean> trashTopicList = new ArrayList<>();
                    int size = topic != null ? topic.size() : 0;
                    for (int i = 0; i < size; i++) {
                        ReadableMap topicMap = topic.getMap(i);
                        if (topicMap.hasKey("topicId")) {
                            String topicId = topicMap.getString("topicId");
                            topicIdList.add(topicId);
                            TopicBean topicBean = new TopicBean();
                            topicBean.setProductId(topicMap.getString("topicId"));
                            topicBean.setName(topicMap.getString("topicName"));
                            // An empty topicMark becomes 0. A non-numeric mark throws inside the
                            // try and is ignored, so the bean keeps its default mark and is still
                            // added.
                            try {
                                if (topicMap.hasKey("topicMark")) {
                                    String topicMarkText = topicMap.getString("topicMark");
                                    topicBean.setTopicMark(TextUtils.isEmpty(topicMarkText) ? 0 : Integer.parseInt(topicMarkText));
                                }
                            } catch (Exception e) {

                            }
                            trashTopicList.add(topicBean);
                        }
                    }
                    upLoadBean.setTopicIdList(topicIdList);
                    customGraphicResponse.setTopicProductIdList(topicIdList);
                    customGraphicResponse.setTrashTopics(trashTopicList);
                }
            }
            // The local cover path is stored even when the cover is a remote URL or null.
            customGraphicResponse.setSurfacePlotLocal(cover);
            if (baseInfo.hasKey("circleId") && baseInfo.getInt("circleId") != 0) {
                isCircle = true;
            }
            if (isCircle) {
                customGraphicResponse.setGroupId(String.valueOf(baseInfo.getInt("circleId")));
                if (baseInfo.hasKey("groupFeedback")) {
                    // groupFeedback arrives as a JSON string and is parsed into a NoaLogInfoBean,
                    // only for circle posts.
                    NoaLogInfoBean noaLogInfoBean = LXJsonUtil.fromJson(baseInfo.getString("groupFeedback"), NoaLogInfoBean.class);
                    customGraphicResponse.setGroupFeedback(noaLogInfoBean);
                }
            }
            // The cover bean is added even when cover is null, so when baseInfo is present the
            // first entry of imagesBeans is always the cover slot.
            PublishReq.PicBean.ImagesBean imagesBean = new PublishReq.PicBean.ImagesBean();
            if (cover != null) {
                // The prefix test also matches "https". A remote cover becomes surfacePlot and
                // sets edit mode, while a local one is marked for upload.
                if (!cover.startsWith("http")) {
                    imagesBean.setLocalurl(cover);
                    imagesBean.setOriginUrl(cover);
                    hasImageNeedUpload = true;
                } else {
                    imagesBean.setUrl(cover);
                    //客户端传过来的图片url 赋给封面
                    customGraphicResponse.setSurfacePlot(cover);

                    //当前为编辑模式
                    upLoadBean.setEditMode(true);
                }
            }
            imagesBeans.add(imagesBean);

        }
        List<UploadVideoBean> uploadVideoBeanList;
        if (params.hasKey("content")) {
            ReadableArray content = params.getArray("content");

            // A null content array stops the call before anything is cached or posted.
            if (content == null) {
                return;
            }

            uploadVideoBeanList = new ArrayList<>();
            int length = content.size();
            for (int i = 0; i < length; i++) {
                PublishReq.CustomGraphic.CustomGraphicDetailFormsBean customGraphicDetailFormsBean = new PublishReq.CustomGraphic.CustomGraphicDetailFormsBean();
                ReadableMap readableMap = content.getMap(i);
                // A null entry or one without "type" still adds an empty form bean, so later
                // entries keep their positions.
                if (readableMap == null || !readableMap.hasKey("type")) {
                    customGraphicDetailForms.add(customGraphicDetailFormsBean);
                    continue;
                }

                String type = readableMap.getString("type");
                String desc = readableMap.hasKey("desc") ? readableMap.getString("desc") : "";

                // "value" holds the media URL for image and video entries and the text itself for
                // text and title entries.
                String url = readableMap.hasKey("value") ? readableMap.getString("value") : "";
                // An empty type string aborts the whole call, which discards every entry built so
                // far and caches nothing.
                if (TextUtils.isEmpty(type)) {
                    return;
                }

                PublishReq.PicBean.ImagesBean imageBean;
                switch (type) {
                    case "image":
                        imageBean = new PublishReq.PicBean.ImagesBean();
                        if (readableMap.hasKey("width") && readableMap.hasKey("height")) {
                            // Example: width 1080 and height 1920 give "1080*1920", used for both
                            // the image bean and the form bean.
                            String imageRes = readableMap.getInt("width") + "*" + readableMap.getInt("height");
                            imageBean.setImageRes(imageRes);
                            customGraphicDetailFormsBean.setPixel(imageRes);
                        }
                        if (url != null && url.contains("file:///")) {
                            url = url.substring(url.contains("file:////") ? 8 : 7);
                        }
                        if (url != null) {
                            // A remote image means an existing post being edited; a local path is
                            // queued for upload and sets hasImageNeedUpload.
                            if (url.startsWith("http")) {
                                //当前为编辑模式
                                upLoadBean.setEditMode(true);
                                imageBean.setUrl(url);
                            } else {
                                imageBean.setLocalurl(url);
                                imageBean.setOriginUrl(url);
                                hasImageNeedUpload = true;
                            }
                        }
                        imagesBeans.add(imageBean);
                        // Form bean type codes used here: 1 title, 2 text, 3 image, 4 video.
                        customGraphicDetailFormsBean.setType(3);
                        customGraphicDetailFormsBean.setContent(desc);
                        customGraphicDetailFormsBean.setUrl(url);
                        break;
                    case "video":
                        UploadVideoBean uploadVideoBean = new UploadVideoBean();

                        String videoFaceUrl = "";
                        // The video cover path is stripped of its file scheme the same way as
                        // other local paths.
                        if (readableMap.hasKey("videoSurface")) {
                            //视频封面
                            videoFaceUrl = readableMap.getString("videoSurface");
                            if (videoFaceUrl != null && videoFaceUrl.contains("file:///")) {
                                videoFaceUrl = videoFaceUrl.substring(videoFaceUrl.contains("file:////") ? 8 : 7);
                            }
                        }

                        if (readableMap.hasKey("pixel")) {
                            //视频像素
                            String pixel = readableMap.getString("pixel");
                            // Also stored in mWandh so sendImageToAttentionUpload can pass it to
                            // UploadManager.
                            mWandh = pixel;
                            upLoadBean.setPixel(pixel);
                            uploadVideoBean.setPixel(pixel);
                        }

                        if (readableMap.hasKey("timeStr")) {
                            //视频时长
                            String videoTimeStr = readableMap.getString("timeStr");
                            // Also stored in mVideoTime for sendImageToAttentionUpload.
                            mVideoTime = videoTimeStr;
                            upLoadBean.setVideoTime(videoTimeStr);
                            customGraphicDetailFormsBean.setPlayTime(videoTimeStr);
                            uploadVideoBean.setVideoTime(videoTimeStr);
                        }
                        if (url != null && url.contains("file:///")) {
                            url = url.substring(url.contains("file:////") ? 8 : 7);
                        }
                        //视频URL
                        if (url != null) {
                            // A remote video is kept as an already uploaded URL and marks edit
                            // mode on both beans.
                            if (url.startsWith("http")) {
                                customGraphicDetailFormsBean.setUrl(url);
                                //当前为编辑模式
                                upLoadBean.setEditMode(true);
                                uploadVideoBean.setEditMode(true);


                                uploadVideoBean.setUploadBdVideoUrl(url);
                            } else {
                                // A local video sets its file and cover paths on both the upload
                                // bean and the video bean; only the last local video's paths stay
                                // on the upload bean.
                                upLoadBean.setVideoUrl(url);
                                upLoadBean.setVideoImgUrl(videoFaceUrl);
                                uploadVideoBean.setVideoUrl(url);
                                uploadVideoBean.setVideoImgUrl(videoFaceUrl);

                            }
                        }

                        customGraphicDetailFormsBean.setType(4);
                        customGraphicDetailFormsBean.setContent(desc);
                        customGraphicDetailFormsBean.setUrl(url);
                        customGraphicDetailFormsBean.setSurfacePlot(videoFaceUrl);
                        uploadVideoBeanList.add(uploadVideoBean);
                        break;
                    // Text entries use "value" as content; an empty value leaves the content
                    // unset.
                    case "text":
                        customGraphicDetailFormsBean.setType(2);
                        if (!TextUtils.isEmpty(url)) {
                            customGraphicDetailFormsBean.setContent(url);
                        }
                        break;
                    case "title":
                        customGraphicDetailFormsBean.setType(1);
                        if (!TextUtils.isEmpty(url)) {
                            customGraphicDetailFormsBean.setContent(url);
                        }
                        break;
                }
                // Entries with an unknown type string reach this line too, adding a form bean with
                // no type set.
                customGraphicDetailForms.add(customGraphicDetailFormsBean);
            }
            // The video list is set only when "content" exists; without it the upload bean's video
            // list is left untouched.
            upLoadBean.setVideoBeans(uploadVideoBeanList);

        }



        // True when the cover or any image entry is a local file.
        customGraphicResponse.setHasImageNeedUpload(hasImageNeedUpload);
        customGraphicResponse.setCustomGraphicDetailForms(customGraphicDetailForms);
        customGraphicResponse.setImagesBeansTemp(imagesBeans);
        // Edit mode set by the activity applies even when every media item is local.
        if (getCurrentActivity() != null && getCurrentActivity() instanceof RNUGCEditActivity &&
                ((RNUGCEditActivity) getCurrentActivity()).isEditMode()) {
            upLoadBean.setEditMode(true);
        }
        upLoadBean.setCustomGraphic(customGraphicResponse);
        upLoadBean.setQuestionHappenTime(questionHappenTime);
        upLoadBean.setImagesBeans(UploadDataUtils.convertToImageBeans(imagesBeans));
        upLoadBean.setUploadType(uploadType);
        // Cached under the circle or non-circle slot that getUGCTashData and clearTask use.
        if (getCurrentActivity() != null) {
            UploadTaskCache.getInstance().saveTask(upLoadBean, isCircle);
        }

        // Type 5 closes the page and type 6 returns with the editor left open; neither posts
        // "event_upload". Only other types, such as 3, update UploadManager and post the bean for
        // upload.
        if (uploadType == 5) {
            finishActivity();
            return;
        } else if (uploadType == 6) {
            return;
        }
        sendImageToAttentionUpload();
        EventBus.getDefault().post(upLoadBean, "event_upload");
        finishActivity();

    }



    /**
     * 保存本地UGC信息
     */
    @Override
    public void saveLocal(ReadableMap objectMap, final Callback onComplete) {

        if (PatchProxy.proxy(new Object[]{objectMap, onComplete}, this, changeQuickRedirect, false, 5006584, new Class[]{ReadableMap.class, Callback.class}, Void.TYPE).isSupported) {
            return;
        }

        // After the user picks an option in an exit dialog, manual save is set and autosave stops.
        if (UploadTaskCache.getInstance().isManualSave()) {
            return;

        }
        if (objectMap.hasKey("baseInfo")) {
            ReadableMap baseInfo = objectMap.getMap("baseInfo");
            // Autosave runs only for new posts, where productId is present but empty; a missing
            // key or a non-empty productId skips it. Upload type 6 caches the draft without
            // closing the page.
            if (baseInfo != null && baseInfo.hasKey("productId") && TextUtils.isEmpty(baseInfo.getString("productId"))) {
                doPost(objectMap, 6, null);

            }
        }
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    @Override
    public String getPageIsActive(String name) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 5006577, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The last element of the stack list is read as the top activity.
        List<Activity> activities = LXActivityStackManage.getInstance().getActivities();
        String isActive = "N";
        if (!activities.isEmpty() && !TextUtils.isEmpty(name)) {
            Activity activity = activities.get(activities.size() - 1);
            if (activity instanceof LXReactActivity) {
                // "Y" only when the top activity is an LXReactActivity whose component name equals
                // name exactly; an empty stack or an empty name gives "N".
                if (((LXReactActivity) activity).getRnComponentName().equals(name)) {
                    isActive = "Y";
                }
            }
        }
        return isActive;
    }

    @Override
    public String getDraftData(String draftKey) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{draftKey}, this, changeQuickRedirect, false, 5006575, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Reads the draft JSON from app preferences, returning "" when nothing is stored under the
        // key.
        return UserManager.getInstance().getAppPreferences().getString(draftKey, "");
    }

    @Override
    public void saveDraftData(String key, String draftJson) {
        if (PatchProxy.proxy(new Object[]{key, draftJson}, this, changeQuickRedirect, false, 5006576, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Overwrites any draft already stored under the same key.
        UserManager.getInstance().getAppPreferences().putString(key, draftJson);
    }


    /**
     * 查询UGC发布的草稿信息
     *
     * @param isCircle 是否为圈子发布
     */
    @Override
    public String getUGCTashData(boolean isCircle) {
        // The boolean is passed to PatchProxy boxed as a Byte, 1 for true and 0 for false, matched
        // by Boolean.TYPE in the signature array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(isCircle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5006580, new Class[]{Boolean.TYPE}, String.class);
        return proxy.isSupported ? (String) proxy.result : UploadTaskCache.getInstance().getUploadTask(isCircle);
    }

    @Override
    public String getUGCUploadTashData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006579, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Returns the string UploadManager builds from its saved tasks unchanged.
        String str = UploadManager.getInstance().loadSavedTasks();
        return str;
    }

    @Override
    public void removeUploadTaskUnFile() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006581, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears the upload tasks saved by UploadManager.
        UploadManager.getInstance().clearSavedTasks();
    }

    @Override
    public void rootViewRequestLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006583, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing happens unless the current activity is an RNUGCEditActivity, which also excludes
        // null.
        final Activity activity = getCurrentActivity();
        if (activity instanceof RNUGCEditActivity) {
            // requestLayout must run on the UI thread, so the call is posted there through
            // runOnUiThread.
            activity.runOnUiThread(() -> {
                // Unlike the other calls, this proxy check passes a null instance and true, with
                // the activity as its only argument.
                if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 5006589, new Class[]{Activity.class}, Void.TYPE).isSupported) {
                    return;
                }
                View rootView = ((RNUGCEditActivity) activity).getRootView();
                if (rootView != null) {
                    rootView.requestLayout();
                }
            });
        }
    }


    @Override
    public void initialize() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006569, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initialize();
        AppLogger.info(TAG, "initialize");
    }

    @Override
    public void invalidate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006570, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.invalidate();
        AppLogger.info(TAG, "invalidate");
        // Removes the listener registered in the constructor, so activity results stop reaching
        // this module once it is invalidated.
        getReactApplicationContext().removeActivityEventListener(activityEventListener);
    }


}
