/*
 * Describes one tab of a bot product list: its id and display name, an action bean, and the
 * product entries under it. Fields marked with @JsonField are bound to the keys named there.
 * tempId carries no annotation and is set through its setter.
 */
package com.qiyukf.unicorn.protocol.attach.model;

import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;

import java.util.List;

public class TabListBean implements JsonModel {

    @JsonField(value = "action")
    private BotProductActionBean action;

    /**
     * Stays null until it is parsed or set, so callers should check it before iterating.
     */
    @JsonField(value = "list")
    private List<BotProductListBean> list;

    @JsonField(value = "tab_id")
    private String tab_id;

    @JsonField(value = "tab_name")
    private String tab_name;

    private String tempId;


    public BotProductActionBean getAction() {
        return action;
    }

    public List<BotProductListBean> getList() {
        return list;
    }

    public String getTab_id() {
        return tab_id;
    }

    public String getTab_name() {
        return tab_name;
    }

    public String getTempId() {
        return tempId;
    }

    public void setAction(BotProductActionBean action) {
        this.action = action;
    }

    public void setList(List<BotProductListBean> list) {
        this.list = list;
    }

    public void setTab_id(String tab_id) {
        this.tab_id = tab_id;
    }

    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }
}
