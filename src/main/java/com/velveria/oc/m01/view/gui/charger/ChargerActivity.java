/*
 * Hosts the charging-pile screen as a passive view driven by ChargerPresenter: the presenter works
 * out the pile state and calls the show methods, each of which swaps one child into the container
 * frame and records it in contentView. Most show methods return early when contentView is already
 * of the target class, so repeated status updates do not rebuild the child or reset its state.
 * Clicks on child views and the title bar go back to the presenter (reload, requestPileInfo,
 * stopPolling, release), and status snapshots are rebroadcast on the event bus under a tag. Setup
 * runs presenter init before initView, and teardown stops and releases the presenter before the
 * base class destroys the activity.
 */
package com.velveria.oc.m01.view.gui.charger;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ToastUtils;
import com.business.usercomponent.util.ClipboardUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.charger.entity.responsebody.ChargingPileRes;
import com.velveria.oc.m01.charger.entity.responsebody.ChargingPileStatusRes;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.gui.charger.contract.ChargerView;
import com.velveria.oc.m01.view.gui.charger.widget.ChargerNoNetworkView;
import com.velveria.oc.m01.view.gui.charger.widget.ChargerTitleBar;
import com.velveria.oc.m01.view.gui.charger.widget.ChargingOrderDialog;
import com.velveria.oc.m01.view.gui.charger.widget.PileChargingView;
import com.velveria.oc.m01.view.gui.charger.widget.PileFreeView;
import com.velveria.oc.m01.view.gui.charger.widget.PileIntroductionView;
import com.velveria.oc.m01.view.gui.charger.widget.PileOfflineView;
import com.velveria.oc.m01.view.gui.charger.widget.PileRestartView;
import com.velveria.oc.m01.view.gui.charger.widget.PileUpdateView;
import com.velveria.oc.m01.view.gui.charger.widget.PileWaitingView;
import com.velveria.oc.m01.view.widget.AmDialog;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The router path lets other modules open this screen by path string instead of by class.
 */
@Route(path = "/vehicleapp/chargePile")
public class ChargerActivity extends BaseActivity implements ChargerView {

    @BindView(R.id.titleBar)
    ChargerTitleBar titleBar;

    @BindView(R.id.loadingView)
    LoadingView loadingView;

    @BindView(R.id.am_framelayout)
    FrameLayout mContainer;

    @BindView(R.id.fl_remind)
    FrameLayout mFLRemind;

    /**
     * Holds only the most recently shown order dialog, so dismissOrderDialog can close that one.
     */
    private ChargingOrderDialog orderDialog;
    /**
     * The single child currently in mContainer; the instanceof checks in the show methods read it
     * to skip rebuilding, and it is null after clearContentView or onDestroy.
     */
    private View contentView;
    /**
     * Created lazily on the first showStopErrorDialog call and reused after that.
     */
    private AmDialog stopErrorDialog;

    @Override
    public void initEventAndData() {
        super.initEventAndData();
        ((ChargerPresenter) presenter).init();
        // Retrying from the loading view goes through reload, not through requestPileInfo as the
        // no-network view does.
        loadingView.setOnRetryClickListener(view -> {
            ((ChargerPresenter) presenter).reload();
        });
        initView();
    }

    private void callServiceHotline() {
        // The dialog is dismissed first, so it does not stay on screen after its confirm button is
        // pressed; the call then only copies a fixed string to the clipboard.
        if (stopErrorDialog != null) {
            stopErrorDialog.dismiss();
        }
        ClipboardUtils.copy("400-000-0000");
    }

    /**
     * Runs for ChargingPileRes events posted with this tag; the presenter decides what title
     * follows from the new name.
     */
    @Subscriber(tag = "CHANGE_PILE_NAME")
    public void changePileName(ChargingPileRes pileStatus) {
        ((ChargerPresenter) presenter).updatePileName(pileStatus);
    }

    /**
     * Also rerun by resetView, so the title, nav listener and connectivity check are applied again
     * each time.
     */
    private void initView() {
        setTitleBarMenuVisible(false);
        setTitleBarBackVisible(false);
        titleBar.setTitle(getString(R.string.my_charger_pile));
        // Menu clicks are ignored; only back and arrow clicks do anything.
        titleBar.setOnNavigateClickListener(new ChargerTitleBar.OnNavigateClickListener() {
            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onArrowClick(View view) {
                // Unlike showIntroductionView, this always builds a new introduction view and
                // leaves the title unchanged.
                showContentView(new PileIntroductionView(ChargerActivity.this));
            }
        });

        // With no connection, no request is sent and the no-network view is shown instead of the
        // spinner.
        if (NetworkUtils.isConnected(this)) {
            loadingView.showLoading();
            ((ChargerPresenter) presenter).requestPileInfo();
        } else {
            loadingView.hide();
            showNoNetworkView();
        }
    }

