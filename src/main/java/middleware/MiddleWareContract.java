package middleware;

import com.velveria.oc.m01.view.base.BaseModel;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.base.LoadingView2;

/**
 * The change-order page (MiddleWareActivity): the view confirms a changed order or shows why it failed; the
 * presenter asks the mall to change the order.
 */
public interface MiddleWareContract {

    interface MiddleWareView extends LoadingView2 {
        /** The order was changed. */
        void onConfirm();

        void showError(String errorMsg);
    }

    abstract class MiddleWarePresenter extends BasePresenter<BaseModel, MiddleWareView> {
        public abstract void changeOrder(String orderId);
    }
}
