/*
 * Chooses reduced motion when Lottie's Utils reports an animation scale of 0 for the given
 * context, and standard motion otherwise.
 */
package motion;

import android.content.Context;

import com.airbnb.lottie.configurations.reducemotion.ReducedMotionMode;
import com.airbnb.lottie.utils.Utils;

import androidx.annotation.Nullable;

public class AnimatorScaleMotionPolicy implements ReducedMotionPolicy {
  @Override public ReducedMotionMode resolveReducedMotion(@Nullable Context context) {
    // A null context cannot be queried, so standard motion is the fallback.
    if (context == null) return ReducedMotionMode.STANDARD_MOTION;

    // An animation scale of 0 means system animations are turned off
    return Utils.getAnimationScale(context) == 0f
        ? ReducedMotionMode.REDUCED_MOTION
        : ReducedMotionMode.STANDARD_MOTION;
  }
}
