/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: a decoder kind; every kind here plays through android.media.MediaPlayer.
 */
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
