/*
 * Holds an "order_detail" element as plain fields: label, url, status, user name, address, order
 * number and a list of date strings. It only exposes them through getters.
 */
package com.qiyukf.unicorn.robot.template;

import java.util.List;

import com.qiyukf.nimlib.ysf.attach.annotation.FieldName;
import com.qiyukf.unicorn.msg.element.BaseElement;
import com.qiyukf.unicorn.protocol.attach.annotation.CmdAnnotation;

@CmdAnnotation(value = "order_detail")
public class OrderDetail extends BaseElement {

    @FieldName(value = "label")
    private String label;

    @FieldName(value = "url")
    private String url;

    @FieldName(value = "status")
    private String status;

    /**
     * Bound to the snake_case key "user_name", while the order number below uses camelCase
     * "orderNo".
     */
    @FieldName(value = "user_name")
    private String userName;

    @FieldName(value = "address")
    private String address;

    /**
     * A list, not a single string: each entry is one date string in the order the list holds them.
     */
    @FieldName(value = "date")
    private List<String> date;

    @FieldName(value = "orderNo")
    private String orderNo;

    public final String getUrl() {
        return url;
    }

    public final String getLabel() {
        return label;
    }

    public final String getStatus() {
        return status;
    }

    public final String getUserName() {
        return userName;
    }

    public final String getAddress() {
        return address;
    }

    public final String getOrderNo() {
        return orderNo;
    }

    public final List<String> getDate() {
        return date;
    }
}
