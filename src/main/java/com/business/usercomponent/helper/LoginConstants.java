/*
 * Declares an empty final class holding no constants or behavior.
 */
package com.business.usercomponent.helper;

public final class LoginConstants {
}
