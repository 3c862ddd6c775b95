/* Stand-in for TakePhoto's helpers (org.devio.takephoto; not served): start requests, crop, convert results. */
package org.devio.takephoto.uitl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.Image;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TException;
import org.devio.takephoto.model.TExceptionType;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TIntentWap;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TUtils {
    /** Request code of the library's own crop; the other app's crop answers under 1001. */
    private static final int REQUEST_OWN_CROP = 6709;

    /**
     * A null image list gives an empty list here, unlike TakePhoto, which loops over the list
     * without a null check and so fails on null.
     */
    public static ArrayList<Uri> convertImageToUri(Context context, ArrayList<Image> images) throws TException {
        ArrayList<Uri> uris = new ArrayList<>();
        if (images != null) {
            for (Image image : images) {
                uris.add(TUriParse.getTempUri(context, new File(image.path)));
            }
        }
        return uris;
    }

    /**
     * A null list gives an empty result here too, where TakePhoto's loop has no null check.
     */
    public static ArrayList<TImage> getTImagesWithImages(ArrayList<Image> images, TImage.FromType fromType) {
        ArrayList<TImage> result = new ArrayList<>();
        if (images != null) {
            for (Image image : images) {
                result.add(TImage.of(image.path, fromType));
            }
        }
        return result;
    }

    public static void startActivityForResult(TContextWrap contextWrap, TIntentWap intentWap) {
        if (contextWrap.getFragment() != null) {
            contextWrap.getFragment().startActivityForResult(intentWap.getIntent(), intentWap.getRequestCode());
        } else {
            contextWrap.getActivity().startActivityForResult(intentWap.getIntent(), intentWap.getRequestCode());
        }
    }

    private static boolean resolves(Activity activity, Intent intent) {
        return !activity.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /** Starts the first of the intents, from defaultIndex on, that an app answers. */
    public static void sendIntentBySafely(TContextWrap contextWrap, List<TIntentWap> intentWapList, int defaultIndex,
            boolean isCrop) throws TException {
        for (int i = defaultIndex; i < intentWapList.size(); i++) {
            if (resolves(contextWrap.getActivity(), intentWapList.get(i).getIntent())) {
                startActivityForResult(contextWrap, intentWapList.get(i));
                return;
            }
        }
        throw new TException(isCrop ? TExceptionType.TYPE_NO_MATCH_CROP_INTENT : TExceptionType.TYPE_NO_MATCH_PICK_INTENT);
    }

    public static void captureBySafely(TContextWrap contextWrap, TIntentWap intentWap) throws TException {
        if (!resolves(contextWrap.getActivity(), intentWap.getIntent())) {
            throw new TException(TExceptionType.TYPE_NO_CAMERA);
        }
        startActivityForResult(contextWrap, intentWap);
    }

    public static void cropWithOtherAppBySafely(TContextWrap contextWrap, Uri imageUri, Uri outPutUri, CropOptions options) {
        Intent intent = IntentUtils.getCropIntentWithOtherApp(imageUri, outPutUri, options);
        if (resolves(contextWrap.getActivity(), intent)) {
            startActivityForResult(contextWrap, new TIntentWap(intent, 1001));
        } else {
            cropWithOwnApp(contextWrap, imageUri, outPutUri, options);
        }
    }

    /** The library's own crop screen isn't here: the system crop is asked under the own crop's request code. */
    public static void cropWithOwnApp(TContextWrap contextWrap, Uri imageUri, Uri outPutUri, CropOptions options) {
        startActivityForResult(contextWrap,
                new TIntentWap(IntentUtils.getCropIntentWithOtherApp(imageUri, outPutUri, options), REQUEST_OWN_CROP));
    }

    public static ProgressDialog showProgressDialog(Activity activity, String... progressTitle) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        String title = progressTitle != null && progressTitle.length > 0 ? progressTitle[0] : "";
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(title);
        dialog.show();
        return dialog;
    }
}
