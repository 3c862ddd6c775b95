/*
 * Opens a legacy android.hardware.Camera, picks its preview size and frame-rate range, and streams
 * preview frames into a SurfaceTexture while handing each frame to a CameraListener, a
 * FrameCallback and a GLSurfaceView render request. Flash, focus, exposure, zoom and MediaSettings
 * values given before openCamera are kept in fields and replayed inside openCamera, after size and
 * fps have been staged on the shared Camera.Parameters. Three equal byte buffers rotate through
 * the camera's callback queue, one queued at start and the next queued on each frame. Tap-to-focus
 * turns preview fractions into the camera's area space through a matrix built in openCamera, and
 * takePicture hands shutter and picture events to the two adapter classes.
 */
package com.aliyun.camera;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import camera.CameraListener;
import media.config.MediaSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Camera preview over the legacy {@link Camera} API that delivers frames through rotating callback buffers.
 */

public class CameraPreview2 implements Camera.PreviewCallback {

    /**
     * Filled by Camera.getCameraInfo in openCamera and passed with every frame; its facing and
     * orientation drive the rotation math.
     */
    private Camera.CameraInfo mCameraInfo = new Camera.CameraInfo();
    private Camera mCamera = null;

    /**
     * Working copy of the camera settings; setters change it and then push it with setParameters.
     * release clears it, so setters that read it need an open camera.
     */
    private Camera.Parameters mParams;
    private SurfaceTexture mSurfaceTexture;
    private GLSurfaceView mGLView;
    /**
     * Flash mode requested while no camera was open; openCamera replays it once the camera exists.
     */
    private String mFlashMode;

    private int mCameraId;
    /**
     * Kept so switchCamera can reopen the next camera with the same request.
     */
    private int mRequestWidth;
    private int mRequestHeight;
    /**
     * Read by configureFps as the preferred fps, then overwritten with the midpoint of the range
     * the camera reports.
     */
    private int mPreviewFps;
    private int mPreviewWidth;
    private int mPreviewHeight;
    /**
     * Fraction in [0, 1], multiplied by getMaxZoom when applied.
     */
    private float mZoomLevel;
    /**
     * 0 to 3, turned into 0, 90, 180 or 270 degrees in openCamera.
     */
    private int mOrientationMode = 0;
    /**
     * Degrees passed to setDisplayOrientation.
     */
    private int mRotationResult = 0;
    /**
     * Boxed so null means never requested; these are set only while no camera is open and replayed
     * by openCamera.
     */
    private Integer mFocusMode;
    private Float mExposureLevel;

    private CameraListener mPreviewListener;
    private FrameCallback mFrameCallback;

    public Camera.Size mPreviewSize = null;
    private MediaSettings mPendingSettings;

    /**
     * Allocated after each open with the same size and rotated in onPreviewFrame.
     */
    private byte[] mPreviewBuffer1;
    private byte[] mPreviewBuffer2;
    private byte[] mPreviewBuffer3;

    /**
     * Rotation derived from the sensor orientation and facing, computed in openCamera.
     */
    private int mOutputRotation = 0;

    // Maps preview coordinates to the camera's [-1000, 1000] area space
    private Matrix mFocusMatrix = new Matrix();

    /**
     * Receives every preview frame.
     */
    public interface FrameCallback {
        void onFrame(byte[] frame, int width, int height, Camera.CameraInfo info);
    }


    /**
     * Set while a capture is in flight so takePicture ignores repeats; PictureCallbackAdapter
     * clears it when the picture arrives.
     */
    boolean taking = false;

