/*
 * Contract for a paged list screen: the view either replaces its items or appends a page of
 * recommended beans, and the presenter loads a page by number or deletes an item by position.
 */
package com.velveria.oc.m01.view.gui.detail.special;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.view.base.BaseListPresenter;
import com.velveria.oc.m01.view.base.LoadingView2;

import java.util.List;

public interface SpecialContract {
    interface SpecialView extends LoadingView2 {


        void refreshList(List<RecommedBean> beans);

        void appendList(List<RecommedBean> beans);
    }

    interface SpecialPresenter extends BaseListPresenter<SpecialView> {


        void deleteItem(int position);

        void loadPage(int page);
    }
}
