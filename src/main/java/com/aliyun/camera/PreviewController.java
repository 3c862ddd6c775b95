/*
 * Holds overlay views, MV playback, effects and beauty settings for a native preview and forwards
 * them by handle. While the handle is -1, image, bitmap and gif views, the MV callback and the
 * beauty settings are only stored, and the add methods return 0. setHandleId then replays them.
 * Most calls made with a live handle take GlLock.LOCK and check the handle again inside it,
 * returning -600006 or doing nothing if it has become -1. Setting the handle back to -1 makes
 * later calls store or fail again.
 */
package com.aliyun.camera;

import android.graphics.Bitmap;

import com.aliyun.common.gl.GlLock;
import com.qu.preview.NativePreview;

import java.util.HashMap;
import java.util.Map;

public class PreviewController {

    /**
     * Pending gif views by layer; only the path and period are kept, so position, size, alpha and
     * loop passed to addGifView are not replayed.
     */
    private Map<Integer, GifEntry> gifViews = new HashMap<>();

    /**
     * Pending image sources by layer, each a String path or a Bitmap; a second add on the same
     * layer replaces the first, and a bitmap and a path share the same map.
     */
    private Map<Integer, Object> viewSources = new HashMap<>();

    // Controller NativePreview Handle
    private long handleId = -1;
    private NativePreview.MvCallback mvCallback;
    /**
     * 0 means no level chosen, and enabling beauty then uses level 3.
     */
    private int beautyLevel = 0;
    private boolean beautyEnabled = true;


    /**
     * With no handle, the bitmap is kept for replay and 0 is returned; if the handle is cleared
     * while waiting for the lock, -600006 is returned instead.
     */
    public int addBitmapView(Bitmap bitmap, int layerIndex) {
        if (handleId == -1) {
            viewSources.put(layerIndex, bitmap);
            return 0;
        }
        synchronized (GlLock.LOCK) {
            new StringBuilder().append("Native Preview addImgViewWithBmp, handleID = ").append(handleId);
            if (handleId == -1) {
                return -600006;
            } else {
                return NativePreview.addImgViewWithBm(handleId, layerIndex, bitmap, -0, -0, 0.5f, 0.5f, 0);
            }
        }
    }

    public int addImageView(String imagePath, int layerIndex) {
        if (handleId == -1) {
            viewSources.put(layerIndex, imagePath);
            return 0;
        }
        synchronized (GlLock.LOCK) {
            new StringBuilder().append("Native Preview addImageView, handleID = ").append(handleId);
            if (handleId == -1) {
                return -600006;
            } else {
                return NativePreview.addImgView(handleId, layerIndex, imagePath, -0, -0, 0.5f, 0.5f, 0);
            }
        }
    }

    /**
     * While there is no handle, face data is dropped rather than stored.
     */
    public void setFace(float[] faces, int angle) {
        if (handleId == -1) {
            return;
        }
        NativePreview.setFace(handleId, angle, faces);
    }

    public int switchEffect(String effect) {
        synchronized (GlLock.LOCK) {
            new StringBuilder().append("Native Preview switchEff, handleID = ").append(handleId);
            if (handleId == -1) {
                return -600006;
            } else {
                return NativePreview.switchEff(handleId, effect);
            }
        }
    }

    public int switchMV(String mvPath, boolean innerSound) {
        synchronized (GlLock.LOCK) {
            new StringBuilder().append("Native Preview switchEff, handleID = ").append(handleId);
            if (handleId == -1) {
                return -600006;
            } else {
                return NativePreview.switchMV(handleId, mvPath, innerSound);
            }
        }
    }

    public void setViewPosition(float x, float y, int layerIndex) {
        synchronized (GlLock.LOCK) {
            new StringBuilder().append("Native Preview setViewPosition, handleID = ").append(handleId);
            if (handleId == -1) {
                return;
            } else {
                NativePreview.setViewPosition(handleId, layerIndex, x, y);
            }
        }
    }

    /**
     * Stored only while there is no handle; with a handle it goes straight to native and is not
     * kept.
     */
    public void setMVCallback(NativePreview.MvCallback mvCallback) {
        if (handleId == -1) {
            this.mvCallback = mvCallback;
        } else {
            NativePreview.setMVCallback(handleId, mvCallback);
        }
    }

    /**
     * Replays in order: beauty level, MV callback, beauty on or off, then gif views and image
     * sources. The maps are never cleared, so each later valid handle receives them again.
     * Replayed views pass zero for position and size values, unlike the live add methods.
     */
    public void setHandleId(long handleId) {
        this.handleId = handleId;
        if (handleId == -1) {
            return;
        }
        // With a non-zero level and beauty enabled, this sends toggleBeauty, and setBeautyEnabled
        // below sends it again with the same level.
        if (beautyLevel != 0) {
            setBeautyLevel(beautyLevel);
        }
        if (mvCallback != null) {
            setMVCallback(mvCallback);
        }
        // Also sends toggleBeauty with 0 when beauty was disabled before the handle arrived.
        setBeautyEnabled(beautyEnabled);


        for (Map.Entry<Integer, GifEntry> entry : gifViews.entrySet()) {
            GifEntry value = entry.getValue();
            synchronized (GlLock.LOCK) {
                NativePreview.addGifView(handleId, entry.getKey(), value.path, 0f, 0f, 0f, 0f, 0f, false, value.time);
            }
        }

        for (Map.Entry<Integer, Object> entry : viewSources.entrySet()) {
            Object value = entry.getValue();
            synchronized (GlLock.LOCK) {
                if (value instanceof String) {
                    new StringBuilder().append("Native Preview addImgView, handleID = ").append(handleId);
                    NativePreview.addImgView(handleId, entry.getKey(), (String) value, 0f, 0f, 0f, 0f, 0f);
                } else if (value instanceof Bitmap) {
                    new StringBuilder().append("Native Preview switchEff, handleID = ").append(handleId);
                    NativePreview.addImgViewWithBm(handleId, entry.getKey(), (Bitmap) value, 0f, 0f, 0f, 0f, 0f);
                }
            }
        }
    }