    /**
     * Ranges are in fps times 1000; the loop keeps the last range whose two ends are each no
     * farther from preferFps*1000 than the best so far. E.g. preferFps 30 with ranges
     * [15000,30000] then [30000,30000]: both qualify, but the second has equal ends, so
     * 15000-30000 is what gets set.
     */
    private void configureFps(Camera.Parameters params, int preferFps) {
        List<int[]> supportedPreviewFpsRanges = params.getSupportedPreviewFpsRange();

        //The difference between the selected frame rate and the set
        int[] deltas = new int[]{800000, 800000};

//        As close to the set as possible.
        int[] quadroots = new int[2];

//        The set of frame rates that best match the set.
        int[] bestRange = new int[2];
        String sbFPS = "Supported Preview Framerate: ";
        int desiredFps = preferFps * 1000;

        for (Iterator<int[]> it = supportedPreviewFpsRanges.iterator(); it.hasNext(); ) {
            int[] nextRange = it.next();
            sbFPS += (nextRange[0] / 1000 + "-" + nextRange[1] / 1000 + "fps" + (it
                    .hasNext() ? ", "
                    : ""));
            int deltaMin = Math.abs(nextRange[0] - desiredFps);
            int deltaMax = Math.abs(nextRange[1] - desiredFps);

            // Keep the range nearest to the requested fps at both ends;
            // bestRange only takes ranges whose ends differ.
            if (deltaMax <= deltas[1] && deltaMin <= deltas[0]) {
                deltas[0] = deltaMin;
                deltas[1] = deltaMax;
                quadroots[0] = nextRange[0];
                quadroots[1] = nextRange[1];
                if (nextRange[0] != nextRange[1]) {
                    bestRange[0] = nextRange[0];
                    bestRange[1] = nextRange[1];
                }
            }
        }
        // A zero end means no range with differing ends qualified, so the camera's current range
        // is left as is.
        if (bestRange[0] != 0 && bestRange[1] != 0) {
            params.setPreviewFpsRange(bestRange[0], bestRange[1]);
        }
        params.setPreviewFrameRate(30);
        // Reads back the range now on params into quadroots, and its midpoint becomes mPreviewFps;
        // e.g. 15000-30000 gives (45000/1000)/2 = 22.
        params.getPreviewFpsRange(quadroots);
        mPreviewFps = (quadroots[0] + quadroots[1]) / 1000 / 2;
    }


    /**
     * Picks the preview size, letting mPreviewListener choose first; otherwise it compares camera
     * sizes against the request with width and height swapped. E.g. a 720x1280 request: 1920x1080
     * scores min(1920/1280, 1080/720) = 1.5 and 1280x720 scores 1.0, so 1280x720 wins as the
     * smallest score not below 1.
     */
    private void configurePreviewSize(Camera.Parameters parameters, int width, int height) {
        Camera.Size preferredPreviewSizeForVideo = parameters.getPreferredPreviewSizeForVideo();
        if(preferredPreviewSizeForVideo != null) {
          String msg = "Camera preferred preview size for video is " +
                  preferredPreviewSizeForVideo.width + "x" +
                  preferredPreviewSizeForVideo.height;

        }


//        Smallest area among the compatible sizes
        float minScaleMatchSize = Float.MAX_VALUE;
//        Smallest scale (at least 1) between a size and the requested size
        float minScaleMatchRatio = Float.MAX_VALUE;

//        The final selected size
        Camera.Size finalSize = null;

//        list high match Preview size
        List<Camera.Size> compatibleSizeList = new ArrayList<>();

//        Largest supported size, used when no size matches
        Camera.Size largestPreview = null;

        List<Camera.Size> cameraPreviewSizeList = parameters.getSupportedPreviewSizes();

      // Let the listener choose the preview size first.
        Camera.Size matchSize = null;
        // A non-null size from the listener is used as is, skipping all the filters below.
        if (mPreviewListener != null) {
          matchSize = mPreviewListener.chooseSize(cameraPreviewSizeList, preferredPreviewSizeForVideo);
        }

        if(matchSize != null) {
          finalSize = matchSize;
        } else {
          // Calculate the closest match
          // 匹配结果 compatibleSizeList
          for (Camera.Size size : cameraPreviewSizeList) {
            // Track the size that is largest in both width and height
            if (largestPreview == null) {
              largestPreview = size;
            }
            // Replaces only when both sides are larger, so a size wider but shorter than the
            // current pick is passed over.
            if (largestPreview.width < size.width
                    && largestPreview.height < size.height) {
              largestPreview = size;
            }

            // 过滤宽度小于height的
            if (size.width < height) {
              continue;
            }

            // 过滤高度小于width或比例小于4:3的size
            if (size.height < width || (float) size.width / size.height < 1.3333334f) {
              continue;
            }

            float scaleMatchHeight = (float) size.width / height;
            float scaleMatchOtherHeight = (float) size.height / width;
            float scaleMatchRatio = Math.min(scaleMatchHeight, scaleMatchOtherHeight);

            // 过滤到比例只有1以下的结果
            if (scaleMatchRatio < 1) {
              continue;
            }

            // Sizes tied on the best score all stay in the list; a smaller score restarts it.
            if (scaleMatchRatio < minScaleMatchRatio) {
              minScaleMatchRatio = scaleMatchRatio;
              compatibleSizeList.clear();
              compatibleSizeList.add(size);
            } else if (scaleMatchRatio == minScaleMatchRatio) {
              compatibleSizeList.add(size);
            }

          }

          // Smallest area among the compatible sizes
          for (Camera.Size size : compatibleSizeList) {
            float scaleMatchSize = size.width * size.height;
            if (scaleMatchSize < minScaleMatchSize) {
              minScaleMatchSize = scaleMatchSize;
            }
          }
          if (compatibleSizeList.size() > 0) {
            // Takes the last tied size in the order getSupportedPreviewSizes listed them.
            finalSize = compatibleSizeList.get(compatibleSizeList.size() - 1);
          } else {
            // Fall back to the largest supported size
            finalSize = largestPreview;
          }

        }

        // mPreviewWidth and mPreviewHeight feed the focus matrix, the frame callbacks and focusAt,
        // so they must be set before openCamera builds the matrix.
        parameters.setPreviewSize(finalSize.width, finalSize.height);
        mPreviewWidth = finalSize.width;
        mPreviewHeight = finalSize.height;

      String msg =
              "Preview size: final " + finalSize.width + "," + finalSize.height;
        mPreviewSize = finalSize;
    }

