/*
 * Describes one shortcut: an id, short and long labels, an icon resource number and the Intent it
 * launches. The only constructor takes all five values, and setters can replace them afterwards.
 * toString lists all five.
 */
package com.velveria.car.entity.model;

import android.content.Intent;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import annotation.ToastUtils;

public class ShortcutModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String id; // 快捷方式 ID
    private String longLabel; // 长标签
    private String shortLabel; // 短标签
    @ToastUtils
    private int icon; // 图标
    private Intent intent; // 对应 intent

    public int getIcon() {
        return this.icon;
    }

    public String getId() {
        return this.id;
    }

    public Intent getIntent() {
        return this.intent;
    }

    public String getLongLabel() {
        return this.longLabel;
    }

    public String getShortLabel() {
        return this.shortLabel;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void setLongLabel(String longLabel) {
        this.longLabel = longLabel;
    }

    public void setShortLabel(String shortLabel) {
        this.shortLabel = shortLabel;
    }

    @Override
    public String toString() {
        // PatchProxy.proxy is asked first; if it reports the call as supported, its result is
        // returned instead of the string built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019260, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The Intent is printed through its own toString. The string fields are wrapped in single
        // quotes, so a null field shows as 'null'.
        return "ShortcutModel{intent=" + this.intent + ", id='" + this.id + '\'' + ", shortLabel='" + this.shortLabel + '\'' + ", longLabel='" + this.longLabel + '\'' + ", icon=" + this.icon + '}';
    }

    /**
     * The arguments come in the order intent, id, short label, long label, icon, which is not the
     * field declaration order.
     */
    public ShortcutModel(Intent intent, String id, String shortLabel, String longLabel, int icon) {
        this.intent = intent;
        this.id = id;
        this.shortLabel = shortLabel;
        this.longLabel = longLabel;
        this.icon = icon;
    }
}
