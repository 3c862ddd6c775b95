/*
 * Drives publishing of user content: local videos go up in chunks through BaiduUploadManager,
 * their covers and any pictures go up through its image upload, each video's playable file URL is
 * then looked up with getMezzanineInfo, and finally a PublishReq shaped by the task's upload type
 * goes to the publish, publishNow or submitEdit endpoint. For a list of videos,
 * uploadPendingVideos, uploadVideoBean, uploadVideoImages and fetchVideoUrl form a loop that
 * handles one pending video per pass and calls publishFromBean once none is left. The steps share
 * mutable state on the instance (currentUploadBean, uploadedImages, videoTime, videoPixel,
 * uploadedSize) and report to a single ImageUploadCallBack, so the listener and the current task
 * should be in place before an upload starts. The task list is kept as JSON in MMKV under one key,
 * and each group of endpoints holds one Rx subscription, so a new request cancels an unfinished
 * one of the same group.
 */
package com.velveria.oc.m01.helper.uplode;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.velveria.oc.m01.utils.FileUtils;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.requestbody.MezzanineInfoReq;
import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.community.entity.requestbody.RecordReq;
import com.jalsania.community.entity.requestbody.VideoReq;
import com.jalsania.community.entity.responsebody.MezzanineinfoRes;
import com.jalsania.data.bean.EventStateType;
import com.jalsania.data.bean.EventSyncStateBean;
import com.jalsania.data.bean.LocationInfo;
import com.jalsania.data.bean.UpLoadBean;
import com.jalsania.data.bean.UploadImageBean;
import com.jalsania.data.bean.UploadVideoBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.velnobex.bean.UploadInfo;
import com.velveria.oc.m01.velnobex.uplode.UploadCallback;
import com.velveria.oc.m01.velnobex.uplode.BaiduUploadManager;
import com.velveria.oc.m01.velnobex.uplode.UploadStatusCallback;
import com.velveria.oc.emoji.EmojiFilter;
import com.velveria.oc.sharing.helper.DraftManager;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.model.bean.upload.UploadDataUtils;
import com.velveria.oc.m01.rn.UploadTaskCache;
import com.velveria.oc.m01.rn.packages.delegate.KoubeiDraftCache;
import com.velveria.oc.m01.view.gui.send.SendContentPresenter;
import com.velveria.oc.m01.view.gui.send.crop.TrimVideoManager;
import com.google.gson.Gson;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.android.tracker.TrackerManager;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import logging3.AppLogger;

import org.simple.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 上传
 */

public class UploadManager {

    /**
     * MMKV key for the JSON form of upLoadBeans; saveUpLoadBeans and saveUploadTasks write it,
     * clearSavedTasks and an empty list remove it, and loadSavedTasks reads it. Being a static
     * constant on the default MMKV store, every UploadManager instance, including those from
     * createInstance, reads and writes the same saved list.
     */
    private final static String taskKey = "UPLOAD_TASK_KEY";
    /**
     * Sole receiver of upload and publish results. Most paths check it for null first, and several
     * steps, such as draft cleanup in publish and the failure bookkeeping, run only inside that
     * check, so with no listener those steps are skipped as well.
     */
    private ImageUploadCallBack imgCallBack;
    /**
     * Images whose upload has finished. onUploadComplete replaces it with the batch result, a
     * fresh image upload (picIndex 0) clears it, and a resumed one takes the task's saved
     * imgUploaded list; publishImages reads it for upload type 7 instead of its own mImageBeans
     * argument.
     */
    private List<UploadImageBean> uploadedImages = new ArrayList<>();
    /**
     * Topic ids copied from the task by publishVideoUpload and uploadVideoWithCallback and
     * attached to every VideoBean built in publishVideo, so a direct publishVideo call reuses
     * whatever the last of those set.
     */
    private List<String> topicProductIds = new ArrayList<>();

    /**
     * Public and static, so one assignment changes the identify value sent with every mezzanine
     * info request from every instance.
     */
    public static String identify = "YOUR_UPLOAD_IDENTIFY";
    /**
     * Saved task list, set only through saveUpLoadBeans. The failure handlers in publish,
     * publishDirect and submitPublish mark currentUploadBean and re-save only when this list is
     * non-empty; with no list a failure is reported to the listener but nothing is persisted.
     */
    private List<UpLoadBean> upLoadBeans;
    /**
     * Task being uploaded; its uploadType decides the request shape and endpoint, and the progress
     * and failure handlers write into it. startUpload and setCurrentUploadBean set it; a
     * successful publish or submitPublish sets it back to null, publishDirect does not.
     */
    private UpLoadBean currentUploadBean;
    /**
     * When true, onBatchProgress leaves currentUploadBean untouched, so no resume point is
     * recorded for the batch.
     */
    private boolean suggest;

    /**
     * Play time used by submitVideo in place of the request's own when non-null; written by
     * setVideoTime and by the resume branch of uploadSingleVideo.
     */
    private String videoTime;
    /**
     * Replaces the request's pixel in submitVideo when non-empty; only setVideoPixel writes it.
     */
    private String videoPixel;//视频分辨率
    /**
     * Shared by fetchMediaUrlThenSubmit, fetchMediaUrl and fetchVideoUrl: each cancels a
     * still-running request of any of the three before starting, so only the latest lookup
     * delivers a result.
     */
    private Subscription videoSubscription;
    /**
     * Shared by publish, publishDirect and submitPublish in the same way; starting one cancels an
     * unfinished call of the others, whose handlers then never run.
     */
    private Subscription publishSubscription;
    /**
     * Media id of a video whose chunked upload is done. The resume branch of uploadSingleVideo
     * copies it from the task, and both onTokenExpired handlers write whatever this field holds at
     * that moment back into their bean.
     */
    private String uploadedMediaId;
    /**
     * Bytes of list videos already finished, passed with the pending total to each chunked upload.
     * Example with pending videos of 30 MB and 70 MB, starting from 0: the first upload gets 0 and
     * 100 MB; its cover callback raises this to 30 MB, getTotalVideoSize then counts only the 70
     * MB still pending, so the second upload gets 30 MB and 70 MB. publishFromBean sets it back to
     * 0 when it reaches the end.
     */
    private long uploadedSize;

    /**
     * volatile makes the double-checked locking in getInstance see a fully built object when
     * another thread created it.
     */
    private static volatile UploadManager instance;

    /**
     * Emptied at the start of each image upload, then refilled with the remaining images' URLs on
     * a resumed upload.
     */
    private final StringBuilder urlBuilder = new StringBuilder();
    //上传状态回调，转发给 imgCallBack
    private final UploadCallback uploadCallback = new UploadCallback() {
        @Override
        public void onUploadStart(String videoId, String imageUrl) {
            if (imgCallBack != null){
                imgCallBack.onVideoUploaded(videoId,imageUrl);
            }
        }

        // Records where a batch stands so a saved task can resume: picIndex becomes the reported
        // progress, which uploadImageList later uses as the first index to send again, imgUploaded
        // keeps the finished images, and uploadIndex is set to 1. Skipped when there is no current
        // task or suggest is set.
        @Override
        public void onBatchProgress(int publishProgress, List<UploadImageBean> mUrls, int uploadIndex) {
            if (currentUploadBean == null || suggest){
                return;
            }
            currentUploadBean.setPicIndex(publishProgress);
            currentUploadBean.setImgUploaded(mUrls);
            currentUploadBean.setUploadIndex(1);
        }

        @Override
        public void onUploadSuccess(BaseResponse<Object> response, String rawJson) {
            if (imgCallBack != null) {
                if (response != null){
                    imgCallBack.onFail(null, response.getMsg());
                }else if (!TextUtils.isEmpty(rawJson)) {
                    imgCallBack.onFail(null, rawJson);
                }else {
                    imgCallBack.onFail(null, "上传失败");
                }
            }
        }

        @Override
        public void onUploadError(BaseResponse<Object> bean) {

            if (imgCallBack != null) {
                imgCallBack.onPublishSucceed(bean);
            }
        }

        // A non-empty result is stored in uploadedImages before the listener sees it, so
        // publishImages can read it for type 7; an empty or null list is turned into a failure
        // with the localized no-picture message.
        @Override
        public void onUploadComplete(List<UploadImageBean> urls, String groupId, List<String> imageUrls, String urlSource) {
            if (!CollectionUtils.isListEmpty(urls)) {
                uploadedImages = urls;
                imgCallBack.onImagesUploaded(urls,groupId,imageUrls,urlSource);
            } else {
                if (imgCallBack != null) {
                    imgCallBack.onFail(null,M01Application.getApp().getString(R.string.non_picture_upload));
                }
            }
        }

        @Override
        public void onProgress(int progress) {
            if (imgCallBack != null) {
                imgCallBack.onProgress(progress);
            }
        }

        @Override
        public void onCancel() {
            if (imgCallBack != null){
                imgCallBack.onImageUploadRequired();
            }
        }
    };
    /**
     * Serializes upLoadBeans for the MMKV entry.
     */
    private final Gson gson = new Gson();
    /**
     * Store for the task JSON; loadSavedTasks reopens the default store if this has become null.
     */
    private MMKV storage = MMKV.defaultMMKV();

