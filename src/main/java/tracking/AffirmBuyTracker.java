package tracking;

import com.velveria.mall.entity.responsebody.AffirmBuyRes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tracking of the goods' confirm-order page: the page shown (with where the buyer came from and the car) and the
 * commit tap (with the products and the amount to pay).
 */
public final class AffirmBuyTracker {
    private AffirmBuyTracker() {
    }

    public static void trackPageView(String source, String vin) {
        Map<String, Object> data = new HashMap<>();
        data.put("source", source == null ? "" : source);
        data.put("vin", vin == null ? "" : vin);
        EventTracker.trackEvent("mall_affirm_buy_page", data);
    }

    public static void trackCommit(AffirmBuyRes res) {
        Map<String, Object> data = new HashMap<>();
        StringBuilder ids = new StringBuilder();
        List<AffirmBuyRes.ProductsBean> products = res == null ? null : res.getProducts();
        if (products != null) {
            for (AffirmBuyRes.ProductsBean p : products) {
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(p.getProductId());
            }
        }
        data.put("productIds", ids.toString());
        data.put("amount", res == null || res.getOrder() == null ? "" : res.getOrder().getAmount());
        EventTracker.trackEvent("mall_affirm_buy_commit", data);
    }
}
