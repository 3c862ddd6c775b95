package app.util;

import android.media.MediaExtractor;
import android.media.MediaFormat;

public class MediaUtils {
    private MediaUtils() {
    }

    /**
     * Returns the channel count of the file's audio track, or 0 if there is none or the file can't be read.
     */
    public static int getAudioChannelCount(String filePath) {
        MediaExtractor ext = null;
        try {
            ext = new MediaExtractor();
            ext.setDataSource(filePath);
            int trackIndex = MediaTrackUtils.getAudioTrackIndex(ext);
            if (trackIndex == -1) {
                return 0;
            }
            MediaFormat format = ext.getTrackFormat(trackIndex);
            int channelCount;
            if (format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            } else {
                // A track with no channel count is treated as mono. That keeps 0 meaning no audio
                // track or an unreadable file.
                channelCount = 1;
            }
            return channelCount;
        } catch (Exception e) {
            return 0;
        } finally {
            if (ext != null) {
                ext.release();
            }
        }
    }

    /**
     * Returns the duration in microseconds of the file's video track, or of its audio track if it has no video;
     * 0 on failure.
     */
    public static long getDurationMicros(String filePath) {
        MediaExtractor ext = null;
        try {
            ext = new MediaExtractor();
            ext.setDataSource(filePath);
            // The video track's duration is preferred. The audio track is used only when there is
            // no video track.
            int trackIndex = MediaTrackUtils.getVideoTrackIndex(ext);
            if (trackIndex == -1) {
                trackIndex = MediaTrackUtils.getAudioTrackIndex(ext);
                if (trackIndex == -1)
                    return 0;
            }
            MediaFormat format = ext.getTrackFormat(trackIndex);
            long duration = 0;
            // A track with no duration key gives 0, the same value a failure returns.
            if (format.containsKey(MediaFormat.KEY_DURATION)) {
                duration = format.getLong(MediaFormat.KEY_DURATION);
            }
            return duration;
        } catch (Exception e) {
            return 0;
        } finally {
            if (ext != null) {
                ext.release();
            }
        }
    }
}
