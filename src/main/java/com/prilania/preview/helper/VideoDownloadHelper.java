/*
 * Downloads a video URL through DownloadManager into a timestamped .mp4 in the app's external
 * cache folder and shows progress in a LoadingDialog. download checks the network, shows the
 * dialog and starts the task. The listener built in startDownloadTask updates and dismisses the
 * dialog, hands a finished file to the media scanner and deletes a failed one. Each download call
 * replaces the stored file, URL, listener and task id.
 */
package com.prilania.preview.helper;

import android.media.MediaScannerConnection;
import android.text.TextUtils;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.prilania.android.download.DownloadManager;
import com.prilania.preview.R;
import com.prilania.preview.dialog.LoadingDialog;

import androidx.annotation.NonNull;

import java.io.File;

import logging3.AppLogger;

public class VideoDownloadHelper {
    private String fileName = "";

    private String taskId;

    private String videoUrl = "";

    private DownloadManager.DownloadListener downloader;

    private File videoFile;

    private LoadingDialog dialog;

    /**
     * Deletes the path only when it is an existing regular file; directories and missing paths are
     * left alone.
     */
    public static void deleteFile(String filePath) {
        File file = new File(filePath);
        if (file.isFile() && file.exists()) {
            file.delete();
        }
    }

    /**
     * The dialog must be non-null, because download and every listener callback use it.
     */
    public VideoDownloadHelper(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    private void start() {
        startDownloadTask();
    }

    private void startDownloadTask() {
        // A new millisecond timestamp name on each call, in a folder named after the app_name
        // string under the external cache directory; missing parent folders are created.
        fileName = System.currentTimeMillis() + ".mp4";
        String sdcardDir = BaseApplication.getInstance().getExternalCacheDir().getPath() + "/" + BaseApplication.getInstance().getResources().getString(R.string.app_name);
        videoFile = new File(sdcardDir, fileName);
        if (!videoFile.getParentFile().exists()) videoFile.getParentFile().mkdirs();

        if (StringUtils2.isBlank(videoUrl)) {
            videoUrl = "";
        }

        downloader = new DownloadManager.DownloadListener() {

            @Override
            public void onStart() {
                AppLogger.debugFormat("VideoDownloadHelper onStart");
            }

            @Override
            public void onProgress(int value) {
                AppLogger.debugFormat("VideoDownloadHelper onProgress:%s", value);
                dialog.setMessage(value + "%");
                // The dialog is dismissed at 100% as well as in onSuccess and onFailure.
                if (value == 100) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onSuccess() {
                String path = videoFile.getAbsolutePath();
                MediaScannerConnection.scanFile(BaseApplication.getInstance(), new String[]{path}, null, null);
                ToastUtils.showShortCentered(BaseApplication.getInstance().getResources().getString(R.string.save_video));
                dialog.dismiss();
            }

            @Override
            public void onFailure(@NonNull String error) {
                AppLogger.debugFormat("VideoDownloadHelper onFailure:%s", error);
                // Removes the partly written file so a failed download does not leave its file in
                // the folder.
                deleteFile(videoFile.getAbsolutePath());
                ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.download_defeat));
                dialog.dismiss();
            }
        };

        taskId = DownloadManager.getDefaultInstance().startDownloadFromPath(videoUrl, videoFile.getAbsolutePath(), downloader);
    }

    /**
     * Acts only after startDownloadTask has set a listener and DownloadManager has returned a
     * non-empty task id.
     */
    protected void cancel() {
        if (downloader != null && !TextUtils.isEmpty(taskId)) {
            DownloadManager.getDefaultInstance().cancelTask(taskId);
            DownloadManager.getDefaultInstance().setListenerOnAll(downloader);
        }
    }

    //下载
    public void download(String url) {
        // Without a network only a toast is shown; the dialog is not opened and no task starts.
        if (!NetworkUtils2.isNetworkAvailable(BaseApplication.getInstance())) {
            ToastUtils.showShortCentered(BaseApplication.getInstance().getResources().getString(R.string.net_error_tip));
            return;
        }
        this.videoUrl = url;
        dialog.show();
        start();
    }
}
