/*
 * Backs a RecyclerView list of ServeVehiclesBean rows, each showing a nickname, a picture, the
 * plate number or else the VIN, and a mark on the row whose VIN equals the selected vin. The owner
 * supplies rows with setVehicles and the selected VIN with setVin, and receives taps through
 * OnServeVehicleSelectListener. onCreateViewHolder records the parent's context, which
 * onBindViewHolder then uses to load pictures with Glide.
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
import com.velveria.mall.entity.responsebody.ServeVehiclesBean;
import com.velveria.oc.m01.vehicle.R;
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
public class ServeVehicleAdapter extends RecyclerView.Adapter<ServeVehicleAdapter.ServeVehicleViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreateViewHolder; RecyclerView creates a holder before it binds one, so
     * onBindViewHolder sees it set.
     */
    private Context context;
    /**
     * 车列表
     */
    private List<ServeVehiclesBean> vehicles = new ArrayList<>();

    /**
     * Compared with each row's VIN while binding; setVin does not rebind rows, so call it before
     * setVehicles, whose notifyDataSetChanged redraws them.
     */
    private String vin;

    /**
     * May be null, in which case taps are ignored.
     */
    private OnServeVehicleSelectListener listener;

    public ServeVehicleAdapter(OnServeVehicleSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Tracks the tap before the PatchProxy check, then hands the row's bean to the listener.
     */
    private void onItemClicked(ServeVehiclesBean vehicle, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{vehicle, view}, this, changeQuickRedirect, false, 5013732,
                new Class[]{ServeVehiclesBean.class, View.class}, void.class).isSupported) {
            return;
        }
        if (listener != null) {
            listener.onServeVehicleSelected(vehicle);
        }
    }

    public interface OnServeVehicleSelectListener {
        void onServeVehicleSelected(ServeVehiclesBean vehicle);
    }

    /**
     * Copies the elements into the adapter's own list, so later adds or removes on the caller's
     * list do not affect it; a null argument makes addAll throw NullPointerException. All rows are
     * rebound afterwards.
     */
    public void setVehicles(List<ServeVehiclesBean> vehicles) {
        if (PatchProxy.proxy(new Object[]{vehicles}, this, changeQuickRedirect, false, 5013728, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        this.vehicles.clear();
        this.vehicles.addAll(vehicles);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013731,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // vehicles starts as an empty list, so an adapter with no data reports 0 rows.
        return vehicles != null ? vehicles.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ServeVehicleViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5013730,
                new Class[]{ServeVehicleViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        ServeVehiclesBean vehicleBean = vehicles.get(position);
        holder.carName.setText(vehicleBean.getVehicleNickname());
        // The same drawable shows while loading and when the load fails.
        Glide.with(context).load(vehicleBean.getMainPictureUrl()).placeholder(R.drawable.ic_default_pic_text)
                .error(R.drawable.ic_default_pic_text)
                .into(holder.carImage);
        // The mark shows only for a non-empty VIN equal to vin, e.g. row "ABC" with vin "ABC" is
        // VISIBLE, while a row with an empty VIN stays hidden. Both branches set visibility
        // because recycled holders keep the state of the row they showed before.
        if (!TextUtils.isEmpty(vehicleBean.getVin()) && vehicleBean.getVin().equals(vin)) {
            holder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectIcon.setVisibility(View.INVISIBLE);
        }
        // Rows without a plate number fall back to the VIN, e.g. an empty plate and VIN "X1" show
        // "X1".
        String carNumberOrVin = vehicleBean.getPlateNumber();
        if (TextUtils.isEmpty(carNumberOrVin)) {
            carNumberOrVin = vehicleBean.getVin();
            holder.carInfo.setText(carNumberOrVin);
        } else {
            holder.carInfo.setText(carNumberOrVin);
        }

        // Set anew on each bind so a recycled row reports the bean it now shows.
        holder.itemView.setOnClickListener(view -> onItemClicked(vehicleBean, view));
    }

    @NonNull
    @Override
    public ServeVehicleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this,
                changeQuickRedirect, false, 5013729, new Class[]{ViewGroup.class, int.class},
                ServeVehicleViewHolder.class);
        if (result.isSupported) {
            return (ServeVehicleViewHolder) result.result;
        }
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_car_popup, parent, false);
        return new ServeVehicleViewHolder(view);
    }

    public static class ServeVehicleViewHolder extends RecyclerView.ViewHolder {

        ImageView carImage;
        ImageView selectIcon;
        TextView carName;
        TextView carInfo;

        public ServeVehicleViewHolder(@NonNull View itemView) {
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
