/*
 * Serializable request model that covers several audiences at once. multi_audience maps each
 * String key to a SubServiceDTO holding a scope. The class also carries offline_access, client_id,
 * response_type, redirect_uri and prompt, and it only stores these values without checking them.
 */
package com.prilania.android.callalia.bean;

import java.io.Serializable;
import java.util.Map;

public class MultiTokenReq implements Serializable {
    /**
     * Each key maps to one SubServiceDTO. Putting the same key twice keeps the last value, per Map
     * semantics.
     */
    private Map<String, SubServiceDTO> multi_audience;
    /**
     * A primitive boolean, so it defaults to false and, unlike the String fields, is never null.
     */
    private boolean offline_access;
    private String client_id;
    private String response_type;
    private String redirect_uri;
    private String prompt;

    public String getClient_id() {
        return client_id;
    }

    public Map<String, SubServiceDTO> getMulti_audience() {
        return multi_audience;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getRedirect_uri() {
        return redirect_uri;
    }

    public String getResponse_type() {
        return response_type;
    }

    public boolean isOffline_access() {
        return offline_access;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setMulti_audience(Map<String, SubServiceDTO> multi_audience) {
        this.multi_audience = multi_audience;
    }

    public void setOffline_access(boolean offline_access) {
        this.offline_access = offline_access;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setRedirect_uri(String redirect_uri) {
        this.redirect_uri = redirect_uri;
    }

    public void setResponse_type(String response_type) {
        this.response_type = response_type;
    }

    /**
     * Implements Serializable because it is stored as a map value inside a Serializable request.
     * Java serialization of the outer object throws NotSerializableException if any value is not
     * serializable.
     */
    public static class SubServiceDTO implements Serializable {
        private String scope;

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }
    }
}
