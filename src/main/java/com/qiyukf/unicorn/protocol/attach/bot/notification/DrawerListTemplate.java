/*
 * Drawer list template registered under "drawer_list" that holds a title, a list of tabs, a dialog
 * switch, an empty-list hint, a label, a tab id and a version. Every field has a getter and a
 * setter, so parsed values can be changed afterwards.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.BaseTemplate;
import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;
import com.qiyukf.unicorn.protocol.attach.model.TabListBean;

import java.util.List;

@TmpId("drawer_list")
public class DrawerListTemplate extends BaseTemplate {

    @JsonField(value = "title")
    private String title;

    /**
     * The "tabList" key is camel-case, unlike the snake-case keys "tab_id" and "empty_list_hint"
     * in the same template.
     */
    @JsonField(value = "tabList")
    private List<TabListBean> tabList;

    /**
     * Kept as a string, so callers must compare its text rather than read it as a boolean.
     */
    @JsonField(value = "isShowDialog")
    private String isShowDialog;

    @JsonField(value = "empty_list_hint")
    private String emptyListHint;

    @JsonField(value = "label")
    private String label;

    /**
     * Kept as the raw string from "tab_id"; nothing here checks it against the entries in tabList.
     */
    @JsonField(value = "tab_id")
    private String tab_id;

    @JsonField(value = "version")
    private String version;

    /**
     * The hint comes only from the JSON; nothing in this class checks whether tabList is empty.
     */
    public String getEmptyListHint() {
        return emptyListHint;
    }

    public String getIsShowDialog() {
        return isShowDialog;
    }

    public String getLabel() {
        return label;
    }

    public List<TabListBean> getTabList() {
        return tabList;
    }

    public String getTab_id() {
        return tab_id;
    }

    public String getTitle() {
        return title;
    }

    public String getVersion() {
        return version;
    }

    public void setEmptyListHint(String emptyListHint) {
        this.emptyListHint = emptyListHint;
    }

    public void setIsShowDialog(String isShowDialog) {
        this.isShowDialog = isShowDialog;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTabList(List<TabListBean> tabList) {
        this.tabList = tabList;
    }

    public void setTab_id(String tab_id) {
        this.tab_id = tab_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
