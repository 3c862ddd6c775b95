/*
 * Trims a video with EpEditor, scaling the output so the short side becomes 720 when both sides
 * reach 720. After a successful run it extracts eight scaled bitmaps from the source on a
 * background AsyncTask. All state is static and shared: the current VideoTrimCallback, a Handler
 * used for the failure toast, and the list of extracted frames. trimVideo stores the callback that
 * extraction and failure later notify. release clears the callback and handler and can recycle the
 * frames; after that, a failure no longer shows a toast or calls onCancel.
 */
package com.velveria.oc.m01.view.gui.send.crop;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Handler;

import com.jalsania.base.utils.ToastUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public class  TrimVideoManager {
    public static final String TAG = "TrimVideoManger";
    /**
     * 视频缓存地址
     */
    public static String cacheDir;

    /**
     * 最小边
     */
    private static int minSize = 720;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created during class initialization, so it is bound to the looper of the thread that first
     * loads this class. release sets it to null, and trimVideo recreates it on the calling thread.
     */
    private static Handler handler = new Handler();
    private static VideoTrimCallback callback;
    /**
     * 帧
     */
    private static ArrayList<Bitmap> frames = new ArrayList<>();

    static Handler getHandler() {
        return handler;
    }

    static VideoTrimCallback getCallback() {
        return callback;
    }

    /**
     * These raw-typed accessors are used by the extraction task; the list may be null after
     * release(true).
     */
    static ArrayList getFrameList() {
        return frames;
    }

    static void setFrames(ArrayList frameList) {
        frames = frameList;
    }

    /**
     * Builds the directory path under the application's external cache dir on every call and
     * creates the directory when it is absent. The path is returned whether or not creation
     * succeeds.
     */
    public static String getCacheDir() {
        PatchProxyResult result = PatchProxy .proxy(new Object[]{}, (Object)null, changeQuickRedirect, true, 5010205, new Class[0], String.class);
        if (result.isSupported) {
            return (String)result.result;
        } else {
            cacheDir = M01Application.getInstance3().getExternalCacheDir().getAbsolutePath() + "/chj_trim/";
            File file = new File(cacheDir);
            if (file.exists()) {
                return cacheDir;
            } else {
                if (!cacheDir.endsWith(File.separator)) {
                    cacheDir += File.separator;
                }

                return file.mkdirs() ? cacheDir : cacheDir;
            }
        }
    }

    public static ArrayList<Bitmap> getFrames() {
        return frames;
    }

    /**
     * The callback is invoked from the background thread, not the main thread. Any exception while
     * reading the file, including a missing or unparsable metadata value, ends extraction and
     * calls onCancel.
     */
    public static void extractFrames(final String videoPath, final int frameCount, final int picWidth, final int picHeight) {
        if (!PatchProxy .proxy(new Object[]{videoPath, frameCount, new Integer(picWidth), new Integer(picHeight)}, (Object)null, changeQuickRedirect, true, 5010207, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            (new AsyncTask<Object, Object, Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Object doInBackground(Object... objects) {
                    PatchProxyResult result = PatchProxy .proxy(new Object[]{objects}, this, changeQuickRedirect, false, 5010204, new Class[]{Object[].class}, Object.class);
                    if (result.isSupported) {
                        return result.result;
                    } else {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                            retriever.setDataSource(videoPath);
                            String time = retriever.extractMetadata(9);
                            // The metadata value is multiplied by 1000 to reach the microsecond
                            // units that getFrameAtTime takes.
                            long videoLength = Long.valueOf(time) * 1000L;
                            // Frames are taken at 0, interval, 2·interval and so on while below
                            // the length, so a remainder adds one frame. For example, a value of
                            // 10 with frameCount 3 gives length 10000 and interval 3333, with
                            // frames at 0, 3333, 6666 and 9999, four in all.
                            long interval = videoLength / (long)frameCount;
                            if (TrimVideoManager.getFrameList() == null) {
                                TrimVideoManager.setFrames(new ArrayList());
                            }

                            for(long i = 0L; i < videoLength; i += interval) {
                                Bitmap bitmap = retriever.getFrameAtTime(i, 3);
                                if (bitmap != null) {
                                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, picWidth, picHeight, true);
                                    // createScaledBitmap can return its input unchanged when the
                                    // size already matches, so the source is recycled only when a
                                    // new bitmap was made.
                                    if (scaledBitmap != bitmap) {
                                        bitmap.recycle();
                                    }
                                    this.publishProgress(new Object[]{scaledBitmap});
                                    // Locks the same monitor as the static synchronized release,
                                    // so a concurrent release(true) cannot clear the list during
                                    // an add. If the list was already cleared, the new frame is
                                    // recycled instead of kept.
                                    synchronized (TrimVideoManager.class) {
                                        if (TrimVideoManager.getFrameList() != null) {
                                            TrimVideoManager.getFrameList().add(scaledBitmap);
                                        } else {
                                            scaledBitmap.recycle();
                                        }
                                    }
                                }
                            }

                            // The callback is read at this point, so it is whichever one is
                            // current now, which may not be the one passed to trimVideo.
                            if (TrimVideoManager.getCallback() != null) {
                                TrimVideoManager.getCallback().onFramesReady(videoPath);
                            }
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                            if (TrimVideoManager.getCallback() != null) {
                                TrimVideoManager.getCallback().onCancel();
                            }
                        } finally {
                            try {
                                retriever.release();
                            } catch (IOException e) {
                                e.printStackTrace();
                                AppLogger.info("TrimVideoManger",e.getMessage());
                            }

                        }

                        return null;
                    }
                }

                @Override
                public void onProgressUpdate(Object... values) {
                }

                @Override
                public void onPostExecute(Object o) {
                }
            }).execute(new Object[0]);
        }
    }

    public static void setCallback(VideoTrimCallback callback) {
        TrimVideoManager.callback = callback;
    }

    /**
     * startPos and duration are in milliseconds and are divided by 1000 for EpVideo. callback must
     * not be null, because onStart is called on it directly, on the caller's thread, before the
     * edit starts.
     */
    public static void trimVideo(final String sourcePath, final String targetPath, final int oriWidth, final int oriHeight, long startPos, long duration, final VideoTrimCallback callback) {
        if (!PatchProxy .proxy(new Object[]{sourcePath, targetPath, new Integer(oriWidth), new Integer(oriHeight), new Long(startPos), new Long(duration), callback}, (Object)null, changeQuickRedirect, true, 5010206, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE, Long.TYPE, Long.TYPE, VideoTrimCallback.class}, Void.TYPE).isSupported) {
            TrimVideoManager.callback = callback;

            int videoWidth = oriWidth;
            int videoHeight = oriHeight;
            EpVideo inputVideo = new EpVideo(sourcePath);
            EpEditor.OutputOption outOption = new EpEditor.OutputOption(targetPath);
            // For example, 1920x1080 has both sides at or above 720 and a ratio of 1.777…, so the
            // output is 1280x720. 1080x1920 gives 720x1280, and 640x480 keeps its size.
            if(videoWidth < minSize || videoHeight < minSize){
                outOption.setWidth(videoWidth);
                outOption.setHeight(videoHeight);
            }  else{ //两条边都不小于最小边，将短边缩放到最小边
                int  oriMin = Math.min(videoWidth,videoHeight);
                int  oriMax = Math.max(videoWidth,videoHeight);
                float ratio = (float)(oriMax)/oriMin;
                if (videoWidth > videoHeight) {
                    outOption.setWidth((int)(minSize*ratio));
                    outOption.setHeight(minSize);
                    videoWidth = (int)(minSize*ratio) ;
                    videoHeight = minSize;
                }else{
                    outOption.setWidth(minSize);
                    outOption.setHeight((int)(minSize*ratio));
                    videoWidth = minSize;
                    videoHeight =(int)(minSize*ratio) ;
                }
            }
            // For example, startPos 2000 and duration 10000 pass 2.0 and 8.0.
            inputVideo.clip((float)startPos / 1000.0F, (float)(duration - startPos) / 1000.0F);
            callback.onStart();
            if (handler == null) {
                handler = new Handler();
            }
            AppLogger.debug(TAG,"onStart");
            final long startTime = System.currentTimeMillis();
            // These copies exist so the listener can capture them, since it needs effectively
            // final values.
            int finalVideoHeight = videoHeight;
            int finalVideoWidth = videoWidth;
            EpEditor.exec(inputVideo, outOption, new OnEditorListener() {
                 @Override
                 public void onSuccess() {
                      if (!PatchProxy .proxy(new Object[0], this, changeQuickRedirect, false, 5010201, new Class[0], Void.TYPE).isSupported) {
                            AppLogger.infoFormat(TAG + " " +"onSuccess diffTime:" + (System.currentTimeMillis() - startTime));
                            // Frames are read from the source file and scaled to the computed
                            // output size.
                            TrimVideoManager.extractFrames(sourcePath, 8, finalVideoWidth, finalVideoHeight);
                      }
                 }

                public static ChangeQuickRedirect changeQuickRedirect;

                private static void showNotSupported() {
                    if (!PatchProxy .proxy(new Object[0], (Object)null, changeQuickRedirect, true, 5010203, new Class[0], Void.TYPE).isSupported) {
                        ToastUtils.showShortCentered(M01Application.getInstance3().getResources().getString(R.string.video_not_support));
                    }
                }

                @Override
                public void onFailure(int ref) {
                    if (!PatchProxy .proxy(new Object[]{new Integer(ref)}, this, changeQuickRedirect, false, 5010202, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        AppLogger.infoFormat(TAG + " " + "onFailure ref:" + ref + ",diffTime:" + (System.currentTimeMillis() - startTime));
                        // After release nulls the handler, a failure shows no toast and onCancel
                        // is not called. Only the toast goes through the handler; onCancel runs on
                        // the listener's own thread.
                        if (TrimVideoManager.getHandler() != null) {
                            Handler mainHandler = TrimVideoManager.getHandler();
                            mainHandler.post(() -> {
                                showNotSupported();
                            });
                            if (TrimVideoManager.getCallback() != null) {
                                TrimVideoManager.getCallback().onCancel();
                            }
                        }

                    }
                }
            });
        }
    }

    /**
     * Uses the class monitor, the same one that extraction takes when adding frames. With
     * clearFrames, each bitmap is recycled and the list is set to null, so a later extraction
     * starts a fresh list. Without it, the frames stay available through getFrames.
     */
    public static synchronized void release(boolean clearFrames) {
        if (!PatchProxy .proxy(new Object[]{new Byte((byte)(clearFrames ? 1 : 0))}, (Object)null, changeQuickRedirect, true, 5010208, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            setCallback((VideoTrimCallback)null);
            callback = null;
            handler = null;
            if (clearFrames && frames != null) {
                Iterator frameIterator = frames.iterator();

                while(frameIterator.hasNext()) {
                    Bitmap frame = (Bitmap)frameIterator.next();
                    if (frame != null) {
                        frame.recycle();
                    }
                }

                frames.clear();
                frames = null;
            }

        }
    }
}
