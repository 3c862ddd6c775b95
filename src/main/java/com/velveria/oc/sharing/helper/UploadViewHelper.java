/*
 * Keeps an ordered queue of UpLoadBean tasks and runs them one after another. The uploading flag
 * makes a newly added task wait while another is in flight. addUpload, retryUpload and
 * setUploadList hand a task to uploadView, which picks a path from the task's content: a video
 * list, a single video path, images, or a type-7 post. It then registers a listener for that task
 * on UploadManager through attachCallback. Failure and publish-success results are posted to the
 * main-thread handler, which marks the task failed or removes it, clears uploading and lets
 * nextPendingTask chain into the next status-2 task. currentIndex must point at the task in
 * flight, because a successful publish removes the entry at that index.
 */
package com.velveria.oc.sharing.helper;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.data.bean.EventStateType;
import com.jalsania.data.bean.EventSyncStateBean;
import com.jalsania.data.bean.QuestionResult;
import com.jalsania.data.bean.UpLoadBean;
import com.jalsania.data.bean.UploadImageBean;
import com.jalsania.data.bean.UploadVideoBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.velnobex.uplode.BaiduUploadManager;
import com.velveria.oc.video.businessutils.FileHelper;
import com.velveria.oc.m01.helper.uplode.UploadManager;
import com.velveria.oc.m01.model.bean.upload.UploadDataUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.prilania.android.reactnative.RNInitHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import logging3.AppLogger;
import org.simple.eventbus.EventBus;

/**
 * 上传队列逻辑，一次只上传一条
 * 任务状态：1 uploading -> 成功后移除，继续下一个 2 pending 任务；失败 -> 3 fail
 */
public class UploadViewHelper {

    /**
     * Passed to every PatchProxy.proxy call in this class and its listener.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lazily created by getInstance; volatile so the double-checked read sees a fully built
     * object.
     */
    private static volatile UploadViewHelper instance;
    /**
     * Queue in display order; positions here are what currentIndex, retryUpload and the remove
     * methods refer to.
     */
    private List<UpLoadBean> uploadList = new ArrayList<>();
    /**
     * Only ever removed from in this class (on removal of an edit-mode task); callers fill it
     * through getEditProductIds.
     */
    private List<String> editProductIds = new ArrayList<>();
    /**
     * Set true when uploadView starts a task and false on each failure or success path, before
     * nextPendingTask runs.
     */
    private volatile boolean uploading;
    private UploadViewCallback callback;
    /**
     * Main-looper handler; listener results are posted here so queue changes and callback calls
     * run on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Index of the task in flight. handlePublishSucceed removes the entry at this index, so every
     * starting path sets it first.
     */
    public int currentIndex = 0;
    private static final String TAG = "UploadViewHelper";

    private UploadViewHelper() {
    }

