/*
 * Draws one step of a pick-car order timeline in a RecyclerView, with one OrderSeviceBean per row.
 * createViewHolder inflates the row layout, and the ViewHolder binds its views with ButterKnife.
 * onBindViewHolder styles the row by its position and shows the bottom view for the bean flagged
 * last. It also fills in the status text and the formatted date and time. Both methods first let
 * PatchProxy take over the call.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.booking.BookingUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CompatUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.velveria.mall.entity.responsebody.OrderSeviceBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

public class PickCarTimeShaftDelegate extends BaseAdapterDelegate<OrderSeviceBean, PickCarTimeShaftDelegate.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @NonNull
    public ViewHolder createViewHolder(ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 5007414, new Class[]{ViewGroup.class}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        // With attachToRoot false, the parent supplies layout params, and the RecyclerView adds
        // the row itself later.
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_pick_car_time_shaft, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position, OrderSeviceBean bean) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position), bean}, this, changeQuickRedirect, false, 5007415, new Class[]{ViewHolder.class, Integer.TYPE, OrderSeviceBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Row 0 is styled as the current step, with the big present icon and a bold black tip.
        // Every other row gets the prepare icon and normal gray text, so positions 0, 1 and 2 give
        // bold black, gray and gray. Each branch sets the icon, typeface and color, so a recycled
        // row never keeps the other row's style.
        if (position == 0) {
            viewHolder.pIvCircle.setImageResource(R.drawable.icon_timeline_present_big);
            viewHolder.pTvTip.setTypeface(Typeface.DEFAULT_BOLD);
            viewHolder.pTvTip.setTextColor(CompatUtils.getColor2(viewHolder.pIvCircle.getContext(), R.color.black_2f));
        } else {
            viewHolder.pIvCircle.setImageResource(R.drawable.icon_timeline_prepare_big);
            viewHolder.pTvTip.setTypeface(Typeface.DEFAULT);
            viewHolder.pTvTip.setTextColor(CompatUtils.getColor2(viewHolder.pIvCircle.getContext(), R.color.gray_99));
        }
        // The bottom view follows the bean's own isLastOne flag, not the position, so the flag
        // must be set by whoever builds the list. GONE also removes the view's space on all other
        // rows.
        if (bean.isLastOne()) {
            ViewUtils.setViewVisibility(viewHolder.pViewHolder, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(viewHolder.pViewHolder, View.GONE);
        }
        viewHolder.pTvTip.setText(bean.getAppStatusDesc());
        String occurredAt = bean.getOccurredAt();
        // With a blank occurredAt, the year and hour views are cleared.
        if (!StringUtils2.isBlank(occurredAt)) {
            // The same occurredAt string is formatted twice by BookingUtils, once for the date
            // text and once for the hour text.
            String date = BookingUtils.formatDate(occurredAt);
            viewHolder.pTvYear.setText(date);
            String time = BookingUtils.formatTime(occurredAt);
            viewHolder.pTvHour.setText(time);
        } else {
            viewHolder.pTvYear.setText("");
            viewHolder.pTvHour.setText("");
        }
    }

    /**
     * The fields are package-private so that the binding class in this package can assign and
     * clear them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_year)
        TextView pTvYear;
        @BindView(R2.id.tv_hour)
        TextView pTvHour;

        @BindView(R2.id.iv_circle)
        ImageView pIvCircle;

        @BindView(R2.id.tv_tip)
        TextView pTvTip;

        @BindView(R2.id.view_holder)
        View pViewHolder;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
