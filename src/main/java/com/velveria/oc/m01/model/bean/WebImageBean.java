/*
 * Holds a list of image strings and a selected position; nothing checks that the position lies
 * within the list or that the list is non-null.
 */
package com.velveria.oc.m01.model.bean;

import com.prilania.shield.ChangeQuickRedirect;

import java.util.List;

/**
 * 文件描述: 图片预览
 */
public class WebImageBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    private List<String> list;
    private int position;

    public List<String> getList() {
        return list;
    }

    public int getPosition() {
        return position;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
