/*
 * Pairs the suggestion screen's view, which is told whether a submitted suggestion succeeded or
 * failed and also has LoadingView2's members, with the presenter that submits a SuggestReq.
 */
package com.velveria.oc.m01.view.gui.user.suggest;

import com.jalsania.community.entity.requestbody.SuggestReq;
import com.velveria.oc.m01.view.base.LoadingView2;
import com.velveria.oc.m01.view.base.Presenter;

public interface SuggestContract {
    interface SuggestView extends LoadingView2 {

        void onSubmitSucceed();

        void onSubmitFailed();

    }

    interface SuggestPresenter extends Presenter<SuggestView> {

        void submitSuggest(SuggestReq req);
    }
}
