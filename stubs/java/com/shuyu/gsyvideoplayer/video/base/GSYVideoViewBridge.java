/* Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer, not served): what a video view asks of its media manager. */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.view.Surface;

import java.util.Map;

public interface GSYVideoViewBridge {
    GSYVideoView listener();

    GSYVideoView lastListener();

    void setListener(GSYVideoView listener);

    void setLastListener(GSYVideoView lastListener);

    void initContext(Context context);

    void prepare(String url, Map<String, String> headers, boolean looping, float speed);

    void setDisplay(Surface surface);

    void start();

    void pause();

    void seekTo(long ms);

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    void releaseMediaPlayer();

    String getPlayTag();

    void setPlayTag(String playTag);

    int getPlayPosition();

    void setPlayPosition(int playPosition);

    void setNeedMute(boolean needMute);

    boolean isNeedMute();
}
