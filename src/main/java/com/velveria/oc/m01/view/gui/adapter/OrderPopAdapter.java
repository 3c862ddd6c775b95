/*
 * Lists vehicle orders row by row, marks the one whose sales order id equals the chosen id, and
 * reports taps to an OnItemSelectListener. Callers append data with addVehicles, which refreshes
 * the whole list, and set the marked id with setSelectedOrderId. onCreateViewHolder records the
 * parent's context, which onBindViewHolder then uses for strings and drawables, so binding relies
 * on a holder having been created first. Each method with a PatchProxy call returns that result
 * instead when it is supported.
 */
package com.velveria.oc.m01.view.gui.adapter;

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
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class OrderPopAdapter extends RecyclerView.Adapter<OrderPopAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts empty and is only appended to; positions given to onBindViewHolder index straight
     * into it.
     */
    private List<VehiclesBaseBean> vehicles = new ArrayList<>();
    /**
     * May be null; each row's sales order id is compared with it when the row is bound.
     */
    private String selectedOrderId;
    private OnItemSelectListener listener;
    /**
     * Null until onCreateViewHolder runs; it comes from the parent RecyclerView, not from the
     * constructor.
     */
    private Context context;

    public OrderPopAdapter(OnItemSelectListener selectListener) {
        listener = selectListener;
    }

    /**
     * 订单选中事件回调
     *
     */
    public interface OnItemSelectListener {
        /**
         * 订单选中事件回调
         */
        void onItemSelect(VehiclesBaseBean bean);
    }


    /**
     * vehicleList must not be null, since addAll reads it. New items go after the existing ones,
     * and every row is rebound, not just the new range.
     */
    public void addVehicles(List<VehiclesBaseBean> vehicleList) {
        if (PatchProxy.proxy(new Object[]{vehicleList}, this, changeQuickRedirect, false, 5007384, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        vehicles.addAll(vehicleList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007387, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return vehicles != null ? vehicles.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 5007386, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        VehiclesBaseBean bean = vehicles.get(position);
        holder.mTvCarName.setText(bean.getAlias());
        GlideImageLoader.getInstance().loadSignedDefault(M01Application.getInstance3(), bean.getAvatar(), holder.mIvCar);
        // INTENTION vehicles show the fixed intention_sheet_title string instead of their status
        // name.
        if ("INTENTION".equals(bean.getType())) {
            holder.mTvCarInfo.setText(context.getResources().getString(R.string.intention_sheet_title));
        } else {
            holder.mTvCarInfo.setText(bean.getStatusName());
        }
        // A row is marked only when its sales order id is non-empty and equals selectedOrderId.
        // For example, ids A1 and A1 give icon_chose, while an empty id gives icon_unchoose even
        // if selectedOrderId is also empty.
        if (!TextUtils.isEmpty(bean.getSalesOrderId()) && bean.getSalesOrderId().equals(selectedOrderId)) {
            holder.mIvItemSelect.setImageDrawable(context.getDrawable(R.drawable.icon_chose));
        } else {
            holder.mIvItemSelect.setImageDrawable(context.getDrawable(R.drawable.icon_unchoose));
        }
        // The listener is replaced on every bind, so a recycled row reports the bean it currently
        // shows; the view goes to FedDataAutoTrackHelper before onItemClick.
        holder.mRlItemOrder.setOnClickListener(view -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(view);
            onItemClick(bean, view);
        });
    }


    private void onItemClick(VehiclesBaseBean bean, View view) {
        if (PatchProxy.proxy(new Object[]{bean, view}, this, changeQuickRedirect, false, 5007388, new Class[]{VehiclesBaseBean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Taps are dropped when the constructor was given a null listener.
        if (listener != null) {
            listener.onItemSelect(bean);
        }
    }


    @NonNull
    @Override
    public OrderPopAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 5007385, new Class[]{ViewGroup.class, Integer.TYPE}, OrderPopAdapter.ViewHolder.class);
        if (result.isSupported) {
            return (OrderPopAdapter.ViewHolder) result.result;
        }
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_pop, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(8955)
        TextView mTvCarName;
        @BindView(7408)
        ImageView mIvCar;
        @BindView(7570)
        ImageView mIvItemSelect;
        @BindView(8953)
        TextView mTvCarInfo;
        @BindView(8430)
        RelativeLayout mRlItemOrder;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Only stores the id. Rows change their mark the next time they are bound, for example after
     * addVehicles calls notifyDataSetChanged.
     */
    public void setSelectedOrderId(String selectOrderId) {
        selectedOrderId = selectOrderId;
    }
}
