/*
 * Saves a video to the device album, either by downloading a remote url or by copying a local file
 * directly. saveOrDownload chooses the route. For a remote url it shows the supplied dialog, and
 * prepareAndDownload builds a timestamped .mp4 target in an app-named media folder and hands it to
 * DownloadManager. The listener it passes updates the dialog's progress text. On success it saves
 * the file, and on failure it deletes it; either way it shows a toast and dismisses the dialog.
 * The listener and download id of the last started download are kept so cancelDownload can cancel
 * it.
 */
package com.velveria.oc.sharing.helper;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.utils.FileUtils;
import com.velveria.oc.m01.view.widget.CustomDialog;
import com.prilania.android.download.DownloadManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import logging3.AppLogger;

import java.io.File;

public class VideoDownloadHelper {

    public static ChangeQuickRedirect changeQuickRedirect;
    private CustomDialog dialog;
    /**
     * Target of the current download, set in prepareAndDownload and read by the listener
     * callbacks, so each new download replaces it.
     */
    private File videoFile;
    private String fileName = "";
    private String url = "";
    /**
     * Listener of the last started download; cancelDownload needs it together with downloadId.
     */
    private DownloadManager.DownloadListener downloadTask;
    private String downloadId;


    public VideoDownloadHelper(CustomDialog mDialog) {
        this.dialog = mDialog;
    }

    /**
     * Deletes only an existing regular file; a directory or a missing path is left alone, and the
     * result of delete is not checked.
     */
    public static void deleteFile(String filePath) {
        if (PatchProxy.proxy(new Object[]{filePath}, (Object) null, changeQuickRedirect, true, 5006317, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        File file = new File(filePath);
        if (file.isFile() && file.exists()) {
            file.delete();
        }
    }

    private void startDownload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006315, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        prepareAndDownload();
    }

    private void prepareAndDownload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006316, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Naming by the current millisecond gives each download its own file; a clock value of
        // 1234567890123 gives 1234567890123.mp4.
        this.fileName = System.currentTimeMillis() + ".mp4";
        // The target sits in a subfolder, named by the app_name string, under the media path that
        // FileUtils returns for the application.
        this.videoFile = new File(FileUtils.getMediaPath(M01Application.getInstance3()) + "/" + M01Application.getInstance3().getResources().getString(R.string.app_name), this.fileName);
        if (StringUtils2.isBlank(this.url)) {
            this.url = "";
        }
        this.downloadTask = new DownloadManager.DownloadListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006312, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The downloaded file's path goes to FileUtils.saveVideoAndDelete with the
                // application context, and then the saved-video toast is shown.
                FileUtils.saveVideoAndDelete(M01Application.getInstance3(), VideoDownloadHelper.this.videoFile.getAbsolutePath());
                ToastUtils.showShortCentered(M01Application.getInstance3().getResources().getString(R.string.save_video));
                VideoDownloadHelper.this.dialog.dismiss();
            }

            @Override
            public void onProgress(int percent) {
                if (PatchProxy.proxy(new Object[]{new Integer(percent)}, this, changeQuickRedirect, false, 5006311, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                AppLogger.d("VideoDownloadHelper onProgress:%s", percent);
                VideoDownloadHelper.this.dialog.setProgressText(percent + "%");
                // Reaching 100 percent closes the dialog at once; onSuccess and onFailure also
                // dismiss it.
                if (percent == 100) {
                    VideoDownloadHelper.this.dialog.dismiss();
                }
            }

            @Override
            public void onStart() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006310, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                AppLogger.d("VideoDownloadHelper onStart");
            }

            @Override
            public void onFailure(@NonNull String cause) {
                if (PatchProxy.proxy(new Object[]{cause}, this, changeQuickRedirect, false, 5006313, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                AppLogger.d("VideoDownloadHelper onFailure:%s", cause);
                // A failed download removes the target file if one was written, and then shows the
                // failure toast.
                VideoDownloadHelper.deleteFile(VideoDownloadHelper.this.videoFile.getAbsolutePath());
                ToastUtils.showShort(M01Application.getInstance3().getString(R.string.download_defeat));
                VideoDownloadHelper.this.dialog.dismiss();
            }
        };
        // The returned id is kept so cancelDownload can cancel this task.
        this.downloadId = DownloadManager.getDefaultInstance().startDownloadFromPath(this.url, this.videoFile.getAbsolutePath(), this.downloadTask);
    }

    public void saveOrDownload(String url2) {
        if (PatchProxy.proxy(new Object[]{url2}, this, changeQuickRedirect, false, 5006314, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (url2.contains("http") || url2.contains("https")) {
            // The url is stored before startDownload because prepareAndDownload reads it from the
            // field. Without a network only the error toast is shown, and the dialog is neither
            // shown nor dismissed.
            if (NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
                this.url = url2;
                this.dialog.show();
                startDownload();
                return;
            }
            ToastUtils.showShortCentered(M01Application.getInstance3().getResources().getString(R.string.net_error_tip));
        } else if (FileUtils.saveVideoToAlbum2(M01Application.getInstance3(), url2.replace("file://", ""), false)) {
            this.dialog.dismiss();
            ToastUtils.showShortCentered(M01Application.getInstance3().getResources().getString(R.string.save_video));
        } else {
            this.dialog.dismiss();
            ToastUtils.showShort(M01Application.getInstance3().getString(R.string.download_defeat));
        }
    }

    public void cancelDownload() {
        // Acts only after a download has started and returned a non-empty id; after cancelling,
        // the kept listener is passed to the manager's setListenerOnAll.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006318, new Class[0], Void.TYPE).isSupported && this.downloadTask != null && !TextUtils.isEmpty(this.downloadId)) {
            DownloadManager.getDefaultInstance().cancelTask(this.downloadId);
            DownloadManager.getDefaultInstance().setListenerOnAll(this.downloadTask);
        }
    }
}
