package invoice;

import com.jalsania.apigetway.listener.RestApiRequestListenerV2;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.velveria.mall.entity.responsebody.ChargingInvoiceBean;
import com.velveria.mall.entity.responsebody.InvoiceBean;
import com.velveria.oc.m01.model.UserManager;

import java.util.List;

import callback.RequestCallback;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The buyer's invoices in the mall (MallApi): saving an invoice answers its id; the invoice info of a type and
 * title type is what the buyer last saved for them. Answers arrive on the main thread.
 */
public class InvoiceRepository {

    public void saveInvoice(InvoiceBean invoice, RequestCallback<String> callback) {
        call(UserManager.getInstance().getMetaApi().saveInvoice(invoice), callback);
    }

    /** A charging order's invoice (source 29), saved as the buyer's invoices are; answers its id. */
    public void chargingInvoice(ChargingInvoiceBean invoice, RequestCallback<String> callback) {
        call(UserManager.getInstance().getMetaApi().saveChargingInvoice(invoice), callback);
    }

    /** source names the page asking (e.g. 29 for the mall's order confirmation). */
    public void getInvoiceTypeInfo(int invoiceType, int titleType, int source, RequestCallback<InvoiceBean> callback) {
        call(UserManager.getInstance().getMetaApi().getInvoiceTypeInfo(invoiceType, titleType, source), callback);
    }

    public static <T> void call(Observable<RestApiBaseResponseV2<T>> request, RequestCallback<? super T> callback) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RestApiRequestListenerV2<T>() {
                    @Override
                    public void onFailed(RestApiBaseResponseV2<T> response) {
                        List<RestApiBaseResponseV2.ErrorsBean> errors = response.getErrors();
                        callback.onFailure(errors.isEmpty() ? response.getMsg() : errors.get(errors.size() - 1).getMessage());
                    }

                    @Override
                    public void onSucceed(RestApiBaseResponseV2<T> response) {
                        callback.onSuccess(response.getData());
                    }
                });
    }
}
