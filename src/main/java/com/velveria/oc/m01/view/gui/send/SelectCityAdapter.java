package com.velveria.oc.m01.view.gui.send;

import com.velveria.mall.entity.responsebody.SearchRegionsRes;

/**
 * The city list of the search popups: the listener a popup gives it is told which region was chosen.
 */
public class SelectCityAdapter {

    public interface LocationItemSelectListener {

        void onLocationSelected(SearchRegionsRes region);
    }
}
