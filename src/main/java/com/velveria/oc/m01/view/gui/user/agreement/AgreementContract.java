/*
 * Declares the view and presenter pair for the unified config screen: the presenter fetches and
 * caches the config, then calls the view back once it is done.
 */
package com.velveria.oc.m01.view.gui.user.agreement;

import android.content.Context;

import com.jalsania.apigetway.listener.HttpDisposableManager;
import com.velveria.oc.m01.view.base.LoadingView2;
import com.velveria.oc.m01.view.base.Presenter;

public interface AgreementContract {

    interface AgreementView extends LoadingView2 {

        /**
         * 配置加载完成回调
         */
        void onConfigLoaded();

        /**
         * The presenter uses this context to read the bundled asset config when no cached copy
         * exists.
         */
        Context getContext();

    }

    interface AgreementPresenter extends Presenter<AgreementView> {

        /**
         * 拉取统一配置并写入本地缓存
         */
        void loadAgreementConfig(HttpDisposableManager disposableManager);
    }
}
