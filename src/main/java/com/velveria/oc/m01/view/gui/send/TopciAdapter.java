/*
 * Adapter for a list of TopicRes rows. Each row shows a background image, a title, a participant
 * count and a select mark when the topic's productId matches selectedProductId. setTopics replaces
 * the data, addTopics appends to it and clearTopics empties it, and each of these redraws the
 * whole list with notifyDataSetChanged. onCreateViewHolder inflates item_topic and keeps the
 * parent's context, which onBindViewHolder later uses for the participant text, so a holder must
 * be created before any bind. A row click logs an analytics event chosen by topicType, then hands
 * the topic to the TopicSelectListener if one is set.
 */
package com.velveria.oc.m01.view.gui.send;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.community.entity.responsebody.TopicRes;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.velveria.oc.video.businessutils.DisplayFormatUtils;
import com.velveria.oc.m01.view.gui.search.SearchHelper;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackGioModel;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import image.ImageOptions;
import image.ImageSize;

/**
 * des: 话题适配器
 */
public class TopciAdapter extends RecyclerView.Adapter<TopciAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TopicSelectListener listener;
    /**
     * Shared by every row. onBindViewHolder overwrites its local path and scale type before each
     * preload, so its settings belong to the last row bound with an image.
     */
    ImageOptions imageLoader = new ImageOptions(2);
    private Context context;

    /**
     * Never null. setTopics and addTopics copy elements into this list rather than keeping the
     * caller's list.
     */
    private List<TopicRes> topics = new ArrayList<>();
    /**
     * Compared with each topic's productId to decide the select mark. Null or empty means no row
     * is marked.
     */
    private String selectedProductId;
    /**
     * Values 1, 2 and 3 pick the click event name. Any other value logs no event, but the listener
     * is still notified.
     */
    private int topicType;

    public TopciAdapter() {
        // The requested image size is fixed at 50 dp square, converted to pixels once per adapter.
        ImageSize imageSize = new ImageSize(DeviceUtils2.dpToPxSystem(50), DeviceUtils2.dpToPxSystem(50));
        imageLoader.setImageSize(imageSize);
    }

    @Override
    public int getItemCount() {
        // When the proxy reports support, its boxed result is returned in place of the list size.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010078,
                new Class[0], int.class);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return topics != null ? topics.size() : 0;
    }

    public void addTopics(List<TopicRes> topicList) {
        if (PatchProxy.proxy(new Object[]{topicList}, this, changeQuickRedirect, false, 5010073,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // topicList must not be null, because ArrayList.addAll throws on a null collection.
        topics.addAll(topicList);
        notifyDataSetChanged();
    }

    public void clearTopics() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010075, new Class[0], void.class).isSupported) {
            return;
        }
        topics.clear();
        notifyDataSetChanged();
    }

    public String getSelectedProductId() {
        return selectedProductId;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5010077,
                new Class[]{ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // Each bind installs a new click listener that captures this row's topic, so a recycled
        // holder always reports the row it currently shows.
        final TopicRes topic = topics.get(position);
        // Rows with an empty image value fall back to the bundled blue background. Otherwise the
        // shared options are pointed at the image value and given the radius dimension before the
        // view preloads them.
        if (TextUtils.isEmpty(topic.getImage())) {
            holder.mIvTopicBg.setImageResource(R.drawable.icon_topic_blue_bg);
        } else {
            imageLoader.setLocalPath(topic.getImage());
            imageLoader.setScaleType(DeviceUtils2.getDimenPx(R.dimen.recommend_img_radius));
            holder.mIvTopicBg.preloadImage(imageLoader);
        }
        // highlightText may return null. In that case the plain name, passed through
        // stripSpecialChars, is shown instead.
        SpannableStringBuilder topicTitle = SearchHelper.highlightText(holder.itemView.getContext(), R.color.blue3, topic.getName());
        if (topicTitle != null) {
            holder.mTvTopicTitle.setText(topicTitle);
        } else {
            holder.mTvTopicTitle.setText(SearchHelper.stripSpecialChars(topic.getName()));
        }

        // INVISIBLE rather than GONE keeps the mark's layout space on unselected rows.
        if (!TextUtils.isEmpty(selectedProductId) && selectedProductId.equals(topic.getProductId())) {
            holder.mIvSelect.setVisibility(View.VISIBLE);
        } else {
            holder.mIvSelect.setVisibility(View.INVISIBLE);
        }
        // Uses the context stored by onCreateViewHolder. The participant count is formatted by
        // formatCompactNumber and inserted into the topic_particapte_num string.
        holder.mTvTopicTips.setText(context.getString(R.string.topic_particapte_num, DisplayFormatUtils.formatCompactNumber(topic.getParticipantsNum())));
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                // The tracking call runs before the proxy check, so it happens even when the rest
                // of the body is skipped.
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5010071,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                TrackGioModel trackGioModel = new TrackGioModel();
                trackGioModel.topic = topic.getName();
                // 1: history list, 2: recommended list, 3: search result
                if (topicType == 1) {
                    TrackerManager.getInstance().trackGioEvent("TopicList_Click_history", trackGioModel);
                } else if (topicType == 2) {
                    TrackerManager.getInstance().trackGioEvent("TopicList_Click_recommend", trackGioModel);
                } else if (topicType == 3) {
                    TrackerManager.getInstance().trackGioEvent("TopicSearch_Click_result", trackGioModel);
                }
                // Without a listener, a click only logs the event.
                if (listener != null) {
                    listener.onTopicSelected(topic);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this,
                changeQuickRedirect, false, 5010076, new Class[]{ViewGroup.class, int.class}, ViewHolder.class);
        if (proxyResult.isSupported) {
            return (ViewHolder) proxyResult.result;
        }
        // Kept for onBindViewHolder, which has no context of its own for string lookup.
        context = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void setOnItemSelectListener(TopicSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedProductId(String productId) {
        this.selectedProductId = productId;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public void setTopics(List<TopicRes> topics) {
        if (PatchProxy.proxy(new Object[]{topics}, this, changeQuickRedirect, false, 5010074,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // Clears first and then copies, so the old rows are dropped. The argument must not be
        // null.
        this.topics.clear();
        this.topics.addAll(topics);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_topic_bg)
        UniversalView mIvTopicBg;
        @BindView(R2.id.iv_topic_title)
        ImageView mIvTopicTitle;
        @BindView(R2.id.tv_topic_title)
        TextView mTvTopicTitle;
        @BindView(R2.id.tv_topic_tips)
        TextView mTvTopicTips;
        @BindView(R2.id.rootView)
        View rootView;
        @BindView(R2.id.iv_item_select)
        ImageView mIvSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the binding class, which matches each id to a
            // view in itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the TopicRes of the clicked row.
     */
    public interface TopicSelectListener {
        void onTopicSelected(TopicRes dataBean);
    }

}
