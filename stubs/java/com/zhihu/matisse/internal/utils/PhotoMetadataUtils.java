/* Stand-in for Matisse (com.zhihu:matisse, not served): size arithmetic for its messages. */
package com.zhihu.matisse.internal.utils;

public final class PhotoMetadataUtils {
    private PhotoMetadataUtils() {
    }

    /** Bytes as megabytes, one decimal. */
    public static float getSizeInMB(long sizeInBytes) {
        return Math.round(sizeInBytes / 1024f / 1024f * 10f) / 10f;
    }
}
