/*
 * Declares a final class with no members, so nothing here runs.
 */
package com.jalsania.load.image;

public final class ImageHelper {

}
