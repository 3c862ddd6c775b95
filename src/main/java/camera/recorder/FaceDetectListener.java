/*
 * A single-method callback that hands a ValueHolder to its implementer, so a lambda can implement
 * it.
 */
package camera.recorder;

import media.config.ValueHolder;

public abstract interface FaceDetectListener
{
  public abstract void onFaceDetected(ValueHolder valueHolder);
}
