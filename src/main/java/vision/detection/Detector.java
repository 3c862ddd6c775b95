package vision.detection;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;

import androidx.lifecycle.LifecycleObserver;

import com.google.android.gms.tasks.Task;

import androidx.annotation.NonNull;

import annotations2.KeepAnnotation;

import java.io.Closeable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;

/**
 * Processes images asynchronously and returns a {@link Task} with the detection result.
 *
 * @param <DetectionResultT> The result type of a completed detection.
 */
public interface Detector<DetectionResultT> extends Closeable, LifecycleObserver {
  /** Marks the value returned by {@link #getProcessingMode()}. */
  @KeepAnnotation
  @Retention(RetentionPolicy.CLASS)
  @interface ProcessingMode {

  }

  /**
   * Interface fields are implicitly public static final, so these compile-time constants are
   * copied into callers; changing a value requires recompiling every class that reads it. They run
   * from 1 to 11 without gaps.
   */
  @KeepAnnotation
  int OPTION_1 = 1;

  @KeepAnnotation
  int OPTION_2 = 2;

  @KeepAnnotation
  int OPTION_3 = 3;

  @KeepAnnotation
  int OPTION_4 = 4;

  @KeepAnnotation
  int OPTION_5 = 5;

  @KeepAnnotation
  int OPTION_6 = 6;

  @KeepAnnotation
  int OPTION_7 = 7;

  @KeepAnnotation
  int OPTION_8 = 8;

  @KeepAnnotation
  int OPTION_9 = 9;

  @KeepAnnotation
  int OPTION_10 = 10;

  /**
   * ProcessingMode, which marks getProcessingMode, has CLASS retention: it stays in the class file
   * for tools but cannot be read through reflection at runtime. Detector is Closeable, so callers
   * release it with close when done.
   */
  @KeepAnnotation
  int OPTION_11 = 11;

  /**
   * Returns the processing mode of this detector.
   */
  @KeepAnnotation
  @ProcessingMode
  int getProcessingMode();

  /**
   * Asynchronously processes an {@code android.media.Image} instance.
   *
   * @param mediaImage The image instance to process.
   * @param rotation   The rotation of the image.
   * @return a task with the detection result.
   */
  @KeepAnnotation
  @NonNull
  Task<DetectionResultT> detectInImage(@NonNull Image mediaImage, int rotation);

  /**
   * Asynchronously processes a {@code Bitmap} instance.
   *
   * @param bitmap Bitmap to process.
   * @return a task with the detection result.
   */
  @KeepAnnotation
  @NonNull
  Task<DetectionResultT> detectInBitmap(@NonNull Bitmap bitmap, int rotation);

  /**
   * Asynchronously processes an {@code android.media.Image} instance with a transformation matrix.
   *
   * @param mediaImage The image instance to process.
   * @param rotation   The rotation of the image.
   * @return a task with the detection result.
   */
  @KeepAnnotation
  @NonNull
  Task<DetectionResultT> detectInImageWithMatrix(
      @NonNull Image mediaImage, int rotation, @NonNull Matrix bitmapTransform);

  /**
   * Asynchronously processes image data held in a {@link ByteBuffer}.
   *
   * @return a task with the detection result.
   */
  @KeepAnnotation
  @NonNull
  Task<DetectionResultT> detectInBuffer(@NonNull ByteBuffer buffer, int w, int h, int rowStride,
      int rotation);
}
