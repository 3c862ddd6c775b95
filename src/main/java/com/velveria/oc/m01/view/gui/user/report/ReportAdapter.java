/*
 * Lists report types as rows, each with a label and a selection icon, and tracks which row was
 * last tapped. Items come in through addReportTypes. Tapping a row moves the select flag from the
 * old item to the new one, redraws both rows, and always hands the tapped item to the listener.
 * The selected state lives on the ReportTypeRes objects themselves, while selectedPosition records
 * which index holds it.
 */
package com.velveria.oc.m01.view.gui.user.report;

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

import com.jalsania.community.entity.responsebody.ReportTypeRes;
import com.velveria.oc.m01.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts empty and, in this class, only grows through addReportTypes.
     */
    private List<ReportTypeRes> reportTypes = new ArrayList<>();
    private Context context;
    /**
     * A value of -1 means no row has been chosen yet.
     */
    private int selectedPosition = -1;

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010313, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Returns 0 when the list reference is null.
        return reportTypes != null ? reportTypes.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_report_content)
        TextView mTvReportContent;

        @BindView(R.id.iv_item_select)
        ImageView mIvItemSelect;

        @BindView(R.id.rl_item_report)
        RelativeLayout mRlItemReport;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemSelectListener {
        void onItemSelected(ReportTypeRes reportType);
    }

    /**
     * Receives each tapped item; ReportActivity passes itself in as this listener.
     */
    private ItemSelectListener itemSelectListener;

    public ReportAdapter(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public void addReportTypes(List<ReportTypeRes> reportTypeRes) {
        if (PatchProxy.proxy(new Object[]{reportTypeRes}, this, changeQuickRedirect, false, 5010310, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Appends rather than replaces, so calling this twice with the same list shows each type
        // twice.
        reportTypes.addAll(reportTypeRes);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5010312, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final ReportTypeRes item = reportTypes.get(position);
        // The name wins over the type: the type is set first and then overwritten by a non-empty
        // name. For example, type "3" with name "Spam" shows "Spam", and an empty name shows "3".
        if (!TextUtils.isEmpty(item.getType())) {
            holder.mTvReportContent.setText(item.getType());
        }
        if (!TextUtils.isEmpty(item.getName())) {
            holder.mTvReportContent.setText(item.getName());
        }

        holder.mRlItemReport.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5010308, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Tapping the row that is already selected skips the flag changes but still
                // notifies the listener.
                if (selectedPosition != position) {
                    if (selectedPosition != -1) {
                        // The old item's flag is cleared before the new index is taken from the
                        // holder.
                        reportTypes.get(selectedPosition).setSelect(false);
                    }
                    notifyItemChanged(selectedPosition);
                    // getAdapterPosition gives the holder's current index at the moment of the
                    // click.
                    selectedPosition = holder.getAdapterPosition();
                    reportTypes.get(selectedPosition).setSelect(true);
                    // Redrawing both rows makes onBindViewHolder show the icon only on the newly
                    // selected item.
                    notifyItemChanged(selectedPosition);
                }
                if (itemSelectListener != null) {
                    itemSelectListener.onItemSelected(item);
                }
            }
        });

        // INVISIBLE keeps the icon's space, so the row layout stays the same whether or not it is
        // selected.
        if (item.isSelect()) {
            holder.mIvItemSelect.setVisibility(View.VISIBLE);
        } else {
            holder.mIvItemSelect.setVisibility(View.INVISIBLE);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 5010311, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        context = parent.getContext();
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_list, parent, false);
        return new ViewHolder(view);
    }
}
