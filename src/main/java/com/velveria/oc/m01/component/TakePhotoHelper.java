/*
 * Drives image selection through the TakePhoto library. openTakePhoto prepares a temporary file
 * URI, applies compression and photo options to the given TakePhoto, and shows an ImageSelectPopup
 * wired to a DialogListener. Choosing the camera triggers a camera permission check, and only on
 * grant does the callback receive onTakePhotoStart before a square crop capture into that URI.
 * Choosing the gallery entry only reports onCancel. pickPhoto reuses the same URI, so
 * openTakePhoto must run first.
 */
package com.velveria.oc.m01.component;

import android.content.Context;
import android.net.Uri;

import com.velveria.oc.m01.common.permissions.M01PermissionHelper;
import com.velveria.oc.m01.utils.FileUtils;
import com.velveria.oc.m01.view.widget.ImageSelectPopup;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TakePhotoOptions;

public class TakePhotoHelper {
    private String userPic;
    private Context context;
    private Uri photoUri;
    private ImageSelectPopup dialog;
    private TakePhotoCallback callback;

    public TakePhotoHelper(Context context, TakePhotoCallback photoInterface) {
        this.context = context;
        this.callback = photoInterface;
    }

    /**
     * After this, openTakePhoto returns immediately because it checks for a null context.
     */
    public void release() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (context != null) {
            context = null;
        }
    }


    private void setCompressConfig(TakePhoto takePhoto) {
        // Sets a maximum size of 50 * 1024 = 51200 and a maximum pixel dimension of 300, with the
        // raw-reserve flag on. Both paths that start a pick apply this first.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(50 * 1024)
                .setMaxPixel(300)
                .enableReserveRaw(true)
                .create();
        takePhoto.onEnableCompress(config, true);
    }

    private void setTakePhotoOptions(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Turns off the library's own gallery and turns on image correction.
        builder.setWithOwnGallery(false);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());

    }

    public ImageSelectPopup getDialog() {
        return dialog;
    }

    public String getUserPic() {
        return userPic;
    }

    /**
     * 不弹选择框，直接以裁剪方式选取图片
     */
    public void pickPhoto(TakePhoto takePhoto) {
        setCompressConfig(takePhoto);
        setTakePhotoOptions(takePhoto);
        // photoUri is assigned only in openTakePhoto, so calling this first passes null as the
        // output URI.
        takePhoto.onPickFromGalleryWithCrop(photoUri, buildCropOptions());
    }

    public interface TakePhotoCallback {
        void onTakePhotoStart();

        /**
         * 用户点选取消之后的回调
         */
        void onCancel();
    }

    public void openTakePhoto(TakePhoto mTakePhoto) {
        if (context == null) {
            return;
        }
        File file = FileUtils.createTempImageFile(context);
        // Creates any missing parent directories before the URI is built from the file.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        photoUri = Uri.fromFile(file);
        setCompressConfig(mTakePhoto);
        setTakePhotoOptions(mTakePhoto);
        // The listener captures this helper and mTakePhoto, so the camera path later uses the same
        // configured instance and photoUri.
        dialog = new ImageSelectPopup(context, new DialogListener(this, mTakePhoto));
        dialog.setUserPic(getUserPic());
        dialog.show();
    }

    private CropOptions buildCropOptions() {
        // Fixes the crop aspect ratio at 1:1 and turns off the library's own crop tool.
        return new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(false).create();
    }

    public void setUserPic(String encode) {
        userPic = encode;
    }

    public static class DialogListener implements ImageSelectPopup.ImageSelectCallback {
        final TakePhotoHelper takePhotoHelper;
        final TakePhoto takePhoto;

        DialogListener(TakePhotoHelper takePhotoHelper, TakePhoto takePhoto) {
            this.takePhotoHelper = takePhotoHelper;
            this.takePhoto = takePhoto;
        }

        @Override
        public void onTakePhoto() {
            // Capture starts only from onPermissionsGranted, and a denial leads to no action.
            new M01PermissionHelper(takePhotoHelper.context).checkCamera(false, new PermissionCallback(this));
        }

        @Override
        public void onSelectGallery() {
            if (takePhotoHelper.callback != null) {
                takePhotoHelper.callback.onCancel();
            }
        }

        public static class PermissionCallback implements M01PermissionHelper.PermissionCallbacks {
            final DialogListener dialogListener;

            PermissionCallback(DialogListener dialogListener) {
                this.dialogListener = dialogListener;
            }

            @Override
            public void onPermissionsGranted() {
                if (dialogListener.takePhotoHelper.callback != null) {
                    dialogListener.takePhotoHelper.callback.onTakePhotoStart();
                }
                // Start is signalled before capture begins, using the URI prepared in
                // openTakePhoto.
                dialogListener.takePhoto.onPickFromCaptureWithCrop(dialogListener.takePhotoHelper.photoUri, dialogListener.takePhotoHelper.buildCropOptions());
            }

            @Override
            public void onPermissionDenied() {
            }
        }
    }
}
