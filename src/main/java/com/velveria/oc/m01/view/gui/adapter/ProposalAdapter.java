/*
 * Feeds a RecyclerView with product detail entries. Each row shows a share detail widget and, when
 * the product has a named group, a tappable circle row. setProducts accepts a new list only when
 * its first entry carries a group name, topics or a share picture, and then always asks the view
 * to redraw. onCreateViewHolder inflates item_detail_circle rows that ButterKnife binds into
 * ViewHolder, and onBindViewHolder fills them from the stored list. Each method first consults
 * PatchProxy and returns early, using the proxied result where one is needed, when it reports
 * isSupported.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.GroupInfoRes;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.TopicBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.user.util.PrivacyAgreementHelper;
import com.velveria.oc.sharing.helper.TopicClickListener;
import com.velveria.oc.m01.view.widget.commuity.RecommendShareDetailWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ProposalAdapter extends RecyclerView.Adapter<ProposalAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The adapter owns this list, and only setProducts changes it, by clearing and refilling it.
     * The caller's list is copied in with addAll, so later changes to that list are not seen here.
     * It starts empty, so the count is 0 until a list is accepted.
     */
    private List<ProductDetailRes> products = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this,
                changeQuickRedirect, false, 5007419, new Class[]{ViewGroup.class, int.class}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_circle, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5007420,
                new Class[]{ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        ProductDetailRes productRef = products.get(position);
        GroupInfoRes group = productRef.getGroup();
        // A group counts only when it exists and its name is neither null nor empty. Otherwise the
        // circle row is hidden, just as for a missing group.
        boolean isExistCircle = group != null && !TextUtils.isEmpty(group.getName());
        if (!isExistCircle) {
            // Both branches set visibility explicitly because holders are recycled. A row reused
            // from a product that had a circle would otherwise keep showing it.
            ViewUtils.setViewVisibility(holder.mLlTopicCircle, View.GONE);
        } else {
            ViewUtils.setViewVisibility(holder.mLlTopicCircle, View.VISIBLE);
            holder.mTvCircle.setText(group.getName());
            // The listener captures this row's group. Each bind replaces the listener left by a
            // previous binding of the recycled holder.
            holder.mLlTopicCircle.setOnClickListener(new TopicClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean isClickEnabled() {
                    return true;
                }

                @Override
                public void onViewClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5007416,
                            new Class[]{View.class}, void.class).isSupported) {
                        return;
                    }
                    // Without privacy consent, a tap only posts an empty string under the
                    // CHANGER_TOURIST tag on the default EventBus. Otherwise it routes to the
                    // community detail page and passes the group id, as a string, in parameter1.
                    if (!PrivacyAgreementHelper.isPrivacyAgreed()) {
                        EventBus.getDefault().post("", "CHANGER_TOURIST");
                    } else {
                        ARouter.getInstance()
                                .build("/circle/community/detail")
                                .withString("parameter1", String.valueOf(group.getGroupId()))
                                .navigation();
                    }
                }
            });
        }
        // This runs in both cases, after the circle row, so the share widget always shows the
        // product at this position.
        holder.mRecommendShareDetailWidget.setData(productRef);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007421,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return products != null ? products.size() : 0;
    }

    public void setProducts(List<ProductDetailRes> source) {
        if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 5007418, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        // Only the first entry decides. For example, if the first product has no group name, no
        // topics and no share picture, the whole list is ignored, even if later entries have them,
        // and the old rows stay.
        if (!CollectionUtils.isListEmpty(source)) {
            ProductDetailRes product = source.get(0);
            GroupInfoRes group = product.getGroup();
            boolean isContainsCircle = group != null && !TextUtils.isEmpty(group.getName());
            List<TopicBean> topics = product.getTopics();
            boolean isContainsTopic = !CollectionUtils.isListEmpty(topics);
            ProductDetailRes.SharePicVo sharePicVo = product.getSharePicVo();
            boolean isContainsSharePic = sharePicVo != null;
            if (isContainsCircle || isContainsTopic || isContainsSharePic) {
                products.clear();
                products.addAll(source);
            }
        }
        // This runs even when the new list was empty or rejected, so the view redraws from the
        // unchanged list.
        notifyDataSetChanged();
    }

    /**
     * Holds the four row views that ButterKnife.bind fills in the constructor. The fields are
     * package-private so the matching binding class can assign and clear them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root_view)
        LinearLayout mRootView;
        @BindView(R.id.detail_share_widget)
        RecommendShareDetailWidget mRecommendShareDetailWidget;
        @BindView(R.id.ll_topic_circle)
        LinearLayout mLlTopicCircle;
        @BindView(R.id.tv_circle)
        TextView mTvCircle;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
