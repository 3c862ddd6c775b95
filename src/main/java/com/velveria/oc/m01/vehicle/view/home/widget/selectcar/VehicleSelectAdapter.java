/*
 * Backs a RecyclerView list of VehiclesBaseBean rows for choosing a vehicle, showing an alias, an
 * avatar, a selection mark and an info line that depends on the row's type. The key given to
 * setVin is matched against both a row's VIN and its sales order id, so a row without a VIN can
 * still appear selected. The owner passes rows with setVehicles and gets taps through
 * OnVehicleSelectListener. onCreateViewHolder stores the parent context, which onBindViewHolder
 * uses for Glide, status text and string resources.
 */
package com.velveria.oc.m01.vehicle.view.home.widget.selectcar;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.vehicle.helper.VehicleHelper;
import com.velveria.oc.m01.vehicle.util.VehicleSelector;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 选车弹框adapter
 */
public class VehicleSelectAdapter extends RecyclerView.Adapter<VehicleSelectAdapter.VehicleViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Taken from the parent in onCreateViewHolder; binding always follows creation, so it is set
     * whenever onBindViewHolder reads it.
     */
    private Context context;
    /**
     * 车列表
     */
    private List<VehiclesBaseBean> vehicles = new ArrayList<>();

    /**
     * Selection key, compared with a row's VIN and then its sales order id; setting it does not
     * rebind rows.
     */
    private String vin;

    /**
     * May be null; taps are then ignored.
     */
    private OnVehicleSelectListener listener;

    public VehicleSelectAdapter(OnVehicleSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The tracker call runs before the PatchProxy check; afterwards the bean goes to the listener,
     * if one was given.
     */
    private void onItemClicked(VehiclesBaseBean vehicle, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{vehicle, view}, this, changeQuickRedirect, false, 5013727,
                new Class[]{VehiclesBaseBean.class, View.class}, void.class).isSupported) {
            return;
        }
        if (listener != null) {
            listener.onVehicleSelected(vehicle);
        }
    }

    public interface OnVehicleSelectListener {
        void onVehicleSelected(VehiclesBaseBean vehicle);
    }

    /**
     * Replaces the adapter's own list contents with the given elements and rebinds every row; a
     * null argument makes addAll throw.
     */
    public void setVehicles(List<VehiclesBaseBean> vehicles) {
        if (PatchProxy.proxy(new Object[]{vehicles}, this, changeQuickRedirect, false, 5013723, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        this.vehicles.clear();
        this.vehicles.addAll(vehicles);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013726,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return vehicles != null ? vehicles.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5013725,
                new Class[]{VehicleViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // Positions come from RecyclerView and stay below getItemCount, i.e. the list size.
        VehiclesBaseBean vehicleBean = vehicles.get(position);
        holder.carName.setText(vehicleBean.getAlias());
        Glide.with(context).load(vehicleBean.getAvatar()).placeholder(R.drawable.ic_default_pic_text)
                .error(R.drawable.ic_default_pic_text)
                .into(holder.carImage);
        // The VIN is checked first, then the sales order id; e.g. vin "SO7" with an empty VIN and
        // sales order id "SO7" still shows the mark. Any other row gets INVISIBLE, which a
        // recycled holder needs to clear an earlier mark while keeping the icon's space.
        if (!TextUtils.isEmpty(vehicleBean.getVin()) && vehicleBean.getVin().equals(vin)) {
            holder.selectIcon.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(vehicleBean.getSalesOrderId()) && vehicleBean.getSalesOrderId().equals(vin)) {
            holder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectIcon.setVisibility(View.INVISIBLE);
        }
        //按类型展示：车辆可用或待邀请时展示车牌号（没有车牌号则展示VIN），否则展示车辆状态；
        //意向单展示意向单标题；
        //其他展示状态名
        String carNumberOrVin;
        // The constant comes first in equals, so a row with a null type falls through to the last
        // branch and shows getStatusName.
        if ("VEHICLE".equals(vehicleBean.getType())) {
            // Rows that VehicleSelector.isUsableVehicle or isInvitingDriver accept show the plate,
            // or the VIN when the plate is empty; every other VEHICLE row shows the text
            // VehicleHelper derives from getVehicleStatus.
            if (VehicleSelector.isUsableVehicle(vehicleBean) || VehicleSelector.isInvitingDriver(vehicleBean)) {
                carNumberOrVin = vehicleBean.getPlateNo();
                if (TextUtils.isEmpty(carNumberOrVin)) {
                    carNumberOrVin = vehicleBean.getVin();
                    holder.carInfo.setText(carNumberOrVin);
                } else {
                    holder.carInfo.setText(carNumberOrVin);
                }
            } else {
                String status = VehicleHelper.getVehicleStatusText(context, vehicleBean.getVehicleStatus());
                holder.carInfo.setText(status);
            }
        } else if ("INTENTION".equals(vehicleBean.getType())) {
            // INTENTION rows show a fixed title from resources, not any field of the bean.
            holder.carInfo.setText(context.getResources().getString(R.string.intention_sheet_title));
        } else {
            holder.carInfo.setText(vehicleBean.getStatusName());
        }
        // Set on each bind so the click reports the bean now at this position.
        holder.itemView.setOnClickListener(view -> onItemClicked(vehicleBean, view));
    }

    @NonNull
    @Override
    public VehicleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this,
                changeQuickRedirect, false, 5013724, new Class[]{ViewGroup.class, int.class},
                VehicleViewHolder.class);
        if (result.isSupported) {
            return (VehicleViewHolder) result.result;
        }
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_car_popup, parent, false);
        return new VehicleViewHolder(view);
    }

    public static class VehicleViewHolder extends RecyclerView.ViewHolder {

        ImageView carImage;
        ImageView selectIcon;
        TextView carName;
        TextView carInfo;

        public VehicleViewHolder(@NonNull View itemView) {
            super(itemView);
            carImage = (ImageView) itemView.findViewById(R.id.iv_car);
            selectIcon = (ImageView) itemView.findViewById(R.id.iv_select);
            carName = (TextView) itemView.findViewById(R.id.tv_car_name);
            carInfo = (TextView) itemView.findViewById(R.id.tv_car_info);
        }
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
