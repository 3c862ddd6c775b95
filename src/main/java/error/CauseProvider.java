/*
 * Contract for objects that expose a Throwable through getCause and declare nothing else.
 */
package error;

public interface CauseProvider {
  Throwable getCause();
}
