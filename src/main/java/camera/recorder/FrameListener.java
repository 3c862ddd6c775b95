/*
 * A single-method callback that receives an EncoderInfo when a frame is available, so a lambda can
 * implement it.
 */
package camera.recorder;

import encoder.EncoderInfo;

public interface FrameListener {
  void onFrameAvailable(EncoderInfo encoderInfo);
}
