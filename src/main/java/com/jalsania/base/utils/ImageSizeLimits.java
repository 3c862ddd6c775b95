package com.jalsania.base.utils;

/**
 * The largest bitmap size the image screens decode: a side of 4096 px, the texture limit of common GPUs.
 */
public class ImageSizeLimits {

    public static int maxWidth = 4096;
    public static int maxHeight = 4096;

    private ImageSizeLimits() {
    }
}
