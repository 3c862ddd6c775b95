/*
 * Registers a content provider under the calendar authority that answers calendar queries with one
 * row and records every inserted event and reminder. It then checks what
 * CalendarUtils.addCalendarEvent wrote by reading the provider's lists directly after the call
 * returns.
 */
package com.prilania.android.util.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A reminder put into the phone's calendar: the event goes into the calendar the phone already has. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarUtilsTest {

    @Test
    public void anEventGoesIntoThePhonesCalendar() {
        // setupContentProvider creates the provider and binds it to this authority, so the
        // calendar content URIs used by the code under test resolve to it.
        Calendars calendars = Robolectric.setupContentProvider(Calendars.class, "com.android.calendar");
        long begin = 1_700_000_000_000L;

        // The end time is begin plus 3,600,000 ms, one hour later; the last argument, 1, is what
        // ends up stored as the 60-minute reminder.
        assertTrue(CalendarUtils.addCalendarEvent(RuntimeEnvironment.getApplication(), "Service visit", "Bring the key",
                "Workshop", begin, begin + 3_600_000L, 1));

        assertEquals(1, calendars.events.size());
        // 7 is the only calendar id the query offers, so the event was filed under the existing
        // calendar rather than a newly created one.
        assertEquals(Integer.valueOf(7), calendars.events.get(0).getAsInteger("calendar_id"));
        assertEquals("Service visit", calendars.events.get(0).getAsString("title"));
        // the reminder an hour before the event
        assertEquals(Integer.valueOf(60), calendars.reminders.get(0).getAsInteger("minutes"));
    }

    /** The phone's calendar provider with one calendar (id 7). */
    public static class Calendars extends ContentProvider {
        final List<ContentValues> events = new ArrayList<>();
        final List<ContentValues> reminders = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Every query gets the same two columns, but only the calendars path gets a row, so
            // any other lookup sees an empty result.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "name"});
            if ("calendars".equals(uri.getLastPathSegment())) {
                cursor.addRow(new Object[]{7, "Personal"});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if ("events".equals(uri.getLastPathSegment())) {
                events.add(values);
                // The returned id is the list size, so the first event comes back with id 1.
                return ContentUris.withAppendedId(uri, events.size());
            }
            if ("reminders".equals(uri.getLastPathSegment())) {
                reminders.add(values);
            }
            // Reminders and any other path all come back with id 1.
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
