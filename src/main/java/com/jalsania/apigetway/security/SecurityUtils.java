/*
 * Declares a final utility class that has no members at all.
 */
package com.jalsania.apigetway.security;

public final class SecurityUtils {
}
