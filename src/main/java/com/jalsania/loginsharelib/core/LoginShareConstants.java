/*
 * Declares a final class with no members, so it holds no constants.
 */
package com.jalsania.loginsharelib.core;

public final class LoginShareConstants {
}
