/*
 * Receives the result of a media pick, either a list of photos with original and video flags or
 * one video file with its duration and size.
 */
package com.qiyukf.uikit.session.module.input;

import com.qiyukf.uikit.common.media.picker.model.PhotoInfo;

import java.io.File;
import java.util.List;

public interface PendingMediaCallback {
    void onPhotosSelected(List<PhotoInfo> photos, boolean isOrig, boolean isVideo);
    void onVideoSelected(File file, long duration, int width, int height);
}
