/*
 * An empty final class with no members, so it cannot be extended.
 */
package com.velveria.oc.m01.common.manager;

public final class ManagerConstants {
}
