/*
 * Declares the static JNI entry points of a native preview renderer. init takes a size and
 * orientation and returns a long context handle that every other method takes, and release is
 * passed that handle at the end. Besides effect, rate and MV playback controls, it manages overlay
 * views keyed by a caller-chosen int id, added from a GIF path, an image path or a Bitmap, then
 * moved, resized, rotated, flipped or deleted by that same id. Both callback interfaces reach
 * native code as plain Objects through setMVCallback and setTextureCallback.
 */
package com.qu.preview;

import android.graphics.Bitmap;

public class NativePreview {

    public interface MvCallback {
        /**
         * Receives a command string together with the id of the player it concerns.
         */
        void onMvEvent(String cmd, long playerId);
    }

    public interface TextureCallback {
        int mapIndex(int i);
    }

    public static native long init(int width, int height, int orientation);

    public static native void onCreate(long nativecontext);

    public static native void onChange(long nativecontext, int width, int height);

    public static native void setFace(long nativecontext, int pout, float[] faceRect);

    public static native void toggleBeauty(long nativecontext, int p);

    public static native void setPrvWindow(long nativecontext, float x, float y, float[] maxTextSize);

    /**
     * Returns nothing, so any result has to come back by being written into the array passed in.
     */
    public static native void mapScreenToOriginalPreview(long nativecontext, float[] scrX);

    public static native void release(long nativecontext);

    public static native int switchEff(long nativecontext, String effFilePath);

    public static native int switchAnimEff(long nativecontext, String effFilePath, int fps);

    public static native void setRate(long nativecontext, float rate);

    public static native int switchMV(long nativecontext, String mvName, boolean isLoop);

    public static native void setMVCallback(long nativecontext, Object callback);

    public static native void setTextureCallback(long nativecontext, Object callback);

    public static native void pauseMV(long nativecontext);

    public static native void resumeMV(long nativecontext);

    public static native void restartMV(long nativecontext);

    public static native void txtProceed(long nativecontext, int pout);

    public static native void draw(long nativeContext, int updateTex, long lastTime);

    /**
     * Unlike the two image variants, also takes a mirror flag and a time value.
     */
    public static native int addGifView(long nativeContext, int id, String gifPath, float x, float y, float maxWidth, float maxHeight, float alpha, boolean needMirror, long lastTime);

    public static native int addImgView(long nativeContext, int id, String path, float x, float y, float maxWidth, float maxHeight, float alpha);

    public static native int addImgViewWithBm(long nativeContext, int id, Bitmap bitmap, float x, float y, float maxWidth, float maxHeight, float alpha);

    public static native void deleteView(long nativeContext, int id);

    public static native void setViewFlip(long nativeContext, int id);

    public static native void setViewPosition(long nativeContext, int id, float x, float y);

    public static native void setViewSize(long nativeContext, int id, float w, float h);

    public static native void setViewRotation(long nativeContext, int id, float f);
}
