/*
 * Binds product detail records to item rows showing a circle link, a proposals widget, a feedback
 * widget and a share widget. setProducts decides from the first record alone whether the new list
 * replaces the old one, then rebinds everything. Tapping the circle row checks privacy consent
 * first: without it an event is posted, otherwise the router opens the community detail for the
 * group id.
 */
package com.velveria.oc.m01.view.gui.adapter;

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
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.GroupInfoRes;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.TopicBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.user.util.PrivacyAgreementHelper;
import com.velveria.oc.sharing.helper.TopicClickListener;
import com.velveria.oc.m01.view.widget.commuity.FeedbackWidget;
import com.velveria.oc.m01.view.widget.commuity.ProposalWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendShareDetailWidget;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * desc   : 详情中圈子条目的适配器
 */
public class DetailCircleAdapter extends RecyclerView.Adapter<DetailCircleAdapter.ViewHolder> {
    private List<ProductDetailRes> productDetails = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_circle, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductDetailRes pdr = productDetails.get(position);
        //显示圈子条目,如果没有圈子区域,隐藏圈子条目
        GroupInfoRes group = pdr.getGroup();
        // A group counts as shown only with a non-empty name, so a group with an id but no name
        // hides the row.
        boolean isH = group != null && !TextUtils.isEmpty(group.getName());
        if (isH) {
            ViewUtils.setViewVisibility(holder.mLlTopicCircle, View.VISIBLE);
            holder.mTvCircle.setText(group.getName());
            holder.mLlTopicCircle.setOnClickListener(new TopicClickListener() {
                @Override
                public boolean isClickEnabled() {
                    return true;
                }

                @Override
                public void onViewClick(View v) {
                    // Without privacy consent the tap posts an empty event under the
                    // CHANGER_TOURIST tag and does not navigate.
                    if (!PrivacyAgreementHelper.isPrivacyAgreed()) {
                        EventBus.getDefault().post("", "CHANGER_TOURIST");
                        return;
                    }
                    // The group id goes to the route as a string extra named parameter1.
                    ARouter.getInstance().build("/circle/community/detail")
                            .withString("parameter1", String.valueOf(group.getGroupId()))
                            .navigation();
                }
            });
        } else {
            ViewUtils.setViewVisibility(holder.mLlTopicCircle, View.GONE);
        }
        // Proposals need both a non-empty list and a group, since the group id read below is
        // passed to the widget as a string.
        if (CollectionUtils.isListEmpty(pdr.getProposals()) || group == null) {
            holder.mProposalWidget.setVisibility(View.GONE);
        } else {
            holder.mProposalWidget.setVisibility(View.VISIBLE);
            int groupId = pdr.getGroup().getGroupId();
            holder.mProposalWidget.bindProposals(pdr.getProposals(), String.valueOf(groupId));
        }

        // These two widgets are fed on every bind with no check here, so whatever a record lacks
        // reaches them as is.
        holder.mFeedbackWidget.setFeedbackInfo(pdr.getGroupFeedback());
        holder.mRecommendShareDetailWidget.setData(pdr);
    }

    @Override
    public int getItemCount() {
        return productDetails != null ? productDetails.size() : 0;
    }


    /**
     * Only the first record is tested: the list is replaced when that record has a named group, a
     * non-empty topic list or a share picture. Otherwise, and for a null or empty list, the old
     * records stay, and either way all items are rebound. For example, a list whose first record
     * has none of the three keeps the previous rows even if later records have groups.
     */
    public void setProducts(List<ProductDetailRes> details) {
        if (!CollectionUtils.isListEmpty(details)) {
            ProductDetailRes productDetailRes = details.get(0);
            GroupInfoRes group = productDetailRes.getGroup();
            boolean isShowCircle = group != null && !TextUtils.isEmpty(group.getName());
            List<TopicBean> topics = productDetailRes.getTopics();
            ProductDetailRes.SharePicVo sharePicVo = productDetailRes.getSharePicVo();
            if (isShowCircle || !CollectionUtils.isListEmpty(topics) || (sharePicVo != null)) {
                productDetails.clear();
                productDetails.addAll(details);
            }
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.detail_share_widget)
        RecommendShareDetailWidget mRecommendShareDetailWidget;
        @BindView(R.id.ll_topic_circle)
        LinearLayout mLlTopicCircle;
        @BindView(R.id.tv_circle)
        TextView mTvCircle;
        @BindView(R.id.root_view)
        LinearLayout mRootView;
        @BindView(R.id.proposal_widget)
        ProposalWidget mProposalWidget;
        @BindView(R.id.feedback_widget)
        FeedbackWidget mFeedbackWidget;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