    public int addGifView(int layerIndex, String path, long period, float x, float y, float width, float height, float alpha, boolean loop) {
        if (handleId == -1) {
            GifEntry entry = new GifEntry();
            entry.path = path;
            entry.time = period;
            gifViews.put(layerIndex, entry);
            return 0;
        }
        synchronized (GlLock.LOCK) {
            new StringBuilder().append("Native Preview addGifView, handleID = ").append(handleId);
            if (handleId == -1) {
                return -600006;
            } else {
                return NativePreview.addGifView(handleId, layerIndex, path, x, y, width, height, alpha, loop, period);
            }
        }
    }

    public void deleteView(int layerIndex) {
        synchronized (GlLock.LOCK) {
            new StringBuilder().append("Native Preview deleteView, handleID = ").append(handleId);
            if (handleId == -1) {
                return;
            } else {
                NativePreview.deleteView(handleId, layerIndex);
            }
        }
    }

    /**
     * The level is stored even while beauty is disabled or there is no handle, so a later
     * setBeautyEnabled(true) or setHandleId applies it.
     */
    public void setBeautyLevel(int level) {
        this.beautyLevel = level;
        if (handleId == -1) return;

        if (beautyEnabled) {
            synchronized (GlLock.LOCK) {
                new StringBuilder().append("Native Preview toggleBeauty, handleID = ").append(handleId);
                if (handleId == -1) {
                    return;
                } else {
                    NativePreview.toggleBeauty(handleId, level);
                }
            }
        }
    }

    public int getBeautyLevel() {
        return beautyLevel;
    }

    /**
     * Disabling sends level 0; enabling sends the stored level, or 3 if none was set, so enabling
     * with level 0 sends toggleBeauty(handle, 3).
     */
    public void setBeautyEnabled(boolean enabled) {
        this.beautyEnabled = enabled;
        if (handleId == -1) {
            return;
        }
        synchronized (GlLock.LOCK) {
            if (!enabled) {
                new StringBuilder().append("Native Preview toggleBeauty, handleID = ").append(handleId);
                if (handleId == -1) {
                    return;
                } else {
                    NativePreview.toggleBeauty(handleId, 0);
                }
            } else {
                new StringBuilder().append("Native Preview toggleBeauty, handleID = ").append(handleId);
                if (handleId == -1) {
                    return;
                } else {
                    NativePreview.toggleBeauty(handleId, beautyLevel == 0 ? 3 : beautyLevel);
                }
            }
        }
    }

    public void setViewSize(float width, float height, int layerIndex) {
        synchronized (GlLock.LOCK) {
            new StringBuilder().append("Native Preview setViewSize, handleID = ").append(handleId);
            if (handleId == -1) {
                return;
            } else {
                NativePreview.setViewSize(handleId, layerIndex, width, height);
            }
        }
    }

    /**
     * Makes the same native call as deleteView.
     */
    public void deleteImage(int layerIndex) {
        synchronized (GlLock.LOCK) {
            new StringBuilder().append("Native Preview deleteImage, handleID = ").append(handleId);
            if (handleId == -1) {
                return;
            } else {
                NativePreview.deleteView(handleId, layerIndex);
            }
        }
    }

    public int switchAnimEff(String effectDir, int loop) {
        synchronized (GlLock.LOCK) {
            new StringBuilder().append("Native Preview switchEff, handleID = ").append(handleId);
            if (handleId == -1) {
                return -600006;
            } else {
                return NativePreview.switchAnimEff(handleId, effectDir, loop);
            }
        }
    }

    /**
     * Returns -600006 without a handle and otherwise always 0, whatever the native side does.
     */
    public int restartMV() {
        if (handleId == -1) {
            return -600006;
        } else {
            NativePreview.restartMV(handleId);
            return 0;
        }
    }

    public int pauseMV() {
        if (handleId == -1) {
            return -600006;
        } else {
            NativePreview.pauseMV(handleId);
            return 0;
        }
    }

    public int resumeMV() {
        if (handleId == -1) {
            return -600006;
        } else {
            NativePreview.resumeMV(handleId);
            return 0;
        }
    }

    /**
     * Also true before any handle has been set, since -1 is the starting value.
     */
    public boolean isReleased() {
        return handleId == -1;
    }

    /**
     * Gif data kept until a handle arrives; only the path and period are stored.
     */
    public class GifEntry {
        String path;
        long time;

        GifEntry() {
        }
    }

}
