/*
 * Contract for loading, querying, applying and releasing typefaces keyed by a long font id, along
 * with CODE_ constants numbered 10001 to 10004.
 */
package media;

import android.graphics.Typeface;

public interface FontProvider {

  /**
   * CODE_SIZE is derived as CODE_STYLE + 1, which is 10004.
   */
  int CODE_LOAD_FONT = 10001,
      CODE_RELEASE_FONT = 10002,
      CODE_STYLE = 10003,
      CODE_SIZE = CODE_STYLE + 1;

  /**
   * 加载字体
   */
  Typeface loadTypeface(long fontId);

  /**
   * 获取字体
   */
  Typeface getTypeface(long fontId);

  /**
   * 是否加载状态
   */
  boolean isFontLoaded(long fontId);

  /**
   * 应用字体
   */
  void applyFont(Long fontId, Long sceneId, Integer lineNum);

  int getFontStyle(long fontId);

  long getFontSize(long fontId);

  void releaseFont(Long fontId);
}
