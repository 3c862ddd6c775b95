/*
 * Read access to the rectangle and adapter position of the most recently pinned header.
 */
package pinned;

import android.graphics.Rect;

public interface PinnedHeaderProvider {
  /**
   * @return Pin的View矩形
   */
  Rect getPinnedRect();

  /**
   * @return 待Pin的View在Adapter的位置
   */
  int getPinnedPosition();
}
