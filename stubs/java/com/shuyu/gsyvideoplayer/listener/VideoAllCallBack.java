/* Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer, not served): the player's event callbacks. Called members only. */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onClickResume(String url, Object... objects);

    void onClickResumeFullscreen(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);

    void onPlayError(String url, Object... objects);

    /** The app's build of the player: playback reached its end on its own (not by a seek or stop). */
    void onReportAutomaticPlayOver(String url, Object... objects);
}
