/* Stand-in for GSYVideoPlayer's ExoPlayer cache (gsyVideoPlayer-exo2, not served): the Exo cache kind. */
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;

public class ExoPlayerCacheManager implements ICacheManager {
}
