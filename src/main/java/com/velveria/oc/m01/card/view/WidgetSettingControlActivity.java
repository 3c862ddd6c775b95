/*
 * Runs a settings screen where the user chooses and orders the widget's control buttons. The only
 * editable state is selectedActions, a list of button keys. It is loaded from WidgetButtonStore at
 * startup and changed by the add, delete and reorder callbacks of two custom views. Add and delete
 * redraw both views and the confirm button. Confirm needs at least four keys; it saves them,
 * broadcasts a refresh to SimpleWidgetProvider and closes the screen. initEventAndData binds the
 * views before registering listeners and loading, because those steps use the view fields.
 */
package com.velveria.oc.m01.card.view;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsania.base.base.LiSimpleActivity;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.oc.m01.app.AppStartupHelper;
import com.velveria.oc.m01.card.R;
import com.velveria.oc.m01.card.helper.VehicleStatusHelper;
import com.velveria.oc.m01.card.model.VehicleStatusBean;
import com.velveria.oc.m01.card.model.WidgetButtonState;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;

import action.ControlActionRegistry;
import store.WidgetButtonStore;
import button.ButtonConfig;
import logging.Logger;

public class WidgetSettingControlActivity extends LiSimpleActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView cancelView;
    private TextView confirmView;
    private SelectedButtonsView selectedButtonsView;
    private AvailableButtonsView availableButtonsView;
    /**
     * Holds button keys in display order. Loading and reordering replace the whole list object,
     * not its contents.
     */
    private List<String> selectedActions = new ArrayList<>();

    /**
     * The index argument is ignored: removal is by key, and List.remove(Object) drops only the
     * first matching entry.
     */
    private Unit removeSelectedButton(ButtonConfig state, Integer index) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{state, index}, this, changeQuickRedirect, false, 133017837, new Class[]{ButtonConfig.class, Integer.class}, Unit.class);
        if (proxy.isSupported) {
            return (Unit) proxy.result;
        }
        selectedActions.remove(state.getKey());
        refreshButtonViews();
        updateConfirmButton();
        return null;
    }

    /**
     * Only the order changes here and the count stays the same, so no views are redrawn and the
     * confirm state stays correct.
     */
    private Unit onButtonOrderChanged(List<ButtonConfig> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 133017836, new Class[]{List.class}, Unit.class);
        if (proxy.isSupported) {
            return (Unit) proxy.result;
        }
        selectedActions = list.stream().map(ButtonConfig::getKey).collect(Collectors.toList());
        return null;
    }

    private Unit addSelectedButton(ButtonConfig state) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 133017835, new Class[]{ButtonConfig.class}, Unit.class);
        if (proxy.isSupported) {
            return (Unit) proxy.result;
        }
        // The limit is checked before the duplicate check, so with four already chosen, tapping a
        // selected button still shows the limit toast.
        if (selectedActions.size() >= 4) {
            Toast.makeText(this, R.string.card_setting_max_buttons_toast, Toast.LENGTH_SHORT).show();
            return null;
        }
        if (selectedActions.contains(state.getKey())) {
            return null;
        }
        selectedActions.add(state.getKey());
        refreshButtonViews();
        updateConfirmButton();
        return null;
    }

    private static ButtonConfig findButtonState(String action) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{action}, null, changeQuickRedirect, true, 133017834, new Class[]{String.class}, ButtonConfig.class);
        if (proxy.isSupported) {
            return (ButtonConfig) proxy.result;
        }
        // Turns a stored key back into its button config in the NORMAL state, for display in the
        // selected list.
        return ControlActionRegistry.INSTANCE.getButtonConfig(action, WidgetButtonState.NORMAL);
    }

    private void loadSelectedButtons() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 133017829, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the keys of the stored selection are kept; configs are looked up again whenever the
        // views are redrawn.
        selectedActions = WidgetButtonStore.INSTANCE.getSelectedButtons().stream().map(ButtonConfig::getKey).collect(Collectors.toList());
        refreshButtonViews();
        updateConfirmButton();
    }

    private void sendRefreshBroadcast() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 133017833, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The explicit component means only SimpleWidgetProvider receives this refresh action.
        Intent intent = new Intent(this, SimpleWidgetProvider.class);
        intent.setAction("com.velveria.widget.ACTION_REFRESH");
        sendBroadcast(intent);
    }

    private void refreshButtonViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 133017830, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        List<ButtonConfig> selectedStates = selectedActions.stream()
                .map(WidgetSettingControlActivity::findButtonState)
                .collect(Collectors.toList());

        selectedButtonsView.setButtons(selectedStates);

        List<ButtonConfig> availableStates = WidgetButtonStore.INSTANCE.getAllButtons();
        // The available view gets every button together with the set of chosen keys, so it can
        // tell which buttons are already selected.
        availableButtonsView.updateButtons(availableStates, selectedActions.stream().collect(Collectors.toSet()));
    }

    private void saveButtonOrder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 133017832, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Logger.e("WidgetSettingControlActivity", "updateButtonOrder : tempSelectedActions=" + selectedActions.toString());
        VehicleStatusBean currentStatus = VehicleStatusHelper.INSTANCE.getCurrentStatus();
        // With no current status, selectVehicle is skipped but the keys are still saved by the
        // next step.
        if (currentStatus != null) {
            String vin = currentStatus.getVin();
            Logger.e("WidgetSettingControlActivity", "saveConfig: saving for vin=" + vin);
            WidgetButtonStore.INSTANCE.selectVehicle(vin);
        }
        // The list order at this moment becomes the saved button order.
        WidgetButtonStore.INSTANCE.saveSelectedKeys(selectedActions);
    }

    private void updateConfirmButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 133017831, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Guards calls made before bindViews has assigned the view, or when the layout lacks the
        // view.
        if (confirmView == null) {
            return;
        }

        int count;
        if (selectedActions != null) {
            count = selectedActions.size();
        } else {
            count = 0;
        }

        // Because addSelectedButton stops at four, this is true only with exactly four keys; three
        // keys, for example, leave confirm disabled and grey.
        boolean valid = count >= 4;

        confirmView.setEnabled(valid);
        confirmView.setClickable(valid);
        if (valid) {
            confirmView.setTextColor(Color.parseColor("#3061DC"));
        } else {
            confirmView.setTextColor(Color.parseColor("#CCCCCC"));
        }
    }

    private void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 133017828, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.cancelView.setOnClickListener(v -> onCancelClick(v));
        this.confirmView.setOnClickListener(v -> onConfirmClick(v));
        this.selectedButtonsView.setOnButtonDeleteListener((buttonState, index) -> removeSelectedButton(buttonState, index));
        this.selectedButtonsView.setOnButtonOrderChangedListener(list -> onButtonOrderChanged(list));
        this.availableButtonsView.setOnButtonAddListener(state -> addSelectedButton(state));
    }

    private void bindViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 133017827, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        selectedButtonsView = findViewById(R.id.selected_buttons_view);
        availableButtonsView = findViewById(R.id.available_buttons_view);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        // The list is still empty at this point, so confirm starts disabled until
        // loadSelectedButtons runs.
        updateConfirmButton();
    }

    private void onCancelClick(View v) {
        // The click is tracked before the patch check, so it is recorded even when a patch handles
        // the click.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 133017839, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    private void onConfirmClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 133017838, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Checks the count again even though confirm is disabled below four, in case a click still
        // arrives.
        if (selectedActions.size() < 4) {
            ToastUtils.show(getString(R.string.setting_fail));
            return;
        }
        // Saving comes first, so the stored keys are already updated when the refresh broadcast
        // goes out.
        saveButtonOrder();
        sendRefreshBroadcast();
        ToastUtils.show(getString(R.string.setting_success));
        finish();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_widget_setting;
    }

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 133017826, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppStartupHelper.initialize();
        bindViews();
        initListeners();
        loadSelectedButtons();
    }
}
