/*
 * Declares an empty final class with no fields or methods.
 */
package com.velveria.oc.m01.share.entry.share.result;

final public class ShareResultMarker {
}