    /**
     * Keeps the rule that the container holds at most one child and that this child is
     * contentView.
     */
    private void showContentView(View contentView) {
        mContainer.removeAllViews();
        mContainer.addView(contentView);
        this.contentView = contentView;
    }

    @Override
    public void setPileNameTitle(String pileName) {
        // A null or empty name leaves the current title as it is.
        if (TextUtils.isEmpty(pileName)) {
            return;
        }

        String newPileName = pileName;
        // Names over 10 characters are cut: "ABCDEFGHIJKL" (12) becomes "ABCDEFGHIJ...", while a
        // name of exactly 10 stays whole.
        if (pileName.length() > 10) {
            newPileName = pileName.substring(0, 10) + "...";
        }
        titleBar.setTitle(newPileName);
    }

    @Override
    public void setPileOfflineTitle(String pileName) {
        if (TextUtils.isEmpty(pileName)) {
            return;
        }

        // Long names use the dot_already_off_line suffix after their first 10 characters; shorter
        // names use already_off_line.
        if (pileName.length() > 10) {
            String first = pileName.substring( 0, 10);
            titleBar.setTitle(first + getString(R.string.dot_already_off_line) );
        } else {
            titleBar.setTitle(pileName + getString(R.string.already_off_line) );
        }
    }

    @Override
    public void postPileStatus(ChargingPileStatusRes pileStatus) {
        if (pileStatus != null) {
            // Null snapshots are dropped; others go out under this tag to whatever subscribes to
            // it.
            EventBus.getDefault().post(pileStatus, "event_pile_status");
        }
    }

    @Override
    public void stopChargingView() {
        // The instanceof check is false for null, so this does nothing unless the charging view is
        // current.
        if (contentView instanceof PileChargingView) {
            ((PileChargingView) contentView).onStopCharging();
        }
    }

    @Override
    public void showOfflineView() {
        if (contentView instanceof PileOfflineView) {
            return;
        }
        showContentView(new PileOfflineView(this));
    }

    @Override
    public void setTitleBarArrowRes(int arrowRes) {
        titleBar.setArrowRes(arrowRes);
    }

    @Override
    public void setTitleBarArrow(Drawable arrowDrawable) {
        titleBar.setArrowDrawable(arrowDrawable);
    }

    @Override
    public void setTitleBarMenuVisible(boolean visible) {
        titleBar.setMenuVisible(visible);
    }

