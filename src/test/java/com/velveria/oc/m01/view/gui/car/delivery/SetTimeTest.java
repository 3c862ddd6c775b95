package com.velveria.oc.m01.view.gui.car.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.car.maintenance.widget.time.DateTimeTextUtils;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Send-car time (the RN page's send-car time picker opens SetTimeActivity with the store and the time chosen before):
 * the store's hours of the chosen day are offered in half hours with the earlier choice checked; the half hour
 * picked goes back to the page. The plain time picker's day goes back as a full date.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class SetTimeTest {

    public static class Picked {
        Date date;

        @Subscriber(tag = "event_select_date")
        public void onDate(Date date) {
            this.date = date;
        }
    }

    @Test
    public void storeHoursOfTheChosenDayAreOfferedAndThePickedHalfHourGoesBack() throws Exception {
        FeedSession.signIn("13800138361");
        ZoneOffset china = ZoneOffset.ofHours(8);
        LocalDate tomorrow = LocalDate.now(china).plusDays(1);
        Date chosen = Date.from(tomorrow.atTime(10, 0).toInstant(china));
        // as LXUtilsRNModule.LXDatetimePickerSelectSendCar
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetTimeActivity.class)
                .putExtra("order_type", 2).putExtra("ab_type", 20).putExtra("shop_id", "S3303")
                .putExtra("lat", "30.42").putExtra("lng", "120.30").putExtra("date", chosen);
        SetTimeActivity page = Robolectric.buildActivity(SetTimeActivity.class, intent).setup().visible().get();
        ViewGroup slots = page.findViewById(R.id.rg_morning_time);
        FeedSession.await(() -> slots.getChildCount() > 0);
        // 09:00 to 18:00 in half hours
        assertEquals(19, slots.getChildCount());
        assertTrue(((RadioButton) slots.getChildAt(2)).isChecked());
        assertTrue(page.findViewById(R.id.tv_confirm).isEnabled());

        RadioButton half = (RadioButton) slots.getChildAt(9);
        half.performClick();
        assertTrue(half.isChecked());
        assertFalse(((RadioButton) slots.getChildAt(2)).isChecked());
        Picked picked = new Picked();
        EventBus.getDefault().register(picked);
        try {
            page.findViewById(R.id.tv_confirm).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            EventBus.getDefault().unregister(picked);
        }
        assertNotNull(picked.date);
        assertEquals(Date.from(tomorrow.atTime(13, 30).toInstant(china)), picked.date);
        assertTrue(page.isFinishing());
    }

    @Test
    public void thePlainPickersDayGoesBackAsAFullDate() {
        // the picker's "MM-dd H:mm", as LXUtilsRNModule.LXDatetimePickerSelectNormal hands it on
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        assertEquals("[\"" + year + "-03-15\",\"09\",\"30\"]", DateTimeTextUtils.formatFullDateTime("03-15 9:30"));
    }
}
