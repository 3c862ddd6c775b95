/*
 * Two relative page paths under product/, with no scheme or host.
 */
package app.constants3;

public class ProductPages {
    public static final String productOnePage = "product/one.html";
    public static final String productX01Page = "product/x01.html";
}
