/*
 * Holds compile-time constants: the package name, the string "release" and two boolean flags.
 */
package com.reactcommunity.rndatetimepicker;

public final class a_2 {
  public static final boolean a = false;
  public static final String b = "com.reactcommunity.rndatetimepicker";
  public static final String c = "release";
  public static final boolean d = true;
}
