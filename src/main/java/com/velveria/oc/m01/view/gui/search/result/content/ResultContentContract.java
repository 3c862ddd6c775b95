/*
 * Declares the view and presenter contract for the search content tab: the presenter runs a
 * keyword search with an entry value, and the view shows a page of items, an error or an empty
 * state.
 */
package com.velveria.oc.m01.view.gui.search.result.content;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.view.base.EventDetailView;
import com.velveria.oc.m01.view.base.RecommendView;

import java.util.List;

public interface ResultContentContract {

    interface ResultContentView extends RecommendView {

        void showList(List<RecommedBean> itemList,boolean isLast);

        void showError();

        void showEmpty();

    }

    interface ResultContentPresenter extends EventDetailView<ResultContentView> {

         void search(String keyword,String entry);

    }

}
