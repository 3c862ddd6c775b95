/*
 * Turns a URI string into an image: loadBitmap reads a Bitmap through the given activity's content
 * resolver, while loadDrawable picks between decoding a local file (file scheme) and asking the
 * React Native resource helper for a drawable. Each method except the constructor first calls
 * PatchProxy.proxy with its arguments; when the returned result reports isSupported, that result
 * is returned and the method's own body is skipped. The class keeps no state besides the
 * changeQuickRedirect field handed to those calls, and it cannot be instantiated.
 */
package app.image2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.facebook.react.views.imagehelper.ResourceDrawableIdHelper;
import com.prilania.android.util.android.AppContextHolder;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.IOException;

/**
 * 抽离图片加载能力
 */
public class ImageLoader {

    private static final String FILE_SCHEME = "file";
    /**
     * Shared by the PatchProxy.proxy call at the top of every method in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageLoader() {
    }

    @Nullable
    public static Bitmap loadBitmap(@Nullable Activity activity,String uri) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, uri}, null, changeQuickRedirect, true, 5017832,
                new Class[]{Activity.class, String.class}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        Bitmap bitmap = null;
        // Returns null without touching the resolver when there is no activity or the string is
        // null or empty.
        if (activity == null || uri == null || TextUtils.isEmpty(uri)) {
            return bitmap;
        }
        Uri imageUri = null;
        // A parse failure is logged and turned into a null result rather than thrown to the
        // caller.
        try {
        imageUri = Uri.parse(uri);
        } catch (Exception e) {
            e.printStackTrace();
            return bitmap;
        }
        if (imageUri == null) {
            return bitmap;
        }
        // An IOException from the resolver, such as unreadable content, is only logged, so the
        // method returns null and callers must handle that.
        try {
            bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), imageUri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Check whether the uri uses the file scheme
     */
    private static boolean isFileUri(Uri uri) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uri}, null, changeQuickRedirect, true, 5017829,
                new Class[]{Uri.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return FILE_SCHEME.equals(uri.getScheme());
    }

    /**
     * Load the drawable from a local file
     */
    private static Drawable loadFileDrawable(Uri uri) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uri}, null, changeQuickRedirect, true, 5017830,
                new Class[]{Uri.class}, Drawable.class);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
        return new BitmapDrawable(
                AppContextHolder.getContext().getResources(),
                bitmap);
    }

    @Nullable
    public static Drawable loadDrawable(String uri) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uri}, null, changeQuickRedirect, true, 5017828,
                new Class[]{String.class}, Drawable.class);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        // TextUtils.isEmpty covers both null and "", so neither reaches Uri.parse.
        if (TextUtils.isEmpty(uri)) {
            return null;
        }

        final Uri localUri = Uri.parse(uri);
        if (isFileUri(localUri)) {
            return loadFileDrawable(localUri);
        } else {
            // Any scheme other than "file", or none, passes the original string unchanged to the
            // resource helper.
            return loadResourceDrawable(uri);
        }
    }

    /**
     * Load the drawable from an app resource
     */
    private static Drawable loadResourceDrawable(String uriString) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uriString}, null, changeQuickRedirect, true, 5017831,
                new Class[]{String.class}, Drawable.class);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        return ResourceDrawableIdHelper.getInstance().getResourceDrawable(AppContextHolder.getContext(), uriString);
    }
}
