/*
 * Receives one frame as raw bytes together with an int time.
 */
package camera;

public interface FrameCallback {
    void onFrame(byte[] frame,int time);
}
