/* Stand-in for TakePhoto's picked image (org.devio.takephoto; not served): original and compressed paths. */
package org.devio.takephoto.model;

import android.net.Uri;

import java.io.Serializable;

public class TImage implements Serializable {
    public enum FromType { CAMERA, OTHER }

    private String originalPath;
    private String compressPath;
    private final FromType fromType;
    private boolean cropped;
    private boolean compressed;

    private TImage(String path, FromType fromType) {
        this.originalPath = path;
        this.fromType = fromType;
    }

    public static TImage of(String path, FromType fromType) {
        return new TImage(path, fromType);
    }

    public static TImage of(Uri uri, FromType fromType) {
        return new TImage(uri == null ? "" : uri.getPath(), fromType);
    }

    public String getOriginalPath() { return originalPath; }
    public void setOriginalPath(String originalPath) { this.originalPath = originalPath; }
    public String getCompressPath() { return compressPath; }
    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }
    public FromType getFromType() { return fromType; }
    public boolean isCropped() { return cropped; }
    public void setCropped(boolean cropped) { this.cropped = cropped; }
    public boolean isCompressed() { return compressed; }
    public void setCompressed(boolean compressed) { this.compressed = compressed; }
}
