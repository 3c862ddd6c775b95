/*
 * Mutable holder for a title, a quality flag, a volume and a gain, read and written through plain
 * accessors.
 */
package media.config;

public class MediaSettings {

    /**
     * Intended values for quality, which starts at DISABLED. setQuality still accepts any int, not
     * just these two.
     */
    public static final int ENABLED = 1;
    public static final int DISABLED = 0;

    private String title;
    private int quality = DISABLED;
    private float volume;
    /**
     * Gain starts at 0.5, while volume keeps the float default of 0.0.
     */
    private float gain = 0.5f;

    public float getGain() {
        return gain;
    }

    public String getTitle() {
        return title;
    }

    public int getQuality() {
        return quality;
    }

    public float getVolume() {
        return volume;
    }

    public void setGain(float gain) {
        this.gain = gain;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }
}
