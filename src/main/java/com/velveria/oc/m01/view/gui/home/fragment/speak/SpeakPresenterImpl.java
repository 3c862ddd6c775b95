/*
 * Loads search hot words and the community channel for a view bound through BasePresenter2.
 * loadHotWords subscribes on an IO thread and delivers on the main thread. While the view is still
 * attached, it ends in one showHotWord call: either the first returned word, or the search_tip
 * string when the list is empty or the request fails. loadChannel sends its request through
 * RxTransformers.applySchedulers instead.
 */
package com.velveria.oc.m01.view.gui.home.fragment.speak;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.CommunityChannelRes;
import com.jalsania.community.entity.responsebody.SearchHotWordRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.video.businessutils.RxTransformers;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.base.BasePresenter2;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 悬浮搜索
 **/
public class SpeakPresenterImpl extends BasePresenter2<SpeakContract.SpeakView> implements SpeakContract.SpeakPresenter {


    /**
     * Fixed first argument of every channel request; channelId is passed as the second.
     */
    private static final String CHANNEL_COMMUNITY = "community";

    /**
     * 频道 id
     **/
    private String channelId = "";


    @Override
    public void loadHotWords() {
        M01Application.getInstance3().getUserModel()
                .getUserApi()
                .getHotSearchWords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<List<SearchHotWordRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<SearchHotWordRes>> response) {
                        // The response arrives asynchronously, so the view may already be gone;
                        // view is touched only while attached.
                        if (isViewDetached()) {
                            return;
                        }
                        List<SearchHotWordRes> words = response.getData();
                        // An empty or missing list falls back to the localized search hint, so the
                        // search box still gets placeholder text.
                        if (CollectionUtils.isListEmpty(words)) {
                            view.showHotWord(M01Application.getInstance3().getString(R.string.search_tip));
                            return;
                        }
                        // Only the first word is shown; a list of three words displays just the
                        // first.
                        view.showHotWord(words.get(0).getWord());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<SearchHotWordRes>> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        // A failed request shows the same fallback hint as an empty list.
                        view.showHotWord(M01Application.getInstance3().getString(R.string.search_tip));
                    }
                });
    }

    @Override
    public void loadChannel() {
        // Unlike loadHotWords, this goes through the UserManager singleton and the shared
        // scheduler transformer rather than explicit subscribeOn/observeOn calls.
        UserManager.getInstance().getUserApi().getProductChannel(CHANNEL_COMMUNITY, channelId)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new HttpResponseSubscriber<CommunityChannelRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<CommunityChannelRes> response) {
                    }

                    @Override
                    public void onAmFailed(BaseResponse<CommunityChannelRes> response) {

                    }
                });
    }
}
