/*
 * Declares an empty final class with no members.
 */
package com.prilania.android.log.logcat;

public final class LogUtil2 {

}
