/* Stand-in for GSYVideoPlayer's ijkplayer engine (native, can't load on a JVM): the default engine kind. */
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager implements IPlayerManager {
}
