/*
 * Callbacks for starting, stopping and pausing playback, and for setting a mode and an enabled
 * flag.
 */
package playback;

public interface PlaybackCallback {

    void start();

    void setMode(final int mode);

    void setEnabled(boolean active);

    void onStop();

    void onPause();
}
