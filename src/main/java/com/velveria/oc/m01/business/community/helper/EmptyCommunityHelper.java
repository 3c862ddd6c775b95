/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.velveria.oc.m01.business.community.helper;

public final class EmptyCommunityHelper {
}
