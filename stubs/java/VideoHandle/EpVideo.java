// Stand-in for EpMedia's EpVideo (VideoHandle): the source video of an edit and the span to keep.
package VideoHandle;

public class EpVideo {
    private final String videoPath;
    private float clipStart;
    private float clipDuration;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public EpVideo clip(float start, float duration) {
        this.clipStart = start;
        this.clipDuration = duration;
        return this;
    }
}
