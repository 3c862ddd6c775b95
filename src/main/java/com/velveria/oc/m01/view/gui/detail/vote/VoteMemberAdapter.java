/*
 * Shows the members of a vote as a RecyclerView list, each row with avatar, nickname, badge,
 * vehicle labels and a follow button. Rows are inflated in onCreateViewHolder and filled in
 * onBindViewHolder from the members list. replaceMembers refills that list in place, and
 * updateMembers swaps it wholesale. Tapping a row opens the member's homepage; tapping the follow
 * button while logged in sends a request through attentionCommand, whose callback restyles the
 * button and flips the member's isAttention flag. Apart from the constructors, each method first
 * asks PatchProxy whether the call is handled elsewhere and returns early if so.
 */
package com.velveria.oc.m01.view.gui.detail.vote;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import annotation.NonNullParam;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.VoteMemberListBean;
import com.jalsania.data.bean.EventAttentionBean;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.util.CommunityRouter;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.model.command.ResponseCallbacks;
import com.velveria.oc.m01.model.command.UserRelationCommand;
import com.velveria.oc.m01.view.widget.LoadingButton;
import com.velveria.oc.m01.view.widget.commuity.LabelWidget;
import com.business.usercomponent.ui.login.LoginNavigator;
import com.velveria.oc.m01.view.widget.imageloading.UserBadgeHelper;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import image.ImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>投票成员适配器</p>
 */
