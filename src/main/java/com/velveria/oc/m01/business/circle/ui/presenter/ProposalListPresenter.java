/*
 * Loads a user's proposal list page by page through a cursor returned by the server.
 * refreshProposals clears the cursor, fetches the first page and passes the results to
 * appendProposals. loadProposals fetches the following page with the saved cursor and passes the
 * results to showProposals. loadProposals returns at once while the cursor is null or empty, so it
 * has an effect only after a refresh has stored a non-empty next cursor. Both requests run on the
 * io scheduler and report on the Android main thread, and each callback stops if view is null.
 */
package com.velveria.oc.m01.business.circle.ui.presenter;

import android.text.TextUtils;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.business.circle.CircleManager;
import com.velveria.oc.m01.business.circle.api.responsebody.ProposalListInfoRes;
import com.velveria.oc.m01.view.base.BasePresenter2;

import community2.ProposalListContract;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProposalListPresenter extends BasePresenter2<ProposalListContract.ProposalListView>
        implements ProposalListContract.ProposalListPresenter {

    /**
     * Cursor for the next page. It is null until the first refresh, and null or empty when the
     * server sent no next page.
     */
    private String nextCursor;

    @Override
    public void loadProposals(String user_id) {
        // A missing cursor means either no refresh has succeeded yet or the last page was already
        // loaded.
        if(TextUtils.isEmpty(nextCursor)) return;
        if(TextUtils.isEmpty(user_id)) return;
        CircleManager.getInstance().getCircleApi()
                .getProposalList(user_id,nextCursor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<ProposalListInfoRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<ProposalListInfoRes> response) {
                        if (view == null) return;
                        // Server error codes and missing data both just hide the empty-list view.
                        if(response.getCode() != 0){
                            view.hideEmptyList();
                            return;
                        }
                        if (response.getData() == null){
                            view.hideEmptyList();
                            return;
                        }
                        // An empty later page is still passed to showProposals with true to mark
                        // the end, and the cursor is not updated.
                        if (CollectionUtils.isListEmpty(response.getData().getResults())){
                            view.showProposals(response.getData().getResults(), true);
                            return;
                        }
                        nextCursor = response.getData().getNext();
                        // The end flag is true when the new cursor is null or empty. For example,
                        // a next value of "" gives true and also makes further loadProposals calls
                        // return early.
                        view.showProposals(response.getData().getResults(), TextUtils.isEmpty(nextCursor));
                    }

                    @Override
                    public void onAmFailed(BaseResponse<ProposalListInfoRes> response) {
                        if (view == null) return;
                        // A failure only shows a toast with the message; the view state is left as
                        // it was.
                        if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });

    }

    @Override
    public void refreshProposals(String user_id) {
        if(TextUtils.isEmpty(user_id)) return;
        // The cursor is cleared before the request, so if this refresh fails, loadProposals
        // returns at once until a later refresh succeeds.
        nextCursor = "";
        CircleManager.getInstance().getCircleApi()
                .getProposalList(user_id,nextCursor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<ProposalListInfoRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<ProposalListInfoRes> response) {
                        if (view == null) return;
                        if(response.getCode() != 0){
                            view.hideEmptyList();
                            return;
                        }
                        if (response.getData() == null){
                            view.hideEmptyList();
                            return;
                        }
                        if (CollectionUtils.isListEmpty(response.getData().getResults())){
                            // An empty first page shows the empty-list state instead of passing an
                            // empty list.
                            view.showEmptyList();
                            return;
                        }
                        nextCursor = response.getData().getNext();
                        // The first page goes to appendProposals, while later pages from
                        // loadProposals go to showProposals.
                        view.appendProposals(response.getData().getResults(), TextUtils.isEmpty(nextCursor));
                    }

                    @Override
                    public void onAmFailed(BaseResponse<ProposalListInfoRes> response) {
                        if (view == null) return;
                        // A failed refresh hides the empty-list state and shows no message.
                        view.hideEmptyList();
                    }
                });

    }
}
