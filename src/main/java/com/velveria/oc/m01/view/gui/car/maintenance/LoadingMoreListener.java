/*
 * Handles only paging; pull-to-refresh does nothing here.
 */
package com.velveria.oc.m01.view.gui.car.maintenance;

import android.text.TextUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zaaach.citypicker.model.City;

/** Load-more asks for the next page of the keyword search (the page the last result left). */
class LoadingMoreListener implements XRecyclerView.LoadingListener {
    final SelectServiceLocationActivity activity;

    LoadingMoreListener(SelectServiceLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        String keyword = activity.mETKeyword.getText().toString().trim();
        // With no keyword there is nothing to page, so the footer is marked as having no more
        // items.
        if (TextUtils.isEmpty(keyword)) {
            activity.mRVLocation.setNoMore(true);
            return;
        }
        City city = SelectServiceLocationActivity.getCurrentCity(activity);
        // No page is passed; the search continues from the activity's page counter, which
        // KeywordTextWatcher resets to 0.
        SelectServiceLocationActivity.callSearchPoi(activity, keyword, city == null ? "" : city.getCode());
    }
}
