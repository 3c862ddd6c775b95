/*
 * Saves a shared video to the device. share() shows a loading dialog over the top activity, then
 * downloads the video URL to a timestamp-named .mp4 in an app-named folder under the media path.
 * On success the listener dismisses the dialog, passes the file to FileUtils.saveVideoAndDelete
 * and shows a toast. On failure it dismisses the dialog and only logs. The loadingDialog field
 * links showLoading to the listener's dismissLoading calls.
 */
package com.velveria.oc.business.common.share

import android.app.Activity
import com.jalsania.base.base.BaseSupportActivity
import com.jalsania.base.utils.ToastUtils
import com.velveria.oc.m01.R
import com.velveria.oc.m01.app.M01Application
import com.velveria.oc.m01.utils.FileUtils
import com.jalsania.base.widget.LoadingDialog
import com.prilania.android.download.DownloadManager
import com.prilania.android.share.bean.ShareBean
import com.prilania.android.util.android.LXActivityStackManage
import logging3.AppLogger
import java.io.File
import share.ShareHandler

internal class VideoDownloadHandler(val activity: BaseSupportActivity) : ShareHandler {

    companion object {
        const val TAG = "DownloadVideoHandler"
    }

    /**
     * 保存视频
     * @param shareData 视频分享内容
     */
    override fun share(shareData: ShareBean) {
        val videoUrl = shareData.videoUrl
        // A null or empty URL returns before any dialog or download starts.
        if (videoUrl.isNullOrEmpty()) {
            return
        }
        showLoading()
        // The file name is the current millisecond count plus ".mp4", for example "12345.mp4".
        val currentTime = System.currentTimeMillis().toString() + ".mp4"
        val saveDir = FileUtils.getMediaPath(M01Application.getInstance()) + "/" +
                M01Application.getInstance().getResources().getString(R.string.app_name)
        val saveFile = File(saveDir, currentTime)
        DownloadManager.getInstance().startDownload(videoUrl, saveFile, object : DownloadManager.DownloadListener {
            override fun onStart() {
                AppLogger.info(TAG, "'onStart'")
            }

            override fun onSuccess() {
                dismissLoading()
                AppLogger.info(TAG, "'onSuccess")
                FileUtils.saveVideoAndDelete(M01Application.getInstance(), saveFile.absolutePath)
                ToastUtils.showShortCentered(M01Application.getInstance().getResources()
                    .getString(R.string.save_video))
            }

            override fun onFailure(cause: String) {
                dismissLoading()
                AppLogger.info(TAG, "'onFailure cause = $cause")
            }

            override fun onProgress(progress: Int) {
                AppLogger.info(TAG, "'onProgress")
            }
        })
    }

    /**
     * Holds the dialog from the latest showLoading call. Each call replaces it.
     */
    private var loadingDialog: LoadingDialog? = null

    fun dismissLoading() {
        // Nothing happens if no dialog was created or it is no longer showing. For example, the
        // user may have cancelled it by touching outside.
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun showLoading() {
        // With no top activity there is no dialog, but share() still starts the download.
        val activity: Activity = LXActivityStackManage.getInstance().topActivity ?: return
        val loadingBuilder = LoadingDialog.Builder(activity)
            .setMessage(M01Application.getInstance().getResources().getString(R.string.loading))
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
        loadingDialog = loadingBuilder.create()
        // The dialog is created even for a finishing activity, but it is only shown if the
        // activity is not finishing.
        if (!activity.isFinishing) {
            loadingDialog?.show()
        }
    }
}
