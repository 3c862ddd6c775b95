/*
 * Saves remote images and files into the device's media directory and hands saved files to the
 * media scanner. saveImage and saveFile reject input lacking an http: or https: substring, fetch
 * through Glide on the RxJava io scheduler and take the result on the main thread. saveImage then
 * passes the bitmap to saveBitmap, which picks GIF or JPEG and writes on a new thread. GIFs are
 * copied byte for byte from Glide's download, other images are compressed to JPEG, and copies are
 * checked by existence and length. ImageSaveListener hears the outcome on the main thread or on a
 * worker thread, depending on the path.
 */
package com.prilania.preview.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.jalsania.base.base.BaseApplication;
import com.bumptech.glide.Glide;
import com.velveria.oc.chat.util.BitmapUtils;
import com.velveria.oc.m01.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import logging3.AppLogger;

/**
 * @description 细粒度职责（只负责保存图片）
 */
public class ImageSaveHelper {

    /**
     * Both prefixes are matched with contains, so they may appear anywhere in the string, not only
     * at its start.
     */
    public static final String HTTP_PREFIX = "http:";

    public static final String HTTPS_PREFIX = "https:";

    /**
     * Two uppercase hex digits per byte, with a leading 0 for values under 16: bytes 0x0A and 0xFF
     * give "0AFF". Masking with 0xFF turns a negative byte such as -1 into 255 before formatting,
     * and a null or empty array returns null.
     */
    private static String bytesToHex(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();

        if (src == null || src.length <= 0) {
            return null;
        }

        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v).toUpperCase();
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * Copies oldPath to newPath in 1444-byte chunks when oldPath exists; a missing source or any
     * I/O error is only printed. newPath is returned in every case, so callers check the copy's
     * existence and length to learn whether it worked.
     */
    public static String copyFile(String oldPath, String newPath) {
        try {
            File oldFile = new File(oldPath);
            if (oldFile.exists()) { //文件存在时
                // try-with-resources closes both streams even when a read or write throws.
                try (InputStream inStream = new FileInputStream(oldPath); //读入原文件
                     FileOutputStream fs = new FileOutputStream(newPath)) {
                    byte[] buffer = new byte[1444];
                    int byteRead;
                    while ((byteRead = inStream.read(buffer)) != -1) {
                        fs.write(buffer, 0, byteRead);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return newPath;
    }

    /**
     * Result callback for the save methods; the thread that calls it depends on the method and the
     * branch taken.
     */
    public interface ImageSaveListener {
        void onSuccess();
        void onFailure();
    }

    /**
     * An empty URL returns without calling the listener; a URL without either prefix fails at once
     * on the calling thread.
     */
    public static void saveImage(String imageUrl, ImageSaveListener listener) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        if (!imageUrl.contains(HTTP_PREFIX) && !imageUrl.contains(HTTPS_PREFIX)) {
            if (null != listener) {
                listener.onFailure();
            }
            return;
        }

        // Glide's blocking get runs on the io scheduler, the bitmap is delivered on the main
        // thread, and saveBitmap then starts its own writer thread.
        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
            // Integer.MIN_VALUE requests the original size
            Bitmap bitmap = Glide.with(BaseApplication.getInstance())
                    .asBitmap()
                    .load(imageUrl)
                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();

            if (null != bitmap) {
                emitter.onNext(bitmap);
                emitter.onComplete();
            }else {
                // A null bitmap emits nothing downstream, so only this direct call reports the
                // failure, and it does so from the io thread.
                if (null != listener) {
                    listener.onFailure();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    saveBitmap(BaseApplication.getInstance(), imageUrl, bitmap, listener);
                }, throwable -> {
                    // Errors thrown by Glide's get arrive here on the main thread.
                    if (null != listener) {
                        listener.onFailure();
                    }
                });
    }

    /**
     * Same checks and threading as saveImage, but Glide downloads the raw file, which is then
     * copied into the media directory.
     */
    public static void saveFile(String fileUrl, ImageSaveListener listener) {
        if (TextUtils.isEmpty(fileUrl)) {
            return;
        }

        if (!fileUrl.contains(HTTP_PREFIX) && !fileUrl.contains(HTTPS_PREFIX)) {
            if (null != listener) {
                listener.onFailure();
            }
            return;
        }

        Observable.create((ObservableOnSubscribe<File>) emitter -> {
            File file = Glide.with(BaseApplication.getInstance())
                    .asFile()
                    .load(fileUrl)
                    .submit()
                    .get();

            if (null != file) {
                emitter.onNext(file);
                emitter.onComplete();
            } else {
                if (null != listener) {
                    listener.onFailure();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {

                    // The name is the current time in milliseconds plus .jpg, whatever the
                    // downloaded content is.
                    String fileName = System.currentTimeMillis() + ".jpg";
                    String path = FileUtils.getMediaPath(BaseApplication.getInstance()) + fileName;
                    copyFile(file.getAbsolutePath(), path);
                    File imageFile = new File(path);
                    // copyFile swallows its errors, so success is judged by the copy existing with
                    // the same length as Glide's file.
                    if (!imageFile.exists() || imageFile.length() != file.length()) {
                        if (null != listener) {
                            listener.onFailure();
                        }
                        return;
                    }
                    FileUtils.notifyMediaScanner(BaseApplication.getInstance(), imageFile);
                    listener.onSuccess();

                }, throwable -> {
                    if (null != listener) {
                        listener.onFailure();
                    }
                });
    }

    /**
     * 获取文件头信息(可根据头信息判断文件是png还是jpg)
     */
    public static String getFileHeader(String filePath) {
        // Reads up to the first four bytes at filePath and returns them as hex; when the file
        // cannot be opened or read, the result stays "".
        FileInputStream is = null;
        String value = "";
        try {
            is = new FileInputStream(filePath);
            byte[] b = new byte[4];
            /*
             * int read() 从此输入流中读取一个数据字节。 int read(byte[] b) 从此输入流中将最多 b.length
             * 个字节的数据读入一个 byte 数组中。 int read(byte[] b, int off, int len)
             * 从此输入流中将最多 len 个字节的数据读入一个 byte 数组中。
             */
            is.read(b, 0, b.length);
            value = bytesToHex(b);
        } catch (Exception e) {
        } finally {
            // Closed in finally so the stream is released on both paths; a close error is only
            // logged.
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    AppLogger.debugFormat("getFileHeader error");
                }
            }
        }
        return value;
    }

    /**
     * Blocks until Glide has the original-size file in its cache, then returns its absolute path,
     * or null when the wait is interrupted or the load fails. It is called only from the worker
     * thread that saveBitmap starts.
     */
    private static String downloadToCachedPath(String imageUrl) {

        Future<File> futureTarget = Glide.with(BaseApplication.getInstance())
                .load(imageUrl)
                .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);

        try {
            File file = futureTarget.get();
            return file.getAbsolutePath();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Chooses GIF or JPEG for the image and starts a new thread that writes it, so the listener is
     * called from that thread.
     */
    public static void saveBitmap(Context context, String imageUrl, Bitmap bitmap, ImageSaveListener listener) {

        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        // Drops a resize or format suffix so the type check sees the plain URL: "a.gif@w_200"
        // becomes "a.gif". Only the text before the first occurrence is kept, and "@w_" is checked
        // first.
        String realUrl = imageUrl;
        if (imageUrl.contains("@w_")) {
            String[] str = imageUrl.split("@w_");
            realUrl = str[0];
        } else if (imageUrl.contains("@f_webp,o_1")) {
            String[] str = imageUrl.split("@f_webp,o_1");
            realUrl = str[0];
        }

        // 首先保存图片
        String appDir = FileUtils.getMediaPath(context);

        // JPEG output goes to the "acme" subfolder of the media path, while saveGifFromUrl writes
        // GIFs to the media path itself.
        File file = new File(appDir, "acme");
        if (!file.exists()) {
            file.mkdir();
        }

        String fileName = "jpg";
        // A name ending in gif or GIF is taken as a GIF. Otherwise the first four bytes read from
        // realUrl as a local path decide: 47494638 selects gif, and anything else, including ""
        // from a failed read, gives jpg.
        if (TextUtils.isEmpty(realUrl) || !(realUrl.endsWith("gif") || realUrl.endsWith("GIF"))) {
            String type = getFileHeader(realUrl);
            if (type != null && type.equals("47494638")) {
                fileName = "gif";
            } else {
                fileName = "jpg";
            }
        } else {
            fileName = "gif";
        }

        String pictureName = System.currentTimeMillis() + "." + fileName;

        // GIFs bypass the bitmap and copy Glide's downloaded file, so the saved bytes are the
        // original download rather than one recompressed frame.
        if ("gif".equals(fileName) || "GIF".equals(fileName)) {
            final String cachedPictureName = pictureName;
            final String cachedContentUrl = realUrl;
            Thread thread = new Thread(() -> saveGifFromUrl(context, cachedPictureName, cachedContentUrl, listener));
            thread.start();
            return;
        }

        // Network URLs get the timestamped .jpg name; any other realUrl takes its extension from
        // BitmapUtils.getImageFormat.
        if (realUrl.contains(HTTP_PREFIX) || realUrl.contains(HTTPS_PREFIX)) {
            Thread thread = new Thread(() -> saveBitmapAsJpeg(file, pictureName, bitmap, context, listener));
            thread.start();
        } else {
            final String cachedContentUrl = realUrl;
            Thread thread = new Thread(() -> saveBitmapWithExtension(cachedContentUrl, file, bitmap, context, listener));
            thread.start();
        }
    }

    /**
     * Runs on a worker thread: downloads into Glide's cache, copies the file into the media
     * directory and accepts the copy only if it exists with the source's length.
     */
    private static void saveGifFromUrl(Context context, String fileName, String realUrl, ImageSaveListener listener) {
        String path = FileUtils.getMediaPath(context) + fileName;
        String downloadUrl = downloadToCachedPath(realUrl);
        if (downloadUrl == null) {
            if (null != listener) {
                listener.onFailure();
            }
            return;
        }
        copyFile(downloadUrl, path);
        File imageFile = new File(path);
        if (!imageFile.exists() || imageFile.length() != new File(downloadUrl).length()) {
            if (null != listener) {
                listener.onFailure();
            }
            return;
        }
        FileUtils.notifyMediaScanner(context, imageFile);
        if (null != listener) {
            listener.onSuccess();
        }
    }

    /**
     * Compresses the bitmap as JPEG at quality 100 into file/pictureName. compress's return value
     * decides success, and any exception while opening or writing counts as failure.
     */
    private static void saveBitmapAsJpeg(File file, String pictureName, Bitmap bitmap, Context context, ImageSaveListener listener) {
        File imageFile = new File(file, pictureName);
        boolean saved = false;
        try {
            FileOutputStream fos = new FileOutputStream(imageFile);
            try {
                //通过io流的方式来压缩保存图片
                saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                // Closes the stream in finally even when compress or flush throws; that
                // IOException is caught below.
                fos.close();
            }
        } catch (FileNotFoundException e) {
            saved = false;
            e.printStackTrace();
        } catch (IOException e) {
            saved = false;
            e.printStackTrace();
        }
        if (!saved) {
            if (null != listener) {
                listener.onFailure();
            }
            return;
        }
        FileUtils.notifyMediaScanner(context, imageFile);
        if (null != listener) {
            listener.onSuccess();
        }
    }

    /**
     * Same write as saveBitmapAsJpeg except for the file name, which uses the extension from
     * BitmapUtils.getImageFormat, or jpg when that is empty; the content is still JPEG.
     */
    private static void saveBitmapWithExtension(String realUrl, File file, Bitmap bitmap, Context context, ImageSaveListener listener) {
        String endPoint = BitmapUtils.getImageFormat(realUrl);

        if (TextUtils.isEmpty(endPoint)) {
            endPoint = "jpg";
        }

        String pictureName = System.currentTimeMillis() + "." + endPoint;

        File imageFile = new File(file, pictureName);
        boolean saved = false;
        try {
            FileOutputStream fos = new FileOutputStream(imageFile);
            try {
                //通过io流的方式来压缩保存图片
                saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            saved = false;
            e.printStackTrace();
        } catch (IOException e) {
            saved = false;
            e.printStackTrace();
        }
        if (!saved) {
            if (null != listener) {
                listener.onFailure();
            }
            return;
        }
        FileUtils.notifyMediaScanner(context, imageFile);
        if (null != listener) {
            listener.onSuccess();
        }
    }
}
