/*
 * Acts only after each edit. It resets paging, then either reloads the plain location list or
 * clears the results and searches the trimmed keyword in the current city.
 */
package com.velveria.oc.m01.view.gui.car.maintenance;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zaaach.citypicker.model.City;

/**
 * Each change of the keyword starts the search over from page 0 in the current city; an emptied
 * keyword brings back the location list.
 */
class KeywordTextWatcher implements TextWatcher {
    final SelectServiceLocationActivity activity;

    KeywordTextWatcher(SelectServiceLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString().trim();
        // The page goes back to 0 in both branches, so a later search never continues an old
        // keyword's paging.
        SelectServiceLocationActivity.setPage(activity, 0);
        if (TextUtils.isEmpty(keyword)) {
            SelectServiceLocationActivity.callRefreshPoiList(activity);
            return;
        }
        // Old results are cleared and load-more is turned back on, because an earlier search may
        // have reached its end and set no-more.
        SelectServiceLocationActivity.getAdapter(activity).setData(new java.util.ArrayList<>());
        activity.mRVLocation.setLoadingMoreEnabled(true);
        City city = SelectServiceLocationActivity.getCurrentCity(activity);
        // With no current city yet, the search gets an empty city code.
        SelectServiceLocationActivity.callSearchPoi(activity, keyword, city == null ? "" : city.getCode());
    }
}
