/*
 * Logger2 implementation that writes every message through android.util.Log.println. Each public
 * method fixes a priority and routes to printLog, or to printLogWithTrace when a Throwable is
 * given, which appends the stack trace text. Both paths rewrite the tag through prefixTag. The
 * level field is read only by getLevel and isLoggable; the print methods do not consult it.
 */
package logging2;

import android.util.Log;

import com.facebook.infer.annotation.Nullsafe;

import java.io.PrintWriter;
import java.io.StringWriter;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class AndroidLogger implements Logger2 {

  /**
   * Eager shared instance; the private constructor means getInstance always returns this object.
   */
  public static final AndroidLogger INSTANCE = new AndroidLogger();

  /**
   * Starts as "unknown"; setPrefix(null) makes prefixTag pass tags through unchanged.
   */
  private String tagPrefix = "unknown";
  /**
   * Default threshold is Log.WARN (5), so isLoggable(Log.ERROR = 6) is true and
   * isLoggable(Log.INFO = 4) is false.
   */
  private int level = Log.WARN;

  private AndroidLogger() {}

  public static AndroidLogger getInstance() {
    return INSTANCE;
  }

  private static String formatMessage(String message, Throwable throwable) {
    // The newline is appended even for a null throwable, which leaves the message with a trailing
    // "\n".
    return message + "\n" + stackTraceToString(throwable);
  }

  private static String stackTraceToString(Throwable throwable) {
    if (throwable == null) {
      return "";
    } else {
      final StringWriter sw = new StringWriter();
      // Printing into a StringWriter captures the full trace text, including any cause chain, as a
      // String.
      throwable.printStackTrace(new PrintWriter(sw));
      return sw.toString();
    }
  }

  @Override
  public void d(String tag, String msg) {
    printLog(Log.DEBUG, tag, msg);
  }

  public void setPrefix(String prefix) {
    this.tagPrefix = prefix;
  }

  /**
   * Example: prefix "app" with tag "Net" yields "app:Net".
   */
  private String prefixTag(String tag) {
    if (tagPrefix != null) {
      return tagPrefix + ":" + tag;
    }
    return tag;
  }

  private void printLog(int level, String tag, String msg) {
    Log.println(level, prefixTag(tag), msg);
  }

  @Override
  public void logError(String tag, String msg) {
    printLog(Log.ERROR, tag, msg);
  }

  @Override
  public int getLevel() {
    return level;
  }

  @Override
  public void logErrorWithTrace(String tag, String msg, Throwable throwable) {
    printLogWithTrace(Log.ERROR, tag, msg, throwable);
  }

  private void printLogWithTrace(int level, String tag, String msg, Throwable throwable) {
    Log.println(level, prefixTag(tag), formatMessage(msg, throwable));
  }

  @Override
  public boolean isLoggable(int level) {
    return this.level <= level;
  }

  @Override
  public void d(String tag, String msg, Throwable throwable) {
    printLogWithTrace(Log.DEBUG, tag, msg, throwable);
  }

  @Override
  public void e(String tag, String msg) {
    printLog(Log.ERROR, tag, msg);
  }

  @Override
  public void e(String tag, String msg, Throwable throwable) {
    printLogWithTrace(Log.ERROR, tag, msg, throwable);
  }

  @Override
  public void log(int level, String tag, String msg) {
    // The caller's priority goes to Log.println without mapping or range checks.
    printLog(level, tag, msg);
  }

  @Override
  public void i(String tag, String msg) {
    printLog(Log.INFO, tag, msg);
  }

  @Override
  public void w(String tag, String msg) {
    printLog(Log.WARN, tag, msg);
  }

  @Override
  public void v(String tag, String msg) {
    printLog(Log.VERBOSE, tag, msg);
  }

  @Override
  public void i(String tag, String msg, Throwable throwable) {
    printLogWithTrace(Log.INFO, tag, msg, throwable);
  }

  @Override
  public void w(String tag, String msg, Throwable throwable) {
    printLogWithTrace(Log.WARN, tag, msg, throwable);
  }

  @Override
  public void v(String tag, String msg, Throwable throwable) {
    printLogWithTrace(Log.VERBOSE, tag, msg, throwable);
  }

  @Override
  public void setLevel(int level) {
    this.level = level;
  }
}