    /**
     * Used by focusAt to keep the focus and metering squares inside the preview.
     */
    private int clamp(int x, int min, int max) {
        if (x > max) {
            return max;
        }
        if (x < min) {
            return min;
        }
        return x;
    }

    /**
     * Blocks new focusAt calls while set; it becomes true only after autoFocus has been started.
     */
    boolean focusing;

    public Camera.CameraInfo getCameraInfo() {
        return mCameraInfo;
    }


    public int getOutputRotation() {
        return mOutputRotation;
    }

    /**
     * Reads the size from the live parameters rather than mPreviewSize, and gives null once
     * release has cleared them.
     */
    public synchronized Camera.Size getPreviewSize() {
        if (mParams != null) {
            return mParams.getPreviewSize();
        }
        return null;
    }

    public float getExposureRatio() {
        if (mParams != null) {
            // E.g. min -12, max 12, current 0 gives 0.5. When min equals max there is no range and
            // 0 is returned.
            if (mParams.getMaxExposureCompensation() == mParams.getMinExposureCompensation()) {
                return 0;
            }
            return (float) (mParams.getExposureCompensation() - mParams.getMinExposureCompensation()) / (mParams.getMaxExposureCompensation() - mParams.getMinExposureCompensation());
        }
        return 0;
    }

