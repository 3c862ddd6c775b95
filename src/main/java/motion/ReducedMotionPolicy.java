/*
 * Strategy that maps a possibly null Context to a Lottie ReducedMotionMode.
 */
package motion;

import android.content.Context;

import com.airbnb.lottie.configurations.reducemotion.ReducedMotionMode;

import androidx.annotation.Nullable;

public interface ReducedMotionPolicy {
  ReducedMotionMode resolveReducedMotion(@Nullable Context context);
}
