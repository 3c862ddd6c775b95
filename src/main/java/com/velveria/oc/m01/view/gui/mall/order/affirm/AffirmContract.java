package com.velveria.oc.m01.view.gui.mall.order.affirm;

import com.velveria.mall.entity.responsebody.AffirmRes;

/**
 * The order confirmation (affirm) of a car configuration, as the pages that price a choice receive it.
 */
public interface AffirmContract {

    interface AffirmView {
        void onAffirmLoaded(AffirmRes res);
    }
}
