/*
 * Binds a list of vehicles into rows showing a name, a picture, a plate or VIN, and a selected or
 * unselected marker. The owner passes the context and list, then sets the VIN to mark and a
 * listener. Each bind compares the row's VIN with that VIN and attaches a click handler, which
 * passes the row's vehicle through onItemClicked to the listener. Every method first asks
 * PatchProxy and returns early if the proxy reports the call as supported.
 */
package com.velveria.oc.m01.view.gui.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.load.glide.GlideImageLoader;
import com.velveria.car.entity.responsebody.VehiclesRes;
import com.velveria.oc.m01.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class MouthCupCarSelectAdapter extends RecyclerView.Adapter<MouthCupCarSelectAdapter.MyHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private ArrayList<VehiclesRes.Data> vehicles;
    private ItemSelectListener itemSelectListener;
    /**
     * Read during each bind. Setting it after rows are shown changes only rows bound later, since
     * nothing here notifies the RecyclerView.
     */
    private String selectedVin; // 记录当前选中的车辆vin

    public MouthCupCarSelectAdapter(Context context, ArrayList<VehiclesRes.Data> vehicles) {
        this.context = context;
        this.vehicles = vehicles;
    }

    private void onItemClicked(VehiclesRes.Data vehicle, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{vehicle, view}, this, changeQuickRedirect, false, 5009237, new Class[]{VehiclesRes.Data.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no listener, a tap is still tracked but does nothing else.
        if (itemSelectListener != null) {
            itemSelectListener.onItemSelected(vehicle);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009236, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A null list counts as empty, so no rows are bound.
        return this.vehicles != null ? this.vehicles.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        if (PatchProxy.proxy(new Object[]{myHolder, new Integer(i)}, this, changeQuickRedirect, false, 5009235, new Class[]{MyHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        VehiclesRes.Data vehicle = this.vehicles.get(i);
        myHolder.mTvCarName.setText(vehicle.getVehicleNickname());
        
        // 检查当前车辆是否被选中
        if (!TextUtils.isEmpty(vehicle.getVin()) && vehicle.getVin().equals(this.selectedVin)) {
            myHolder.mIvItemSelect.setImageDrawable(context.getDrawable(R.drawable.icon_chose));
        } else {
            myHolder.mIvItemSelect.setImageDrawable(context.getDrawable(R.drawable.icon_unchoose));
        }
        
        GlideImageLoader.getInstance().loadSignedUrl(context, vehicle.getMainPictureUrl(), R.drawable.ic_default_pic_text, myHolder.mIvCar);
        // A row without a plate number shows the VIN instead. For example, an empty plate puts the
        // VIN on the second line.
        if (TextUtils.isEmpty(vehicle.getPlateNumber())) {
            myHolder.mTvCarInfo.setText(vehicle.getVin());
        } else {
            myHolder.mTvCarInfo.setText(vehicle.getPlateNumber());
        }
        // The listener is replaced on every bind, so a recycled holder reports the vehicle it now
        // shows, not the one it showed before.
        myHolder.mRlItemOrder.setOnClickListener(view -> onItemClicked(vehicle, view));
    }

    @Override
    @NonNull
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 5009234, new Class[]{ViewGroup.class, Integer.TYPE}, MyHolder.class);
        if (proxy.isSupported) {
            return (MyHolder) proxy.result;
        }
        // Passing false leaves attaching to RecyclerView, while the parent still supplies the
        // row's layout params.
        return new MyHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_pop, viewGroup, false));
    }

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }


    /**
     * Non-static, so each holder keeps a reference to its adapter.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(8953)
        TextView mTvCarInfo;
        @BindView(8430)
        RelativeLayout mRlItemOrder;
        @BindView(7570)
        ImageView mIvItemSelect;
        @BindView(8955)
        TextView mTvCarName;
        @BindView(7408)
        ImageView mIvCar;

        public MyHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind runs the generated MouthCupCarSelectAdapter$MyHolder_ViewBinding
            // constructor, which fills the five fields. They are null before this call.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemSelectListener {
        void onItemSelected(VehiclesRes.Data vehicles);
    }

    public void setSelectedVin(String vin) {
        this.selectedVin = vin;
    }
}
