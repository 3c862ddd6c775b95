/*
 * Wraps one certificate type so a picker widget can list it, supplying the type's meaning text as
 * the label.
 */
package com.velveria.oc.m01.business.user.ui.verified.presenter;

import com.jalsania.user.entity.responsebody.CertificateTypeRes;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import com.contrarywind.interfaces.IPickerViewData;

public class CertificateTypeItem implements IPickerViewData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-visible and possibly null; the picker label falls back to an empty string in that
     * case.
     */
    CertificateTypeRes mCertificateType;

    public CertificateTypeRes getCertificateType() {
        return mCertificateType;
    }

    public void setCertificateType(CertificateTypeRes certificateType) {
        this.mCertificateType = certificateType;
    }

    @Override
    public String getPickerViewText() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5003869, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // With no type set, an empty string is returned instead of null, so the picker is never
        // handed a null label from this branch.
        if (mCertificateType != null) {
            return mCertificateType.getTypeMeaning();
        } else {
            return "";
        }
    }
}
