/*
 * Declares the contract through which a presenter loads hot words and channel data and a view
 * displays them.
 */
package com.velveria.oc.m01.view.gui.home.fragment.speak;

import com.jalsania.community.entity.responsebody.ApiChannelData;
import com.velveria.oc.m01.view.base.LoadingView2;
import com.velveria.oc.m01.view.base.Presenter;

/**
 * 悬浮搜索
 **/
public interface SpeakContract {

    interface SpeakView extends LoadingView2 {
        /**
         * The view receives one word, not the whole list.
         */
        void showHotWord(String hotWord);

        void showChannel(ApiChannelData channels);
    }

    interface SpeakPresenter extends Presenter<SpeakView> {
        void loadHotWords();

        void loadChannel();
    }
}
