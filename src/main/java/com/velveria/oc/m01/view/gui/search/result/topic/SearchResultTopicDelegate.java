/*
 * Renders one topic search result per row: an avatar loaded from a signed URL with a placeholder,
 * the highlighted topic name, and a participant count. A tap is tracked and then throttled. An
 * allowed tap notifies an optional listener, reports the click and opens the topic detail route
 * with the topic's product id. The delegate claims every non-null TopicsBean, and its holder's
 * views are bound by ButterKnife through the binding class for ViewHolder.
 */
package com.velveria.oc.m01.view.gui.search.result.topic;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.community.entity.responsebody.SearchContentsRes;
import com.jalsania.load.glide.GlideImageLoader;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.video.businessutils.DisplayFormatUtils;
import com.velveria.oc.m01.view.gui.search.SearchHelper;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

/**
 * description: 搜索结果话题Delegate
 * <p>
 */

public class SearchResultTopicDelegate extends BaseAdapterDelegate<SearchContentsRes.TopicsBean,
        SearchResultTopicDelegate.ViewHolder> {

    private Activity activity;
    private OnItemClickListener listener;

    public SearchResultTopicDelegate(Activity mActivity) {
        activity = mActivity;
    }


    public interface OnItemClickListener {
        void onItemClick(SearchContentsRes.TopicsBean item);
    }


    @Override
    public boolean isForItem(SearchContentsRes.TopicsBean item, int position) {
        // Any non-null topic is claimed; there is no further filtering by content or position.
        return item != null;
    }

    @Override
    public void bindItem(ViewHolder holder, int position, SearchContentsRes.TopicsBean item) {
        String url = item.getImage();
        GlideImageLoader.getInstance().loadSignedUrl(M01Application.getInstance(), url, R.drawable.icon_topic_blue_bg, holder.pIvAvatar);

        String name = item.getName();
        // Blank names set empty text so a recycled row never keeps the previous topic's title.
        if (StringUtils2.isBlank(name)) {
            holder.pTvTitle.setText("");
        } else {
            holder.pTvTitle.setText(SearchHelper.highlightText(activity,
                    R.color.comm_text_link, name));
        }
        long participantsNum = item.getParticipantsNum();
        String numStr;
        // Negative counts show the literal "0 参与"; zero and above are compacted by
        // formatCompactNumber and inserted into the string resource.
        if (participantsNum < 0) {
            numStr = "0 参与";
        } else {
            numStr = String.format(activity.getString(R.string.search_result_topic_participants_num),
                    DisplayFormatUtils.formatCompactNumber(participantsNum));
        }
        holder.pTvParticipate.setText(numStr);

        // The lambda captures this bind's item and position, so a rebind replaces the click
        // target.
        holder.pRootView.setOnClickListener(v -> onTopicClick(item, position, v));

    }


    private void onTopicClick(SearchContentsRes.TopicsBean item, int position, View v) {
        // Tracking runs before the throttle check, so taps that isClickAllowed rejects are still
        // recorded.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (ClickUtils.isClickAllowed()) {
            // The listener is optional and is called before the click report and the navigation.
            if (listener != null) {
                listener.onItemClick(item);
            }
            SearchHelper.reportClick("topic", "topic",
                    String.valueOf(item.getProductId()), position);
            // The product id is sent as a string under "parameter1" to the topic detail route.
            ARouter.getInstance().build("/community/detail/topic")
                    .withString("parameter1", String.valueOf(item.getProductId()))
                    .navigation();
        }
    }


    /**
     * Passing null turns the item callback off; the report and navigation still happen.
     */
    public void setOnAdapterItemClickListener(OnItemClickListener onAdapterItemClickListener) {
        listener = onAdapterItemClickListener;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_search_result_topic, parent, false);
        return new ViewHolder(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_avatar)
        ImageView pIvAvatar;
        @BindView(R2.id.rl_avatar)
        RCRelativeLayout pRlAvatar;
        @BindView(R2.id.tv_title)
        TextView pTvTitle;
        @BindView(R2.id.ll_title)
        LinearLayout pLlTitle;
        @BindView(R2.id.tv_participate)
        TextView pTvParticipate;
        @BindView(R2.id.rootView)
        RelativeLayout pRootView;

        public ViewHolder(View v) {
            super(v);
            // Fills the @BindView fields through SearchResultTopicDelegate$ViewHolder_ViewBinding;
            // without this call every view field stays null.
            ButterKnife.bind(this, v);
        }
    }
}
