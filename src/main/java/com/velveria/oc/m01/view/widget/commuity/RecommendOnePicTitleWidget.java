/*
 * Renders a one-picture recommendation row as a vertical LinearLayout. For each feed item it shows
 * either the item's description or its title in an expandable text view, and it shows a topic
 * strip only when the item carries topics. Each constructor runs init, which inflates the layout
 * and binds the two child views; only after that can bind() fill them. bind() gives the item to
 * the text view, chooses the text source from the item's type and server type, and passes page,
 * position and item id to the topic widget as a search trace. The circle flag is only stored and
 * returned.
 */
package com.velveria.oc.m01.view.widget.commuity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.bean.search.SearchTraceBean;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendItemBinder;
import com.velveria.oc.m01.view.widget.expandabletextView.ExpandableTextView;

/**
 * 1图只有标题
 */
public class RecommendOnePicTitleWidget extends LinearLayout {
    @BindView(R.id.tv_article)
    ExpandableTextView mExpandableTextView;

    @BindView(R.id.topic_widget)
    RecommendTopicWidget mTopicInfo;

    private boolean circle;

    /**
     * Title binding is delegated to RecommendItemBinder, which decides what the text view shows
     * for the title.
     */
    private void setTitle(RecommedBean recommendBean) {
        RecommendItemBinder.bindTitleOrHide(recommendBean, mExpandableTextView);
    }


    public RecommendOnePicTitleWidget(Context context) {
        super(context);
        init(context);
    }

    public RecommendOnePicTitleWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecommendOnePicTitleWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with attachToRoot true puts the layout's views under this widget, so
     * ButterKnife.bind(this) can find tv_article and topic_widget. Binding before inflating would
     * fail on those required views.
     */
    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_recommend_pic_one_title, this, true);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
    }


    public boolean isCircle() {
        return circle;
    }

    /**
     * The text view receives the whole item first, then one binder sets its text. Type 2 with
     * server type 9 binds the description. Any other type with server type 8 binds the
     * description. Every other combination binds the title. Example: type 2 with server type 8
     * binds the title, while type 1 with server type 8 binds the description. page and position
     * are used only for the topic trace.
     */
    public void bind(RecommedBean recommendBean, int page, int position) {

        mExpandableTextView.setRecommendBean(recommendBean);

        if (recommendBean.getType() == 2) {

            if (recommendBean.getServerType() == 9) {
                if (StringUtils2.isBlank(recommendBean.getDescription())) {
                }
                RecommendItemBinder.bindDescriptionOrHide(recommendBean, mExpandableTextView);

            } else {
                if (StringUtils2.isBlank(recommendBean.getTitle())) {

                }
                setTitle(recommendBean);
            }
        } else {
            if (recommendBean.getServerType() == 8) {
                if (StringUtils2.isBlank(recommendBean.getDescription())) {
                }
                RecommendItemBinder.bindDescriptionOrHide(recommendBean, mExpandableTextView);
            } else {

                if (StringUtils2.isBlank(recommendBean.getTitle())) {

                }
                setTitle(recommendBean);
            }
        }

        // With no topics the strip is hidden. Otherwise a fresh SearchTraceBean records page,
        // position and the item id as a string. The group id is set before showTopics because
        // renderTopics copies groupId into the adapter it builds.
        if (CollectionUtils.isListEmpty(recommendBean.getTopics())) {
            ViewUtils.setViewVisibility(mTopicInfo, GONE);
        } else {
            ViewUtils.setViewVisibility(mTopicInfo, VISIBLE);
            SearchTraceBean searchTraceBean = new SearchTraceBean();
            searchTraceBean.setPage(page);
            searchTraceBean.setPosition(position);
            searchTraceBean.setTarget(String.valueOf(recommendBean.getId()));
            mTopicInfo.setGroupId(recommendBean.getGroupId());
            mTopicInfo.showTopics(recommendBean.getTopics(), searchTraceBean);
        }
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
    }
}
