package utils;

/**
 * Formats a distance for the service-centre list: whole metres, e.g. 350.4f gives "350".
 */
public class ClickUtils {

    public static String formatMeters(float meters) {
        return String.valueOf(Math.round(meters));
    }
}
