package com.prilania.preview.img;

/**
 * Declares no members, and being final it cannot be subclassed.
 */
public final class ImgPresets {
}
