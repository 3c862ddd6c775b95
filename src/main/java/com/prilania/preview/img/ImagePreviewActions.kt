/*
 * Shows a bottom sheet of actions for a previewed image and carries out the one the user picks.
 * showImageActions chooses the actions: save when allowed, open a decoded QR code when the bitmap
 * holds one, and cancel in every shown sheet. It shows nothing when neither save nor QR applies.
 * Save runs saveImage, which first requests photo permission and then splits on the path: a path
 * with http: or https: goes to ImageSaveHelper.saveImage behind a loading dialog, and any other
 * path is decoded from disk and passed to ImageSaveHelper.saveBitmap. Each outcome toasts a
 * message and dismisses the sheet and the loading dialog.
 */
package com.prilania.preview.img

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.fragment.app.FragmentActivity
import app.router.AppNavigator
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.utils.NetworkUtils2
import com.jalsania.base.utils.ToastUtils
import com.velveria.oc.m01.common.permissions.M01PermissionHelper
import com.velveria.oc.m01.common.util.QrCodeUtils
import com.velveria.oc.m01.common.view.alertbottom.AlertAction
import com.velveria.oc.m01.common.view.alertbottom.AlertBottomDialog
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper
import com.prilania.preview.R
import com.prilania.preview.helper.BitmapUtils
import com.prilania.preview.helper.ImageSaveHelper
import com.prilania.preview.helper.LoadingDialogHelper
import java.io.File
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic

object ImagePreviewActions {

    @JvmStatic
    fun showImageActions(activity: FragmentActivity, canSave: Boolean, path: String?, bitmap: Bitmap?) {
        // With no path there is nothing to save, so no sheet appears even if the bitmap holds a QR
        // code.
        if (path.isNullOrEmpty()) return
        // QR decoding needs the bitmap, so a null bitmap leaves only save and cancel as candidate
        // actions.
        val qrText = if (bitmap != null) QrCodeUtils.decodeQrCode(bitmap) else null
        // Example: canSave false and no QR text would leave only cancel, so the method returns
        // without a sheet.
        if (!canSave && qrText.isNullOrEmpty()) return

        // Actions appear in the order they are added: save, scan, cancel.
        val bottomDialog = AlertBottomDialog()
        if (canSave) {
            bottomDialog.addAction(AlertAction(activity.getString(R.string.save_img_title), "default") {
                FedDataAutoTrackHelper.fedTrackViewOnClick(it)
                // The sheet stays open while permission and saving run, and saveImage's callbacks
                // dismiss it when they finish.
                saveImage(activity, bottomDialog, path)
            })
        }

        if (qrText != null) {
            bottomDialog.addAction(AlertAction(activity.getString(R.string.preview_qr_scan), "default") {
                FedDataAutoTrackHelper.fedTrackViewOnClick(it)
                AppNavigator.openUrl(qrText)
            })
        }

        // Cancel is added in every case and is the only action here that dismisses the sheet
        // directly.
        bottomDialog.addAction(AlertAction(activity.getString(R.string.cancel), "cancel") {
            FedDataAutoTrackHelper.fedTrackViewOnClick(it)
            bottomDialog.dismiss()
        })

        bottomDialog.showFromActivity(activity)
    }

