package com.velveria.oc.m01.view.gui.charger.contract;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.velveria.oc.m01.charger.entity.responsebody.ChargingPileStatusRes;
import com.velveria.oc.m01.view.base.LoadingView2;

/**
 * The home charger page as ChargerPresenter drives it: one content view per pile state, the title
 * bar, and the charging order dialog.
 */
public interface ChargerView extends LoadingView2 {

    void setPileNameTitle(String pileName);

    void setPileOfflineTitle(String pileName);

    /** Hands the pile's latest state to the pages that follow it (settings). */
    void postPileStatus(ChargingPileStatusRes pileStatus);

    void stopChargingView();

    void showOfflineView();

    void setTitleBarArrowRes(int arrowRes);

    void setTitleBarArrow(Drawable arrowDrawable);

    void setTitleBarMenuVisible(boolean visible);

    void setRemindVisible(boolean isShow);

    void setTitleBarBackVisible(boolean visible);

    void clearContentView();

    View getContentView();

    void showNoNetworkView();

    void showFreeView();

    void showChargingOrderDialog(String orderSn);

    void dismissOrderDialog();

    /** No pile is bound: what a home charger is and how to get one. */
    void showIntroductionView();

    void showWaitingView();

    void showChargingView();

    void showUpdateView();

    void showRestartView();

    /** The pile's state could not be loaded; the retry state shows. */
    void showLoadingState();

    void updateChargingView(ChargingPileStatusRes pileSnapshot);

    void refreshChargingView();

    void resetView();

    void closePage();

    void showStopErrorDialog();
}
