package com.velveria.oc.m01.view.gui.detail;

import android.view.View;

import com.jalsania.community.entity.responsebody.ProductDetailRes;

/**
 * Binds a detail page's collect (favourite) button to the content's collect state.
 */
public class DetailCollectHelper {

    /**
     * The view is marked selected when the content is collected; a non-null listener becomes its
     * click handler. A null detail or view leaves everything unchanged.
     */
    public static void bindCollectView(ProductDetailRes detail, View collectView, View.OnClickListener listener) {
        if (detail == null || collectView == null) {
            return;
        }
        collectView.setSelected(detail.isCollect());
        if (listener != null) {
            collectView.setOnClickListener(listener);
        }
    }
}
