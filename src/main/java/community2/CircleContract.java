/*
 * Declares the contract for a paged circle list: the presenter, bound to CircleView, refreshes or
 * loads more circles, and the view replaces its list, appends a page flagged by hasMore, shows an
 * empty state or hides the list.
 */
package community2;

import com.jalsania.community.entity.responsebody.CircleRes;
import com.velveria.oc.m01.view.base.LoadingView2;
import com.velveria.oc.m01.view.base.Presenter;

import java.util.List;

public interface CircleContract {
    interface CirclePresenter extends Presenter<CircleView> {
        void refresh();

        void loadCircle();
    }

    interface CircleView extends LoadingView2 {
        void showCircles(List<CircleRes> circleResList, boolean hasMore);

        void showEmpty();

        void appendCircles(List<CircleRes> circleResList, boolean hasMore);

        void hideList();
    }
}
