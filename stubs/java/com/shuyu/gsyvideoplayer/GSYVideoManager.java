/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the player manager. It plays one video at a time through android.media.MediaPlayer and reports
 * to the view that asked (its listener); a full-screen copy of the view is the manager's last listener.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Unlike the library, which by default plays through its own player kernel with a proxy cache,
 * this stub drives a platform MediaPlayer: prepare ignores its speed, cache, cache path and
 * extension arguments, and the option models are only stored, never applied to a player.
 */
public class GSYVideoManager implements GSYVideoViewBridge {
    /** Told when a video starts playing. */
    public interface GSYVideoStartListener {
        void onVideoStart();
    }

    /**
     * The library takes these two ids from its own resources; here they are fixed numbers, so
     * backFromWindowFull only finds a full-screen view that carries this exact id.
     */
    public static final int FULLSCREEN_ID = 0x7f0a1c01;
    public static final int SMALL_ID = 0x7f0a1c02;

    private static GSYVideoManager sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private GSYMediaPlayerListener listener;
    private GSYMediaPlayerListener lastListener;
    private GSYVideoStartListener startListener;
    private List<VideoOptionModel> optionModelList = new ArrayList<>();
    private String playTag = "";
    private int playPosition = -22;
    private boolean needMute;
    private boolean prepared;
    private int bufferedPercentage;
    private Context context;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /** A manager of its own for one view, outside the shared one. */
    public static GSYVideoManager tmpInstance(GSYMediaPlayerListener listener) {
        GSYVideoManager manager = new GSYVideoManager();
        manager.setListener(listener);
        return manager;
    }

    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        if (manager.listener() != null) {
            manager.listener().onCompletion();
        }
        manager.releaseMediaPlayer();
    }

    public static void onPause() {
        if (instance().listener() != null) {
            instance().listener().onVideoPause();
        }
    }

    public static void onResume() {
        if (instance().listener() != null) {
            instance().listener().onVideoResume();
        }
    }

    public static void onResume(boolean seek) {
        if (instance().listener() != null) {
            instance().listener().onVideoResume(seek);
        }
    }

    /** Leaves full screen if the activity shows the full-screen player; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        // The library unwraps the context to find its activity; here a wrapper around an activity
        // is not an Activity itself, so this returns false.
        if (!(context instanceof Activity)) {
            return false;
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        View full = content == null ? null : content.findViewById(FULLSCREEN_ID);
        if (full == null) {
            return false;
        }
        if (instance().lastListener() != null) {
            instance().lastListener().onBackFullscreen();
        }
        return true;
    }

    public void setGSYVideoStartListener(GSYVideoStartListener startListener) {
        this.startListener = startListener;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    public List<VideoOptionModel> getOptionModelList() {
        return optionModelList;
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener;
    }

    @Override
    public GSYMediaPlayerListener lastListener() {
        return lastListener;
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener;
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

    @Override
    public void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache,
                        File cachePath, String overrideExtension) {
        releaseMediaPlayer();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setLooping(loop);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            applyMute();
            post(GSYMediaPlayerListener::onPrepared);
        });
        player.setOnCompletionListener(mp -> post(GSYMediaPlayerListener::onAutoCompletion));
        player.setOnBufferingUpdateListener((mp, percent) -> {
            bufferedPercentage = percent;
            post(l -> l.onBufferingUpdate(percent));
        });
        player.setOnSeekCompleteListener(mp -> post(GSYMediaPlayerListener::onSeekComplete));
        player.setOnErrorListener((mp, what, extra) -> {
            post(l -> l.onError(what, extra));
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            post(l -> l.onInfo(what, extra));
            return false;
        });
        player.setOnVideoSizeChangedListener((mp, w, h) -> post(GSYMediaPlayerListener::onVideoSizeChanged));
        try {
            // Request headers reach the player only after initContext has been called; without it
            // the url is opened on its own and mapHeadData is dropped.
            if (context != null) {
                player.setDataSource(context, android.net.Uri.parse(url), mapHeadData);
            } else {
                player.setDataSource(url);
            }
            player.prepareAsync();
        } catch (Exception e) {
            post(l -> l.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
        }
    }

    private interface Event {
        void send(GSYMediaPlayerListener l);
    }

    private void post(Event event) {
        mainHandler.post(() -> {
            if (listener != null) {
                event.send(listener);
            }
        });
    }

    private void applyMute() {
        if (mediaPlayer != null) {
            float volume = needMute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    @Override
    public void setDisplay(Surface surface) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void releaseSurface(Surface surface) {
        if (surface != null) {
            surface.release();
        }
    }

    @Override
    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        bufferedPercentage = 0;
        playTag = "";
        playPosition = -22;
    }

    @Override
    public void setSpeed(float speed, boolean soundTouch) {
        // soundTouch is ignored here, and the speed changes only once the player is prepared, so
        // the speed handed to prepare never takes effect.
        if (mediaPlayer != null && prepared) {
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
        }
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    @Override
    public void start() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
            if (startListener != null) {
                startListener.onVideoStart();
            }
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void stop() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void seekTo(long time) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo((int) time);
        }
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public int getVideoWidth() {
        return mediaPlayer != null && prepared ? mediaPlayer.getVideoWidth() : 0;
    }

    @Override
    public int getVideoHeight() {
        return mediaPlayer != null && prepared ? mediaPlayer.getVideoHeight() : 0;
    }

    @Override
    public int getBufferedPercentage() {
        return bufferedPercentage;
    }

    @Override
    public boolean isNeedMute() {
        return needMute;
    }

    @Override
    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        applyMute();
    }

    /** The app context the player opens urls with (so request headers are sent). */
    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLooping(boolean looping) {
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }
}
