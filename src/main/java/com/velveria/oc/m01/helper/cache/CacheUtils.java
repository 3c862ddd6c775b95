package com.velveria.oc.m01.helper.cache;

/**
 * Declares a final class with no fields, methods or behavior.
 */
public final class CacheUtils {

}
