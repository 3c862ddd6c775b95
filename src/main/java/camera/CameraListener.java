/*
 * Receives preview frames and a stop signal, and picks a preview size from candidates.
 */
package camera;

import android.hardware.Camera;

import java.util.List;

public interface CameraListener {
    void onPreviewFrame(byte[] data, int width, int height, Camera.CameraInfo cameraInfo);

    void onStop();

    Camera.Size chooseSize(List<Camera.Size> sizes, Camera.Size maxSize);
}
