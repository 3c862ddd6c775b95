package app.util;

import android.media.MediaExtractor;
import android.media.MediaFormat;

/**
 * Finds the first audio or video track of a media file opened in a MediaExtractor.
 */
public final class MediaTrackUtils {

    private MediaTrackUtils() {
    }

    /** Index of the first track whose MIME type starts with "audio/", or -1. */
    public static int getAudioTrackIndex(MediaExtractor extractor) {
        return findTrack(extractor, "audio/");
    }

    /** Index of the first track whose MIME type starts with "video/", or -1. */
    public static int getVideoTrackIndex(MediaExtractor extractor) {
        return findTrack(extractor, "video/");
    }

    private static int findTrack(MediaExtractor extractor, String mimePrefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) {
                return i;
            }
        }
        return -1;
    }
}
