/*
 * Ignores the context and always answers standard motion, so this policy never chooses reduced
 * motion.
 */
package motion;

import android.content.Context;

import com.airbnb.lottie.configurations.reducemotion.ReducedMotionMode;

public class StandardMotionPolicy implements ReducedMotionPolicy {
  @Override public ReducedMotionMode resolveReducedMotion(Context context) {
    return ReducedMotionMode.STANDARD_MOTION;
  }
}
