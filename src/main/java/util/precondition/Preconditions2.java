/*
 * Null checks that throw NullPointerException with a fixed message and otherwise return the
 * argument unchanged, so they can be used inline.
 */
package util.precondition;

public final class Preconditions2 {

  public static <T> T checkNotNull(T obj)  {
    if (obj == null) {
      throw new NullPointerException("null reference");
    }
    return obj;
  }

  public static <T> T checkLooperNotNull(T obj, Object message) {
    if (obj == null) {
      throw new NullPointerException("Looper must not be null");
    }
    return obj;
  }
}
