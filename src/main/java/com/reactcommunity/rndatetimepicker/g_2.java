/*
 * Wraps a Calendar holding the current time, or the millisecond "value" from the options bundle
 * when present, in the time zone that c_2.h returns for those options, and exposes its hour,
 * minute, day, month and year.
 */
package com.reactcommunity.rndatetimepicker;

import android.os.Bundle;

import java.util.Calendar;

/**
 * Date fields wrapper
 */
public class g_2 {
  private Calendar a = Calendar.getInstance();

  public g_2(Bundle options) {
    if (options != null && options.containsKey("value")) {
      a.setTimeInMillis(options.getLong("value"));
    }
    // Runs even when options is null, so c_2.h then receives null.
    a.setTimeZone(c_2.h(options));
  }

  public int b() {
    return a.get(Calendar.HOUR_OF_DAY);
  }

  public int c() {
    return a.get(Calendar.MINUTE);
  }

  public int a() {
    return a.get(Calendar.DAY_OF_MONTH);
  }

  /**
   * Zero-based, as Calendar.MONTH is, so January is 0.
   */
  public int d() {
    return a.get(Calendar.MONTH);
  }

  public int e() {
    return a.get(Calendar.YEAR);
  }
}
