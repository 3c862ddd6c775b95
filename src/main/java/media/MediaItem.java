/*
 * Abstract description of a media entry: subclasses supply the id, source, url, timing,
 * dimensions, thumbnail, MIME type and flags. The defaults here report a video type with no title,
 * no children, and not selected, hidden or locked. isVideo and isAudio test bits of getFlags, and
 * getDisplayDuration passes both duration getters to e0_2.a.
 */
package media;

import com.aliyun.common.utils.e0_2;

public abstract class MediaItem {

  public static final int
      TYPE_NONE  = 0,
      TYPE_VIDEO = 1,
      TYPE_AUDIO = 2,
      TYPE_IMAGE = 3,
      TYPE_GROUP = 4,

      TRACK_VIDEO = 3,

      STEP     = 1,
      MAX_DEPTH = 10,
      MAX_CHILDREN = 9;

  public static final int
      ALIGN_START = 2,
      ALIGN_END = 3;

  public static final long DURATION_UNSET = 0;

  public static final int
      UNIT_SECONDS = 1,
      UNIT_MINUTES = 2,
      UNIT_MILLIS  = 1;

  public String getTitle() {
    return null;
  }

  public int getType() {
    return TYPE_VIDEO;
  }

  public MediaItem[] getChildren() {
    return null;
  }

  /**
   * Casts the long millisecond duration to int before passing it, so values above
   * Integer.MAX_VALUE wrap around.
   */
  public final String getDisplayDuration() {
    return e0_2.a(getDurationSeconds(), (int) getDurationMillis());
  }

  public abstract String getId();
  public abstract AssetSource getSource();
  public abstract String getUrl();

  public abstract long getStartTime();
  public abstract int getEndTime();

  public abstract long getDurationMillis();
  public abstract int getDurationSeconds();

  public abstract int getWidth();
  public abstract int getHeight();
  public abstract String getThumbnailUrl();

  public abstract String getMimeType();

  public abstract int getFlags();

  public boolean isSelected() {
    return false;
  }

  /**
   * Bits tested by isVideo and isAudio: a getFlags of 3 (FLAGS_AUDIO_VIDEO) makes both true, 2
   * only isVideo, and 1 only isAudio.
   */
  public static final int
      FLAG_VIDEO = 0x02,
      FLAG_AUDIO = 0x01,
      FLAGS_AUDIO_VIDEO = FLAG_AUDIO | FLAG_VIDEO;

  public abstract boolean isPlaceholder();

  public boolean isHidden() {
    return false;
  }

  public boolean isLocked() {
    return false;
  }

  public final boolean isVideo() {
    return (getFlags() & FLAG_VIDEO) > 0;
  }

  public final boolean isAudio() {
    return (getFlags() & FLAG_AUDIO) > 0;
  }

  public static final int PLAYBACK_MODE = 2;

  public static final int STATE_ACTIVE = 1 << 2;

  public static final int DEFAULT_Z_ORDER = 7;

}
