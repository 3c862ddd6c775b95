/*
 * Declares an empty final class with no members.
 */
package com.reactcommunity.rndatetimepicker;

public final class h_2 {
}
