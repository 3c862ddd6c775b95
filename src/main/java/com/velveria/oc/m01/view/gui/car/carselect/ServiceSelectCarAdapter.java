/*
 * Adapts a list of VehiclesRes.Data into rows of item_select_car, each in one of two layouts
 * chosen by serviceOrder. The selectable layout shows nickname, plate or VIN and a tip line, and
 * the suggestion layout shows nickname with plate or VIN. The owner sets the preselected VIN and
 * mode through setSelection and setServiceOrder, appends data with addVehicles, and receives taps
 * through ItemSelectListener. A row whose VIN equals the preselected one gets the chosen icon.
 * context is captured in onCreateViewHolder, which RecyclerView runs before binding any holder,
 * and binding reads it for strings and drawables.
 */
package com.velveria.oc.m01.view.gui.car.carselect;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.load.glide.GlideImageLoader;
import com.velveria.car.entity.responsebody.VehiclesRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class ServiceSelectCarAdapter extends RecyclerView.Adapter<ServiceSelectCarAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until the first holder is created; every bind depends on it being set by then.
     */
    private Context context;
    /**
     * May be null, in which case taps are silently ignored.
     */
    private ItemSelectListener itemSelectListener;
    private String orderId;
    private boolean serviceOrder;
    private String vin;
    /**
     * Starts empty and only grows through addVehicles; nothing in this class removes rows.
     */
    private List<VehiclesRes.Data> vehicles = new ArrayList<>();

    public interface ItemSelectListener {
        void onItemSelected(VehiclesRes.Data data);
    }

    public ServiceSelectCarAdapter(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    /**
     * Enabled rows are fully opaque with the tip hidden. Disabled rows drop to
     * half alpha with the tip shown. An empty tip keeps whatever text the tip
     * view already had.
     */
    private void updateItemState(ViewHolder viewHolder, boolean enable, String tips) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Byte(enable ? (byte) 1 : (byte) 0), tips}, this, changeQuickRedirect, false, 5007650, new Class[]{ViewHolder.class, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (enable) {
            viewHolder.mIvCar.setAlpha(1.0f);
            viewHolder.mTvCarInfo.setAlpha(1.0f);
            viewHolder.mTvCarName.setAlpha(1.0f);
            viewHolder.mTvCarTips.setVisibility(View.GONE);
            return;
        }
        viewHolder.mIvCar.setAlpha(0.5f);
        viewHolder.mTvCarInfo.setAlpha(0.5f);
        viewHolder.mTvCarName.setAlpha(0.5f);
        viewHolder.mTvCarTips.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(tips)) {
            return;
        }
        viewHolder.mTvCarTips.setText(tips);
    }

    public void addVehicles(List<VehiclesRes.Data> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5007647, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // ArrayList.addAll throws NullPointerException for a null list; an empty list still
        // triggers a full redraw.
        this.vehicles.addAll(list);
        // A full refresh rebinds every row, which also moves the hidden divider from the old last
        // row to the new one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007651, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        List<VehiclesRes.Data> list = this.vehicles;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 5007649, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null entry returns early, so a recycled row keeps showing the previous vehicle's
        // views.
        final VehiclesRes.Data data = this.vehicles.get(position);
        if (data == null) {
            return;
        }
        // The two layouts are exclusive: in each row exactly one of mLlSelect and mLlSuggest is
        // visible.
        viewHolder.mLlSelect.setVisibility(this.serviceOrder ? View.VISIBLE : View.GONE);
        viewHolder.mLlSuggest.setVisibility(this.serviceOrder ? View.GONE : View.VISIBLE);
        GlideImageLoader.getInstance().loadSignedDefault(M01Application.getInstance3(), data.getMainPictureUrl(), viewHolder.mIvCar);
        if (this.serviceOrder) {
            viewHolder.mTvCarName.setText(data.getVehicleNickname());
            // Without a plate number the VIN is shown through the buy_car_vin format and the
            // select_car_unset_plate_number string goes into the tip; with a plate, the plate is
            // shown and the tip cleared. The tip's visibility is not changed here.
            if (TextUtils.isEmpty(data.getPlateNumber())) {
                viewHolder.mTvCarInfo.setText(this.context.getResources().getString(R.string.buy_car_vin, data.getVin()));
                // Both branches mark the vehicle enabled, so in this mode every bound row passes
                // the check in onItemClick.
                data.setEnable(true);
                viewHolder.mTvCarTips.setText(this.context.getResources().getString(R.string.select_car_unset_plate_number));
            } else {
                viewHolder.mTvCarInfo.setText(data.getPlateNumber());
                data.setEnable(true);
                viewHolder.mTvCarTips.setText("");
            }
        } else {
            viewHolder.mTvCarSuggestName.setText(data.getVehicleNickname());
            if (TextUtils.isEmpty(data.getPlateNumber())) {
                viewHolder.mTvCarNumber.setText(this.context.getResources().getString(R.string.buy_car_vin, data.getVin()));
            } else {
                viewHolder.mTvCarNumber.setText(data.getPlateNumber());
            }
        }
        // With no preselected VIN the icon is left as it was, so a recycled row keeps its old
        // icon; otherwise only the row whose VIN matches gets icon_chose.
        if (!TextUtils.isEmpty(this.vin)) {
            if (!TextUtils.isEmpty(data.getVin()) && data.getVin().equals(this.vin)) {
                viewHolder.mIvItemSelect.setImageDrawable(this.context.getDrawable(R.drawable.icon_chose));
            } else {
                viewHolder.mIvItemSelect.setImageDrawable(this.context.getDrawable(R.drawable.icon_unchoose));
            }
        }
        // The divider is hidden under the last item only
        if (position == getItemCount() - 1) {
            viewHolder.vwLine.setVisibility(View.GONE);
        } else {
            viewHolder.vwLine.setVisibility(View.VISIBLE);
        }
        // The listener captures this row's data, so a tap reports the vehicle bound at that
        // moment; each rebind replaces it.
        viewHolder.mRlItemOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ServiceSelectCarAdapter.this.onItemClick(data, view);
            }
        });
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, 5007648, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (proxy.isSupported) {
            return (ViewHolder) proxy.result;
        }
        this.context = viewGroup.getContext();
        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_car, viewGroup, false));
    }

    private void onItemClick(VehiclesRes.Data data, View view) {
        // Tracking runs before the PatchProxy and enable checks, so refused taps are recorded too.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{data, view}, this, changeQuickRedirect, false, 5007652, new Class[]{VehiclesRes.Data.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // In service-order mode only enabled cars can be picked
        if (!data.isEnable() && this.serviceOrder) {
            return;
        }
        ItemSelectListener itemSelectListener = this.itemSelectListener;
        if (itemSelectListener != null) {
            itemSelectListener.onItemSelected(data);
        }
    }

    /**
     * No refresh is issued, so a change shows only after rows are rebound; call it before data
     * arrives.
     */
    public void setSelection(String selectOrderId, String vin) {
        this.orderId = selectOrderId;
        this.vin = vin;
    }

    /**
     * As with setSelection, rows already bound keep their old layout until they are rebound.
     */
    public void setServiceOrder(boolean serviceOrder) {
        this.serviceOrder = serviceOrder;
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter; the fields are
     * package-private so the binding class can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(7408)
        ImageView mIvCar;
        @BindView(7570)
        ImageView mIvItemSelect;
        @BindView(7852)
        LinearLayout mLlSelect;
        @BindView(7866)
        LinearLayout mLlSuggest;
        @BindView(8430)
        RelativeLayout mRlItemOrder;
        @BindView(8953)
        TextView mTvCarInfo;
        @BindView(8955)
        TextView mTvCarName;
        @BindView(8957)
        TextView mTvCarNumber;
        @BindView(8959)
        TextView mTvCarSuggestName;
        @BindView(8961)
        TextView mTvCarTips;
        @BindView(9690)
        View vwLine;

        public ViewHolder(View view) {
            super(view);
            // Views are looked up once per holder; a recycled holder keeps them and only gets new
            // data in onBindViewHolder.
            ButterKnife.bind(this, view);
        }
    }
}
