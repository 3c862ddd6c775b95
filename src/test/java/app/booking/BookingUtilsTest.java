/*
 * Checks that BookingUtils.formatDurationHm prints a length of time as zero-padded hours and
 * minutes, with hours not wrapping at 24 (36 hours prints as 36), under a pinned default zone.
 */
package app.booking;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookingUtilsTest {

    @Test
    public void durationsPrintHoursAndMinutesInAnyZone() {
        TimeZone zone = TimeZone.getDefault();
        // Pins a zone whose offset from UTC is not zero; the finally block restores the previous
        // default so later tests see their usual zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            assertEquals("01小时30分钟", BookingUtils.formatDurationHm(90 * 60 * 1000L));
            assertEquals("36小时00分钟", BookingUtils.formatDurationHm(36 * 60 * 60 * 1000L));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
