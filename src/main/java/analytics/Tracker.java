package analytics;

import com.prilania.android.tracker.TrackerManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracking of the detail pages' image taps.
 */
public class Tracker {

    private Tracker() {
    }

    /** A tap that opens the image preview: the image url and the content (article) id. */
    public static void trackImagePreview(String url, String contentId) {
        JSONObject data = new JSONObject();
        try {
            data.put("url", url);
            data.put("content_id", contentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackerManager.getInstance().trackJsonEvent("FeedStream_Click_picView", data);
    }
}
