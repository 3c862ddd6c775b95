package telephony;

/**
 * Outcome of saving a picture (FileUtils): whether it was written, with the media-store path of the
 * album copy when one was made (null otherwise).
 */
public class SaveResult {
    private final boolean success;
    private final String uri;

    public SaveResult(boolean success, String uri) {
        this.success = success;
        this.uri = uri;
    }

    public boolean isSuccess() {
        return success;
    }
}
