/*
 * Callback set for recording events: start, pause and stop, int error codes, elapsed time,
 * captured bitmaps, saved file paths, raw audio bytes, and a final validity flag with duration. It
 * has nine abstract methods, so it cannot be a lambda and implementers must supply every method.
 */
package camera.recorder;

import android.graphics.Bitmap;

public abstract interface RecordCallback
{
  public abstract void onError(int error);

  public abstract void onFinished(boolean valid, long duration);

  public abstract void onFrameCaptured(Bitmap bitmap);

  public abstract void onStart();

  public abstract void onStop();

  public abstract void onTimeUpdate(long duration);

  public abstract void onPause();

  public abstract void onFileSaved(String path);

  public abstract void onAudioData(byte[] data);
}
