/*
 * Callers set a threshold with setLevel and can test a priority with isLoggable before building a
 * costly message. They then write through v, d, i, w or e, each optionally with a Throwable, or
 * through log.
 */
package logging2;

/**
 * A log sink with a minimum level (android.util.Log priorities): messages below it are dropped.
 */
public interface Logger2 {

  void setLevel(int level);

  int getLevel();

  boolean isLoggable(int level);

  void v(String tag, String msg);

  void v(String tag, String msg, Throwable throwable);

  void d(String tag, String msg);

  void d(String tag, String msg, Throwable throwable);

  void i(String tag, String msg);

  void i(String tag, String msg, Throwable throwable);

  void w(String tag, String msg);

  void w(String tag, String msg, Throwable throwable);

  void e(String tag, String msg);

  void e(String tag, String msg, Throwable throwable);

  void logError(String tag, String msg);

  void logErrorWithTrace(String tag, String msg, Throwable throwable);

  /**
   * Takes the priority as an argument, for callers that choose the level at run time.
   */
  void log(int level, String tag, String msg);
}
