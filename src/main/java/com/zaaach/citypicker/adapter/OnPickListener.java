/*
 * Callback for a picked city, locate start and finish, and cancellation.
 */
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    void onPick(int position, City city);

    void onLocateStart();

    void onLocateFinish();

    void onCancel();
}