    /**
     * Returns the camera id on success, 1073754176 when the id is out of range, -300003 if opening
     * or configuring throws and -300002 if startPreview fails; both failures release the camera
     * and call onStop.
     */
    public synchronized int openCamera(int width, int height, int cameraType) {
        try {
            // Any open camera is shut down first, so calling this again reopens with the current
            // stored settings.
            if (mCamera != null) {
                mCamera.setPreviewCallback(null);
                mCamera.setZoomChangeListener(null);
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
                mPreviewBuffer1 = null;
                mPreviewBuffer2 = null;
                mPreviewBuffer3 = null;
            }

            if (cameraType >= Camera.getNumberOfCameras()) {
                return 1073754176;
            }

            mRequestWidth = width;
            mRequestHeight = height;
            mCameraId = cameraType;

            mCamera = Camera.open(cameraType);
            mParams = mCamera.getParameters();
            configurePreviewSize(mParams, width, height);
            // Focus
            Matrix matrix = new Matrix();
            // Built as the map from camera area space to preview pixels, then inverted into
            // mFocusMatrix. E.g. for 1280x720 the inverse sends pixel (0,0) to (-1000,-1000) and
            // (640,360) to (0,0).
            matrix.postScale(mPreviewWidth / 2000f, mPreviewHeight / 2000f);
            matrix.postTranslate(mPreviewWidth / 2, mPreviewHeight / 2);
            matrix.invert(mFocusMatrix);
            // Passes the fps from setPreviewFps; configureFps then replaces mPreviewFps with the
            // range actually set.
            configureFps(mParams, mPreviewFps);
            int max = mParams.getMaxZoom();
            // mCamera is non-null now, so these setters apply the stored values and call
            // setParameters instead of storing them again.
            if (mFlashMode != null) {
                setFlashMode(mFlashMode);
            }

            if (mFocusMode != null) {
                setFocusMode(mFocusMode);
            }

            if (mExposureLevel != null) {
                setExposure(mExposureLevel);
            }

            // Staged on mParams only; the setParameters at the end of applySettings pushes it
            // together with the size and fps.
            mParams.setZoom((int) (max * mZoomLevel));

            Camera.getCameraInfo(cameraType, mCameraInfo);
            int degrees = 0;
            switch (mOrientationMode) {
                case 0:
                    degrees = 0;
                    break;
                case 1:
                    degrees = 90;
                    break;
                case 2:
                    degrees = 180;
                    break;
                case 3:
                    degrees = 270;
                    break;
            }
            // E.g. a front sensor at 270 with mode 0 gives (270+0)%360 = 270, mirrored to 90, and
            // output rotation 0; a back sensor at 90 with mode 1 gives display 0 and output
            // (90+270)%360 = 0.
            if (mCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                mOutputRotation = (270 - mCameraInfo.orientation + 360) % 360;

                mRotationResult = (mCameraInfo.orientation + degrees) % 360;
                mRotationResult = (360 - mRotationResult) % 360; // compensate the mirror
              String msg = "facing front info.orientation is " + mCameraInfo.orientation;

            } else { // back-facing
                mOutputRotation = (mCameraInfo.orientation + 270 + 360) % 360;

                mRotationResult = (mCameraInfo.orientation - degrees + 360) % 360;

              String msg = "facing back info.orientation is " + mCameraInfo.orientation;
            }
          String msg = "mRotationResult is .." + mRotationResult;
            mCamera.setDisplayOrientation(mRotationResult);

            // Replays the last MediaSettings, or only pushes mParams if none were given; this
            // setParameters call commits the size, fps and zoom staged above.
            applySettings(mPendingSettings);

            // Frames are delivered only into buffers added with addCallbackBuffer, which happens
            // below once the size is final.
            mCamera.setPreviewCallbackWithBuffer(this);


            mCamera.setPreviewTexture(mSurfaceTexture);
        } catch (Exception ex) {
            release();
            if (mPreviewListener != null) {
                mPreviewListener.onStop();
            }
            return -300003;
        }
        int[] fpsRange = new int[2];
        mCamera.getParameters().getPreviewFpsRange(fpsRange);

        // 1.5 bytes per pixel, matching the API's default NV21 preview format; e.g. 1280x720 gives
        // 1382400 bytes per buffer.
        int bufferSize = mPreviewSize.width * mPreviewSize.height * 3 / 2;
        mPreviewBuffer1 = new byte[bufferSize];
        mPreviewBuffer2 = new byte[bufferSize];
        mPreviewBuffer3 = new byte[bufferSize];
        // Only the first buffer is queued here; onPreviewFrame queues the others one at a time.
        mCamera.addCallbackBuffer(mPreviewBuffer1);
        try {
            mCamera.startPreview();
        } catch (RuntimeException e) {
            release();
            if (mPreviewListener != null) {
                mPreviewListener.onStop();
            }
            // The camera is released after this failure.
            return -300002;
        }

        return cameraType;
    }

    /**
     * Camera.Size equality compares width and height, so any size with matching dimensions is
     * accepted; an unlisted one returns 1073754178 without touching parameters.
     */
    public int setPictureSize(Camera.Size size) {
        if (!getSupportedPictureSizes2().contains(size)) {
            return 1073754178;
        }
        if (mParams != null) {
            mParams.setPictureSize(size.width, size.height);
        }

        mCamera.setParameters(mParams);
        return 0;
    }

