/*
 * Lists topic names as tappable rows in a RecyclerView, styled for either a video screen or
 * another screen by the flag given at construction. setTopics swaps in a new list and refreshes
 * every row. onBindViewHolder styles and labels each row and attaches a click handler. That
 * handler records the tap, may report a search click from the SearchTraceBean, and opens the
 * topic's detail page through CommunityRouter with the group id. The group id, search trace and
 * truncation flag are plain fields read at bind or click time, so they should be set before rows
 * are shown or tapped.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.community.entity.responsebody.TopicBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.util.CommunityRouter;
import com.velveria.oc.m01.model.bean.search.SearchTraceBean;
import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.DetailUgcPreviewActivity;
import com.velveria.oc.m01.view.gui.search.SearchHelper;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailTopicAdapter extends RecyclerView.Adapter<VideoDetailTopicAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    /**
     * Starts as an empty list. setTopics replaces it by reference, and a null list makes
     * getItemCount return 0.
     */
    private List<TopicBean> mTopics;
    private boolean mIsVideo;
    private String mGroupId;
    /**
     * True by default, so names longer than 16 characters are shortened unless
     * setTruncateTopic(false) is called.
     */
    private boolean mTruncateTopic = true;
    private SearchTraceBean mSearchTrace;

    public VideoDetailTopicAdapter(Context context, boolean isVideo) {
        mContext = context;
        mTopics = new ArrayList<>();
        mIsVideo = isVideo;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_icon)
        TextView mTvIcon;
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_topic)
        TextView mTvTopic;
        @BindView(R.id.ll_root)
        LinearLayout mLlRoot;
        @BindView(R.id.ll_topic)
        LinearLayout mLlTopic;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 5007618, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_detail_topic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5007620, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        TopicBean topicBean = mTopics.get(position);
        // Both branches reset the color, size and icon visibility on every bind, because a
        // recycled holder keeps the previous values.
        if (mIsVideo) {
            holder.mTvTopic.setTextColor(ContextCompat.getColor(mContext, R.color
                    .white_ff_10));
            holder.mTvTopic.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            holder.mIvIcon.setVisibility(View.VISIBLE);
            holder.mTvIcon.setVisibility(View.GONE);
        } else {
            holder.mTvTopic.setTextColor(ContextCompat.getColor(mContext, R.color.comm_text_link));
            holder.mTvTopic.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
            holder.mIvIcon.setVisibility(View.GONE);
            holder.mTvIcon.setVisibility(View.VISIBLE);
        }
        // A null topic clears the recycled holder's old text and old click listener.
        if (topicBean != null) {
            String topicName = topicBean.getName();
            if (StringUtils.isBlank(topicName)) {
                holder.mTvTopic.setText("");
            } else {

                // A 20-character name becomes its first 16 characters followed by "...", 19
                // characters in all. A name of exactly 16 is kept whole.
                if (mTruncateTopic && topicName.length() > 16) {
                    topicName = topicName.substring(0,16) + "...";
                }
                holder.mTvTopic.setText(topicName);
            }
            // The lambda captures this row's topicBean, so a tap opens the topic bound to the
            // holder most recently.
            holder.mLlRoot.setOnClickListener(view -> onTopicClick(topicBean, view));
        } else {
            holder.mTvTopic.setText("");
            holder.mLlRoot.setOnClickListener(null);
        }
    }

    private void onTopicClick(TopicBean topicBean,View view) {
        // Tracking comes first, so the tap is recorded even if a later check stops the navigation.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{topicBean, view}, this, changeQuickRedirect, false, 5007622, new Class[]{TopicBean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // When ClickUtils disallows the click, neither search tracking nor navigation happens.
        if (!ClickUtils.isClickAllowed()) {
            return;
        }

        // Inside DetailUgcPreviewActivity, topic taps do nothing beyond the tracking call above.
        if (mContext instanceof DetailUgcPreviewActivity) {
            return;
        }

        // The search click is reported only when a trace was set, and before navigation starts.
        if(mSearchTrace != null){
            SearchHelper.trackClick(mSearchTrace.getPage(), "topic", mSearchTrace.getTarget(), mSearchTrace.getPosition());
        }
        // mGroupId is read at this point, so a value set after binding still takes effect. It is
        // null if setGroupId was never called.
        CommunityRouter.openTopicDetail(mContext, topicBean.getProductId(), mGroupId);
    }

    public void setTopics(List<TopicBean> topicBeans) {
        if (PatchProxy.proxy(new Object[]{topicBeans}, this, changeQuickRedirect, false, 5007619, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        mTopics = topicBeans;
        // notifyDataSetChanged rebinds every visible row, since no per-item changes are worked
        // out.
        notifyDataSetChanged();
    }

    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007621, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (mTopics != null) {
            return mTopics.size();
        }
        return 0;
    }

    /**
     * Sends no refresh, so rows already bound keep their old text until they are bound again.
     */
    public void setTruncateTopic(boolean flag) {
        mTruncateTopic = flag;

    }

    public void setSearchTrace(SearchTraceBean searchTrace) {
        mSearchTrace = searchTrace;
    }

    public SearchTraceBean getSearchTrace() {
        return mSearchTrace;
    }
}