    /**
     * Private, so instances come from getInstance (one shared object) or createInstance (a fresh
     * object whose fields start empty but which writes the same MMKV key).
     */
    private UploadManager() {
    }

    /**
     * One pass of the multi-video loop. The total is recomputed over videos still lacking a remote
     * URL, then the first such video is started and the method returns; fetchVideoUrl and the http
     * shortcut in uploadVideoBean set that video's URL and call back here. Example with three
     * videos where the second already has a URL: pass one starts video one, pass two skips one and
     * two and starts three, pass three finds none and calls publishFromBean.
     */
    private void uploadPendingVideos(int bucketType) {
        if (currentUploadBean == null) {
            return;
        }
        long totalVideoSize = getTotalVideoSize(currentUploadBean);
        boolean hasVideoToUpload = false;
        List<UploadVideoBean> videoBeans = currentUploadBean.getVideoBeans();
        // upload routes here only when the video list is non-empty, so getVideoBeans is non-null
        // on that path.
        for (UploadVideoBean videoBean : videoBeans) {
            if (TextUtils.isEmpty(videoBean.getUploadBdVideoUrl())) {
                hasVideoToUpload = true;
                uploadVideoBean(videoBean, totalVideoSize, bucketType);
                // Breaking keeps a single video in flight; the next one starts only from this
                // one's completion callback.
                break;
            }
        }
        // Also reached for an empty video list, which publishes straight away.
        if (!hasVideoToUpload) {
            publishFromBean(currentUploadBean);
        }
    }

    /**
     * Setting currentUploadBean first lets the progress, publish and failure handlers find this
     * task.
     */
    private void startUpload(UpLoadBean upLoadBean, int bucketType) {
        currentUploadBean = upLoadBean;
        uploadPendingVideos(bucketType);
    }

    /**
     * Path for a task with no video list, using the bean's own videoUrl and videoImgUrl. It does
     * not set currentUploadBean, so the handlers act on whatever task setCurrentUploadBean set
     * earlier.
     */
    private void uploadSingleVideo(UpLoadBean upLoadBean,int bucketType) {
        String videoLocalPath = upLoadBean.getVideoUrl();
        String coverPath = upLoadBean.getVideoImgUrl();
        List<PublishReq.PicBean.ImagesBean> imageBeans = new ArrayList<>();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the cover's width and height without allocating pixels;
        // they become a resolution string such as "720*1280". If the file cannot be decoded,
        // BitmapFactory leaves both at -1 and the string is "-1*-1".
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(coverPath, opts);
        PublishReq.PicBean.ImagesBean ib = new PublishReq.PicBean.ImagesBean();
        ib.setImageRes(opts.outWidth + "*" + opts.outHeight);
        ib.setLocalurl(coverPath);
        imageBeans.add(ib);

        // A task saved with uploadIndex 2 and a media id, as the onTokenExpired handler below
        // leaves it, skips the chunked upload: only the cover goes up, through uploadImages with
        // the public bucket type instead of the caller's bucketType.
        if (upLoadBean.getUploadIndex() == 2 && !TextUtils.isEmpty(upLoadBean.getUploadedMediaId())){
            uploadedMediaId = upLoadBean.getUploadedMediaId();
            videoTime = upLoadBean.getVideoTime();
            uploadImages(upLoadBean,BaiduUploadManager.typePublic,true);
        }else {
            // uploadVideoImages may have replaced the shared result callback with its own, so
            // uploadCallback is registered again before a new upload.
            BaiduUploadManager.getInstance().setResultCallback(uploadCallback);
            // Values saved by onStatusChanged on an earlier attempt are handed back in; on a first
            // attempt they are whatever the bean started with. The pairing is: local video path
            // into setUploadId, saved upload id into setFileName, cover path into setObjectKey and
            // videoIndex into setChunkSize.
            UploadInfo uploadInfo = new UploadInfo();
            uploadInfo.setUploadId(videoLocalPath);
            uploadInfo.setMediaIdResponse(upLoadBean.getGenerateMediaIdresponse());
            uploadInfo.setFileName(upLoadBean.getUploadId());
            uploadInfo.setObjectKey(coverPath);
            uploadInfo.setChunkSize(upLoadBean.getVideoIndex());
            // A non-empty ETag list is handed over; otherwise the bean gets an empty list so the
            // field is non-null when saved as JSON.
            if (!CollectionUtils.isListEmpty(upLoadBean.getPartETags())) {
                uploadInfo.setPartETags(upLoadBean.getPartETags());
            } else {
                upLoadBean.setPartETags(new ArrayList<>());
            }
            // The last two arguments, bytes already done and total bytes, are both 0 for a single
            // video, unlike uploadVideoBean, which passes uploadedSize and the list total.
            BaiduUploadManager.getInstance().uploadVideoBaiduCloud(uploadInfo, new UploadStatusCallback() {
                @Override
                public void onStatusChanged(int status, String uploadId, int chunkSize) {
                    if (status != -1) {
                        upLoadBean.setUploadIndex(status);
                    }
                    upLoadBean.setUploadId(uploadId);
                    upLoadBean.setVideoIndex(chunkSize);

                }

                @Override
                public void onTokenExpired(String uploadId) {
                    if (upLoadBean != null) {
                        upLoadBean.setUploadedMediaId(uploadedMediaId);
                        upLoadBean.setUploadIndex(2);
                        upLoadBean.setImagesBeans(UploadDataUtils.convertToImageBeans(imageBeans));

                        uploadImages(upLoadBean,bucketType,true);
                    }
                }
            }, 0, 0);
        }

    }

    /**
     * Handles one entry of the video list. A URL starting with "http" is already remote: it is
     * copied as the upload URL and the loop continues at once, so each such video adds one nested
     * uploadPendingVideos call instead of a network round trip.
     */
    private void uploadVideoBean(UploadVideoBean videoBean, long totalVideoSize, int bucketType) {
        if (videoBean.getVideoUrl()
                .startsWith("http")) {
            videoBean.setUploadBdVideoUrl(videoBean.getVideoUrl());
            uploadPendingVideos(bucketType);
            return;
        }

        // A video saved with uploadIndex 2 and a media id, as onTokenExpired below leaves it,
        // skips uploading and goes straight to the file URL lookup, which continues the loop on
        // success.
        if (videoBean.getUploadIndex() == 2 && !TextUtils.isEmpty(videoBean.getUploadedMediaId())) {
            fetchVideoUrl(videoBean.getUploadedMediaId(),videoBean.getVideoImgUrl(),videoBean,bucketType);
        } else {
            // The cover's size is read as in uploadSingleVideo and kept for the onTokenExpired
            // handler.
            String videoLocalPath = videoBean.getVideoUrl();
            String coverPath = videoBean.getVideoImgUrl();
            List<PublishReq.PicBean.ImagesBean> imageBeans = new ArrayList<>();
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(coverPath, opts);
            PublishReq.PicBean.ImagesBean ib = new PublishReq.PicBean.ImagesBean();
            ib.setImageRes(opts.outWidth + "*" + opts.outHeight);
            ib.setLocalurl(coverPath);
            imageBeans.add(ib);

            if (videoBean.getUploadIndex() == 2 && !TextUtils.isEmpty(videoBean.getUploadedMediaId())){
                uploadedMediaId = videoBean.getUploadedMediaId();
                videoTime = videoBean.getVideoTime();
                uploadVideoImages(videoBean,BaiduUploadManager.typePublic,true);
            }else {
                // Needed here because the previous video's cover upload left its own callback
                // installed on the shared manager.
                BaiduUploadManager.getInstance().setResultCallback(uploadCallback);
                UploadInfo uploadInfo = new UploadInfo();
                uploadInfo.setUploadId(videoLocalPath);
                uploadInfo.setMediaIdResponse(videoBean.getGenerateMediaIdresponse());
                uploadInfo.setFileName(videoBean.getUploadId());
                uploadInfo.setObjectKey(coverPath);
                uploadInfo.setChunkSize(videoBean.getVideoIndex());
                if (!CollectionUtils.isListEmpty(videoBean.getPartETags())) {
                    uploadInfo.setPartETags(videoBean.getPartETags());
                } else {
                    videoBean.setPartETags(new ArrayList<>());
                }
                // Unlike the single-video path, the list-wide figures from uploadedSize and
                // getTotalVideoSize are passed as the last two arguments.
                BaiduUploadManager.getInstance().uploadVideoBaiduCloud(uploadInfo, new UploadStatusCallback() {
                    @Override
                    public void onStatusChanged(int status, String uploadId, int chunkSize) {
                        if (status != -1) {
                            videoBean.setUploadIndex(status);
                        }
                        videoBean.setUploadId(uploadId);
                        videoBean.setVideoIndex(chunkSize);
                    }

                    @Override
                    public void onTokenExpired(String uploadId) {
                        if (videoBean != null) {
                            // Token expiry marks this video with uploadIndex 2 and uploads its
                            // cover through uploadVideoImages, whose start callback adds the
                            // video's size to uploadedSize and calls fetchVideoUrl, continuing the
                            // loop.
                            videoBean.setUploadedMediaId(uploadedMediaId);
                            videoBean.setUploadIndex(2);
                            videoBean.setImagesBeans(UploadDataUtils.convertToImageBeans(imageBeans));

                            uploadVideoImages(videoBean,bucketType,true);
                        }
                    }
                }, uploadedSize, totalVideoSize);
            }
        }
    }

