/*
 * Declares a log list contract: LogPresenter, bound to LogView, uploads or sends logs by a string
 * argument, while the view shows a first set, appends pages flagged by hasMore, hides the list or
 * shows an empty state.
 */
package community2;

import com.jalsania.community.entity.requestbody.NoaLogInfoBean;
import com.velveria.oc.m01.view.base.LoadingView2;
import com.velveria.oc.m01.view.base.Presenter;

import java.util.List;

public interface NoaLogContract {

    interface LogView extends LoadingView2 {
        void appendLogs(List<NoaLogInfoBean> data, boolean hasMore);

        void hideLogs();

        void showEmptyLog();

        void showLogs(List<NoaLogInfoBean> noaLogInfoBeens, boolean mIsRefresh);
    }

    interface LogPresenter extends Presenter<LogView> {
        void uploadLog(String queryParams);

        void sendLog(String mType);
    }
}
