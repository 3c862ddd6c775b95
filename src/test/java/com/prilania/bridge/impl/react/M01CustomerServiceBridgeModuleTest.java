/*
 * Sends card JSON through the React Native module's customerDialogSend, then opens a
 * customer-service session with a new ConsultSource and reads the product detail attached to it.
 * The state carried between those two calls is what the tests observe.
 */
package com.prilania.bridge.impl.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.facebook.react.bridge.BridgeReactContext;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * RN customer-service bridge (customerDialogSend): the card JS sends goes with the next
 * customer-service session.
 */
@RunWith(RobolectricTestRunner.class)
public class M01CustomerServiceBridgeModuleTest {

    private ProductDetail sendAndOpenSession(String json) {
        new M01CustomerServiceBridgeModule(new BridgeReactContext(RuntimeEnvironment.getApplication())).customerDialogSend(json);
        ConsultSource source = new ConsultSource("app://service", "service", null);
        Unicorn.openServiceActivity(RuntimeEnvironment.getApplication(), "service", source);
        // Null when no card was pending as the session opened.
        return source.productDetail;
    }

    @Test
    public void cardGoesWithTheNextSession() {
        ProductDetail card = sendAndOpenSession("{\"title\":\"Seat cover\",\"goodsId\":\"g1\",\"goodsCId\":\"c7\",\"cardType\":\"2\"}");
        assertEquals("Seat cover", card.getTitle());
        assertEquals("c7", card.getGoodsId());   // goodsCId wins over goodsId
        // The string "2" becomes the integer 2.
        assertEquals(2, card.getCardType());
    }

    @Test
    public void nonIntegerCardTypeIsZeroAndMalformedJsonSendsNothing() {
        assertEquals(0, sendAndOpenSession("{\"title\":\"t\",\"goodsId\":\"g1\",\"cardType\":\"2.5\"}").getCardType());
        // This also shows that the card from the first call of this test did not carry over into
        // the second session.
        assertNull(sendAndOpenSession("{not json"));
    }

    @Test
    public void longNumericOrderIdKeepsAllItsDigits() {
        // 202312010001 exceeds the int range, yet the id comes back with all twelve digits.
        assertEquals("202312010001", sendAndOpenSession("{\"title\":\"t\",\"orderId\":202312010001}").getOrderId());
    }
}
