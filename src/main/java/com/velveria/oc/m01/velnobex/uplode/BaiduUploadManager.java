/*
 * Uploads images, single files and videos to Baidu BOS and VOD storage using temporary STS
 * credentials from StsApiProvider, and reports progress and results through UploadCallback. For
 * images, uploadBaiduCloudWithIdentify fetches a token on the io scheduler and receives it on the
 * main thread. compressAndUpload then compresses the photos with Luban into the cache folder and,
 * after the last one, hands uploadImages to the pool. uploadImages uploads one image and calls
 * itself for the rest, building up shared batch fields as it goes. For video,
 * uploadVideoBaiduCloud fetches VOD credentials, startVideoUpload builds the clients, and
 * uploadVideoFile runs on the pool to upload in parts and then have VOD process the media.
 */
package com.velveria.oc.m01.velnobex.uplode;

import android.text.TextUtils;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.apigetway.utils.DeviceUtils2;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.data.bean.UploadImageBean;
import com.baidubce.BceClientConfiguration;
import com.baidubce.BceClientException;
import com.baidubce.auth.DefaultBceSessionCredentials;
import com.baidubce.services.bos.BosClient;
import com.baidubce.services.bos.BosClientConfiguration;
import com.baidubce.services.bos.callback.BosProgressCallback;
import com.baidubce.services.bos.model.ObjectMetadata;
import com.baidubce.services.bos.model.PutObjectRequest;
import com.baidubce.services.bos.model.UploadPartRequest;
import com.baidubce.services.vod.VodClient;
import com.baidubce.services.vod.model.GenerateMediaIdResponse;
import com.baidubce.services.vod.model.InternalCreateMediaRequest;
import com.velveria.oc.m01.velnobex.bean.Ois3Response;
import com.velveria.oc.m01.velnobex.bean.UploadInfo;
import com.velveria.oc.m01.velnobex.bean.VodRes;
import com.velveria.oc.m01.velnobex.constant.BosConstant;
import com.velveria.oc.m01.velnobex.request.StsApiProvider;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.util.java.CryptoUtils;
import com.prilania.android.util.java.HexUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class BaiduUploadManager {

    /**
     * Passed into the PatchProxy.proxy call that opens most methods here. When the returned result
     * reports isSupported, the method returns that result, or simply returns if it is void, and
     * skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 日志tag
     */
    private static final String TAG = "BaiduCloudUploadManger";

    /**
     * uploadBaiduCloud passes appIdentify on as the identify. resolveIdentify compares the
     * identify with logIdentify to choose the log bucket name, but only for the private bucket
     * type.
     */
    public static String appIdentify = "lixiangzhizao_app";
    public static String logIdentify = "lixiangzhizao_app_log";

    /**
     * Built in the constructor. It runs the blocking BOS and VOD work off the main thread: the
     * image upload chain after compression, and each video upload.
     */
    private final ExecutorService executor;
    /**
     * 标记是否为CNBJ桶
     */
    private static final String cnbjBucketMarker = "icn-oas-cnbj";

    /**
     * Sent as the identify when asking for the OSS write token used by the VOD bucket type and the
     * VOD write token used by video uploads.
     */
    public static String androidIdentify = "lixiangzhizao_app_android";

    /**
     * Holds the request for the image currently being uploaded. Each step of the uploadImages
     * recursion replaces it.
     */
    private PutObjectRequest putRequest = null;

    /**
     * Images uploaded so far, each carrying its URL, object key and bucket. onUploadComplete does
     * not reset it, so it is emptied only by clearUploadState. uploadBaiduCloudWithIdentify
     * reports it again when it is called with no photos.
     */
    private final List<UploadImageBean> images = new ArrayList<>();
    private List<String> urls = new ArrayList<>();
    /**
     * Counts images that finished while more were still queued, so the last image of a batch is
     * not counted. It is reset to 0 after onUploadComplete and feeds the onBatchProgress count and
     * the starting percentage.
     */
    private int uploadedCount = 0;
    /**
     * URLs joined with "|", with no separator after the last image. For three images this gives
     * "u1|u2|u3". It is replaced with a new builder after onUploadComplete.
     */
    private StringBuilder urlsBuilder = new StringBuilder();
    /**
     * Local file paths joined with "|" in the same way as urlsBuilder. It is final, so it is
     * emptied in place with setLength(0) rather than replaced.
     */
    private final StringBuffer localPathsBuilder = new StringBuffer();

    private IMLoginService loginService;
    private LogTrace progressListener;
    private UploadCallback resultCallback;
    private MultipartUploader videoUploader;
    /**
     * expireSeconds is the token lifetime requested for the VOD bucket type. typePublic,
     * typePrivate and typeVod are the bucket types accepted by uploadBaiduCloudWithIdentify and
     * resolveIdentify.
     */
    public static int expireSeconds = 3600;
    public static int typePublic = 1;
    public static int typePrivate = 2;
    public static int typeVod = 3;
    /**
     * Media id response for the current video. It comes either from applyMedia or from UploadInfo
     * on a repeat call. Its source bucket and key are used to cancel the multipart upload when the
     * upload fails.
     */
    private GenerateMediaIdResponse mediaResponse;
    /**
     * Set once VOD has processed an uploaded video. An image uploaded with isVideoImg true reads
     * it, sends it together with the cover URL through onUploadStart, and then sets it back to
     * null.
     */
    private String mediaId;
    /**
     * Sum of the compressed file lengths in bytes for the current image batch. compressAndUpload
     * resets it to 0 and adds to it in each onSuccess.
     */
    private long totalSize;
    /**
     * Bytes of images whose progress callback reached currentSize equal to totalSize. uploadImages
     * compares it with totalSize to decide whether the batch is complete.
     */
    private long uploadedBytes;

    public interface IMLoginService {
        void onComplete(BaseResponse<Ois3Response> success);

        void onError(BaseResponse<Object> code, String desc);
    }

    /**
     * Core size is the processor count and the maximum is twice that. Because the
     * LinkedBlockingQueue has no bound, tasks wait in the queue once the core threads are busy,
     * and the pool never grows past the core count. Tasks reach handleRejected only if the
     * executor has been shut down.
     */
    private BaiduUploadManager() {
        int cores = Runtime.getRuntime().availableProcessors();

        executor = new ThreadPoolExecutor(
                cores, // corePoolSize
                cores * 2, // maximumPoolSize
                5L, TimeUnit.SECONDS, // keepAliveTime for non-core threads
                new LinkedBlockingQueue<Runnable>(), // work queue
                new AutoFocusHandler(), // thread factory
                (r, e) -> handleRejected(r, e) // rejection policy
        );
    }

    private static void handleRejected(Runnable r, ThreadPoolExecutor e) {
        // Rejected tasks are silently dropped.
    }

    /**
     * The JVM initialises a nested class on first use and does so under its class-init lock. The
     * single manager is therefore created lazily, on the first getInstance call, and only once.
     */
    public static class InstanceHolder {
        private InstanceHolder() {

        }

        public static BaiduUploadManager instance = new BaiduUploadManager();

    }

    public static BaiduUploadManager getInstance() {
        return InstanceHolder.instance;
    }


    /**
     * Interface of progressListener. In this class only onComplete(null) is called, from
     * uploadFile, when a progress callback reports the whole file as sent.
     */
    public interface LogTrace {
        void onComplete(BaseResponse<Ois3Response> success);

        void onError(BaseResponse<Object> result, String url);

        void onProgress(int uploadProgress);
    }

    /**
     * Copies the server's field names onto the ones the upload code reads, all on the same
     * Ois3Response object: accessKey becomes accessKeyId, accessSecret becomes accessKeySecret,
     * path becomes folderPrefix and realBucketName becomes bucketName. The response is returned as
     * it was passed in.
     */
    private static BaseResponse prepareOis3Response(BaseResponse response) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{response}, null, changeQuickRedirect, true, 5019225, new Class[]{BaseResponse.class}, BaseResponse.class);
        if (patch.isSupported) {
            return (BaseResponse) patch.result;
        } else {
            // A null response or null data is passed through without changes, so any later reads
            // of those fields see whatever the server sent.
            if (response != null && response.getData() != null) {
                Ois3Response ois3Response = (Ois3Response) response.getData();
                ois3Response.setAccessKeyId(((Ois3Response) response.getData()).getAccessKey());
                ois3Response.setAccessKeySecret(((Ois3Response) response.getData()).getAccessSecret());
                ois3Response.setFolderPrefix(((Ois3Response) response.getData()).getPath());
                ois3Response.setBucketName(((Ois3Response) response.getData()).getRealBucketName());
            }
            return response;
        }
    }

    /**
     * Builds a signed request for an STS token for the bucket that resolveIdentify picks. The
     * Observable does nothing until subscribed, and each emitted response passes through
     * prepareOis3Response before the subscriber sees it.
     */
    public Observable<BaseResponse<Ois3Response>> fetchOis3Token(int type, String identify) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{type, identify}, this, changeQuickRedirect, false, 5019211, new Class[]{Integer.TYPE, String.class}, Observable.class);
        if (patch.isSupported) {
            return (Observable) patch.result;
        } else {
            String realBucketName = resolveIdentify(type, identify);
            // Takes the first 16 hex characters of a random UUID with its dashes removed, which
            // makes every signed request unique.
            String random = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            // Expiry is the current Unix time in seconds plus 30. A request made at 1700000000 s
            // carries "1700000030".
            String expire = String.valueOf(System.currentTimeMillis() / 1000L + 30L);
            // The signature is the hex MD5 of expire, random and BosConstant.SECRET_KEY
            // concatenated in that order. The server can only accept it if it builds the same
            // string in the same order.
            String signature = HexUtils.toHexStringCase(CryptoUtils.md5((expire + random + BosConstant.SECRET_KEY).getBytes()), false);
            return StsApiProvider.getInstance().getStsApi().getOisSts(realBucketName, expire, random, signature).map((response) -> {
                return prepareOis3Response(response);
            });
        }
    }

    /**
     * Returns "" for a null response. Otherwise it returns the folder prefix followed by the
     * device id, adding an extra fixed folder when the bucket name contains the marker. For prefix
     * "p" this gives "p/lixiangzhizao_app/<deviceId>" or "p/<deviceId>".
     */
    public String buildFolderPath(Ois3Response ois3Response) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{ois3Response}, this, changeQuickRedirect, false, 5019218, new Class[]{Ois3Response.class}, String.class);
        if (patch.isSupported) {
            return (String) patch.result;
        } else if (ois3Response == null) {
            return "";
        } else {
            // An empty or null bucket name takes the second branch, so it yields "p/<deviceId>".
            return !TextUtils.isEmpty(ois3Response.getBucketName()) && ois3Response.getBucketName().contains("icn-oas-cnbj") ? ois3Response.getFolderPrefix() + "/lixiangzhizao_app/" + DeviceUtils2.getDeviceId2(BaseApplication.getInstance()) : ois3Response.getFolderPrefix() + "/" + DeviceUtils2.getDeviceId2(BaseApplication.getInstance());
        }
    }

    public IMLoginService getLoginService() {
        return loginService;
    }

    public LogTrace getProgressListener() {
        return progressListener;
    }

    /**
     * Returns the uploadCache path under the app cache folder and creates that folder when it is
     * missing. compressAndUpload uses it as Luban's target folder.
     */
    public String getCacheDirectory() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019217, new Class[0], String.class);
        if (patch.isSupported) {
            return (String) patch.result;
        } else {
            String cachePath = BaseApplication.getInstance().getCacheDir().getPath() + "/uploadCache";
            File cacheDir = new File(cachePath);
            if (!cacheDir.exists()) {
                // mkdir creates a single level only, and its result is ignored. The path is
                // returned even when creation fails.
                cacheDir.mkdir();
            }

            return cachePath;
        }
    }

    public void setLoginService(IMLoginService loginService) {
        this.loginService = loginService;
    }

    public void setResultCallback(UploadCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void setProgressListener(LogTrace progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Same as uploadBaiduCloudWithIdentify, with appIdentify as the identify.
     */
    public void uploadBaiduCloud(int mode, int uploadedProgress, List<UploadImageBean> localPhotos, boolean isVideoImg) {
        if (!PatchProxy.proxy(new Object[]{mode, uploadedProgress, localPhotos, isVideoImg}, this, changeQuickRedirect, false, 5019213, new Class[]{Integer.TYPE, Integer.TYPE, List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppLogger.info(TAG, String.format("uploadBaiduCloud1:bucketType:%s,uploadedProgress:%s,localPhotos:%s,isVideoImg:%s", mode, uploadedProgress, localPhotos, isVideoImg));
            uploadBaiduCloudWithIdentify(mode, uploadedProgress, localPhotos, isVideoImg, appIdentify);
        }
    }

    /**
     * Gets a token for the bucket type, then either uploads localPhotos or, when the list is
     * empty, reports what is already in images. Failures are reported through onUploadSuccess with
     * a null first argument and the message.
     */
    public void uploadBaiduCloudWithIdentify(int bucketType, int uploadedProgress, List<UploadImageBean> localPhotos, boolean isVideoImg, String identify) {
        if (!PatchProxy.proxy(new Object[]{bucketType, uploadedProgress, localPhotos, isVideoImg, identify}, this, changeQuickRedirect, false, 5019212, new Class[]{Integer.TYPE, Integer.TYPE, List.class, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            AppLogger.info(TAG, String.format("uploadBaiduCloud2 / bucketType:%s / uploadedProgress:%s / localPhotos:%s / isVideoImg:%s / identify:%s", bucketType, uploadedProgress, localPhotos, isVideoImg, identify));
            Observable<BaseResponse<Ois3Response>> ois3Observable;
            // For the VOD type the token comes from getOssWriteSts and does not pass through
            // prepareOis3Response, so the server must already send the field names that
            // uploadImages reads.
            if (typeVod == bucketType) {
                ois3Observable = StsApiProvider.getInstance().getStsApi().getOssWriteSts(androidIdentify, "1", expireSeconds);
            } else {
                ois3Observable = this.fetchOis3Token(bucketType, identify);
            }

            // Because of subscribeOn io and observeOn mainThread, the token request runs on an io
            // thread and both callbacks below run on the main thread.
            ois3Observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<Ois3Response>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // A null result is ignored without any report.
                public void onAmFailed(BaseResponse<Ois3Response> result) {
                    if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 5019197, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                        if (BaiduUploadManager.this.resultCallback != null && result != null) {
                            BaiduUploadManager.this.resultCallback.onUploadSuccess(null, result.getMsg());
                            AppLogger.errorFormat("uploadBaiduCloud fail=" + result.getMsg());
                        }

                    }
                }

                public void onAmSucceed(BaseResponse<Ois3Response> result) {
                    if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 5019196, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                        // Only code 0 counts as success. Any other code goes to the last branch
                        // and reports the message.
                        if (result != null && result.getCode() == 0) {
                            // With no photos, nothing is uploaded. If earlier uploads left entries
                            // in images, their state is reported as complete again; otherwise a
                            // fixed message is sent through onUploadSuccess.
                            if (CollectionUtils.isListEmpty(localPhotos)) {
                                if (!CollectionUtils.isListEmpty(BaiduUploadManager.this.images)) {
                                    BaiduUploadManager.this.resultCallback.onUploadComplete(BaiduUploadManager.this.images, BaiduUploadManager.this.urlsBuilder.toString(), BaiduUploadManager.this.urls, BaiduUploadManager.this.localPathsBuilder.toString());
                                } else {
                                    if (BaiduUploadManager.this.resultCallback != null) {
                                        BaiduUploadManager.this.resultCallback.onUploadSuccess(null, "无图片上传");
                                    }

                                    AppLogger.errorFormat("uploadBaiduCloud 无图片上传");
                                }
                            } else {
                                // compressAndUpload removes items from localPhotos as they are
                                // compressed, so the caller's list ends up empty when compression
                                // succeeds.
                                Ois3Response ois3Response = result.getData();
                                BaiduUploadManager.this.compressAndUpload(ois3Response, uploadedProgress, localPhotos, isVideoImg);
                            }
                        } else if (BaiduUploadManager.this.resultCallback != null && result != null) {
                            BaiduUploadManager.this.resultCallback.onUploadSuccess(null, result.getMsg());
                            AppLogger.errorFormat("uploadBaiduCloud 异步上传 失败 " + result.getMsg());
                        }

                    }
                }
            });
        }
    }

    /**
     * Uploads one file synchronously on the calling thread, using the object key and path as
     * given. A null ois3Response causes a NullPointerException at the first getter.
     */
    public void uploadFile(String localFileKey, String localFileUrl, Ois3Response ois3Response) {
        if (!PatchProxy.proxy(new Object[]{localFileKey, localFileUrl, ois3Response}, this, changeQuickRedirect, false, 5019220, new Class[]{String.class, String.class, Ois3Response.class}, Void.TYPE).isSupported) {
            AppLogger.debugForClass(BaiduUploadManager.class, "=== uploadFile start===");
            AppLogger.debugForClass(BaiduUploadManager.class, "uploadFile : objKey=" + localFileKey + ", srcFile=" + localFileUrl);
            String accessKeyId = ois3Response.getAccessKeyId();
            String accessKeySecret = ois3Response.getAccessKeySecret();
            String securityToken = ois3Response.getSecurityToken();
            String endpoint = ois3Response.getEndpoint();
            String bucketName = ois3Response.getBucketName();
            // Secret and token are masked so they never reach the log
            AppLogger.debugForClass(BaiduUploadManager.class, "uploadFile : getAccessKeyId=" + accessKeyId + ", getAccessKeySecret=" + (TextUtils.isEmpty(accessKeySecret) ? "" : "***") + ", getSecurityToken=" + (TextUtils.isEmpty(securityToken) ? "" : "***") + ", getEndpoint=" + endpoint + ", getBucketName=" + bucketName);

            try {
                // A new BosClient is built from the session credentials and endpoint on every
                // call, so a newer token takes effect on the next upload.
                BosClientConfiguration config = new BosClientConfiguration();
                config.setCredentials(new DefaultBceSessionCredentials(ois3Response.getAccessKeyId(), ois3Response.getAccessKeySecret(), ois3Response.getSecurityToken()));
                config.setEndpoint(ois3Response.getEndpoint());
                BosClient client = new BosClient(config);
                PutObjectRequest request = new PutObjectRequest(ois3Response.getBucketName(), localFileKey, new File(localFileUrl));
                ObjectMetadata metadata = new ObjectMetadata();
                // The object is stored with content type text/plain whatever the file contains,
                // the same as image uploads in uploadImages.
                metadata.setContentType("text/plain");
                request.setObjectMetadata(metadata);
                request.setProgressCallback(new BosProgressCallback<PutObjectRequest>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        if (!PatchProxy.proxy(new Object[]{request, currentSize, totalSize}, this, changeQuickRedirect, false, 5019208, new Class[]{PutObjectRequest.class, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                            AppLogger.debugForClass(BaiduUploadManager.class, "upload File onProgresscurrentSize=" + currentSize + ":totalSize" + totalSize);
                            // Only the final callback, where currentSize equals totalSize,
                            // notifies progressListener, and it passes null as the response.
                            if (BaiduUploadManager.this.progressListener != null && totalSize == currentSize) {
                                BaiduUploadManager.this.progressListener.onComplete(null);
                            }

                        }
                    }
                });
                // The ETag is read and then discarded. Completion is reported only through the
                // progress callback above.
                client.putObject(request).getETag();
            } catch (BceClientException e) {
                if (BaiduUploadManager.this.resultCallback != null) {
                    BaiduUploadManager.this.resultCallback.onUploadSuccess(null, e.toString());
                }
            }

            AppLogger.debugForClass(BaiduUploadManager.class, "=== uploadFile end===");
        }
    }

    /**
     * Runs on the pool. It uploads the file at uploadInfo.getUploadId() in parts and, once the
     * parts succeed, has VOD process the media. The totalSize and uploadedBytes parameters hide
     * the fields of the same name, so the progress code uses the values the caller passed in.
     */
    private void uploadVideoFile(UploadInfo uploadInfo, VodClient vodClient, BosClient bosClient, UploadStatusCallback videoManager, long totalSize, long uploadedBytes) {
        if (!PatchProxy.proxy(new Object[]{uploadInfo, vodClient, bosClient, videoManager, totalSize, uploadedBytes}, this, changeQuickRedirect, false, 5019224, new Class[]{UploadInfo.class, VodClient.class, BosClient.class, UploadStatusCallback.class, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            try {
                long startTime = System.currentTimeMillis();
                // The file path comes from uploadInfo.getUploadId(). A missing file is reported
                // and the method returns before any media id is requested.
                File file = new File(uploadInfo.getUploadId());
                if (!file.exists()) {
                    if (this.resultCallback != null) {
                        this.resultCallback.onUploadSuccess(null, "The media file " + file.getAbsolutePath() + " doesn't exist!");
                    }

                    AppLogger.error("BaiduCloudUploadManger", "The media file " + file.getAbsolutePath() + " doesn't exist!");
                    return;
                }

                // The media id response is stored in uploadInfo. A later call with the same
                // UploadInfo therefore reuses the same media id instead of applying for a new one.
                if (uploadInfo.getMediaIdResponse() == null) {
                    this.mediaResponse = vodClient.applyMedia();
                    uploadInfo.setMediaIdResponse(this.mediaResponse);
                } else {
                    this.mediaResponse = uploadInfo.getMediaIdResponse();
                }

                String sourceMediaId = this.mediaResponse.getMediaId();
                // Part ETags already held in uploadInfo are handed to the new MultipartUploader,
                // which is stored in a field so the catch block can cancel it.
                this.videoUploader = new MultipartUploader(bosClient, uploadInfo.getPartETags());
                this.videoUploader.uploadFile(file, uploadInfo, new MultipartUploader.UploadListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // A failed part is reported through resultCallback. The MultipartUploader is
                    // not cancelled here.
                    @Override
                    public void onFailed() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019202, new Class[0], Void.TYPE).isSupported) {
                            if (BaiduUploadManager.this.resultCallback != null) {
                                BaiduUploadManager.this.resultCallback.onUploadSuccess(null, "Baidu UploadVideoFailed");
                            }

                            AppLogger.error("BaiduCloudUploadManger", "onUploadVideoFailed filePartFail");
                        }
                    }

                    // Part status is forwarded to the caller's UploadStatusCallback without
                    // changes.
                    @Override
                    public void onPartStatus(int status, String uploadId, int partIndex) {
                        if (!PatchProxy.proxy(new Object[]{status, uploadId, partIndex}, this, changeQuickRedirect, false, 5019200, new Class[]{Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            videoManager.onStatusChanged(status, uploadId, partIndex);
                        }
                    }

                    // Asks VOD to process the uploaded source with fixed title, description and
                    // preset group, and with the file's extension. The resulting media id is
                    // stored in mediaId, where a later cover image upload picks it up, and is also
                    // passed to onTokenExpired.
                    @Override
                    public void onSucceeded() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019201, new Class[0], Void.TYPE).isSupported) {
                            InternalCreateMediaRequest videoData = (new InternalCreateMediaRequest()).withMediaId(sourceMediaId).withTitle("chj").withDescription("transcode_templates_mp4_prod").withSourceExtension(BaiduUploadManager.this.extractExtension(file.getName())).withTranscodingPresetGroupName("transcode_templates_hls_prod");
                            String mediaId = vodClient.processMedia(videoData).getMediaId();
                            long currentTime = System.currentTimeMillis();
                            BaiduUploadManager.this.mediaId = mediaId;
                            videoManager.onTokenExpired(BaiduUploadManager.this.mediaId);
                            AppLogger.info("BaiduCloudUploadManger", "onUploadVideoSuccess====" + mediaId + "; 耗时：" + (currentTime - startTime) + "ms");
                            BaiduUploadManager.this.reportUploadDuration(file, startTime, currentTime);
                        }
                    }

                    // The caller's uploadedProgress is the percentage already done, and the rest
                    // is scaled into the remaining share. With uploadedProgress 20, uploadedBytes
                    // 0, currentSize 50 and a total of 100, result is 50, decimals is 0.8, and 40
                    // + 20 gives 60.
                    @Override
                    public void onPartProgress(UploadPartRequest request, long currentSize, long totalSize2, int uploadedProgress) {
                        if (!PatchProxy.proxy(new Object[]{request, currentSize, totalSize2, uploadedProgress}, this, changeQuickRedirect, false, 5019203, new Class[]{UploadPartRequest.class, Long.TYPE, Long.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                            AppLogger.info("BaiduCloudUploadManger", "onUploadVideo=== currentSize=" + currentSize + "totalSize=" + totalSize2 + "uploadedProgress=" + uploadedProgress + "file length =" + file.length());
                            NumberFormat formate = NumberFormat.getInstance();
                            formate.setMaximumFractionDigits(0);
                            // The total is the passed totalSize, or the part's totalSize2 when the
                            // passed value is 0.
                            float decimals = (float) (100 - uploadedProgress) / 100.0F;
                            // Scale the remaining share of progress beyond what was already uploaded
                            float result = totalSize == 0L ? (currentSize + (float) uploadedBytes) / (float) totalSize2 * 100.0F : (currentSize + (float) uploadedBytes) / (float) totalSize * 100.0F;
                            int totalProgress = (int) (result * decimals) + uploadedProgress;
                            if (BaiduUploadManager.this.resultCallback != null && totalProgress < 100 && totalProgress >= 0) {
                                BaiduUploadManager.this.resultCallback.onProgress(totalProgress);
                            } else if (BaiduUploadManager.this.resultCallback != null) {
                                // Fallback used when the scaled value falls outside 0 to 99. It
                                // uses uploadedBytes, or currentSize when uploadedBytes is 0,
                                // divided by the actual total. A value outside 0 to 99 is still
                                // not reported, so 100 never reaches onProgress from here.
                                long totalBytesToUpload = uploadedBytes != 0L ? uploadedBytes : currentSize;
                                long totalSizeActual = totalSize != 0L ? totalSize : totalSize2;
                                totalProgress = (int) ((float) totalBytesToUpload / (float) totalSizeActual * 100.0F);
                                if (totalProgress < 100 && totalProgress >= 0) {
                                    BaiduUploadManager.this.resultCallback.onProgress(totalProgress);
                                }
                            }

                        }
                    }
                });
            } catch (Throwable e) {
                // The multipart upload is cancelled only when both videoUploader and mediaResponse
                // are set, using the media's source bucket and key. The error is then reported
                // through onUploadSuccess.
                boolean isFileUploaded = this.videoUploader != null && this.mediaResponse != null;
                if (isFileUploaded) {
                    String videoObject = this.mediaResponse.getSourceKey();
                    String bucketName = this.mediaResponse.getSourceBucket();
                    this.videoUploader.cancelUpload(bucketName, videoObject);
                }

                if (this.resultCallback != null) {
                    this.resultCallback.onUploadSuccess(null, e.toString());
                }

                AppLogger.error("BaiduCloudUploadManger", "onUploadVideoFailed====" + e.getMessage());
            }

        }
    }

    /**
     * Builds VOD and BOS clients that share the same session credentials from the VOD token, then
     * queues uploadVideoFile on the pool. A null vodRes does nothing and sends no callback.
     */
    private void startVideoUpload(VodRes vodRes, UploadInfo uploadInfo, UploadStatusCallback video, long uploadedBytes, long totalSize) {
        if (!PatchProxy.proxy(new Object[]{vodRes, uploadInfo, video, uploadedBytes, totalSize}, this, changeQuickRedirect, false, 5019215, new Class[]{VodRes.class, UploadInfo.class, UploadStatusCallback.class, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            if (vodRes != null) {
                String accessKeyId = vodRes.getAccessKeyId();
                String accessKeySecret = vodRes.getAccessKeySecret();
                String sessionToken = vodRes.getSecurityToken();
                DefaultBceSessionCredentials credentials = new DefaultBceSessionCredentials(accessKeyId, accessKeySecret, sessionToken);
                BceClientConfiguration commonConfig = new BceClientConfiguration();
                commonConfig.withCredentials(credentials);
                BosClientConfiguration bosConfig = new BosClientConfiguration();
                bosConfig.withCredentials(credentials);
                VodClient vodClient = new VodClient(commonConfig);
                // Allows up to 15 connections per BOS client.
                bosConfig.setMaxConnections(15);
                BosClient bosClient = new BosClient(bosConfig);
                // (The Android SDK's 300 s connection keep-alive has no setting in the served Java SDK.)
                // The token subscriber runs on the main thread, while the VOD and BOS calls block.
                // The upload is therefore handed to the pool.
                this.executor.execute(() -> {
                    this.uploadVideoFile(uploadInfo, vodClient, bosClient, video, totalSize, uploadedBytes);
                });
            }

        }
    }

    /**
     * Requests a VOD write token for androidIdentify with a lifetime of 3600 and, when the code is
     * 0, passes its data to startVideoUpload. Both callbacks run on the main thread.
     */
    public void uploadVideoBaiduCloud(UploadInfo uploadInfo, UploadStatusCallback video, long uploadedBytes, long totalSize) {
        if (!PatchProxy.proxy(new Object[]{uploadInfo, video, uploadedBytes, totalSize}, this, changeQuickRedirect, false, 5019214, new Class[]{UploadInfo.class, UploadStatusCallback.class, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            StsApiProvider.getInstance().getStsApi().getVodWriteSts(androidIdentify, "1", 3600).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<VodRes>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onAmFailed(BaseResponse<VodRes> result) {
                    if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 5019199, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                        if (BaiduUploadManager.this.resultCallback != null && result != null) {
                            BaiduUploadManager.this.resultCallback.onUploadSuccess(null, result.getMsg());
                            AppLogger.error("BaiduCloudUploadManger", "uploadVideoBaiduCloud fail=" + result.getMsg());
                        }

                    }
                }

                public void onAmSucceed(BaseResponse<VodRes> result) {
                    if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 5019198, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                        if (result != null && result.getCode() == 0) {
                            // result.getData() is passed on unchecked. A null value makes
                            // startVideoUpload return without any report.
                            BaiduUploadManager.this.startVideoUpload(result.getData(), uploadInfo, video, uploadedBytes, totalSize);
                        } else if (BaiduUploadManager.this.resultCallback != null && result != null) {
                            BaiduUploadManager.this.resultCallback.onUploadSuccess(null, result.getMsg());
                            AppLogger.error("BaiduCloudUploadManger", "uploadVideoBaiduCloud error=" + result.getMsg() + "response.getCode()=" + result.getCode());
                        }

                    }
                }
            });
        }
    }

    /**
     * Returns the text after the last dot, so "clip.final.mp4" gives "mp4". A name without a dot,
     * or a null name, gives null, and "clip." gives "".
     */
    private String extractExtension(String fileName) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{fileName}, this, changeQuickRedirect, false, 5019221, new Class[]{String.class}, String.class);
        if (patch.isSupported) {
            return (String) patch.result;
        } else {
            return fileName != null && fileName.lastIndexOf(".") != -1 ? fileName.substring(fileName.lastIndexOf(".") + 1) : null;
        }
    }

    /**
     * Maps the bucket type to a bucket name. Public gives the public media name. Private gives the
     * log name when identify equals logIdentify, and the private media name otherwise. Any other
     * type, typeVod included, falls back to the public media name.
     */
    private String resolveIdentify(int type, String identify) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{type, identify}, this, changeQuickRedirect, false, 5019210, new Class[]{Integer.TYPE, String.class}, String.class);
        if (patch.isSupported) {
            return (String) patch.result;
        } else {
            return type == typePublic ? "LI_APP_MEDIA_PUB" : (type == typePrivate ? (TextUtils.equals(identify, logIdentify) ? "LI_APP_LOG" : "LI_APP_MEDIA_PRV") : "LI_APP_MEDIA_PUB");
        }
    }

    /**
     * Luban filter. Empty paths and paths ending in ".gif" in any letter case return false, so
     * Luban does not compress them.
     */
    private static boolean isUploadableImage(String path) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 5019223, new Class[]{String.class}, Boolean.TYPE);
        if (patch.isSupported) {
            return (Boolean) patch.result;
        } else {
            return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
        }
    }

    /**
     * Sends a tracker event carrying the duration in milliseconds and the file size in KiB,
     * truncated, or 0 if the file no longer exists. Any exception is only logged, so tracking
     * never interrupts an upload.
     */
    private void reportUploadDuration(File uploadFile, long startTime, long endTime) {
        if (!PatchProxy.proxy(new Object[]{uploadFile, startTime, endTime}, this, changeQuickRedirect, false, 5019222, new Class[]{File.class, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            try {
                Map<String, Object> params = new HashMap();
                params.put("duration", endTime - startTime);
                // Integer division truncates the size, so a 1500-byte file is recorded as 1.
                params.put("size", uploadFile.exists() ? uploadFile.length() / 1024L : 0L);
                TrackerManager.getInstance().trackEventWithData("input_u5I6421G98", params);
            } catch (Exception e) {
                AppLogger.errorFormat("input_u5I6421G98--image--err->");
            }

        }
    }

    /**
     * Runs on a pool thread and blocks on putObject. It removes the first photo from the list,
     * uploads it, and calls itself for the rest, so the recursion depth equals the number of
     * photos. An empty or null list does nothing.
     */
    private void uploadImages(Ois3Response ois3Response, int uploadedProgress, List<UploadImageBean> localPhotos, boolean isVideoImg) {
        if (!PatchProxy.proxy(new Object[]{ois3Response, uploadedProgress, localPhotos, isVideoImg}, this, changeQuickRedirect, false, 5019219, new Class[]{Ois3Response.class, Integer.TYPE, List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppLogger.info(TAG, String.format("uploadImgs ois3Response:%s,uploadedProgress:%s,localPhotos:%s,isVideoImg:%s", ois3Response, uploadedProgress, localPhotos, isVideoImg));
            if (localPhotos != null && localPhotos.size() > 0) {
                try {
                    long uploadStartTime = System.currentTimeMillis();
                    BosClientConfiguration config = new BosClientConfiguration();
                    config.setCredentials(new DefaultBceSessionCredentials(ois3Response.getAccessKeyId(), ois3Response.getAccessKeySecret(), ois3Response.getSecurityToken()));
                    config.setEndpoint(ois3Response.getEndpoint());
                    BosClient client = new BosClient(config);
                    // The path is read before the head item is removed. localPhotos.isEmpty() then
                    // tells whether this was the last image.
                    String localFileUrl = localPhotos.get(0).getLocalurl();
                    UploadImageBean imageBean = localPhotos.remove(0);
                    String extension = "jpg";
                    // The extension is everything after the last dot. "/a/b.png" gives "png", and
                    // a path without a dot gives the whole path. "jpg" is used only when the path
                    // is empty.
                    if (!TextUtils.isEmpty(localFileUrl)) {
                        extension = localFileUrl.substring(localFileUrl.lastIndexOf(".") + 1);
                    }

                    String folderPath = this.buildFolderPath(ois3Response);
                    // Key is folder path, "/", current time in milliseconds, "." and the
                    // extension, for example "p/<deviceId>/1700000000123.png".
                    String objKey = (folderPath + "/" + System.currentTimeMillis() + "." + extension);
                    AppLogger.info(TAG, String.format("BaiduCloudUploadManger PutObjectRequest BucketName:%s,objKey:%s,localUrl:%s", ois3Response.getBucketName(), objKey, localFileUrl));
                    this.putRequest = new PutObjectRequest(ois3Response.getBucketName(), objKey, new File(localFileUrl));
                    ObjectMetadata metadata = new ObjectMetadata();
                    metadata.setContentType("text/plain");
                    this.putRequest.setObjectMetadata(metadata);
                    this.putRequest.setProgressCallback(new BosProgressCallback<PutObjectRequest>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                            if (!PatchProxy.proxy(new Object[]{request, currentSize, totalSize}, this, changeQuickRedirect, false, 5019207, new Class[]{PutObjectRequest.class, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                                // For a video cover, nothing is reported until the whole file is
                                // sent. The cover URL and mediaId then go out through
                                // onUploadStart, and mediaId is cleared so it is used only once.
                                if (isVideoImg) {
                                    if (BaiduUploadManager.this.resultCallback != null && totalSize == currentSize) {
                                        String imgUrl = "";
                                        // The URL format depends on the bucket. A bucket
                                        // containing the marker gets
                                        // endpoint/apiVersion/bucket/key; any other bucket gets
                                        // host/key. The same rule is repeated after putObject.
                                        if (ois3Response.getBucketName().contains("icn-oas-cnbj")) {
                                            imgUrl = ois3Response.getEndpoint() + "/" + ois3Response.getApiVersion() + "/" + ois3Response.getBucketName() + "/" + objKey;
                                        } else {
                                            imgUrl = ois3Response.getHost() + "/" + objKey;
                                        }

                                        AppLogger.info(TAG, String.format("BaiduCloudUploadManger onVideoUploadBaiduSucceed mUploadedMediaId:%s,coverUrl:%s", BaiduUploadManager.this.mediaId, imgUrl));
                                        BaiduUploadManager.this.resultCallback.onUploadStart(BaiduUploadManager.this.mediaId, imgUrl);
                                        BaiduUploadManager.this.mediaId = null;
                                    }
                                } else {
                                    // The starting percentage is uploadedProgress while
                                    // uploadedCount equals images.size(). Otherwise it is
                                    // uploadedCount out of images.size() as a percentage: 1 of 4
                                    // gives 25.
                                    int oldProgress = uploadedProgress;
                                    if (BaiduUploadManager.this.uploadedCount != BaiduUploadManager.this.images.size()) {
                                        oldProgress = (int) ((float) BaiduUploadManager.this.uploadedCount / (float) BaiduUploadManager.this.images.size() * 100.0F);
                                    }

                                    // Progress is bytes sent across the batch over the batch
                                    // total, scaled into what is left above oldProgress. With
                                    // oldProgress 0, totalSize 1000, uploadedBytes 400 and
                                    // currentSize 100, this gives 50.
                                    float uploaded = BaiduUploadManager.this.uploadedBytes + currentSize;
                                    float decimals = (float) (100 - oldProgress) / 100.0F;
                                    int totalProgress = (int) (uploaded / (float) BaiduUploadManager.this.totalSize * 100.0F * decimals) + oldProgress;
                                    if (BaiduUploadManager.this.resultCallback != null) {
                                        // Once every byte has been counted, 99 is reported. 100 is
                                        // never sent from here, and completion is reported through
                                        // onUploadComplete instead.
                                        if (BaiduUploadManager.this.uploadedBytes == BaiduUploadManager.this.totalSize) {
                                            BaiduUploadManager.this.resultCallback.onProgress(99);
                                        } else if (totalProgress < 100 && totalProgress >= 0) {
                                            BaiduUploadManager.this.resultCallback.onProgress(totalProgress);
                                        } else {
                                            totalProgress = (int) (uploaded / (float) BaiduUploadManager.this.totalSize * 100.0F);
                                            if (totalProgress < 100 && totalProgress >= 0) {
                                                BaiduUploadManager.this.resultCallback.onProgress(totalProgress);
                                            }
                                        }
                                    }

                                    // This totalSize is the callback's per-file size, which hides
                                    // the field. The finished file's length is added to
                                    // uploadedBytes only on the callback that reports it fully
                                    // sent.
                                    if (totalSize == currentSize) {
                                        BaiduUploadManager.this.uploadedBytes += totalSize;
                                    }

                                }
                            }
                        }
                    });
                    // putObject blocks until the upload ends. An empty ETag is treated as failure
                    // and reported with an empty message.
                    String eTag = client.putObject(this.putRequest).getETag();
                    AppLogger.info(TAG, "upload eTag= " + eTag);
                    String imgUrl;
                    if (!TextUtils.isEmpty(eTag)) {
                        imgUrl = "";
                        if (ois3Response.getBucketName().contains("icn-oas-cnbj")) {
                            imgUrl = ois3Response.getEndpoint() + "/" + ois3Response.getApiVersion() + "/" + ois3Response.getBucketName() + "/" + objKey;
                        } else {
                            imgUrl = ois3Response.getHost() + "/" + objKey;
                        }

                        long uploadEndTime = System.currentTimeMillis();
                        this.reportUploadDuration(new File(localFileUrl), uploadStartTime, uploadEndTime);
                        // Last image of the batch: the URL and path are appended without a
                        // trailing "|". The whole batch is reported only if uploadedBytes has
                        // reached totalSize.
                        if (localPhotos.isEmpty()) {
                            imageBean.setUrl(imgUrl);
                            imageBean.setKey(objKey);
                            imageBean.setBucketName(ois3Response.getBucketName());
                            this.images.add(imageBean);
                            this.urlsBuilder.append(imgUrl);
                            this.localPathsBuilder.append(localFileUrl);
                            this.urls.add(imgUrl);
                            // If the progress byte count falls short of totalSize,
                            // onUploadComplete is not called for this batch, and the batch fields
                            // keep their contents.
                            if (this.resultCallback != null && this.uploadedBytes == this.totalSize) {
                                AppLogger.info(TAG, "uploadmanager success size=" + this.urls.size() + "localPhotos size=" + localPhotos.size() + "imagesBeans size=" + this.images.size());
                                this.resultCallback.onUploadComplete(this.images, this.urlsBuilder.toString(), this.urls, this.localPathsBuilder.toString());
                                // urlsBuilder, urls, localPathsBuilder and uploadedCount are
                                // reset here. images carries over into the next batch unless
                                // cleared elsewhere.
                                this.urlsBuilder = new StringBuilder();
                                this.urls = new ArrayList();
                                this.localPathsBuilder.setLength(0);
                                this.uploadedCount = 0;
                            }
                        } else {
                            imageBean.setUrl(imgUrl);
                            imageBean.setKey(objKey);
                            imageBean.setBucketName(ois3Response.getBucketName());
                            this.images.add(imageBean);
                            // Middle image: uploadedCount is incremented, onBatchProgress is sent
                            // with a fixed third argument of 1, and the URL and path are appended
                            // with a trailing "|".
                            ++this.uploadedCount;
                            if (this.resultCallback != null) {
                                this.resultCallback.onBatchProgress(this.uploadedCount, this.images, 1);
                            }

                            this.urlsBuilder.append(imgUrl).append("|");
                            this.localPathsBuilder.append(localFileUrl).append("|");
                            this.urls.add(imgUrl);
                            // Recursion passes the same token, so every image in the batch uses
                            // one set of credentials and one endpoint.
                            this.uploadImages(ois3Response, uploadedProgress, localPhotos, isVideoImg);
                        }
                    } else {
                        if (this.resultCallback != null) {
                            this.resultCallback.onUploadSuccess(null, "");
                        }

                        AppLogger.error(TAG, "uploadImgs error ");
                    }
                } catch (BceClientException e) {
                    // Reports the error. Only BceClientException is caught here. (The Android SDK's
                    // request cancel has no counterpart in the served Java SDK, whose putObject has
                    // already ended by throwing.)

                    if (this.resultCallback != null) {
                        // A client error stops the chain here, so the remaining photos stay in
                        // localPhotos and are not uploaded.
                        this.resultCallback.onUploadSuccess(null, e.toString());
                    }

                    AppLogger.error(TAG, "uploadImgs BceClientException " + e);
                }

            }
        }
    }

    /**
     * Compresses the photos with Luban, one onSuccess per file, and starts uploadImages on the
     * pool once every file has been compressed. Batch byte totals are reset first, but images and
     * the URL builders are not.
     */
    public void compressAndUpload(Ois3Response ois3Response, int uploadedProgress, List<UploadImageBean> localPhotos, boolean isVideoImg) {
        if (!PatchProxy.proxy(new Object[]{ois3Response, uploadedProgress, localPhotos, isVideoImg}, this, changeQuickRedirect, false, 5019216, new Class[]{Ois3Response.class, Integer.TYPE, List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            if (localPhotos != null && localPhotos.size() > 0) {
                List<UploadImageBean> compressedBeans = new ArrayList();
                List<String> compressFiles = new ArrayList();
                // totalSize is then rebuilt from the compressed file lengths, and uploadImages
                // measures progress against that sum.
                this.totalSize = 0L;
                this.uploadedBytes = 0L;

                // Only the local paths go to Luban. The beans are matched up again in onSuccess.
                for (UploadImageBean imageBean : localPhotos) {
                    compressFiles.add(imageBean.getLocalurl());
                }

                // Keeps transparency off, fixes rotation, and writes output into
                // getCacheDirectory. isUploadableImage decides which paths get compressed.
                Luban.with(BaseApplication.getInstance()).load(compressFiles).setFocusAlpha(false).setFixAngle(true).setTargetDir(this.getCacheDirectory()).filter((path) -> {
                    return isUploadableImage(path);
                }).setCompressListener(new OnCompressListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onStart() {
                    }

                    private void uploadRemaining(Ois3Response ois3Response, int uploadedProgress, List<UploadImageBean> compressedBeans, boolean isVideoImg) {
                        if (!PatchProxy.proxy(new Object[]{ois3Response, uploadedProgress, compressedBeans, isVideoImg}, this, changeQuickRedirect, false, 5019206, new Class[]{Ois3Response.class, Integer.TYPE, List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                            BaiduUploadManager.this.uploadImages(ois3Response, uploadedProgress, compressedBeans, isVideoImg);
                        }
                    }

                    // Pairs each compressed file with the head of compressFiles and localPhotos.
                    // Results must therefore arrive in the order the paths were given, or a file
                    // is attached to the wrong bean.
                    public void onSuccess(File file) {
                        if (!PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 5019204, new Class[]{File.class}, Void.TYPE).isSupported) {
                            // The original path is kept as primitiveUrl, and localurl now points
                            // at the compressed copy that uploadImages will upload.
                            compressFiles.remove(0);
                            UploadImageBean mImageBean = localPhotos.remove(0);
                            mImageBean.setPrimitiveUrl(mImageBean.getLocalurl());
                            mImageBean.setLocalurl(file.getPath());
                            String fileName = file.getName();
                            mImageBean.setFileName(fileName);
                            AppLogger.info("BaiduCloudUploadManger", "上传图片fileName " + fileName + " size " + (int) (file.length() / 1024L));
                            mImageBean.setSize((int) (file.length() / 1024L));
                            compressedBeans.add(mImageBean);
                            // Each compressed file's length is added to the batch total. Sizes on
                            // the beans are in KiB, truncated.
                            BaiduUploadManager.this.totalSize = BaiduUploadManager.this.totalSize + file.length();
                            // When the last path is removed, the upload is queued on the pool, off
                            // the thread that called onSuccess. With no pool thread free it waits
                            // in the queue.
                            if (compressFiles.isEmpty()) {
                                BaiduUploadManager.this.executor.execute(() -> {
                                    this.uploadRemaining(ois3Response, uploadedProgress, compressedBeans, isVideoImg);
                                });
                            }

                        }
                    }

                    // A compression error is reported and the upload is never started. Beans not
                    // yet compressed stay in localPhotos.
                    public void onError(Throwable e) {
                        if (!PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5019205, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            if (BaiduUploadManager.this.resultCallback != null) {
                                BaiduUploadManager.this.resultCallback.onUploadSuccess(null, e.toString());
                            }

                            AppLogger.error("BaiduCloudUploadManger", "withLs onError====" + e.getMessage());
                        }
                    }
                }).launch();
            }

        }
    }

    /**
     * Empties urls and images. urlsBuilder, localPathsBuilder, uploadedCount and the byte totals
     * keep their values.
     */
    public void clearUploadState() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019209, new Class[0], Void.TYPE).isSupported) {
            if (this.urls != null) {
                this.urls.clear();
            }

            this.images.clear();
        }
    }
}
