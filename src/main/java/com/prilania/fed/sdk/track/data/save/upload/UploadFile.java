/*
 * Zips selected log files and uploads each archive to a BOS bucket, signing with temporary session
 * credentials issued by the server. init checks the filter, the storage state, the device id and
 * the log folder, then zips the matching files into one timestamped archive and passes it to
 * uploadLogData. uploadLogData either reuses a certificate stored in mUploadFileKey, while the
 * saved key time is recent, or requests and stores a new one. In both cases it runs upZip on the
 * shared FedThread pool. After each successful put, upZip moves on to the next zip left in the
 * folder, so leftover archives are uploaded one after another.
 */
package com.prilania.fed.sdk.track.data.save.upload;

import android.os.Environment;
import android.text.TextUtils;

import com.baidubce.BceClientException;
import com.baidubce.BceServiceException;
import com.baidubce.auth.DefaultBceSessionCredentials;
import com.baidubce.services.bos.BosClient;
import com.baidubce.services.bos.BosClientConfiguration;
import com.baidubce.services.bos.callback.BosProgressCallback;
import com.baidubce.services.bos.model.ObjectMetadata;
import com.baidubce.services.bos.model.PutObjectRequest;
import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.collection.CollectionUploadFileKey;
import com.prilania.fed.sdk.track.config.CollectionLoader;
import com.prilania.fed.sdk.track.network.FedTrackRequestListener;
import com.prilania.fed.sdk.track.network.res.FedBaseResponse;
import com.prilania.fed.sdk.track.network.res.FileRes;
import com.prilania.fed.sdk.track.thread.FedThread;
import com.prilania.fed.sdk.track.util.FedLog;
import com.prilania.fed.sdk.track.util.FileUtil;
import com.prilania.fed.sdk.track.util.JSONUtils;
import com.prilania.fed.sdk.track.util.ZipUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadFile {

    private static final String TAG = "Fed_UploadImpl";

    private String mZipName;
    private String mZipEnd = ".zip";
    private String mLogPath;
    private String mZipFilePath;
    private boolean isAll = false;
    /**
     * Persistent slot holding the last certificate as JSON; it is written when a new certificate
     * arrives and read back by uploadFileByOldKey.
     */
    private CollectionUploadFileKey mUploadFileKey = CollectionLoader.loadPersistent("upload_file_key");
    private FedThread mFixedThreadPool = LiTrack.sharedInstance().getFedThread();
    /**
     * Copy of the filter names from init, handed to the zipper and to delLogData.
     */
    private ArrayList<String> mFilterFile = new ArrayList<>();

    /**
     * Every call returns a new object, so each instance keeps its own paths and isAll flag.
     */
    public static UploadFile getInstance() {
        return new UploadFile();
    }

    /**
     * @param logPath 根目录
     * @param srcFile 压缩包路径
     */
    private void delLogData(String logPath, String srcFile, ArrayList<String> filterFile, boolean isAll) {
        FedLog.i(TAG, "删除压缩包：$zipFile");
        FileUtil.deleteZip(mZipFilePath, srcFile);
    }

    private void resetUploadFileKey() {
        try {
            // Sets the saved key time to 0; every failure path in this class that reaches a catch
            // calls this.
            LiTrack.sharedInstance().setSaveUploadFileKeyTime(0);
        } catch (Exception e) {
            FedLog.e(TAG, e);
        }
    }

    /**
     * 检测分类选择,判断是否包含本地压缩包
     */
    private boolean checkFile(List<String> filterFile, String[] fileList) {
        // With "all" selected this returns false, so init goes on to zip. Otherwise it returns
        // true only when no filter name is an entry of the log folder. For example, filter [crash]
        // against folder [net, ui] gives true, and init stops.
        if (isAll) {
            return (!isAll);
        } else {
            return Collections.disjoint(filterFile, Arrays.asList(fileList));
        }
    }

    /**
     * 上传日志压缩包
     */
    private void upZip(String objKey, String srcFile, FileRes fileCertificate) {
        // Without a certificate there is nothing to sign with, so the call returns and the archive
        // stays on disk.
        if (fileCertificate == null) {
            FedLog.e(TAG, "fileCertificate is null ");
            return;
        }

        FedLog.i(TAG, "=== uploadFile start===");
        FedLog.i(TAG, "uploadFile : objKey=$objKey, srcFile=$srcFile");
        FedLog.i(TAG, "uploadFile : getAccessKeyId=" + fileCertificate.getAccessKeyId() +
                ", getEndpoint=" + fileCertificate.getEndpoint() +
                ", getBucketName=" + fileCertificate.getBucketName());

        // All five certificate fields are needed to build the session client. If any is empty, the
        // upload is skipped without touching the key time.
        if (TextUtils.isEmpty(fileCertificate.getAccessKeyId())
                || TextUtils.isEmpty(fileCertificate.getAccessKeySecret())
                || TextUtils.isEmpty(fileCertificate.getSecurityToken())
                || TextUtils.isEmpty(fileCertificate.getEndpoint())
                || TextUtils.isEmpty(fileCertificate.getBucketName())) {
            return;
        }

        try {
            BosClientConfiguration config = new BosClientConfiguration();
            DefaultBceSessionCredentials sessionCredentials = new DefaultBceSessionCredentials(
                    fileCertificate.getAccessKeyId(),
                    fileCertificate.getAccessKeySecret(),
                    fileCertificate.getSecurityToken());
            config.setCredentials(sessionCredentials);
            config.setEndpoint(fileCertificate.getEndpoint());
            BosClient client = new BosClient(config);
            // objKey is the server-url/deviceId/filename string built by uploadLogData or
            // uploadFileByOldKey.
            PutObjectRequest request = new PutObjectRequest(fileCertificate.getBucketName(), objKey, new File(srcFile));
            ObjectMetadata metadata = new ObjectMetadata();
            // 设置请求的文件类型
            metadata.setContentType("text/plain");
            // 设置文件元信息到 putObjectRequest 中，也可以不设置，则不指定文件元信息
            request.setObjectMetadata(metadata);
            BosProgressCallback<PutObjectRequest> callback = new BosProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                    super.onProgress(putObjectRequest, currentSize, totalSize);
                    // 上传进度信息回调
                    FedLog.i(TAG, "upload File onProgresscurrentSize=$currentSize:totalSize$totalSize");
                    FedLog.i(TAG, putObjectRequest.getObjectMetadata().toString());
                }
            };
            // 设置 PutObjectRequest 中的ProgressCallback
            request.setProgressCallback(callback);
            // 上传文件
            client.putObject(request).getETag();
            // The archive is deleted only once the server has accepted it. A failed put throws
            // above and leaves it on disk for a later attempt.
            //上传成功，文件删除
            delLogData(mLogPath, srcFile, mFilterFile, isAll);
            FedLog.i(TAG, "upload success");
            //文件上传成功后，去查看是否还有压缩包后，继续走上传
            List<String> zipFiles = FileUtil.getZipFileList(mZipFilePath);
            if (zipFiles != null && zipFiles.size() > 0) {
                try {
                    Thread.sleep(300);
                    uploadLogData(zipFiles.get(0));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } catch (BceServiceException e) {
            // Either kind of BOS failure zeroes the saved key time and leaves the archive in the
            // zip folder.
            resetUploadFileKey();
            FedLog.e(TAG, "上传失败");
            FedLog.e(TAG, e);
        } catch (BceClientException e) {
            resetUploadFileKey();
            FedLog.e(TAG, "上传失败");
            FedLog.e(TAG, e);
        }
        FedLog.i(TAG, "=== uploadFile end===");
    }

    /**
     * The checks run in order: a non-empty filter, mounted external storage, a known device id and
     * an existing log folder. Any failure logs a message and returns without zipping.
     */
    public void init(String path, String zipFilePath, List<String> fileFilter) {
        if (fileFilter.isEmpty()) {
            FedLog.i(TAG, "unset upload file");
            return;
        }

        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FedLog.i(TAG, "===== 没有读写权限 =====");
            return;
        }

        if (TextUtils.isEmpty(LiTrack.sharedInstance().getDeviceId())) {
            FedLog.i(TAG, "===== 没有获取DeviceId =====");
            return;
        }

        mLogPath = path;
        mFilterFile.clear();
        mFilterFile.addAll(fileFilter);
        File logFile = new File(path);
        FedLog.i(TAG, "path = $mLogPath");

        if (!logFile.exists()) {
            FedLog.i(TAG, "===== 日志文件不存在 =====");
            return;
        }

        File zipFile = new File(zipFilePath);
        if (!zipFile.exists()) {
            // The zip folder is created when missing; mkdir makes only the last level of the path.
            zipFile.mkdir();
        }

        // A filter containing "all" sets isAll, which makes checkFile pass and is handed to the
        // zipper, whatever the other names are.
        if (fileFilter.contains("all")) {
            isAll = true;
        }

        // Stop when no filter name matches a log entry or when the log folder holds zero bytes.
        if (checkFile(fileFilter, logFile.list()) || FileUtil.getFolderSize(new File(path)) == 0) {
            FedLog.i(TAG, "===== 没有要上报的日志文件 =====");
            return;
        }

        // Naming the archive by the current milliseconds gives each run its own zip, such as
        // 1234.zip. Because the folder path and the name are joined without a separator,
        // zipFilePath must end with one.
        mZipName = System.currentTimeMillis() + mZipEnd;
        mZipFilePath = zipFilePath;

        try {
            ZipUtils.zipFolder(mLogPath, mZipFilePath + mZipName, mFilterFile, isAll);
        } catch (Exception e) {
            FedLog.i(TAG, "upload file zip defeat");
            FedLog.i(TAG, e);
            return;
        }

        uploadLogData(mZipFilePath + mZipName);
    }


    /**
     * Builds the object key the same way as the fresh path and uploads on the pool with the
     * certificate parsed from mUploadFileKey. If building the key or parsing the certificate
     * throws, the saved key time is reset.
     */
    private void uploadFileByOldKey(String filename, String srcFile) {
        try {
            String url = LiTrack.sharedInstance().getConfigOptions().getmServerUrl()
                    + "/" + LiTrack.sharedInstance().getDeviceId() + "/" + filename;
            FedLog.i(TAG, url);
            FileRes oldFileCertificate = new JSONUtils(mUploadFileKey.get()).getBean(FileRes.class);
            mFixedThreadPool.execute(() -> upZip(url, srcFile, oldFileCertificate));
            FedLog.i(TAG, "=== old uploadFile end===");
        } catch (Exception e) {
            resetUploadFileKey();
            FedLog.e(TAG, "old上传失败");
        }
    }

    /**
     * @param srcFile 压缩包路径
     */
    public void uploadLogData(String srcFile) {
        // Returns at once when the tracker or its upload API is missing.
        if (LiTrack.sharedInstance() == null || LiTrack.sharedInstance().getLogUpApi() == null) {
            return;
        }
        FedLog.i(TAG, "===LogDataControlHelper applyFileCertificate start===");
        // The object name is the last path segment: /data/zips/123.zip gives 123.zip. Paths whose
        // last segment lacks ".zip" are ignored.
        String[] zips = srcFile.split("/");
        if (zips.length < 1 || !zips[zips.length - 1].contains(".zip")) {
            return;
        }

        // A stored certificate is reused while less than 3,200,000 ms (about 53 minutes) have
        // passed since getSaveUploadFileTime. Otherwise a new one is requested below.
        if (System.currentTimeMillis() - LiTrack.sharedInstance().getSaveUploadFileTime() < 3200000) {
            uploadFileByOldKey(zips[zips.length - 1], srcFile);
            return;
        }

        // The certificate request runs on an io thread and its result arrives on the main thread,
        // which hands the upload to the pool so the put runs off the main thread.
        LiTrack.sharedInstance().getLogUpApi().fileWrite()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FedTrackRequestListener<FileRes>() {
                    @Override
                    public void onAmFailed(FedBaseResponse<FileRes> response) {
                        FedLog.i(TAG, "Apply onFail--" + response.toString());
                    }

                    @Override
                    public void onAmSucceed(FedBaseResponse<FileRes> response) {
                        // Only code 10000 with data is accepted. The key time and the JSON are
                        // saved before the upload starts, so calls within the reuse window take
                        // this certificate. An exception while saving falls back to onAmFailed,
                        // which only logs.
                        if (response.getCode() == 10000 && response.getData() != null) {
                            try {
                                String url = LiTrack.sharedInstance().getConfigOptions().getmServerUrl()
                                        + "/" + LiTrack.sharedInstance().getDeviceId() + "/" + zips[zips.length - 1];
                                FedLog.i(TAG, url);
                                LiTrack.sharedInstance().setSaveUploadFileKeyTime(System.currentTimeMillis());
                                mUploadFileKey.commit(response.getData().toJSON().toString());
                                mFixedThreadPool.execute(() -> UploadFile.this.upZip(url, srcFile, response.getData()));
                            } catch (Exception e) {
                                onAmFailed(response);
                            }
                        } else {
                            onAmFailed(response);
                        }
                    }
                });
    }

}
