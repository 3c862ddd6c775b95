/*
 * Constants for building image URLs: base hosts, folder names, limits, and suffix fragments
 * appended to an image address, several of which are format strings for String.format.
 */
package app.image4;

public class ImageUrlParams {
  public static final int cacheMaxAge = 120;
  public static final String autoCacheDir = "auto_cache";
  public static final String fileType = "file";
  public static final String avatarFolder = "avatars";
  public static final String brandFolder = "carmaker";
  public static final String bosBaseUrl = "https://bj.bcebos.com/";
  public static final String ampBaseUrl = "https://p.assets.example/";
  public static final String ossEndpoint = "beijing.aliyuncs.com";
  public static final int defaultQuality = 70;
  public static final int maxPixels = 4096;
  public static final int timeoutMillis = 9000;
  public static final String DEFAULT_PARAMS = "";
  public static final String sizeFormat = "@s_2,h_%s,w_%s";
  public static final String widthFormat = "@w_%s";
  public static final String qualityPrefix = ",q_";
  /**
   * Equals qualityPrefix followed by defaultQuality, 70, so a change to one must be made to the
   * others too.
   */
  public static final String qualitySuffix = ",q_70";
  public static final String widthPrefix = "@w_";
  public static final String webpPrefix = "@f_webp,o_1";
  public static final String webpOptions = ",f_webp,o_1";
  public static final String thumbWidthFormat = "@w_%s";
  public static final String heightFormat = "@h_%s";
  public static final String cropPrefix = "@c_1,";
  /**
   * Takes three arguments: the w_ and h_ values after c_1, then the w_ value after the bar;
   * cropHeightFormat ends with an h_ value instead.
   */
  public static final String cropWidthFormat = "@c_1,w_%s,h_%s|s_0,w_%s";
  public static final String cropHeightFormat = "@c_1,w_%s,h_%s|s_0,h_%s";
}
