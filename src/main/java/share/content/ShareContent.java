/*
 * Describes content to be shared. Only getType must be implemented, and every other getter
 * defaults to null, so callers must treat a null return as a value that was not provided.
 */
package share.content;

import android.graphics.Bitmap;

public interface ShareContent {
  int MAGIC_VALUE = 31415926;

  @ShareType
  int getType();

  default Bitmap getBitmap() {
    return null;
  }

  default String getSubtitle() {
    return null;
  }

  default String getDescription() {
    return null;
  }

  default String getExtra() {
    return null;
  }

  default byte[] getThumbnail() {
    return null;
  }

  default String getTitle() {
    return null;
  }

  default String getURL() {
    return null;
  }
}
