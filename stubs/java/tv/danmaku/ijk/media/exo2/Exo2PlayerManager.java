/* Stand-in for GSYVideoPlayer's ExoPlayer engine (gsyVideoPlayer-exo2, not served): the Exo engine kind. */
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
}
