/*
 * Abstract base for response bodies that records the request URL and HTTP method next to the
 * parsed data, through plain getters and setters.
 */
package com.jalsania.apigetway.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

public abstract class ApigatewayBaseResponse implements Serializable {

    public static com.prilania.shield.ChangeQuickRedirect changeQuickRedirect;
   /**
    * Transient, so Java serialization skips it; after deserialization it is null, not "", because
    * field initializers do not run then.
    */
   private transient String _requestUrl = "";
   private transient String requestMethod = "";

    public String getRequestMethod() {
        return  requestMethod;
    }

    public String get_requestUrl() {
        return  _requestUrl;
    }

    public void setRequestMethod(String requestMethodParam) {
        this.requestMethod = requestMethodParam;
    }

    public void set_requestUrl(String requestUrlParam) {
        this._requestUrl = requestUrlParam;
    }
}
