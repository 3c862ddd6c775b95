package utils;

/** Charge-window times given as "HH:mm". */
public final class ChargeTimeUtils {

    private ChargeTimeUtils() {
    }

    /** Whether a window from start to end ends on the next day: the end time is not after the start time. */
    public static boolean isNextDay(String startTime, String endTime) {
        int start = minutes(startTime);
        int end = minutes(endTime);
        return start >= 0 && end >= 0 && end <= start;
    }

    private static int minutes(String time) {
        if (time == null) {
            return -1;
        }
        String[] parts = time.trim().split(":");
        try {
            return Integer.parseInt(parts[0]) * 60 + (parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
