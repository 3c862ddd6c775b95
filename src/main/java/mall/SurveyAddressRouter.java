package mall;

import android.net.Uri;

import com.prilania.android.util.android.LXActivityStackManage;
import com.velveria.mall.entity.responsebody.AffirmBuyRes;
import com.velveria.oc.m01.view.MiniAppRouter;

/**
 * Opens the home-charger mini app on an address screen (a new address, or the address picked
 * for the site survey) for the order being confirmed.
 */
public class SurveyAddressRouter {

    public void open(AffirmBuyRes affirmBuyRes, String screen) {
        Uri.Builder url = Uri.parse("https://www.carmaker.example/miniapp/homeCharger").buildUpon()
                .appendQueryParameter("screen", screen);
        if (affirmBuyRes != null && affirmBuyRes.getSalesOrderId() != null) {
            url.appendQueryParameter("salesOrderId", affirmBuyRes.getSalesOrderId());
        }
        if (OrderSourceRecorder.getSource() != null) {
            url.appendQueryParameter("source", OrderSourceRecorder.getSource());
        }
        new MiniAppRouter(LXActivityStackManage.getInstance().getTopActivity()).openRoute(url.build().toString());
    }
}
