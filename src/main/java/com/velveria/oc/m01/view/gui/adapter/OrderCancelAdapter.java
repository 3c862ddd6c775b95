/*
 * Shows a single-choice list of order cancel reasons, each row with its name and a chosen or
 * unchosen icon. addItems appends reasons and redraws the whole list. Tapping a row moves the
 * select flag from the previously chosen reason to the tapped one, redraws both rows, and reports
 * the tapped reason to the listener. The flag itself lives on each OrderCancelRes, while
 * selectedPosition tracks which index holds it. onCreateViewHolder must run before
 * onBindViewHolder, because it stores the context that binding uses to load the icons.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velveria.mall.entity.responsebody.OrderCancelRes;
import com.velveria.oc.m01.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单取消选项列表
 */
public class OrderCancelAdapter extends RecyclerView.Adapter<OrderCancelAdapter.ViewHolder> {
    /**
     * Each overridden method and addItems check this first; a supported proxy result replaces the
     * method's own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts empty and only addItems changes it, by appending, so indices stay stable for
     * selectedPosition.
     */
    private List<OrderCancelRes> items = new ArrayList<>();
    private Context context;
    private ItemSelectListener itemSelectListener;
    /**
     * -1 means nothing is chosen yet; any other value is the index whose OrderCancelRes has its
     * select flag set.
     */
    private int selectedPosition = -1;

    public OrderCancelAdapter(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007378,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return items != null ? items.size() : 0;
    }

    public void addItems(List<OrderCancelRes> reportTypeRes) {
        if (PatchProxy.proxy(new Object[]{reportTypeRes}, this, changeQuickRedirect, false, 5007375,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // A null list throws here; an empty one still triggers a full redraw.
        items.addAll(reportTypeRes);
        notifyDataSetChanged();
    }

    public interface ItemSelectListener {
        void onItemSelected(OrderCancelRes reportTypeRes);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5007377,
                new Class[]{ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        final OrderCancelRes item = items.get(position);
        holder.mTvReportContent.setText(item.getName());

        holder.mRlItemReport.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5007373,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }

                // Tapping the row that is already chosen changes nothing, but the listener below
                // is still called.
                if (selectedPosition != position) {
                    // Clears the old reason's flag before the new one is set, so at most one
                    // reason stays selected.
                    if (selectedPosition != -1) {
                        items.get(selectedPosition).setSelect(false);
                    }
                    notifyItemChanged(selectedPosition);
                    // Takes the holder's current adapter position for the new selection, rather
                    // than the position captured at bind time.
                    selectedPosition = holder.getAdapterPosition();
                    items.get(selectedPosition).setSelect(true);
                    notifyItemChanged(selectedPosition);
                }

                // The listener receives the item captured at bind time; the call is skipped if no
                // listener was given.
                if (itemSelectListener != null) {
                    itemSelectListener.onItemSelected(item);
                }

            }
        });

        // The icon follows the stored flag, so the rebind after notifyItemChanged shows the new
        // choice.
        if (item.isSelect()) {
            holder.mIvItemSelect.setImageDrawable(context.getDrawable(R.drawable.icon_chose));
        } else {
            holder.mIvItemSelect.setImageDrawable(context.getDrawable(R.drawable.icon_unchoose));
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this,
                changeQuickRedirect, false, 5007376, new Class[]{ViewGroup.class, int.class}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        // Stored here for the icon lookups in onBindViewHolder.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ordercancel_list, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_report_content)
        TextView mTvReportContent;
        @BindView(R.id.iv_item_select)
        ImageView mIvItemSelect;
        @BindView(R.id.rl_item_report)
        RelativeLayout mRlItemReport;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three package-private fields through the binding class for this holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
