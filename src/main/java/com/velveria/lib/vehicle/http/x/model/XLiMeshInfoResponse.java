/*
 * Response body for a batch status query: two lists of XLiMeshItem, items and templateItems, with
 * no logic linking them.
 */
package com.velveria.lib.vehicle.http.x.model;

import com.prilania.shield.ChangeQuickRedirect;

import java.util.List;

/**
 * @description: X_HTTP批量车况反参数据
 */
public class XLiMeshInfoResponse {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returned as the stored list itself, so it is null until setItems runs or data is
     * deserialized into it.
     */
    private List<XLiMeshItem> items;

    private List<XLiMeshItem> templateItems;

    /**
     * 车控选中的dp集合
     *
     * @return
     */
    public List<XLiMeshItem> getItems() {
        return items;
    }

    public List<XLiMeshItem> getTemplateItems() {
        return templateItems;
    }

    public void setItems(List<XLiMeshItem> items) {
        this.items = items;
    }

    public void setTemplateItems(List<XLiMeshItem> templateItems) {
        this.templateItems = templateItems;
    }
}
