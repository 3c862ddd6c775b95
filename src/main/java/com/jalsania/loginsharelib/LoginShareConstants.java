/*
 * Empty final class with no members.
 */
package com.jalsania.loginsharelib;

public final class LoginShareConstants {
}
