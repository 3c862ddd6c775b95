package audio;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * The one voice-message player of the chat screens: one clip at a time, known by the id of the
 * message it belongs to. The id stays after a stop, so a tap can tell whether it stopped its own clip.
 */
public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();
    private MediaPlayer player;
    private String playingId;

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    /** Stops any clip, then plays the file at path; onCompletion runs when it ends on its own. */
    public void play(String id, String path, MediaPlayer.OnCompletionListener onCompletion) {
        stop();
        playingId = id;
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(path);
            mp.setOnCompletionListener(done -> {
                stop();
                if (onCompletion != null) {
                    onCompletion.onCompletion(done);
                }
            });
            mp.prepare();
            mp.start();
            player = mp;
        } catch (IOException | RuntimeException e) {
            mp.release();
        }
    }

    public boolean isPlaying() {
        return player != null;
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** Holds the clip where it is (onPause of a chat screen); resume() goes on from there. */
    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void resume() {
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    public String getPlayingId() {
        return playingId;
    }

    public String getCurrentPlayingId() {
        return playingId;
    }

    public String getPlayingUuid() {
        return playingId;
    }

    private AudioPlayer() {
    }
}
