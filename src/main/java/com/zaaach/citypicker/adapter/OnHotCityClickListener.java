/*
 * Callback for a picked hot city plus locate and locate-cancel events.
 */
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnHotCityClickListener {
    void onCityClick(int position, City city);
    void onLocate();
    void onLocateCancel();
}
