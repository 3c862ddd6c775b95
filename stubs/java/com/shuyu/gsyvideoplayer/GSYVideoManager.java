/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer, not served): the one shared media player. It plays
 * through android.media.MediaPlayer, remembers which list item (tag, position) plays, and forwards the
 * player's events to the video view that started it.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GSYVideoManager implements GSYVideoViewBridge {

    private static GSYVideoManager instance;

    private MediaPlayer player;
    private GSYVideoView listener, lastListener;
    private Context context;
    private String playTag = "";
    private int playPosition = -22;
    private boolean needMute;
    private boolean prepared;
    private List<VideoOptionModel> optionModelList = new ArrayList<>();

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    /** A separate manager (not the shared one), for a player that must not stop the list's video. */
    public static synchronized GSYVideoManager tmpInstance(GSYVideoView listener) {
        GSYVideoManager m = new GSYVideoManager();
        m.listener = listener;
        return m;
    }

    public static void onPause() {
        instance().pause();
        if (instance().listener != null) {
            instance().listener.onVideoPause();
        }
    }

    public static void onResume() {
        if (instance().listener != null) {
            instance().listener.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        GSYVideoView l = instance().listener;
        if (l != null) {
            l.onCompletion();
        }
        instance().releaseMediaPlayer();
    }

    /** Leaves full screen in the activity of context if a full-screen player is shown there: true when it did. */
    public static boolean backFromWindowFull(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        View full = content == null ? null : content.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
        if (full instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) full).clearFullscreenLayout();
            return true;
        }
        return false;
    }

    public static boolean isFullState(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content != null && content.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID) != null;
    }

    @Override
    public GSYVideoView listener() {
        return listener;
    }

    @Override
    public void setListener(GSYVideoView listener) {
        this.listener = listener;
    }

    /** The player to return to when a full-screen or small-window player is left. */
    @Override
    public GSYVideoView lastListener() {
        return lastListener;
    }

    @Override
    public void setLastListener(GSYVideoView lastListener) {
        this.lastListener = lastListener;
    }

    @Override
    public void initContext(Context context) {
        this.context = context;
    }

    /** Opens url in a new player; the listener hears onPrepared / onAutoCompletion / onError. */
    @Override
    public void prepare(String url, Map<String, String> headers, boolean looping, float speed) {
        releaseMediaPlayer();
        MediaPlayer p = new MediaPlayer();
        player = p;
        prepared = false;
        p.setLooping(looping);
        p.setOnPreparedListener(mp -> {
            prepared = true;
            applyMute();
            if (listener != null) {
                listener.onPrepared();
            }
        });
        p.setOnCompletionListener(mp -> {
            if (listener != null) {
                listener.onAutoCompletion();
            }
        });
        p.setOnErrorListener((mp, what, extra) -> {
            if (listener != null) {
                listener.onError(what, extra);
            }
            return true;
        });
        try {
            if (headers == null || headers.isEmpty() || listener == null) {
                p.setDataSource(url);
            } else {
                p.setDataSource(listener.getContext(), android.net.Uri.parse(url), headers);
            }
            p.prepareAsync();
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    @Override
    public void setDisplay(Surface surface) {
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void start() {
        if (player != null && prepared) {
            player.start();
        }
    }

    @Override
    public void pause() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public void seekTo(long ms) {
        if (player != null && prepared) {
            player.seekTo((int) ms);
        }
    }

    @Override
    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return player != null && prepared ? player.getDuration() : 0;
    }

    @Override
    public void releaseMediaPlayer() {
        if (player != null) {
            player.release();
            player = null;
            prepared = false;
        }
    }

    @Override
    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        applyMute();
    }

    @Override
    public boolean isNeedMute() {
        return needMute;
    }

    private void applyMute() {
        if (player != null) {
            float v = needMute ? 0f : 1f;
            player.setVolume(v, v);
        }
    }

    @Override
    public String getPlayTag() {
        return playTag;
    }

    @Override
    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    @Override
    public int getPlayPosition() {
        return playPosition;
    }

    @Override
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }
}
