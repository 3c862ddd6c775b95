/*
 * Calls PriceFormatter's static helpers directly on hand-built ProductBean and OrderV2Bean
 * objects. A plain Application is used, so none of the app's startup runs. The option helper
 * builds a product option with a value and a visibility flag.
 */
package com.velveria.oc.m01.view.gui.mall.order.orderlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.mall.entity.responsebody.ProductBean;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The order card's lock flag, banner images and configuration line, as the describe widget reads them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UikitPriceFormatterTest {

    private static ProductBean.OptionsBean option(String value, boolean visible) {
        ProductBean.OptionsBean o = new ProductBean.OptionsBean();
        o.setValue(value);
        o.setVisible(visible);
        return o;
    }

    @Test
    public void configLineFromVisibleOptionsElseAttributes() {
        ProductBean product = new ProductBean();
        product.setAttributesDesc("Max / 6 seats");
        // With no options set, the configuration line is the attributes description as it is.
        assertEquals("Max / 6 seats", PriceFormatter.getConfigText(product));
        product.setOptions(Arrays.asList(option("Silver", true), option("Hidden", false), option("21-inch wheels", true)));
        // Once options are set, only the visible ones are joined with a spaced slash, the hidden
        // one is dropped, and the attributes are no longer used.
        assertEquals("Silver / 21-inch wheels", PriceFormatter.buildConfigText(product).toString());
        // A null product gives an empty line rather than an exception.
        assertEquals("", PriceFormatter.getConfigText(null));
    }

    @Test
    public void imagesOfTheFirstProductAndLock() {
        OrderV2Bean order = new OrderV2Bean();
        // An order with no products has no images.
        assertTrue(PriceFormatter.getImages(order).isEmpty());
        ProductBean product = new ProductBean();
        product.setImg("https://img.example/car.png");
        order.setProducts(Collections.singletonList(product));
        // With only img set, the list holds that single image.
        assertEquals(Collections.singletonList("https://img.example/car.png"), PriceFormatter.getImages(order));
        product.setShareImages(Arrays.asList("a.png", "b.png"));
        // Once share images are present, they replace img in the list.
        assertEquals(Arrays.asList("a.png", "b.png"), PriceFormatter.getImages(order));
        // The lock flag is false until it is set.
        assertFalse(PriceFormatter.isLocked(order));
        order.setLock(true);
        assertTrue(PriceFormatter.isLocked(order));
    }
}
