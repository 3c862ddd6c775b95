/*
 * Marker annotation with SOURCE retention, dropped by the compiler before class files.
 */
package com.velveria.oc.m01.common.log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LogSourceOnly {
}
