/*
 * String keys naming the link, image and mini-program path share fields.
 */
package share.dispatch;

public class ShareConstants {

  public interface ShareKeys {
    String LINK = "link";
    String IMAGE = "image";
    String MINI_PATH = "miniPath";
  }
}
