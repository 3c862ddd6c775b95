/*
 * Shows topics in one of two modes chosen by setCircle. Circle mode shows a single text label with
 * one topic name. List mode shows a horizontal, non-wrapping Flexbox list of topics plus an add
 * row. Every constructor runs initView, which inflates the layout, binds the views and sets up the
 * adapter and click handlers, so all of them exist before any setter is called. Clicks on the add
 * row or the label go to the TopicAddListener, and setTopicAddClickListener also hands that
 * listener to the adapter. setTopicInfo fills the label or the list and hides the add row once
 * maxTopicCount topics are reached; getTopicText reads the result back.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.TopicRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.sharing.helper.TopicClickListener;
import com.velveria.oc.m01.view.gui.search.SearchHelper;
import com.velveria.oc.m01.view.widget.topic.SendTopicAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

import logging3.AppLogger;

public class SendTopicSelectWidget extends RelativeLayout {
    // Hot-patch redirect slot checked at the start of each patchable method
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final int TYPE_NONE = 0;
    private static final int TYPE_TOPIC = 1;
    private static final int TYPE_ADD = 2;

    @BindView(R.id.root)
    LinearLayout mRoot;
    @BindView(R.id.tv_topic)
    TextView mTvTopic;
    @BindView(R.id.rv_topic)
    RecyclerView mRvTopic;
    @BindView(R.id.ll_add_topic)
    LinearLayout mLlAddTopic;
    @BindView(R.id.tv_add_topic)
    TextView mTvAddTopic;

    private SendTopicAdapter adapter;
    private Context context;

    /**
     * Starts at TYPE_NONE and is reset to TYPE_NONE whenever the add row is clicked.
     */
    private int selectedPosition = TYPE_NONE;

    private TopicAddListener topicAddClickListener;
    private boolean circleMode = false;

    /**
     * Limit on listed topics. With the value 2, adding a second topic gives a count of 2 >= 2 and
     * hides the add row, while one topic leaves it visible. It is static, so every instance shares
     * it.
     */
    private static int maxTopicCount = 2;

    public SendTopicSelectWidget(Context context) {
        super(context);
        initView(context);
    }

    public SendTopicSelectWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SendTopicSelectWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SendTopicSelectWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // When the patch redirect reports the call as supported, the rest of the body is skipped;
        // the same guard opens the other patchable methods.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5011294,
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        this.context = context;
        // attachToRoot is true, so the layout becomes this widget's children; ButterKnife.bind
        // must come after it because it looks the ids up in those children.
        LayoutInflater.from(context).inflate(R.layout.widget_topic_select, this, true);
        ButterKnife.bind(this);

        adapter = new SendTopicAdapter(context);

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        // NOWRAP keeps every topic item on a single row.
        layoutManager.setFlexWrap(FlexWrap.NOWRAP);

        mRvTopic.setLayoutManager(layoutManager);
        // Nested scrolling is off, so the list takes no part in a scrolling parent's nested
        // scroll.
        mRvTopic.setNestedScrollingEnabled(false);
        mRvTopic.setAdapter(adapter);

        mLlAddTopic.setOnClickListener(new TopicClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onViewClick(View clickView) {
                if (PatchProxy.proxy(new Object[]{clickView}, this, changeQuickRedirect, false, 5011292,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                // With no listener the click does nothing; otherwise the selection is cleared and
                // an empty string is passed on.
                if (null == topicAddClickListener) return;
                selectedPosition = TYPE_NONE;
                topicAddClickListener.onAddTopic("");
            }
        });

        mTvTopic.setOnClickListener(new TopicClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onViewClick(View clickView) {
                if (PatchProxy.proxy(new Object[]{clickView}, this, changeQuickRedirect, false, 5011293,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                if (null == topicAddClickListener) return;
                // Passes the label's current text, trimmed, so the listener gets the topic that is
                // already shown.
                topicAddClickListener.onAddTopic(mTvTopic.getText().toString().trim());
            }
        });
    }

    public String getTopicText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011295,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Reading has side effects. In circle mode the label text is returned and the label is
        // reset to the participation_topic string, so a second call returns that string. In list
        // mode the add row is made visible and an empty string is returned, and the listed topics
        // are not read.
        if (circleMode) {
            String text = mTvTopic.getText().toString().trim();
            mTvTopic.setText(context.getString(R.string.participation_topic));
            return text;
        } else {
            ViewUtils.setViewVisibility(mLlAddTopic, VISIBLE);
            return "";
        }
    }

    public TopicAddListener getTopicAddClickListener() {
        return topicAddClickListener;
    }

    public void setCircle(boolean circle) {
        if (PatchProxy.proxy(new Object[]{new Byte(circle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                5011296, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        this.circleMode = circle;
        // Exactly one of mRoot and mTvTopic is left visible, so the two modes never show together.
        if (circle) {
            ViewUtils.setViewVisibility(mRoot, GONE);
            ViewUtils.setViewVisibility(mTvTopic, VISIBLE);
        } else {
            ViewUtils.setViewVisibility(mRoot, VISIBLE);
            ViewUtils.setViewVisibility(mTvTopic, GONE);
        }
    }

    public void setTopicAddClickListener(TopicAddListener topicAddClickListener) {
        if (PatchProxy.proxy(new Object[]{topicAddClickListener}, this, changeQuickRedirect, false, 5011299,
                new Class[]{TopicAddListener.class}, void.class).isSupported) {
            return;
        }
        this.topicAddClickListener = topicAddClickListener;
        // Forwarded so the adapter reports to the same listener. The adapter is null only if the
        // patch guard skipped initView's body.
        if (adapter != null)
            adapter.setAddClickListener(topicAddClickListener);
    }

    public void setTopicInfo(List<TopicRes> topic) {
        if (PatchProxy.proxy(new Object[]{topic}, this, changeQuickRedirect, false, 5011297, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        // An empty list changes nothing, so earlier topics and the add row stay as they were.
        if (CollectionUtils.isListEmpty(topic)) return;
        if (circleMode) {
            // Circle mode shows only the first topic's name, with special characters stripped by
            // SearchHelper.
            String text = SearchHelper.stripSpecialChars(topic.get(0).getName());
            mTvTopic.setText(text);
        } else {
            if (adapter == null) return;
            adapter.setTopics(topic);
            // The size of the passed list decides the add row here. For example, three topics give
            // 3 >= 2 and hide it.
            if (topic.size() >= maxTopicCount) {
                ViewUtils.setViewVisibility(mLlAddTopic, GONE);
            } else {
                ViewUtils.setViewVisibility(mLlAddTopic, VISIBLE);
            }
        }
    }

    public void setTopicInfo(TopicRes topic) {
        if (PatchProxy.proxy(new Object[]{topic}, this, changeQuickRedirect, false, 5011298,
                new Class[]{TopicRes.class}, void.class).isSupported) {
            return;
        }
        // topic must be non-null, because getName is called here before any other check.
        AppLogger.debugFormat("添加话题 setTopicInfo " + topic.getName());
        // There is no else, so in circle mode the topic also goes into the adapter and the list
        // count grows in both modes.
        if (circleMode) {
            String name = topic.getName();
            name = SearchHelper.stripSpecialChars(name);
            mTvTopic.setText(name);
        }
        if (adapter == null) return;
        adapter.addTopic(topic);
        // Here the adapter's item count, not the argument, decides the add row, so repeated single
        // adds hide it once the total reaches maxTopicCount.
        if (adapter.getItemCount() >= maxTopicCount) {
            ViewUtils.setViewVisibility(mLlAddTopic, GONE);
        } else {
            ViewUtils.setViewVisibility(mLlAddTopic, VISIBLE);
        }
    }

    /**
     * Receives clicks from the add row, the topic label and, through setTopicAddClickListener, the
     * adapter; this widget itself only ever calls onAddTopic.
     */
    public interface TopicAddListener {
        void onAddTopic(String text);
        void onRemoveTopic(String text);
    }
}
