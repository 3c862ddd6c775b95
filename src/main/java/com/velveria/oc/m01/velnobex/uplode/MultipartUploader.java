/*
 * Uploads a local file to a BOS bucket as a multipart upload of 1 MiB parts, and can resume from a
 * saved part index. uploadFile reads the bucket and key from the upload info, gets or reuses an
 * upload id, queues one PartUploadTask per remaining part on a one-thread executor, and waits on
 * the results in order. Each task calls uploadPart, which reads its slice of the file, sends it
 * with retries and appends the returned ETag to the shared partETags list. When every part has a
 * tag, the list is sorted and the upload is completed; otherwise it is aborted. Progress and the
 * final outcome go to the UploadListener.
 */
package com.velveria.oc.m01.velnobex.uplode;

import com.baidubce.BceClientException;

import android.text.TextUtils;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.NetworkUtils2;
import com.baidubce.services.bos.BosClient;
import com.baidubce.services.bos.callback.BosProgressCallback;
import com.baidubce.services.bos.model.AbortMultipartUploadRequest;
import com.baidubce.services.bos.model.CompleteMultipartUploadRequest;
import com.baidubce.services.bos.model.InitiateMultipartUploadRequest;
import com.baidubce.services.bos.model.InitiateMultipartUploadResponse;
import com.baidubce.services.bos.model.ListMultipartUploadsRequest;
import com.baidubce.services.bos.model.ListMultipartUploadsResponse;
import com.baidubce.services.bos.model.MultipartUploadSummary;
import com.baidubce.services.bos.model.PartETag;
import com.baidubce.services.bos.model.UploadPartRequest;
import com.baidubce.services.bos.model.UploadPartResponse;
import com.velveria.oc.m01.velnobex.bean.UploadInfo;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import logging3.AppLogger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;

public class MultipartUploader {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every part except the last is exactly 1,048,576 bytes. Both the part offsets and the part
     * count are derived from this value.
     */
    static final long PART_SIZE = 1024 * 1024;
    private final BosClient client;
    /**
     * Kept between uploadFile calls so a later call resumes the same multipart upload. It is set
     * to null after a failed upload, so the next call initiates a new one.
     */
    private String uploadId;
    private String bucketName;
    private String objectKey;
    private UploadListener listener;
    private File file;
    private long fileSize;
    /**
     * Running total of bytes that the progress callbacks report as complete. Nothing here resets
     * it, so it keeps growing across calls on the same instance.
     */
    private long uploadedBytes;
    /**
     * Set once per uploadFile call from the resume point, then passed unchanged to every
     * onPartProgress call.
     */
    private int progress;
    private List<PartETag> partETags;

    /**
     * The caller supplies the ETag list. uploadPart appends to it and uploadFile sorts it in
     * place. When resuming, the list must already hold the ETags of the parts before the resume
     * point, because completion requires its size to equal the total part count.
     */
    public MultipartUploader(BosClient client, List<PartETag> partETags) {
        this.client = client;
        this.partETags = partETags;
    }

