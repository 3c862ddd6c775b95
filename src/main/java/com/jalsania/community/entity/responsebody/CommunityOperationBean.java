/*
 * Describes one operation slot: route and route name, a style code, an id, a title, a content
 * count, a recommendation index and a title-display flag. Accessors store and return values
 * unchanged, with no checks.
 */
package com.jalsania.community.entity.responsebody;

import java.io.Serializable;

public class CommunityOperationBean implements Serializable {

    private int contentNum;
    private String route;
    private String routeName;
    private int style;
    private int id;
    /**
     * 是否显示运营位标题
     */
    private boolean isShowOperationTitle;

    private String title;
    /**
     * recommendIndex and contentNum are plain ints with no range check, defaulting to zero.
     */
    private int recommendIndex;


    public int getContentNum() {
        return contentNum;
    }

    public int getId() {
        return id;
    }

    public int getRecommendIndex() {
        return recommendIndex;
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

    public boolean isIsShowOperationTitle() {
        return isShowOperationTitle;
    }

    public void setContentNum(int contentNum) {
        this.contentNum = contentNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsShowOperationTitle(boolean isShowOperationTitle) {
        this.isShowOperationTitle = isShowOperationTitle;
    }

    public void setRecommendIndex(int recommendIndex) {
        this.recommendIndex = recommendIndex;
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
}
