package com.velveria.oc.m01.view.gui.send;

import com.velveria.mall.entity.responsebody.SearchRegionsRes;

/**
 * The city list of the search popups (circle, topic, service centre): its pick callback hands over the chosen
 * region.
 */
public class SelectCityAdapter {

    public interface LocationItemSelectListener {
        void onLocationSelected(SearchRegionsRes region);
    }
}
