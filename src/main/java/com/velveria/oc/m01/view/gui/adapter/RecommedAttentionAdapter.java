/*
 * Shows a list of recommended accounts, each with avatar, nickname, badge, labels, two counts and
 * a follow button. The owner supplies beans through setData; RecyclerView then calls
 * onCreateViewHolder and onBindViewHolder, and onBindViewHolder hands the counts and follow state
 * to bindItemState. Tapping the row logs a tracker event and opens the account through
 * RecommendItemBinder. Tapping the follow button may start its loading state and reports the bound
 * follow flag and account id to the registered AdapterItemClickListener. Every bind shares and
 * rewrites one ImageOptions instance.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.community.entity.responsebody.RecommedAttentionBean;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.load.glide.GlideImageLoader;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.video.businessutils.DisplayFormatUtils;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.gui.detail.DetailViewUtils;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendItemBinder;
import com.velveria.oc.m01.view.widget.AttentionButton;
import com.velveria.oc.m01.view.widget.commuity.LabelWidget;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import image.ImageOptions;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.List;

public class RecommedAttentionAdapter extends RecyclerView.Adapter<RecommedAttentionAdapter.ViewHolder> {
    /**
     * Handed to every PatchProxy.proxy call in this class; each guarded method skips its own body
     * when that call reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Package-private and replaced wholesale by setData, which stores the caller's list reference
     * itself, so later changes the caller makes to that list are seen here.
     */
    List<RecommedAttentionBean> recommendList;
    private AdapterItemClickListener itemClickListener;
    /**
     * Reused for every avatar. Each bind sets the request code, and sets the local path only for a
     * non-blank image, so a path stays from the last load until the next non-blank image replaces
     * it.
     */
    ImageOptions imageOptions = new ImageOptions(3);

    public RecommedAttentionAdapter(Context context) {
        this.context = context;
        recommendList = new ArrayList<>();
    }

    /**
     * A null list, possible after setData(null), counts as empty, so RecyclerView binds no rows.
     */
    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007518, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return recommendList != null ? recommendList.size() : 0;
    }

    /**
     * Replaces the list and redraws every row through notifyDataSetChanged, with no per-item
     * diffing.
     */
    public void setData(List<RecommedAttentionBean> mList) {
        if (PatchProxy.proxy(new Object[]{mList}, this, changeQuickRedirect, false, 5007514, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.recommendList = mList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 5007517, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // RecyclerView passes a position below getItemCount, so this get stays in range while the
        // list is unchanged.
        RecommedAttentionBean recommedBean = recommendList.get(position);
        imageOptions.setRequestCode(R.drawable.ic_portrait);
        // When StringUtils.isBlank reports the image as blank, the local default avatar is set and
        // no load starts.
        if (StringUtils.isBlank(recommedBean.getImg())) {
            holder.pUniversalView.setImageResource(R.drawable.hd_default_avatar);
        } else {
            imageOptions.setLocalPath(recommedBean.getImg());
            holder.pUniversalView.preloadImage(imageOptions);
        }
        holder.pTvNickName.setText(recommedBean.getNickName());
        // Started again on each bind; nothing in this adapter stops it.
        holder.mShimmerLayout.startShimmerAnimation();
        // 认证标签
        if (!CollectionUtils.isListEmpty(recommedBean.getVehicleLabels())) {
            holder.mLabelWidget.setVisibility(View.VISIBLE);
            holder.mLabelWidget.setImageFromLabel(recommedBean.getVehicleLabels());
        } else {
            holder.mLabelWidget.setVisibility(View.GONE);
        }

        // With no badge URL the badge is hidden. Otherwise GlideImageLoader loads it using
        // BaseApplication's instance rather than this adapter's context.
        if (TextUtils.isEmpty(recommedBean.getAvatarBadge())) {
            holder.mIvBadge.setVisibility(View.GONE);
        } else {
            holder.mIvBadge.setVisibility(View.VISIBLE);
            GlideImageLoader.getInstance().loadSignedDefault(BaseApplication.getInstance(), recommedBean.getAvatarBadge(), holder.mIvBadge);
        }
        bindItemState(recommedBean, holder);
        // The lambda holds this position's bean, so a recycled row is rewired on its next bind.
        holder.pRlRoot.setOnClickListener(view -> onItemClick(recommedBean, view));
    }

    /**
     * Fills both count texts and the follow button from the bean and rewires the button's click.
     * Each count goes through DisplayFormatUtils.formatCompactNumber and then has a string
     * resource appended.
     */
    @SuppressLint("SetTextI18n")
    public void bindItemState(RecommedAttentionBean operatorPlayCount, ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{operatorPlayCount, holder}, this, changeQuickRedirect, false, 5007516, new Class[]{RecommedAttentionBean.class, ViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        long fansSum =  operatorPlayCount.getFansSum();
        long issueSum =  operatorPlayCount.getIssueSum();
        holder.pTvContentCount.setText(DisplayFormatUtils.formatCompactNumber(fansSum) + M01Application.getApp().getString(R.string.fan));
        holder.pTvContentCount2.setText(DisplayFormatUtils.formatCompactNumber(issueSum) + M01Application.getApp().getString(R.string.search_tab_layout_title_one));
        // The flag is copied at bind time and the click reports this copy, so the reported value
        // changes only when bindItemState runs again.
        final boolean attention = operatorPlayCount.isAttention();
        DetailViewUtils.setAttention(holder.pTvAttention, attention);

        holder.pTvAttention.setOnClickListener((view) -> onAttentionClick(holder, attention, operatorPlayCount, view));
    }

    /**
     * The click tracker runs before the PatchProxy check, so it records the tap even when the body
     * below is skipped.
     */
    private void onAttentionClick(ViewHolder holder, boolean attention, RecommedAttentionBean mData, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{holder, new Byte(attention ? (byte) 1 : 0), mData, view}, this, changeQuickRedirect, false, 5007520, new Class[]{ViewHolder.class, Boolean.TYPE, RecommedAttentionBean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Loading starts only for a logged-in user and only if it is not already loading, while
        // the listener below is told in every case.
        if (UserManager.getInstance().getUserPreferences().isLoggedIn() && !holder.pTvAttention.isLoading()) {
            holder.pTvAttention.startLoading();
        }
        if (itemClickListener != null) {
            // themeId receives the account id as text, and isFollowed receives the follow flag
            // from bind time.
            itemClickListener.onAttentionChanged(attention, String.valueOf(mData.getAccountId()));
        }
    }

    /**
     * Logs a click event tagged with the target account and a fixed page id. It then opens that
     * account through RecommendItemBinder.onAvatarClick, passing a RecommedBean that carries only
     * the account id, plus an empty string.
     */
    private void onItemClick(RecommedAttentionBean mData, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{mData, view}, this, changeQuickRedirect, false, 5007519, new Class[]{RecommedAttentionBean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        TrackerModel trackerModel = new TrackerModel();
        trackerModel.to_account_id = String.valueOf(mData.getAccountId());
        trackerModel.page_id = String.valueOf(20000009);
        TrackerManager.getInstance().trackModelEvent("lxzz_10000003_Other_Click_RecAttention", trackerModel);
        RecommedBean recommedBean = new RecommedBean();
        recommedBean.setAccountId(String.valueOf(mData.getAccountId()));
        RecommendItemBinder.onAvatarClick(recommedBean, "", context);
    }

    public void setOnAdapterItemClickListener(AdapterItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The item is inflated with attachToRoot false because RecyclerView adds the view to parent
     * itself.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 5007515, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_recomment_un_attention, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Fields are package-private so the generated binding class can set and clear them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        UniversalView pUniversalView;
        @BindView(R.id.tv_nick_name)
        TextView pTvNickName;
        @BindView(R.id.tv_attention)
        AttentionButton pTvAttention;
        @BindView(R.id.tv_content_count)
        TextView pTvContentCount;
        @BindView(R.id.tv_content_count2)
        TextView pTvContentCount2;
        @BindView(R.id.lw_label)
        LabelWidget mLabelWidget;
        @BindView(R.id.iv_badge)
        ImageView mIvBadge;
        @BindView(R.id.rl_root)
        RelativeLayout pRlRoot;
        @BindView(R.id.shimmer_layout)
        ShimmerLayout mShimmerLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the owner to act on a follow tap and set through
     * setOnAdapterItemClickListener. When none is set, a tap only starts the loading state.
     */
    public interface AdapterItemClickListener {
        void onAttentionChanged(boolean isFollowed, String themeId);
    }
}
