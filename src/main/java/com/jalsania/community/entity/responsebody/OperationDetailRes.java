/*
 * Holds the settings of one layout block: identifiers, title, style, top margin, a
 * title-visibility flag, channel and route values, size values and a list of
 * RecommedBean.OperationBean entries. It is a plain Serializable holder. Each getter returns its
 * field as last set, and no method checks or derives a value.
 */
package com.jalsania.community.entity.responsebody;

import java.io.Serializable;
import java.util.List;

public class OperationDetailRes implements Serializable {

    private int type;
    private int id;
    private String title;
    private int style;
    private int marginTop;
    /**
     * Under JavaBeans naming, the getter isIsShowOperationTitle and the setter
     * setIsShowOperationTitle map to a property called isShowOperationTitle, which matches this
     * field's name.
     */
    private boolean isShowOperationTitle;
    private int channelType;
    private String route;
    private String routeName;
    private int recommendCrowd;
    /**
     * Like the other int fields, locationWidth and locationHeight read as 0 when never set.
     */
    private int locationWidth;
    private int locationHeight;
    /**
     * Null until set; the setter stores, and the getter returns, the same list reference without
     * copying it.
     */
    private List<RecommedBean.OperationBean> operations;

    public int getChannelType() {
        return channelType;
    }

    public int getId() {
        return id;
    }

    public int getLocationHeight() {
        return locationHeight;
    }

    public int getLocationWidth() {
        return locationWidth;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public List<RecommedBean.OperationBean> getOperations() {
        return operations;
    }

    public int getRecommendCrowd() {
        return recommendCrowd;
    }

    public String getRoute() {
        return route;
    }

    public String getRouteName() {
        return routeName;
    }

    public int getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isIsShowOperationTitle() {
        return isShowOperationTitle;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsShowOperationTitle(boolean isShowOperationTitle) {
        this.isShowOperationTitle = isShowOperationTitle;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public void setOperations(List<RecommedBean.OperationBean> operations) {
        this.operations = operations;
    }

    public void setRecommendCrowd(int recommendCrowd) {
        this.recommendCrowd = recommendCrowd;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