    /**
     * Sets zoom ratio [0.0, 1.0].
     *
     * @param zoomRatio in the range [0, 1]
     */
    public void setZoom(float zoomRatio) {
        // The clamped value is stored even without a camera so openCamera applies it; e.g. max
        // zoom 60 and ratio 0.5 sets zoom 30.
        if (zoomRatio > 1) {
            zoomRatio = 1;
        }
        if (zoomRatio < 0) {
            zoomRatio = 0;
        }
        mZoomLevel = zoomRatio;

        if (null == mCamera) return;

        int max = mParams.getMaxZoom();
        mParams.setZoom((int) (max * zoomRatio));
        mCamera.setParameters(mParams);
    }

    /**
     * Focuses and meters at a point given as fractions of the preview width and height.
     */
    public void focusAt(float previewX, float previewY) {
        // Ignored while a previous autoFocus is pending.
        if (null == mCamera || focusing) {
            return;
        }

        String msg = "preview ratio x : " + previewX + " preview y : " + previewY;



        // Fractions become pixels; e.g. 0.99, 0.5 on 1280x720 gives (1267.2, 360).
        previewX = previewX * mPreviewWidth;
        previewY = previewY * mPreviewHeight;
        msg = "preview x : " + previewX + " preview y : " + previewY;


        final int focusRectHalfSize = 40;
        final int meteringRectHalfSize = 60;
        final Rect rect_f = new Rect();
        final Rect rect_m = new Rect();

        // The 80-pixel focus square stays inside the preview: for x 1267.2 the left edge 1227 is
        // clamped to 1200, so it spans 1200 to 1280, which maps to 875 to 1000 in area space.
        int leftPos = clamp((int) (previewX - focusRectHalfSize), 0, mPreviewWidth - 2 * focusRectHalfSize);
        int topPos = clamp((int) (previewY - focusRectHalfSize), 0, mPreviewHeight - 2 * focusRectHalfSize);
        RectF rectF = new RectF(leftPos, topPos, leftPos + 2 * focusRectHalfSize, topPos + 2 * focusRectHalfSize);
        mFocusMatrix.mapRect(rectF);
        rect_f.left = (int) rectF.left;
        rect_f.right = (int) rectF.right;
        rect_f.top = (int) rectF.top;
        rect_f.bottom = (int) rectF.bottom;

        // Same clamping for the 120-pixel metering square.
        leftPos = clamp((int) (previewX - meteringRectHalfSize), 0, mPreviewWidth - 2 * meteringRectHalfSize);
        topPos = clamp((int) (previewY - meteringRectHalfSize), 0, mPreviewHeight - 2 * meteringRectHalfSize);
        rectF = new RectF(leftPos, topPos, leftPos + 2 * meteringRectHalfSize, topPos + 2 * meteringRectHalfSize);
        mFocusMatrix.mapRect(rectF);
        rect_m.left = (int) rectF.left;
        rect_m.right = (int) rectF.right;
        rect_m.top = (int) rectF.top;
        rect_m.bottom = (int) rectF.bottom;

        msg = "focus area : left" + rect_f.left + " top " + rect_f.top + " right " + rect_f.right + " bottom " + rect_f.bottom;


        // focus and metering

        final int FOCUS_AREA_WEIGHT = 800;

        Camera.Parameters parameters = mCamera.getParameters();

        // getFocusMode returns the single current mode, so these checks test that mode, not the
        // supported list.
        if (parameters.getFocusMode() != null) {
            if (parameters.getFocusMode().contains(Camera.Parameters.FOCUS_MODE_AUTO) ||
                    parameters.getFocusMode().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO) ||
                    parameters.getFocusMode().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {

                // 多点对焦
                if (parameters.getMaxNumFocusAreas() < 1) {
                    return;
                }

                if (mCamera.getParameters().getMaxNumFocusAreas() > 0) {
                    List<Camera.Area> focusList = null;
                    // A rectangle with no width or height passes null, which leaves focus areas to
                    // the camera.
                    if (rect_f.width() > 0 && rect_f.height() > 0) {
                        focusList = Arrays.asList(new Camera.Area(rect_f, FOCUS_AREA_WEIGHT));
                    }
                    parameters.setFocusAreas(focusList);

                }

                if (parameters.getMaxNumMeteringAreas() > 0) {
                    List<Camera.Area> meteringList = new ArrayList<>();
                    meteringList.add(new Camera.Area(rect_m, FOCUS_AREA_WEIGHT));
                    parameters.setMeteringAreas(meteringList);
                }

                // 锁定曝光
                if (parameters.isAutoExposureLockSupported()) {
                    // Exposure and white balance stay locked after this call; nothing in this
                    // method unlocks them.
                    parameters.setAutoExposureLock(true);
                }

                // 锁定白平衡
                if (parameters.isAutoWhiteBalanceLockSupported()) {
                    parameters.setAutoWhiteBalanceLock(true);
                }

                try {
                    mCamera.setParameters(parameters);
                    mCamera.autoFocus(new AutoFocusHandler(this));
                    // Set only when setParameters and autoFocus both succeed; AutoFocusHandler
                    // receives this instance.
                    focusing = true;

                } catch (Exception e) {
                    focusing = false;
                    e.printStackTrace();
                }
            }
        }
    }

