package com.velveria.oc.m01.view.widget.expandabletextView.app;

/**
 * 链接类型
 *
 */

public enum LinkType {
    /**
     * 链接
     */
    LINK_TYPE,

    /**
     * 提到
     */
    MENTION_TYPE,
    /**
     * 表情
     */
    EXPRESSION_TYPE,
    /**
     * 搜索
     */
    SEARCH_TYPE,
    /**
     * 自己
     */
    SELF

}
