/*
 * Lists groups of recommendations. Each row is one List<RecommedBean>, drawn as a vertical run of
 * freshly created RelatedSuggestionWidgets. setData replaces the groups and sets isMore, which
 * controls the "more" label on every row. Clicking that label runs through several checks in
 * order: throttle, feature id, privacy agreement, network. If all pass, it records a page event
 * and routes to a React Native label page for the feature id. setFeatureId must be called with a
 * non-empty id, or the "more" click does nothing.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.business.user.util.PrivacyAgreementHelper;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class ReletedSuggestionAdapter extends RecyclerView.Adapter<ReletedSuggestionAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The adapter owns this list. setData copies the caller's groups into it instead of keeping
     * the caller's list.
     */
    private List<List<RecommedBean>> recommendGroups = new ArrayList<>();
    private Activity activity;
    private boolean isMore;
    /**
     * Product id sent with the "more" navigation. While it is empty, the click returns early.
     */
    private String featureId;

    public ReletedSuggestionAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
      // When the proxy handles the call, its result is unboxed as the count.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007573, new Class[0], Integer.TYPE);
      if (result.isSupported) {
        return (Integer) result.result;
      } else {
        return recommendGroups != null ? recommendGroups.size() : 0;
      }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 5007571, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
      if (result.isSupported) {
        return (ViewHolder) result.result;
      } else {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_suggestion, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        // isMore is applied when a holder is created and again on every bind, so reused holders
        // follow the latest flag.
        if (isMore) {
          viewHolder.mTvMore.setVisibility(View.VISIBLE);
          viewHolder.mTvMore.setOnClickListener(v -> onMoreClick(v));
        } else {
          viewHolder.mTvMore.setVisibility(View.GONE);
        }
        return viewHolder;
      }
    }

    /**
     * Tracking runs first, so every tap is recorded. Without privacy agreement, an empty string is
     * posted on EventBus under the tag "CHANGER_TOURIST" and navigation stops. Without network,
     * the network-error toast is shown instead.
     */
    private void onMoreClick(View v) {
      FedDataAutoTrackHelper.fedTrackViewOnClick(v);
      if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5007574, new Class[]{View.class}, Void.TYPE).isSupported) {
        return;
      }
      if (!ClickUtils.isClickAllowed()) {
        return;
      }
      if (TextUtils.isEmpty(featureId)) {
        return;
      }
      if (!PrivacyAgreementHelper.isPrivacyAgreed()) {
        EventBus.getDefault().post("", "CHANGER_TOURIST");
        return;
      }
      if (!NetworkUtils2.isNetworkConnected(M01Application.getInstance2(), true)) {
        ToastUtils.showShort(activity.getResources().getString(R.string.loading_view_net_error));
        return;
      }
      Map<String, Object> map = new HashMap<>();
      map.put("product_id", featureId);
      // The page event carries the feature id under product_id.
      TrackerManager.getInstance().trackPage("p_community_7f86574a15", map, 0);
      Bundle bundle = new Bundle();
      bundle.putString("productID", featureId);

      // Opens the LabelDetail React component with the feature id as productID. The toolbar and
      // status bar flags are passed as the strings "false" and "true".
      ARouter.getInstance().build("/chjlibreactnative/react")
              .withString("_React_Component_", "LabelDetail")
              .withBundle("_React_Param_", bundle)
              .withString("_React_ToolBar_", Boolean.FALSE.toString())
              .withString("_React_StatusBar_", Boolean.TRUE.toString())
              .navigation();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
      if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 5007572, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
        return;
      }
      // Repeated on every bind so that a recycled holder picks up the current isMore value.
      if (isMore) {
        holder.mTvMore.setVisibility(View.VISIBLE);
        holder.mTvMore.setOnClickListener(v -> onMoreClick(v));
      } else {
        holder.mTvMore.setVisibility(View.GONE);
      }
      // The position indexes recommendGroups directly, one group per row.
      List<RecommedBean> recommendBeans = recommendGroups.get(position);

      // Holders are reused, so old widgets must be removed first. Without this, rebinding a row
      // that showed 3 beans with a 2-bean group would leave 5 children instead of 2.
      holder.mLlRelated.removeAllViews();
      for (int i = 0, size = recommendBeans.size(); i < size; i++) {
        RecommedBean recommedBean = recommendBeans.get(i);
        // A new widget is created for each bean on every bind. Widgets are not reused across
        // binds.
        RelatedSuggestionWidget relatedSuggestionWidget = new RelatedSuggestionWidget(activity);
        relatedSuggestionWidget.setData(recommedBean);
        holder.mLlRelated.addView(relatedSuggestionWidget);
      }
    }

    public void setFeatureId(String mFeatureId) {
        this.featureId = mFeatureId;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_related_widget)
        LinearLayout mLlRelated;
        @BindView(R.id.tv_more)
        TextView mTvMore;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * isMore is always updated. The groups are replaced only when the new list is non-empty, so a
     * null or empty list keeps the previous rows. notifyDataSetChanged still runs, so the "more"
     * label visibility refreshes either way. The boolean reaches the proxy as byte 1 or 0.
     */
    public void setData(List<List<RecommedBean>> recommendGroups, boolean isMore) {
      if (PatchProxy.proxy(new Object[]{recommendGroups, Byte.valueOf(isMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5007570, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
        return;
      }
        this.isMore = isMore;
        if (!CollectionUtils.isListEmpty(recommendGroups)) {
            this.recommendGroups.clear();
            this.recommendGroups.addAll(recommendGroups);

        }
        notifyDataSetChanged();
    }

}
