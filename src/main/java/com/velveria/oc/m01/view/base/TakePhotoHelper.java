/*
 * Drives photo capture, picking, cropping and compression for an Activity or Fragment, and reports
 * the outcome to a TakeResultListener. A caller configures options, compression and permission
 * state, then starts one of the onPick or onCrop requests. The request records cropOptions,
 * outputUri, tempUri and fromType and launches an intent with a request code, and the host must
 * forward onActivityResult so the matching case can continue. Results flow through
 * compressAndFinish into finish, which calls takeSuccess or takeFail and then reset, while cancels
 * go straight to takeCancel. Multi-image crops loop through handleMultiCropResult until the last
 * item. Most methods first consult PatchProxy and, when it reports isSupported, return at once or
 * return its result.
 */
package com.velveria.oc.m01.view.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import org.devio.takephoto.uitl.TFileUtils;
import org.devio.takephoto.uitl.TUriParse;
import org.devio.takephoto.uitl.TUtils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.utils.FileUtils;
import com.prilania.android.util.android.ImageUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TException;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TakePhotoOptions;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.PermissionManager;

public class TakePhotoHelper implements TakePhoto {

    /**
     * Passed to PatchProxy.proxy by the outer class's methods; the compress listener declares its
     * own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read for isWithOwnGallery in openPicker and for isCorrectImage in the capture results. reset
     * clears it, and it is saved across recreation.
     */
    private TakePhotoOptions takePhotoOptions;

    /**
     * Wraps the Activity or Fragment; intents are launched through it, and its getActivity()
     * supplies resources, files, dialogs and toasts.
     */
    private TContextWrap takePhoto;

    /**
     * 授权类型
     */
    private PermissionManager.TPermissionType permissionType;
    /**
     * When non-null, turns on compression in compressAndFinish and the isCompressed check in
     * finish. reset nulls it, so compression applies to one result at a time.
     */
    private CompressConfig compressConfig;
    /**
     * Unlike compressConfig, this flag is left as it was by reset.
     */
    private boolean showCompressDialog;
    /**
     * When non-null, sends a 1008 multi-pick result into cropping and supplies the options for
     * every crop. reset clears it.
     */
    private CropOptions cropOptions;
    /**
     * Non-null while a multi-image crop sequence runs. It routes crop results to
     * handleMultiCropResult, and its hasFailed flag turns finish into takeFail.
     */
    private org.devio.takephoto.model.MultipleCrop multipleCrop;
    /**
     * Created only when showCompressDialog is set, and dismissed after compression unless the
     * Activity is finishing.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the destination of the current capture or crop; onActivityResult reads the picture
     * back from here. reset does not clear it.
     */
    private Uri outputUri;
    /**
     * Holds the camera target for capture-then-crop; the 1002 result crops from this URI into
     * outputUri.
     */
    private Uri tempUri;
    /**
     * Set to CAMERA or OTHER when a request starts; only CAMERA images have their originals
     * deleted after compression.
     */
    private TImage.FromType fromType;
    private TakePhoto.TakeResultListener listener;
    private static final String CLASS_NAME = org.devio.takephoto.uitl.IntentUtils.class.getName();
    private CropCancelCallback cropCancelCallback;

    public void setCropCancelCallback(CropCancelCallback cancelCallback) {
        cropCancelCallback = cancelCallback;
    }

    public interface CropCancelCallback{
        /**
         * 裁剪取消
         */
        void onCropCancel();
    }

    /**
     * Activity and Fragment constructors differ only in how takePhoto is obtained. Later calls use
     * takePhoto.getActivity() as the Context.
     */
    public TakePhotoHelper(Activity activity, TakePhoto.TakeResultListener listener) {
        this.takePhoto = TContextWrap.of(activity);
        this.listener = listener;
    }

    public TakePhotoHelper(Fragment fragment, TakePhoto.TakeResultListener listener) {
        this.takePhoto = TContextWrap.of(fragment);
        this.listener = listener;
    }

