/*
 * Pairs the search screen's callbacks with a presenter that runs first-page and load-more friend
 * searches, passing the server's next cursor along and reporting each outcome back through the
 * view.
 */
package com.velveria.oc.m01.chat.contact;

import com.jalsania.base.mvp.MvpView;
import com.jalsania.user.entity.responsebody.FriendsResV2;

public interface SearchContract {
    interface View2 extends MvpView {
        void appendResults(FriendsResV2 newContacts, boolean success);

        void showResults(FriendsResV2 searchResult, boolean success, boolean isReload);

        void showEmpty();

        void hideLoading5();
    }

    interface Presenter extends com.jalsania.base.mvp.Presenter<View2> {
        void search(String word, String next, boolean isReload);

        void loadMore(String word, String next);
    }
}
