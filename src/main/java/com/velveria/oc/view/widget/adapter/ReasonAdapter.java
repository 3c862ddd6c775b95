/*
 * Lists feedback options held as BadFeedbackOptionBean objects, one text row each, and reports the
 * tapped row's bean to a ReasonSelectListener. addReasons appends and rebinds everything, while
 * getItemCount and onBindViewHolder read the same list. Each bind attaches a fresh click listener
 * that holds that row's bean. Apart from the constructor, methods first ask PatchProxy and skip
 * their body, or return its result, when it reports isSupported.
 */
package com.velveria.oc.view.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.community.entity.responsebody.BadFeedbackOptionBean;
import com.velveria.oc.m01.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.ViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private List<BadFeedbackOptionBean> reasons = new ArrayList<>();
    /**
     * May be null, in which case row taps reach no listener.
     */
    private ReasonSelectListener itemSelectListener;
    private int selectedPosition = -1;
    private Context context;

    public ReasonAdapter(ReasonSelectListener iItemSelectListener) {
        itemSelectListener = iItemSelectListener;
    }

    /**
     * 原因选中
     */
    public interface ReasonSelectListener {
        /**
         * Receives the bean that was bound to the tapped row.
         */
        void onReasonSelected(BadFeedbackOptionBean reason);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(8431)
        RelativeLayout mRlItemReason;
        @BindView(9357)
        TextView mTvReasonContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 添加原因
     * @param reportTypeRes 原因列表
     */
    public void addReasons(List<BadFeedbackOptionBean> reportTypeRes) {
        if (PatchProxy.proxy(new Object[]{ reportTypeRes }, this, changeQuickRedirect,
                false, 5011488, new Class[]{List.class},
                Void.TYPE).isSupported) {
            return;
        }
        // A null list makes addAll throw; new reasons follow the existing ones and every row is
        // rebound.
        reasons.addAll(reportTypeRes);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],
                this, changeQuickRedirect,
                false, 5011491, new Class[0],
                Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        List<BadFeedbackOptionBean> list = reasons;
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this,
                changeQuickRedirect, false, 5011490,
                new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Reads the holder's absolute adapter position instead of the position argument; the bean
        // at that index supplies both the shown text and the click payload.
        int pos = holder.getAbsoluteAdapterPosition();
        BadFeedbackOptionBean  reason = reasons.get(pos);
        holder.mTvReasonContent.setText(reason.getShow());
        // Each bind replaces the row's listener, so a recycled row reports the bean it was most
        // recently bound to.
        holder.mRlItemReason.setOnClickListener(new View.OnClickListener() {
            // This static field belongs to the anonymous listener and shadows the adapter's field
            // inside onClick, where this is also the listener rather than the adapter.
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                // Runs before the proxy check, so it happens even when the body is skipped.
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this,
                        changeQuickRedirect, false, 5011486,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (itemSelectListener != null) {
                    itemSelectListener.onReasonSelected(reason);
                }
            }
        });
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(i)},
                this, changeQuickRedirect, false, 5011489,
                new Class[]{ViewGroup.class, Integer.TYPE},
                ViewHolder.class);
        if (proxyResult.isSupported) {
            return (ViewHolder) proxyResult.result;
        }
        // Keeps the parent's context from the latest holder creation.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_reason_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

}
