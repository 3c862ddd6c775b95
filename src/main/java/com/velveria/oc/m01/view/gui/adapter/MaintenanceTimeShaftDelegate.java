/*
 * Binds one entry of a maintenance timeline list from an OrderSeviceBean: a status text, a
 * business description, a date and a time, a marker icon and the pViewHolder view.
 * createViewHolder inflates the row layout and wraps it in ViewHolder, whose constructor has
 * ButterKnife fill its fields. bindItem then styles and fills those fields each time the row is
 * shown. Both methods first hand the call to PatchProxy and return early when it reports the call
 * handled.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.booking.BookingUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CompatUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.velveria.mall.entity.responsebody.OrderSeviceBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class MaintenanceTimeShaftDelegate extends BaseAdapterDelegate<OrderSeviceBean, MaintenanceTimeShaftDelegate.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bindItem(MaintenanceTimeShaftDelegate.ViewHolder viewHolder, int position, OrderSeviceBean item) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position), item}, this, changeQuickRedirect, false, 5007338, new Class[]{ViewHolder.class, Integer.TYPE, OrderSeviceBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the row at position 0 gets the "present" icon and a bold 15sp black title; every
        // other row gets the "prepare" icon and a regular 13sp title. Each branch sets the icon,
        // the typeface, both colors and the size, so a holder recycled from row 0 to row 3 loses
        // the highlight.
        if (position == 0) {
            viewHolder.pIvCircle.setImageResource(R.drawable.icon_maintenance_present_big);
            viewHolder.pTvTip.setTypeface(Typeface.DEFAULT_BOLD);
            viewHolder.pTvTip.setTextColor(CompatUtils.getColor2(viewHolder.itemView.getContext(), R.color.black));
            viewHolder.pTvTipDesc.setTextColor(CompatUtils.getColor2(viewHolder.itemView.getContext(), R.color.W2));
            viewHolder.pTvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else {
            viewHolder.pIvCircle.setImageResource(R.drawable.icon_maintenance_prepare_big);
            viewHolder.pTvTip.setTypeface(Typeface.DEFAULT);
            viewHolder.pTvTip.setTextColor(CompatUtils.getColor2(viewHolder.pIvCircle.getContext(), R.color.W2));
            viewHolder.pTvTipDesc.setTextColor(CompatUtils.getColor2(viewHolder.pIvCircle.getContext(), R.color.gray_99));
            viewHolder.pTvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
        // pViewHolder is hidden only for the item flagged isLastOne. It is set visible otherwise
        // because a recycled holder may come from the last row.
        if (item.isLastOne()) {
            ViewUtils.setViewVisibility(viewHolder.pViewHolder, View.GONE);
        } else {
            ViewUtils.setViewVisibility(viewHolder.pViewHolder, View.VISIBLE);
        }
        // Set visible on every bind, whether or not getBusinessDesc has text.
        viewHolder.pTvTipDesc.setVisibility(View.VISIBLE);
        viewHolder.pTvTip.setText(item.getAppStatusDesc());
        viewHolder.pTvTipDesc.setText(item.getBusinessDesc());
        String yearAndHour = item.getOccurredAt();
        // When the time is blank, the year and hour views are cleared, so a recycled holder does
        // not show an earlier entry's text.
        if (!StringUtils2.isBlank(yearAndHour)) {
            // The same occurredAt string feeds both BookingUtils formatters: formatDate's result
            // goes to the year view and formatTime's result goes to the hour view.
            String data = BookingUtils.formatDate(yearAndHour);
            viewHolder.pTvYear.setText(data);
            String hour = BookingUtils.formatTime(yearAndHour);
            viewHolder.pTvHour.setText(hour);
        } else {
            viewHolder.pTvYear.setText("");
            viewHolder.pTvHour.setText("");
        }
    }

    @Override
    @NonNull
    public MaintenanceTimeShaftDelegate.ViewHolder createViewHolder(ViewGroup parent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 5007337, new Class[]{ViewGroup.class}, ViewHolder.class);
        if (proxy.isSupported) {
            return (ViewHolder) proxy.result;
        }
        // attachToRoot is false because RecyclerView adds the item view to the parent itself;
        // attaching it here would make RecyclerView throw when it adds the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_maintenance_time_shaft, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Fields are package-private, not private, so the ViewBinding class can assign them and clear
     * them directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(9526)
        TextView pTvYear;
        @BindView(9138)
        TextView pTvHour;
        @BindView(7430)
        ImageView pIvCircle;
        @BindView(9469)
        TextView pTvTip;
        @BindView(9473)
        TextView pTvTipDesc;
        @BindView(9638)
        View pViewHolder;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
