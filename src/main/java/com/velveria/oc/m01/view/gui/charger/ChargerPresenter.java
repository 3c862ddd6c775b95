/*
 * Drives the home charger page through two chained requests and a timer. requestPileInfo fetches
 * the account's piles, onPiles keeps the first one and asks for its state, and onStatus picks the
 * content view for that state. For the busy states it starts a single five-second timer whose tick
 * requests the state again, so polling lasts only while answers stay busy. The previous answer's
 * state is kept in lastStatus to notice a charge ending. The request in flight and the timer are
 * separate subscriptions: release cancels the request, stopPolling cancels the timer.
 */
package com.velveria.oc.m01.view.gui.charger;

import android.text.TextUtils;

import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.charger.ChargerModule;
import com.velveria.oc.m01.charger.entity.responsebody.ChargingPileRes;
import com.velveria.oc.m01.charger.entity.responsebody.ChargingPileStatusRes;
import com.velveria.oc.m01.charger.entity.responsebody.MyChargingPileRes;
import com.velveria.oc.m01.view.base.BaseModel;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.gui.charger.contract.ChargerView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The home charger page's logic: finds the account's pile, shows the view of its state and, while
 * the pile is busy (waiting, charging, updating, restarting), polls its state again. When a charge
 * ends the finished order is offered in the order dialog.
 */
public class ChargerPresenter extends BasePresenter<BaseModel, ChargerView> {

    /**
     * Compared with getPileStatus by equals; any other value, null included, falls through to the
     * free view in onStatus.
     */
    public static final String STATUS_FREE = "FREE";
    public static final String STATUS_WAITING = "WAITING";
    public static final String STATUS_CHARGING = "CHARGING";
    public static final String STATUS_OFFLINE = "OFFLINE";
    public static final String STATUS_UPDATING = "UPDATING";
    public static final String STATUS_RESTARTING = "RESTARTING";

    /**
     * Delay between a busy answer and the next state request.
     */
    static final long POLL_SECONDS = 5;

    private final ChargerView chargerView;
    /**
     * First pile the account returned, or null when it has none; the poll tick checks it before
     * asking again.
     */
    private MyChargingPileRes pile;
    /**
     * State from the previous answer; a change from CHARGING to anything else means the charge
     * ended.
     */
    private String lastStatus;
    /**
     * Holds the pile list or state request; starting either one cancels the one before, so one
     * request runs at a time.
     */
    private Subscription request;
    /**
     * The pending poll timer, at most one at a time.
     */
    private Subscription poll;

    public ChargerPresenter(ChargerView chargerView) {
        this.chargerView = chargerView;
    }

    /** The page reads nothing locally: the pile and its state come from the charger service. */
    @Override
    public BaseModel createModel() {
        // An empty anonymous model is enough, since all data comes through module().
        return new BaseModel() {
        };
    }

    private ChargerModule module() {
        return M01Application.getInstance().getAppComponent().getChargerModule();
    }

    public void init() {
        // Clearing lastStatus keeps a CHARGING left over from a previous pile from opening the
        // order dialog on the first answer.
        pile = null;
        lastStatus = null;
        chargerView.setRemindVisible(false);
    }

    public void requestPileInfo() {
        unsubscribe(request);
        request = module().getMyPiles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPiles, this::onFailure);
    }

    private void onPiles(List<MyChargingPileRes> piles) {
        // A null or empty list shows the introduction view and asks for no state, so no polling
        // starts.
        if (piles == null || piles.isEmpty()) {
            pile = null;
            chargerView.hideLoading();
            chargerView.showIntroductionView();
            return;
        }
        // Only the first pile is used; any others are ignored.
        pile = piles.get(0);
        chargerView.setPileNameTitle(pile.getPileName());
        requestStatus();
    }

    private void requestStatus() {
        unsubscribe(request);
        // Needs a non-null pile: it is called only right after onPiles sets one or from a poll
        // tick that checks it.
        request = module().getPileStatus(pile.getPileSn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStatus, this::onFailure);
    }

    private void onStatus(ChargingPileStatusRes status) {
        chargerView.hideLoading();
        chargerView.postPileStatus(status);
        String state = status == null ? null : status.getPileStatus();
        // Example: lastStatus CHARGING and a new state of FREE, OFFLINE or null stops the charging
        // view and, when the answer carries an order with a start sequence, shows it in the
        // dialog.
        if (STATUS_CHARGING.equals(lastStatus) && !STATUS_CHARGING.equals(state)) {
            chargerView.stopChargingView();
            ChargingPileStatusRes.ChargingOrderBean order = status == null ? null : status.getChargingOrder();
            if (order != null && !TextUtils.isEmpty(order.getStartChargeSeq())) {
                chargerView.showChargingOrderDialog(order.getStartChargeSeq());
            }
        }
        // Recorded before the branches so offline and free answers also count as the previous
        // state.
        lastStatus = state;
        // Offline shows its own title and view and schedules no poll.
        if (STATUS_OFFLINE.equals(state)) {
            chargerView.setPileOfflineTitle(pile.getPileName());
            chargerView.showOfflineView();
            return;
        }
        chargerView.setPileNameTitle(pile.getPileName());
        if (STATUS_WAITING.equals(state)) {
            chargerView.showWaitingView();
        } else if (STATUS_CHARGING.equals(state)) {
            chargerView.showChargingView();
            chargerView.updateChargingView(status);
        } else if (STATUS_UPDATING.equals(state)) {
            chargerView.showUpdateView();
        } else if (STATUS_RESTARTING.equals(state)) {
            chargerView.showRestartView();
        } else {
            // Free and every unknown or null state schedule no poll, which ends polling.
            chargerView.showFreeView();
            return;
        }
        // Only WAITING, CHARGING, UPDATING and RESTARTING get here.
        schedulePoll();
    }

    private void schedulePoll() {
        unsubscribe(poll);
        // The timer fires once; the next state answer decides whether another is scheduled.
        poll = Observable.timer(POLL_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    // The pile may have been cleared by init or an empty pile list since the timer
                    // started.
                    if (pile != null) {
                        requestStatus();
                    }
                }, this::onFailure);
    }

    /**
     * Any failed request or timer shows the retry state and schedules nothing, so polling stops
     * until reload.
     */
    private void onFailure(Throwable error) {
        chargerView.hideLoading();
        chargerView.showLoadingState();
    }

    /** Loads the pile and its state again from the start. */
    public void reload() {
        // The timer is stopped first so an old tick cannot ask for the state while the piles load
        // again.
        stopPolling();
        chargerView.showLoading();
        requestPileInfo();
    }

    /** A pile renamed on the settings page: the title follows when it is this page's pile. */
    public void updatePileName(ChargingPileRes renamed) {
        // Matched by serial number; a rename for another pile, or any call before a pile is known,
        // is ignored.
        if (renamed == null || pile == null || !TextUtils.equals(renamed.getSn(), pile.getPileSn())) {
            return;
        }
        pile.setPileName(renamed.getPileName());
        chargerView.setPileNameTitle(renamed.getPileName());
    }

    public void stopPolling() {
        // Cancels only the timer; a state request already in flight still answers and may schedule
        // a new poll.
        unsubscribe(poll);
        poll = null;
    }

    /** Drops the request in flight; the page is going or will ask again. */
    public void release() {
        // The poll timer is left running here; stopPolling is what cancels it.
        unsubscribe(request);
        request = null;
    }

    private static void unsubscribe(Subscription subscription) {
        // Takes null and already finished subscriptions without error.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
