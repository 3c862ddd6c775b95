/*
 * Holds what one row of VehicleListComponent shows: title and description with their styles, a
 * right-hand text and icon, a left icon, a red dot, two click listeners, a visible flag and a
 * key/value map of extras. The component reads it in bindItemView, where a zero icon id or an
 * empty description hides that part. descStyle and rightTextStyle are read only when their text is
 * non-empty.
 */
package com.velveria.oc.m01.ble.gui.component.list;

import android.util.ArrayMap;
import android.view.View;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.DrawableRes;

/**
 * Plain mutable holder with no validation. bindItemView copies its values onto views, so later
 * changes show only after updateItem or setListModel binds it again.
 */
public class VehicleListItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 标识类型  用于区分id
     */
    private String id;

    /**
     * 主标题
     */
    private String title;

    /**
     * 副标题
     */
    private String desc;

    /**
     * icon
     */
    @DrawableRes
    private int iconResId;

    /**
     * 最右边图标
     */
    @DrawableRes
    private int rightIconResId;

    /**
     * 最右边文字
     */
    private String rightText;

    /**
     * 是否是小红点标识
     */
    private boolean redPoint;

    /**
     * 点击事件
     */
    private View.OnClickListener onClickListener;
    /**
     * 右边点击事件
     */
    private View.OnClickListener rightOnClickListener;

    /**
     * 主标题样式
     */
    private TextStyle titleStyle;

    /**
     * 副标题样式
     */
    private TextStyle descStyle;

    /**
     * 右文字样式
     */
    private TextStyle rightTextStyle;

    /**
     * 是否可见
     */
    private boolean visible = true;

    /**
     * 扩展信息
     */
    private final ArrayMap<String, Object> extras = new ArrayMap<>();

    public String getDesc() {
        return desc;
    }

    public TextStyle getDescStyle() {
        return descStyle;
    }

    /**
     * Returns null for a key that was never put. VehicleListComponent doesn't read extras.
     */
    public Object getExtra(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 5016314, new Class[]{String.class}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return extras.get(key);
    }

    public int getIconResId() {
        return iconResId;
    }

    /**
     * Becomes the row's view tag, and "line" plus this value tags the row's separator.
     */
    public String getId() {
        return id;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public int getRightIconResId() {
        return rightIconResId;
    }

    public View.OnClickListener getRightOnClickListener() {
        return rightOnClickListener;
    }

    public String getRightText() {
        return rightText;
    }

    public TextStyle getRightTextStyle() {
        return rightTextStyle;
    }

    public String getTitle() {
        return title;
    }

    public TextStyle getTitleStyle() {
        return titleStyle;
    }

    public boolean isRedPoint() {
        return redPoint;
    }

    /**
     * Starts as true, so a row is shown unless setVisible(false) is called.
     */
    public boolean isVisible() {
        return visible;
    }

    public void putExtra(String key, Object value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 5016313, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // A second put with the same key replaces the first value.
        extras.put(key, value);
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescStyle(TextStyle descStyle) {
        this.descStyle = descStyle;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    /**
     * Changing the id of a bound model doesn't retag its view, so updateItem then looks for the
     * new id and won't find the old row.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Serves both the right icon and the right text.
     */
    public void setRightOnClickListener(View.OnClickListener rightOnClickListener) {
        this.rightOnClickListener = rightOnClickListener;
    }

    public void setRightIconResId(int rightIconResId) {
        this.rightIconResId = rightIconResId;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public void setRightTextStyle(TextStyle rightTextStyle) {
        this.rightTextStyle = rightTextStyle;
    }

    public void setRedPoint(boolean redPoint) {
        this.redPoint = redPoint;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Must be set before binding, because bindItemView reads its color and size without a null
     * check.
     */
    public void setTitleStyle(TextStyle titleStyle) {
        this.titleStyle = titleStyle;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }


    /**
     * 文字样式
     */
    public static class TextStyle {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 文字大小  单位sp
         */
        private int size;

        /**
         * 字体颜色
         */
        private int color;

        /**
         * size is in sp, and color is a color resource id, because bindItemView passes it to
         * ContextCompat.getColor.
         */
        public TextStyle(int size, int color) {
            this.size = size;
            this.color = color;
        }

        public int getColor() {
            return color;
        }

        public int getSize() {
            return size;
        }

        /**
         * A style object shared by several items changes all of them at their next bind.
         */
        public void setColor(int color) {
            this.color = color;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }

}
