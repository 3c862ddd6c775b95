package com.velveria.oc.m01.main;

/**
 * Empty placeholder class.
 */
public final class MainPlaceholder {
}
