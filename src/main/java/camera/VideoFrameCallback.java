package camera;

import android.hardware.Camera;

import java.nio.ByteBuffer;

/**
 * Frame data arrives as a ByteBuffer along with its size and the camera info.
 */
public interface VideoFrameCallback {
    /**
     * @param width      width of the video frame
     * @param height     height of the video frame
     * @param cameraInfo info of the camera
     * @param frameData  the data of the frame
     */
    void onVideoFrame(int width, int height, Camera.CameraInfo cameraInfo, ByteBuffer frameData);
}
