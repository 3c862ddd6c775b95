/*
 * Links a search-results presenter to its view. The presenter takes a content type, keyword and
 * entry. It returns results through one of two View2 callbacks, one for search-contents responses
 * and one for homepage-search responses, each flagged when no more pages remain. It also has error
 * and empty states.
 */
package com.velveria.oc.m01.view.gui.search.result.topic;

import androidx.fragment.app.FragmentActivity;

import com.jalsania.community.entity.responsebody.HomePageSearchRes;
import com.jalsania.community.entity.responsebody.SearchContentsRes;
import com.velveria.oc.m01.view.base.EventDetailView;
import com.velveria.oc.m01.view.base.RecommendView;

/**
 * description: 话题搜索结果contract
 * <p>
 */

public interface SearchResultTopicContract {
    
    interface Presenter extends EventDetailView<View2> {
        
        /**
         * contentType selects what is searched; the QA fragment passes "QUESTION" here.
         */
        void search(String contentType, String keyWord, String entry);

        void loadPage(String entry, String keyWord);

        void attachActivity(FragmentActivity activity);
        
    }

    interface View2 extends RecommendView {
        /**
         * 获取搜索内容数据
         *
         * @param contentsRes    搜索内容数据
         * @param loadMoreComplete 是否已无更多数据
         */
        void onSearchContentsLoaded(SearchContentsRes contentsRes, boolean loadMoreComplete);

        /**
         * 获取HomepageSearch
         */
        void onHomePageSearchLoaded(HomePageSearchRes structHomepageSearchese, boolean loadMoreComplete);

        void showErrorView();

        void showEmptyView2();
    }
    
}
