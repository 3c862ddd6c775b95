/*
 * Stand-in for GSYVideoPlayer's exo2 module, which no registry serves: a cache kind.
 */
package tv.danmaku.ijk.media.exo2;

public class ExoPlayerCacheManager {
}
