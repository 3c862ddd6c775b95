/*
 * Static helpers for local media files. They copy a file byte for byte and probe audio duration
 * and video size through a short-lived MediaPlayer. They also detect GIFs from the decoded MIME
 * type and read a path column through the content resolver, with checks on document URI
 * authorities. Each method opens and releases its own stream, cursor or player before returning,
 * and no state is shared beyond the patch hook field. Every method first calls PatchProxy.proxy
 * and returns that result when it reports isSupported.
 */
package com.velveria.oc.chat.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Size;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class MediaFileUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The source stream opens before the try, so a missing src throws before dest is created or
     * truncated. Data is copied in 1024-byte chunks until read returns -1. An empty src gives an
     * empty dest, and an existing dest is overwritten.
     */
    public static void copyFile(File src, File dest) throws IOException {
        if (PatchProxy.proxy(new Object[]{src, dest}, null, changeQuickRedirect, true, 5014603, new Class[]{File.class, File.class}, Void.TYPE).isSupported) {
            return;
        }
        FileInputStream in = new FileInputStream(src);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(dest);
            byte[] b = new byte[1024];
            int len;
            while ((len = in.read(b)) > 0) {
                out.write(b, 0, len);
            }
        } finally {
            // Both streams are closed in finally, including when a write throws.
            in.close();
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Returns the "_data" value of the first matching row. Returns null when the resolver gives no
     * cursor or the cursor has no rows.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        PatchProxyResult obj = PatchProxy.proxy(new Object[]{context, uri, selection, selectionArgs}, null, changeQuickRedirect, true, 5014607, new Class[]{Context.class, Uri.class, String.class, String[].class}, String.class);
        if (obj.isSupported) {
            return (String) obj.result;
        }
        Cursor cursor = null;
        String column = "_data";
        String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Throws IllegalArgumentException if the provider lacks the "_data" column; the
                // finally block still closes the cursor.
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns whole seconds, truncated, so 2999 ms gives 2. An empty or null path, or any failure
     * to open or prepare, gives 0.
     */
    public static int getAudioDuration(String audioFilePath) {
        PatchProxyResult obj = PatchProxy.proxy(new Object[]{audioFilePath}, null, changeQuickRedirect, true, 5014604, new Class[]{String.class}, Integer.TYPE);
        if (obj.isSupported) {
            return ((Integer) obj.result).intValue();
        }
        if (TextUtils.isEmpty(audioFilePath)) {
            return 0;
        }
        long duration = 0;
        File file = new File(audioFilePath);
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(file.getPath());
            // prepare is synchronous, so the duration can be read right after it. The player is
            // released in finally on every path.
            mp.prepare();
            duration = mp.getDuration();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mp.release();
        }
        return (int) (duration / 1000);
    }

    /**
     * Returns null for an empty path or when the file cannot be prepared. A file without a video
     * track reports 0 for both dimensions.
     */
    public static Size getVideoSize(String videoPath) {
        PatchProxyResult obj = PatchProxy.proxy(new Object[]{videoPath}, null, changeQuickRedirect, true, 5014605, new Class[]{String.class}, Size.class);
        if (obj.isSupported) {
            return (Size) obj.result;
        }
        if (TextUtils.isEmpty(videoPath)) {
            return null;
        }
        File file = new File(videoPath);
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(file.getPath());
            mp.prepare();
            return new Size(mp.getVideoWidth(), mp.getVideoHeight());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            mp.release();
        }
    }

    /**
     * Compares only the URI authority; the path and document id are not examined.
     */
    private static boolean isExternalStorageDocument(Uri uri) {
        PatchProxyResult obj = PatchProxy.proxy(new Object[]{uri}, null, changeQuickRedirect, true, 5014608, new Class[]{Uri.class}, Boolean.TYPE);
        return obj.isSupported ? ((Boolean) obj.result).booleanValue() : "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        PatchProxyResult obj = PatchProxy.proxy(new Object[]{uri}, null, changeQuickRedirect, true, 5014609, new Class[]{Uri.class}, Boolean.TYPE);
        return obj.isSupported ? ((Boolean) obj.result).booleanValue() : "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        PatchProxyResult obj = PatchProxy.proxy(new Object[]{uri}, null, changeQuickRedirect, true, 5014610, new Class[]{Uri.class}, Boolean.TYPE);
        return obj.isSupported ? ((Boolean) obj.result).booleanValue() : "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Uses the same check as BitmapUtils.isGifImage: only the header is decoded, and an unreadable
     * file gives false.
     */
    public static boolean isGifFile(String filePath) {
        PatchProxyResult obj = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 5014606, new Class[]{String.class}, Boolean.TYPE);
        if (obj.isSupported) {
            return ((Boolean) obj.result).booleanValue();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        return "image/gif".equals(options.outMimeType);
    }
}
