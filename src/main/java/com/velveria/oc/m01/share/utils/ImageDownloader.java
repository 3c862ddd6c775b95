/*
 * Downloads a URL to a file asynchronously through a shared singleton, reporting progress, success
 * or failure through a DownloadCallback. A caller must inject an OkHttpClient with setOkHttpClient
 * before download; that client is the only state shared across downloads. download enqueues the
 * request, and OkHttp's response callback streams the body into dirPath/fileName while reporting
 * progress.
 */
package com.velveria.oc.m01.share.utils;

import android.content.Context;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 统一封装图片下载工具类
 */

public class ImageDownloader {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OkHttpClient okHttpClient;

    /**
     * Builds the share directory path as the app's external files directory plus "/share/", or the
     * empty string when context is null.
     */
    public static String getShareDir(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, (Object) null, changeQuickRedirect, true, 5018921, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (context != null) {
            return context.getExternalFilesDir((String) null) + "/share/";
        } else {
            return "";
        }
    }

    public static ImageDownloader getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The instance is created when this holder class is first initialized, which the JVM does
     * lazily and once, on the first getInstance call.
     */
    public static class InstanceHolder {

        private static ImageDownloader INSTANCE = new ImageDownloader();

        InstanceHolder() {
        }

        static ImageDownloader getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 下载文件
     *
     * @param url 文件链接
     * @param dirPath 文件保存的路径
     * @param fileName 文件保存的名字
     * @param callback 写文件的方法回调, 底层下载失败也会通过该callback回调
     */
    public void download(String url, String dirPath, String fileName, DownloadCallback callback) {
        if (PatchProxy.proxy(new Object[]{url, dirPath, fileName, callback}, this, changeQuickRedirect, false, 5018920, new Class[]{String.class, String.class, String.class, DownloadCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a client the failure is reported synchronously on the caller's thread, unlike
        // the outcomes below, which arrive on an OkHttp worker thread.
        if (this.okHttpClient == null) {
            callback.onDownloadFailed(new IllegalStateException("ApiImgDownloader.mOkHttpClient is null"));
            return;
        }
        this.okHttpClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFailure(Call call, IOException e) {
                if (PatchProxy.proxy(new Object[]{call, e}, this, changeQuickRedirect, false, 5018918, new Class[]{Call.class, IOException.class}, Void.TYPE).isSupported) {
                    return;
                }
                callback.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 5018919, new Class[]{Call.class, Response.class}, Void.TYPE).isSupported) {
                    int len;
                    byte[] buf = new byte[2048];
                    // The target directory is created on demand, including missing parents, before
                    // the file is opened.
                    File dir = new File(dirPath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File file = new File(dir, fileName);
                    InputStream is = null;
                    FileOutputStream fos = null;
                    try {
                        is = response.body().byteStream();
                        // The body stream is obtained before the status check so the finally block
                        // closes it for error responses too; a non-2xx code becomes an IOException
                        // delivered through onDownloadFailed.
                        if (!response.isSuccessful()) {
                            throw new IOException("Unexpected response code " + response.code());
                        }
                        long contentLength = response.body().contentLength();
                        fos = new FileOutputStream(file);
                        long sum = 0;
                        while (true) {
                            len = is.read(buf);
                            if (len == -1) {
                                break;
                            }
                            fos.write(buf, 0, len);
                            sum += (long) len;
                            // Progress is the percentage of bytes written so far, e.g. 2048 of
                            // 8192 bytes gives 25; it is reported after every read, and only when
                            // the server sent a positive length, since OkHttp gives -1 when the
                            // length is unknown.
                            int progress = (int) (((((float) sum) * 1.0f) / ((float) contentLength)) * 100.0f);
                            if (contentLength > 0) {
                                callback.onDownloading(progress);
                            }
                        }
                        fos.flush();
                        // Success fires only after the whole body is written and flushed; any
                        // exception from reading or writing goes to onDownloadFailed instead.
                        callback.onDownloadSuccess(file);
                    } catch (Exception e) {
                        callback.onDownloadFailed(e);
                    } finally {
                        try {
                            if (is != null) {
                                is.close();
                            }
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException e) {
                            // close failures are ignored
                        }
                    }
                }
            }
        });
    }

    public void setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    /**
     * Implementations receive network errors, non-2xx responses, write errors and a missing client
     * all through onDownloadFailed.
     */
    public interface DownloadCallback {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