    //压缩然后返回图片并关闭进度条
    private void compressAndFinish(final TResult result, final String... msg) {

        // msg carries an error text from the caller. Without compression it goes straight to
        // finish, which reports msg[0] through takeFail.
        if (PatchProxy.proxy(new Object[]{result, msg}, this, changeQuickRedirect,
                false, 5007042, new Class[]{TResult.class, String[].class}, Void.TYPE).isSupported) {
            return;
        }

        // Without a CompressConfig the result is handed over unchanged; a plain gallery pick made
        // with no onEnableCompress call reaches finish with uncompressed images.
        if (compressConfig == null) {
            finish(result, msg);
        } else {
            // The dialog is created before compression starts and kept in progressDialog so either
            // callback can dismiss it.
            if (showCompressDialog) {
                progressDialog = TUtils.showProgressDialog(takePhoto.getActivity(), takePhoto.getActivity().getResources().getString(R.string.tip_compress));
            }

            // CompressImageImpl compresses result.getImages() and then calls exactly one of the
            // two listener methods below.
            org.devio.takephoto.compress.CompressImageImpl.of(takePhoto.getActivity(), compressConfig, result.getImages(), new org.devio.takephoto.compress.CompressImage.CompressListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCompressSuccess(ArrayList<TImage> images) {
                    if (PatchProxy.proxy(new Object[]{images}, this, changeQuickRedirect, false, 5007022,
                            new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Deletion must come before finish, because finish calls reset and nulls
                    // compressConfig, after which this check could no longer pass.
                    if (compressConfig != null && !compressConfig.isEnableReserveRaw()) {
                        deleteCameraImages(images);
                    }
                    // finish runs its own isCompressed check on every image, so a success callback
                    // can still end in takeFail.
                    finish(result);
                    if (progressDialog != null && !takePhoto.getActivity().isFinishing()) {
                        progressDialog.dismiss();
                    }

                }

                @Override
                public void onCompressFailed(ArrayList<TImage> images, String msga) {
                    if (PatchProxy.proxy(new Object[]{images, msga}, this, changeQuickRedirect, false, 5007023,
                            new Class[]{ArrayList.class, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (compressConfig != null && !compressConfig.isEnableReserveRaw()) {
                        deleteCameraImages(images);
                    }
                    // The failure text fills tip_compress_failed with three values: the caller's
                    // first msg or an empty string, the compressor's message, and the compress
                    // path of result.getImage(). The images passed on are the ones the compressor
                    // returned.
                    finish(TResult.of(images), String.format(takePhoto.getActivity().getResources().getString(R.string.tip_compress_failed), msg.length > 0 ? msg[0] : "", msga, result.getImage().getCompressPath()));
                    if (progressDialog != null && !takePhoto.getActivity().isFinishing()) {
                        progressDialog.dismiss();
                    }

                }
            }).compress();
        }
    }

    /**
     * 清除数据
     */
    private void reset() {
        // Clears per-request settings after every finish. outputUri, tempUri, fromType,
        // permissionType and showCompressDialog are kept.
        compressConfig = null;
        takePhotoOptions = null;
        cropOptions = null;
        multipleCrop = null;
    }

    /**
     * 处理多图裁剪的结果
     *
     * @param isSuccess 截图是否成功
     */
    private void handleMultiCropResult(boolean isSuccess) {
        if (PatchProxy.proxy(new Object[]{(byte) (isSuccess ? 1 : 0)}, this, changeQuickRedirect,
                false, 5007032, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Tells multipleCrop whether the crop into outputUri succeeded, and gets back a map whose
        // index and isLast entries place that item in the sequence.
        Map<String, Object> map = multipleCrop.setCropWithUri(outputUri, isSuccess);

        int index = (int) map.get("index");
        boolean isLast = (boolean) map.get("isLast");

        // With three images, the results for index 0 and 1 each start the crop of the item at
        // index + 1. Once the map reports isLast, all images go to compressAndFinish.
        if (isLast) {
            if (isSuccess) {
                compressAndFinish(TResult.of(multipleCrop.gettImages()));
            } else {
                // A failed last item adds a message made of outputUri's path and
                // msg_crop_canceled.
                compressAndFinish(TResult.of(multipleCrop.gettImages()),
                        outputUri.getPath() + takePhoto.getActivity().getResources().getString(R.string.msg_crop_canceled)
                );
            }
        } else {
            ArrayList<Uri> inputs = multipleCrop.getUris();
            ArrayList<Uri> outPuts = multipleCrop.getOutUris();
            // Later items go straight to startCrop, so the image-file check in onCrop runs only on
            // the first item.
            startCrop(inputs.get(index + 1), outPuts.get(index + 1), cropOptions);
        }
    }

    /**
     * 开始截图
     */
    private void startCrop(Uri uri, Uri outUri, CropOptions options) {
        if (PatchProxy.proxy(new Object[]{uri, outUri, options}, this, changeQuickRedirect,
                false, 5007031, new Class[]{Uri.class, Uri.class, CropOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before launching, so handleMultiCropResult and the crop-result case in
        // onActivityResult read the cropped file from here.
        outputUri = outUri;
        // isWithOwnCrop selects the library's own cropper; otherwise another app is asked to crop.
        if (options.isWithOwnCrop()) {
            TUtils.cropWithOwnApp(takePhoto, uri, outUri, options);
        } else {
            //使用系统的截图
            TUtils.cropWithOtherAppBySafely(takePhoto, uri, outUri, options);
        }
    }

    /**
     * 删除拍照的原图
     */
    private void deleteCameraImages(ArrayList<TImage> images) {
        if (PatchProxy.proxy(new Object[]{images}, this, changeQuickRedirect,
                false, 5007043, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // fromType is one value for the whole request, so either every image's original is deleted
        // or none is. The emptied original path marks the file as gone.
        for (TImage image : images) {
            if (TImage.FromType.CAMERA == fromType) {
                TFileUtils.delete(image.getOriginalPath());
                image.setOriginalPath("");
            }
        }
    }

    /**
     * 完成
     */
    private void finish(final TResult result, String... msg) {
        if (PatchProxy.proxy(new Object[]{result, msg}, this, changeQuickRedirect,
                false, 5007044, new Class[]{TResult.class, String[].class}, Void.TYPE).isSupported) {
            return;
        }
        // The checks run in a fixed order: an explicit message wins, then a failed multi-crop,
        // then the compression state.
        if (msg.length > 0) {
            listener.takeFail(result, msg[0]);
        } else {
            // hasFailed turns an otherwise message-free multi-crop result into takeFail with
            // msg_crop_failed.
            if (multipleCrop != null && multipleCrop.hasFailed) {
                String text = takePhoto.getActivity().getResources().getString(R.string.msg_crop_failed);
                listener.takeFail(result, text);
            } else if (compressConfig != null) {
                // With compressConfig set and three images where the second is null or not
                // compressed, the loop stops there and the whole result goes to takeFail.
                boolean hasThumbnailFailed = false;

                for (TImage image : result.getImages()) {
                    if (image == null || !image.isCompressed()) {
                        hasThumbnailFailed = true;
                        break;
                    }
                }
                if (hasThumbnailFailed) {
                    listener.takeFail(result, takePhoto.getActivity().getString(R.string.msg_compress_failed));
                } else {
                    listener.takeSuccess(result);
                }
            } else {
                listener.takeSuccess(result);
            }
        }
        // reset runs after the listener call, so settings a listener makes from inside takeSuccess
        // or takeFail are cleared again here.
        reset();
    }

    /**
     * 从图库选择图片
     *
     * @param defaultIndex 默认选项
     * @param crop 是否裁切
     */
    private void openPicker(int defaultIndex, boolean crop) {

        if (PatchProxy.proxy(new Object[]{defaultIndex, (byte) (crop ? 1 : 0)}, this, changeQuickRedirect,
                false, 5007035, new Class[]{int.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }

        // Gallery and document picks are OTHER, so deleteCameraImages leaves their originals
        // alone.
        fromType = TImage.FromType.OTHER;

        /**
         * 是否使用自定义相册
         */
        if (takePhotoOptions != null && takePhotoOptions.isWithOwnGallery()) {
            // The own gallery always asks for one image through request 1008 and ignores
            // defaultIndex and crop. Cropping then depends on cropOptions, which the WithCrop
            // callers set before calling here.
            onPickMultiple(1);

            return;
        }

        // While permissionNotify last reported WAIT, the request is dropped with no listener call.
        if (PermissionManager.TPermissionType.WAIT.equals(this.permissionType)) {
            return;
        }
        // The list holds two candidates, documents at index 0 and gallery at index 1. Their
        // request codes are 1005 and 1007 when cropping, or 1004 and 1006 when not; defaultIndex
        // names the one the caller asked for.
        ArrayList<org.devio.takephoto.model.TIntentWap> methodList = new ArrayList();
        methodList.add(new org.devio.takephoto.model.TIntentWap(org.devio.takephoto.uitl.IntentUtils.getPickIntentWithDocuments(), crop ? 1005 : 1004));
        methodList.add(new org.devio.takephoto.model.TIntentWap(org.devio.takephoto.uitl.IntentUtils.getPickIntentWithGallery(), crop ? 1007 : 1006));
        try {
            TUtils.sendIntentBySafely(takePhoto, methodList, defaultIndex, crop);
        } catch (TException e) {
            // A launch failure is reported as an image with an empty path plus the exception's
            // detail message.
            compressAndFinish(TResult.of(TImage.of("", fromType)), e.getDetailMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        if (PatchProxy.proxy(new Object[]{outPutUri}, this, changeQuickRedirect,
                false, 5007038, new Class[]{Uri.class}, Void.TYPE).isSupported) {
            return;
        }
        // fromType is set before the permission check, so even a dropped capture request leaves it
        // as CAMERA.
        fromType = TImage.FromType.CAMERA;
        if (PermissionManager.TPermissionType.WAIT.equals(permissionType)) {
            return;
        }
        // The caller's file URI is converted to a FileProvider URI and kept in outputUri, where
        // the 1003 result reads the captured file.
        this.outputUri = outPutUri = TUriParse.convertFileUriToFileProviderUri(takePhoto.getActivity(), outPutUri);
        try {
            org.devio.takephoto.model.TIntentWap methodList = new org.devio.takephoto.model.TIntentWap
                    (org.devio.takephoto.uitl.IntentUtils.getCaptureIntent(outPutUri), 1003);
            TUtils.captureBySafely(takePhoto, methodList);
        } catch (TException e) {
            compressAndFinish(TResult.of(TImage.of("", fromType)), e.getDetailMessage());
            e.printStackTrace();
        }

    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        if (PatchProxy.proxy(new Object[]{outPutUri, options}, this, changeQuickRedirect,
                false, 5007039, new Class[]{Uri.class, CropOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        fromType = TImage.FromType.CAMERA;
        if (PermissionManager.TPermissionType.WAIT.equals(permissionType)) {
            return;
        }
        // cropOptions and outputUri are kept for the 1002 result, which crops the captured temp
        // file into outputUri.
        cropOptions = options;
        outputUri = outPutUri;
        // The camera writes into a fresh temp file rather than into outputUri.
        tempUri = createTempImageUri(takePhoto.getActivity());
        try {
            org.devio.takephoto.model.TIntentWap methodList = new org.devio.takephoto.model.TIntentWap(org.devio.takephoto.uitl.IntentUtils.getCaptureIntent(tempUri), 1002);
            TUtils.captureBySafely(takePhoto, methodList);
        } catch (TException e) {
            compressAndFinish(TResult.of(TImage.of("", fromType)),e.getDetailMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void permissionNotify(PermissionManager.TPermissionType type) {
        // Every capture, pick and crop request checks this value for WAIT before launching.
        permissionType = type;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.takePhotoOptions = options;
    }

    @Override
    public void onPickFromDocumentsWithCrop(Uri outPutUri, CropOptions options) {
        if (PatchProxy.proxy(new Object[]{outPutUri, options}, this, changeQuickRedirect,
                false, 5007037, new Class[]{Uri.class, CropOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        // This method makes no permission check itself; openPicker does.
        cropOptions = options;
        outputUri = outPutUri;
        // Picker index 0 with cropping. onPickFromGalleryWithCrop is the same request with index 1.
        openPicker(0, true);
    }

    @Override
    public void onPickFromDocuments() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect,
                false, 5007033, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        openPicker(0, false);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // These settings apply to the next result only, because finish's reset nulls
        // compressConfig.
        compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    @Override
    public void onCrop(Uri uri, Uri outPutUri, CropOptions options) throws TException {
        if (PatchProxy.proxy(new Object[]{uri, outPutUri, options}, this, changeQuickRedirect, false,
                5007029, new Class[]{Uri.class, Uri.class, CropOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        if (PermissionManager.TPermissionType.WAIT.equals(permissionType)) {
            return;
        }

        // Stored before the file check, so a failed multi-crop item is recorded against this
        // output.
        outputUri = outPutUri;
        // 裁切之前校验所选择的图片文件
        String checkFilePath = org.devio.takephoto.uitl.TImageFiles.getRealFilePath(takePhoto.getActivity(), uri);
        // A file that is not an image is not cropped. A GIF also triggers a toast; then a
        // multi-crop moves on as a failed item, and a single crop ends in takeCancel.
        if (ImageUtils.isImageFile(takePhoto.getActivity(), checkFilePath)) {
            startCrop(uri, outPutUri, options);
        } else {
            if (ImageUtils.isGifFile(checkFilePath)) { // 如果所选文件是gif则提示当前不支持
                Toast.makeText(takePhoto.getActivity(), M01Application.getInstance3().getString(R.string.not_support_gif_pic), Toast.LENGTH_SHORT).show();
            }
            if (multipleCrop != null) {
                // Either starts the next item or, for the last one, finishes with the
                // crop-canceled message.
                handleMultiCropResult(false);
            } else {
                listener.takeCancel();
            }
        }
    }

    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        if (PatchProxy.proxy(new Object[]{limit, options}, this, changeQuickRedirect,
                false, 5007028, new Class[]{int.class, CropOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        // onPickMultiple only launches the picker, so cropOptions can be assigned afterwards; the
        // 1008 result that reads it arrives later through onActivityResult.
        fromType = TImage.FromType.OTHER;
        onPickMultiple(limit);
        cropOptions = options;
    }

    @Override
    public void onPickMultiple(int limit) {
        if (PatchProxy.proxy(new Object[]{limit}, this, changeQuickRedirect,
                false, 5007027, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        if (PermissionManager.TPermissionType.WAIT.equals(permissionType)) {
            return;
        }
        // limit is passed into the pick intent. The chosen images come back under request 1008 in
        // the images extra.
        org.devio.takephoto.model.TIntentWap methodList = new org.devio.takephoto.model.TIntentWap(org.devio.takephoto.uitl.IntentUtils.getPickMultipleIntent(takePhoto, limit), 1008);
        TUtils.startActivityForResult(takePhoto, methodList);

    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        if (PatchProxy.proxy(new Object[]{outPutUri, options}, this, changeQuickRedirect,
                false, 5007036, new Class[]{Uri.class, CropOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        cropOptions = options;
        outputUri = outPutUri;

        openPicker(1, true);
    }

    @Override
    public void onPickFromGallery() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect,
                false, 5007034, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        openPicker(1, false);
    }

    @Override
    public void onCrop(org.devio.takephoto.model.MultipleCrop multipleCrop, CropOptions options) throws TException {
        if (PatchProxy.proxy(new Object[]{multipleCrop, options}, this, changeQuickRedirect,
                false, 5007030, new Class[]{org.devio.takephoto.model.MultipleCrop.class, CropOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        // Keeping multipleCrop sends every later crop result through handleMultiCropResult until
        // finish resets it. Only the first item goes through onCrop here, so getUris() must not be
        // empty.
        this.multipleCrop = multipleCrop;
        onCrop(multipleCrop.getUris().get(0), multipleCrop.getOutUris().get(0), options);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect,
                false, 5007026, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }

        // Each case matches the request code used when the intent was launched, and each one
        // either continues the flow, finishes, or calls takeCancel.
        switch (requestCode) {
            case 1008://自定义相册选图
                // 1008 also needs data, because the chosen images arrive in its extras.
                if (resultCode != Activity.RESULT_OK || data == null) {
                    listener.takeCancel();
                    break;
                }
                ArrayList images = data.getParcelableArrayListExtra("images");

                // When cropOptions is set, the picked images are wrapped in a MultipleCrop and
                // cropped one by one before finishing.
                if (cropOptions != null) {
                    try {
                        onCrop(org.devio.takephoto.model.MultipleCrop.of(TUtils.convertImageToUri(takePhoto.getActivity(), images), takePhoto.getActivity(), fromType), cropOptions);
                    } catch (TException e) {
                        handleMultiCropResult(false);
                        e.printStackTrace();
                    }
                } else {
                    compressAndFinish(TResult.of(TUtils.getTImagesWithImages(images, fromType)));
                }
                break;
            case 1004://选图，无需裁切
                if (resultCode != Activity.RESULT_OK) {
                    listener.takeCancel();
                    break;
                }
                try {
                    // The documents URI is resolved to a file path; if that fails, outputUri is
                    // reported together with the error text.
                    compressAndFinish(TResult.of(TImage.of(TUriParse.getFilePathWithDocumentsUri(data.getData(), takePhoto.getActivity()), fromType)));
                } catch (TException e) {
                    compressAndFinish(TResult.of(TImage.of(outputUri, fromType)), e.getDetailMessage());
                    e.printStackTrace();
                }
                break;
            case 1003://拍照，无需裁切
                if (resultCode != Activity.RESULT_OK) {
                    listener.takeCancel();
                    break;
                }
                // With isCorrectImage set, the captured file is passed to ImageRotateUtil before it is
                // read.
                if (this.takePhotoOptions != null && this.takePhotoOptions.isCorrectImage()) {
                    org.devio.takephoto.uitl.ImageRotateUtil.of().correctImage(this.takePhoto.getActivity(), this.outputUri);
                }
                try {
                    // outputUri here is the FileProvider URI stored by onPickFromCapture.
                    compressAndFinish(TResult.of(TImage.of(TUriParse.getFilePathWithUri(this.outputUri, this.takePhoto.getActivity()), this.fromType)));
                } catch (TException e) {
                    compressAndFinish(TResult.of(TImage.of(this.outputUri, this.fromType)), e.getDetailMessage());
                    e.printStackTrace();
                }
                break;
            case 1002://拍照并裁切
                if (resultCode != Activity.RESULT_OK) {
                    this.listener.takeCancel();
                    // return and break have the same effect here, since nothing follows the
                    // switch.
                    return;
                }
                if (this.takePhotoOptions != null && this.takePhotoOptions.isCorrectImage()) {
                    // Correction runs on tempUri, the file the camera wrote for capture-then-crop.
                    org.devio.takephoto.uitl.ImageRotateUtil.of().correctImage(this.takePhoto.getActivity(), this.tempUri);
                }
                try {
                    // The crop target is a plain file URI built from outputUri's own path, and
                    // onCrop then replaces outputUri with it.
                    this.onCrop(
                            this.tempUri, Uri.fromFile(new File(TUriParse.parseOwnUri(this.takePhoto.getActivity(), this.outputUri))),
                            this.cropOptions
                    );
                } catch (TException e) {
                    this.compressAndFinish(TResult.of(TImage.of(this.outputUri, this.fromType)), e.getDetailMessage());
                    e.printStackTrace();
                }
                break;
            case 1005://选图并裁切
                if (resultCode != Activity.RESULT_OK) {
                    this.listener.takeCancel();
                    return;
                }

                try {
                    // data.getData() is the picked source; the crop writes to the outputUri set by
                    // onPickFromDocumentsWithCrop.
                    this.onCrop
                            (data.getData(), this.outputUri, this.cropOptions);
                } catch (TException e) {
                    this.compressAndFinish(TResult.of(TImage.of(this.outputUri, this.fromType)), e.getDetailMessage());
                    e.printStackTrace();
                }
                break;
            case 1006://选图，无需裁切
                if (resultCode != Activity.RESULT_OK) {
                    this.listener.takeCancel();
                    return;
                }

                try {
                    // If the path cannot be resolved, the content URI itself is reported together
                    // with the error.
                    this.compressAndFinish(TResult.of(TImage.of(TUriParse.getFilePathWithUri(data.getData(), this.takePhoto.getActivity()), this.fromType)));
                } catch (TException e) {
                    this.compressAndFinish(TResult.of(TImage.of(data.getData(), this.fromType)), e.getDetailMessage());
                    e.printStackTrace();
                }
                break;
            case 1007://选图并裁切
                if (resultCode != Activity.RESULT_OK) {
                    this.listener.takeCancel();
                    return;
                }
                if (data == null) {
                    this.listener.takeCancel();

                    return;
                }
                try {
                    // Same step as 1005, for a pick made through the gallery entry.
                    this.onCrop
                            (data.getData(), this.outputUri, this.cropOptions);
                } catch (TException e) {
                    this.compressAndFinish(TResult.of(TImage.of(this.outputUri, this.fromType)), e.getDetailMessage());
                    e.printStackTrace();
                }
                break;
            case 1001:
            case 6709://裁切结果
                Bitmap bitmap;
                // On RESULT_OK the cropped file is read from outputUri; a lone image is flagged as
                // cropped before compression.
                if (resultCode == Activity.RESULT_OK) {
                    if (this.multipleCrop != null) {
                        this.handleMultiCropResult(true);
                    } else {
                        try {
                            TImage croppedImage = TImage.of(TUriParse.getFilePathWithUri(this.outputUri, this.takePhoto.getActivity()), this.fromType);
                            croppedImage.setCropped(true);
                            this.compressAndFinish(TResult.of(croppedImage));
                        } catch (TException e) {
                            this.compressAndFinish(TResult.of(TImage.of(this.outputUri.getPath(), this.fromType)), e.getDetailMessage());
                            e.printStackTrace();
                        }
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // A cancel that still carries a bitmap in the data extra has it written to
                    // outputUri. In a multi-crop this counts as a successful item, while a single
                    // crop still reports takeCancel.
                    if (this.multipleCrop != null) {
                        if (data != null) {
                            bitmap = (Bitmap) data.getParcelableExtra("data");
                            org.devio.takephoto.uitl.TImageFiles.writeToFile(bitmap, this.outputUri);
                            this.handleMultiCropResult(true);
                        } else {
                            this.handleMultiCropResult(false);
                        }
                    } else if (data != null) {
                        bitmap = (Bitmap) data.getParcelableExtra("data");
                        org.devio.takephoto.uitl.TImageFiles.writeToFile(bitmap, this.outputUri);
                        this.listener.takeCancel();
                    } else {
                        this.listener.takeCancel();
                    }
                } else if (this.multipleCrop != null) {
                    // Any other result code fails the current multi-crop item or cancels a single
                    // crop.
                    this.handleMultiCropResult(false);
                } else {
                    this.listener.takeCancel();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect,
                false, 5007024, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Restores the six values onSaveInstanceState writes, under the same keys. permissionType,
        // fromType, multipleCrop and progressDialog are not restored.
        if (savedInstanceState != null) {
            cropOptions = (CropOptions) savedInstanceState.getSerializable("cropOptions");
            takePhotoOptions = (TakePhotoOptions) savedInstanceState.getSerializable("takePhotoOptions");
            showCompressDialog = savedInstanceState.getBoolean("showCompressDialog");
            outputUri = savedInstanceState.getParcelable("outPutUri");
            tempUri = savedInstanceState.getParcelable("tempUri");
            compressConfig = (CompressConfig) savedInstanceState.getSerializable("compressConfig");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect,
                false, 5007025, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // These keys must match the ones read in onCreate, including the spelling outPutUri.
        outState.putSerializable("cropOptions", cropOptions);
        outState.putSerializable("takePhotoOptions", takePhotoOptions);
        outState.putBoolean("showCompressDialog", showCompressDialog);
        outState.putParcelable("outPutUri", outputUri);
        outState.putParcelable("tempUri", tempUri);
        outState.putSerializable("compressConfig", compressConfig);
    }

    public Uri createTempImageUri(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect,
                false, 5007040, new Class[]{Context.class}, Uri.class);
        if (proxy.isSupported) {
            return (Uri) proxy.result;
        }
        // The file name comes from a per-second timestamp, so two calls within the same second map
        // to the same images/<timestamp>.jpg.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String timeStamp = simpleDateFormat.format(new Date());
        String name = "/images/" + timeStamp + ".jpg";
        // The file lives under FileUtils.getMediaPath, and its images parent directory is created
        // when missing before the URI is built.
        File file = new File(FileUtils.getMediaPath(context), name);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // The returned URI is a content URI from FileProvider, not a file URI, so it can be handed
        // to the camera intent.
        return getImageUri(context, file);
    }


    public Uri getImageUri(Context context, File file) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, file}, this, changeQuickRedirect,
                false, 5007041, new Class[]{Context.class, File.class}, Uri.class);
        if (proxy.isSupported) {
            return (Uri) proxy.result;
        }
        // The authority from TConstant.getFileProviderName must match a FileProvider the app declares, or getUriForFile
        // throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, org.devio.takephoto.uitl.TConstant.getFileProviderName(context), file);
    }
}
