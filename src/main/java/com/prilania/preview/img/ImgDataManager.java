/*
 * Resolves an image URL to a local file path. cacheImage first looks the URL up in the disk cache
 * on an IO thread and, on a miss or an error, falls back to downloadAsync, which fetches the file
 * through Glide. Both hand the absolute path to the callback on the main thread and record it in
 * pathCache, so getCachedPath can later answer synchronously while the file still exists. One
 * shared instance holds both the path map and the most recent callback.
 */
package com.prilania.preview.img;

import android.content.Context;

import com.jalsania.base.base.BaseApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.signature.EmptySignature;

import logging3.AppLogger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class ImgDataManager {

    /**
     * Maps a URL to the absolute path last delivered for it; entries are added only on success and
     * removed only by clearCache.
     */
    private HashMap<String, String> pathCache = new HashMap<>();
    /**
     * Holds the most recently passed callback; releaseCallback nulls it only if the finished
     * request's callback is still the current one.
     */
    private Callback2 callback;

    public static ImgDataManager getInstance() {
        return Holder.INSTANCE;
    }

    public interface Callback2 {
        void onError(String path);

        void onSuccess(String path);
    }

    public static class Holder {
        public static final ImgDataManager INSTANCE = new ImgDataManager();

        private Holder() {
        }
    }

    private ImgDataManager() {

    }

    public void cacheImage(String url, Callback2 callback) {
        setCallback(callback);
        Observable.<File>create(emitter -> {
            if (emitter != null) {
                File file = getCachedFile(BaseApplication.getInstance(), url);
                // On a miss nothing is emitted, so the subscriber below never fires and the
                // download starts straight from the IO thread.
                if (file == null) {
                    downloadAsync(url, callback);
                } else {
                    emitter.onNext(file);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(file -> {
            // A null callback falls through to the else branch and still starts a download.
            if (file != null && callback != null) {
                String path = file.getAbsolutePath();
                callback.onSuccess(path);
                pathCache.put(url, path);
                releaseCallback(callback);
            } else {
                downloadAsync(url, callback);
            }
        }, throwable -> {
            // A failed cache lookup falls back to a download, but only when there is a callback to
            // report to.
            AppLogger.debugFormat("ImgDataManger " + throwable);
            if (callback != null) {
                downloadAsync(url, callback);
            }
        });
    }

    private void downloadAsync(String url, Callback2 callback) {
        setCallback(callback);
        Observable.<File>create(emitter -> {
            if (emitter != null) {
                // submit().get() blocks the IO thread until Glide finishes; a failed download
                // throws, and the throwable reaches the error handler below.
                emitter.onNext(Glide.with(BaseApplication.getInstance())
                        .download(url)
                        .submit().get());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(file -> {
            if (file != null && callback != null) {
                String path = file.getAbsolutePath();
                callback.onSuccess(path);
                pathCache.put(url, path);
            } else if (callback != null) {
                callback.onError(url);
            }
            releaseCallback(callback);
        }, throwable -> {
            AppLogger.debugFormat("ImgDataManger " + throwable);
            if (callback != null) {
                callback.onError(url);
            }
            releaseCallback(callback);
        });
    }


    public File getCachedFile(Context context, String url) {
        // Builds a key from the URL with an empty signature, then turns it into the safe key
        // string the disk cache entry is stored under.
        DataCacheKey originalKey = new DataCacheKey(new GlideUrl(url), EmptySignature.obtain());
        String safeKey = new SafeKeyGenerator().getSafeKey(originalKey);

        try {
            DiskLruCache diskLruCache = DiskLruCache.open(new File(context.getCacheDir(), "image_manager_disk_cache"), 1, 1, 262144000L);
            try {
                DiskLruCache.Value cacheFile = diskLruCache.get(safeKey);

                if (cacheFile != null)
                    return cacheFile.getFile(0);
            } finally {
                // The cache is closed in finally, so it is released even when the lookup returns
                // early; the returned file stays on disk.
                diskLruCache.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached when there is no entry or opening the cache failed.
        return null;
    }

    public String getCachedPath(String url) {
        // A recorded path whose file has since been deleted yields null, but the stale entry stays
        // in the map.
        if (pathCache != null && !pathCache.isEmpty() && pathCache.containsKey(url)) {

            if (isFileExists(pathCache.get(url))) {
                return pathCache.get(url);
            }
        }
        return null;
    }

    /**
     * Returns false for a missing file and for any exception, for example a null path making new
     * File throw.
     */
    private boolean isFileExists(String path) {
        try {
            File f = new File(path);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }


    public void clearCache() {
        if (pathCache != null) {
            pathCache.clear();
        }
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    private void releaseCallback(Callback2 finishedCallback) {
        // Compared by identity, so a newer callback set by another request is kept.
        if (callback == finishedCallback) {
            callback = null;
        }
    }


}
