/* Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer, not served): a play-while-caching engine's kind. */
package com.shuyu.gsyvideoplayer.cache;

public interface ICacheManager {
}
