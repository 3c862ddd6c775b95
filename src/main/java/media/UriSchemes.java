/*
 * Holds three URI scheme names as shared string constants.
 */
package media;

public class UriSchemes {
  public static final String
      FILE = "file",
      QUPAI_ASSETS = "qupai-assets",
      ASSETS = "assets";
}
