/*
 * Nested response model with a cid string and a list of Protocols. Each Protocols entry carries
 * oem and protocol strings, one Authorization and a list of UserAgreements. Authorization holds
 * aud, cli and a list of Scopes, and Scopes is also the element type used by DkAgreementReq, which
 * ties the two models together. Every class here is a plain holder without validation, so any list
 * or nested object is null when absent.
 */
package com.prilania.android.callalia.bean;

import java.util.List;

public class DkProtocolsListRes {
    private String cid;
    private List<Protocols> protocols;

    public String getCid() {
        return cid;
    }

    public List<Protocols> getProtocols() {
        return protocols;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setProtocols(List<Protocols> protocols) {
        this.protocols = protocols;
    }

    /**
     * One entry per protocol. Authorization is a single object while user_agreements is a list, so
     * several agreements can belong to one protocol.
     */
    public static class Protocols {
        private String oem;
        private String protocol;
        private Authorization authorization;
        private List<UserAgreements> user_agreements;

        public Authorization getAuthorization() {
            return authorization;
        }

        public String getOem() {
            return oem;
        }

        public String getProtocol() {
            return protocol;
        }

        public List<UserAgreements> getUser_agreements() {
            return user_agreements;
        }

        public void setAuthorization(Authorization authorization) {
            this.authorization = authorization;
        }

        public void setOem(String oem) {
            this.oem = oem;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        public void setUser_agreements(List<UserAgreements> user_agreements) {
            this.user_agreements = user_agreements;
        }
    }

    /**
     * Its scopes list has the same element type as DkAgreementReq's scopes, so it can be passed to
     * DkAgreementReq.setScopes directly.
     */
    public static class Authorization {
        private String aud;
        private String cli;
        private List<Scopes> scopes;

        public String getAud() {
            return aud;
        }

        public String getCli() {
            return cli;
        }

        public List<Scopes> getScopes() {
            return scopes;
        }

        public void setAud(String aud) {
            this.aud = aud;
        }

        public void setCli(String cli) {
            this.cli = cli;
        }

        public void setScopes(List<Scopes> scopes) {
            this.scopes = scopes;
        }
    }

    /**
     * A wrapper around a single scope string. It is shared by Authorization and DkAgreementReq.
     */
    public static class Scopes {
        private String scope;

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }
    }


    /**
     * Each agreement pairs a name with an h5_url string.
     */
    public static class UserAgreements {
        private String h5_url;
        private String name;

        public String getH5_url() {
            return h5_url;
        }

        public String getName() {
            return name;
        }

        public void setH5_url(String h5_url) {
            this.h5_url = h5_url;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


}
