/*
 * Declares the proposal contract: the presenter submits text together with query parameters, and
 * its view receives header details or a plain message string.
 */
package community2;

import com.velveria.oc.m01.business.circle.api.responsebody.ProposalDetailHeadInfoRes;
import com.velveria.oc.m01.view.base.LoadingView2;
import com.velveria.oc.m01.view.base.Presenter;

public interface ProposalContract {
    interface ProposalView extends LoadingView2 {
        void showHeadInfo(ProposalDetailHeadInfoRes data);

        void showMessage(String data);
    }

    interface ProposalPresenter extends Presenter<ProposalView> {
        void submitProposal(String text, String queryParams);
    }
}
