/*
 * Single link of UploadQueue holding one upload record, an optional view, and an index that
 * UploadQueue.poll overwrites when the node is taken out.
 */
package com.velveria.oc.m01.view.gui.home.fragment.attention;

import android.view.View;

import com.jalsania.data.bean.UpLoadBean;

/**
 * 队列的基础结点
 *
 */
public class UploadNode {

    UploadNode next;
    UpLoadBean data;
    View view;
    int index;

    public UploadNode(UpLoadBean data) {
        this.data = data;
    }

    public UploadNode(UpLoadBean data, View view) {
        this.data = data;
        this.view = view;
    }

    public UploadNode(UpLoadBean data, View view, int index) {
        this.data = data;
        this.view = view;
        this.index = index;
    }
}
