/*
 * Stand-in for GSYVideoPlayer's exo2 module, which no registry serves: a decoder kind (playback goes
 * through MediaPlayer).
 */
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
}
