/*
 * Declares a paged proposal list keyed by an id string: the presenter refreshes or loads more
 * proposals for that id, and the view shows a first page, appends later ones with a hasMore flag,
 * or toggles an empty state.
 */
package community2;

import com.velveria.oc.m01.business.circle.api.responsebody.ProposalListInfoRes;
import com.velveria.oc.m01.view.base.LoadingView2;
import com.velveria.oc.m01.view.base.Presenter;

import java.util.List;

public interface ProposalListContract {
    interface ProposalListView extends LoadingView2 {
        void appendProposals(List<ProposalListInfoRes.ResultsBean> data, boolean hasMore);

        void hideEmptyList();

        void showEmptyList();

        void showProposals(List<ProposalListInfoRes.ResultsBean> data, boolean hasMore);
    }

    interface ProposalListPresenter extends Presenter<ProposalListView> {
        void refreshProposals(String id);

        void loadProposals(String id);
    }
}
