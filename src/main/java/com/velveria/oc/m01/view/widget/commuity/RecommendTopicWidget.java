/*
 * Lays out a list of topics as wrapping rows in a RecyclerView. init inflates the layout, binds
 * the RecyclerView and gives it a Flexbox manager with row direction and wrapping, and turns
 * nested scrolling off. showTopics, showVideoTopics and setData all pass into renderTopics, which
 * builds a new adapter on each call. setGroupId must come first, because the group id is copied
 * into the adapter only while it is built.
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
import com.jalsania.community.entity.responsebody.TopicBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.bean.search.SearchTraceBean;
import com.velveria.oc.m01.view.gui.adapter.VideoDetailTopicAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class RecommendTopicWidget extends RelativeLayout {
    @BindView(R.id.rv_topic)

    RecyclerView mRvTopic;

    private VideoDetailTopicAdapter adapter;
    /**
     * Constructor context, handed to every adapter renderTopics creates.
     */
    private Context context;

    /**
     * Read only inside renderTopics, so changing it later does not reach an adapter that is
     * already set.
     */
    private String groupId;

    public RecommendTopicWidget(Context context) {
        super(context);
        init(context);
    }

    public RecommendTopicWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecommendTopicWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RecommendTopicWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_recommend_topic, this, true);

        ButterKnife.bind(this);

        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        mRvTopic.setLayoutManager(manager);
        mRvTopic.setNestedScrollingEnabled(false);
    }


    public void showTopics(List<TopicBean> mList, SearchTraceBean searchTraceBean) {
        renderTopics(mList, false, searchTraceBean);
    }

    public void showVideoTopics(List<TopicBean> mList, boolean isVideo) {
        renderTopics(mList, isVideo, null);
    }


    /**
     * An empty list hides the whole widget and keeps the old adapter. A non-empty list installs a
     * new adapter holding the list, the video flag and the group id, plus the search trace when
     * one is given. This method never sets the widget back to VISIBLE, so after an empty list the
     * caller must show it again, as RecommendOnePicTitleWidget does.
     */
    public void renderTopics(List<TopicBean> mList, boolean isVideo, SearchTraceBean searchTraceBean) {
        if (CollectionUtils.isListEmpty(mList)) {
            setVisibility(View.GONE);
            return;
        }

        adapter = new VideoDetailTopicAdapter(context, isVideo);
        adapter.setTopics(mList);
        adapter.setGroupId(groupId);

        if (searchTraceBean != null) {
            adapter.setSearchTrace(searchTraceBean);
        }
        mRvTopic.setAdapter(adapter);
    }

    /**
     * Same as showTopics, with no search trace and the video flag off.
     */
    public void setData(List<TopicBean> mList) {
        renderTopics(mList, false, null);
    }


    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
