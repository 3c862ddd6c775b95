/*
 * Feed delegate that draws a recommended-accounts block for items of type 100 with operation style
 * 10: an optional header with a title and action text, above a horizontal list filled by
 * RecommedAttentionAdapter. While the item's account list is empty it shows skeleton placeholders.
 * Once data arrives it fills the list, wires the header taps and follow callbacks to one
 * OnAdapterItemClickListener, and hides the placeholders. The resetScroll flag links callbacks to
 * binding: a follow change keeps the list's scroll position on the next bind, while a header or
 * arrow tap makes the next bind scroll back to the start.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;
import com.velveria.oc.m01.view.widget.skeleton.RecyclerSkeletonScreen;
import com.velveria.oc.m01.view.widget.skeleton.SkeletonBuilder;
import com.velveria.oc.m01.view.widget.skeleton.SkeletonScreen2;
import com.prilania.android.view.LxLabel;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

public class RecommendUnAttentionAdapter extends BaseAdapterDelegate<RecommedBean, RecommendUnAttentionAdapter.UnAttentionViewHolder> {

    private OnAdapterItemClickListener listener;
    /**
     * Read by bindItem: when true, the horizontal list jumps to position 0 on bind; only the
     * listener callbacks change it.
     */
    private boolean resetScroll = true;
    /**
     * Shared by every holder of this adapter and never cleared, so skeletons appear for the first
     * empty bind only, not once per row.
     */
    private boolean attentionShown;


    public static class UnAttentionViewHolder extends RecyclerView.ViewHolder {
        public View operationSpace;
        public View containerLayout;
        public LinearLayout attentionTitle;
        public TextView changeText;
        public View arrowView;
        public LxLabel nameLabel;
        public RecyclerView attentionList;
        public RecommedAttentionAdapter attentionAdapter;

        public UnAttentionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            operationSpace = itemView.findViewById(R.id.operationSpace);
            containerLayout = itemView.findViewById(R.id.containerLayout);
            changeText = itemView.findViewById(R.id.tv_change);
            nameLabel = itemView.findViewById(R.id.tv_name);
            arrowView = itemView.findViewById(R.id.arrowView);
            attentionTitle = itemView.findViewById(R.id.attentionTitle);
            attentionList = itemView.findViewById(R.id.rv_attention);


            LinearLayoutManager mLayoutManager = new LinearLayoutManager(itemView.getContext());
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // The account cards scroll sideways in a single row.
            attentionList.setLayoutManager(mLayoutManager);
            attentionAdapter = new RecommedAttentionAdapter(itemView.getContext());

            attentionList.setAdapter(attentionAdapter);

            // The list skeleton draws two placeholder cards over attentionAdapter, and the title
            // skeleton covers the name label.
            attentionScreen = SkeletonBuilder
                    .from(attentionList)
                    .adapter(attentionAdapter)
                    .layout(R.layout.widget_attention_sitemap)
                    .count(2)
                    .build();
            titleScreen = SkeletonBuilder.fromView(nameLabel)
                    .layout(R.layout.widget_title_sitemap).build();
        }

        public RecyclerSkeletonScreen attentionScreen;
        public SkeletonScreen2 titleScreen;


    }

    @Override
    public boolean isForItem(RecommedBean news, int position) {
        // Both fields must match; a type 100 item with any other operation style is not handled
        // here.
        return news.getType() == 100 && news.getOperationStyle() == 10;
    }

    Activity activity;

    public RecommendUnAttentionAdapter(Activity mActivity) {
        this.activity = mActivity;
    }

    @Override
    public UnAttentionViewHolder createViewHolder(ViewGroup parent) {
        View convertView;
        UnAttentionViewHolder mViewHolder;
        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_un_attention_list, parent, false);
        mViewHolder = new UnAttentionViewHolder(convertView);
        return mViewHolder;
    }

    @Override
    public void bindItem(UnAttentionViewHolder viewHolder, final int position, final RecommedBean recommedBean) {

        // The whole block is collapsed when the bean's visibility flag is false, yet the rest of
        // the bind still runs.
        viewHolder.containerLayout.setVisibility(recommedBean.isRecommedAttentionVisibility() ? View.VISIBLE : View.GONE);

        // The spacer shows when RecommendHelper reports the preceding item as not an operation
        // item, or when this item shows its own header.
        if (RecommendHelper.isNotOperation(getBeforeItem())
                || recommedBean.isShowOperationTitle()) {
            viewHolder.operationSpace.setVisibility(View.VISIBLE);
        } else {
            viewHolder.operationSpace.setVisibility(View.GONE);
        }

        if (recommedBean.isShowOperationTitle()) {
            viewHolder.attentionTitle.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(recommedBean.getTitle())) {
                viewHolder.nameLabel.setText(recommedBean.getTitle());
            }
            if (!TextUtils.isEmpty(recommedBean.getRouteName())) {
                viewHolder.changeText.setText(recommedBean.getRouteName());
            }
        } else {
            viewHolder.attentionTitle.setVisibility(View.GONE);
        }

        // Click listeners and the follow callback are attached only in the data branch below.
        if (CollectionUtils.isListEmpty(recommedBean.getRecommedAttentionBeans())) {
            // 无数据时只显示一次骨架屏
            if (!attentionShown) {
                viewHolder.attentionScreen.show();
                viewHolder.titleScreen.show();
                attentionShown = true;
            }
        } else {
            viewHolder.attentionAdapter.setData(recommedBean.getRecommedAttentionBeans());
            // Skipped after a follow change, so the card the user just tapped stays in view.
            if (resetScroll) {
                viewHolder.attentionList.scrollToPosition(0);
            }

            // The lambdas capture this bind's position and bean, and they are replaced on each
            // data bind.
            viewHolder.changeText.setOnClickListener((view) -> onTitleClick(recommedBean, position, view));

            viewHolder.arrowView.setOnClickListener((view) -> onAttentionClick(recommedBean, position, view));
            // Follow toggles from the inner cards go through notifyAttentionChanged, so
            // resetScroll is cleared before the listener is told.
            viewHolder.attentionAdapter.setOnAdapterItemClickListener((attention, userId) ->
                    notifyAttentionChanged(attention, userId));

            // Placeholders are hidden whenever data is present, even if the empty branch never
            // showed them.
            viewHolder.attentionScreen.hide();
            viewHolder.titleScreen.hide();
        }


    }


    /**
     * Title and arrow taps do the same work. With a listener set, the next bind scrolls the list
     * back to the start; without one, nothing changes, not even resetScroll.
     */
    private void onTitleClick(final RecommedBean recommedBean, final int position, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (listener != null) {
            resetScroll = true;
            listener.onItemClick(recommedBean, position);
        }
    }

    private void onAttentionClick(final RecommedBean recommedBean, final int position, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (listener != null) {
            resetScroll = true;
            listener.onItemClick(recommedBean, position);
        }

    }

    /**
     * Clears resetScroll so the rebind that follows a follow change keeps the current scroll
     * offset; the call is ignored when no listener is registered.
     */
    private void notifyAttentionChanged(boolean attention, String userId) {
        if (listener != null) {
            resetScroll = false;
            listener.onAttentionChanged(attention, userId);
        }
    }

    public void setOnAdapterItemClickListener(OnAdapterItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for header and arrow taps, which receive the bean and its bind-time position, and
     * for follow state changes from the inner list.
     */
    public interface OnAdapterItemClickListener {
        void onItemClick(RecommedBean recommedBean, int position);

        void onAttentionChanged(boolean attention, String userId);
    }
}
