/*
 * Models an order detail card: label, user name, order number, status, a list of date strings,
 * address and url. It has only getters and no post-parse step, so every value is exactly what the
 * JSON binding produced.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.BaseTemplate;
import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

@TmpId("order_detail")
public class OrderDetailTemplate extends BaseTemplate {

    @JsonField("label")
    private String label;

    @JsonField("user_name")
    private String user_name;

    @JsonField("orderNo")
    private String orderNo;

    @JsonField("status")
    private String status;

    /**
     * The "date" key maps to a list of strings; getDateList returns that list itself.
     */
    @JsonField("date")
    private List<String> dateList;

    @JsonField("address")
    private String address;

    @JsonField("url")
    private String url;

    public String getAddress() {
        return address;
    }

    public List<String> getDateList() {
        return dateList;
    }

    public String getLabel() {
        return label;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getUser_name() {
        return user_name;
    }
}
