/*
 * Int size constants, each ten left shifts above the previous, plus a source-only marker
 * annotation.
 */
package flags;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Flags {

  public static final int FLAG_ONE = 1;

  public static final int FLAG_1KB = FLAG_ONE << 10;

  public static final int FLAG_1MB = FLAG_1KB << 10;

  /**
   * Evaluates to 1 << 30 = 1073741824, which still fits below Integer.MAX_VALUE.
   */
  public static final int FLAG_1GB = FLAG_1MB << 10;

  @Retention(RetentionPolicy.SOURCE)
  public @interface SourceRetained {

  }

}
