/*
 * Stand-in for TakePhoto (org.devio.takephoto, crazycodeboy's photo picker/cropper; not served): the
 * interface the app's TakePhotoHelper implements and its screens call. Written from the callers.
 */
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.MultipleCrop;
import org.devio.takephoto.model.TException;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;
import org.devio.takephoto.permission.PermissionManager;

public interface TakePhoto {
    void onPickFromCapture(Uri outPutUri);

    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    void permissionNotify(PermissionManager.TPermissionType type);

    void setTakePhotoOptions(TakePhotoOptions options);

    void onPickFromDocumentsWithCrop(Uri outPutUri, CropOptions options);

    void onPickFromDocuments();

    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onCrop(Uri imageUri, Uri outPutUri, CropOptions options) throws TException;

    void onPickMultipleWithCrop(int limit, CropOptions options);

    void onPickMultiple(int limit);

    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    void onPickFromGallery();

    void onCrop(MultipleCrop multipleCrop, CropOptions options) throws TException;

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
