package com.qiyukf;

import java.io.File;

/**
 * Stand-in for the Qiyu customer-service SDK (not served). A photo or video picked to send in the customer-service chat: its file and, for a video, its length in ms.
 */
public class MediaItem {

    private final File file;
    private final boolean video;
    private final long duration;

    public MediaItem(File file, boolean video, long duration) {
        this.file = file;
        this.video = video;
        this.duration = duration;
    }

    public File getFile() {
        return file;
    }

    public String getPath() {
        return file == null ? null : file.getAbsolutePath();
    }

    public boolean isVideo() {
        return video;
    }

    public boolean isImage() {
        return !video;
    }

    public long getDuration() {
        return duration;
    }
}
