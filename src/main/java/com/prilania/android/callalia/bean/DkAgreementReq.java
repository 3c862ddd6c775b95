/*
 * Request body carrying a list of DkProtocolsListRes.Scopes, so scopes read from that response can
 * be sent back as they are.
 */
package com.prilania.android.callalia.bean;

import java.util.List;

public class DkAgreementReq {
    private List<DkProtocolsListRes.Scopes> scopes;

    public List<DkProtocolsListRes.Scopes> getScopes() {
        return scopes;
    }

    public void setScopes(List<DkProtocolsListRes.Scopes> scopes) {
        this.scopes = scopes;
    }
}
