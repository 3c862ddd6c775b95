package graphics.compat;

import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.annotation.RestrictTo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Canvas related helpers. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CanvasCompat {

  /**
   * Private so the class only serves its static helpers.
   */
  private CanvasCompat() {
  }

  /**
   * Calls and returns the value of {@link Canvas#saveLayerAlpha(float, float, float, float, int)}.
   */
  public static int saveLayerAlphaRect(@NonNull Canvas canvas,
      float l, float t, float r, float b, int a) {
    // Returns the save count to pass to Canvas.restoreToCount; alpha a runs from 0 to 255.
    return canvas.saveLayerAlpha(l, t, r, b, a);
  }

  /** Calls and returns the value of {@link Canvas#saveLayerAlpha(RectF, int)}. */
  public static int saveLayerAlphaRectF(@NonNull Canvas canvas,
      @Nullable RectF bounds, int a) {
    // A null bounds makes the layer cover the whole canvas.
    return canvas.saveLayerAlpha(bounds, a);
  }
}
