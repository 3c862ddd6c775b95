/*
 * Adds and removes Trimmable objects; each implementation decides what registration does.
 */
package cache.trim;

import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.STRICT)
public interface TrimmableRegistry {
  void register(Trimmable trimmable);

  void unregister(Trimmable trimmable);
}
