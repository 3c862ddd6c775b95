/*
 * Adapter delegate that claims feed items of type 100 with operation style 5 and draws each as a
 * titled block holding a nested vertical list of its operations. bindItem sets the top spacer from
 * the previous item and the line view from position and page. It then fills the title widget and
 * gives the inner RecyclerView a new HotTopicAdapter and LinearLayoutManager on each bind. Each
 * override first calls PatchProxy.proxy and returns its result when it reports isSupported.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.OperationCommonTitle;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;
import com.velveria.oc.m01.view.widget.sitemap.HotTopicSiteMapWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

/**
 * @description: 热门话题列表
 */
public class OperationTopicAdapter extends BaseAdapterDelegate<RecommedBean, OperationTopicAdapter.TopicViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Activity activity;


    /**
     * Compared only with 0: on page 0 every row except position 0 shows the line view, and on any
     * other page no row does.
     */
    private final int page;

    public OperationTopicAdapter(Activity mActivity, int page) {
        activity = mActivity;
        this.page = page;
    }

    @Override
    public  boolean isForItem(RecommedBean news, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{news,new Integer(position)}, this, changeQuickRedirect, false, 5007293, new Class[]{RecommedBean.class,int.class}, boolean.class);
        if(result.isSupported){
            return (Boolean) result.result;
        }
        // Both values must match or isForItem returns false; a null item would throw here.
        return news.getType() == 100 && news.getOperationStyle() == 5;
    }

    @Override
    public void bindItem(TopicViewHolder viewHolder, int position, RecommedBean recommedBean) {
        if(PatchProxy.proxy(new Object[]{viewHolder,new Integer(position), recommedBean}, this, changeQuickRedirect, false, 5007295, new Class[]{TopicViewHolder.class,int.class,RecommedBean.class}, void.class).isSupported){
            return;
        }
        // The spacer shows when RecommendHelper.isNotOperation is true for getBeforeItem() or the
        // item asks for its title, and is hidden otherwise; both branches set it because holders
        // are reused.
        if (RecommendHelper.isNotOperation(getBeforeItem()) || recommedBean.isShowOperationTitle()) {
            viewHolder.operationSpace.setVisibility(View.VISIBLE);
        } else {
            viewHolder.operationSpace.setVisibility(View.GONE);
        }

        if (position != 0 && page == 0) {
            ViewUtils.setViewVisibility(viewHolder.lineView, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(viewHolder.lineView, View.GONE);
        }

        // The title's visibility and text come from separate fields, while setRoute is given the
        // whole item.
        viewHolder.titleView.setTitleVisible(recommedBean.isShowOperationTitle());
        viewHolder.titleView.setTitle(recommedBean.getTitle());
        viewHolder.titleView.setRoute(recommedBean);


        // A new inner adapter and layout manager are made on each bind, so the inner list carries
        // no adapter or layout manager, and so no scroll position, over from the item this holder
        // showed before.
        HotTopicAdapter adapter = new HotTopicAdapter(activity);
        List<RecommedBean.OperationBean> operations = recommedBean.getOperations();


        // With null or empty operations the layout manager is set and any previous adapter is
        // cleared; this bind attaches no adapter.
        if (CollectionUtils.isListEmpty(operations)) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            viewHolder.recyclerView.setLayoutManager(layoutManager);
            viewHolder.recyclerView.setAdapter(null);
        } else {
            adapter.setItems(operations);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            viewHolder.recyclerView.setLayoutManager(layoutManager);
            viewHolder.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public TopicViewHolder createViewHolder(ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 5007294, new Class[]{ViewGroup.class}, TopicViewHolder.class);
        if(result.isSupported){
            return (TopicViewHolder) result.result;
        }
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_topic_list, parent, false);
        return new TopicViewHolder(view);
    }

    /**
     * Holds views looked up by id once from item_hot_topic_list; bindItem sets the spacer, line
     * view, title and inner list on each bind.
     */
    public static class TopicViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView recyclerView;
        public OperationCommonTitle titleView;
        public HotTopicSiteMapWidget siteMapView;
        public View lineView;
        public View operationSpace;

        public TopicViewHolder(View view) {
            super(view);
            recyclerView = view.findViewById(R.id.hotTopicListView);
            titleView = view.findViewById(R.id.commonTitle);
            siteMapView = view.findViewById(R.id.mapView);
            lineView = view.findViewById(R.id.view_line);
            operationSpace = view.findViewById(R.id.operationSpace);
        }
    }
}
