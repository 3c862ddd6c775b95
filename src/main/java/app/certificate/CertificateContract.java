/*
 * Declares the presenter and view contract for certificate screens: the presenter loads
 * certificate types or shows a certificate, and the view renders a type list or an empty state.
 */
package app.certificate;

import com.jalsania.user.entity.responsebody.CertificateTypeRes;
import com.velveria.oc.m01.view.base.LoadingView2;
import com.velveria.oc.m01.view.base.Presenter;

import java.util.List;

public interface CertificateContract {

    interface CertificatePresenter extends Presenter<CertificateTypeView> {
        void showCertificate(int brand,String name,String idCard);

        void loadCertificateTypes();
    }

    interface CertificateTypeView extends LoadingView2 {
        void showCertificateTypes(List<CertificateTypeRes> certificateTypes);

        void showEmptyState();
    }
}
