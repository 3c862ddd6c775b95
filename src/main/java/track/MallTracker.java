package track;

import com.prilania.android.tracker.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Click events of the mall's order confirmation: each is sent with the page the order came from.
 */
public final class MallTracker {

    private MallTracker() {
    }

    /** The invoice row was tapped; source is the order's entry (AffirmBuyRes#getSource). */
    public static void onInvoiceClick(String source) {
        Map<String, Object> params = new HashMap<>();
        params.put("source", source == null ? "" : source);
        Tracker.getInstance().trackClick("mall_affirm_invoice_click", params);
    }
}