    /**
     * Reuses the given upload id when it is non-empty; otherwise it asks the client to initiate a
     * new upload for the current bucket and key, so those fields must be set first.
     */
    private void initUploadId(String selectUpploadId) {
        // When the patch hook claims the call, its result replaces the body below. Every method
        // here starts with the same check.
        if (PatchProxy.proxy(new Object[]{selectUpploadId}, this, changeQuickRedirect, false, 5019232, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(selectUpploadId)) {
            uploadId = selectUpploadId;
        } else {
            InitiateMultipartUploadRequest initiateMultipartUploadRequest =
                    new InitiateMultipartUploadRequest(this.bucketName, this.objectKey);
            InitiateMultipartUploadResponse initiateMultipartUploadResponse =
                    this.client.initiateMultipartUpload(initiateMultipartUploadRequest);
            uploadId = initiateMultipartUploadResponse.getUploadId();
        }
    }


    /**
     * Does nothing when the network is down or no upload id is held. Otherwise the abort runs on a
     * new thread so the caller does not wait on the network. It uses the bucket and key passed in,
     * not the ones stored by uploadFile.
     */
    public void cancelUpload(String bucketName, String objectKey) {
        if (PatchProxy.proxy(new Object[]{bucketName, objectKey}, this, changeQuickRedirect, false, 5019229, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!NetworkUtils2.isNetworkAvailable(BaseApplication.getInstance())) {
            return;
        }
        if (!TextUtils.isEmpty(uploadId)) {

            AbortMultipartUploadRequest abortMultipartUploadRequest =
                    new AbortMultipartUploadRequest(bucketName, objectKey, uploadId);
            new Thread(() -> {
                this.abortRequest(abortMultipartUploadRequest);
            }).start();
        }
    }

    /**
     * Any failure from the abort is logged and swallowed, so callers never see an exception from
     * it.
     */
    private void abortRequest(AbortMultipartUploadRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 5019233, new Class[]{AbortMultipartUploadRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (client != null) {
                client.abortMultipartUpload(request);
            }
        } catch (Exception e) {
            AppLogger.debug("test", "The upload task cancel failed.");
        }
    }

    /**
     * Fetches the bucket's in-progress multipart uploads and walks the list without acting on any
     * entry.
     */
    public void listUploads(String bucketName) {
        if (PatchProxy.proxy(new Object[]{bucketName}, this, changeQuickRedirect, false, 5019230, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ListMultipartUploadsRequest listMultipartUploadsRequest = new ListMultipartUploadsRequest(bucketName);
        if (client != null) {
            ListMultipartUploadsResponse listMultipartUploadsResponse = client.listMultipartUploads(listMultipartUploadsRequest);
            List<MultipartUploadSummary> multipartUploads = listMultipartUploadsResponse.getMultipartUploads();
            for (MultipartUploadSummary multipartUpload : multipartUploads) {
                /* do nothing */
            }
        }
    }

    /**
     * Runs the whole upload on the calling thread, blocking until every queued part has finished,
     * and calls onSucceeded or onFailed before returning the same result.
     */
    public boolean uploadFile(File file, UploadInfo uploadInfo, UploadListener l) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{file, uploadInfo, l}, this, changeQuickRedirect, false, 5019228, new Class[]{File.class, UploadInfo.class, UploadListener.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean flag;
        this.file = file;
        this.bucketName = uploadInfo.getMediaIdResponse().getSourceBucket();
        this.objectKey = uploadInfo.getMediaIdResponse().getSourceKey();
        this.fileSize = file.length();
        // The part count is the ceiling of size over PART_SIZE. A 2.5 MiB file gives 2 full parts
        // plus 1 for the remainder, so 3 parts; an empty file gives 0.
        int partNumPerUploader = (int) (this.fileSize / (PART_SIZE));
        if ((this.fileSize % PART_SIZE) > 0) {
            partNumPerUploader++;
        }
        this.listener = l;
        // Passing the held id reuses an unfinished upload left by an earlier call on this
        // instance.
        initUploadId(this.uploadId);
        int nThreads = Runtime.getRuntime().availableProcessors();
        /* 只支持单线程 */
        ExecutorService pool = Executors.newFixedThreadPool(1);
        List<Future<Boolean>> futureResults = new ArrayList<>(partNumPerUploader);
        int start = 0;
        // 断点续传
        if (uploadInfo.getChunkSize() != 0) {
            // The stored chunk size is treated as the last finished part index, so the upload
            // resumes at the next part: a stored 4 gives a start of 5.
            start = uploadInfo.getChunkSize() + 1;
        }
        if (start < partNumPerUploader) {
            // For example, a start of 2 with 4 parts gives a progress of 50.
            progress = (int) ((float) start / (float) partNumPerUploader * 100);
        } else {
            // All parts are already done, so no task is queued and completion follows straight
            // away.
            progress = 99;
            l.onPartStatus(1, uploadId, 0);
        }
        for (int i = start; i < partNumPerUploader; i++) {
            PartUploadTask task = new PartUploadTask(this, i);
            futureResults.add(pool.submit(task));
        }

        boolean success = true;
        // Futures are read in submission order. A false result stops the wait, while an exception
        // only marks failure and moves on to the next future.
        for (int i = 0; i < futureResults.size(); i++) {
            Future<Boolean> result = futureResults.get(i);
            try {
                if (!result.get()) {
                    success = false;
                    AppLogger.debug("test", "The upload task [ " + i + "] failed.");
                    break;
                }
                // Each finished part is reported with status -1 and then, unless it is the last
                // queued part, again with status 1, both under the absolute index i + start.
                l.onPartStatus(-1, uploadId, i + start);
                if (i != futureResults.size() - 1) {
                    l.onPartStatus(1, uploadId, i + start);
                }
                AppLogger.debug("test", "The upload task [ " + i + "] completed.");
            } catch (Exception e) {
                success = false;
            }
        }

        // Drops or interrupts any tasks still pending after an early break.
        pool.shutdownNow();
        // Needs one ETag per part in total, counting tags carried over from earlier runs: a 3-part
        // file needs exactly 3 entries.
        flag = success && partETags.size() == partNumPerUploader;
        if (flag) {
            // The completion request receives the tags in ascending part-number order.
            Collections.sort(partETags, (left, right) -> comparePartNumber(left, right));
            CompleteMultipartUploadRequest completeMultipartUploadRequest =
                    new CompleteMultipartUploadRequest(bucketName, objectKey, uploadId, partETags);
            try {
                client.completeMultipartUpload(completeMultipartUploadRequest);
            } catch (BceClientException e) {
                e.printStackTrace();
                flag = false;
            }
            if (flag) {
                l.onSucceeded();
            } else {
                l.onFailed();
            }
        } else {
            // On failure the server-side upload is aborted on this thread and the id is cleared,
            // so the next call starts a fresh upload.
            AbortMultipartUploadRequest abortMultipartUploadRequest =
                    new AbortMultipartUploadRequest(bucketName, objectKey, uploadId);
            abortRequest(abortMultipartUploadRequest);
            uploadId = null;
            l.onFailed();
        }
        return flag;
    }


    /**
     * Orders tags by part number through subtraction, giving a negative result when left comes
     * first.
     */
    private static int comparePartNumber(PartETag left, PartETag right) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{left, right}, null, changeQuickRedirect, true, 5019234, new Class[]{PartETag.class, PartETag.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        return left.getPartNumber() - right.getPartNumber();
    }

    /**
     * Uploads one part with up to three tries. It returns true only if a try got an ETag, which is
     * then appended to partETags.
     */
    private boolean uploadPart(int part) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{part}, this, changeQuickRedirect, false, 5019231, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // each part is attempted up to three times
        int tryCount = 3;
        while (tryCount > 0) {
            // Each try reopens the file and skips to the part's offset, so a failed try leaves no
            // stream state behind.
            try (FileInputStream fin = new FileInputStream(this.file)) {
                long skipBytes = (long) part * PART_SIZE;
                fin.skip(skipBytes);
                long size;
                // Worked example: in a 2.5 MiB file, part 2 skips 2 MiB and reads min(1 MiB, 0.5
                // MiB), which is 0.5 MiB.
                size = Math.min(PART_SIZE, this.file.length() - skipBytes);
                AppLogger.debug("test", "[skipBytes]= " + skipBytes + ", [partSize] = " + size + ", [file.length() - skipBytes] = " + (this.file.length() - skipBytes));
                byte[] b = new byte[(int) size];
                int off = 0;
                int len = b.length;
                // A single read may return fewer bytes than asked for, so reading repeats until
                // the buffer is full or the end of the file is reached.
                while (true) {
                    int readCount = fin.read(b, off, len - off);
                    off += readCount;
                    if (readCount < 0 || off >= size) {
                        break;
                    }
                }
                InputStream in = new ByteArrayInputStream(b);
                UploadPartRequest uploadPartRequest = new UploadPartRequest();
                uploadPartRequest.setBucketName(bucketName);
                uploadPartRequest.setKey(objectKey);
                int finalTryCount = tryCount;
                // Progress is reported only on the first try and only once the whole part has been
                // sent, adding the part's size to uploadedBytes. Retries report nothing.
                uploadPartRequest.setProgressCallback(new BosProgressCallback<UploadPartRequest>() {
                    @Override
                    public void onProgress(UploadPartRequest uploadPartRequest, long readBytes,
                                           long totalByte) {
                        if (PatchProxy.proxy(new Object[]{uploadPartRequest, readBytes, totalByte}, this, changeQuickRedirect, false, 5019226, new Class[]{UploadPartRequest.class, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (listener != null && finalTryCount == 3) {//如果上传分片成功，记录分片上传信息。
                            if (readBytes == totalByte) {
                                uploadedBytes += totalByte;
                                listener.onPartProgress(uploadPartRequest, uploadedBytes, fileSize, progress);
                            }
                        }
                    }
                });
                uploadPartRequest.setUploadId(uploadId);
                uploadPartRequest.setInputStream(in);
                uploadPartRequest.setPartSize(size);
                // Part numbers sent to the server are 1-based, so index 0 goes out as part 1.
                uploadPartRequest.setPartNumber(part + 1);
                UploadPartResponse uploadPartResponse = this.client.uploadPart(uploadPartRequest);
                // A missing ETag counts as a failed try, just like an exception.
                if (uploadPartResponse.getPartETag() == null) {
                    AppLogger.errorForClass(MultipartUploader.class, "Failed to upload the part " + part + " [tryCount] = " + tryCount);
                    tryCount--;
                } else {
                    partETags.add(uploadPartResponse.getPartETag());
                    break;
                }
            } catch (Throwable t) {
                AppLogger.errorForClass(MultipartUploader.class, "Failed to upload the part " + part + " [tryCount] = " + tryCount);
                tryCount--;
            }
        }

        // tryCount reaches 0 only when all three tries have failed.
        return tryCount > 0;
    }

    /**
     * Wraps one part index so the executor can run uploadPart for it and hand back its boolean
     * result.
     */
    public static class PartUploadTask implements Callable<Boolean> {
        public static ChangeQuickRedirect changeQuickRedirect;
        MultipartUploader uploader;
        int partIndex;

        PartUploadTask(MultipartUploader uploader, int partIndex) {
            this.uploader = uploader;
            this.partIndex = partIndex;
        }

        @Override
        public Boolean call() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019227, new Class[0], Boolean.class);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
            return this.uploader.uploadPart(this.partIndex);
        }
    }

    /**
     * uploadFile sends onPartStatus with status 1 or -1 and a part index, and ends each run with
     * onSucceeded or onFailed. onPartProgress comes from the per-part progress callback.
     */
    public interface UploadListener {
        void onPartProgress(UploadPartRequest request, long uploadedBytes, long totalBytes, int progress);

        void onPartStatus(int status, String uploadId, int partIndex);

        void onSucceeded();

        void onFailed();
    }
}
