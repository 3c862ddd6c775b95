/*
 * Declares the control surface of a camera recorder. It covers preview on a GLSurfaceView; camera
 * type and switching; flash, focus, exposure, zoom and beauty settings; effects, filters, pasters,
 * overlays and music tracks; output path and quality; and recording start, pause, resume, stop and
 * clear. Events come back through the objects passed to its setters, among them RecordCallback,
 * FrameListener and FaceDetectListener. getTimeline hands out a ClipEditor for the recorded clips.
 */
package camera.recorder;

import android.graphics.Point;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLSurfaceView;

import camera.CameraListener;
import camera.FrameCallback;
import camera.FrameProcessor;
import camera.info.CameraInfo;
import com.aliyun.struct.common.VideoQuality;
import com.aliyun.struct.effect.a_2;
import com.aliyun.struct.effect.b_2;
import com.aliyun.struct.effect.e_2;
import com.aliyun.struct.effect.f_2;
import com.aliyun.struct.effect.h_2;
import com.aliyun.struct.recorder.CameraType;
import com.aliyun.struct.recorder.FlashType;
import media.config.EncoderConfig;
import media.config.MediaSettings;

import java.io.IOException;
import java.util.List;

public abstract interface RecorderControl {
    /**
     * An effect is removed by passing an e_2, just as it was added. addEffect, addPaster and
     * removeEffect return an int, while removePaster returns nothing.
     */
    public abstract int addEffect(e_2 effect);

    public abstract int addPaster(f_2 paster);

    public abstract void applyFilter(h_2 filter);

    public abstract void clearRecording();

    /**
     * Declares the checked IOException, so every caller must catch it or rethrow it.
     */
    public abstract void destroy() throws IOException;

    public abstract CameraInfo getCameraInfo();

    /**
     * The ClipEditor returned by getTimeline has its own getClipCount.
     */
    public abstract int getClipCount();

    public abstract int getCurrentZoom();

    public abstract int getState();

    public abstract float getZoomRatio();

    public abstract void pauseRecording();

    public abstract void resumeRecording();

    public abstract int queryCapability(int capability);

    public abstract int removeEffect(e_2 effect);

    public abstract void removePaster(f_2 paster);

    public abstract void setAutoExposure(boolean enabled);

    public abstract void setAutoFocus(boolean enabled);

    public abstract void setBeautyIntensity(float intensity);

    public abstract void setCameraType(CameraType cameraType);

    /**
     * This method and setSnapshotCallback both take a RecordCallback, so one implementation can be
     * passed to both.
     */
    public abstract void setEncodeCallback(RecordCallback callback);

    public abstract void setExposure(float exposure);

    public abstract void setPreviewFps(int fps);

    /**
     * Deprecated, so calling it draws a compiler warning. getSupportedPreviewSizes and
     * indexOfPreviewSize work with Camera.Size instead of Point.
     */
    @Deprecated
    public abstract void setPreviewSize(Point size);

    public abstract List<Camera.Size> getSupportedPreviewSizes();

    public abstract void setPreviewView(GLSurfaceView view);

    public abstract void setRecordMode(int mode);

    public abstract void setSnapshotCallback(RecordCallback callback);

    public abstract void setZoom(int zoom);

    public abstract int switchCamera();

    public abstract void toggleFlash();

    public abstract String version();

    public abstract int indexOfPreviewSize(Camera.Size size);

    public abstract FlashType getFlashType();

    public abstract boolean setFlashMode(FlashType type);

    public abstract void setPreviewRotation(int rotation);

    public abstract void setOrientation(int orientation);

    public abstract void setVideoQuality(VideoQuality quality);

    public abstract void setOutputPath(String path);

    public abstract Uri getOutputUri();

    public abstract void setFocusPoint(float x, float y);

    public abstract void setMirror(boolean mirror);

    public abstract void setMute(boolean isMute);

    /**
     * Listener setters are typed by their parameters, not their names. This one takes an
     * EncoderConfig, setOnErrorListener takes a MediaSettings, setOnFrameListener takes a
     * CameraListener, and setOnCameraListener takes a FrameProcessor.
     */
    public abstract void setOnProgressListener(EncoderConfig eventHandler);

    public abstract void setOnErrorListener(MediaSettings errorHandler);

    public abstract void setBeautyLevel(int level);

    public abstract void addClip(String source, long start, long duration);

    public abstract int addFilter(h_2 effect);

    public abstract void addOverlay(e_2 effect);

    public abstract int addMusicTrack(b_2 effect);

    public abstract ClipEditor getTimeline();

    public abstract void setWatermark(String url);

    public abstract void setCropRect(float x, float y, float size, float ratio, a_2 animateHandler);

    public abstract void setFrameRate(int frameRate);

    public abstract void setOnFrameListener(CameraListener onFrameListener);

    public abstract int setTransformMatrix(float[][] matrix);

    public abstract void setOnCameraListener(FrameProcessor frameProcessor);

    public abstract void setOnStatusListener(FrameCallback statusListener);

    public abstract void setOnFaceDetectInfoListener(FaceDetectListener faceCallback);

    public abstract void setSkinSmoothing(float smoothing);

    public abstract void setTouchFocus(boolean focus);

    public abstract void startPreview();

    /**
     * Takes seven arguments in fixed order: the h_2 effect, five floats, and a boolean named
     * applyMask.
     */
    public abstract int applyFilterWithParams(h_2 effect, float v1, float v2, float v3, float v4, float v5, boolean applyMask);

    public abstract void startRecording();

    public abstract void stopPreview();

    public abstract void stopRecording();

    /**
     * Takes a FrameListener, whose callback receives an EncoderInfo. By contrast,
     * setSnapshotCallback takes a RecordCallback, whose onFrameCaptured receives a Bitmap.
     */
    public abstract void setOnSnapshotListener(FrameListener listener);
}
