/*
 * Mutable holder pairing an order id with an integer status code. Fields start as null and 0, and
 * the setters store any value without checks.
 */
package order.state;

import com.prilania.shield.ChangeQuickRedirect;

public class OrderState {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String orderId;
    private int status;

    public String getOrderId() {
        return this.orderId;
    }

    public int getStatus() {
        return this.status;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