public class VoteMemberAdapter extends RecyclerView.Adapter<VoteMemberAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Backing data for the rows; it starts as an empty list, and after updateMembers it is the
     * caller's own list object.
     */
    private List<VoteMemberListBean.ResultsBean> members;
    /**
     * One options object is shared by every row and rewritten on each bind, so its path reflects
     * the last bound member.
     */
    private ImageOptions imageRequest = new ImageOptions(3);
    /**
     * Sends follow requests; one instance serves all rows.
     */
    private UserRelationCommand attentionCommand;

    public VoteMemberAdapter(Context context) {
        this.context = context;
        attentionCommand = new UserRelationCommand();
        members = new ArrayList<>();
    }

    /**
     * 点击用户条目
     */
    private void openProfile(VoteMemberListBean.ResultsBean user, View v) {
        // Click tracking runs before the patch check, so it is recorded even when the rest of the
        // handler is skipped.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{user, v}, this, changeQuickRedirect, false, 5008591, new Class[]{VoteMemberListBean.ResultsBean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Rows whose account id is "0" are not opened; onBindViewHolder likewise hides their
        // follow button.
        if (TextUtils.equals("0", user.getAccountId())) {
            return;
        }
        if (ClickUtils.isClickAllowed()) {
            CommunityRouter.openUserHomepage(context, user.getAccountId());
        }
    }

    /**
     * 点击关注
     */
    private void onAttentionClick(ViewHolder holder, VoteMemberListBean.ResultsBean mMemberBean, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{holder, mMemberBean, v}, this, changeQuickRedirect, false, 5008590, new Class[]{ViewHolder.class, VoteMemberListBean.ResultsBean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (UserManager.getInstance().getUserPreferences().isLogin()) {
            // The loading state works as a lock: while a request is in flight, further taps are
            // ignored. Only the request callbacks call hideLoading to release it.
            if (!holder.mTvAttention.isLoading()) {
                holder.mTvAttention.showLoading();
                // The member's current flag is passed, not its negation; the callback uses it to
                // pick the new style and then inverts the stored flag.
                requestAttention(mMemberBean, mMemberBean.isAttention(), holder.mTvAttention);
            }
        } else {
            // Logged-out users are sent to registration instead of following.
            if (ClickUtils.isClickAllowed()) {
                LoginNavigator.openRegister();
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNullParam @NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 5008585, new Class[]{ViewGroup.class, int.class}, ViewHolder.class);
        if (proxyResult.isSupported) {
            return (ViewHolder) proxyResult.result;
        }
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params from item_vote_member apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_vote_member, parent, false);
        return new ViewHolder(view);
    }

    /**
     * attentionStatus 0 means the member is followed: it gives the already-following background,
     * with the mutual text when isAttentioned is also true. Any other value gives the add styling
     * with white text. Example: isAttention true and isAttentioned true bind as status 0 and show
     * each_other_attention.
     */
    private void styleAttentionButton(VoteMemberListBean.ResultsBean mMemberBean, int attentionStatus, LoadingButton tv_attention) {
        if (PatchProxy.proxy(new Object[]{mMemberBean, new Integer(attentionStatus), tv_attention}, this, changeQuickRedirect, false, 5008588, new Class[]{VoteMemberListBean.ResultsBean.class, int.class, LoadingButton.class}, Void.TYPE).isSupported) {
            return;
        }
        if (attentionStatus == 0) {
            tv_attention.setBackground(context.getResources().getDrawable(R.drawable.shape_already_attention));
            tv_attention.setTextColor(context.getResources().getColor(R.color.comm_text_primary));
            if (mMemberBean.isAttentioned()) {
                tv_attention.setText(context.getString(R.string.each_other_attention));
            } else {
                tv_attention.setText(context.getString(R.string.already_attention));
            }
        } else {
            tv_attention.setBackground(context.getResources().getDrawable(R.drawable.shape_add_attention));
            tv_attention.setTextColor(context.getResources().getColor(R.color.white));
            tv_attention.setText(context.getString(R.string.add_attention));
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008589, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Counts zero rows rather than failing if members is null.
        return members != null ? members.size() : 0;
    }

    public void replaceMembers(List<VoteMemberListBean.ResultsBean> memberList) {
        if (PatchProxy.proxy(new Object[]{memberList}, this, changeQuickRedirect, false, 5008584, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list leaves the current rows untouched and sends no change notification,
        // so this method cannot clear the list.
        if (CollectionUtils.isListEmpty(memberList)) {
            return;
        }
        // Clears and refills the current list object in place; after updateMembers that object is
        // the caller's list, which changes too.
        members.clear();
        members.addAll(memberList);
        // Refreshes every row, since no item-level difference is computed.
        notifyDataSetChanged();
    }

    public void requestAttention(VoteMemberListBean.ResultsBean mMemberBean, boolean isAttention, LoadingButton mTvAttention) {
        if (PatchProxy.proxy(new Object[]{mMemberBean, new Byte(isAttention ? (byte) 1 : (byte) 0), mTvAttention}, this, changeQuickRedirect, false, 5008587, new Class[]{VoteMemberListBean.ResultsBean.class, Boolean.TYPE, LoadingButton.class}, Void.TYPE).isSupported) {
            return;
        }
        // Builds the request body: position -1 and a fixed page id accompany the member's account
        // id and current follow flag.
        EventAttentionBean attentionBean = new EventAttentionBean();
        attentionBean.setAccountId(mMemberBean.getAccountId());
        attentionBean.setAttention(isAttention);
        attentionBean.setPosition(-1);
        attentionBean.setPage_id("20000009");
        attentionCommand.followUser(attentionBean, new ResponseCallbacks.ObjectCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5008580, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only code 0 counts as success; any other code just stops the spinner and leaves
                // the button style and stored flag unchanged.
                if (response.getCode() == 0) {
                    // Example: isAttention true yields status 1, the add style, and the flag is
                    // then set to false, so the next bind also computes status 1 and matches.
                    styleAttentionButton(mMemberBean, isAttention ? 1 : 0, mTvAttention);
                    mTvAttention.hideLoading();
                    if (isAttention) {
                        mMemberBean.setAttention(false);
                    } else {
                        mMemberBean.setAttention(true);
                    }
                } else {
                    mTvAttention.hideLoading();
                }
            }

            @Override
            public void onFailure(BaseResponse<Object> errorResponse) {
                if (PatchProxy.proxy(new Object[]{errorResponse}, this, changeQuickRedirect, false, 5008581, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On failure the button only leaves its loading state; the style and flag keep
                // their prior values.
                mTvAttention.hideLoading();
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNullParam @NonNull ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5008586, new Class[]{ViewHolder.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every bind rewrites visibility, style, images and click listeners, because holders are
        // recycled between members.
        VoteMemberListBean.ResultsBean mMemberBean = members.get(position);
        // isVipDeviateUser is true for account id "0". Such rows and the signed-in user's own row
        // hide the follow button; all others show it.
        boolean isVipDeviateUser = TextUtils.equals("0", mMemberBean.getAccountId());
        String currentUserId = UserManager.getInstance().getUserPreferences().getAccountId();
        if (isVipDeviateUser) {
            holder.mTvAttention.setVisibility(View.GONE);
        } else {
            if (TextUtils.equals(currentUserId, String.valueOf(mMemberBean.getAccountId()))) {
                holder.mTvAttention.setVisibility(View.GONE);
            } else {
                holder.mTvAttention.setVisibility(View.VISIBLE);
            }
        }
        // Styling is applied even when the button is hidden, so a recycled holder shows this
        // member's state if a later bind makes it visible.
        styleAttentionButton(mMemberBean, mMemberBean.isAttention() ? 0 : 1, holder.mTvAttention);
        holder.mTvNickName.setText(mMemberBean.getNickname());
        // The shared options are given the default avatar resource before this member's path is
        // set.
        imageRequest.setRequestCode(R.drawable.hd_default_avatar);
        // An empty avatar string skips loading and shows the default avatar directly.
        if (!TextUtils.isEmpty(mMemberBean.getAvatar())) {
            imageRequest.setLocalPath(mMemberBean.getAvatar());
            holder.mIvAvatar.preloadImage(imageRequest);
        } else {
            holder.mIvAvatar.setImageResource(R.drawable.hd_default_avatar);
        }
        UserBadgeHelper.getInstance().showAvatarBadge(mMemberBean.getAvatarBadge(), holder.mIvBadge);
        // The label strip is hidden when the member's vehicle label list is empty and filled
        // otherwise.
        if (CollectionUtils.isListEmpty(mMemberBean.getVehicleLabels())) {
            holder.mLabelWidget.setVisibility(View.GONE);
        } else {
            holder.mLabelWidget.setVisibility(View.VISIBLE);
            holder.mLabelWidget.setImageFromLabel(mMemberBean.getVehicleLabels());
        }
        // The lambdas capture this position's member, and each rebind replaces them, so a recycled
        // holder acts on its current member.
        holder.mRootView.setOnClickListener(v -> openProfile(mMemberBean, v));
        holder.mTvAttention.setOnClickListener(v -> onAttentionClick(holder, mMemberBean, v));
    }

    public void updateMembers(List<VoteMemberListBean.ResultsBean> memberList) {
        if (PatchProxy.proxy(new Object[]{memberList}, this, changeQuickRedirect, false, 5008583, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null list keeps the old data but still triggers a full refresh.
        if (memberList != null) {
            // Holds the caller's list by reference, so later changes to it show up after the next
            // refresh.
            this.members = memberList;
        }
        notifyDataSetChanged();
    }

    /**
     * Row views, filled by ButterKnife.bind through VoteMemberAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        UniversalView mIvAvatar;
        @BindView(R.id.tv_user_name)
        TextView mTvNickName;
        @BindView(R.id.tv_attention)
        public LoadingButton mTvAttention; //关注按钮
        @BindView(R.id.lw_label)
        LabelWidget mLabelWidget;
        @BindView(R.id.iv_badge)
        ImageView mIvBadge;
        @BindView(R.id.rootView)
        LinearLayout mRootView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