    public static UploadViewHelper getInstance() {
        // When PatchProxy reports isSupported, its result is returned and the body is skipped;
        // every method here that opens with a PatchProxy call follows this pattern.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5006299, new Class[0], UploadViewHelper.class);
        if (patchProxyResult.isSupported) {
            return (UploadViewHelper) patchProxyResult.result;
        }
        // Double-checked locking: the lock is taken only while the instance is still null, and the
        // null test is repeated inside it.
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadViewHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Finds the first status-2 task, but only while uploading is false; it returns null whenever
     * uploading is true. For a non-empty list, currentIndex is reset to 0 first and then set to
     * the match. Example: statuses [3, 2, 2] with uploading false return the second task, with
     * currentIndex 1. If nothing matches, currentIndex stays 0.
     */
    private UpLoadBean nextPendingTask() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006301, new Class[0], UpLoadBean.class);
        if (patchProxyResult.isSupported) {
            return (UpLoadBean) patchProxyResult.result;
        }
        if (!CollectionUtils.isListEmpty(uploadList)) {
            currentIndex = 0;
            for (int i = 0; i < uploadList.size(); i++) {
                UpLoadBean bean = uploadList.get(i);
                if (bean.getUploadTaskStatus() == 2 && !uploading) {
                    currentIndex = i;
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * Same scan as nextPendingTask without the uploading check, so setUploadList can start a
     * pending task even while the flag is set.
     */
    private UpLoadBean firstPendingTask() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006302, new Class[0], UpLoadBean.class);
        if (patchProxyResult.isSupported) {
            return (UpLoadBean) patchProxyResult.result;
        }
        if (!CollectionUtils.isListEmpty(uploadList)) {
            currentIndex = 0;
            for (int i = 0; i < uploadList.size(); i++) {
                UpLoadBean bean = uploadList.get(i);
                if (bean.getUploadTaskStatus() == 2) {
                    currentIndex = i;
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * Unlike getInstance, returns a new helper each call, with its own empty queue, flag and
     * index.
     */
    public static UploadViewHelper create() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5006300, new Class[0], UploadViewHelper.class);
        if (patchProxyResult.isSupported) {
            return (UploadViewHelper) patchProxyResult.result;
        }
        return new UploadViewHelper();
    }

    /**
     * Installs on the UploadManager singleton a listener bound to this one task. Each uploadView
     * path calls this before starting work, so later results are applied to the right bean.
     */
    private void attachCallback(final UpLoadBean upLoadBean) {
        if (PatchProxy.proxy(new Object[]{upLoadBean}, this, changeQuickRedirect, false, 5006307, new Class[]{UpLoadBean.class}, Void.TYPE).isSupported) {
            return;
        }
        M01Application.getInstance3().getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        // The anonymous listener reads the helper's callback and uploading fields directly, so
        // setCallback or clearCallback take effect on the next event.
        UploadManager.getInstance().setImgCallBack(new UploadManager.ImageUploadCallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onImageUploadRequired() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006292, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Rebuilds the task's images from the custom graphic's temporary list, then either
                // uploads entries that still have a local url or publishes directly. Unlike
                // uploadView, a local url starting with "http" still counts as local here.
                if (!CollectionUtils.isListEmpty(upLoadBean.getImagesBeans())) {
                    List<PublishReq.PicBean.ImagesBean> imagesBeansTemp = upLoadBean.getCustomGraphic().getImagesBeansTemp();
                    if (!CollectionUtils.isListEmpty(imagesBeansTemp)) {
                        upLoadBean.setImagesBeans(UploadDataUtils.convertToImageBeans(imagesBeansTemp));
                    }
                    List localImages = new ArrayList<>();
                    for (int i = 0; i < imagesBeansTemp.size(); i++) {
                        PublishReq.PicBean.ImagesBean imagesBean = imagesBeansTemp.get(i);
                        if (!StringUtils2.isBlank(imagesBean.getLocalurl())) {
                            localImages.add(imagesBean);
                        }
                    }
                    UploadManager.getInstance().setCurrentUploadBean(upLoadBean);
                    // Re-registers a fresh listener for the same bean before the next
                    // UploadManager call.
                    UploadViewHelper.this.attachCallback(upLoadBean);
                    if (CollectionUtils.isListEmpty(localImages)) {
                        UploadManager.getInstance().publishImages(UploadDataUtils.convertToImageBeans(imagesBeansTemp), upLoadBean);
                    } else {
                        UploadManager.getInstance().uploadImages(upLoadBean, BaiduUploadManager.typeVod, false);
                    }
                }
            }

            @Override
            public void onVideoUploaded(String mediaId, String videoImgUrl) {
                if (PatchProxy.proxy(new Object[]{mediaId, videoImgUrl}, this, changeQuickRedirect, false, 5006288, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                UploadManager.getInstance().publishVideoUpload(mediaId, videoImgUrl, upLoadBean);
            }

            @Override
            public void onImagesUploaded(List<UploadImageBean> imagesBeans, String imgs, List<String> imgList, String localImgList) {
                if (PatchProxy.proxy(new Object[]{imagesBeans, imgs, imgList, localImgList}, this, changeQuickRedirect, false, 5006287, new Class[]{List.class, String.class, List.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                UploadManager.getInstance().publishImages(imagesBeans, upLoadBean);
            }

            @Override
            public void onProgress(final int progress) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(progress)}, this, changeQuickRedirect, false, 5006290, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                AppLogger.debugFormat("onUpload 上传" + progress + "%");
                // The UI callback is posted to the main looper. The React Native event for upload
                // type 3 is sent on the calling thread.
                new Handler(Looper.getMainLooper()).post(() -> dispatchProgress(progress));
                if (upLoadBean.getUploadType() == 3) {
                    WritableMap map = Arguments.createMap();
                    map.putInt("progress", progress);
                    map.putString("type", "type_draft_ugc");
                    RNInitHelper.sendEventToRN("publishUGCUploadChanged", map);
                }
            }

            private void dispatchProgress(int progress) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(progress)}, this, changeQuickRedirect, false, 5006294, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (callback != null) {
                    callback.onProgress(progress);
                }
            }

            @Override
            public void onFail(final BaseResponse<Object> baseResponse, final String errorMsg) {
                if (PatchProxy.proxy(new Object[]{baseResponse, errorMsg}, this, changeQuickRedirect, false, 5006291, new Class[]{BaseResponse.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (UploadViewHelper.this.handler != null) {
                    // Defers handling to the main thread so the queue and uploading flag are only
                    // changed there.
                    UploadViewHelper.this.handler.post(() -> handleFail(baseResponse, upLoadBean, errorMsg));
                }
            }

            // Records the failure on the bean: the response message, or "" when there is none. The
            // bean stays in the queue with status 3 so retryUpload can restart it.
            private void handleFail(BaseResponse baseResponse, UpLoadBean bean, String errorMsg) {
                if (PatchProxy.proxy(new Object[]{baseResponse, bean, errorMsg}, this, changeQuickRedirect, false, 5006293, new Class[]{BaseResponse.class, UpLoadBean.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (baseResponse == null || baseResponse.getMsg() == null) {
                    bean.setFailMsg("");
                } else {
                    bean.setFailMsg(baseResponse.getMsg());
                }
                bean.setUploadTaskStatus(3);
                // Must be cleared before nextPendingTask, which returns null while uploading is
                // true.
                uploading = false;
                if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getMsg())) {
                    ToastUtils.showShort(baseResponse.getMsg());
                }
                AppLogger.debugFormat("onUploadView fail: " + errorMsg);
                // After this call currentIndex points at the next pending task, not at the failed
                // one.
                UpLoadBean chainUpload = UploadViewHelper.this.nextPendingTask();
                if (chainUpload != null) {
                    if (callback != null) {
                        // isNext true: the index passed is that of the task about to start.
                        callback.onUploadFail(baseResponse, errorMsg, true, UploadViewHelper.this.currentIndex);
                    }
                    UploadViewHelper.this.uploadView(chainUpload);
                    return;
                }
                if (callback != null) {
                    // isNext false: nextPendingTask found nothing in a queue that still holds the
                    // failed bean, so the index passed is 0.
                    callback.onUploadFail(baseResponse, errorMsg, false, UploadViewHelper.this.currentIndex);
                }
            }

            @Override
            public void onPublishSucceed(final BaseResponse<Object> baseResponse) {
                if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5006289, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (UploadViewHelper.this.handler != null) {
                    UploadViewHelper.this.handler.post(() -> handlePublishSucceed(upLoadBean, baseResponse));
                }
            }

            // Type 4 is reported as a saved draft; other types as published, which also sends
            // DETAIL_DESTROY to React Native.
            private void handlePublishSucceed(UpLoadBean bean, BaseResponse baseResponse) {
                if (PatchProxy.proxy(new Object[]{bean, baseResponse}, this, changeQuickRedirect, false, 5006295, new Class[]{UpLoadBean.class, BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (bean.getUploadType() == 4) {
                    ToastUtils.showShort(M01Application.getInstance3().getResources().getString(R.string.draft_save_success));
                } else {
                    ToastUtils.showShort(M01Application.getInstance3().getResources().getString(R.string.publish_success));
                    RNInitHelper.sendEventToRN("DETAIL_DESTROY", "");
                }
                // Depends on currentIndex still naming this bean. Later entries shift down by one,
                // which nextPendingTask then accounts for. Example: queue [A(1), B(2)] with
                // currentIndex 0; A succeeds, the queue becomes [B] and B is found at index 0.
                UploadViewHelper.this.removeUpload(UploadViewHelper.this.currentIndex);
                // For a new answer to a question, posts the response data (if any) under
                // success_question and an Answer sync event under event_sync_state.
                if (!bean.isEditMode() && !TextUtils.isEmpty(bean.getQuestionId())) {
                    String responseData = UploadViewHelper.this.getResponseData(baseResponse);
                    if (!TextUtils.isEmpty(responseData)) {
                        EventBus.getDefault().post(new QuestionResult(responseData, 2), "success_question");
                    }
                    EventSyncStateBean eventSyncStateBean = new EventSyncStateBean();
                    eventSyncStateBean.setEventType(EventStateType.Answer);
                    eventSyncStateBean.setQuestionResult(new QuestionResult(bean.getQuestionId(), 2));
                    EventBus.getDefault().post(eventSyncStateBean, "event_sync_state");
                }
                // Cleared before nextPendingTask for the same reason as in handleFail.
                uploading = false;
                UpLoadBean chainUpload = UploadViewHelper.this.nextPendingTask();
                if (chainUpload != null) {
                    if (callback != null) {
                        callback.onUploadSuccess(baseResponse, true, UploadViewHelper.this.currentIndex);
                    }
                    UploadViewHelper.this.uploadView(chainUpload);
                    return;
                }
                if (callback != null) {
                    callback.onUploadSuccess(baseResponse, false, UploadViewHelper.this.currentIndex);
                }
            }
        });
    }

    /**
     * Starts one task. With no network, every queued task is marked failed (3) and saved, and the
     * callback is told; uploading is left as it was. Otherwise the task becomes status 1 and the
     * current UploadManager bean. Branches are tried in order: video list, single video path,
     * images, type 7, and finally a failure for anything else.
     */
    private void uploadView(UpLoadBean upLoadBean) {
        boolean isRemoteVideo;
        if (PatchProxy.proxy(new Object[]{upLoadBean}, this, changeQuickRedirect, false, 5006303, new Class[]{UpLoadBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
            AppLogger.errorFormat(TAG, "uploadView / network not connected");
            Iterator<UpLoadBean> iterator = uploadList.iterator();
            while (iterator.hasNext()) {
                iterator.next().setUploadTaskStatus(3);
            }
            UploadManager.getInstance().saveUpLoadBeans(uploadList);
            UploadViewCallback callback = this.callback;
            if (callback != null) {
                callback.onNetworkUnavailable();
                return;
            }
            return;
        }
        // Flag and status are set before any branch, so nextPendingTask calls made on failure
        // below skip this task.
        uploading = true;
        upLoadBean.setUploadTaskStatus(1);
        UploadManager.getInstance().setCurrentUploadBean(upLoadBean);
        // Before uploading the video list, each entry is checked for a local file that is gone;
        // the first such entry fails the whole task.
        if (!CollectionUtils.isListEmpty(upLoadBean.getVideoBeans())) {
            AppLogger.infoFormat("UploadViewHelper/ uploadView / uploadVideoBeans");
            UploadVideoBean uploadVideoBean = null;
            Iterator<UploadVideoBean> videoIterator = upLoadBean.getVideoBeans().iterator();
            while (true) {
                if (!videoIterator.hasNext()) {
                    break;
                }
                UploadVideoBean next = videoIterator.next();
                // a local video file that no longer exists
                if (!TextUtils.isEmpty(next.getVideoUrl()) && !FileHelper.fileExists(next.getVideoUrl()) && !next.getVideoUrl().startsWith("http")) {
                    uploadVideoBean = next;
                    break;
                }
            }
            // Missing-file failure: the next pending task is looked up first. The task is then
            // marked 3 with a file_not_exit message, the callback gets isNext and currentIndex as
            // in handleFail, and uploadView runs again for the next task.
            if (uploadVideoBean != null) {
                uploading = false;
                UpLoadBean nextPendingTask = nextPendingTask();
                BaseResponse<Object> baseResponse = new BaseResponse<>();
                baseResponse.setMsg(M01Application.getInstance3().getString(R.string.file_not_exit));
                upLoadBean.setUploadTaskStatus(3);
                UploadManager.getInstance().setCurrentUploadBean(upLoadBean);
                if (nextPendingTask != null) {
                    UploadViewCallback callback = this.callback;
                    if (callback != null) {
                        callback.onUploadFail(baseResponse, "", true, this.currentIndex);
                    }
                    uploadView(nextPendingTask);
                    return;
                }
                UploadViewCallback callback = this.callback;
                if (callback != null) {
                    callback.onUploadFail(baseResponse, "", false, this.currentIndex);
                    return;
                }
                return;
            }
            attachCallback(upLoadBean);
            UploadManager.getInstance().upload(upLoadBean, BaiduUploadManager.typeVod);
            return;
        }
        if (!TextUtils.isEmpty(upLoadBean.getVideoUrl())) {
            AppLogger.infoFormat("UploadViewHelper/ uploadView / uploadVideo");
            // A path counts as remote only when the existence check passes and it starts with
            // "http". When the check fails, isRemoteVideo is false and the task goes to the
            // failure path below.
            boolean videoExists = FileHelper.fileExists(upLoadBean.getVideoUrl());
            if (videoExists) {
                isRemoteVideo = upLoadBean.getVideoUrl().startsWith("http");
            } else {
                isRemoteVideo = videoExists;
            }
            if (!videoExists) {
                AppLogger.errorFormat(TAG, "uploadView / video not exists");
                uploading = false;
                UpLoadBean nextPendingTask = nextPendingTask();
                BaseResponse<Object> baseResponse = new BaseResponse<>();
                baseResponse.setMsg(M01Application.getInstance3().getString(R.string.file_not_exit));
                upLoadBean.setUploadTaskStatus(3);
                UploadManager.getInstance().setCurrentUploadBean(upLoadBean);
                if (nextPendingTask != null) {
                    UploadViewCallback callback = this.callback;
                    if (callback != null) {
                        callback.onUploadFail(baseResponse, "", true, this.currentIndex);
                    }
                    uploadView(nextPendingTask);
                    return;
                }
                UploadViewCallback callback = this.callback;
                if (callback != null) {
                    callback.onUploadFail(baseResponse, "", false, this.currentIndex);
                    return;
                }
                return;
            }
            attachCallback(upLoadBean);
            // A remote video is published with the bean's stored video id. A local one whose
            // uploadIndex is 2 and that has an uploaded media id is published without
            // re-uploading. Otherwise the file is uploaded and the listener's onVideoUploaded
            // publishes it.
            if (isRemoteVideo) {
                UploadManager.getInstance().publishVideoUpload(upLoadBean.getVideoId(), upLoadBean.getVideoImgUrl(), upLoadBean);
                return;
            } else if (upLoadBean.getUploadIndex() == 2 && !TextUtils.isEmpty(upLoadBean.getUploadedMediaId())) {
                UploadManager.getInstance().publishVideoUpload(upLoadBean.getUploadedMediaId(), upLoadBean.getVideoImgUrl(), upLoadBean);
                return;
            } else {
                UploadManager.getInstance().upload(upLoadBean, BaiduUploadManager.typeVod);
                return;
            }
        }
        if (!CollectionUtils.isListEmpty(upLoadBean.getImagesBeans())) {
            AppLogger.infoFormat("UploadViewHelper/ uploadView / uploadImages");
            // Only images whose local url is non-blank and not "http" are sent for upload. If
            // there are none, the image list is published as it is.
            List<UploadImageBean> imagesBeans = upLoadBean.getImagesBeans();
            List localImages = new ArrayList<>();
            for (int i = 0; i < imagesBeans.size(); i++) {
                UploadImageBean uploadImageBean = imagesBeans.get(i);
                String localurl = uploadImageBean.getLocalurl();
                if (!StringUtils2.isBlank(localurl) && !localurl.startsWith("http")) {
                    localImages.add(uploadImageBean);
                }
            }
            attachCallback(upLoadBean);
            if (CollectionUtils.isListEmpty(localImages)) {
                AppLogger.infoFormat("UploadViewHelper/ uploadView / uploadImages localImgsSend is null");
                UploadManager.getInstance().publishImages(imagesBeans, upLoadBean);
                return;
            } else {
                AppLogger.infoFormat("UploadViewHelper/ uploadView / uploadImages localImgsSend is not null");
                UploadManager.getInstance().uploadImages(upLoadBean, BaiduUploadManager.typeVod, false);
                return;
            }
        }
        // Type 7 needs no file upload. The request carries the product id and the iwom bean; edit
        // mode goes through submitPublish, a new post through publish.
        if (upLoadBean.getUploadType() == 7) {
            AppLogger.infoFormat("UploadViewHelper/ uploadView / uploadKoubei");
            attachCallback(upLoadBean);
            PublishReq publishReq = new PublishReq();
            PublishReq.PostBean postBean = new PublishReq.PostBean();
            postBean.setIwom(upLoadBean.getIwomBean());
            publishReq.setProductId(upLoadBean.getProductId());
            publishReq.setPost(postBean);
            if (upLoadBean.isEditMode()) {
                UploadManager.getInstance().submitPublish(publishReq);
                return;
            } else {
                UploadManager.getInstance().publish(publishReq);
                return;
            }
        }
        // Reached when the task has no videos, video path or images and is not type 7; it is
        // logged, marked failed (3), and the next pending task starts.
        AppLogger.errorFormat("UploadViewHelper/ uploadView / uploadType is error");
        // uploading is cleared first so nextPendingTask can return a task. Unlike the missing-file
        // paths, no UploadViewCallback method is called here.
        uploading = false;
        upLoadBean.setUploadTaskStatus(3);
        UpLoadBean nextPendingTask = nextPendingTask();
        if (nextPendingTask != null) {
            uploadView(nextPendingTask);
        }
    }

    /**
     * Appends and persists the task. It waits with status 2 while another upload runs, else gets
     * status 1. A status-1 task in a longer queue starts at once with currentIndex at the last
     * position. Example: queue [A(3)] and not uploading; adding B gives status 1, currentIndex 1,
     * and B starts.
     */
    public void addUpload(UpLoadBean data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5006297, new Class[]{UpLoadBean.class}, Void.TYPE).isSupported) {
            return;
        }
        uploadList.add(data);
        UploadManager.getInstance().saveUpLoadBeans(uploadList);
        if (uploading) {
            data.setUploadTaskStatus(2);
        } else {
            data.setUploadTaskStatus(1);
        }
        // A lone task starts regardless of status, with currentIndex set to 0.
        if (uploadList.size() == 1) {
            currentIndex = 0;
            uploadView(data);
        } else if (data.getUploadTaskStatus() == 1) {
            currentIndex = uploadList.size() - 1;
            uploadView(data);
        }
    }

    /**
     * Reads the response data as text for the success_question event.
     */
    public String getResponseData(BaseResponse baseResponse) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5006308, new Class[]{BaseResponse.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String data = (baseResponse != null && baseResponse.getData() != null) ? baseResponse.getData() + "" : null;
        // Converts the data to text and removes a trailing ".0", so a number that arrives as the
        // double 12345.0 yields "12345"; null when there is no response or no data, and an empty
        // string is returned unchanged.
        return (TextUtils.isEmpty(data) || !data.endsWith(".0")) ? data : data.substring(0, data.length() - 2);
    }

    /**
     * Does nothing for an empty queue. Otherwise empties both lists and saves through
     * UploadManager.createInstance(). The uploading flag and currentIndex are not reset.
     */
    public void clearAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006298, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!CollectionUtils.isListEmpty(uploadList)) {
            uploadList.clear();
            editProductIds.clear();
            UploadManager.createInstance().saveUploadTasks();
        }
    }

    /**
     * Returns the live list, so changes made by the caller apply to this helper.
     */
    public List<String> getEditProductIds() {
        return editProductIds;
    }

    /**
     * Returns the live queue, not a copy; indices read from it match currentIndex and the remove
     * methods.
     */
    public List<UpLoadBean> getUploadList() {
        return uploadList;
    }

    public boolean isUploading() {
        return uploading;
    }

    /**
     * Restarts the task at position, whatever its status, unless an upload is running or the entry
     * is null. An index outside the list makes ArrayList.get throw.
     */
    public void retryUpload(int position) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 5006306, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!CollectionUtils.isListEmpty(uploadList)) {
            UpLoadBean upLoadBean = uploadList.get(position);
            if (upLoadBean == null || uploading) {
                return;
            }
            currentIndex = position;
            uploadView(upLoadBean);
        }
    }

    /**
     * Removes the entry, deletes its local files and drops its product id when in edit mode, then
     * notifies UploadListNotifier with the cache path. currentIndex is not adjusted here.
     */
    public void removeUpload(int position) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 5006304, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat("onUpload remove position " + position);
        if (!CollectionUtils.isListEmpty(uploadList)) {
            // ArrayList.remove shifts every later entry down by one index.
            UpLoadBean removedBean = uploadList.remove(position);
            if (removedBean != null) {
                UploadManager.getInstance().deleteLocalFiles(removedBean);
                if (removedBean.isEditMode()) {
                    editProductIds.remove(removedBean.getProductId());
                }
            }
            UploadListNotifier.notifyChanged(UploadManager.getInstance().getCachePath());
        }
    }

    /**
     * Like removeUpload, but saves the tasks instead of deleting local files, and sends no
     * UploadListNotifier notice.
     */
    public void removeUploadSilently(int position) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 5006305, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat("onUpload remove position " + position);
        if (!CollectionUtils.isListEmpty(uploadList)) {
            UpLoadBean removedBean = uploadList.remove(position);
            if (removedBean != null) {
                UploadManager.getInstance().saveTasks();
                if (removedBean.isEditMode()) {
                    editProductIds.remove(removedBean.getProductId());
                }
            }
        }
    }

    public void clearCallback() {
        this.callback = null;
    }

    /**
     * A null or empty list keeps the current queue. Otherwise its contents are replaced, while the
     * list object returned by getUploadList stays the same. The first status-2 task then starts
     * even if uploading is set. If none is pending, currentIndex becomes the last index, or -1 for
     * an empty queue.
     */
    public void setUploadList(List<UpLoadBean> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5006296, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!CollectionUtils.isListEmpty(data)) {
            uploadList.clear();
            uploadList.addAll(data);
        }
        currentIndex = 0;
        UploadManager.getInstance().saveUpLoadBeans(uploadList);
        UpLoadBean firstPendingTask = firstPendingTask();
        if (firstPendingTask != null) {
            uploadView(firstPendingTask);
        } else {
            currentIndex = uploadList.size() - 1;
        }
    }

    /**
     * Holds a single listener; a new one replaces the old, and clearCallback removes it.
     */
    public void setCallback(UploadViewCallback uploadViewInterface) {
        this.callback = uploadViewInterface;
    }

    /**
     * Receives queue events on the main thread, except progress, which is posted to the main
     * looper separately.
     */
    public interface UploadViewCallback {
        void onNetworkUnavailable();

        void onProgress(int progress);

        /**
         * isNext tells whether another task is being started; index is currentIndex at the moment
         * of the call.
         */
        void onUploadFail(BaseResponse<Object> baseResponse, String errorMsg, boolean isNext, int index);

        void onUploadSuccess(BaseResponse<Object> baseResponse, boolean isNext, int index);
    }
}
