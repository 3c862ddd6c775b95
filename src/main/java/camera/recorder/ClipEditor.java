/*
 * Declares timeline operations over recorded clips: clip count, clip paths, deletion by index,
 * undo and redo, seeking, playback speed, current position and duration.
 */
package camera.recorder;

import java.util.List;

public interface ClipEditor {
  void deleteClip(int index);

  void redo();

  int getCurrentPosition();

  void setPlaybackSpeed(int rate);

  void undo();

  int getClipCount();

  void seekTo(int progress);

  List<String> getClipPaths();

  int getDuration();

  int getTrackCount();
}
