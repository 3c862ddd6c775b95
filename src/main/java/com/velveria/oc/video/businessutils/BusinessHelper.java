/*
 * Declares an empty final class with no fields or methods.
 */
package com.velveria.oc.video.businessutils;

final public class BusinessHelper {
}
