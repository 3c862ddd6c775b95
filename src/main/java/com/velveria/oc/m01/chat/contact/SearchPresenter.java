/*
 * Runs friend searches on behalf of a View2. search reports a page through showResults or
 * showEmpty, and loadMore reports a following page through appendResults. Both call
 * searchFriendsV2 with the keyword and cursor, do the network work on the io scheduler and deliver
 * callbacks on the main thread. Every callback returns early when no view is attached, and a
 * non-empty server message is shown as a centered toast.
 */
package com.velveria.oc.m01.chat.contact;

import android.text.TextUtils;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.mvp.SimplePresenter;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.user.entity.responsebody.FriendsResV2;
import com.velveria.oc.m01.common.manager.ServiceManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchPresenter extends SimplePresenter<SearchContract.View2> implements SearchContract.Presenter {
    @Override
    public void search(String word, String next, boolean isReload) {
        ServiceManager.getInstance()
                .getUserApi()
                .searchFriendsV2(word, next)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<FriendsResV2>() {

                    @Override
                    public void onAmFailed(BaseResponse<FriendsResV2> response) {
                        if (view == null) {
                            return;
                        }
                        // A failed request only switches the view to its error state through
                        // hideLoading5. The list already shown is left as it was.
                        view.hideLoading5();
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showShortCentered(response.getMsg());
                        }
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<FriendsResV2> response) {
                        if (view == null) {
                            return;
                        }
                        // Three outcomes: data with a non-empty results list goes to showResults
                        // with success true. Data whose list is null or empty goes to showEmpty.
                        // No data at all goes to showResults(null, false) plus the message toast.
                        if (response.getData() != null ) {
                            FriendsResV2 data = response.getData();
                            if (data != null && !CollectionUtils.isListEmpty(data.results)) {
                                view.showResults(data, true, isReload);
                            } else {
                                view.showEmpty();
                            }
                        }else {
                            view.showResults(null, false, isReload);
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShortCentered(response.getMsg());
                            }
                        }
                    }
                });
    }

    @Override
    public void loadMore(String word, String next) {
        ServiceManager.getInstance()
                .getUserApi()
                .searchFriendsV2(word, next)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<FriendsResV2>() {

                    @Override
                    public void onAmFailed(BaseResponse<FriendsResV2> response) {
                        if (view == null) {
                            return;
                        }
                        view.appendResults(null, false);
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showShortCentered(response.getMsg());
                        }
                    }


                    @Override
                    public void onAmSucceed(BaseResponse<FriendsResV2> response) {
                        if (view == null) {
                            return;
                        }
                        // Data is passed through even when its results list is empty, leaving that
                        // check to appendResults.
                        if(response.getData()!=null){
                            FriendsResV2 data = response.getData();
                            view.appendResults(data, true);
                        }else {
                            if(!TextUtils.isEmpty(response.getMsg())){
                                ToastUtils.showShortCentered(response.getMsg());
                            }
                            view.appendResults(null, false);
                        }
                    }

                });
    }
}
