/*
 * Stand-in for TakePhoto's Uri helpers (org.devio.takephoto; not served): a file Uri to the app's FileProvider
 * Uri and back, and a picked content Uri to a readable file (copied into the cache).
 */
package org.devio.takephoto.uitl;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import org.devio.takephoto.model.TException;
import org.devio.takephoto.model.TExceptionType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TUriParse {
    public static Uri getTempUri(Context context, File file) {
        return FileProvider.getUriForFile(context, TConstant.getFileProviderName(context), file);
    }

    public static Uri convertFileUriToFileProviderUri(Context context, Uri uri) {
        if (uri != null && "file".equals(uri.getScheme())) {
            return getTempUri(context, new File(uri.getPath()));
        }
        return uri;
    }

    /** The file behind a Uri of the app's own FileProvider (its last path segment under the cache's images), else the Uri's path. */
    public static String parseOwnUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (TConstant.getFileProviderName(context).equals(uri.getAuthority())) {
            return new File(context.getExternalCacheDir() == null ? context.getCacheDir() : context.getExternalCacheDir(),
                    uri.getLastPathSegment()).getPath();
        }
        return uri.getPath();
    }

    public static String getFilePathWithDocumentsUri(Uri uri, Activity activity) throws TException {
        return getFilePathWithUri(uri, activity);
    }

    public static String getFilePathWithUri(Uri uri, Activity activity) throws TException {
        if (uri == null) {
            throw new TException(TExceptionType.TYPE_URI_NULL);
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File out = new File(activity.getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                throw new TException(TExceptionType.TYPE_URI_PARSE_FAIL);
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
        } catch (IOException e) {
            throw new TException(TExceptionType.TYPE_URI_PARSE_FAIL);
        }
        String path = out.getPath();
        if (TextUtils.isEmpty(path)) {
            throw new TException(TExceptionType.TYPE_URI_PARSE_FAIL);
        }
        return path;
    }
}
