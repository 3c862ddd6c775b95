/* Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer, not served): a playback engine's kind. Here every engine plays through GSYVideoManager's MediaPlayer. */
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
