/*
 * Final class that declares no fields, methods or constants.
 */
package com.velveria.oc.m01.common.log;

public final class LogConstants {
}
