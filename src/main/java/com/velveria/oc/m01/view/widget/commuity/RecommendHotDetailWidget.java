/*
 * Shows a recommendation's topics as wrapping chips in a RecyclerView, and hides the whole widget
 * when there are no topics to show. setData builds a fresh topic adapter each time, passes it the
 * group id when a group exists, and installs a flexbox layout manager that fills rows left to
 * right.
 */
package com.velveria.oc.m01.view.widget.commuity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.GroupInfoRes;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.adapter.VideoDetailTopicAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * <pre>
 *   推荐大卡片热词工具栏
 * </pre>
 */
public class RecommendHotDetailWidget extends RelativeLayout {


    /**
     * Filled by ButterKnife.bind in initView, so it is null until inflation has run.
     */
    @BindView(R.id.rv_hot_topic)
    RecyclerView mRecyclerView;

    String text;

    public RecommendHotDetailWidget(Context context) {
        super(context);
        initView(context);
    }

    public RecommendHotDetailWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecommendHotDetailWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_recommend_detail_topic, this, true);
        ButterKnife.bind(this);
    }

    /**
     * A null response or an empty topic list hides the whole widget and returns early. The adapter
     * from any earlier call is left in place.
     */
    public void setData(ProductDetailRes productDetailRes) {
        if (productDetailRes == null) {
            setVisibility(View.GONE);
            return;
        }
        if (CollectionUtils.isListEmpty(productDetailRes.getTopics())) {
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);
        // A new adapter is created on each call and replaces the old one at the end of the method.
        VideoDetailTopicAdapter topicAdapter = new VideoDetailTopicAdapter(getContext(), false);
        GroupInfoRes group = productDetailRes.getGroup();
        // The group id is set only when a group exists. The numeric id is converted to its decimal
        // string.
        if (group != null) {
            topicAdapter.setGroupId(String.valueOf(group.getGroupId()));
        }
        topicAdapter.setTruncateTopic(false);
        ViewUtils.setViewVisibility(mRecyclerView, View.VISIBLE);
        topicAdapter.setTopics(productDetailRes.getTopics());

        // ROW direction with WRAP places topics left to right and starts a new line when a row is
        // full.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        // Nested scrolling is turned off so this list does not scroll on its own inside a
        // scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(flexboxLayoutManager);
        mRecyclerView.setAdapter(topicAdapter);
    }
}