    /**
     * Lazily creates the shared instance; the second null check inside the lock stops two threads
     * that both saw null from creating two objects.
     */
    public static UploadManager getInstance() {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Sums the file sizes of videos still lacking a remote URL; missing files add nothing. Each
     * pending video's videoSize is set to its file length, 0 for a missing file, which
     * uploadVideoImages later adds to uploadedSize. Example: pending files of 10 MB and 5 MB plus
     * one finished video give 15 MB; an empty or null list gives 0.
     */
    private long getTotalVideoSize(UpLoadBean upLoadBean) {
        long totalVideoBytes = 0;
        if (!CollectionUtils.isListEmpty(upLoadBean.getVideoBeans())) {
            List<UploadVideoBean> videoBeans = upLoadBean.getVideoBeans();
            for (UploadVideoBean videoBean : videoBeans) {
                String videoPath = videoBean.getVideoUrl();
                if (!TextUtils.isEmpty(videoBean.getUploadBdVideoUrl())) {
                    continue;
                }
                File videoFile = new File(videoPath);
                if (videoFile.exists()) {
                    totalVideoBytes += videoFile.length();
                }
                videoBean.setVideoSize(videoFile.length());
            }
        }
        return totalVideoBytes;
    }

    /**
     * True when the post part carries a non-empty group id on its pic, video or custom graphic; a
     * request with only an answer or question gives false. The result picks between the circle and
     * normal draft keys and is passed to UploadTaskCache.clearTask.
     */
    private boolean hasGroupId(PublishReq publishReq){
        boolean value = false;
        if (publishReq.getPost() != null) {
            if (publishReq.getPost().getPic() != null && !TextUtils.isEmpty(publishReq.getPost().getPic().getGroupId())){
                value = true;
            }
            if (publishReq.getPost().getVideo() != null && !TextUtils.isEmpty(publishReq.getPost().getVideo().getGroupId())){
                value = true;
            }
            if (publishReq.getPost().getCustomGraphic() != null && !TextUtils.isEmpty(publishReq.getPost().getCustomGraphic().getGroupId())){
                value = true;
            }
        }
        return value;
    }

    /**
     * Fresh object whose upload state is independent of the shared instance.
     */
    public static UploadManager createInstance() {
        return new UploadManager();
    }

    /**
     * A task with an empty or null video list takes the single-video path on the bean's own
     * fields; otherwise startUpload sets currentUploadBean and runs the list loop.
     */
    public void upload(UpLoadBean upLoadBean,int bucketType) {
        if (CollectionUtils.isListEmpty(upLoadBean.getVideoBeans())){
            uploadSingleVideo(upLoadBean,bucketType);
        }else {
            startUpload(upLoadBean,bucketType);
        }

    }

    /**
     * Sends a non-edit request to the publish endpoint after cancelling any unfinished publish,
     * publishDirect or submitPublish call sharing publishSubscription. Results arrive on the main
     * thread, where success clears drafts and the current task and failure saves the task state.
     */
    public void publish(PublishReq req) {
        if (publishSubscription != null && !publishSubscription.isUnsubscribed()) {
            publishSubscription.unsubscribe();
        }
        publishSubscription = M01Application.getApp().getUserModel().getUserApi().publish(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> t) {
                        // A response with a non-zero code is handled like the transport failure in
                        // onAmFailed.
                        if (t.getCode() == 0) {
                            // Posted for every zero-code response, even when no listener is
                            // registered.
                            EventBus.getDefault().post("", "upload_success");
                            // Type 7 reads req.getPost().getIwom().getVin() to clear that draft
                            // cache, so a type-7 request must carry a post with its iwom part.
                            if (currentUploadBean != null && currentUploadBean.getUploadType() == 7) {
                                KoubeiDraftCache.getInstance().clearCache(req.getPost().getIwom().getVin(), null);
                            }
                            // The status change, draft cleanup and clearing of the current task
                            // all happen only when a listener is registered.
                            if (imgCallBack != null) {
                                if (currentUploadBean != null) {
                                    currentUploadBean.setUploadIndex(3);
                                    // Draft cleanup depends on the task's type: 3 clears the
                                    // UploadTaskCache entry, 1 clears the draft in user
                                    // preferences, any other type deletes the circle draft when
                                    // the request has a group id and the normal draft otherwise.
                                    // With no current task, both the matching DraftManager draft
                                    // and the preferences draft are cleared.
                                    if (currentUploadBean.getUploadType() == 3) {
                                        UploadTaskCache.getInstance().clearTask(hasGroupId(req));
                                    }else if (currentUploadBean.getUploadType() == 1){
                                        UserManager.getInstance().getUserPreferences().setDraft("");
                                    } else {
                                        if (hasGroupId(req)) {
                                            DraftManager.getInstance().deleteDraft("DRAFT_CIRCLE_KEY", "");
                                        } else {
                                            DraftManager.getInstance().deleteDraft("DRAFT_NORMAL_KEY", "");
                                        }
                                    }
                                }else {
                                    if (!hasGroupId(req)) {
                                        DraftManager.getInstance().deleteDraft("DRAFT_NORMAL_KEY", "");
                                    }else {
                                        DraftManager.getInstance().deleteDraft("DRAFT_CIRCLE_KEY", "");
                                    }
                                    UserManager.getInstance().getUserPreferences().setDraft("");
                                }
                                // Cleared before the listener runs, so getCurrentBean returns null
                                // inside onPublishSucceed.
                                currentUploadBean = null;
                                imgCallBack.onPublishSucceed(t);
                            }
                        } else {
                            if (imgCallBack != null) {
                                // currentUploadBean must be non-null whenever a task list exists.
                                // The failure message and uploadIndex 2 go into the task and the
                                // whole list is saved, so the stored JSON records the failure.
                                if (!CollectionUtils.isListEmpty(upLoadBeans)) {
                                    currentUploadBean.setFailMsg(t.getMsg());
                                    currentUploadBean.setUploadIndex(2);
                                    saveUploadTasks();
                                }
                                imgCallBack.onFail(t,t.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> bean) {
                        AppLogger.errorFormat("UpdateManager / publish fail=" + bean.getMsg());
                        if (imgCallBack != null) {
                            if (!CollectionUtils.isListEmpty(upLoadBeans)) {
                                currentUploadBean.setFailMsg(bean.getMsg());
                                currentUploadBean.setUploadIndex(2);
                                saveUploadTasks();
                            }
                            imgCallBack.onFail(bean,bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends a record without keeping the subscription, so nothing here cancels it, and both
     * outcomes are ignored.
     */
    public void submitRecord(RecordReq recordReq) {
        UserManager.getInstance().getUserApi().saveRecord(recordReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> t) {

                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> bean) {

                    }
                });
    }


    /**
     * Deletes TrimVideoManager's cache directory on AsyncTask's thread pool so the file work runs
     * off the calling thread; nothing happens when no directory is set.
     */
    public void clearTempFiles() {
        if (!TextUtils.isEmpty(TrimVideoManager.cacheDir)) {
            new AsyncTask() {
                @Override
                public Object doInBackground(Object[] params) {
                    FileUtils.deleteFile(TrimVideoManager.cacheDir, false);
                    return null;
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Final step of the video-list loop; currentUploadBean must be set. Custom graphic entries of
     * type 4 whose URL equals a video's local path receive that video's remote URL, play time, id,
     * remote cover and pixel. If images still need uploading and a listener exists, the listener
     * is told through onImageUploadRequired and nothing is published; otherwise type 4 goes to
     * publishDirect, other edits to submitPublish and the rest to publish.
     */
    public void publishFromBean(UpLoadBean upLoadBean) {
        PublishReq req = new PublishReq();
        PublishReq.PostBean postBean = new PublishReq.PostBean();
        PublishReq.CustomGraphic customGraphic = currentUploadBean.getCustomGraphic();
        if (customGraphic != null) {

            List<PublishReq.CustomGraphic.CustomGraphicDetailFormsBean> customGraphicDetailForms = customGraphic.getCustomGraphicDetailForms();
            if (!CollectionUtils.isListEmpty(customGraphicDetailForms)){
                for (int i = 0; i < customGraphicDetailForms.size(); i++) {
                    PublishReq.CustomGraphic.CustomGraphicDetailFormsBean bean = customGraphicDetailForms.get(i);
                    // Each detail entry is compared with every video, so an entry whose local path
                    // appears in two videos ends with the later video's data. Example: a type-4
                    // entry holding video two's local path takes video two's remote URL and id;
                    // entries of other types stay as they are.
                    for (UploadVideoBean videoBean : upLoadBean.getVideoBeans()) {
                        if (bean.getType() == 4
                                && bean.getUrl().equals(videoBean.getVideoUrl())) {
                            customGraphicDetailForms.get(i).setUrl(videoBean.getUploadBdVideoUrl());
                            customGraphicDetailForms.get(i).setPlayTime(videoBean.getVideoTime());
                            customGraphicDetailForms.get(i).setVideoId(videoBean.getVideoId());
                            customGraphicDetailForms.get(i).setSurfacePlot(videoBean.getSurfacePlotBD());
                            customGraphicDetailForms.get(i).setPixel(videoBean.getPixel());
                        }
                    }
                }
            }

            // With no listener this check falls through and the request is published with the
            // images still pending.
            if (customGraphic.isHasImageNeedUpload()){
                if (imgCallBack != null){
                    imgCallBack.onImageUploadRequired();
                    return;
                }
            }
            postBean.setCustomGraphic(customGraphic);
        }
        req.setPost(postBean);

        // Only edits carry the product id, yet type 4 uses publishDirect whether or not it is an
        // edit.
        if (upLoadBean.isEditMode()) {
            req.setProductId(upLoadBean.getProductId());
            if (currentUploadBean != null && currentUploadBean.getUploadType() == 4) {
                publishDirect(req);
            } else {
                submitPublish(req);
            }
        } else {
            if (currentUploadBean != null && currentUploadBean.getUploadType() == 4) {
                publishDirect(req);
            } else {
                publish(req);
            }
        }
        // Reset only when publishing was reached; the early return above keeps the list-wide byte
        // count.
        uploadedSize = 0;
    }

    /**
     * Builds and sends a video request. With a current task its type picks the shape: 0 and 6 a
     * post, 1 an answer tied to the question product id, 2 a question with name and content, 3 and
     * 4 a post whose custom graphic gets this video's data in every type-4 entry, unlike
     * publishFromBean, which matches entries by local path. Without a current task only an edit
     * whose source URL starts with "http" gets a body, shaped by the request's own type; any other
     * case sends a request with no post, answer or question.
     */
    public void publishVideo(VideoReq videoReq) {
        PublishReq req = new PublishReq();
        PublishReq.VideoBean video = new PublishReq.VideoBean();
        video.setAddress(videoReq.address);
        video.setVideoRes(videoReq.pixel);
        video.setDuration(videoReq.playTime);
        video.setCover(videoReq.surfacePlot);
        video.setContent(videoReq.content);
        video.setLatitude(videoReq.latitude);
        video.setLongitude(videoReq.longitude);
        video.setLocation(videoReq.location);
        video.setVideoId(videoReq.videoId);
        //原始上传媒资地址
        video.setVideoUrlSource(videoReq.videoUrlSource);
        // topicProductIds comes from the last publishVideoUpload or uploadVideoWithCallback call,
        // not from videoReq.
        video.setTopicProductIdList(topicProductIds);
        video.setPoiId(videoReq.poiId);
        video.setQuestionHappenTime(videoReq.mQuestionHappenTime);
        if (!TextUtils.isEmpty(videoReq.groupId)) {
            video.setGroupId(videoReq.groupId);
        }
        video.setGroupFeedback(videoReq.noaLogInfoBean);
        if (currentUploadBean != null) {
            if (currentUploadBean.getUploadType() == 0 || currentUploadBean.getUploadType() == 6) {
                PublishReq.PostBean postBean = new PublishReq.PostBean();
                postBean.setVideo(video);
                req.setPost(postBean);
            } else if (currentUploadBean.getUploadType() == 1) {
                PublishReq.AnswerBean answerBean = new PublishReq.AnswerBean();
                video.setQuestionProductId(videoReq.questionProductId);
                answerBean.setVideo(video);
                req.setAnswer(answerBean);
            } else if (currentUploadBean.getUploadType() == 2) {
                PublishReq.QuestionBean question = new PublishReq.QuestionBean();
                question.setVideo(video);
                question.setName(videoReq.name);
                question.setContent(videoReq.content);
                req.setQuestion(question);
            } else if (currentUploadBean.getUploadType() == 3
                    || currentUploadBean.getUploadType() == 4) {
                PublishReq.PostBean postBean = new PublishReq.PostBean();
                PublishReq.CustomGraphic customGraphic = currentUploadBean.getCustomGraphic();
                if (customGraphic != null) {
                    List<PublishReq.CustomGraphic.CustomGraphicDetailFormsBean> customGraphicDetailForms = customGraphic.getCustomGraphicDetailForms();
                    if (!CollectionUtils.isListEmpty(customGraphicDetailForms)) {
                        for (int i = 0; i < customGraphicDetailForms.size(); i++) {
                            PublishReq.CustomGraphic.CustomGraphicDetailFormsBean bean = customGraphicDetailForms.get(i);
                            if (bean.getType() == 4) {
                                customGraphicDetailForms.get(i).setUrl(videoReq.videoUrlSource);
                                customGraphicDetailForms.get(i).setPlayTime(videoReq.playTime);
                                customGraphicDetailForms.get(i).setVideoId(videoReq.videoId);
                                customGraphicDetailForms.get(i).setSurfacePlot(videoReq.surfacePlot);
                                customGraphicDetailForms.get(i).setPixel(videoReq.pixel);
                            }
                        }
                    }

                    // As in publishFromBean, pending images stop the publish here only when a
                    // listener exists; without one the request goes out anyway.
                    if (customGraphic.isHasImageNeedUpload()){
                        if (imgCallBack != null){
                            imgCallBack.onImageUploadRequired();
                            return;
                        }
                    }

                    postBean.setCustomGraphic(customGraphic);
                }

                req.setPost(postBean);
            }
        } else {
            String url = videoReq.videoUrlSource;
            // isEdit is checked first, so videoUrlSource is only dereferenced for edits.
            if (videoReq.isEdit && url.startsWith("http")) {
                if (videoReq.getUploadType() == 0 || videoReq.getUploadType() == 6) {
                    PublishReq.PostBean postBean = new PublishReq.PostBean();
                    postBean.setVideo(video);
                    req.setPost(postBean);
                } else if (videoReq.getUploadType() == 1) {
                    PublishReq.AnswerBean answerBean = new PublishReq.AnswerBean();
                    video.setQuestionProductId(videoReq.questionProductId);
                    answerBean.setVideo(video);
                    req.setAnswer(answerBean);
                } else if (videoReq.getUploadType() == 2) {
                    PublishReq.QuestionBean question = new PublishReq.QuestionBean();
                    question.setVideo(video);
                    question.setName(videoReq.name);
                    question.setContent(videoReq.content);
                    req.setQuestion(question);
                }
            }
        }
        // Edits carry the product id and go to submitPublish, except type 4, which always uses
        // publishDirect.
        if (videoReq.isEdit) {
            req.setProductId(videoReq.productId);
            if (currentUploadBean != null && currentUploadBean.getUploadType() == 4) {
                publishDirect(req);
            } else {
                submitPublish(req);
            }

        } else {
            if (currentUploadBean != null && currentUploadBean.getUploadType() == 4) {
                publishDirect(req);
            } else {
                // Type 4 was routed above, so only a non-edit type-3 task reaches this; its
                // custom-graphic post is replaced by a post holding only the video before
                // publishing.
                if (currentUploadBean != null && (currentUploadBean.getUploadType() == 3 || currentUploadBean.getUploadType() == 4)) {
                    PublishReq.PostBean postBean = new PublishReq.PostBean();
                    postBean.setVideo(video);
                    req.setPost(postBean);
                }
                publish(req);
            }

        }

    }

    /**
     * Saves the task list first, then deletes the video and cover files. The video file is deleted
     * only when the cover path is also set; with only a video path nothing is removed.
     */
    public void deleteLocalFiles(UpLoadBean upLoadBean) {
        saveUploadTasks();
        if (!TextUtils.isEmpty(upLoadBean.getVideoUrl())) {
            File file = new File(upLoadBean.getVideoUrl());
            if (!TextUtils.isEmpty(upLoadBean.getVideoImgUrl())) {
                if (file.exists()) {
                    file.delete();
                }
                File coverFile = new File(upLoadBean.getVideoImgUrl());
                if (coverFile.exists()) {
                    coverFile.delete();
                }
            }
        }
    }

    /**
     * Removes the saved JSON but leaves upLoadBeans in memory, so a later saveUploadTasks writes
     * the list back.
     */
    public void clearSavedTasks() {
        if (storage != null) {
            storage.removeValueForKey(taskKey);
        }
    }

    public void saveTasks() {
        saveUploadTasks();
    }

    /**
     * Publishes through the publishNow endpoint, cancelling any unfinished call that shares
     * publishSubscription. On success it only notifies the listener and then marks the current
     * task with uploadIndex 3: unlike publish, no event is posted, no draft is cleared and
     * currentUploadBean stays set. currentUploadBean must be non-null whenever a listener is
     * registered.
     */
    public void publishDirect(PublishReq req) {
        if (publishSubscription != null && !publishSubscription.isUnsubscribed()) {
            publishSubscription.unsubscribe();
        }
        publishSubscription = M01Application.getApp().getUserModel().getUserApi().publishNow(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> t) {
                        if (t.getCode() == 0) {
                            if (imgCallBack != null) {
                                imgCallBack.onPublishSucceed(t);
                                currentUploadBean.setUploadIndex(3);
                                AppLogger.debugFormat("onUpload 视频上传成功");
                            }
                        } else {
                            if (imgCallBack != null) {
                                if (!CollectionUtils.isListEmpty(upLoadBeans)) {
                                    currentUploadBean.setFailMsg(t.getMsg());
                                    currentUploadBean.setUploadIndex(2);

                                    saveUploadTasks();
                                }
                                imgCallBack.onFail(t,t.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> bean) {
                        if (imgCallBack != null) {
                            if (!CollectionUtils.isListEmpty(upLoadBeans)) {
                                currentUploadBean.setFailMsg(bean.getMsg());
                                currentUploadBean.setUploadIndex(2);
                                saveUploadTasks();
                            }
                            imgCallBack.onFail(bean,bean.getMsg());
                        }
                    }
                });
    }


    /**
     * Writes the current state of every listed bean, including changes made in place such as
     * uploadIndex, failMsg or part ETags. An empty or null list removes the key, so no stale tasks
     * stay stored.
     */
    public void saveUploadTasks() {
        if (!CollectionUtils.isListEmpty(upLoadBeans)) {
            String oldTask = gson.toJson(upLoadBeans);
            if (storage != null) {
                storage.encode(taskKey, oldTask);
            }
        } else {
            if (storage != null) {
                storage.removeValueForKey(taskKey);
            }
        }
    }

    /**
     * Builds a picture request after the images are uploaded. The content has invisible characters
     * removed and emoji filtered; coordinates, address and a place name (the location name, or the
     * city when the name is empty) are set only when the location has coordinates. The upload type
     * then picks the shape, and as in publishFromBean type 4 goes to publishDirect, edits to
     * submitPublish and the rest to publish.
     */
    public void publishImages(List<UploadImageBean> mImageBeans, UpLoadBean upLoadBean) {
        String contentReg = SendContentPresenter.removeInvisibleChars(upLoadBean.getContent());
        LocationInfo locationInfo = upLoadBean.getLocationInfo();
        PublishReq req = new PublishReq();
        PublishReq.PicBean picBean = new PublishReq.PicBean();
        if (!CollectionUtils.isListEmpty(upLoadBean.getTopicIdList())){
            picBean.setTopicProductIdList(upLoadBean.getTopicIdList());
        }

        if (upLoadBean.getQuestionHappenTime() != null){
            picBean.setQuestionHappenTime(upLoadBean.getQuestionHappenTime());
        }
        if (!TextUtils.isEmpty(upLoadBean.getGroupId())){
            picBean.setGroupId(upLoadBean.getGroupId());
        }

        picBean.setGroupFeedback(upLoadBean.getNoaLogInfoBean());
        if (locationInfo != null && locationInfo.getLxLatLng() != null) {
            picBean.setLatitude(locationInfo.getLxLatLng().latitude);
            picBean.setLongitude(locationInfo.getLxLatLng().longitude);
            picBean.setAddress(locationInfo.getAddress());
            if (TextUtils.isEmpty(locationInfo.getName())) {
                picBean.setLocation(locationInfo.getCity());
            } else {
                picBean.setLocation(locationInfo.getName());
            }
        }

        picBean.setContent(EmojiFilter.filter(contentReg));
        // videoBeans holds the task's full image list, remote and local entries alike, in the
        // task's order.
        List<UploadImageBean> videoBeans = upLoadBean.getImagesBeans();
        List<PublishReq.PicBean.ImagesBean> reqImages = new ArrayList<>();

        // When the counts differ, the request list is rebuilt in the task's order. Example: task
        // images [remote A, local b, local c] and uploaded [b', c']: A keeps its URL and
        // resolution, b and c take the URL and resolution of the uploaded item with the same local
        // path and keep their origin URL. A local entry with no matching upload is still added,
        // without a URL. When counts are equal, the uploaded list is converted as is, in its own
        // order.
        if (mImageBeans.size() != videoBeans.size()) {
            for (int i = 0; i < videoBeans.size(); i++) {
                PublishReq.PicBean.ImagesBean iib = new PublishReq.PicBean.ImagesBean();
                String url = videoBeans.get(i).getUrl();
                String local = videoBeans.get(i).getLocalurl();
                String originImageUrl = videoBeans.get(i).getOriginUrl();
                String imageRes = videoBeans.get(i).getImageRes();
                if (!StringUtils2.isBlank(local)) {
                    for (int j = 0; j < mImageBeans.size(); j++) {
                        UploadImageBean imageBean = mImageBeans.get(j);
                        String localurl = imageBean.getLocalurl();
                        String uploadedImageRes = imageBean.getImageRes();
                        if (local.equals(localurl)) {
                            iib.setUrl(imageBean.getUrl());
                            iib.setImageRes(uploadedImageRes);
                            iib.setOriginUrl(originImageUrl);
                        }
                    }
                } else {
                    iib.setUrl(url);
                    iib.setImageRes(imageRes);
                }
                reqImages.add(iib);
            }
            picBean.setImages(reqImages);
        } else {
            picBean.setImages(UploadDataUtils.convertToReqImageBeans(mImageBeans));
        }

        // Types 0 and 6 send a post with the pictures, adding the poi id whenever location info
        // exists.
        if (upLoadBean.getUploadType() == 0 || upLoadBean.getUploadType() == 6) {
            PublishReq.PostBean postBean = new PublishReq.PostBean();
            if (locationInfo != null) {
                picBean.setPoiId(locationInfo.getPoiId());
            }
            postBean.setPic(picBean);
            req.setPost(postBean);
        } else if (upLoadBean.getUploadType() == 7){
            //口碑
            req = UploadDataUtils.convertPicBeansToKoubeiReq(upLoadBean.getIwomBean(),uploadedImages);
            // The request just built from the iwom bean and the uploadedImages field replaces
            // everything assembled above; only the product id is added to it.
            req.setProductId(upLoadBean.getProductId());

        } else if (upLoadBean.getUploadType() == 2) {
            //提问
            PublishReq.QuestionBean question = new PublishReq.QuestionBean();
            // The question keeps the text without emoji filtering, unlike the pic content, and
            // reuses the image list built above.
            question.setContent(contentReg);
            question.setImages(picBean.getImages());
            question.setName(upLoadBean.getTitle());
            req.setQuestion(question);
        } else if (upLoadBean.getUploadType() == 1) {
            //回答
            PublishReq.AnswerBean answer = new PublishReq.AnswerBean();
            picBean.setQuestionProductId(upLoadBean.getQuestionId());
            answer.setPic(picBean);
            req.setAnswer(answer);
        } else if (upLoadBean.getUploadType() == 3
                || upLoadBean.getUploadType() == 4) {
            PublishReq.PostBean postBean = new PublishReq.PostBean();
            //自定义图片重新组装
            PublishReq.CustomGraphic customGraphic = upLoadBean.getCustomGraphic();
            if (customGraphic != null) {
                List<PublishReq.CustomGraphic.CustomGraphicDetailFormsBean> customGraphicDetailForms = customGraphic.getCustomGraphicDetailForms();
                // getSurfacePlotLocal must be non-null whenever there are images, since it is
                // compared with equals for each one.
                String oldUrl = customGraphic.getSurfacePlotLocal();
                List<PublishReq.PicBean.ImagesBean> activityImages = picBean.getImages();
                if (locationInfo != null) {
                    customGraphic.setPoiId(locationInfo.getPoiId());
                }
                if (upLoadBean.getQuestionHappenTime() != null) {
                    customGraphic.setQuestionHappenTime(upLoadBean.getQuestionHappenTime());
                }

                //重新组装
                for (int i = 0; i < activityImages.size(); i++) {
                    // Each request image is matched through its origin URL: a detail entry whose
                    // URL equals it takes the uploaded URL, and the cover is replaced the same
                    // way. Every type-4 entry gets the task's pixel when one is set; this repeats
                    // per image with the same result and does not happen when there are no images.
                    // Example: origin URL x matching one entry and the local cover gives both the
                    // uploaded URL of x.
                    String localurl = activityImages.get(i).getOriginUrl();
                    if (!CollectionUtils.isListEmpty(customGraphicDetailForms)){
                        for (int j = 0; j < customGraphicDetailForms.size(); j++) {
                            PublishReq.CustomGraphic.CustomGraphicDetailFormsBean bean = customGraphicDetailForms.get(j);
                            String url = bean.getUrl();
                            if (!TextUtils.isEmpty(url) && url.equals(localurl)) {
                                //图片有对应的上传
                                customGraphicDetailForms.get(j).setUrl(activityImages.get(i).getUrl());
                            }
                            if (bean.getType() == 4) {
                                if (!TextUtils.isEmpty(upLoadBean.getPixel())) {
                                    bean.setPixel(upLoadBean.getPixel());
                                }
                            }
                        }
                    }

                    if (oldUrl.equals(localurl)) {
                        customGraphic.setSurfacePlot(activityImages.get(i).getUrl());
                    }
                }
                postBean.setCustomGraphic(customGraphic);
            }
            req.setProductId(upLoadBean.getProductId());
            req.setPost(postBean);
        }
        /**
         * 编辑模式下的上传走submit接口
         * */
        boolean isEditMode = upLoadBean.isEditMode();
        AppLogger.debugFormat("onUpload 图片上传百度成功  isEditMode " + isEditMode);
        if (isEditMode) {
            req.setProductId(upLoadBean.getProductId());
            if (upLoadBean.getUploadType() == 4) {
                publishDirect(req);
            } else {
                submitPublish(req);
            }
        } else {
            if (upLoadBean.getUploadType() == 4) {
                publishDirect(req);
            } else {
                publish(req);
            }
        }
    }

    /**
     * Runs once a video's upload yields its id and cover URL. It fills a VideoReq from the task:
     * content cleaned as in publishImages, coordinates only when the location has them, question
     * id, title, pixel, group and edit data. A task video URL starting with "http" is submitted
     * directly with that URL as source and the task's type; otherwise the playable file URL is
     * fetched first and then submitted.
     */
    public void publishVideoUpload(String videoId, String coverUrl, UpLoadBean upLoadBean) {
        MezzanineInfoReq mezzanineInfoReq = new MezzanineInfoReq();
        mezzanineInfoReq.identify = identify;
        mezzanineInfoReq.videoId = videoId;
        VideoReq videoReq = new VideoReq();
        String contentReg = SendContentPresenter.removeInvisibleChars(upLoadBean.getContent());

        // Kept on the instance so publishVideo attaches these topics.
        topicProductIds = upLoadBean.getTopicIdList();
        String locationStr = "";
        LocationInfo locationInfo = upLoadBean.getLocationInfo();
        if (locationInfo != null && locationInfo.getLxLatLng() != null){
            locationStr = upLoadBean.getAddress();
            videoReq.latitude = locationInfo.getLxLatLng().latitude;
            videoReq.longitude = locationInfo.getLxLatLng().longitude;
            videoReq.address = locationInfo.getAddress();
            videoReq.location = locationInfo.getName();
            videoReq.poiId = locationInfo.getPoiId();
        }
        TrackerModel event = new TrackerModel();
        event.type = 3;
        TrackerManager.getInstance().trackEventKey("lxzz_40100010_Content_Click_release");
        videoReq.content = EmojiFilter.filter(contentReg);
        // This overwrites the place name set above with locationStr, which is the task address
        // when coordinates exist and an empty string otherwise.
        videoReq.location = locationStr;
        videoReq.surfacePlot = coverUrl;
        videoReq.questionProductId = upLoadBean.getQuestionId();
        videoReq.name = upLoadBean.getTitle();
        videoReq.pixel = upLoadBean.getPixel();
        if (upLoadBean.getQuestionHappenTime() != null) {
            videoReq.mQuestionHappenTime = upLoadBean.getQuestionHappenTime();
        }
        if (!TextUtils.isEmpty(upLoadBean.getGroupId())) {
            videoReq.groupId = upLoadBean.getGroupId();
        }

        videoReq.noaLogInfoBean = upLoadBean.getNoaLogInfoBean();
        AppLogger.debugFormat("onUpload 视频上传百度成功");
        String url = upLoadBean.getVideoUrl();
        videoReq.isEdit = upLoadBean.isEditMode();
        videoReq.productId = upLoadBean.getProductId();
        int type = upLoadBean.getUploadType();
        videoReq.videoId = videoId;

        if (url.startsWith("http")) {
            // The upload type is set on the request only here; publishVideo reads it only when
            // there is no current task.
            videoReq.setUploadType(type);
            videoReq.videoUrlSource = url;

            submitVideo(videoReq);
        } else {
            fetchMediaUrlThenSubmit(videoReq, mezzanineInfoReq);
        }
    }

    /**
     * Fills a VideoReq as publishVideoUpload does but publishes nothing: it always looks up the
     * file URL and hands it to callBack, and the play time and pixel overrides of submitVideo are
     * not applied.
     */
    public void uploadVideoWithCallback(String videoId, String coverUrl, UpLoadBean upLoadBean, MediaUrlCallBack callBack) {
        MezzanineInfoReq mezzanineInfoReq = new MezzanineInfoReq();
        mezzanineInfoReq.identify = identify;
        mezzanineInfoReq.videoId = videoId;
        VideoReq videoReq = new VideoReq();
        String contentReg = SendContentPresenter.removeInvisibleChars(upLoadBean.getContent());

        topicProductIds = upLoadBean.getTopicIdList();
        String locationStr = "";
        LocationInfo locationInfo = upLoadBean.getLocationInfo();
        if (locationInfo != null && locationInfo.getLxLatLng() != null){
            locationStr = upLoadBean.getAddress();
            videoReq.latitude = locationInfo.getLxLatLng().latitude;
            videoReq.longitude = locationInfo.getLxLatLng().longitude;
            videoReq.address = locationInfo.getAddress();
            videoReq.location = locationInfo.getName();
            videoReq.poiId = locationInfo.getPoiId();
        }

        TrackerModel event = new TrackerModel();
        event.type = 3;
        TrackerManager.getInstance().trackEventKey("lxzz_40100010_Content_Click_release");
        videoReq.content = EmojiFilter.filter(contentReg);
        videoReq.location = locationStr;
        videoReq.surfacePlot = coverUrl;
        videoReq.questionProductId = upLoadBean.getQuestionId();
        videoReq.name = upLoadBean.getTitle();
        videoReq.pixel = upLoadBean.getPixel();
        if (upLoadBean.getQuestionHappenTime() != null) {
            videoReq.mQuestionHappenTime = upLoadBean.getQuestionHappenTime();
        }
        if (!TextUtils.isEmpty(upLoadBean.getGroupId())) {
            videoReq.groupId = upLoadBean.getGroupId();
        }

        videoReq.noaLogInfoBean = upLoadBean.getNoaLogInfoBean();
        AppLogger.debugFormat("onUpload 视频上传百度成功");
        videoReq.isEdit = upLoadBean.isEditMode();
        videoReq.productId = upLoadBean.getProductId();
        videoReq.videoId = videoId;
        fetchMediaUrl(videoReq,mezzanineInfoReq,callBack);
    }

    public void setCurrentUploadBean(UpLoadBean currentUploadBean) {
        this.currentUploadBean = currentUploadBean;
    }
    /**
     * When set, onBatchProgress stops writing progress into the current task.
     */
    public void setSuggest(boolean suggest) {
        this.suggest = suggest;
    }

    /**
     * Listener for the whole flow. onFail may receive a null response for lookup and upload
     * errors; onImageUploadRequired is reached when a custom graphic still has images to upload
     * and when the batch upload is cancelled.
     */
    public interface ImageUploadCallBack {
        void onVideoUploaded(String videoId, String mediaId);

        void onFail(BaseResponse<Object> response,String msg);

        void onPublishSucceed(BaseResponse<Object> result);

        void onImagesUploaded(List<UploadImageBean> uploadedImages,String groupId, List<String> imgUrls,String imgUrl);

        void onProgress(int percent);

        void onImageUploadRequired();
    }

    /**
     * Replaces any previous listener; null silences most events and skips the steps that run only
     * with a listener.
     */
    public void setImgCallBack(ImageUploadCallBack imgCallBack) {
        this.imgCallBack = imgCallBack;
    }

    /**
     * Keeps the given list as the live task list and writes its JSON at once; later in-place
     * changes reach storage only through saveUploadTasks.
     */
    public void saveUpLoadBeans(List<UpLoadBean> upLoadBeans) {
        this.upLoadBeans = upLoadBeans;
        String upLoadString = gson.toJson(upLoadBeans);
        if (storage != null) {
            storage.encode(taskKey, upLoadString);
        }
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public void setVideoPixel(String pixel) {
        this.videoPixel = pixel;
    }

    /**
     * Applies the stored play time and resolution over the request's own before publishVideo, so
     * values from setVideoTime and setVideoPixel win over what the caller put in videoReq.
     */
    public void submitVideo(VideoReq videoReq) {
        if (videoTime != null) {
            videoReq.playTime = videoTime;
        }
        if (!TextUtils.isEmpty(videoPixel)) {
            videoReq.pixel = videoPixel;
        }
        publishVideo(videoReq);
        TrackerModel event = new TrackerModel();
        event.type = 2;
        TrackerManager.getInstance().trackEventKey("lxzz_40100010_Content_Click_release");

    }

    /**
     * Sends an edit through submitEdit, cancelling any unfinished call sharing
     * publishSubscription. On success with a listener, the listener is notified before the task is
     * marked with uploadIndex 3, an EditPic sync event carrying a new bean with upload status true
     * (not the current task) is posted, the draft is deleted by group id, the preferences draft is
     * cleared and currentUploadBean becomes null. Failures are handled as in publish.
     */
    public void submitPublish(PublishReq req) {

        if (publishSubscription != null && !publishSubscription.isUnsubscribed()) {
            publishSubscription.unsubscribe();
        }
        publishSubscription = M01Application.getApp().getUserModel().getUserApi().submitEdit(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> t) {
                        if (t.getCode() == 0) {
                            EventBus.getDefault().post("", "upload_success");
                            if (currentUploadBean != null && currentUploadBean.getUploadType() == 7) {
                                KoubeiDraftCache.getInstance().clearCache(req.getPost().getIwom().getVin(), null);
                            }
                            if (imgCallBack != null) {
                                imgCallBack.onPublishSucceed(t);
                                if (currentUploadBean != null) {
                                    currentUploadBean.setUploadIndex(3);
                                    if (currentUploadBean.getUploadType() == 3) {
                                        UploadTaskCache.getInstance().clearTask(hasGroupId(req));
                                    }
                                }

                                EventSyncStateBean eventSyncStateBean = new EventSyncStateBean();
                                eventSyncStateBean.setEventType(EventStateType.EditPic);
                                AppLogger.debugFormat("UploadManger upLoadBean.isEditMode()");
                                UpLoadBean bean = new UpLoadBean();
                                bean.setUploadStatus(true);
                                eventSyncStateBean.setUpLoadBean(bean);
                                EventBus.getDefault().post(eventSyncStateBean, "event_sync_state");

                                AppLogger.debugFormat("onUpload 视频上传成功");
                                if (!hasGroupId(req)) {
                                    DraftManager.getInstance().deleteDraft("DRAFT_NORMAL_KEY", "");
                                }else {
                                    DraftManager.getInstance().deleteDraft("DRAFT_CIRCLE_KEY", "");
                                }

                                currentUploadBean = null;
                                UserManager.getInstance().getUserPreferences().setDraft("");
                            }
                        } else {
                            if (imgCallBack != null) {
                                if (!CollectionUtils.isListEmpty(upLoadBeans)) {
                                    currentUploadBean.setFailMsg(t.getMsg());
                                    currentUploadBean.setUploadIndex(2);
                                    saveUploadTasks();
                                }
                                imgCallBack.onFail(t,t.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> bean) {
                        if (imgCallBack != null) {
                            if (!CollectionUtils.isListEmpty(upLoadBeans)) {
                                currentUploadBean.setFailMsg(bean.getMsg());
                                currentUploadBean.setUploadIndex(2);
                                saveUploadTasks();
                            }
                            imgCallBack.onFail(bean,bean.getMsg());
                        }
                    }
                });
    }


    public UpLoadBean getCurrentBean() {
        return currentUploadBean;
    }

    /**
     * Returns the stored list itself, so changes made by callers are written by the next
     * saveUploadTasks.
     */
    public List<UpLoadBean> getUpLoadBeanList() {
        return upLoadBeans;
    }

    /**
     * Returns the uploadCache folder under the app's cache directory, creating it on first use.
     */
    public String getCachePath() {
        String filepath = M01Application.getApp().getCacheDir().getPath() + "/uploadCache";
        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdir();
        }
        return filepath;
    }

    /**
     * Returns the raw saved JSON, or null when nothing is stored; parsing is left to the caller.
     */
    public String loadSavedTasks() {
        if (storage == null) {
            storage = MMKV.defaultMMKV();
        }
        return storage.decodeString(taskKey);
    }

    /**
     * Looks up the playable file URL for the video id, then publishes through submitVideo. Only a
     * zero code with data counts as success; anything else reaches the listener as onFail with a
     * null response and is shown as a toast.
     */
    public void fetchMediaUrlThenSubmit(VideoReq videoReq, MezzanineInfoReq mezzanineInfoReq) {
        if (videoSubscription != null && !videoSubscription.isUnsubscribed()) {
            videoSubscription.unsubscribe();
        }
        videoSubscription = M01Application.getApp().getUserModel().getUserApi().getMezzanineInfo(mezzanineInfoReq.identify, mezzanineInfoReq.videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<MezzanineinfoRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<MezzanineinfoRes> t) {

                        if (t.getCode() == 0 && t.getData() != null) {
                            videoReq.videoUrlSource = t.getData().getFileURL();
                            submitVideo(videoReq);
                        } else {
                            if (imgCallBack != null) {
                                imgCallBack.onFail(null,t.getMsg());
                            }
                            ToastUtils.showShortCentered(t.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<MezzanineinfoRes> bean) {
                        if (imgCallBack != null) {
                            imgCallBack.onFail(null,bean.getMsg());
                        }
                        ToastUtils.showShortCentered(bean.getMsg());
                    }
                });
    }

    /**
     * Same lookup, with the result going to callBack instead of imgCallBack. callBack must be
     * non-null for a successful response, since only the failure paths check it.
     */
    public void fetchMediaUrl(VideoReq videoReq, MezzanineInfoReq mezzanineInfoReq, MediaUrlCallBack callBack) {
        if (videoSubscription != null && !videoSubscription.isUnsubscribed()) {
            videoSubscription.unsubscribe();
        }
        videoSubscription = M01Application.getApp().getUserModel().getUserApi().getMezzanineInfo(mezzanineInfoReq.identify, mezzanineInfoReq.videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<MezzanineinfoRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<MezzanineinfoRes> t) {

                        if (t.getCode() == 0 && t.getData() != null) {
                            callBack.onFileUrl(t.getData().getFileURL());
                        } else {
                            if (callBack != null) {
                                callBack.onFail(null,t.getMsg());
                            }
                            ToastUtils.showShortCentered(t.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<MezzanineinfoRes> bean) {
                        if (callBack != null) {
                            callBack.onFail(null,bean.getMsg());
                        }
                        ToastUtils.showShortCentered(bean.getMsg());
                    }
                });
    }

    public interface MediaUrlCallBack {

        void onFileUrl(String url);

        void onFail(BaseResponse<Object> response,String errorMessage);
    }


    /**
     * Lookup step of the video-list loop: on success the video gets its remote file URL and cover
     * and uploadPendingVideos moves to the next one. On failure the loop stops with this video
     * still lacking a URL; a saved task whose video has uploadIndex 2 and a media id comes back
     * here on its next pass.
     */
    public void fetchVideoUrl(String videoId,String coverUrl ,UploadVideoBean videoBean,int bucketType) {

        MezzanineInfoReq mezzanineInfoReq = new MezzanineInfoReq();
        mezzanineInfoReq.identify = identify;
        mezzanineInfoReq.videoId = videoId;

        if (videoSubscription != null && !videoSubscription.isUnsubscribed()) {
            videoSubscription.unsubscribe();
        }
        videoSubscription = M01Application.getApp().getUserModel().getUserApi().getMezzanineInfo(mezzanineInfoReq.identify, mezzanineInfoReq.videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<MezzanineinfoRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<MezzanineinfoRes> t) {

                        if (t.getCode() == 0 && t.getData() != null) {
                            String fileUrl = t.getData().getFileURL();
                            videoBean.setUploadBdVideoUrl(fileUrl);
                            videoBean.setSurfacePlotBD(coverUrl);
                            uploadPendingVideos(bucketType);
                        } else {
                            if (imgCallBack != null) {
                                imgCallBack.onFail(null,t.getMsg());
                            }
                            ToastUtils.showShortCentered(t.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<MezzanineinfoRes> bean) {
                        if (imgCallBack != null) {
                            imgCallBack.onFail(null,bean.getMsg());
                        }
                        ToastUtils.showShortCentered(bean.getMsg());
                    }
                });
    }
    /**
     * Uploads the task's images with the app-level identify.
     */
    public void uploadImages(UpLoadBean upLoadBean,int bucketType,boolean isPublic) {
        uploadImageList(upLoadBean,bucketType,isPublic,BaiduUploadManager.appIdentify);
    }

    /**
     * Picks the images to send from the task's picIndex. At 0 everything is new: uploadedImages is
     * cleared and only entries with a non-blank local path go up. Above 0 the upload resumes:
     * every entry from picIndex on is sent, local or not, and uploadedImages is restored from the
     * task's saved imgUploaded list.
     */
    public void uploadImageList(UpLoadBean upLoadBean, int bucketType, boolean isPublic, String identify) {
        List<UploadImageBean> imagesBeans = new ArrayList<>();
        if (urlBuilder != null){
            urlBuilder.delete(0,urlBuilder.length());
        }
        int index = upLoadBean.getPicIndex();
        if (index == 0) {
            //全部是新的上传
            if (!CollectionUtils.isListEmpty(uploadedImages)) {
                uploadedImages.clear();
            }
            List<UploadImageBean> images = upLoadBean.getImagesBeans();

            List<UploadImageBean> shouldUploadList = new ArrayList<>();

            for (int i = 0; i < images.size(); i++) {
                UploadImageBean imageBean = images.get(i);
                String localurl = imageBean.getLocalurl();
                if (!StringUtils2.isBlank(localurl)) {
                    shouldUploadList.add(imageBean);
                }
            }
            imagesBeans.addAll(shouldUploadList);
        } else {
            for (int i = index; i < upLoadBean.getImagesBeans().size(); i++) {
                UploadImageBean imageBean = upLoadBean.getImagesBeans().get(i);
                imagesBeans.add(imageBean);
                if (urlBuilder != null) {
                    String urls = urlBuilder.toString();
                    if (urls.endsWith("|")) {
                        urlBuilder.append(imageBean.getUrl());
                    } else {
                        urlBuilder.append(imageBean.getUrl()).append("|");
                    }
                }
            }
            //表示已经有在部分上传成功的bean数据 需要从里面取出url 本地url
            if (!CollectionUtils.isListEmpty(upLoadBean.getImgUploaded()) && uploadedImages != null) {
                uploadedImages = upLoadBean.getImgUploaded();
            }
        }
        // The starting percent comes from currentUploadBean, not the argument: picIndex over image
        // count times 100, truncated. Example: 3 of 12 gives 25; a fresh upload (picIndex 0) and a
        // finished one (picIndex equal to the count) both give 0.
        int percent = 0;
        if (currentUploadBean != null) {
            int publishIndex = currentUploadBean.getPicIndex();
            int before = publishIndex;
            int size = currentUploadBean.getImagesBeans().size();
            if (before != size) {
                float break_rate = (float) before / (float) size;
                int all = 100;
                percent = (int) (break_rate * all);
            }
        }
        BaiduUploadManager.getInstance().setResultCallback(uploadCallback);
        BaiduUploadManager.getInstance().uploadBaiduCloudWithIdentify(bucketType,percent,imagesBeans,isPublic,identify);
    }

    /**
     * Uploads the cover of one list video with the same selection rules as uploadImageList, driven
     * by the video's picIndex and image list, while the starting percent still comes from
     * currentUploadBean. Only the start callback acts: it adds the video's size to uploadedSize
     * and fetches the file URL.
     */
    public void uploadVideoImages(UploadVideoBean videoBean, int bucketType,boolean isPublic) {
        List<UploadImageBean> imagesBeans = new ArrayList<>();
        if (urlBuilder != null){
            urlBuilder.delete(0,urlBuilder.length());
        }
        int index = videoBean.getPicIndex();
        if (index == 0) {
            //全部是新的上传
            if (!CollectionUtils.isListEmpty(uploadedImages)) {
                uploadedImages.clear();
            }
            List<UploadImageBean> images = videoBean.getImagesBeans();

            List<UploadImageBean> shouldUploadList = new ArrayList<>();

            for (int i = 0; i < images.size(); i++) {
                UploadImageBean imageBean = images.get(i);
                String localurl = imageBean.getLocalurl();
                if (!StringUtils2.isBlank(localurl)) {
                    shouldUploadList.add(imageBean);
                }
            }
            imagesBeans.addAll(shouldUploadList);
        } else {
            for (int i = index; i < videoBean.getImagesBeans().size(); i++) {
                UploadImageBean imageBean = videoBean.getImagesBeans().get(i);
                imagesBeans.add(imageBean);
                if (urlBuilder.toString().endsWith("|")) {
                    urlBuilder.append(imageBean.getUrl());
                } else {
                    urlBuilder.append(imageBean.getUrl()).append("|");
                }
            }
            //表示已经有在部分上传成功的bean数据 需要从里面取出url 本地url
            if (!CollectionUtils.isListEmpty(videoBean.getImgUploaded()) && uploadedImages != null) {
                uploadedImages = videoBean.getImgUploaded();
            }
        }
        int percent = 0;
        if (currentUploadBean != null) {
            int publishIndex = currentUploadBean.getPicIndex();
            int before = publishIndex;
            int size = currentUploadBean.getImagesBeans().size();
            if (before != size) {
                float break_rate = (float) before / (float) size;
                int all = 100;
                percent = (int) (break_rate * all);
            }
        }
        // Replaces the shared callback on BaiduUploadManager, so while covers upload, uploadCallback no
        // longer receives events. Only onUploadStart acts; it is the hand-off into fetchVideoUrl.
        BaiduUploadManager.getInstance().setResultCallback(new UploadCallback() {
            @Override
            public void onUploadStart(String videoId, String imageUrl) {
                // Counted before fetchVideoUrl so the next pending video's upload receives an
                // offset that includes this one.
                uploadedSize += videoBean.getVideoSize();
                fetchVideoUrl(videoId,imageUrl,videoBean,bucketType);
            }

            @Override
            public void onBatchProgress(int currentIndex, List<UploadImageBean> imageBeans, int uploadIndex) {

            }

            @Override
            public void onUploadSuccess(BaseResponse<Object> response, String rawJson) {

            }

            @Override
            public void onUploadError(BaseResponse<Object> bean) {

            }

            @Override
            public void onUploadComplete(List<UploadImageBean> urls, String groupId, List<String> imageUrls, String urlSource) {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onCancel() {

            }
        });
        // Called without an identify argument, unlike uploadImageList.
        BaiduUploadManager.getInstance().uploadBaiduCloud(bucketType,percent,imagesBeans,isPublic);
    }

}
