/*
 * Lists feedback records, one NoaLogInfoBean per row. Each row shows a time-and-status title, an
 * optional vehicle nickname, an optional handling result and a check mark on one chosen work
 * order. The caller supplies the list through setFeedbackList and the display options through
 * setCheckState. onBindViewHolder reads both for every row and passes taps on a row to the
 * ResultCallback2 listener. The adapter callbacks, formatFeedbackTime, handleItemClick and
 * setFeedbackList each first let PatchProxy answer the call.
 */
package com.velveria.oc.m01.business.circle.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.community.entity.requestbody.NoaLogInfoBean;
import com.velveria.business.circle.R;
import com.prilania.android.util.android.DateUtil;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import app.net.ResultCallback2;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

/**
 * 问题记录列表适配器
 */
public class FeedbackListAdapter extends RecyclerView.Adapter<FeedbackListAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private ResultCallback2<NoaLogInfoBean> itemListener;
    private boolean showResult;
    /**
     * Compared with Objects.equals, so starting as "" marks no row until setCheckState supplies an
     * id. Setting it to null would mark the rows whose work order id is also null.
     */
    private String checkedWorkOrderId = "";
    /**
     * Held by reference, not copied, so later changes to the caller's list appear on the next
     * bind. It stays null until setFeedbackList, and getItemCount reports 0 until then.
     */
    private List<NoaLogInfoBean> feedbackList;


    public FeedbackListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect,
                false, 5000330, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        // Inflates with the context passed to the constructor rather than the parent's context.
        View view = LayoutInflater.from(context).inflate(R.layout.circle_item_feedback_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 5000331,
                new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        NoaLogInfoBean feedback = feedbackList.get(position);
        // The title is the formatted time followed by the status in parentheses. If the time fails
        // to parse it becomes "", so a status of Done gives just "(Done)".
        holder.mTitleView.setText(formatFeedbackTime(feedback.getFeedbackTime()) + "(" + feedback.getWorkOrderStatus() + ")");
        // Visibility is set in both branches because recycled holders may carry another row's
        // state. The text is set even when the view is hidden.
        if (TextUtils.isEmpty(feedback.getVehicleNickname())) {
            holder.mVinView.setVisibility(View.GONE);
        } else {
            holder.mVinView.setVisibility(View.VISIBLE);
        }
        holder.mVinView.setText(feedback.getVehicleNickname());
        // The result shows only when setCheckState turned showResult on and this record has
        // handling text. If either is missing, the result is hidden.
        if (!TextUtils.isEmpty(feedback.getHandleText()) && showResult) {
            holder.mResultView.setVisibility(View.VISIBLE);
        } else {
            holder.mResultView.setVisibility(View.GONE);
        }
        holder.mResultView.setText(feedback.getHandleText());
        holder.mFeedbackLayout.setOnClickListener(v -> {
            handleItemClick(feedback, v);
        });
        if (Objects.equals(feedback.getWorkOrderId(), checkedWorkOrderId)) {
            holder.mCheckView.setVisibility(View.VISIBLE);
        } else {
            holder.mCheckView.setVisibility(View.GONE);
        }
    }

    /**
     * Parses the string as milliseconds and formats it as month, day and time, then puts that into
     * the problem_log_time string. Any failure is printed and yields "". For example, null or
     * "abc" raises NumberFormatException.
     */
    private String formatFeedbackTime(String feedbackDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{feedbackDate}, this, changeQuickRedirect, false, 5000332,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        try {
            String date = DateUtil.formatMillis(Long.parseLong(feedbackDate), "MM月dd日 HH:mm");
            return String.format(context.getString(R.string.problem_log_time), date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000333,
                new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return feedbackList != null ? feedbackList.size() : 0;
    }

    private void handleItemClick(NoaLogInfoBean feedback, View v) {
        // Tracking happens before the patch check, so the tap is recorded even if a patch handles
        // it.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{feedback, v}, this, changeQuickRedirect, false, 5000334,
                new Class[]{NoaLogInfoBean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (itemListener != null) {
            // Passes the tapped record to the listener. With no listener set, the tap is only
            // tracked.
            itemListener.apply(feedback);
        }
    }

    public void setItemListener(ResultCallback2<NoaLogInfoBean> itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Only stores the two values. Rows change when they are next bound, so the change shows after
     * the next refresh.
     */
    public void setCheckState(boolean showResult, String workOrderId) {
        this.showResult = showResult;
        this.checkedWorkOrderId = workOrderId;
    }

    public void setFeedbackList(List<NoaLogInfoBean> feedbackList) {
        if (PatchProxy.proxy(new Object[]{feedbackList}, this, changeQuickRedirect, false, 5000329, new Class[]{List.class},
                Void.TYPE).isSupported) {
            return;
        }
        this.feedbackList = feedbackList;
        // Every row is redrawn after the list reference is swapped.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.feedbackLayout)
        View mFeedbackLayout;
        @BindView(R.id.titleView)
        TextView mTitleView;
        @BindView(R.id.checkView)
        ImageView mCheckView;
        @BindView(R.id.vinView)
        TextView mVinView;
        @BindView(R.id.resultView)
        TextView mResultView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind runs FeedbackListAdapter$ViewHolder_ViewBinding to fill the five
            // fields above.
            ButterKnife.bind(this, itemView);
        }
    }
}
