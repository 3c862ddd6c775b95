/*
 * Drives a camera preview through a GLSurfaceView and a native renderer reached by a numeric
 * handle. The camera writes frames into a SurfaceTexture bound to an external OES texture. Each
 * new frame requests a render, and on the GL thread drawFrame updates that texture, may run it
 * through a FrameProcessor, and hands the chosen texture to the native draw. onSurfaceCreated must
 * run before the first draw, because drawFrame updates the SurfaceTexture it creates, and
 * onSurfaceChanged builds or rebuilds the native preview. Native release shares GlLock.LOCK with
 * the other users of the handle.
 */
package com.aliyun.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;

import camera.EffectListener;
import camera.FrameProcessor;
import camera.VideoFrameCallback;

import com.aliyun.common.gl.GlLock;
import com.qu.preview.NativePreview;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CameraPreview {

    GLSurfaceView glView;
    PreviewRenderer renderer = null;
    /**
     * -1 means no native preview exists; initNativePreview sets it, and both initNativePreview (on
     * rebuild) and ReleaseTask put it back to -1.
     */
    long nativeHandle = -1;
    CameraController cameraController = null;
    private SurfaceTexture surfaceTexture = null;
    /**
     * 0 while the raw camera texture is being drawn, 1 while a processed texture is; drawFrame
     * writes it, and ReleaseTask and initNativePreview reset it to 0.
     */
    volatile int textureState = 0;
    /**
     * True once a native preview has been built, so that the next initNativePreview releases that
     * preview before making a new one.
     */
    boolean needsRecreate = false;
    /**
     * Held by both onSurfaceChanged and onDrawFrame, so a rebuild of the native preview never
     * overlaps a draw.
     */
    private Object frameLock = new Object();
    private final Object lock = new Object();
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceCallback(this);
    private volatile long frameTimeUs;
    FrameProcessor textureProcessor;
    EffectListener effectListener;
    private VideoFrameCallback frameReader;
    /**
     * Set by requestPixelRead and cleared by the next drawFrame, so each request yields one read,
     * and repeated requests before a draw still yield one.
     */
    private boolean readPending;
    private ByteBuffer pixelBuffer;
    private int frameWidth;
    private int frameHeight;
    private volatile long startTime;
    /**
     * Created by setStartTime and counted down, then cleared, after the next drawn frame.
     */
    private CountDownLatch drawLatch;
    /**
     * viewWidth and viewHeight come from the caller; surfaceWidth and surfaceHeight are derived
     * from viewWidth and the GL view's aspect ratio.
     */
    int surfaceWidth, surfaceHeight, viewWidth, viewHeight;
    /**
     * Fetched from the camera controller once and then cached; it gives the processor its input
     * size.
     */
    private Camera.Size previewSize;

    public CameraPreview(GLSurfaceView view, int width, int height) {
        this.glView = view;
        glView.setLongClickable(true);
        viewWidth = width;
        viewHeight = height;
        this.renderer = new PreviewRenderer();
        setupGlView();
        this.glView.getHolder().addCallback(this.surfaceCallback);
    }

    public int getSurfaceWidth() {
        return surfaceWidth;
    }

    public int getSurfaceHeight() {
        return surfaceHeight;
    }

    public void unregisterCallback() {
        this.glView.getHolder().removeCallback(this.surfaceCallback);
    }

    public void requestPixelRead() {
        this.readPending = true;
    }

    public void switchEffect(int beauty) {
        renderer.setBeautyLevel(beauty);
    }

    public void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    /**
     * Blocks the caller until the render thread draws one more frame, then sets the base for frame
     * timestamps. Calling it on the GL thread would wait forever, because that thread does the
     * countdown, and it also waits for as long as no camera frame arrives, since draws only follow
     * onFrameAvailable.
     */
    public void setStartTime(long time) {
        // Wait on a local copy: the render thread clears the field after the first frame
        CountDownLatch latch = drawLatch = new CountDownLatch(1);
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        startTime = time;
    }

    public void setEffectListener(EffectListener listener) {
        effectListener = listener;
    }

    public void setFrameReader(VideoFrameCallback reader) {
        this.frameReader = reader;
    }

    public void setTextureProcessor(FrameProcessor texTrans) {
        this.textureProcessor = texTrans;
    }

    public void setCameraController(CameraController controller) {
        cameraController = controller;
    }

    public long getNativeHandle() {
        return nativeHandle;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public void setupGlView() {
        this.glView.setEGLContextClientVersion(2);
        this.glView.setRenderer(this.renderer);
        this.glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        // View visibility is changed directly only on the main thread; callers on any other thread
        // post the change to the view instead.
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            this.glView.setVisibility(View.VISIBLE);
        } else {
            this.glView.post(new ShowViewTask(this));
        }
    }

    public class PreviewRenderer implements SurfaceTexture.OnFrameAvailableListener, GLSurfaceView.Renderer {

        // Outer preview, reached by the helper tasks
        final CameraPreview cameraPreview = CameraPreview.this;
        int beautyLevel;
        private int textureId = -1;
        float[] transformMatrix = new float[16];

        PreviewRenderer() {

        }

        /**
         * Reads the framebuffer as RGBA into the reused pixelBuffer; 1280x720, for example, takes
         * 1280*720*4 = 3,686,400 bytes. The duplicate shares those bytes but has its own position,
         * so the next read overwrites what the reader was given.
         */
        private void deliverPixels() {
            ((Buffer) pixelBuffer).rewind();
            GLES20.glReadPixels(0, 0, frameWidth, frameHeight, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixelBuffer);
            ByteBuffer frame = pixelBuffer.duplicate();
            frameReader.onVideoFrame(frameWidth, frameHeight, cameraController.getCameraInfo(), frame);
        }

        private void initNativePreview(int width, int height) {

            WindowManager wm = (WindowManager) glView.getContext().getSystemService(Context.WINDOW_SERVICE);
            // Passes the display rotation to the camera controller before the native preview is
            // built.
            cameraController.setOrientationMode(wm.getDefaultDisplay().getRotation());

            // The earlier native preview is released under GlLock.LOCK, so PreviewController calls
            // holding that lock do not use the handle while it is being released.
            if (needsRecreate) {
                synchronized (GlLock.LOCK) {
                    if (nativeHandle != -1) {
                        NativePreview.release(nativeHandle);
                        nativeHandle = -1;
                        if (effectListener != null) {
                            effectListener.onPreviewReleased();
                        }
                    }
                }
                textureState = 0;
                needsRecreate = false;
            }
            surfaceWidth = viewWidth;
            // Matches the GL view's aspect ratio at viewWidth, then rounds down to even: viewWidth
            // 540 on a 1080x1923 view gives 540*1923/1080 = 961.5, which truncates to 961 and
            // becomes 960.
            surfaceHeight = (int) (surfaceWidth * ((float) glView.getHeight() / glView.getWidth()));
            surfaceHeight = surfaceHeight - surfaceHeight % 2;
            nativeHandle = NativePreview.init(surfaceWidth, surfaceHeight, Build.VERSION.SDK_INT);
            // setFixedSize is posted to the UI thread, where it makes the surface buffer match the
            // native preview size.
            glView.post(new FixSurfaceSizeTask(this));

            needsRecreate = true;
            NativePreview.onCreate(nativeHandle);

            // The native side calls back through FrameProcessCallback, which lets the Java texture
            // processor work on native textures.
            NativePreview.setTextureCallback(nativeHandle, new FrameProcessCallback(this));

            if (effectListener != null) effectListener.onPreviewCreated();

            // The GL surface size passed in here, not surfaceWidth and surfaceHeight, is the size
            // used for pixel reads in deliverPixels.
            NativePreview.onChange(nativeHandle, width, height);
            frameWidth = width;
            frameHeight = height;
            try {
                pixelBuffer = ByteBuffer.allocate(width * height * 4);
            } catch (java.lang.OutOfMemoryError e) {
                // no-op
            }
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            // Nothing is set up until a camera controller has been attached with
            // setCameraController.
            if (cameraController == null) return;

            surfaceWidth = viewWidth;
            surfaceHeight = (int) (surfaceWidth * ((float) glView.getHeight() / glView.getWidth()));
            surfaceHeight = surfaceHeight - surfaceHeight % 2;

            createTexture();
            cameraController.setSurfaceTexture(surfaceTexture);
            // openCamera runs later on the UI thread, with the view size and beauty level current
            // at that time.
            glView.post(new ApplyCameraSizeTask(this));
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {

            synchronized (frameLock) {

                initNativePreview(width, height);
            }
        }

        @Override
        public void onDrawFrame(GL10 gl) {

            synchronized (frameLock) {

                this.drawFrame();
            }
        }

        /**
         * Per frame, it latches the newest camera image, stamps it, updates the native preview
         * window from the camera aspect ratio and texture transform, picks the texture to draw,
         * draws it, then does any pending latch release and pixel read.
         */
        private synchronized void drawFrame() {
            surfaceTexture.updateTexImage();
            // Microseconds since setStartTime: 33,000,000 ns elapsed, for example, gives 33,000
            // us.
            frameTimeUs = (System.nanoTime() - startTime) / 1000;
            surfaceTexture.getTransformMatrix(transformMatrix);
            NativePreview.setPrvWindow(nativeHandle, cameraController.getAspectRatio(), 0.5f, transformMatrix);
            int texID = textureId;
            if (textureProcessor != null) {
                if (previewSize == null) {
                    previewSize = cameraController.getPreviewSize();
                }
                if (previewSize != null) {
                    new StringBuilder().append("drawFrame Texture id ").append(textureId);
                    texID = textureProcessor.processFrame(textureId, previewSize.width, previewSize.height, transformMatrix);
                }
            }

            // A processor result of 0 means no output, so the camera texture is drawn instead.
            if (texID == 0)
                texID = textureId;
            // txtProceed is sent only when the source switches between the camera texture (0) and
            // a processed texture (1), not on every frame.
            if (texID == textureId) {
                if (textureState != 0) {
                    NativePreview.txtProceed(nativeHandle, 0);
                }
                textureState = 0;
            } else {
                if (textureState != 1) {
                    NativePreview.txtProceed(nativeHandle, 1);
                }
                textureState = 1;
            }

            NativePreview.draw(nativeHandle, texID, frameTimeUs);
            // Releases a caller blocked in setStartTime only after a frame has actually been
            // drawn.
            if (drawLatch != null) {
                drawLatch.countDown();
                drawLatch = null;
            }
            if (readPending) {
                readPending = false;
                deliverPixels();
            }
            // Unbinds the external texture, leaving no external texture bound for whatever runs
            // next on this context.
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        }

        @Override
        public void onFrameAvailable(SurfaceTexture surfaceTexture) {
            // In RENDERMODE_WHEN_DIRTY this is what schedules each draw, so drawing follows the
            // camera's frame rate.
            glView.requestRender();
        }

        private void createTexture() {
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            textureId = textures[0];
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
            GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 10241, 9729.0f);
            GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 10240, 9729.0f);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 10242, 33071);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 10243, 33071);
            // The SurfaceTexture feeds camera frames into the external texture just created, and
            // this renderer is told of each new frame.
            surfaceTexture = new SurfaceTexture(textureId);
            surfaceTexture.setOnFrameAvailableListener(this);
        }

        public void setBeautyLevel(int level) {
            this.beautyLevel = level;
        }


    }

}
