/*
 * Adapter for a list of recommended operations, each shown in a hot-topic widget inside a
 * clickable frame. setItems swaps in the caller's list and redraws every row, getItemCount treats
 * a null list as empty, and onBindViewHolder fills or blanks a holder depending on whether the
 * entry is null. A click is throttled, tracked and then turned into an Intent that is started on
 * the stored context when one is returned. Each method first checks PatchProxy and returns early,
 * using its result, when the call reports isSupported.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.ClickUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.video.businessutils.PushIntentFactory;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHotTopicWidget;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class HotTopicAdapter extends RecyclerView.Adapter<HotTopicAdapter.ViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts as an empty list; setItems stores the caller's list reference, so later edits to that
     * list appear only after another notify.
     */
    private List<RecommedBean.OperationBean> items;
    private final Context context;

    public HotTopicAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * A null list is accepted; getItemCount then returns 0, so no row is bound.
     */
    public void setItems(List<RecommedBean.OperationBean> elements) {
        if (PatchProxy.proxy(new Object[]{elements}, this, changeQuickRedirect, false, 5007290, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        items = elements;
        // Rebinds every row because no per-item change is computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007289, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5007291, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null entry hides the recycled holder's previous data and clears its click
        // listener.
        final RecommedBean.OperationBean operationBean = items.get(position);
        // A non-null entry makes the widget visible again, since a recycled holder may have been
        // hidden by a null entry before.
        if (operationBean != null) {
            holder.mRecommendHotTopicWidget.setVisibility(View.VISIBLE);
            holder.mRecommendHotTopicWidget.setData(operationBean);
            holder.llRoot.setOnClickListener(v -> onItemClick(operationBean, v));
        } else {
            holder.mRecommendHotTopicWidget.setVisibility(View.INVISIBLE);
            holder.llRoot.setOnClickListener(null);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 5007288, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        // Inflates with the adapter's context rather than the parent's; attachToRoot is false so
        // the RecyclerView attaches the view.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_view_recomment_hot_topic, parent, false);
        return new ViewHolder(view);
    }

    private void onItemClick(RecommedBean.OperationBean operationBean, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{operationBean, v}, this, changeQuickRedirect, false, 5007292, new Class[]{RecommedBean.OperationBean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clicks rejected by ClickUtils.isClickAllowed are dropped after being auto-tracked but
        // before the operation click is recorded.
        if (!ClickUtils.isClickAllowed()) return;
        RecommendTracker2.trackOperationClick(operationBean);
        // When handleOperation returns null, the click is still tracked but no activity starts.
        Intent intent = PushIntentFactory.handleOperation(context, operationBean);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recommend_hot_topic_widget)
        RecommendHotTopicWidget mRecommendHotTopicWidget;
        @BindView(R.id.ll_root)
        FrameLayout llRoot;

        /**
         * ButterKnife.bind fills both fields through the binding class, which fails if either id
         * is missing from the view.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
