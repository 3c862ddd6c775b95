/*
 * Empties directories, writes bitmaps to disk as JPEG, downloads a bitmap over HTTP, and saves a
 * bitmap to a temporary file while reporting the outcome. The static methods handle deletion and
 * raw saving and share no state. The instance methods download and save, and saveImage reads the
 * listener stored by setSaveImageListener, so that setter must run before saveImage or the outcome
 * goes unreported. Each method first asks PatchProxy.proxy and returns early when the result is
 * supported.
 */
package com.velveria.oc.sharing.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.velveria.oc.video.businessutils.BitmapUtils;
import com.velveria.oc.m01.utils.FileUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

public class ImageSaver {
    public static final String IMAGE_DIR_PATH = "/sampleapp/images/";
    /**
     * May stay null, in which case saveImage writes the file silently without telling anyone.
     */
    private SaveImageListener saveImageListener;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Callback for saveImage. onImageSaved receives the absolute path of the written file, and
     * onSaveFailed fires only when writing throws an IOException.
     */
    public interface SaveImageListener {
        void onImageSaved(String filePath);
        void onSaveFailed();
    }

    /**
     * Recursively empties the directory at sPath and returns true on success, but never deletes
     * the directory itself or any subdirectory. It returns false when the path is missing, is not
     * a directory, cannot be listed, or when any entry fails to delete. It stops at the first
     * failure, so the remaining entries stay on disk. An empty directory returns true.
     */
    public static boolean deleteDirectory(String sPath) {
        // 删除文件
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sPath},null, changeQuickRedirect,true,5006246,new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ( (Boolean) proxy.result ).booleanValue();
        }
        boolean flag = true;
        // 如果sPath不以文件分隔符结尾，自动添加文件分隔符
        if (!sPath.endsWith(File.separator)) {
            sPath = sPath + File.separator;
        }
        File dirFile = new File(sPath);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        // 删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        // listFiles returns null on an I/O error, so this counts as a failure rather than an empty
        // directory.
        if (files == null) {
            return false;
        }
        for (int i = 0; i < files.length; i++) {
            // 删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            } // 删除子目录
            else {
                // Any entry that is not a plain file goes through the recursive call. Subfolders
                // are emptied but left in place, and an entry that is neither a file nor a
                // directory makes the recursive call return false.
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }
        if (!flag) {
            return false;
        }
        return true;
    }

    /**
     * Deletes one plain file. It returns false when the path is not an existing file or when
     * File.delete fails.
     */
    private static boolean deleteFile(String sPath) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sPath},null,changeQuickRedirect,true,5006247,new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean flag = false;
        File file = new File(sPath);
        // 路径为文件且不为空则进行删除
        if (file.isFile() && file.exists()) {
            flag = file.delete();
        }
        return flag;
    }

    /**
     * Returns a random UUID in its standard 36-character dashed form.
     */
    private static String generateUuid() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,5006244,new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return UUID.randomUUID().toString();
    }

    /** 保存bitmap 到本地 */
    public static void saveBitmap(Bitmap src, String path, String url) {
        // path is the folder to create and url is the full output file path. src is written as
        // JPEG at quality 100 and then recycled, so callers must not draw or reuse src after this
        // call. Errors are only printed, so the caller cannot tell whether the file was written.
        if (PatchProxy.proxy(new Object[]{src,path,url},null,changeQuickRedirect,true,5006248,new Class[]{Bitmap.class,String.class,String.class}, Void.TYPE).isSupported) {
            return;
        }
        File fileFolder = new File(path);
        if (!fileFolder.exists()) { // 如果目录不存在，则创建一个目录
            // mkdir creates only the final folder, so any parent folders must already exist for
            // the stream below to open.
            fileFolder.mkdir();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(url);
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            src.compress(format, 100, out);
            if (!src.isRecycled()) {
                //回收bitmap空间
                src.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Fetches url on the calling thread, waiting on the network, and decodes the response into a
     * Bitmap. It returns null when the URL is malformed, the connection or read fails, or the
     * bytes are not a decodable image. It uses no instance state.
     */
    public Bitmap downloadBitmap(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url},this,changeQuickRedirect,false,5006243,new Class[]{String.class}, Bitmap.class);
        if (proxy.isSupported) {
            return (Bitmap) proxy.result;
        }
        Bitmap bitmap = null;
        try {
            //新建一个URL对象
            URL imageUrl = new URL(url);
            //打开一个HTTP连接
            HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
            // The 6000 ms limit applies only to establishing the connection, not to reading the
            // body.
            conn.setConnectTimeout(6000);
            conn.setDoInput(true);
            // Disables the HTTP cache so the image is always requested again.
            conn.setUseCaches(false);
            InputStream in = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Writes bitmap into a fresh temporary image file from FileUtils and reports the result to the
     * stored listener. Only an IOException becomes onSaveFailed; any other exception propagates to
     * the caller and no listener callback runs.
     */
    public void saveImage(Context context, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{context,bitmap},this,changeQuickRedirect,false,5006245,new Class[]{Context.class,Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        final File f = FileUtils.createTempImageFile(context);
        try {
            BitmapUtils.saveBitmapToFile(f,bitmap);
            if (null != saveImageListener) {
                saveImageListener.onImageSaved(f.getAbsolutePath());
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (null != saveImageListener) {
                saveImageListener.onSaveFailed();
            }
        }

    }

    public void setSaveImageListener(SaveImageListener saveImageListener) {
        this.saveImageListener = saveImageListener;
    }
}
