/*
 * Writes events with reminders into the Android calendar provider and checks whether a matching
 * event already exists, all through the context's ContentResolver and the three provider URIs held
 * in static fields. addCalendarEvent gets a calendar id from getCalendarId, which queries first
 * and, when no calendar row exists, inserts one with createLocalCalendar and queries again. It
 * then inserts the event row and a reminder row tied to the new event's id. Every method first
 * offers its arguments to PatchProxy and returns the proxy's result instead of running its body
 * when isSupported is set.
 */
package com.prilania.android.util.android;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.TimeZone;

public class CalendarUtils {
    /**
     * Passed to every PatchProxy.proxy call in this class, together with the fixed integer each
     * method passes.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The four values below fill the calendar row that createLocalCalendar inserts; accountName
     * and accountType also go into that insert URI's query parameters.
     */
    private static String calendarName = "exampleapp";
    private static String accountName = "";
    private static String accountType = "com.android.exampleapp";
    private static String displayName = "";
    private static String calendarsUri = "content://com.android.calendar/calendars";
    private static String eventsUri = "content://com.android.calendar/events";
    private static String remindersUri = "content://com.android.calendar/reminders";

    public CalendarUtils() {
    }

    /**
     * Returns the id at the end of the URI the provider hands back, or -1 when insert returns
     * null. The calendar takes the device's default time zone id at the moment of the call.
     */
    private static long createLocalCalendar(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, (Object) null, changeQuickRedirect, true, 5025146, new Class[]{Context.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        } else {
            TimeZone timeZone = TimeZone.getDefault();
            ContentValues values = new ContentValues();
            values.put("name", calendarName);
            values.put("account_name", accountName);
            values.put("account_type", accountType);
            values.put("calendar_displayName", displayName);
            values.put("visible", 1);
            values.put("calendar_color", -16776961);
            values.put("calendar_access_level", 700);
            values.put("sync_events", 1);
            values.put("calendar_timezone", timeZone.getID());
            values.put("ownerAccount", accountName);
            values.put("canOrganizerRespond", 0);
            // The calendar provider accepts new calendar rows only from a sync adapter, hence
            // caller_is_syncadapter=true plus the account name and type on the URI.
            Uri insertUri = Uri.parse(calendarsUri).buildUpon().appendQueryParameter("caller_is_syncadapter", "true").appendQueryParameter("account_name", accountName).appendQueryParameter("account_type", accountType).build();
            Uri calendarUri = context.getContentResolver().insert(insertUri, values);
            return calendarUri == null ? -1L : ContentUris.parseId(calendarUri);
        }
    }

    /**
     * Returns false for a null context, when no calendar id can be found or created, or when
     * either insert returns null, and true only when both rows were inserted. If the event insert
     * succeeds but the reminder insert fails, the event row stays in the calendar while the method
     * reports false.
     */
    public static boolean addCalendarEvent(Context context, String title, String description, String location, long beginMills, long endMills, int alarmHours) {
        Object[] args = new Object[]{context, title, description, location, new Long(beginMills), new Long(endMills), new Integer(alarmHours)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[7];
        paramTypes[0] = Context.class;
        paramTypes[1] = String.class;
        paramTypes[2] = String.class;
        paramTypes[3] = String.class;
        Class longType = Long.TYPE;
        paramTypes[4] = longType;
        paramTypes[5] = longType;
        paramTypes[6] = Integer.TYPE;
        PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object) null, redirect, true, 5025147, paramTypes, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (context == null) {
            return false;
        } else {
            int calendarId = getCalendarId(context);
            if (calendarId < 0) {
                return false;
            } else {
                ContentValues eventValues = new ContentValues();
                eventValues.put("title", title);
                eventValues.put("description", description);
                eventValues.put("calendar_id", calendarId);
                eventValues.put("dtstart", beginMills);
                eventValues.put("dtend", endMills);
                eventValues.put("hasAlarm", 1);
                // The event time zone is fixed here and does not follow the device's default zone.
                eventValues.put("eventTimezone", "Asia/Shanghai");
                eventValues.put("eventLocation", location);
                Uri eventUri = context.getContentResolver().insert(Uri.parse(eventsUri), eventValues);
                if (eventUri == null) {
                    return false;
                } else {
                    ContentValues reminderValues = new ContentValues();
                    reminderValues.put("event_id", ContentUris.parseId(eventUri));
                    // alarmHours becomes minutes before the start, e.g. 2 gives 120; 0 puts the
                    // reminder at the start time.
                    reminderValues.put("minutes", alarmHours * 60);
                    reminderValues.put("method", 1);
                    return context.getContentResolver().insert(Uri.parse(remindersUri), reminderValues) != null;
                }
            }
        }
    }

