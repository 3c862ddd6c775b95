/*
 * Draws one node of a small gray order timeline as a BaseAdapterDelegate for
 * OrderTimeShaftBean.SmallBean items. isForItem claims items of type 2. createViewHolder inflates
 * the row, and ButterKnife binds its views. bindItem then picks the circle icon, the name color
 * and the connecting line's color and visibility from the item's status and last-item flag. Each
 * method first calls PatchProxy.proxy and returns that result instead when isSupported is set. The
 * context passed to the constructor is used only to look up colors.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CompatUtils;
import com.jalsania.base.utils.ViewUtils;
import com.velveria.mall.entity.responsebody.OrderTimeShaftBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

public class OrderListTimeShaftGraySmallDelegate extends BaseAdapterDelegate<OrderTimeShaftBean.SmallBean, OrderListTimeShaftGraySmallDelegate.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;

    public OrderListTimeShaftGraySmallDelegate(Context context) {
        this.context = context;
    }

    @Override
    public boolean isForItem(OrderTimeShaftBean.SmallBean item, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item, position}, this, changeQuickRedirect, false, 5007380, new Class[]{OrderTimeShaftBean.SmallBean.class, int.class}, boolean.class);
        // Returns true only when getType() is 2; any other type gives false, unless a supported
        // PatchProxy result decides instead.
        return result.isSupported ? ((Boolean) result.result).booleanValue() : item.getType() == 2;
    }

    @Override
    public void bindItem(ViewHolder viewHolder, int position, OrderTimeShaftBean.SmallBean dataBean) {
        if (PatchProxy.proxy(new Object[]{viewHolder, Integer.valueOf(position), dataBean}, this, changeQuickRedirect, false, 5007382, new Class[]{ViewHolder.class, Integer.TYPE, OrderTimeShaftBean.SmallBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The last node has no line after it. Both
        // branches set visibility because holders are recycled.
        if (dataBean.isLastItem()) {
            ViewUtils.setViewVisibility(viewHolder.viewLine, View.GONE);
        } else {
            ViewUtils.setViewVisibility(viewHolder.viewLine, View.VISIBLE);
        }
        // Status picks the styling. PRE_START gets the gray node and W3 text. STARTED and FINISHED
        // share the big icon and black_22 text, and differ only in the line color: gray_e versus
        // order_green.
        String status = dataBean.getStatus();
        if ("PRE_START".equals(status)) {
            //还没开始
            viewHolder.ivCircle.setImageResource(R.drawable.icon_gray_node);
            viewHolder.tvName.setTextColor(CompatUtils.getColor2(context, R.color.W3));
            viewHolder.viewLine.setBackgroundColor(CompatUtils.getColor2(context, R.color.gray_e));
        } else if ("STARTED".equals(status)) {
            viewHolder.ivCircle.setImageResource(R.drawable.icon_order_time_shaft_un_star_big);
            viewHolder.tvName.setTextColor(CompatUtils.getColor2(context, R.color.black_22));
            viewHolder.viewLine.setBackgroundColor(CompatUtils.getColor2(context, R.color.gray_e));
        } else if ("FINISHED".equals(status)) {
            //已经完成
            viewHolder.ivCircle.setImageResource(R.drawable.icon_order_time_shaft_un_star_big);
            viewHolder.tvName.setTextColor(CompatUtils.getColor2(context, R.color.black_22));
            viewHolder.viewLine.setBackgroundColor(CompatUtils.getColor2(context, R.color.order_green));
        }
        // For any status other than the three above, no styling branch runs, so the holder keeps
        // the icon and colors from its previous bind; only the name is refreshed.
        viewHolder.tvName.setText(dataBean.getName());
    }


    @Override
    @NonNull
    public ViewHolder createViewHolder(ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 5007381, new Class[]{ViewGroup.class}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        // attachToRoot is false because the RecyclerView adds the row itself. viewGroup is still
        // passed so that the layout root's layout params are applied.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_list_time_gray_small_shaft, viewGroup, false);
        return new ViewHolder(view);
    }


    /**
     * Holds one row's views. ButterKnife.bind fills the three fields during construction, so they
     * are ready before bindItem uses them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(7429)
        ImageView ivCircle;
        @BindView(9259)
        TextView tvName;
        @BindView(9643)
        View viewLine;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
