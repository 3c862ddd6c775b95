/*
 * Callbacks an object implements to be told to suspend and to resume.
 */
package cache.trim;

import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.STRICT)
public interface Trimmable {
  void onSuspend();

  void onResume();
}