    /**
     * When the first query finds nothing, a calendar is created and the query runs again; -1 comes
     * back if creation failed.
     */
    private static int getCalendarId(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, (Object) null, changeQuickRedirect, true, 5025144, new Class[]{Context.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            int calendarId = queryCalendarId(context);
            if (calendarId >= 0) {
                return calendarId;
            } else {
                return createLocalCalendar(context) >= 0L ? queryCalendarId(context) : -1;
            }
        }
    }

    /**
     * Returns the _id of the first row of an unfiltered calendars query, so any calendar already
     * on the device is used, not only one created here; a null cursor or no rows gives -1. The
     * finally block closes the cursor on both the empty and the found path.
     */
    private static int queryCalendarId(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, (Object) null, changeQuickRedirect, true, 5025145, new Class[]{Context.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            Cursor cursor = context.getContentResolver().query(Uri.parse(calendarsUri), (String[]) null, (String) null, (String[]) null, (String) null);
            if (cursor == null) {
                if (cursor != null) {
                    cursor.close();
                }

                return -1;
            } else {
                int calendarId;
                try {
                    if (cursor.getCount() <= 0) {
                        return -1;
                    }

                    cursor.moveToFirst();
                    calendarId = cursor.getInt(cursor.getColumnIndex("_id"));
                } finally {
                    cursor.close();
                }

                return calendarId;
            }
        }
    }

    /**
     * Returns true when some event row has a title equal to name and dtstart and dtend exactly
     * equal to startTime and endTime. Every row of the events table is read with no selection, so
     * cost grows with the whole calendar. Rows with a null title never match; a null context, null
     * cursor or empty table gives false.
     */
    public static boolean hasCalendarEvent(Context context, String name, long startTime, long endTime) {
        Object[] args = new Object[]{context, name, new Long(startTime), new Long(endTime)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[4];
        paramTypes[0] = Context.class;
        paramTypes[1] = String.class;
        Class longType = Long.TYPE;
        paramTypes[2] = longType;
        paramTypes[3] = longType;
        PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object) null, redirect, true, 5025148, paramTypes, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (context == null) {
            return false;
        } else {
            Cursor cursor = context.getContentResolver().query(Uri.parse(eventsUri), (String[]) null, (String) null, (String[]) null, (String) null);
            if (cursor == null) {
                if (cursor != null) {
                    cursor.close();
                }

                return false;
            } else {
                try {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();

                        do {
                            if (cursor.isAfterLast()) {
                                break;
                            }

                            String title = cursor.getString(cursor.getColumnIndex("title"));
                            long eventStart = cursor.getLong(cursor.getColumnIndex("dtstart"));
                            long eventEnd = cursor.getLong(cursor.getColumnIndex("dtend"));
                            // Returning from inside the try still runs the finally block, so the
                            // cursor is closed on a match too.
                            if (title != null && title.equals(name) && eventStart == startTime && eventEnd == endTime) {
                                return true;
                            }

                            cursor.moveToNext();
                        } while (true);
                    }

                    return false;
                } finally {
                    cursor.close();
                }
            }
        }
    }
}
