/*
 * Holds the data, raw error body, OkHttp headers, HTTP status and message of one REST call;
 * isSucceed reads the status alone.
 */
package com.jalsania.apigetway.response;

import com.jalsania.apigetway.entity.responsebody.ApigatewayBaseResponse;
import com.prilania.shield.ChangeQuickRedirect;

import okhttp3.Headers;

public class RestfulBaseResponse<Data> extends ApigatewayBaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Data data;
    private String errorBody;
    private Headers headers;
    /**
     * -1 marks a status that was never set, and isSucceed returns false for it.
     */
    private int httpCode = -1;
    private String message;

    public Data getData() {
        return this.data;
    }

    public String getErrorBody() {
        return this.errorBody;
    }

    public Headers getHeaders() {
        return this.headers;
    }

    public int getHttpCode() {
        return this.httpCode;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Only 200 and 0 count as success, so other 2xx statuses such as 201 or 204 give false.
     */
    public boolean isSucceed() {
        int httpCode = this.httpCode;
        return httpCode == 200 || httpCode == 0;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setErrorBody(String errorBody) {
        this.errorBody = errorBody;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
