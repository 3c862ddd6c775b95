/*
 * Binds each OrderSeviceBean row by copying three getter values into cached text views. It routes
 * row taps to an optional listener, which is read at tap time. The adapter asks isForItem, then
 * createViewHolder once per recycled view, then bindItem on every reuse.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveria.mall.entity.responsebody.OrderSeviceBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;

/**
 * One row of the moving-service order list: the service, its state and time. A tap on the row
 * goes to the listener set through setOnAdapterRootItemClickListener.
 */
public class OrderMovingServiceListDelegate extends BaseAdapterDelegate<OrderSeviceBean, OrderMovingServiceListDelegate.ViewHolder> {

    /**
     * Receives the bean of the row that was tapped.
     */
    public interface OnAdapterRootItemClickListener {
        void onRootItemClick(OrderSeviceBean item);
    }

    private final Activity activity;
    /**
     * May stay null, in which case taps do nothing. It is read when a row is tapped, not when the
     * row is bound, so a listener set after binding still takes effect.
     */
    private OnAdapterRootItemClickListener rootItemClickListener;

    public OrderMovingServiceListDelegate(Activity activity) {
        this.activity = activity;
    }

    public void setOnAdapterRootItemClickListener(OnAdapterRootItemClickListener listener) {
        this.rootItemClickListener = listener;
    }

    @Override
    public boolean isForItem(OrderSeviceBean item, int position) {
        // Claims every item whatever its content or position.
        return true;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        // Passing the parent with attach set to false gives the row the parent's layout params,
        // while RecyclerView attaches it itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_order_moving_service, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindItem(ViewHolder holder, int position, final OrderSeviceBean item) {
        holder.name.setText(item.getBusinessDesc());
        holder.status.setText(item.getAppStatusDesc());
        holder.time.setText(item.getOccurredAt());
        // The click handler is replaced on each bind, so a recycled row reports the bean it now
        // shows, which the lambda captures.
        holder.itemView.setOnClickListener(v -> {
            if (rootItemClickListener != null) {
                rootItemClickListener.onRootItemClick(item);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView status;
        final TextView time;

        /**
         * The three text views are looked up once per holder rather than on every bind.
         */
        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_service_name);
            status = itemView.findViewById(R.id.tv_service_status);
            time = itemView.findViewById(R.id.tv_service_time);
        }
    }
}
