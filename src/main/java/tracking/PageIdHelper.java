package tracking;

/**
 * The tracking page id of a feed page index, as the feed's autoplay events name them: page 0 is the
 * feed stream of events lxzz_10000001_*, page 1 that of lxzz_10000003_*; any other page has none.
 */
public final class PageIdHelper {
    private PageIdHelper() {
    }

    public static String getPageId(int page) {
        switch (page) {
            case 0:
                return "10000001";
            case 1:
                return "10000003";
            default:
                return "";
        }
    }
}