    @Override
    public void setRemindVisible(boolean isShow) {
        // GONE rather than INVISIBLE, so the hidden remind frame takes no layout space.
        mFLRemind.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitleBarBackVisible(boolean visible) {
        titleBar.setBackVisible(visible);
    }

    @Override
    public void clearContentView() {
        // Only drops the reference and leaves the child attached, so the next show method rebuilds
        // even a view of the same type.
        contentView = null;
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public void showNoNetworkView() {
        // The spinner is hidden before the early return, so it goes away even when this view is
        // already shown.
        hideLoading();
        if (contentView instanceof ChargerNoNetworkView) {
            return;
        }
        mContainer.removeAllViews();
        ChargerNoNetworkView noNetworkView = new ChargerNoNetworkView(this);
        showContentView(noNetworkView);
        // Retry checks connectivity again; when connected it requests pile info without showing
        // the spinner that initView shows, and otherwise it shows a toast.
        noNetworkView.setRetryNetworkListener(new ChargerNoNetworkView.RetryNetworkListener() {
            @Override
            public void retryNetwork() {
                if (NetworkUtils.isConnected(ChargerActivity.this)) {
                    ((ChargerPresenter) presenter).requestPileInfo();
                } else {
                    ToastUtils.showRes(R.string.bad_network);
                }
            }
        });
    }

    @Override
    public void showFreeView() {
        if (contentView instanceof PileFreeView) {
            return;
        }
        showContentView(new PileFreeView(this));
    }

    @Override
    public void showChargingOrderDialog(String orderSn) {
        // Each call makes a new dialog and overwrites the field, so an older dialog still showing
        // is no longer reachable here.
        orderDialog = ChargingOrderDialog.newInstance(orderSn);
        orderDialog.show(getFragmentManager(), ChargingOrderDialog.class.getSimpleName());
    }

    @Override
    public void dismissOrderDialog() {
        if (orderDialog != null) {
            orderDialog.dismiss();
        }
    }

    @Override
    public void showIntroductionView() {
        // The title is reset before the duplicate check, so a pile-name title is replaced even
        // when the introduction view is already shown.
        titleBar.setTitle(getString(R.string.my_charger_pile));
        if (contentView instanceof PileIntroductionView) {
            return;
        }
        showContentView(new PileIntroductionView(this));
    }

    @Override
    public void showWaitingView() {
        if (contentView instanceof PileWaitingView) {
            return;
        }
        PileWaitingView waitingView = new PileWaitingView(this);
        showContentView(waitingView);
        // Starting a charge makes the presenter reload, so the next view is chosen from freshly
        // fetched state.
        waitingView.setStartChargingListener(new PileWaitingView.StartChargingListener() {
            @Override
            public void startCharging() {
                ((ChargerPresenter) presenter).reload();
            }
        });
    }

    @Override
    public void showChargingView() {
        if (contentView instanceof PileChargingView) {
            return;
        }
        PileChargingView chargingView = new PileChargingView(this);
        showContentView(chargingView);
        // Both child callbacks are handed straight to the presenter; the activity keeps no
        // charging state itself.
        chargingView.setChargingOperationListener(new PileChargingView.ChargingOperationListener() {
            @Override
            public void stopCharging() {
                ((ChargerPresenter) presenter).stopPolling();
            }

            @Override
            public void refreshPileStatus() {
                ((ChargerPresenter) presenter).release();
            }
        });
    }

    @Override
    public void showUpdateView() {
        if (contentView instanceof PileUpdateView) {
            return;
        }
        showContentView(new PileUpdateView(this));
    }

    @Override
    public void showRestartView() {
        if (contentView instanceof PileRestartView) {
            return;
        }
        showContentView(new PileRestartView(this));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_charger;
    }

    @Override
    public void showLoading() {
        loadingView.showLoading();
    }

    @Override
    public void hideLoading() {
        loadingView.hide();
    }

    @Override
    public void showToast(String msg) {
        // A null message becomes an empty toast rather than being passed on as null.
        ToastUtils.show(msg == null ? "" : msg);
    }

    @Override
    public void showLoadingState() {
        loadingView.setState(2);
    }

    @Override
    public void updateChargingView(ChargingPileStatusRes pileSnapshot) {
        // Snapshots that arrive while another view is current are discarded.
        if (contentView instanceof PileChargingView) {
            ((PileChargingView) contentView).updateStatus(pileSnapshot);
        }
    }

    @Override
    public void refreshChargingView() {
        if (contentView instanceof PileChargingView) {
            ((PileChargingView) contentView).refresh();
        }
    }

    @Override
    public void resetView() {
        // contentView is not cleared here, so an already-shown no-network view is kept by its own
        // duplicate check.
        initView();
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this);
    }

    @Override
    public void closePage() {
        finish();
        overridePendingTransition(-1, -1);
    }

    @Override
    public void showStopErrorDialog() {
        // Prevents stacking a second show on a dialog that is already visible.
        if (stopErrorDialog != null && stopErrorDialog.isShowing()) {
            return;
        }
        // The dialog is created once and reused afterwards
        if (stopErrorDialog == null) {
            // The width is read as a pixel offset from a dimension resource and given to the
            // content layout.
            int dialogWidth = getResources().getDimensionPixelOffset(R.dimen.dp_278);
            stopErrorDialog = new AmDialog(this, R.style.OrderDialog);
            stopErrorDialog.setContentLayout(this, R.layout.layout_stop_charger_error_dialog, dialogWidth);

            // The buttons are looked up only after setContentLayout, since the layout's views
            // exist only from that point.
            TextView cancelTV = stopErrorDialog.findViewById(R.id.tv_cancel);
            TextView confirmTV = stopErrorDialog.findViewById(R.id.tv_confirm);
            confirmTV.setOnClickListener(v -> {
                callServiceHotline();
            });
            cancelTV.setOnClickListener(v -> {
                stopErrorDialog.dismiss();
            });
        }
        stopErrorDialog.show();
    }

    @Override
    public void onDestroy() {
        ((ChargerPresenter) presenter).stopPolling();
        ((ChargerPresenter) presenter).release();
        mContainer.removeAllViews();
        contentView = null;
        super.onDestroy();
    }

    @Override
    public BasePresenter createPresenter() {
        // Goes through newPresenter, so overriding that method changes which presenter the base
        // class gets.
        return newPresenter();
    }

    public ChargerPresenter newPresenter() {
        return new ChargerPresenter(this);
    }

}
