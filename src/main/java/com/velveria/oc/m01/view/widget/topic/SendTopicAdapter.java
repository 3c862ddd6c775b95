/*
 * Supplies RecyclerView rows for a list of TopicRes items, each showing a shortened topic name and
 * a close icon. The list is replaced by setTopics or grown at the front by addTopic, and each
 * change refreshes every row. Tapping a row's close icon reports the topic name to the
 * TopicAddListener and then removes that topic, but only after setAddClickListener has supplied a
 * listener. Each patched method first calls PatchProxy and returns early, with the proxy's result
 * where one is expected, when isSupported is true.
 */
package com.velveria.oc.m01.view.widget.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.StringUtils2;
import com.jalsania.community.entity.responsebody.TopicRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.search.SearchHelper;
import com.velveria.oc.m01.view.widget.SendTopicSelectWidget;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class SendTopicAdapter extends RecyclerView.Adapter<SendTopicAdapter.ViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts empty, so getItemCount is 0 before setTopics; setTopics stores the caller's list
     * reference itself, so later add and remove calls change that list.
     */
    private List<TopicRes> topics = new ArrayList<>();
    private SendTopicSelectWidget.TopicAddListener addClickListener;
    private Context context;

    public SendTopicAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult p = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011933,
                new Class[]{}, Integer.TYPE);
        if (p.isSupported) {
            return (Integer) p.result;
        }
        return topics.size();
    }


    public void addTopic(TopicRes topicRes) {
        if (PatchProxy.proxy(new Object[]{topicRes}, this, changeQuickRedirect, false, 5011930,
                new Class[]{TopicRes.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null topic is dropped instead of being inserted at index 0.
        if (topicRes == null) {
            return;
        }
        // The newest topic goes to position 0; notifyDataSetChanged redraws all rows, not just the
        // inserted one.
        topics.add(0, topicRes);
        notifyDataSetChanged();
    }

    public void setTopics(List<TopicRes> topicResList) {
        if (PatchProxy.proxy(new Object[]{topicResList}, this, changeQuickRedirect, false, 5011929,
                new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        topics = topicResList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        if (PatchProxy.proxy(new Object[]{viewHolder, i}, this, changeQuickRedirect, false, 5011932,
                new Class[]{ViewHolder.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        final TopicRes topic = topics.get(i);
        // Null entries are skipped, so the holder keeps whatever text and click listener it last
        // had.
        if (topic != null) {
            String name = SearchHelper.stripSpecialChars(topic.getName());
            if (StringUtils2.isBlank(name)) {
                viewHolder.mTvTopic.setText("");
            } else {
                // Names longer than 8 characters keep their first 8 plus an ellipsis, e.g. a
                // 12-character name shows as 8 characters followed by "..." (11 in all).
                if (name.length() > 8) {
                    String substring = name.substring(0, 8);
                    name = substring + "...";
                }
                viewHolder.mTvTopic.setText(name);
            }
            viewHolder.mIvClose.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5011927,
                            new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // With no listener set, the tap does nothing and the topic stays in the list.
                    if (addClickListener == null) {
                        return;
                    }
                    // The raw name, not the stripped and shortened display text, is what the
                    // listener receives.
                    addClickListener.onRemoveTopic(topic.getName());
                    // Removes the captured object (its first equal element) rather than the bound
                    // position, so the right item goes even if the list shifted since binding.
                    topics.remove(topic);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        PatchProxyResult p = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 5011931,
                new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (p.isSupported) {
            return (ViewHolder) p.result;
        }
        // The parent supplies layout params but attachToRoot is false, since RecyclerView attaches
        // rows itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_send_topic, viewGroup, false);
        return new ViewHolder(v);
    }

    public void setAddClickListener(SendTopicSelectWidget.TopicAddListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(9488)
        TextView mTvTopic;

        @BindView(7433)
        ImageView mIvClose;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills mTvTopic and mIvClose before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
