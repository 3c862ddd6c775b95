package com.velveria.car.utils;

/**
 * 空的占位类
 */
public final class UtilsPlaceholder {
}