    public void setPreviewFps(int fps) {
        mPreviewFps = fps;
    }

    public void setPreviewListener(CameraListener listener) {
        this.mPreviewListener = listener;
    }

    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        this.mSurfaceTexture = surfaceTexture;
    }

    public void setGLSurfaceView(GLSurfaceView glSurfaceView) {
        this.mGLView = glSurfaceView;
    }

    public void setFrameCallback(FrameCallback callback) {
        mFrameCallback = callback;
    }

    public void takePicture(CaptureCallback callback) {
        if (taking) {
            return;
        }
        taking = true;
        try {
            // Writes the sensor orientation as picture rotation; PictureCallbackAdapter restarts
            // the preview, clears taking and sets rotation back to 0. A RuntimeException clears
            // taking and is rethrown.
            mParams.setRotation(mCameraInfo.orientation);

            mCamera.setParameters(mParams);
            mCamera.takePicture(new ShutterCallbackAdapter(this, callback),
                    null, new PictureCallbackAdapter(this, callback));
        } catch (RuntimeException e) {
            taking = false;
            throw e;
        }
    }

    /**
     * Applies the settings now, or keeps them until the camera is opened.
     */
    public void applySettings(MediaSettings settings) {
        // Stored before the null check so openCamera can replay it; a null settings object only
        // pushes mParams.
        mPendingSettings = settings;
        if (null == mCamera) {
            return;
        }

        if (mParams == null) {
            mParams = mCamera.getParameters();
        }

        if (settings != null) {
            // Fields are mapped as they stand: getGain to exposure ratio, getVolume to zoom
            // fraction, getQuality 1 or 0 to auto or continuous-video focus, getTitle to flash
            // mode when supported.
            setExposure(settings.getGain());
            int max = mParams.getMaxZoom();
            mParams.setZoom((int) (max * settings.getVolume()));

            String beauty = "";
            int quality = settings.getQuality();
            if (quality == 1) {
                beauty = Camera.Parameters.FOCUS_MODE_AUTO;
            } else if (quality == 0) {
                beauty = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO;
            }
            if (mParams.getSupportedFocusModes().contains(beauty)) {
                mParams.setFocusMode(beauty);
            }

            String length = settings.getTitle();
            List<String> flashModes = mParams.getSupportedFlashModes();
            if (flashModes != null && flashModes.contains(length)) {
                mParams.setFlashMode(length);
            }
        }

        mCamera.setParameters(mParams);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {

        // Hand the next buffer of the three back to the camera
        if (data == mPreviewBuffer1) {
            // Queues the next buffer before handing this one out, in the order 1, 2, 3, 1, so the
            // camera has one to fill while listeners read data.
            camera.addCallbackBuffer(mPreviewBuffer2);
        } else if (data == mPreviewBuffer2) {
            camera.addCallbackBuffer(mPreviewBuffer3);
        } else {
            camera.addCallbackBuffer(mPreviewBuffer1);
        }
        if (mPreviewListener != null) {
            // Listeners receive the camera's own buffer, which is queued again after two more
            // frames, so data needed longer must be copied.
            mPreviewListener.onPreviewFrame(data, mPreviewWidth, mPreviewHeight, mCameraInfo);
        }
        if (mFrameCallback != null) {
            mFrameCallback.onFrame(data, mPreviewWidth, mPreviewHeight, mCameraInfo);
        }
        if (mGLView != null) {
            // Asks for one render per delivered frame.
            mGLView.requestRender();
        }
    }


    /**
     * Before open the mode is stored and true returned; after open, false when the camera lists no
     * flash modes or not this one.
     */
    public boolean setFlashMode(String flashMode) {
        if (mCamera == null) {
            this.mFlashMode = flashMode;
            return true;
        }

        List<String> flashModeList = mParams.getSupportedFlashModes();
        if (flashModeList == null) {
            return false;
        }

        boolean ret = true;
        if (flashModeList.contains(flashMode)) {
            mParams.setFlashMode(flashMode);
        } else {
            ret = false;
        }

        mCamera.setParameters(mParams);

        return ret;
    }

    public List<Camera.Size> getSupportedPictureSizes2() {
        if (mCamera != null) {
            return mCamera.getParameters().getSupportedPictureSizes();
        }

        return null;
    }


    /**
     * Before open the ratio is stored; otherwise it maps linearly, e.g. min -12, max 12 and ratio
     * 0.25 give -6. A camera with both limits 0 is left unchanged.
     */
    public void setExposure(float compensationRatio) {

        if (mCamera == null) {
            mExposureLevel = compensationRatio;
            return;
        }

        int maxExposure = mParams.getMaxExposureCompensation();
        int minExposure = mParams.getMinExposureCompensation();
        if (maxExposure == 0 && minExposure == 0) {
            return;
        }

        int exposureCompensation = (int) (minExposure + (maxExposure - minExposure) * compensationRatio);
        mParams.setExposureCompensation(exposureCompensation);
        mCamera.setParameters(mParams);
    }


    public void setOrientationMode(int mode) {
        mOrientationMode = mode;
    }

    /**
     * With no camera open only the buffers are cleared; exceptions while closing are printed and
     * swallowed.
     */
    public synchronized void release() {
        try {
            if (mCamera != null) {
                mCamera.setPreviewCallback(null);
                mCamera.setZoomChangeListener(null);
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
                mParams = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mPreviewBuffer1 = null;
        mPreviewBuffer2 = null;
        mPreviewBuffer3 = null;

    }

    /**
     * 1 selects auto and 0 continuous-video focus; other values or unsupported modes still push
     * mParams unchanged.
     */
    public void setFocusMode(int focusMode) {
        if (mCamera == null) {
            mFocusMode = focusMode;
            return;
        }

        String editFocusMode = "";
        if (focusMode == 1) {
            editFocusMode = Camera.Parameters.FOCUS_MODE_AUTO;
        } else if (focusMode == 0) {
            editFocusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO;
        }

        List<String> focusModeList = mParams.getSupportedFocusModes();
        if (!editFocusMode.isEmpty() && focusModeList.contains(editFocusMode)) {
            mParams.setFocusMode(editFocusMode);
        }
        mCamera.setParameters(mParams);
    }

    /**
     * E.g. 1280x720 gives about 1.78; 0 before a size has been chosen.
     */
    public float getAspectRatio() {
        if (mPreviewSize == null) {
            return 0;
        }
        return (float) mPreviewSize.width / mPreviewSize.height;
    }

    /**
     * Cycles ids, e.g. with 2 cameras id 1 goes to 0 and id 0 to 1, then reopens with the size
     * first requested.
     */
    public int switchCamera() {
        int cameraCnt = Camera.getNumberOfCameras();
        if (mCameraId >= cameraCnt - 1) {
            mCameraId = 0;
        } else {
            mCameraId++;
        }

        return openCamera(mRequestWidth, mRequestHeight, mCameraId);
    }

    public int getCameraCount() {
        return Camera.getNumberOfCameras();
    }

}
