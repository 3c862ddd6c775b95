/*
 * Callback contract for reporting a message together with its Throwable.
 */
package logging3;

public interface ErrorReporter {
  void report(String message, Throwable throwable);
}
