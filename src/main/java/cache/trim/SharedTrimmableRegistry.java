/*
 * Lazily creates one shared TrimmableRegistry whose register and unregister ignore their argument.
 * So objects registered here never get onSuspend or onResume from it.
 */
package cache.trim;

import com.facebook.infer.annotation.Nullsafe;

import nullness.MaybeNull;

/**
 * Singleton {@link TrimmableRegistry} whose methods do nothing.
 */
@Nullsafe(Nullsafe.Mode.STRICT)
public class SharedTrimmableRegistry implements TrimmableRegistry {
  private @MaybeNull static SharedTrimmableRegistry instance;

  private SharedTrimmableRegistry() {}

  /**
   * Synchronized so that concurrent first calls create only one instance.
   */
  public static synchronized SharedTrimmableRegistry getInstance() {
    if (instance == null) {
      instance = new SharedTrimmableRegistry();
    }
    return instance;
  }

  @Override
  public void register(Trimmable trimmable) {}

  @Override
  public void unregister(Trimmable trimmable) {}
}
