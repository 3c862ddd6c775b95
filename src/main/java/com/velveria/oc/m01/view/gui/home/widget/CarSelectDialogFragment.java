/*
 * Shows a bottom sheet listing vehicles and hands the tapped one back to a caller. The caller
 * builds it with a list, may set a VIN to mark and a selection listener, then shows it.
 * onCreateDialog sizes the window and calls initViews, which wires a MouthCupCarSelectAdapter over
 * the same list. A row tap goes from the adapter to onCarItemSelected, which dismisses the dialog
 * and then notifies the listener. Each method first asks PatchProxy and, if the proxy reports the
 * call as supported, returns early with the proxy's result where one is needed.
 */
package com.velveria.oc.m01.view.gui.home.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.utils.ScreenUtils;
import com.velveria.car.entity.responsebody.VehiclesRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.view.gui.send.review.BaseDialogFragment;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Objects;

@TrackerPageVariable(pageId = "p_g2PESX7DgJ")
public class CarSelectDialogFragment extends BaseDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Held by reference and handed to the adapter as is, so both see the same list.
     */
    private ArrayList<VehiclesRes.Data> vehicles;
    private OnCarSelectListener carSelectListener;
    /**
     * Read only once, when initViews builds the adapter, so it must be set before the dialog is
     * created to mark a row.
     */
    private String selectedVin; // 记录当前选中的车辆vin

    /**
     * Used by the framework when it re-creates the fragment; the list then starts empty.
     */
    public CarSelectDialogFragment() {
        this.vehicles = new ArrayList<>();
    }

    public CarSelectDialogFragment(ArrayList<VehiclesRes.Data> vehicles) {
        this.vehicles = vehicles;
    }

    private void initViews(Dialog dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 5009239, new Class[]{Dialog.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.iv_close);
        RecyclerView rvOrderList = (RecyclerView) dialog.findViewById(R.id.rv_order_list);
        ivClose.setOnClickListener(this::onCloseButtonClick);
        MouthCupCarSelectAdapter adapter = new MouthCupCarSelectAdapter(dialog.getContext(), vehicles);
        adapter.setSelectedVin(this.selectedVin); // 设置选中的车辆vin
        adapter.setItemSelectListener(this::onCarItemSelected);
        // LinearLayoutManager lays the rows out vertically by default.
        rvOrderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrderList.setAdapter(adapter);
        // 覆盖上面设置的关闭监听
        ivClose.setOnClickListener(this::onDismissClick);
    }

    private void onCloseButtonClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5009242, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        getDialog().dismiss();
    }

    private void onCarItemSelected(VehiclesRes.Data vehicle) {
        if (PatchProxy.proxy(new Object[]{vehicle}, this, changeQuickRedirect, false, 5009241, new Class[]{VehiclesRes.Data.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null dialog or a null vehicle turns the tap into a no-op. The dialog is dismissed
        // before the listener is told.
        if (getDialog() != null && vehicle != null) {
            getDialog().dismiss();
            if (carSelectListener != null) {
                carSelectListener.onCarSelected(vehicle);
            }
        }
    }

    private void onDismissClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5009240, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    /**
     * Later calls do not reach an adapter that has already been built.
     */
    public void setSelectedVin(String vin) {
        this.selectedVin = vin;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 5009238, new Class[]{Bundle.class}, Dialog.class);
        if (proxy.isSupported) {
            return (Dialog) proxy.result;
        }
        FragmentActivity activity = getActivity();
        // Throws NullPointerException when the fragment has no activity, instead of building a
        // dialog with a null context.
        Objects.requireNonNull(activity);
        Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_car_dialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.pop_order_bg);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The sheet spans the full width along the bottom edge.
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Leaves 44 dp plus the status bar uncovered at the top. For example, a 2000 px screen, 44
        // dp as 132 px and a 100 px status bar give 2000 - 132 - 100 = 1768 px.
        attributes.height = ScreenUtils.getScreenHeightPx(M01Application.getInstance3()) - ScreenUtils.dp2px(M01Application.getInstance3(), 44.0f) - ScreenUtils.getStatusBarHeight(M01Application.getInstance3());
        window.setAttributes(attributes);
        // Must follow setContentView, because initViews looks up iv_close and rv_order_list in the
        // dialog's content.
        initViews(dialog);
        return dialog;
    }

    /**
     * Read at tap time, so it can be set any time before a pick. With none set, a pick only
     * dismisses the dialog.
     */
    public void setCarSelectListener(OnCarSelectListener carSelectListener) {
        this.carSelectListener = carSelectListener;
    }

    public interface OnCarSelectListener {
        void onCarSelected(VehiclesRes.Data vehicle);
    }
}