    private fun saveImage(activity: FragmentActivity, bottomDialog: AlertBottomDialog?, path: String) {
        // A new helper is made for each save, and the WeakReference keeps the helper from holding
        // the activity alive.
        val loadingDialogHelper = LoadingDialogHelper(WeakReference(activity))
        M01PermissionHelper(activity).checkPhoto(object : M01PermissionHelper.PermissionCallbacks {
            override fun onPermissionsGranted() {
                if (path.contains("http:") || path.contains("https:")) {
                    // Without a network, the method toasts and returns before the loading dialog
                    // is shown, and the sheet stays open.
                    if (!NetworkUtils2.isNetworkAvailable(BaseApplication.getInstance())) {
                        ToastUtils.showShortCentered(BaseApplication.getInstance().resources.getString(R.string.base_net_error_tip))
                        return
                    }
                    loadingDialogHelper.showWithMessage(BaseApplication.getInstance().resources.getString(R.string.save_ing))
                    // Both callbacks go through runOnUiThread, so the toasts and dismissals run on
                    // the UI thread whatever thread reports back.
                    ImageSaveHelper.saveImage(path, object : ImageSaveHelper.ImageSaveListener {
                        override fun onSuccess() {
                            activity.runOnUiThread { showSaveSuccess(bottomDialog, loadingDialogHelper) }
                        }

                        override fun onFailure() {
                            activity.runOnUiThread { showImageError(loadingDialogHelper, bottomDialog) }
                        }

                        // These helpers belong to this listener object, and the local-file
                        // listener below declares its own versions.
                        private fun showImageError(loadingDialogHelper: LoadingDialogHelper, bottomDialog: AlertBottomDialog?) {
                            loadingDialogHelper.dismiss()
                            ToastUtils.showShortCentered(BaseApplication.getInstance().resources.getString(R.string.img_error))
                            bottomDialog?.dismiss()
                        }

                        private fun showSaveSuccess(bottomDialog: AlertBottomDialog?, loadingDialogHelper: LoadingDialogHelper) {
                            ToastUtils.showShortCentered(BaseApplication.getInstance().resources.getString(R.string.save_img))
                            bottomDialog?.dismiss()
                            loadingDialogHelper.dismiss()
                        }
                    })
                } else {
                    val imageFile = File(path)
                    if (imageFile.exists()) {
                        // decodeFile can give null for a file it can't decode, and var lets the
                        // rotated bitmap replace the decoded one.
                        var imgBitmap: Bitmap? = BitmapFactory.decodeFile(imageFile.absolutePath)
                        // A rotation of 0 keeps the decoded bitmap, and any other value, for
                        // example 90, replaces it with BitmapUtils' rotated result.
                        val rotation = BitmapUtils.getExifRotation(path)
                        if (rotation != 0) {
                            imgBitmap = BitmapUtils.rotateBitmap(rotation, imgBitmap)
                        }
                        // The check comes after rotation, so it catches a null from decoding or
                        // from rotateBitmap.
                        if (imgBitmap != null) {
                            ImageSaveHelper.saveBitmap(
                                BaseApplication.getInstance(), path, imgBitmap,
                                object : ImageSaveHelper.ImageSaveListener {
                                    override fun onSuccess() {
                                        activity.runOnUiThread { showSaveSuccess(bottomDialog, loadingDialogHelper) }
                                    }

                                    override fun onFailure() {
                                        activity.runOnUiThread { showImageError(bottomDialog, loadingDialogHelper) }
                                    }

                                    private fun showImageError(bottomDialog: AlertBottomDialog?, loadingDialogHelper: LoadingDialogHelper) {
                                        ToastUtils.showShortCentered(BaseApplication.getInstance().resources.getString(R.string.img_error))
                                        bottomDialog?.dismiss()
                                        loadingDialogHelper.dismiss()
                                    }

                                    private fun showSaveSuccess(bottomDialog: AlertBottomDialog?, loadingDialogHelper: LoadingDialogHelper) {
                                        ToastUtils.showShortCentered(BaseApplication.getInstance().resources.getString(R.string.save_img))
                                        bottomDialog?.dismiss()
                                        loadingDialogHelper.dismiss()
                                    }
                                })
                        } else {
                            // This branch runs directly in the permission callback and is not
                            // posted through runOnUiThread.
                            ToastUtils.showShortCentered(BaseApplication.getInstance().resources.getString(R.string.img_error))
                            bottomDialog?.dismiss()
                            loadingDialogHelper.dismiss()
                        }
                    } else {
                        // A path that points to no existing file ends in the same error toast and
                        // dismissals.
                        activity.runOnUiThread { showLoadError(bottomDialog, loadingDialogHelper) }
                    }
                }
            }

            // Denial dismisses the sheet only while it is still active, and no loading dialog has
            // been shown at this point.
            override fun onPermissionDenied() {
                if (bottomDialog != null && bottomDialog.isActive()) {
                    bottomDialog.dismiss()
                }
            }

            // Declared on the permission callback object and used only for the missing-file case.
            private fun showLoadError(bottomDialog: AlertBottomDialog?, loadingDialogHelper: LoadingDialogHelper) {
                ToastUtils.showShortCentered(BaseApplication.getInstance().resources.getString(R.string.img_error))
                bottomDialog?.dismiss()
                loadingDialogHelper.dismiss()
            }
        })
    }
}
