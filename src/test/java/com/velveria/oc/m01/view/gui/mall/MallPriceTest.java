package com.velveria.oc.m01.view.gui.mall;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.mall.optional.view.FullBuyWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Car purchase: the tail payment is the price less the booking money, fen shown as grouped yuan. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MallPriceTest {

    @Test
    public void tailAndFullAmountInYuan() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FullBuyWidget widget = new FullBuyWidget(activity);
        TextView tails = widget.findViewById(R.id.tv_tails);
        widget.setAmounts(500000, 21990050.0);

        widget.setisCompany(false);
        assertEquals("¥214,900.5", tails.getText().toString());

        // the full amount arrives as a double's text ("2.199005E7")
        widget.setisCompany(true);
        assertEquals("¥219,900.5", tails.getText().toString());
    }
}
